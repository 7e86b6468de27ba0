// App code of another version that R8 merged into app.dispatch.ActionRunnable: actions 15 and 16 act on a
// ProductBuyDialog with a confirm button and loading state, and on a ParkingMonthlyCheckoutActivity, which this
// version doesn't have (no file holds that activity). Nothing creates these actions; moved here unchanged, and the
// file stays out of the build.
package app.dispatch

import android.content.Intent
import br.com.dormerix.zonaazul.activity.dialog.ProductBuyDialog
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCheckoutActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyMigrationSuccessActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyPaymentSuccessActivity

class ActionRunnableOtherVersion(
    val callback: Any?,
    val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            15 -> {
                val dialog = callback as ProductBuyDialog
                dialog.binding.confirmButton.isEnabled = true
                dialog.setLoading(false)
            }
            16 -> {
                val activity = callback as ParkingMonthlyCheckoutActivity
                val cls = if (activity.isMigration == true) ParkingMonthlyMigrationSuccessActivity::class.java else ParkingMonthlyPaymentSuccessActivity::class.java
                activity.startActivity(Intent(activity, cls).apply {
                    // The flags value is passed as is and replaces any flags on the intent.
                    flags = 335544320
                })
                // The checkout closes only after the success screen has been started.
                activity.closeCheckout()
            }
        }
    }
}
