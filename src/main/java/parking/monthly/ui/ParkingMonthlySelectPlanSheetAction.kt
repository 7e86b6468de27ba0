package parking.monthly.ui

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlySelectPlanActivity

class ParkingMonthlySelectPlanSheetAction(
    val variant: Int,
    private val activity: ParkingMonthlySelectPlanActivity
) {
    // Variant 1 shows the bottom sheet; every other variant hides it.
    suspend operator fun invoke() {
        when (variant) {
            1 -> activity.modalBottomSheetState.show()
            else -> activity.modalBottomSheetState.hide()
        }
    }
}
