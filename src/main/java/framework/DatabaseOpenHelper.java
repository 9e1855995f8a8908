/*
 * Wraps the platform SQLiteOpenHelper so that creating and upgrading the database are handed to
 * the config's callback. The callback's version is the schema version the platform checks. When
 * asked, the database file is placed under the app's no-backup files directory.
 */
package framework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

import sqlite.DatabaseHelper;
import sqlite.HelperConfig;

/** A database helper over the platform's SQLite, driven by the config's callback. */
public final class DatabaseOpenHelper extends SQLiteOpenHelper implements DatabaseHelper {
  private final HelperConfig.Callback callback;

  public DatabaseOpenHelper(Context context, String name, HelperConfig.Callback callback, boolean useNoBackupDirectory) {
    // A null name means an in-memory database, so it is never moved into the no-backup directory.
    super(context, useNoBackupDirectory && name != null
        ? new File(context.getNoBackupFilesDir(), name).getAbsolutePath() : name, null, callback.version);
    this.callback = callback;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    callback.onCreate(db);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    callback.onUpgrade(db, oldVersion, newVersion);
  }
}
