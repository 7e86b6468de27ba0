/*
 * Re-requests an order: run() takes the order's id according to kind, stores a new
 * ParkingAccessOrderFetchRequest on the checkout activity and posts that same object on the
 * default EventBus. A null order still sends a request, with a null id. Kinds other than 3 and 4
 * return before target is touched or cast.
 */
package app.dispatch

import app.events.ParkingAccessOrderFetchRequest
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessCheckoutActivity
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessOrder
import org.greenrobot.eventbus.EventBus

/**
 * A delayed check of an order, selected by [kind]: the checkout screen [target] asks the server for the order [order]
 * again (kind 3: a parking-access order still PROCESSING; kind 4: the order a finished payment returned). The reply
 * (ParkingAccessOrderLoaded for the screen's paymentRequest) updates the order and handles its status.
 * Other kinds (R8 merged the media player's queued events in here) do nothing.
 */
class DelayedOrderCheckTask(val kind: Int, val target: Any?, val order: Any?) : Runnable {

    override fun run() {
        val id = when (kind) {
            3 -> (order as ParkingAccessOrder?)?.id
            4 -> (order as Order?)?.id
            else -> return
        }
        val activity = target as ParkingAccessCheckoutActivity
        activity.paymentRequest = ParkingAccessOrderFetchRequest(id)
        EventBus.getDefault().post(activity.paymentRequest)
    }
}
