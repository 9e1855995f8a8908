package runners;

/** Receives the key and value of one map entry. */
public interface EntryConsumer {
    /**
     * Takes one entry's key and value separately rather than as a Map.Entry.
     */
    void accept(Object key, Object value);
}
