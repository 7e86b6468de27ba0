/*
 * Holds one key/value pair handed out by the entry view; equals accepts any Map.Entry whose key
 * and value are equal to this one's.
 */
package util.view

class MapEntry(override val key: Any?, override var value: Any?): MutableMap.MutableEntry<Any?, Any?> {
    override fun equals(other: Any?): Boolean {
        if (other != null && other is Map.Entry<*, *>) {
            if (other.key == this.key && other.value == this.value) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Throws NullPointerException when key or value is null; a key hash of 3 and a value hash
        // of 4 give 527 + 3 + 4 = 534.
        return (((527 + this.key!!.hashCode()) + this.value!!.hashCode()))
    }

    /**
     * Changes only this object and returns the previous value.
     */
    override fun setValue(newValue: Any?): Any? {
        val oldValue = this.value
        this.value = newValue
        return oldValue
    }

    override fun toString(): String {
        return ("${this.key}=${this.value}")
    }
}
