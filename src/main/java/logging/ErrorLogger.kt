/*
 * Writes the throwable to Logcat at error level with its stack trace, then hands the same object
 * to Crashlytics; @JvmStatic lets Java call ErrorLogger.log directly.
 */
package logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Logs a caught exception and sends it to crash reporting as a non-fatal. */
object ErrorLogger {
    @JvmStatic
    fun log(e: Throwable) {
        Log.e("ErrorLogger", e.message, e)
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
