/*
 * One click listener serves three controls on the scan-ticket screen, chosen by the variant fixed
 * at construction. Variant 0 opens the parking help center and logs an FAQ event, 1 handles the
 * vehicle selector, and any other value shows the camera-unavailable message.
 */
package app.listeners2

import android.view.View
import app.analytics.AnalyticsTracker
import br.com.dormerix.zonaazul.activity.EstaparPayScanTicketActivity

class EstaparPayScanClickListener(val activity: EstaparPayScanTicketActivity, val variant: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (variant) {
            0 -> {
                activity.openHelpCenter("PARKING", "PARKING")
                val tracker = AnalyticsTracker.getInstance(activity)
                tracker.logSimpleEvent("faq_interaction")
            }
            1 -> {
                // The selector sheet needs an existing vehicle. Without one, the user is sent to
                // register a vehicle instead, and no click event is tracked.
                if (activity.currentVehicle != null) {
                    activity.selectVehicleBottomSheet.show()
                    val tracker = AnalyticsTracker.getInstance(activity)
                    tracker.trackEvent(
                        activity.logTag,
                        "",
                        "click",
                        "car-selector",
                        null,
                        false
                    )
                } else {
                    activity.openVehicleRegister()
                }
            }
            else -> {
                activity.showCameraUnavailable()
            }
        }
    }
}
