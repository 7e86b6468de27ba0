@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.flow

import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaFaqActivity
import kotlinx.coroutines.delay

class SheetToggleJob(
    private val activity: CydeZaFaqActivity,
    private val mode: Int
) {
    /**
     * Mode 2 and any unlisted mode hide the sheet; 0 and 4 show it (mode 3 of another version is in
     * SheetToggleJobOtherVersion.kt).
     */
    suspend fun run() {
        when (mode) {
            2 -> {
                activity.sheetState.hide()
                // Waits for the hide animation before removing the sheet from composition, so it
                // slides out instead of vanishing.
                delay(300L)
                activity.showBottomSheet.value = false
            }
            0, 4 -> {
                // The sheet must be in composition before show() can animate it, so the flag is
                // raised first.
                activity.showBottomSheet.value = true
                activity.sheetState.show()
            }
            else -> {
                activity.sheetState.hide()
                delay(300L)
                activity.showBottomSheet.value = false
            }
        }
    }
}
