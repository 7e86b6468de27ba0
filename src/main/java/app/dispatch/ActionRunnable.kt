package app.dispatch

import android.content.Intent
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessCheckoutActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCheckoutActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyMigrationSuccessActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyPaymentSuccessActivity
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessOrder

/**
 * Runs one of several deferred actions, selected by [action], on [callback]. The library actions R8 merged in
 * are kept in ActionRunnableLibraryCode, the actions of another version in ActionRunnableOtherVersion.
 */
class ActionRunnable(
    val callback: Any?,
    val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            16 -> {
                val activity = callback as ParkingMonthlyCheckoutActivity
                val cls = if (activity.isMigration == true) ParkingMonthlyMigrationSuccessActivity::class.java else ParkingMonthlyPaymentSuccessActivity::class.java
                activity.startActivity(Intent(activity, cls).apply {
                    // Replaces any flags on the intent.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                })
                // The checkout closes only after the success screen has been started.
                activity.closeCheckout()
            }
            // 3 and any other value
            else -> {
                val activity = callback as ParkingAccessCheckoutActivity
                activity.handleOrderStatus(activity.viewModel.order.value as ParkingAccessOrder?)
            }
        }
    }
}
