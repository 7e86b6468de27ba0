package app.fuel.ui

import android.content.Intent
import android.view.View
import app.analytics.AnalyticsTracker
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlDashboardActivity
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlSubTypeActivity

/**
 * One listener instance per clickable view on the fuel dashboard; the action code fixed at
 * construction picks what a click does.
 */
class FuelDashboardClickListener(
    val activity: FuelControlDashboardActivity,
    val action: Int
) : View.OnClickListener {

    // action: 0 help center, 1 fuel sub type, 2 fuel type sheet, anything else the vehicle selector
    override fun onClick(view: View) {
        when (action) {
            1 -> {
                val intent = Intent(activity, FuelControlSubTypeActivity::class.java)
                // The sub type screen gets the current vehicle, which may be null here because
                // this branch does not check it.
                intent.putExtra("VEHICLE_EXTRA", activity.currentVehicle)
                activity.startActivity(intent)
                activity.animateSlideFromRight()
            }
            2 -> activity.fuelTypeBottomSheet.show()
            0 -> activity.openHelpCenter("FUEL", "FUEL_CONTROL")
            else -> {
                // The vehicle selector opens only once a vehicle is loaded, and only then is the
                // car-selector click tracked; with no vehicle vehicle registration opens, as on create.
                if (activity.currentVehicle != null) {
                    activity.selectVehicleBottomSheet.show()
                    AnalyticsTracker.getInstance(activity).trackEvent(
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
        }
    }
}
