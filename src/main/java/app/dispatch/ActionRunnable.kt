package app.dispatch

import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessCheckoutActivity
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
            // 3 and any other value
            else -> {
                val activity = callback as ParkingAccessCheckoutActivity
                activity.handleOrderStatus(activity.viewModel.order.value as ParkingAccessOrder?)
            }
        }
    }
}
