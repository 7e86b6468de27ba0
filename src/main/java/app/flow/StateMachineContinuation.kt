/*
 * Holds a suspended ButtonClickHandler.handle call between steps; its fields keep saved values,
 * and each resume records the result and re-enters handle with this continuation.
 */
package app.flow

import kotlin.Result
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation(
    val owner: ButtonClickHandler,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var parent: ButtonClickHandler? = null
    var savedValue: Any? = null
    var savedArgument: Any? = null
    var result: Result<Any?> = Result.success(null)
    var savedState: RequestStep? = null
    var stateBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the other bits; for example, 1 becomes -2147483647.
        stateBits = stateBits or Int.MIN_VALUE
        return owner.handle(null, this)
    }
}
