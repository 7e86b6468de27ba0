package app.parking.viewmodel

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessBalance
import kotlinx.coroutines.flow.MutableStateFlow

class ParkingAccessViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    private val mutableQuantity = MutableStateFlow<Any?>(null)
    val quantityFlow = mutableQuantity

    private val mutableVehicleType = MutableStateFlow<Any?>(null)
    val vehicleTypeFlow = mutableVehicleType

    /**
     * Holds 0 until updateBalance is called.
     */
    val quantityState = mutableIntStateOf(0)

    val vehicleTypeState = mutableStateOf<String?>(null)

    fun updateBalance(balance: ParkingAccessBalance?) {
        // A null balance resets the quantity to 0 and clears the vehicle type.
        quantityState.intValue = balance?.quantity ?: 0
        vehicleTypeState.value = balance?.vehicleType
    }
}
