package inject;

/** Supplies a value on request. */
public interface ValueSource {
  /**
   * Untyped, so callers cast the result to the type they expect.
   */
  Object get();
}
