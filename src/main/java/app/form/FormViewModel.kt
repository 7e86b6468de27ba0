/*
 * Keeps the whole policy form in one state flow that every method writes through update, so the
 * other fields survive each change. load fills the insurer and form from the repository. The
 * selection methods copy each choice into the form and emit the next FormStep on navigation.
 * savePolicy stores the plate first and then runs QuoteFlowLambda kind 1.
 */
package app.form

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiFailure
import api.ApiSuccess
import app.cache.ContentState
import app.cache.InitialState
import app.cache.LoadingState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import insurer.AssistanceRepository
import insurersaved.SheetType
import br.com.dormerix.zonaazul.model.Insurer
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * View model of the insurance policy screens (ViewModelFactory ids 19, 21, 22): the insurer list and the policy
 * being saved (insurer, expiration month, bonus) in one [CheckoutState]; its loads run in QuoteFlowLambda.
 */
class FormViewModel(val repository: AssistanceRepository?, handle: SavedStateHandle) : ViewModel() {

    /**
     * Starts on the first step with no insurer, InitialState as the load status and a form whose
     * four fields are all null.
     */
    internal val mutableState = MutableStateFlow(
        CheckoutState(FormStep.Start, null, false, null, InitialState, FormState(null, null, null, null))
    )
    internal val uiState: StateFlow<CheckoutState> = mutableState.asStateFlow()

    /** One-off events: the policy step, errors (InsurerFormError). */
    val events = MutableSharedFlow<UiEvent>()
    /**
     * The read-only view that screens collect; only this class emits on events.
     */
    val uiEvents: SharedFlow<UiEvent> = events.asSharedFlow()

    /** The policy as the save call sends it: only the fields set so far. */
    fun buildParams(): HashMap<String, Any> {
        // Built from the current snapshot, and null fields are left out. Example: insurerId 5 with
        // everything else null gives {insurerId=5}.
        val form = mutableState.value.form
        val params = HashMap<String, Any>()
        form.insurerId?.let { params["insurerId"] = it }
        form.expirationMonth?.let { params["expirationMonth"] = it }
        form.registrationPlate?.let { params["registrationPlate"] = it }
        form.bonus?.let { params["bonus"] = it }
        return params
    }

    /**
     * Loads the policy saved for the plate into the state (insurer and form); a failure is sent as InsurerFormError.
     * The same body stands R8-merged in app.db.LoadLambda's last branch.
     */
    fun load(registrationPlate: String?, forceQuotation: Boolean) {
        viewModelScope.launch {
            // Loading is set before the call, so the screen shows progress while the request runs.
            mutableState.update { it.copy(state = LoadingState) }
            // A null plate is sent as an empty string. A null repository gives a null result,
            // which returns with the status still Loading.
            when (val result = repository?.loadInsurer(registrationPlate ?: "", forceQuotation)) {
                is ApiSuccess -> {
                    val insurer = result.data
                    mutableState.update {
                        // The form is rebuilt from the loaded insurer and the plate argument,
                        // replacing any earlier selections.
                        it.copy(insurer = insurer, state = ContentState,
                            form = FormState(insurer?.insurerId, insurer?.expirationMonth, registrationPlate, insurer?.bonus))
                    }
                    // The event is emitted after the state update, so collectors that react to it
                    // read the loaded insurer.
                    events.emit(InsuranceLoaded)
                    return@launch
                }
                is ApiFailure -> events.emit(InsurerFormError(result.error, result.error?.message ?: "Unknown error occurred"))
                null -> return@launch
            }
            mutableState.update { it.copy(state = ContentState) }
        }
    }

    /** Loads the insurers the policy can be saved with into the state's list. */
    suspend fun completeQuoteJourney() = QuoteFlowLambda(0, this).invoke(viewModelScope)

    /** The form step to show next (the policy form's nav controller follows it). */
    val navigation = MutableSharedFlow<FormStep>()

    /** The bottom sheet the policy form asks for. */
    val bottomSheet = MutableSharedFlow<SheetType>()

    fun loadInsurers() {
        // Runs in viewModelScope, so the insurer load is cancelled when the view model is cleared.
        viewModelScope.launch { completeQuoteJourney() }
    }

    /** The insurer, then the expiration month, are stored in the form and the next step is shown. */
    fun onInsurerSelected(insurer: Insurer) {
        // The insurer and its id are stored in one update, so the state never holds one without
        // the other.
        mutableState.update { it.copy(insurer = insurer, form = it.form.copy(insurerId = insurer.insurerId)) }
        // emit suspends while this method does not, so the navigation step is sent from a new
        // coroutine.
        viewModelScope.launch { navigation.emit(FormStep.DueDate) }
    }

    fun onDueMonthSelected(month: Int) {
        mutableState.update { it.copy(form = it.form.copy(expirationMonth = month)) }
        viewModelScope.launch { navigation.emit(FormStep.Bonus) }
    }

    fun onBonusSelected(bonus: Int?) {
        // Unlike the other selections, this one emits no navigation step.
        mutableState.update { it.copy(form = it.form.copy(bonus = bonus)) }
    }

    /** Saves the policy of the vehicle with [registrationPlate] as chosen (insurer, expiration month, bonus). */
    fun savePolicy(registrationPlate: String?) {
        // The plate goes into the form synchronously before the launch, so QuoteFlowLambda already
        // sees it in the state.
        mutableState.update { it.copy(form = it.form.copy(registrationPlate = registrationPlate)) }
        viewModelScope.launch { QuoteFlowLambda(1, this@FormViewModel).invoke(this) }
    }
}
