// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package typeform.internal

import br.com.jalravo.typeform.Typeform
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension state of [Typeform.initialize].
 */
internal class InitializeContinuation(
  private val typeform: Typeform,
  completion: Continuation<Any?>?,
  ) : ContinuationImpl(completion) {
  /**
   * The saved form id, params and Typeform start null and are left untouched here; only the
   * suspending method that owns this object manages them.
   */
  public var savedTypeform: Typeform? = null

  public var savedFormId: String? = null

  public var savedParams: Map<*, *>? = null

  public var result: Any? = null

  public var label: Int = 0

  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    result = `$result`.value
    // Sets the sign bit and keeps the low bits, so label 3 becomes -2147483645 before initialize
    // is re-entered.
    label = label or Int.MIN_VALUE
    return typeform.initialize(null, null, this)
  }
}
