// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package typeform.internal

import br.com.jalravo.typeform.Typeform
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension state of [Typeform.renewToken].
 */
internal class RenewTokenContinuation(
  private val typeform: Typeform,
  completion: Continuation<Any?>?,
  ) : ContinuationImpl(completion) {
  /**
   * Starts null and is never touched in this class; only code that holds this object sets or reads
   * it.
   */
  public var savedTypeform: Typeform? = null

  public var result: Any? = null

  public var label: Int = 0

  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    result = `$result`.value
    // Adds the sign bit and keeps the low bits, so label 1 becomes -2147483647 before renewToken
    // is re-entered.
    label = label or Int.MIN_VALUE
    return typeform.renewToken(this)
  }
}
