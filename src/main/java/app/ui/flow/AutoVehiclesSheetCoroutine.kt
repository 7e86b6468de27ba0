/*
 * Runs one sheet action on the vehicles screen, chosen by the branch number given at construction,
 * inside a coroutine so it can wait on sheet animations. Branches 0, 1 and 6 show the sheet and 3
 * and 4 hide it. Branch 2 hides it and, from the confirmation sheet, also finishes the screen with
 * RESULT_OK. Branch 5 finishes with result code 5, and any other value collects the view model's
 * events.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.flow

import android.app.Activity
import app.flow.ActivityStateCollector
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaVehiclesActivity
import kotlinx.coroutines.delay

class AutoVehiclesSheetCoroutine(
    private val activity: CydeZaVehiclesActivity,
    private val branch: Int
) {
    suspend fun run() {
        when (branch) {
            0, 1, 6 -> {
                // Show the bottom sheet
                activity.isSheetVisible.value = true
                activity.sheetState.show()
            }
            2 -> {
                // Leaving the confirmation sheet closes the screen and asks the caller to refresh its dashboard
                if (activity.currentSheet.value == AutoVehiclesSheet.CONFIRMATION) {
                    activity.viewModel.onSheetDismissed()
                    delay(300)
                    activity.intent.putExtra("refreshDashboard", true)
                    activity.setResult(Activity.RESULT_OK, activity.intent)
                    activity.finish()
                    activity.applyCloseTransition()
                }
                // Reached even after finish, so the sheet is hidden and the visibility flag is
                // cleared 300 ms later.
                activity.sheetState.hide()
                delay(300)
                activity.isSheetVisible.value = false
            }
            3, 4 -> {
                // Hide the bottom sheet
                activity.sheetState.hide()
                delay(300)
                activity.isSheetVisible.value = false
            }
            5 -> {
                // Hide the sheet, then close the screen with result code 5
                activity.viewModel.onSheetDismissed()
                activity.sheetState.hide()
                // Visibility is cleared before the wait here, unlike branches 2, 3 and 4.
                activity.isSheetVisible.value = false
                delay(300)
                activity.intent.putExtra("refreshDashboard", true)
                activity.setResult(5, activity.intent)
                activity.finish()
                activity.applyCloseTransition()
            }
            else -> {
                // collect suspends while the events flow is active, so this branch does not return
                // while it runs.
                activity.viewModel.events.collect(ActivityStateCollector(activity, 7))
            }
        }
    }
}
