/*
 * Runs one dashboard action chosen by kind. 0 reloads the vehicles in the bottom sheet, 1 opens
 * the reservations screen, 2 opens local search, 3 goes back, and any other value opens the help
 * center.
 */
package booking.ui

import android.content.Intent

import br.com.dormerix.zonaazul.activity.booking.BookingDashboardActivity
import br.com.dormerix.zonaazul.activity.booking.BookingSearchLocalActivity
import br.com.dormerix.zonaazul.activity.booking.BookingUserActivity

import app.analytics.AnalyticsTracker

class DashboardAction(val activity: BookingDashboardActivity, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        val b = activity

        when(kind) {
            0 -> {
                b.vehicleBottomSheetLegacy.loadVehicles()
            }
            1 -> {
                b.startActivity(Intent(b, BookingUserActivity::class.java))
                b.animateSlideFromRight()
                AnalyticsTracker.getInstance(b).logSimpleEvent("my_reservations")
            }
            2 -> {
                // The typed null selects the String overload of putExtra, so QUERY is stored as a
                // null string extra.
                val s = null as String?
                AnalyticsTracker.getInstance(b).logSimpleEvent("search_event")
                val intent = Intent(b, BookingSearchLocalActivity::class.java)
                intent.putExtra("NAVIGATION", true)
                intent.putExtra("QUERY", s)
                b.startActivity(intent)
                b.animateSlideFromTop()
            }
            3 -> {
                b.onBackPressed()
            }
            else -> {
                b.openHelpCenter("PREBOOKING", "PREBOOKING")
            }
        }
    }
}
