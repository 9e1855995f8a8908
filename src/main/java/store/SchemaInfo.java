package store;

/** The event store's database schema. */
public final class SchemaInfo {
  private SchemaInfo() {}

  /**
   * The schema version; raise it whenever the schema changes.
   */
  public static final int VERSION = 1;
}
