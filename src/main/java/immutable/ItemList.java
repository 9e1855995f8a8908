package immutable;

import collect.BackedList;
import java.util.Collection;

/** An unmodifiable list holding a copy of its items. */
public final class ItemList extends BackedList {
    public ItemList(Collection<?> items) {
        // toArray takes a snapshot, so later changes to items don't show in this list.
        super(items.toArray());
    }
}
