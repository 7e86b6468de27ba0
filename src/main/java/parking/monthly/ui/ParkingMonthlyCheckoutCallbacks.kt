/*
 * Routes one callback argument to a checkout-screen handler chosen by a fixed action code. Code 0
 * takes a chosen billing day and returns the screen to the CHECKOUT state. Every other code
 * converts a MonthlyParkingOrder through OrderMapper and opens it as a pending order.
 */
package parking.monthly.ui

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCheckoutActivity
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingOrder
import orders.OrderMapper
import kotlinx.coroutines.launch

/**
 * Single-argument callbacks of the monthly parking checkout screen; [action] selects the callback.
 */
class ParkingMonthlyCheckoutCallbacks(
    val activity: ParkingMonthlyCheckoutActivity,
    val action: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (action) {
            0 -> {
                // A null day keeps the previously selected billing day, while the sheet toggle,
                // the CHECKOUT state and the location refresh run either way. A non-Int argument
                // throws at the cast.
                val number = arg as Int?
                if (number != null) {
                    activity.selectedBillingDay = number
                }
                activity.scope.launch(block = CheckoutSheetToggleLambda(activity, null, 1))
                activity.screenState.value = "CHECKOUT"
                activity.onLocationRefreshed(true)
            }
            // Codes 1 and above share this path, and a null or non-MonthlyParkingOrder argument
            // throws at the cast.
            1 -> activity.openPendingOrder(OrderMapper.toOrder(arg as MonthlyParkingOrder))
            else -> {
                activity.openPendingOrder(OrderMapper.toOrder(arg as MonthlyParkingOrder))
            }
        }
    }
}
