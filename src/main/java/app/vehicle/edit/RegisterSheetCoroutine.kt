package app.vehicle.edit

import br.com.dormerix.zonaazul.activity.vehicle.VehicleEditRegisterActivity

/**
 * One instance per mode; suspends until the sheet animation on the activity's modal state
 * finishes.
 */
internal class RegisterSheetCoroutine(private val mode: Int, private val activity: VehicleEditRegisterActivity) {
    // Mode 2 hides the bottom sheet, every other mode shows it.
    suspend operator fun invoke() {
        when (mode) {
            2 -> {
                activity.modalBottomSheetState.hide()
            }
            else -> {
                activity.modalBottomSheetState.show()
            }
        }
    }
}
