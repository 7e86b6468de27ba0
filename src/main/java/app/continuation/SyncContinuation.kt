/*
 * Resumes AssistanceRepository.sync, which takes only this continuation, after keeping the
 * incoming result and setting the sign bit of label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.continuation

import app.repository.AssistanceRepository
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation that resumes AssistanceRepository.sync after it suspended.
class SyncContinuation(
    val service: AssistanceRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // A label of 4 becomes -2147483644, and the lower bits are kept.
        label = label or Int.MIN_VALUE
        return service.sync(this)
    }
}
