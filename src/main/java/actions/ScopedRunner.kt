/*
 * Closeable contract for running a suspending block with a readOnly flag.
 */
package actions

interface ScopedRunner : AutoCloseable {
    suspend fun runWith(readOnly: Boolean, block: suspend (Any?) -> Any?): Any?
}
