/*
 * Handles taps on the maintenance dashboard, choosing what to do from the action fixed for each
 * instance. Action 0 opens the help center, 1 shows the vehicle selector or vehicle registration,
 * 2 requests maintenance items through EventBus, and any other value opens the FAQ screen. Every
 * path delegates to members of the activity.
 */
package app.listeners2

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import app.events.FetchMaintenanceItemsEvent
import br.com.dormerix.zonaazul.activity.MaintenanceDashboardActivity
import br.com.dormerix.zonaazul.activity.maintenance.MaintenanceFaqActivity
import org.greenrobot.eventbus.EventBus

class MaintenanceDashboardClickListener(
    val activity: MaintenanceDashboardActivity,
    val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(action) {
            0 -> {
                // help
                activity.openHelpCenter("MAINTENANCE", null)
            }
            1 -> {
                // select vehicle
                if(activity.currentVehicle != null) {
                    // The vehicle selector opens only when a current vehicle exists, and only then
                    // is the car-selector click tracked. Without a vehicle, registration opens.
                    activity.selectVehicleBottomSheet.show()
                    AnalyticsTracker.getInstance(activity).trackEvent(activity.logTag, "", "click", "car-selector", null, false)
                } else {
                    activity.openVehicleRegister()
                }
            }
            2 -> {
                // schedule next maintenance
                activity.binding.loadingView.show()

                // The loading view is shown before the request is posted, and this listener never
                // hides it. The event is stored on the activity and also posted on the default
                // EventBus, so the activity keeps a reference to the same instance that
                // subscribers receive.
                activity.fetchMaintenanceItemsEvent = FetchMaintenanceItemsEvent()
                EventBus.getDefault().post(activity.fetchMaintenanceItemsEvent)

                AnalyticsTracker.getInstance(activity).logSimpleEvent("schedule_next_maintenance")
            }
            else -> {
                // faq
                activity.startActivity(Intent(activity, MaintenanceFaqActivity::class.java))
                activity.animateSlideFromRight()

                // The banner name is sent as event_parameter_1 of the click_banner_hero event.
                val bundle = Bundle()
                bundle.putString("event_parameter_1", "Servi\u00e7os Auto")
                AnalyticsTracker.getInstance(activity).logEvent(bundle, "click_banner_hero")
            }
        }
    }
}
