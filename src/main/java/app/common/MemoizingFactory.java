/*
 * Caches create(key) per key in a HashMap under one lock. Because create runs inside that lock,
 * each key is created once, and null results are cached too.
 */
package app.common;

import java.util.HashMap;
import java.util.Map;

public abstract class MemoizingFactory {
    private final Map cache = new HashMap();
    public abstract Object create(Object key);

    public Object get(Object key) {
        synchronized (cache) {
            if (cache.containsKey(key)) {
                return cache.get(key);
            }

            Object value = create(key);

            cache.put(key, value);

            return value;
        }
    }

}
