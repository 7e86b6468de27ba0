/*
 * Keeps the activation screens' state in one StateFlow of ViewState. One-off outputs go out on
 * three shared flows: api events, bottom-sheet steps and delete-sheet actions. Every load follows
 * the same path: set LoadingState and call the repository. On success the body is copied into the
 * state with ContentState; on failure an ActivationError is emitted and the state returns to
 * ContentState. The detail and end calls go through LoadActivationLambda, and the edit-vehicles
 * save through SubmitContractLambda; both update this state. A new contract goes from vehicles to
 * payment method to addActivation, then to the confirmation step.
 */
package activation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiFailure
import api.ApiSuccess
import app.cache.ContentState
import app.cache.InitialState
import app.cache.LoadingState
import app.ui.flow.DeleteConfirmationAction
import app.ui.flow.PaymentFlowStep
import br.com.dormerix.zonaazul.model.SelectVehicle
import br.com.dormerix.zonaazul.model.VehicleSelector
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.ContractRequest
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaDashboard
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaPlanDetail
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaSheet
import errors.ApiError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * View model of the automatic-activation screens (dashboard, plan status, vehicles), built by
 * ViewModelFactory ids 5 to 7. The handle carries the screen's intent extras ("isEdit",
 * "autoActivationId").
 */
class CydeZaStatusViewModel(
    val dismissListener: ActivationDismissListener?,
    private val handle: SavedStateHandle,
) : ViewModel() {

    /** Mutable so the load and submit lambdas can update it in their compareAndSet loops. */
    val state = MutableStateFlow(
        ViewState(
            state = InitialState,
            form = FormState(),
            dashboard = null,
            vehicles = null,
            detail = null,
            confirmSheet = null,
            selectedVehicles = emptyList()
        )
    )
    /**
     * Read-only view of state. uiState below is the same flow under a second name.
     */
    val viewState: StateFlow<ViewState> = state.asStateFlow()
    val uiState: StateFlow<ViewState> = viewState

    /** One-off results of the api calls (errors, loaded sheets); with no replay, unseen ones are lost. */
    val events = MutableSharedFlow<ActivationEvent>()

    /** The bottom-sheet step the vehicles screen opens next. */
    private val steps = MutableSharedFlow<PaymentFlowStep>()
    /**
     * Only this view model emits steps. Like events, this flow has no replay, so a step emitted
     * while nothing collects is dropped.
     */
    val event = steps.asSharedFlow()

    /**
     * Carries the action a delete confirmation sheet should run; a null action is passed through
     * as it is.
     */
    private val deleteSheet = MutableSharedFlow<DeleteConfirmationAction?>()

    fun observeDeleteSheet(): Flow<DeleteConfirmationAction?> = deleteSheet.asSharedFlow()

    /**
     * Emitting inside viewModelScope keeps this method non-suspending, even though emit waits for
     * collectors.
     */
    fun openDeleteBottomSheet(action: DeleteConfirmationAction?) {
        viewModelScope.launch { deleteSheet.emit(action) }
    }

    /** Reloads the dashboard: the landing for a new contract or the current auto-activation. */
    fun refresh() {
        viewModelScope.launch {
            // Loading is set before the call so the screen shows progress for the whole request.
            state.update { it.copy(state = LoadingState) }
            // With no repository the result is null and neither branch runs.
            when (val result = dismissListener?.loadDashboard()) {
                is ApiSuccess<*> -> state.update {
                    // The body is cast back from the star-projected success. A null body stores a
                    // null dashboard.
                    it.copy(state = ContentState, dashboard = result.data as CydeZaDashboard?)
                }
                is ApiFailure -> emitFailure(result.error)
                else -> Unit
            }
        }
    }

    fun getAutoActivationDetail(activationId: Long) {
        // Kind 1 picks the plan-detail load.
        viewModelScope.launch { LoadActivationLambda(1, this@CydeZaStatusViewModel, activationId).invoke() }
    }

    /** Ends the plan shown in the detail; the reply is the confirmation sheet. */
    fun runDisableOrEnableAction(detail: CydeZaPlanDetail?) {
        // Without a detail or its id there is nothing to end, so no call is made.
        val activationId = detail?.autoActivationId ?: return
        // Kind 0 picks the delete call, whose reply is the confirmation sheet.
        viewModelScope.launch { LoadActivationLambda(0, this@CydeZaStatusViewModel, activationId).invoke() }
    }

    /** Loads the vehicles that can join the contract. */
    suspend fun load() {
        // Unlike refresh, this suspends in the caller's coroutine, so the caller chooses the
        // scope.
        state.update { it.copy(state = LoadingState) }
        when (val result = dismissListener?.loadVehicles()) {
            is ApiSuccess<*> -> state.update {
                it.copy(state = ContentState, vehicles = result.data as SelectVehicle?)
            }
            is ApiFailure -> emitFailure(result.error)
            else -> Unit
        }
    }

    /** Creates the contract with the chosen payment method and vehicles. */
    suspend fun addActivation(body: ContractRequest) {
        state.update { it.copy(state = LoadingState) }
        // Same path as load. On success the confirmation step also follows.
        when (val result = dismissListener?.createContract(body)) {
            is ApiSuccess<*> -> {
                // The sheet is stored before the step is emitted, so the confirmation sheet finds
                // it in the state when it opens.
                state.update { it.copy(state = ContentState, confirmSheet = result.data as CydeZaSheet?) }
                steps.emit(PaymentFlowStep.CONFIRMATION)
            }
            is ApiFailure -> emitFailure(result.error)
            else -> Unit
        }
    }

    /** Handles the vehicles screen's actions: "select_vehicle" and "vehicles_continue". */
    fun onEvent(event: String, selector: VehicleSelector? = null) {
        // Event names other than the two below do nothing.
        when (event) {
            "select_vehicle" -> {
                // A selection with no selector is ignored.
                if (selector == null) return
                // A vehicle that cannot be chosen keeps its flag, and the screen gets the
                // CAN_SELECT step instead.
                if (!selector.canSelect) {
                    viewModelScope.launch { steps.emit(PaymentFlowStep.CAN_SELECT) }
                    return
                }
                // update retries the lambda if the state changed concurrently, so the toggle is
                // always computed from the latest list.
                state.update { current ->
                    val list = current.vehicles?.vehicles?.map {
                        // Only the tapped id flips: selected false becomes true, and a second tap
                        // turns it back. The other rows keep their flag.
                        if (it.id == selector.id) it.copy(selected = !it.selected) else it
                    }?.toMutableList()
                    // With no vehicles loaded, the copy keeps vehicles null.
                    current.copy(vehicles = current.vehicles?.copy(vehicles = list))
                }
            }
            "vehicles_continue" -> viewModelScope.launch {
                // -1 marks a missing id. The saved-state extra must be a Long to be read.
                val activationId = handle.get<Long>("autoActivationId") ?: -1L
                // Only an edit with a known id saves the vehicles right away. Otherwise a new
                // contract is being built.
                if (handle.get<Boolean>("isEdit") == true && activationId != -1L) {
                    // Ids of the selected rows, skipping rows whose id is null.
                    val ids = state.value.vehicles?.vehicles?.filter { it.selected }?.mapNotNull { it.id }
                    // Kind 1 picks the vehicles update. Invoke runs in this coroutine, so the
                    // state read on the next line already reflects its result.
                    SubmitContractLambda(1, this@CydeZaStatusViewModel, activationId, ContractRequest(vehicleIds = ids?.toMutableList())).invoke()
                    // The confirmation step is only emitted when a sheet is in the state.
                    if (state.value.confirmSheet != null) steps.emit(PaymentFlowStep.CONFIRMATION)
                } else {
                    // A new contract asks for the payment method first; its result calls addActivation.
                    steps.emit(PaymentFlowStep.PAYMENT_METHOD)
                }
            }
        }
    }

    private suspend fun emitFailure(error: ApiError?) {
        // A null error, or one without a message, falls back to the fixed text, so the event
        // always has a message.
        events.emit(ActivationError(error, error?.message ?: "Unknown error occurred"))
        // Returning to ContentState takes the screen out of its loading view while keeping the
        // data it already had.
        state.update { it.copy(state = ContentState) }
    }
}
