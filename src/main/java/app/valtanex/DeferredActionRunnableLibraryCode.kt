/*
 * Runs a deferred error report. Every actionId takes the single else branch, which treats target
 * as an ErrorReport and passes it to ErrorReporter.report.
 */
package app.valtanex

import safety.CrashReporter
import reporting.ErrorReport
import reporting.ErrorReporter

// Kept out of the build: the else branch of DeferredActionRunnable, library code merged into it by R8
// (an SDK's crash-shielded error-report upload); nothing in the app creates DeferredActionRunnable with it.
class DeferredActionRunnableLibraryCode(val target: Any, val actionId: Int) : Runnable {
    override fun run() {
        when (actionId) {
            else -> {
                // The cast sits outside the try, so a target that is not an ErrorReport throws
                // ClassCastException out of run().
                val m1 = target as ErrorReport
                // Reporting is skipped once ErrorReporter has been recorded as crashing. A failure
                // while reporting is logged against ErrorReporter instead of being thrown.
                if (!CrashReporter.failedClasses.contains(ErrorReporter::class.java)) {
                    try {
                        ErrorReporter.report(m1)
                    } catch (e: Throwable) {
                        CrashReporter.handle(e, ErrorReporter::class.java)
                    }
                }
            }
        }
    }
}
