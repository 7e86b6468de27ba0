/*
 * Bundles a suspend lambda with its result channel, sink and coroutine context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import app.jobs.ResultDeferred
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class LambdaBundle(function: Function2<*, *, *>, channel: ResultDeferred, val sink: BookingSource, val context: CoroutineContext) {
    val channel: ResultDeferred = channel

    /**
     * The cast throws ClassCastException unless the function is a SuspendLambda.
     */
    val lambda: SuspendLambda = function as SuspendLambda
}
