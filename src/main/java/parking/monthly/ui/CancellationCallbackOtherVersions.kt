/*
 * Holds an untyped callback and an index. For index 3, invoke casts the callback to
 * VehicleSelector and selects the given Vehicle with false; any other index does nothing.
 */
package parking.monthly.ui

import app.checkout.model.VehicleSelector
import br.com.dormerix.zonaazul.model.Vehicle

// Kept out of the build: kind 3 of CancellationCallback, from another version of the vehicle choice
// (an app.checkout.model.VehicleSelector that exists nowhere in the tree); nothing creates that kind.
class CancellationCallbackOtherVersions(private val callback: Any, private val index: Int) {
    fun invoke(selected: Any?) {
        when (index) {
            3 -> (callback as VehicleSelector).selectVehicle(selected as Vehicle, false)
        }
    }
}
