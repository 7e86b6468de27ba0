/*
 * Resumes a suspended call to owner.process by storing the value delivered on resumption in
 * result, flagging label, and calling process again with this continuation so it can pick up from
 * the recorded step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.debits.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [AppComposables.process]; re-enters it with the result of the last suspension.
 */
class StateMachineContinuation(
    @JvmField val owner: AppComposables,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField
    var savedOwner: AppComposables? = null
    @JvmField
    var savedValues: IntArray? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit and keeps the lower bits, so process gets the step number together
        // with the flag; for example label 2 becomes -2147483646.
        this.label = this.label or Int.MIN_VALUE
        return this.owner.process(null, this)
    }
}
