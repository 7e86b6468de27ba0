package parking.monthly.ui

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCheckoutActivity
import kotlinx.coroutines.CoroutineScope

// continuation is the slot of R8's suspend-lambda constructor; callers pass null.
class CheckoutSheetToggleLambda(val activity: ParkingMonthlyCheckoutActivity, continuation: Any?, val id: Int) : suspend (CoroutineScope) -> Unit {
    // The id selects whether this instance shows or hides the checkout sheet
    override suspend fun invoke(scope: CoroutineScope) {
        when (id) {
            // Only these ids open the sheet; any other id, including unlisted new ones, hides it,
            // so a new show case must be added here.
            0, 4, 7, 8, 9, 10, 11, 13 -> activity.modalBottomSheetState.show()
            else -> activity.modalBottomSheetState.hide()
        }
    }
}
