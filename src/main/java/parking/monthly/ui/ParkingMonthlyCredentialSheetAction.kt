package parking.monthly.ui

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCredentialDetailsActivity

class ParkingMonthlyCredentialSheetAction(
    val variant: Int,
    private val activity: ParkingMonthlyCredentialDetailsActivity
) {
    // Variants 0 and 1 show the bottom sheet; every other variant hides it.
    suspend operator fun invoke() {
        when (variant) {
            0, 1 -> activity.modalBottomSheetState.show()
            else -> activity.modalBottomSheetState.hide()
        }
    }
}
