@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package continuations

import app.bridge.ServiceBridge
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps track of the continuation state (the [label]) and the [result] of the
 * previous step.
 */
class LoadByKeyContinuation(
    @JvmField val owner: ServiceBridge,
    completion: ContinuationImpl?
): ContinuationImpl(completion) {
    // These two variables track the state of our continuation
    @JvmField var label = 0
    /**
     * result holds the boxed Result passed to invokeSuspend; the re-entered loadByKey reads it
     * here, since the first argument is passed as null.
     */
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Store the result, mark the continuation as resumed and re-enter the
        // suspending method with this continuation.
        this.result = result
        // Setting the sign bit flags a resume, so loadByKey reuses this object instead of wrapping
        // a new continuation.
        this.label = label or Int.MIN_VALUE
        return owner.loadByKey(null, this)
    }
}
