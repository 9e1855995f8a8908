/*
 * Builds a DatabaseHelper from the name, schema callback and placement in a HelperConfig.
 */
package sqlite;

public interface HelperFactory {
  DatabaseHelper create(HelperConfig config);
}
