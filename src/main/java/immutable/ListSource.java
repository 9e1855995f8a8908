package immutable;

/** Supplies a list on demand. */
public interface ListSource {
    /**
     * Returns an ItemList, which can't change, so callers need not copy it.
     */
    ItemList list();
}
