/*
 * Wraps one of three FuelingViewModel load flows as a suspend function of a CoroutineScope, so it
 * can be passed wherever such a block is launched. invoke picks the flow by kind: 0 runs
 * runFirstFlow, 1 runs runSecondFlow, and any other value runs runThirdFlow, each with fuelingId.
 */
package app.fueling

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The fueling view model's load flows as launchable blocks; [kind] picks the flow run for [fuelingId]: 0 the first
 * (finish request), 1 the order poll, 2 the receipt (FuelingReceiptActivity).
 */
class FuelingFlowLambda(
    private val model: FuelingViewModel,
    private val fuelingId: Long?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> model.runFirstFlow(fuelingId)
            1 -> model.runSecondFlow(fuelingId)
            else -> model.runThirdFlow(fuelingId)
        }
    }
}
