/*
 * Holds checkout screen state: writable flows for the pre-checkout request, resulting order and
 * balances, Compose state for quantity and vehicle type, and a LiveData tied to saved state.
 */
package app.parking.viewmodel

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessBalance
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessOrder
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessPreCheckout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CheckoutModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    private val mutableRequest = MutableStateFlow<ParkingAccessPreCheckout?>(null)
    val preCheckout = mutableRequest

    private val mutableResponse = MutableStateFlow<ParkingAccessOrder?>(null)
    val mutableOrder = mutableResponse
    /**
     * Same flow as mutableOrder, typed read-only, so writes through mutableOrder show up here.
     */
    val order: StateFlow<ParkingAccessOrder?> = mutableResponse

    private val mutableError = MutableStateFlow<List<ParkingAccessBalance>?>(null)
    val balances = mutableError

    /**
     * The quantity starts at 1.
     */
    val quantity = mutableIntStateOf(1)

    val vehicleType = mutableStateOf<String?>(null)

    /**
     * Bound to the saved-state entry under key "Request"; setting its value updates that entry.
     */
    val uiEvent = savedStateHandle.getLiveData<ParkingAccessBalance>("Request")
}
