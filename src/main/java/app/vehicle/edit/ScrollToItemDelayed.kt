/*
 * Coroutine body that waits, then animates the list to a fixed item: kind 0 waits 200 ms and
 * scrolls to index 1, any other kind waits 300 ms and scrolls to index 3.
 */
package app.vehicle.edit

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ScrollToItemDelayed(private val listState: LazyListState, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val delayMs = if (kind == 0) 200L else 300L
        val targetIndex = if (kind == 0) 1 else 3
        delay(delayMs)
        listState.animateScrollToItem(targetIndex)
    }
}
