package sqlite;

import android.database.sqlite.SQLiteDatabase;

/** Opens a database, creating or upgrading it first. */
public interface DatabaseHelper {
  /**
   * May create or upgrade the schema before returning the database.
   */
  SQLiteDatabase getWritableDatabase();

  void close();
}
