// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package typeform.internal

import br.com.jalravo.typeform.Typeform
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension state of [Typeform.getFormResponseById].
 */
internal class FormResponseByIdContinuation(
  private val typeform: Typeform,
  completion: Continuation<Any?>?,
  ) : ContinuationImpl(completion) {
  /**
   * Both saved fields start null and are neither read nor written here; only the suspending method
   * that owns this object fills them.
   */
  public var savedTypeform: Typeform? = null

  public var savedFieldId: String? = null

  public var result: Any? = null

  public var label: Int = 0

  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    result = `$result`.value
    // Sets the sign bit and keeps the low bits, so label 1 becomes -2147483647 before
    // getFormResponseById is re-entered.
    label = label or Int.MIN_VALUE
    return typeform.getFormResponseById(null, this)
  }
}
