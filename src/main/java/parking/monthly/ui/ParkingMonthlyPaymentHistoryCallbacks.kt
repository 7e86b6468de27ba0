/*
 * Dispatches two-argument callbacks of the payment history screen by a fixed action code. Codes 0
 * and 1 render the toolbar or the receipt confirmation with the given Composer and Int. Any other
 * code stores a credential string and launches a sheet toggle.
 */
package parking.monthly.ui

import androidx.compose.runtime.Composer

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyPaymentHistoryActivity
import kotlinx.coroutines.launch

/**
 * Two-argument callbacks of the monthly parking payment history screen; [action] selects the callback.
 */
class ParkingMonthlyPaymentHistoryCallbacks(
    val activity: ParkingMonthlyPaymentHistoryActivity,
    val action: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(first: Any?, second: Any?) {
        when (action) {
            0 -> ParkingMonthlyPaymentHistoryActivity.toolbarContent(activity, first as Composer, second as Int)
            1 -> ParkingMonthlyPaymentHistoryActivity.receiptConfirmationContent(activity, first as Composer, second as Int)
            else -> {
                // The credential is assigned before launch is called, so it is already set when
                // the toggle block (number 2) runs. A non-String first argument throws at the
                // cast.
                activity.credential = first as String
                activity.coroutineScope.launch(block = PaymentHistorySheetToggleLambda(activity, null, 2))
            }
        }
    }
}
