package registry;

import java.util.LinkedHashMap;
import java.util.Map;

/** Entries registered by key, in registration order. */
public final class Registry {
    public final Map<Object, Object> entries;

    public Registry(int initialCapacity) {
        // LinkedHashMap iterates entries in the order they were first put.
        entries = new LinkedHashMap<>(initialCapacity);
    }
}
