/*
 * A single suspend lambda whose arity picks one of three bodies: running a sync on a SyncWorker,
 * feeding a price screen's view-model events into a ScreenStateCollector, or reading one snapshot
 * of a preferences DataStore as a map.
 */
package app.debits.coroutines

import app.debits.ui2.ScreenStateCollector
import br.com.dormerix.zonaazul.activity.debits.CheckPriceActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import preferences.PreferencesOwner

/**
 * Coroutine bodies launched for a [SyncWorker], a [CheckPriceActivity] or a [PreferencesOwner];
 * [arity] selects which one runs on [value].
 */
class SuspendTaskLambda(
    val value: Any,
    val arity: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Arity 0 casts value to SyncWorker, 1 to CheckPriceActivity, and every other number to
        // PreferencesOwner; a value of the wrong type throws ClassCastException.
        return when (arity) {
            0 -> {
                (this.value as SyncWorker).sync()
                Unit
            }
            1 -> {
                val activity = this.value as CheckPriceActivity
                // collect suspends while the flow keeps emitting, so this branch returns only once
                // eventFlow completes or the coroutine is cancelled.
                activity.viewModel.eventFlow.collect(ScreenStateCollector(activity, 0))
            }
            else -> {
                // firstOrNull takes one snapshot and stops collecting; an empty flow gives null,
                // which turns into an empty map.
                val preferences = (this.value as PreferencesOwner).dataStore.data.firstOrNull()
                preferences?.asMap() ?: emptyMap()
            }
        }
    }
}
