package inject;

/** Supplies a value on demand; may supply null when the value is not available. */
public interface ValueProvider<T> {
    /**
     * Callers must handle null, which means unavailable rather than an error.
     */
    T get();
}
