/*
 * Declared as a fun interface, so any Kotlin lambda taking the container can act as a factory.
 */
package app.navigation2

/** Creates the instance of a [Component] from the container that resolves its dependencies. */
fun interface ComponentFactory {
    fun create(container: Any?): Any?
}
