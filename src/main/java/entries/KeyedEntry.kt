package entries

/** A value stored under a key. */
class KeyedEntry(val key: String, val value: Any?)
