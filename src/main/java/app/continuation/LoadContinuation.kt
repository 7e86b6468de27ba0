/*
 * Re-enters AssistanceRepository.load on every resume, passing null for both leading parameters
 * and itself as continuation after saving the result and flagging label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.continuation

import app.repository.AssistanceRepository
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation that resumes AssistanceRepository.load after it suspended.
class LoadContinuation(
    val service: AssistanceRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Int.MIN_VALUE or 3 gives -2147483645, and the low bits stay intact.
        label = label or Int.MIN_VALUE
        return service.load(null, null, this)
    }
}
