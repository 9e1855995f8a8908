package immutable;

import java.util.Collection;

/** Unmodifiable copies of lists. */
public final class ListCopies {
    private ListCopies() {}

    /** An ItemList is returned as is, since it can't change; anything else is copied. */
    public static ItemList copyOf(Collection<?> items) {
        // A null items reaches the copy and throws NullPointerException.
        return items instanceof ItemList ? (ItemList) items : new ItemList(items);
    }
}
