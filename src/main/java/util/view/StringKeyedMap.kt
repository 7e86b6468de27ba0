/*
 * Stores String keys as StringKey objects in an insertion-ordered LinkedHashMap and exposes them
 * again as plain Strings. Lookups and removals with a non-String key return false or null instead
 * of throwing. put and putAll require a String key and a non-null value. keys and entries are live
 * MappedSet views built on each access, so removing through them changes the map.
 */
package util.view

class StringKeyedMap: MutableMap<Any?, Any?> {
    private val backingMap: LinkedHashMap<StringKey, Any> = LinkedHashMap()
    override fun clear() {
        (backingMap.clear())
    }

    override fun containsKey(key: Any?): Boolean {
        if (key !is String) {
            return false
        } else {
            return (backingMap.containsKey(StringKey(key)))
        }
    }

    override fun containsValue(value: Any?): Boolean {
        if (value == null) {
            return false
        } else {
            return (backingMap.containsValue(value))
        }
    }

    override fun get(key: Any?): Any? {
        if (key !is String) {
            return null
        } else {
            return (backingMap.get(StringKey(key)))
        }
    }

    override fun isEmpty(): Boolean {
        return (backingMap.isEmpty())
    }

    override fun put(key: Any?, value: Any?): Any? {
        // A non-String key throws ClassCastException and a null value throws NullPointerException;
        // the previous value, or null, is returned.
        return (backingMap.put(StringKey((key as String)), value!!))
    }

    override fun putAll(from: Map<out Any?, Any?>) {
        for (it in from.entries) {
            // If an entry fails, the entries stored before it stay in the map.
            backingMap.put(StringKey((it.key as String)), it.value!!)
        }
    }

    override fun remove(key: Any?): Any? {
        if (key !is String) {
            return null
        } else {
            return (backingMap.remove(StringKey(key)))
        }
    }

    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() = MappedSet(((backingMap.entries) as MutableSet<Any?>), EntryMapper.UNWRAP_ENTRY_KEY, EntryMapper.WRAP_ENTRY_KEY) as MutableSet<MutableMap.MutableEntry<Any?, Any?>>

    override val keys: MutableSet<Any?>
        get() = MappedSet(((backingMap.keys) as MutableSet<Any?>), EntryMapper.UNWRAP_KEY, EntryMapper.WRAP_KEY)

    override val size: Int
        get() = (backingMap.size)

    override val values: MutableCollection<Any?>
        get() = (backingMap.values) as MutableCollection<Any?>

    override fun equals(other: Any?): Boolean {
        // Only another StringKeyedMap can be equal; a plain Map with the same contents gives
        // false.
        if (other != null && other is StringKeyedMap) {
            return (other.backingMap == backingMap)
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        return (backingMap.hashCode())
    }
}
