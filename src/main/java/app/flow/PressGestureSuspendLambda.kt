/*
 * Runs one of three suspending gesture steps chosen by kind: kind 0 awaits
 * ClickHandler.handleClick, kind 1 runs AddressLambda.invoke, and kind 2 waits for the press to be
 * released. invoke builds a fresh instance bound to its third argument as continuation and starts
 * it. invokeSuspend is a two-step state machine in which label 0 makes the call and label 1
 * handles the resume.
 */
package app.flow

import androidx.compose.foundation.gestures.PressGestureScope
import app.errors.ErrorReporter
import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class PressGestureSuspendLambda(
    arity: Int,
    val kind: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(arity, completion), Function3<Any?, Any?, Any?, Any?> {

    /**
     * 0 before the first step and 1 once the call is made; any other value is reported as an error
     * and yields null.
     */
    var label: Int = 0
    /**
     * The object each kind works on: for kinds 1 and 2 it comes from the first invoke argument,
     * and for kind 0 from the constructor.
     */
    var scope: Any? = null

    @Suppress("UNCHECKED_CAST")
    constructor(
        owner: ClickHandler,
        completion: Continuation<Any?>?
    ) : this(3, 0, completion) {
        scope = owner
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            PressGestureSuspendLambda(scope as ClickHandler, p3 as Continuation<Any?>)
                .invokeSuspend(Result.success(Unit))
        }
        1 -> {
            PressGestureSuspendLambda(3, 1, p3 as Continuation<Any?>)
                .also { it.scope = p1 }
                .invokeSuspend(Result.success(Unit))
        }
        else -> {
            PressGestureSuspendLambda(3, 2, p3 as Continuation<Any?>)
                .also { it.scope = p1 }
                .invokeSuspend(Result.success(Unit))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? = when (kind) {
        0 -> {
            val coroutine = COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    result.getOrThrow()
                    val handler = scope as ClickHandler
                    // Set before calling so that a resume after suspension lands in step 1 and
                    // returns Unit.
                    label = 1
                    if (ClickHandler.handleClick(handler, this) === coroutine) coroutine else Unit
                }
                1 -> {
                    result.getOrThrow()
                    Unit
                }
                else -> {
                    ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
        }
        1 -> {
            when (label) {
                0 -> {
                    result.getOrThrow()
                    val lambda = scope as AddressLambda
                    label = 1
                    // Returns whatever AddressLambda.invoke returns, including
                    // COROUTINE_SUSPENDED, and step 1 then passes the resumed value through
                    // instead of Unit.
                    AddressLambda.invoke(lambda, this)
                }
                1 -> result.getOrThrow()
                else -> {
                    ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
        }
        else -> {
            val coroutine = COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    result.getOrThrow()
                    val pressScope = scope as PressGestureScope
                    // Cleared before waiting so that this instance no longer refers to the press
                    // scope while suspended.
                    scope = null
                    label = 1
                    if (pressScope.tryAwaitRelease(this) === coroutine) coroutine else Unit
                }
                1 -> {
                    result.getOrThrow()
                    Unit
                }
                else -> {
                    ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
        }
    }
}
