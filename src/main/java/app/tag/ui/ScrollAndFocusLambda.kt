package app.tag.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class ScrollAndFocusLambda(
    val listState: LazyListState,
    val focusRequesters: List<FocusRequester>,
    val caseId: Int,
) : suspend (CoroutineScope) -> Unit {

    // Scrolls the list to the field's item, lets the scroll settle, then focuses that field.
    override suspend fun invoke(scope: CoroutineScope) {
        // Maps each case to a list index, which also indexes the focus requesters; the list needs
        // at least four requesters for the fallback index 3.
        val targetIndex = when (caseId) {
            4, 9 -> 2
            0, 1, 2, 3, 6, 7, 8 -> 1
            else -> 3
        }
        listState.animateScrollToItem(targetIndex)
        // Waits 100 ms after the scroll ends so the target item is composed before focus is
        // requested.
        kotlinx.coroutines.delay(100L)
        focusRequesters[targetIndex].requestFocus()
    }
}
