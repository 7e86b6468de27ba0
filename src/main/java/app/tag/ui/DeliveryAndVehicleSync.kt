/*
 * Copies a default from the session state into the tag order view model: the first previously
 * delivered address or the first vehicle, picked by mode.
 */
package app.tag.ui

import androidx.compose.runtime.State

import app.checkout.model.SessionState
import app.checkout.model.TagOrderViewModel

import br.com.dormerix.zonaazul.model.LastAddressesDelivered
import br.com.dormerix.zonaazul.model.Vehicle

class DeliveryAndVehicleSync(
    private val mode: Int,
    private val state: State<SessionState>,
    private val viewModel: TagOrderViewModel,
) {

    // Mode 0 applies the last delivered address; any other mode selects a vehicle.
    suspend fun sync() {
        when (mode) {
            0 -> {
                // Null if the list is null, empty or starts with another type; that null is still
                // passed on.
                val lastAddress = state.value.lastAddresses
                    ?.let { it.firstOrNull() as? LastAddressesDelivered }
                    ?.address

                viewModel.updateAddress(lastAddress, false)
            }
            else -> {
                // Here a null vehicle skips the call.
                val vehicle = state.value.vehicles?.let { it.firstOrNull() as? Vehicle }

                if (vehicle != null) {
                    viewModel.toggleVehicle(vehicle, true)
                }
            }
        }
    }
}
