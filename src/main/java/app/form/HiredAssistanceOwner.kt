/*
 * Holds the hired-assistance screen's state and its event stream. loadHiredAssistance passes this
 * owner and the plate to TypeformLambda kind 6, so both flows are shared with that block, which
 * writes them.
 */
package app.form

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.cache.InitialState
import app.typeform.TypeformLambda
import insurer.AssistanceRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * View model of the hired-assistance screen: loads the assistance hired for a plate into [state]
 * and reports the outcome on [events] (HiredAssistanceLoaded or InsurerFormError).
 */
class HiredAssistanceOwner(
    val service: AssistanceRepository?,
    handle: SavedStateHandle,
) : ViewModel() {

    /**
     * Starts with no assistance and InitialState, so the screen can tell "not loaded yet" apart
     * from a finished load.
     */
    val state = MutableStateFlow(HiredAssistanceState(null, InitialState))

    val events = MutableSharedFlow<UiEvent>()

    /**
     * Loads the assistance hired for the plate; the body is TypeformLambda kind 6 (with no
     * repository the state stays at LoadingState).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadHiredAssistance(registrationPlate: String?) {
        (TypeformLambda(this, registrationPlate, null, 6) as suspend (Any?) -> Any?).invoke(null)
    }
}
