/*
 * Keeps the insurer dashboard in one DashboardState flow. The vehicle property, the vehicle model
 * and the load status are each written with update on a copy of the current state, so the other
 * fields are kept. The vehicle getter reads the current state each time. launchValidation runs
 * app.compose.ui's launchValidation in viewModelScope.
 */
package app.form

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.form.VehicleModelValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.compose.ui.launchValidation as loadDashboard
import insurer.AssistanceRepository
import app.cache.LoadState

/**
 * Holds the insurer form state and validation progress; the vehicle must be assigned before any
 * use, as it is lateinit.
 */
class InsurerDashboardViewModel(
    val repository: AssistanceRepository?,
    handle: SavedStateHandle
) : ViewModel() {

    val isLoading = MutableStateFlow<Boolean>(true)

    val mutableState = MutableStateFlow(DashboardState())
    /**
     * uiState is the same mutable object as mutableState, not a read-only view; only state is
     * read-only.
     */
    val uiState = mutableState
    val state: StateFlow<DashboardState> = mutableState.asStateFlow()

    val events = MutableSharedFlow<UiEvent>()

    /** The vehicle the activity put in the state; the dashboard is loaded for its plate. */
    var vehicle: Vehicle?
        get() = mutableState.value.vehicle
        set(value) = mutableState.update { it.copy(vehicle = value) }


    /**
     * Has no effect while the dashboard is null, since the safe call leaves it null.
     */
    fun setVehicleModel(value: VehicleModelValue?) {
        mutableState.update {
            // copy keeps every other state field and every other dashboard field; only the
            // dashboard's vehicle changes.
            it.copy(
                dashboard = it.dashboard?.copy(vehicle = value)
            )
        }
    }

    /**
     * Replaces only validationState; every other field of the current state is kept.
     */
    fun updateState(loadState: LoadState) {
        mutableState.update {
            it.copy(
                state = loadState
            )
        }
    }

    /** Loads the dashboard (app.compose.ui's launchValidation) for the accept flag. */
    fun launchValidation(accept: Boolean) {
        // Runs in viewModelScope, so the validation is cancelled when the model is cleared.
        viewModelScope.launch { loadDashboard(accept) }
    }
}
