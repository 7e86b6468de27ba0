/*
 * A one-argument callback whose kind, fixed at construction, decides how the untyped value is cast
 * and used. Depending on kind it opens plate editing, a map route, a receipt or a pending order,
 * feeds the cancellation flow, switches loading, or shows a bottom sheet named by the value. Each
 * branch casts the value to the type it expects, so a value of another type throws
 * ClassCastException, and kinds 2, 4 and the default also reject null. Cancellation spans calls:
 * kind 3 stores the reason in pendingState and kind 4 stores free text in sheetText, which
 * BookingTicketAction kind 0 later reads.
 */
package booking.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.analytics.AnalyticsTracker
import br.com.dormerix.zonaazul.activity.ReceiptActivity
import br.com.dormerix.zonaazul.activity.booking.BookingEditVehicleRegistrationPlateActivity
import br.com.dormerix.zonaazul.activity.booking.BookingTicketActivity
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.booking.BookedTicket
import br.com.dormerix.zonaazul.model.booking.BookingOrder
import br.com.dormerix.zonaazul.model.parking.monthly.CancellationReason

class BookingTicketCallback(private val activity: BookingTicketActivity,
                            private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> { // edit vehicle plate
                val vehiclePlate = value as String?

                val intent = Intent(activity, BookingEditVehicleRegistrationPlateActivity::class.java)
                // The request code 350 travels only as an extra. The result comes back through
                // activityResultLauncher.
                intent.putExtra("BOOKED_ID_EXTRA", activity.bookedId)
                intent.putExtra("VEHICLE_PLATE_EXTRA", vehiclePlate)
                intent.putExtra("REQUEST_CODE", 350)
                activity.activityResultLauncher.launch(intent)

                activity.animateSlideFromRight()
            }
            1 -> { // trace route
                val garageRouteUrl = value as String?
                val actualUrl = (garageRouteUrl ?: (activity.ticketState.value as BookedTicket?)?.garage?.urlGarageRoute)
                val intent = Intent(Intent.ACTION_VIEW, actualUrl?.let { Uri.parse(it) })
                // Pinned to the maps app. If that app is missing, startActivity throws
                // ActivityNotFoundException and the catch retries with no package, so any app that
                // handles the URL can open it.
                intent.setPackage("com.google.android.apps.maps")
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, actualUrl?.let { Uri.parse(it) }))
                }
                // Logged after whichever start succeeded.
                AnalyticsTracker.getInstance(activity).logSimpleEvent("trace_route_button")
            }
            2 -> { // receipt
                val bookingId = value as Long

                val intent = Intent(activity, ReceiptActivity::class.java)
                intent.putExtra("type", "PREBOOKING")
                intent.putExtra("id", bookingId)
                intent.putExtra("secondaryAccent", true)
                // The receipt opens with request code 0 and the same slide animation as plate
                // editing.
                activity.startActivityForResult(intent, 0)
                activity.animateSlideFromRight()
            }
            3 -> { // cancel
                val cancellationReason = value as CancellationReason?
                activity.pendingState.value = cancellationReason
                var bundle = Bundle()
                bundle.putString("event_parameter_1", "PREBOOKING")
                // The analytics event carries the reason field, while BookingTicketAction kind 0
                // later logs the text field.
                bundle.putString("event_parameter_2", cancellationReason?.reason)
                AnalyticsTracker.getInstance(activity).logEvent(bundle, "cancellation_reason")

                // A reason that needs a complement opens the complement sheet first. A false flag
                // or a null reason goes straight to confirmation.
                if (cancellationReason?.hasComplement == true) {
                    activity.showBottomSheet("ADD_COMPLEMENT")
                } else {
                    activity.showBottomSheet("CONFIRM_CANCELLATION")
                }
            }
            4 -> { // free text
                val freeText = value as String
                activity.sheetText.value = freeText
                activity.showBottomSheet("CONFIRM_CANCELLATION")
            }
            5 -> {
                // Loading is on only when the value is exactly 0. For example, 0 gives true, while
                // 1 or null give false.
                val int = value as Int?
                activity.loadingState.value = int == 0
            }
            6 -> { // copy the BookingOrder fields into an Order and open it
                // A null BookingOrder still opens an Order with these six fields set to null and
                // the rest at their defaults.
                val bookingOrder = value as BookingOrder?
                val order = Order()
                order.id = bookingOrder?.id
                order.qrCode = bookingOrder?.qrCode
                order.status = bookingOrder?.status
                order.category = bookingOrder?.category
                order.paymentType = bookingOrder?.paymentType
                order.remainingTime = bookingOrder?.remainingTime
                activity.openPendingOrder(order)
            }
            else -> {
                // Any kind above 6 treats the value as the sheet name and fails if it is not a
                // String.
                val sheetType = (value as String)
                activity.showBottomSheet(sheetType)
            }
        }
    }
}
