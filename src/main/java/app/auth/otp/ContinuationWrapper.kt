/*
 * Continuation for ActivityStateCollector.collectState. On resume it stores the result, flags
 * label, and calls collectState(false, this) again.
 */
package app.auth.otp

import app.flow.ActivityStateCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ContinuationWrapper(
    private val owner: ActivityStateCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR-ing in Integer.MIN_VALUE sets label's sign bit, which collectState reads back on
        // re-entry.
        this.label = this.label or Integer.MIN_VALUE
        return this.owner.collectState(false, this)
    }
}
