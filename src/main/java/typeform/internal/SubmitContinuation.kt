// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package typeform.internal

import br.com.jalravo.typeform.Typeform
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension state of [Typeform.submit].
 */
internal class SubmitContinuation(
  private val typeform: Typeform,
  completion: Continuation<Any?>?,
  ) : ContinuationImpl(completion) {
  /**
   * Starts null and is untouched here; submit gets only this object on re-entry, so code that
   * holds this object must set this field.
   */
  public var savedTypeform: Typeform? = null

  public var result: Any? = null

  public var label: Int = 0

  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    result = `$result`.value
    // Sets the sign bit and keeps the low bits, so label 1 becomes -2147483647.
    label = label or Int.MIN_VALUE
    return typeform.submit(this)
  }
}
