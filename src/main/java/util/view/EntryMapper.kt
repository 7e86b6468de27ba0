/*
 * Each of the four shared instances converts one value between the String form callers see and the
 * StringKey form stored in StringKeyedMap's backing map. The id picks the direction and whether
 * whole entries or bare keys are converted.
 */
package util.view

// Converts between the backing map's StringKey form and the plain String form
class EntryMapper(val id: Int): Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
         when (this.id) {
            0 ->
                return MapEntry(((value as Map.Entry<StringKey, Any>).key.string), (value as Map.Entry<StringKey, Any>).value)

            1 ->
                return MapEntry(StringKey(((value as Map.Entry<String, Any>).key)), (value as Map.Entry<String, Any>).value)

            2 ->
                return (value as StringKey).string

            else ->
                return StringKey((value as String))

        }
    }

    companion object {
        @JvmField
        val UNWRAP_ENTRY_KEY: EntryMapper = EntryMapper(0)

        @JvmField
        val WRAP_ENTRY_KEY: EntryMapper = EntryMapper(1)

        @JvmField
        val UNWRAP_KEY: EntryMapper = EntryMapper(2)

        @JvmField
        val WRAP_KEY: EntryMapper = EntryMapper(3)
    }
}
