/*
 * Keys for the same Class are equal and hash alike; @JvmStatic exposes of() to Java callers.
 */
package app.navigation2

/** The key of an interface that a [Component] provides or depends on. */
data class InterfaceKey(val type: Class<*>) {
    companion object {
        @JvmStatic
        fun of(type: Class<*>): InterfaceKey = InterfaceKey(type)
    }
}
