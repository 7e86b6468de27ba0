/*
 * Resumes a suspended ActivationDismissListener.save call: invokeSuspend stores the outcome, flags
 * the label and calls save again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow2

import activation.ActivationDismissListener
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuação da chamada suspensa [ActivationDismissListener.save]. */
class SaveContinuation(
  val owner: ActivationDismissListener,
  completion: ContinuationImpl,
) : ContinuationImpl(completion) {
  var label: Int = 0

  var result: kotlin.Any? = null

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // The sign bit marks a resumption while the lower bits keep the state.
    this.label = label or Int.MIN_VALUE
    return owner.save(0L, null, this)
  }
}
