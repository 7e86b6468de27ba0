/*
 * Owners go into a synchronized set shared across threads; an owner reported twice is stored once,
 * and the throwable itself is not kept.
 */
package safety

import java.util.Collections

/**
 * Crash shield: a class whose guarded code threw is recorded in [failedClasses], and callers skip
 * that code from then on.
 */
object CrashReporter {
    @JvmField
    val failedClasses: MutableSet<Any> = Collections.synchronizedSet(HashSet())

    @JvmStatic
    fun handle(throwable: Throwable, owner: Any) {
        failedClasses.add(owner)
    }
}
