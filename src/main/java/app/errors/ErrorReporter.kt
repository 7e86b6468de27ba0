/*
 * Throw helpers typed Nothing, so the compiler treats code after a call as unreachable. fail and
 * illegalArgument throw IllegalArgumentException, and illegalState and one-argument report throw
 * IllegalStateException. The two-argument report appends the value, so report(5, "count: ") gives
 * the message "count: 5".
 */
package app.errors

/**
 * R8's outlined throw helpers: each call ends the caller's path with the exception it names.
 */
object ErrorReporter {
    @JvmStatic
    fun fail(): Nothing = throw IllegalArgumentException()

    @JvmStatic
    fun fail(message: String?): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun illegalArgument(message: String?): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun illegalState(message: String?): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun report(message: String?): Nothing = throw IllegalStateException(message)

    /** `require(...) { message + value }`: the message is followed by the value that failed. */
    @JvmStatic
    fun report(value: Any?, message: String?): Nothing = throw IllegalArgumentException(message + value)
}
