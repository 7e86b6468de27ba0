// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package typeform.internal

import br.com.jalravo.typeform.Typeform
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension state of [Typeform.loadNewFormIfApplicable].
 */
internal class LoadNewFormContinuation(
  private val typeform: Typeform,
  completion: Continuation<Any?>?,
  ) : ContinuationImpl(completion) {
  /**
   * Both saved fields start null and nothing in this class reads or writes them; only code that
   * holds this object can fill them.
   */
  public var savedTypeform: Typeform? = null

  public var savedFormId: String? = null

  public var result: Any? = null

  public var label: Int = 0

  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    result = `$result`.value
    label = label or Int.MIN_VALUE
    // This method takes no other arguments, so re-entry passes only this continuation, unlike
    // initialize, which also gets two nulls.
    return typeform.loadNewFormIfApplicable(this)
  }
}
