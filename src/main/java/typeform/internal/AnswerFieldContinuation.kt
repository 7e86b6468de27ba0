// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package typeform.internal

import br.com.jalravo.typeform.Typeform
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension state of [Typeform.answerCurrentField].
 */
internal class AnswerFieldContinuation(
  private val typeform: Typeform,
  completion: Continuation<Any?>?,
  ) : ContinuationImpl(completion) {
  /**
   * The three saved fields start null and nothing in this class reads or writes them; only the
   * suspending method that owns this object fills them.
   */
  public var savedTypeform: Typeform? = null

  public var savedFieldId: String? = null

  public var savedToken: String? = null

  public var result: Any? = null

  public var label: Int = 0

  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    result = `$result`.value
    // Keeps the low bits and sets the sign bit, so label 2 becomes -2147483646 before
    // answerCurrentField is re-entered.
    label = label or Int.MIN_VALUE
    return typeform.answerCurrentField(null, this)
  }
}
