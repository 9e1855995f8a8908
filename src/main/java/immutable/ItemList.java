package immutable;

import java.util.AbstractList;
import java.util.Collection;

/** An unmodifiable list holding a copy of its items. */
public final class ItemList extends AbstractList<Object> {
    private final Object[] items;

    public ItemList(Collection<?> items) {
        this.items = items.toArray();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
