/*
 * Runs one sheet action on the status detail screen, chosen by the branch number given at
 * construction, inside a coroutine so it can wait on sheet animations. Branches 0 and 3 show the
 * sheet, 1 hides it, 2 finishes the screen with result code 5, and any other value collects the
 * view model's events.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.flow

import android.app.Activity
import app.flow.ActivityStateCollector
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaStatusDetailActivity
import kotlinx.coroutines.delay

class AutoStatusSheetCoroutine(
    private val activity: CydeZaStatusDetailActivity,
    private val branch: Int
) {
    suspend fun run() {
        when (branch) {
            0, 3 -> {
                // Show the bottom sheet
                activity.isSheetVisible.value = true
                activity.sheetState.show()
            }
            1 -> {
                // Leaving the confirmation sheet closes the screen and asks the caller to refresh its dashboard
                if (activity.currentSheet.value == AutoStatusSheet.CONFIRMATION) {
                    activity.viewModel.onSheetDismissed()
                    delay(300)
                    activity.intent.putExtra("refreshDashboard", true)
                    activity.setResult(Activity.RESULT_OK, activity.intent)
                    activity.finish()
                    activity.applyCloseTransition()
                }
                // Reached whether or not the screen was just finished, so the sheet is still
                // hidden and the visibility flag is cleared 300 ms later.
                activity.sheetState.hide()
                delay(300)
                activity.isSheetVisible.value = false
            }
            2 -> {
                // Hide the sheet, then close the screen with result code 5
                activity.viewModel.onSheetDismissed()
                activity.sheetState.hide()
                activity.isSheetVisible.value = false
                // Here the visibility flag is cleared right after the hide, before the wait,
                // unlike branch 1.
                delay(300)
                activity.intent.putExtra("refreshDashboard", true)
                activity.setResult(5, activity.intent)
                activity.finish()
                activity.applyCloseTransition()
            }
            else -> {
                // collect suspends while the events flow is active, so this branch does not return
                // while it runs.
                activity.viewModel.events.collect(ActivityStateCollector(activity, 6))
            }
        }
    }
}
