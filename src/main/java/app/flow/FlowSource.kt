/*
 * Collects one stored source into a collector, picking the method by kind. Kinds 0, 2, 3 and 4
 * delegate to the source's own collect through a BottomSheetComponents wrapper, whose mode numbers
 * are 0, 3, 4 and 5. Kind 1 combines an array of flow sources. Kinds 5 and 6 emit each element in
 * turn. Any other kind emits the source itself as one value. A kind that does not match the
 * source's type fails its cast with ClassCastException.
 */
package app.flow

import app.combine.CombineBlock
import app.factories.ArrayFactory
import app.flows.ConstraintFlowSource
import app.flows.EventCollector
import app.flows.MutableStateFlow
import app.flows.SharedEventFlow
import app.flows.StateEventFlow
import app.jobs.ScopedCoroutine
import app.starters.CoroutineStarter
import app.transforms.CombineTransform
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FlowSource(
    val source: Any?,
    val kind: Int
) : ConstraintFlowSource {
    override suspend fun collect(collector: EventCollector) {
        when (kind) {
            0 -> (source as SharedEventFlow).collect(BottomSheetComponents(collector, 0))
            1 -> {
                val sources = source as Array<ConstraintFlowSource>
                val block = CombineBlock(
                    sources,
                    ArrayFactory(sources, 0),
                    CombineTransform(3, 4, null),
                    collector,
                    null
                )
                // Runs the combining block in a scope bound to the caller's coroutine
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    val scope = ScopedCoroutine(continuation.context, continuation, 1)
                    // The block starts at once on the current thread; if it suspends,
                    // COROUTINE_SUSPENDED is returned so collect suspends until the scope resumes
                    // the caller's continuation.
                    val result = CoroutineStarter.startUndispatched(scope, true, scope, block)
                    if (result === COROUTINE_SUSPENDED) result else Unit
                }
            }
            2 -> (source as SharedEventFlow).collect(BottomSheetComponents(collector, 3))
            3 -> (source as StateEventFlow).collect(BottomSheetComponents(collector, 4))
            4 -> (source as MutableStateFlow).collect(BottomSheetComponents(collector, 5))
            5 -> {
                // Each emit is awaited before the next element; an empty iterable emits nothing.
                for (item in source as Iterable<*>) collector.emit(item)
            }
            6 -> {
                for (item in source as Array<*>) collector.emit(item)
            }
            else -> collector.emit(source)
        }
    }
}
