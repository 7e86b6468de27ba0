/*
 * Turns an integer action code into one BookingFeatureActivity operation when invoked as a
 * callback: going back, opening help, reloading vehicles, opening location search, or refreshing
 * bookings.
 */
package booking.ui

import android.content.Intent
import app.analytics.AnalyticsTracker
import br.com.dormerix.zonaazul.activity.booking.BookingFeatureActivity
import br.com.dormerix.zonaazul.activity.booking.BookingSearchLocalActivity

// Shared UI callback for BookingFeatureActivity; action selects the handler to run
class BookingFeatureAction constructor(
    val activity: BookingFeatureActivity,
    val action: Int
) : Function0<Unit> {

    override fun invoke() {
        when (action) {
            0 -> activity.onBackPressed()
            1 -> activity.openHelpCenter("PREBOOKING", null)
            2 -> activity.vehicleBottomSheetLegacy.loadVehicles()
            3 -> {
                // AIRPORT screens log search_event and every other type logs filter_event, before
                // the search screen opens with that type.
                val key = if (activity.type == "AIRPORT") "search_event" else "filter_event"
                AnalyticsTracker.getInstance(activity).logSimpleEvent(key)
                val intent = Intent(activity, BookingSearchLocalActivity::class.java)
                intent.apply {
                    putExtra("TYPE", activity.type)
                    activity.resultLauncher.launch(this)
                    activity.animateSlideFromTop()
                    return
                }
            }
            else -> {
                // Any code above 3 clears the chosen date and location, then requests bookings
                // again with false.
                activity.selectedDateState.value = null
                activity.localId = null
                activity.requestBookings(false)
            }
        }
    }
}
