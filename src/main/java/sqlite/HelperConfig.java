package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** What a database helper opens: its file name (null for in-memory), schema callback and place. */
public final class HelperConfig {
  public final Context context;
  /**
   * When null, the database is opened in memory with no file.
   */
  public final String name;
  public final Callback callback;
  /**
   * When true, the file goes under the no-backup directory, which automatic backup leaves out.
   */
  public final boolean useNoBackupDirectory;

  public HelperConfig(Context context, String name, Callback callback, boolean useNoBackupDirectory) {
    this.context = context;
    this.name = name;
    this.callback = callback;
    this.useNoBackupDirectory = useNoBackupDirectory;
  }

  /** Creates and upgrades the schema of the given version. */
  public abstract static class Callback {
    public final int version;

    protected Callback(int version) {
      this.version = version;
    }

    /**
     * Builds the schema on a newly created database.
     */
    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
  }
}
