// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package typeform.internal

import br.com.jalravo.typeform.Typeform
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension state of [Typeform.generatePresignedUploadUrl].
 */
internal class PresignedUploadUrlContinuation(
  private val typeform: Typeform,
  completion: Continuation<Any?>?,
  ) : ContinuationImpl(completion) {
  /**
   * Raw outcome of the last resumed step; a failed step is stored here as its failure wrapper and
   * is not thrown at this point.
   */
  public var result: Any? = null

  public var label: Int = 0

  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    result = `$result`.value
    label = label or Int.MIN_VALUE
    // This class has no saved-argument fields, so re-entry passes null for both regular arguments
    // and only this object carries state.
    return typeform.generatePresignedUploadUrl(null, null, this)
  }
}
