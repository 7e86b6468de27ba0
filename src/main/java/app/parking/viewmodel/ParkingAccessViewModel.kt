/*
 * Keeps parking-access state: writable flows for balances and the pending order, plus Compose
 * state for the chosen balance's quantity and vehicle type, which selectBalance sets together.
 */
package app.parking.viewmodel

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessBalance
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessOrder
import kotlinx.coroutines.flow.MutableStateFlow

class ParkingAccessViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    private val mutableBalances = MutableStateFlow<List<ParkingAccessBalance>?>(null)
    val balances = mutableBalances

    private val mutablePendingOrder = MutableStateFlow<ParkingAccessOrder?>(null)
    val pendingOrder = mutablePendingOrder

    /**
     * Holds 0 until selectBalance is called.
     */
    val balance = mutableIntStateOf(0)

    val vehicleType = mutableStateOf<String?>(null)

    fun selectBalance(balance: ParkingAccessBalance?) {
        // Passing null resets quantity to 0 and vehicle type to null, clearing the selection.
        this.balance.intValue = balance?.quantity ?: 0
        vehicleType.value = balance?.vehicleType
    }
}
