/*
 * Declares the operations a scope offers: collecting a request, running or applying suspend
 * blocks, awaiting its result, and exposing itself as a flow source.
 */
package app.flow

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import app.flows.ConstraintFlowSource

interface ScopeApi {
    fun collectWith(request: ScopeRequest<*>): Any?
    suspend fun runBlock(label: Function2<*, *, *>): Any?
    fun asFlow(): ConstraintFlowSource
    suspend fun awaitResult(): Any?
    suspend fun applyBlock(block: Function1<Continuation<Any>, Any?>): Any?
}
