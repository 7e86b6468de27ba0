/*
 * Suspend lambda taking two arguments that, once run, asks the FocusRequester returned by
 * ListHelpers.pick(focusRequesters) to request focus. create copies index and list onto a new
 * completion, and invoke builds that copy and runs its body at once with a success Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.tag.ui

import androidx.compose.ui.focus.FocusRequester
import app.util.ListHelpers
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Suspend block that requests focus on the requester picked from focusRequesters.
internal class RequestFocusLambda(
    val index: Int,
    val focusRequesters: List<FocusRequester>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return RequestFocusLambda(index, focusRequesters, completion as Continuation<Any?>)
    }

    override fun invoke(receiver: Any?, completion: Any?): Any? {
        (create(receiver, completion as Continuation<*>) as RequestFocusLambda).invokeSuspend(Result.success(Unit))
        return Unit
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failure passed in is rethrown here, before any focus request is made.
        result.getOrThrow()
        ListHelpers.pick(focusRequesters).requestFocus()
        return Unit
    }
}
