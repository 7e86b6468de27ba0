/*
 * Resumes a suspended ActivationDismissListener.sync call: invokeSuspend stores the outcome, flags
 * the label and calls sync again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow2

import activation.ActivationDismissListener
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuação da chamada suspensa [ActivationDismissListener.sync]. */
class SyncContinuation(
  val owner: ActivationDismissListener,
  completion: ContinuationImpl,
) : ContinuationImpl(completion) {
  var label: Int = 0

  var result: kotlin.Any? = null

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // The sign bit marks a resumption while the lower bits keep the state.
    this.label = label or Int.MIN_VALUE
    return owner.sync(this)
  }
}
