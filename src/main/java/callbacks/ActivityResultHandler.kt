/*
 * On an OK result, the activity's vehicle list is replaced with every vehicle the repository
 * holds; any other result leaves the list as it was.
 */
package callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.cache.VehicleRepository
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlySelectCarActivity
import br.com.dormerix.zonaazul.model.Vehicle

/**
 * Activity-result callback picked by kind. Kind 12: ParkingMonthlySelectCarActivity's vehicle registration
 * (RegisterVehicleActivity, request code 205) came back OK, so the list is read again from the repository and
 * shows the new vehicle.
 */
class ActivityResultHandler(@JvmField val target: Any, @JvmField val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // target must be that activity; any other type throws ClassCastException.
        val activity = target as ParkingMonthlySelectCarActivity
        if (result.resultCode == Activity.RESULT_OK) {
            // getAllVehicles(null) is cast to fit the list's type.
            @Suppress("UNCHECKED_CAST")
            activity.vehicles.value = VehicleRepository.getAllVehicles(null) as List<Vehicle>?
        }
    }
}
