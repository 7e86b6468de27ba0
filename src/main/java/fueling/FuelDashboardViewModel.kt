/*
 * Holds the fuel dashboard's screen state and its one-off effects. emitError loads the entries for
 * a plate and moves status from LoadingState to ContentState in readOnlyState. emitError and
 * update both send effects through a shared flow, which the screen drains with observeEffect. That
 * MutableSharedFlow has no replay or buffer, so an effect emitted while nothing collects is
 * dropped.
 */
package fueling

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiSuccess
import app.bridge.ServiceBridge
import app.cache.ContentState
import app.cache.LoadingState
import br.com.dormerix.zonaazul.model.SubmenuDashboard
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The fuel dashboard (FuelDashboardActivity): loads the entries for the selected plate (GET fuel/dashboard). */
class FuelDashboardViewModel(private val repository: ServiceBridge?) : ViewModel() {
    private val stateFlow = MutableStateFlow(FuelDashboardUiState())
    val readOnlyState = stateFlow.asStateFlow()
    private val effects = MutableSharedFlow<FuelingEffect>()

    /** Loads the dashboard of the plate; with no plate there is nothing to load and a vehicle is asked for. */
    fun emitError(registrationPlate: String?) {
        viewModelScope.launch {
            if (registrationPlate == null) {
                effects.emit(FuelingEffect.SelectVehicle)
                return@launch
            }
            stateFlow.update { it.copy(status = LoadingState) }
            // A null repository or any result that is not ApiSuccess leaves items null, yet status
            // still becomes ContentState on every path past the null-plate check.
            val result = repository?.loadByKey(registrationPlate)
            @Suppress("UNCHECKED_CAST")
            val items = (result as? ApiSuccess<*>)?.data as List<SubmenuDashboard>?
            stateFlow.update { it.copy(status = ContentState, items = items) }
        }
    }

    /** The header (null) asks for another vehicle; an entry is handed on to the screen. */
    fun update(item: SubmenuDashboard?) {
        viewModelScope.launch {
            effects.emit(if (item == null) FuelingEffect.SelectVehicle else FuelingEffect.OpenItem(item))
        }
    }

    /**
     * Collecting a shared flow never completes, so this suspends until the caller's coroutine is
     * cancelled.
     */
    suspend fun observeEffect(collector: suspend (FuelingEffect) -> Unit) {
        effects.collect { collector(it) }
    }
}
