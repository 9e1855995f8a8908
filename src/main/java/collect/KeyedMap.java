package collect;

import java.util.LinkedHashMap;

/** A map keeping its keys in insertion order. */
public class KeyedMap<K, V> extends LinkedHashMap<K, V> {
}
