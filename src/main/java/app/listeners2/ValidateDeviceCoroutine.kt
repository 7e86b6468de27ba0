package app.listeners2

import br.com.dormerix.zonaazul.activity.ValidateDeviceTypeActivity

// variant 1 shows the bottom sheet, every other variant hides it
class ValidateDeviceCoroutine(val activity: ValidateDeviceTypeActivity, val variant: Int) {
    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    suspend fun run() {
        // Variants 0 and any value other than 1 both hide, so only 1 opens the sheet. Both calls
        // suspend until the animation ends.
        when (variant) {
            0 -> activity.modalBottomSheetState.hide()
            1 -> activity.modalBottomSheetState.show()
            else -> activity.modalBottomSheetState.hide()
        }
    }
}
