/*
 * Holds two state flows for choosing vehicles: the stored vehicles, read once from
 * VehicleRepository when the view model is created, and the picked list. Picks are compared by id,
 * so a different Vehicle instance with the same id counts as the same vehicle. setSelectedVehicles
 * replaces the picked list without checking any limit.
 */
package eb

import androidx.lifecycle.ViewModel
import app.cache.VehicleRepository
import br.com.dormerix.zonaazul.model.Vehicle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The vehicle choice of the monthly plan (ParkingMonthlySelectCarActivity): the user's stored
 * vehicles ([state]) and the ones picked for the plan ([selectedVehicles]), at most the plan's limit.
 */
class SelectCarViewModel : ViewModel() {

    @Suppress("UNCHECKED_CAST")
    private val vehicles = MutableStateFlow((VehicleRepository.getAllVehicles(null) as List<Vehicle>?).orEmpty())
    val state: StateFlow<List<Vehicle>> = vehicles.asStateFlow()

    private val selected = MutableStateFlow<List<Vehicle>>(emptyList())
    val selectedVehicles: StateFlow<List<Vehicle>> = selected.asStateFlow()

    fun setSelectedVehicles(list: List<Vehicle>) {
        selected.value = list
    }

    /** Picks the vehicle, or drops it when it was picked; a new pick is refused once [max] are picked. */
    fun selectVehicle(vehicle: Vehicle, max: Int?) {
        val current = selected.value
        // Removal is checked before the limit, so with max 2 and two picked a third vehicle leaves
        // the list unchanged, while tapping a picked one still removes it.
        selected.value = when {
            current.any { it.id == vehicle.id } -> current.filter { it.id != vehicle.id }
            max != null && current.size >= max -> current
            else -> current + vehicle
        }
    }
}
