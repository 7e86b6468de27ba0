// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package typeform.internal

import br.com.jalravo.typeform.Typeform
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension state of [Typeform.skip].
 */
internal class SkipContinuation(
  private val typeform: Typeform,
  completion: Continuation<Any?>?,
  ) : ContinuationImpl(completion) {
  /**
   * The three saved fields start null and this class never reads or writes them; skip is
   * re-entered with this object as its only argument.
   */
  public var savedTypeform: Typeform? = null

  public var savedFieldId: String? = null

  public var savedValue: String? = null

  public var result: Any? = null

  public var label: Int = 0

  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    result = `$result`.value
    // Keeps the low bits and sets the sign bit, so label 2 becomes -2147483646.
    label = label or Int.MIN_VALUE
    return typeform.skip(this)
  }
}
