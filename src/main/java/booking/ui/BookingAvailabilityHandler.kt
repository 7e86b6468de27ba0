/*
 * Turns one-argument callbacks from the booking availability screen into actions on that screen:
 * storing a string in its extra state, confirming a chosen fare, or opening a fare's detail
 * screen. The handler keeps no state of its own. It reads and writes value holders owned by the
 * activity, so those holders must already exist when invoke runs. Confirming a fare either shows
 * the garage's confirmation info in the bottom sheet or goes straight to checkout, and both paths
 * log a confirm_reservation analytics event.
 */
package booking.ui

import android.content.Intent
import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.util2.CurrencyFormatter
import br.com.dormerix.zonaazul.activity.booking.BookingAvailabilityActivity
import br.com.dormerix.zonaazul.activity.booking.BookingAvailabilityDetailActivity
import br.com.dormerix.zonaazul.model.booking.BookingFare
import br.com.jalravo.ftz.R
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One callback type serving several UI events; branch picks which, and p1's expected type depends
 * on it (String or BookingFare). A wrong type throws ClassCastException. The screen creates
 * branches 2 and 3 (kinds 0 and 4 of another version are in BookingAvailabilityHandlerOtherVersion.kt).
 */
class BookingAvailabilityHandler(
    val activity: BookingAvailabilityActivity,
    val branch: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (branch) {
            1 -> {
                val path = p1 as String; activity.extraState.value = path
            }

            2 -> {
                val fare = activity.selectedFare
                val availability = activity.availability

                val selectedFare = p1 as BookingFare
                // A garage with confirmation info has that info shown first, so checkout is put
                // off. Without it, the fare goes straight to checkout with the current item and
                // the screen's start and finish times.
                if (selectedFare.garage?.confirmationInfo != null) {
                    fare.value = selectedFare
                    // This reads back through fare.value, which holds the selectedFare stored on
                    // the line above.
                    activity.confirmationInfo.value = fare.value?.garage?.confirmationInfo
                    activity.inputMode.value = DialogType.INFORMATION

                    // The information dialog is shown in the screen's bottom sheet.
                    activity.scope.launch { activity.modalBottomSheetState.show() }
                } else {
                    activity.openCheckout(
                        selectedFare,
                        availability.value?.item,
                        activity.initialDateTime,
                        activity.finishDateTime
                    )
                }

                // tracking confirm_reservation
                val currentDate = SimpleDateFormat("dd-MM-yyyy-HH-mm", Locale.getDefault()).format(
                    Date()
                )
                // This runs on both paths, so the event is logged before any confirmation in the
                // dialog. A null item or garage leaves that key with a null string. event_date is
                // the logging time, not the booked period.
                val bundle = Bundle()
                bundle.putString("place_category", availability.value?.item?.type)
                bundle.putString("prebooking_event_name", availability.value?.item?.title)
                bundle.putString("garage_name", selectedFare.garage?.name)
                bundle.putString("event_date", currentDate)
                bundle.putString(
                    "event_parameter_1",
                    CurrencyFormatter.format(selectedFare.total, false)
                )
                AnalyticsTracker.getInstance(activity).logEvent(bundle, "confirm_reservation")

            }

            3 -> {
                val fare = p1 as BookingFare
                val intent = Intent(activity, BookingAvailabilityDetailActivity::class.java)
                intent.putExtra("FARE_EXTRA", fare)
                intent.putExtra("FEATURE", activity.availability.value?.item)
                intent.putExtra("DISCOUNT_EXTRA", fare.appliedDiscount)
                intent.putExtra("INITIAL_DATE_TIME", activity.initialDateTime)
                intent.putExtra("FINISH_DATE_TIME", activity.finishDateTime)
                intent.putExtra("REQUEST_CODE", 901)
                activity.startActivity(intent)
                // The activity is notified right after the detail intent is dispatched.
                activity.onDetailOpened()
            }

            else -> {
                // Any other branch behaves like branch 1 and expects a String.
                val path = p1 as String; activity.extraState.value = path
            }
        }
        // Every branch returns Unit, so callers of this function type get no useful result.
        return Unit
    }
}
