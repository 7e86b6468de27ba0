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
import app.compose.ui.BookingSheetCoroutine
import oj.AssistanceRepository
import app.cache.LoadState

/**
 * Holds the insurer form state and validation progress; the vehicle must be assigned before any
 * use, as it is lateinit.
 */
class FormViewModel3(
    private val repository: AssistanceRepository,
    handle: SavedStateHandle
) : ViewModel() {

    val isLoading = MutableStateFlow<Boolean>(true)

    private val _state = MutableStateFlow(FormUiState())
    val state: StateFlow<FormUiState> = _state.asStateFlow()

    private val _events = MutableSharedFlow<UiEvent>()
    val events: SharedFlow<UiEvent> = _events.asSharedFlow()

    lateinit var vehicle: Vehicle


    /**
     * Has no effect while insurer is null, since the safe call leaves it null.
     */
    fun setVehicleModel(value: VehicleModelValue) {
        this._state.update {
            it.copy(
                insurer = it.insurer?.copy(model = value)
            )
        }
    }

    /**
     * Replaces only validationState; every other field of the current state is kept.
     */
    fun updateState(loadState: LoadState) {
        _state.update {
            it.copy(
                validationState = loadState
            )
        }
    }

    /**
     * The block is cast to a suspend lambda; mode 2 of BookingSheetCoroutine receives this model
     * and the accept flag.
     */
    @Suppress("UNCHECKED_CAST")
    fun launchValidation(accept: Boolean) {
        // Runs in viewModelScope, so the validation is cancelled when the model is cleared.
        viewModelScope.launch(block = BookingSheetCoroutine(2, this, null, accept) as suspend CoroutineScope.() -> Unit)
    }
}
