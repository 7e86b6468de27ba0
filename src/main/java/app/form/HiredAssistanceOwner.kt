package app.form

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import api.ApiFailure
import api.ApiSuccess
import app.cache.ContentState
import app.cache.InitialState
import app.cache.LoadingState
import insurer.AssistanceRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * View model of the hired-assistance screen: loads the assistance hired for a plate into [state]
 * and reports the outcome on [events] (HiredAssistanceLoaded or ErrorState3).
 */
class HiredAssistanceOwner(
    val service: AssistanceRepository?,
    handle: SavedStateHandle,
) : ViewModel() {

    val state = MutableStateFlow(HiredAssistanceState(null, InitialState))

    val events = MutableSharedFlow<UiEvent>()

    /** With no repository the state stays at LoadingState. */
    suspend fun loadHiredAssistance(registrationPlate: String?) {
        state.update { HiredAssistanceState(it.data, LoadingState) }
        when (val result = service?.getHiredAssistance(registrationPlate)) {
            is ApiSuccess -> {
                state.update { HiredAssistanceState(result.data, ContentState) }
                events.emit(HiredAssistanceLoaded)
                return
            }
            is ApiFailure -> {
                val error = result.error
                events.emit(ErrorState3(error, error?.message ?: "Unknown error occurred"))
            }
            null -> return
        }
        state.update { HiredAssistanceState(it.data, ContentState) }
    }
}
