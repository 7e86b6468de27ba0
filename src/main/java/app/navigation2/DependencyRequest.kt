/*
 * Requests made by of() for the same Class compare equal, since both data classes compare their
 * single field.
 */
package app.navigation2

/** A dependency of a [Component] on the interface named by [key]. */
data class DependencyRequest(val key: InterfaceKey) {
    companion object {
        @JvmStatic
        fun of(type: Class<*>): DependencyRequest = DependencyRequest(InterfaceKey.of(type))
    }
}
