/*
 * Stores each resumed result and marks label before calling AssistanceRepository.submit again with
 * null and this continuation, returning its result unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.continuation

import app.repository.AssistanceRepository
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation that resumes AssistanceRepository.submit after it suspended.
class SubmitContinuation(
    val service: AssistanceRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit only, so label 2 becomes -2147483646.
        label = label or Int.MIN_VALUE
        return service.submit(null, this)
    }
}
