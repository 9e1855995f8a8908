/*
 * Immutable holder of a version's three numbers and its description, with no parsing, comparison
 * or validation of them.
 */
package windowcore;

/** A major.minor.patch version with an optional description. */
public final class SemanticVersion {
  public final String description;
  public final int major;
  public final int minor;
  public final int patch;

  public SemanticVersion(String description, int major, int minor, int patch) {
    this.description = description;
    this.major = major;
    this.minor = minor;
    this.patch = patch;
  }
}
