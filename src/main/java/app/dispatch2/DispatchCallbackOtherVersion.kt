// R8-extracted callbacks that R8 merged into app.dispatch2.DispatchCallback and that nothing creates: the car-selection
// result of another version of ParkingMonthlySelectCarActivity, and the fuel-control chart's label formatter (a chart
// library's LabelFormatter for FuelControlChartActivity). Moved here unchanged; the file stays out of the build.
package app.dispatch2

import app.analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import br.com.dormerix.zonaazul.activity.dialog.CancelDialog
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlChartActivity
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlDashboardActivity
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlDetailActivity
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlResumeActivity
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlSubTypeActivity
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessDashboardActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlySelectCarActivity
import br.com.dormerix.zonaazul.model.FuelType
import br.com.dormerix.zonaazul.model.Fueling
import br.com.dormerix.zonaazul.model.Vehicle
import app.cache.VehicleRepository
import chart.LabelFormatter
import app.ui.components.LongPressListener
import app.listeners.ItemClickListener
import result.ActivityResultData

/**
 * Shared callback whose behaviour depends on [type]; [target] is the object it acts on. The library callbacks
 * R8 merged in are kept in DispatchCallbackLibraryCode.
 */
class DispatchCallbackOtherVersion(val target: Any?, val type: Int) : ActivityResultCallback<Any?>, ItemClickListener, LabelFormatter,
    LongPressListener {

    /**
     * Every type value lands in the else branch, so target must be a
     * ParkingMonthlySelectCarActivity and result an ActivityResultData; any other pairing throws
     * ClassCastException before anything is read.
     */
    override fun onActivityResult(result: Any?) {
        when (type) {
            // A vehicle was added from the car selection screen
            // 12 and any other value
            else -> {
                val activity = target as ParkingMonthlySelectCarActivity
                val activityResult = result as ActivityResultData
                val data = activityResult.data
                // requestData is null when the result carries no Intent, and -1 when the Intent
                // lacks the extra, so both cases fail the check for 205 below and nothing is
                // added.
                val requestData: Int? = data?.getIntExtra("REQUEST_CODE", -1)
                // Only an OK result carrying request code 205 adds the vehicle; any other result
                // is ignored.
                if (activityResult.resultCode == -1 && requestData == 205) {
                    // A missing extra gives a null vehicle, which is still passed to addVehicle
                    // and logged below with a null plate.
                    val vehicle: Vehicle? = data?.getParcelableExtra<Vehicle>("VEHICLE_EXTRA")
                    activity.selectCarViewModel.addVehicle(vehicle, activity.selection)
                    // The "add_vehicle" event is logged only after addVehicle returns, with the
                    // plate as its single parameter under event_parameter_1.
                    AnalyticsTracker.from(activity).logEventWithParams(Bundle().apply { putString("event_parameter_1", vehicle?.registrationPlate) }, "add_vehicle")
                    // The list is reloaded from the repository after the add, so the screen shows
                    // stored vehicles.
                    activity.vehicles.value = VehicleRepository.getAllVehicles(null)
                }
            }
        }
    }

    /**
     * toInt truncates toward zero, so 2.9 picks index 2; a negative value such as -1.0 leaves a
     * negative remainder (-1 % 7 is -1) and the index lookup throws.
     */
    override fun formatLabel(value: Float): String {
        val labels = (target as FuelControlChartActivity).labels
        // The modulo wraps indices past the end, e.g. with 7 labels the value 9.0 gives label 2.
        // An empty label list throws.
        return labels[value.toInt() % labels.size]
    }

}
