package parking.monthly.ui

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyPaymentHistoryActivity
import kotlinx.coroutines.CoroutineScope

// continuation is the slot of R8's suspend-lambda constructor; callers pass null.
class PaymentHistorySheetToggleLambda(val activity: ParkingMonthlyPaymentHistoryActivity, continuation: Any?, val id: Int) : suspend (CoroutineScope) -> Unit {
    // The id selects whether this instance shows or hides the payment history sheet
    override suspend fun invoke(scope: CoroutineScope) {
        when (id) {
            // Ids 0 and 1 hide the sheet; every other id shows it, the reverse default of the
            // checkout toggle.
            0, 1 -> activity.modalBottomSheetState.hide()
            else -> activity.modalBottomSheetState.show()
        }
    }
}
