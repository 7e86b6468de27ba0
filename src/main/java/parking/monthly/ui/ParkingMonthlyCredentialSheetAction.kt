package parking.monthly.ui

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCredentialDetailsActivity
import kotlinx.coroutines.CoroutineScope

// continuation is the slot of R8's suspend-lambda constructor; callers pass null.
class ParkingMonthlyCredentialSheetAction(
    private val activity: ParkingMonthlyCredentialDetailsActivity,
    continuation: Any?,
    val variant: Int
) : suspend (CoroutineScope) -> Unit {
    // Variants 0 and 1 show the bottom sheet; every other variant hides it.
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (variant) {
            0, 1 -> activity.modalBottomSheetState.show()
            else -> activity.modalBottomSheetState.hide()
        }
    }
}
