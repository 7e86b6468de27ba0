/*
 * Turns dashboard events into navigation. Type 0 receives an action string, and any other type
 * receives an access order. "checkout" starts the checkout through the activity's result launcher
 * so its result is delivered back, while "statement" simply starts the statement screen. Each of
 * these actions logs its own analytics event.
 */
package app.dispatch2

import app.analytics.AnalyticsTracker
import android.content.Intent
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessCheckoutActivity
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessDashboardActivity
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessStatementActivity
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessOrder

/** Callback for the parking access dashboard; [type] selects which event it handles. */
class ParkingAccessDashboardCallback(val activity: ParkingAccessDashboardActivity, val type: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            // A dashboard action was chosen
            0 -> {
                // Only "checkout" and "statement" act; null or any other string does nothing.
                val it = p1 as String?
                if (it == "checkout") {
                    val intent = Intent(activity, ParkingAccessCheckoutActivity::class.java)
                    // Passes the view model's current vehicle type, which may be null.
                    intent.putExtra("vehicleType", activity.viewModel.vehicleType.value)
                    activity.resultLauncher.launch(intent)
                    activity.applyEnterTransition()
                    AnalyticsTracker.getInstance(activity).logSimpleEvent("buy_access")
                } else if (it == "statement") {
                    activity.startActivity(Intent(activity, ParkingAccessStatementActivity::class.java))
                    activity.applyEnterTransition()
                    AnalyticsTracker.getInstance(activity).logSimpleEvent("check_statement")
                }
            }
            // An access order was chosen; it is opened as a regular order
            else -> {
                val it = p1 as ParkingAccessOrder?
                val order = Order()
                order.id = it?.id
                order.qrCode = it?.qrCode
                order.status = it?.status
                order.category = it?.category
                order.paymentType = it?.paymentType
                order.paymentMethod = it?.paymentMethod
                order.total = it?.total
                order.documentNumber = it?.documentNumber
                order.paymentUrl = it?.paymentUrl
                order.dueDate = it?.dueDate
                order.remainingTime = it?.remainingTime
                activity.openPendingOrder(order)
            }
        }
    }
}
