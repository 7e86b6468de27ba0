/*
 * Each helper returns Nothing, so Kotlin callers treat code after a call as unreachable, while
 * Java callers still need their own return or throw. Seven helpers throw IllegalArgumentException,
 * two IllegalStateException and one FileNotFoundException. Every helper except the two-argument
 * report passes its message through unchanged.
 */
package errors

import java.io.FileNotFoundException

/**
 * The throw helpers that R8 outlined from the callers: each throws the exception its name (and
 * its callers' messages) tell, so a call never returns.
 */
object ErrorReporter {
    @JvmStatic
    fun fail(message: String?): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun invalidArgument(message: String?): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun invalidState(message: String?): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun reportIllegalArgument(message: String?): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun reportInvalidArgument(message: String?): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun reportIllegalState(message: String?): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun reportError(message: String?): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun reportMissingFile(message: String?): Nothing = throw FileNotFoundException(message)

    @JvmStatic
    fun report(message: String?): Nothing = throw IllegalArgumentException(message)

    /** The message names what was missing; the value follows it. */
    @JvmStatic
    fun report(value: Any?, message: String?): Nothing = throw IllegalArgumentException(message + value)
}
