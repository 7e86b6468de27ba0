/*
 * One listener class serves three views of the fuel control summary, and action chooses which.
 * Confirm builds a FuelControlBody from the vehicle, the fuel type in the extras, the gas station
 * and the answers, shows the loading view and posts the request on the default EventBus.
 */
package app.fuel.ui

import android.view.View
import app.cache.VehicleRepository
import app.events.FuelControlRequest
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlResumeActivity
import br.com.dormerix.zonaazul.model.FuelAnswer
import br.com.dormerix.zonaazul.model.FuelControlBody
import br.com.dormerix.zonaazul.model.FuelType
import org.greenrobot.eventbus.EventBus

/**
 * Clicks of the fuel control summary: 0 the help button, 1 confirm (sends the fueling built from the
 * bundle's fuel type, answers and gas station), 2 the footer, which only keeps taps from reaching
 * the list under it.
 */
class FuelControlResumeClickListener(val activity: FuelControlResumeActivity, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> activity.openHelpCenter("FUEL", null)
            1 -> {
                val fuelType = activity.extras?.getParcelable<FuelType>("fuelType")
                // The plate comes from the current vehicle, or else from the repository's selected
                // vehicle. Any field may be null, for example the station id when no station is
                // chosen. Answers that are not a FuelAnswer are dropped.
                val body = FuelControlBody(
                    (activity.currentVehicle ?: VehicleRepository.getSelectedVehicle(activity))?.registrationPlate, fuelType?.type, fuelType?.subtype,
                    activity.gasStationBrand?.brand, activity.gasStation?.id?.toString(),
                    activity.answers?.filterIsInstance<FuelAnswer>()
                )
                // The loading view is shown before the post, so it is already visible when the
                // reply is handled.
                activity.binding.loadingView.show()
                // The reply is matched against this request in the activity's event handlers.
                activity.dashboardRequest = FuelControlRequest(body)
                EventBus.getDefault().post(activity.dashboardRequest)
            }
            else -> {}
        }
    }
}
