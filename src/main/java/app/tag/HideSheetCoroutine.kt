/*
 * Closes one of the tag release activity's two bottom sheets from inside a coroutine. It hides the
 * sheet state, waits 300 ms and only then clears the visibility flag. Kinds 0 and 1 clear the
 * primary flag, and any other kind clears the secondary one.
 */
package app.tag

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import br.com.dormerix.zonaazul.activity.tag.TagReleaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Hides [sheetState], waits briefly and then marks the matching sheet of [activity] as closed.
 */
@OptIn(ExperimentalMaterial3Api::class)
class HideSheetCoroutine(
    val sheetState: SheetState,
    val activity: TagReleaseActivity,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                sheetState.hide()
                // The wait starts only after hide returns, so the flag is cleared at least 300 ms
                // after the sheet has hidden.
                delay(300L)
                activity.showPrimarySheet.value = false
            }
            1 -> {
                sheetState.hide()
                delay(300L)
                activity.showPrimarySheet.value = false
            }
            2 -> {
                sheetState.hide()
                delay(300L)
                activity.showSecondarySheet.value = false
            }
            else -> {
                sheetState.hide()
                delay(300L)
                activity.showSecondarySheet.value = false
            }
        }
    }
}
