package parking.monthly.ui

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlySelectPlanActivity
import kotlinx.coroutines.CoroutineScope

// continuation is the slot of R8's suspend-lambda constructor; callers pass null.
class ParkingMonthlySelectPlanSheetAction(
    private val activity: ParkingMonthlySelectPlanActivity,
    continuation: Any?,
    val variant: Int
) : suspend (CoroutineScope) -> Unit {
    // Variant 1 shows the bottom sheet; every other variant hides it.
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (variant) {
            1 -> activity.modalBottomSheetState.show()
            else -> activity.modalBottomSheetState.hide()
        }
    }
}
