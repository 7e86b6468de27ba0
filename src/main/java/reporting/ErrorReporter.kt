/*
 * Gives Java callers a singleton accessor and static helpers. The instance calls only log the
 * throwable at error level under the ErrorReporter tag, while the static helpers never return:
 * each throws IllegalArgumentException carrying the given message.
 */
package reporting

import android.util.Log

/**
 * The app's crash reporter. getInstance().report/recordException hand a non-fatal exception to the
 * crash-reporting service (Firebase Crashlytics, which is not served here): it is written to the log.
 * The static report/reportError/fail are R8's outlined throw helpers of the callers: each throws.
 */
object ErrorReporter {
    @JvmStatic
    fun getInstance(): ErrorReporter = this

    fun report(throwable: Throwable) {
        Log.e("ErrorReporter", throwable.message, throwable)
    }

    fun recordException(throwable: Throwable) = report(throwable)

    @JvmStatic
    fun report(message: String?): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun reportError(message: String?): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun fail(message: String?): Nothing = throw IllegalArgumentException(message)
}
