// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import app.flow.FlowOwner
import app.listeners2.ListenerAction
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendStateMachine(val processor: ListenerAction, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    var flowOwner: FlowOwner? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj.value
        // Setting the sign bit makes label negative while its low bits keep the suspension point,
        // so process can tell a resumed continuation from a fresh call.
        this.label = label or Int.MIN_VALUE // Sign bit marks this continuation as resumed.
        // Passes null and this continuation, so process resumes from the saved label and result
        // instead of starting over.
        return processor.process(null, this)
    }
}
