/*
 * Runs one suspending bottom sheet action for the saved-insurers screen. Most indexes just show or
 * hide the sheet, 7 swaps it to the delete content, and 10 collects the view model's error flow.
 */
package insurance.ui

import app.flow.ActivityStateCollector
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerSavedActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// The index selects which bottom sheet action this coroutine performs
class InsurerSheetToggle(val index: Int, val activity: InsurerSavedActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            0, 1, 9 -> activity.modalBottomSheetState.show()
            7 -> {
                activity.modalBottomSheetState.hide()
                // Waits 200 ms after hiding before switching the content and showing the sheet
                // again.
                delay(200)
                activity.sheetType.value = SavedSheetContent.DELETE
                activity.modalBottomSheetState.show()
            }

            10 -> {
                // collect keeps suspending while errorFlow has not completed.
                activity.viewModel.errorFlow.collect(ActivityStateCollector(activity, 19))
            }

            else -> {
                activity.modalBottomSheetState.hide()
            }
        }
    }
}
