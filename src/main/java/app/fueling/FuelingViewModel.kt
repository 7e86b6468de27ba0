/*
 * Drives the fueling screens through one StateFlow of ViewState plus two one-off streams, events
 * for navigation and errors and effects for the help sheet. Each load first sets LoadingState,
 * calls the repository, and on success stores the returned home, session, order or receipt and
 * usually switches to ContentState; an ApiFailure becomes an Error event and restores
 * ContentState. A session's status then picks the next step: ended statuses emit an event, while
 * in-progress ones schedule a load of the order or the receipt 2500 ms later on the main looper.
 * An order's status likewise either emits ExitRequest or schedules a receipt load, and a loaded
 * receipt opens the final screen.
 */
package app.fueling

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import errors.ApiError
import api.ApiFailure
import api.ApiSuccess
import app.bridge.ServiceBridge
import app.cache.LoadState
import br.com.dormerix.zonaazul.model.FuelSession
import br.com.dormerix.zonaazul.model.FuelingHome
import app.factory.AvailabilityState
import br.com.dormerix.zonaazul.model.FuelCodeRequest
import br.com.dormerix.zonaazul.model.FuelOrderRequest
import br.com.dormerix.zonaazul.model.Order
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.cache.ContentState
import app.cache.InitialState
import app.cache.LoadingState

class FuelingViewModel(
    private val repository: ServiceBridge?,
    handle: SavedStateHandle,
) : ViewModel() {

    /**
     * Starts on the Code tab in InitialState with every payload null; all writes go through
     * updateState, so each change is a copy of the latest value.
     */
    val stateFlow = MutableStateFlow(
        ViewState(
            currentScreen = FuelingTab.Code,
            state = InitialState,
            dashboard = null,
            home = null,
            session = null,
            code = null,
            order = null,
            receipt = null
        )
    )
    val readOnlyState = stateFlow.asStateFlow()

    /**
     * Created with no replay and no extra buffer, so emit suspends until every current collector
     * takes the event, and an event emitted while nothing collects is dropped.
     */
    val events = MutableSharedFlow<FuelViewState>()
    val eventFlow = events.asSharedFlow()

    /**
     * On success the state stays LoadingState and only FinishRequest is emitted; a failure reports
     * the error and returns to ContentState.
     */
    internal suspend fun runFirstFlow(fuelingId: Long?) {
        updateState { it.copy(state = LoadingState) }
        when (val result = repository?.loadFirst(fuelingId)) {
            is ApiSuccess<*> -> events.emit(FinishRequest)
            is ApiFailure -> {
                emitFailure(result.error)
                updateState { it.copy(state = ContentState) }
            }
            null -> Unit
        }
    }

    /**
     * The stored order is passed to handleOrder, which decides whether loading continues, the
     * screen exits, or a receipt load is scheduled.
     */
    internal suspend fun runSecondFlow(fuelingId: Long?) {
        updateState { it.copy(state = LoadingState) }
        when (val result = repository?.loadSecond(fuelingId)) {
            is ApiSuccess<*> -> {
                val order = result.data as Order
                updateState { it.copy(order = order) }
                handleOrder(order)
            }
            is ApiFailure -> {
                emitFailure(result.error)
                updateState { it.copy(state = ContentState) }
            }
            null -> Unit
        }
    }

    /**
     * The state and the receipt are written in one update before OpenFinalScreen goes out, so a
     * collector reacting to that event already sees the receipt.
     */
    internal suspend fun runThirdFlow(fuelingId: Long?) {
        updateState { it.copy(state = LoadingState) }
        when (val result = repository?.loadThird(fuelingId)) {
            is ApiSuccess<*> -> {
                updateState {
                    it.copy(
                        state = ContentState,
                        receipt = result.data as br.com.dormerix.zonaazul.model.FuelingReceipt,
                    )
                }

                events.emit(OpenFinalScreen)
            }
            is ApiFailure -> {
                emitFailure(result.error)
                updateState { it.copy(state = ContentState) }
            }
            null -> Unit
        }
    }

    /**
     * Launched in viewModelScope so callers that are not coroutines can report a plain message;
     * the Error has no ApiError.
     */
    fun emitError(errorEvent: String) {
        viewModelScope.launch {
            events.emit(Error(null, errorEvent))
        }
    }

    /**
     * Example: status "FUELING" waits 2500 ms and then loads the receipt with the session id;
     * "PROCESSING" or "RECOGNIZED" waits 2500 ms and then loads the order with that same id; a
     * null or unlisted status does nothing.
     */
    private suspend fun handleSession(session: FuelSession?) {
        when (session?.status) {
            "ERROR", "CANCELED" -> events.emit(FuelingFailed)

            "FUELING" -> Handler(Looper.getMainLooper()).postDelayed(
                {
                    // The Handler callback is not a coroutine, so launch bridges back into
                    // viewModelScope; once that scope is cancelled, the launched body does not
                    // run.
                    viewModelScope.launch { runThirdFlow(session?.id) }
                },
                2500L
            )

            "PROCESSING", "RECOGNIZED" -> Handler(Looper.getMainLooper()).postDelayed(
                {
                    viewModelScope.launch { runSecondFlow(session?.id) }
                },
                2500L
            )

            "FUELED" -> events.emit(FuelingFinished)

            else -> Unit
        }
    }

    /**
     * Example: "AUTH_FINGERPRINT" stores the order with LoadingState and emits ExitRequest;
     * "FINISHED" does the same with ContentState; "PAYMENT_APPROVED" waits 2500 ms and then loads
     * the receipt by the order's fueling id.
     */
    private suspend fun handleOrder(order: Order?) {
        when (order?.status) {
            "AUTH_CHALLENGE", "FINISHED", "PAYMENT_REJECTED", "AUTH_FINGERPRINT" -> {
                // Authentication steps keep the loading state; final statuses show the content
                val awaitingAuth = order?.status == "AUTH_FINGERPRINT" || order?.status == "AUTH_CHALLENGE"
                updateState {
                    it.copy(
                        order = order,
                        state = if (awaitingAuth) LoadingState else ContentState,
                    )
                }
                // ExitRequest is emitted for both the authentication and the final statuses, so
                // collectors tell them apart through the state just written.
                events.emit(ExitRequest)
            }

            "PAYMENT_APPROVED", "PROCESSING" ->
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        viewModelScope.launch { runThirdFlow(order?.fueling?.id) }
                    },
                    2500L
                )

            else -> Unit
        }
    }

    /**
     * The fallback text is used when the error is null or has no message.
     */
    private suspend fun emitFailure(error: ApiError?) {
        events.emit(
            Error(
                errorEvent = error,
                message = error?.message
                    ?: "Unknown error occurred",
            )
        )
    }

    /** One-off requests to the fueling home screen. */
    sealed class Effect {
        /** Show the help or the service-unavailable sheet. */
        data class HelpBottomSheet(val state: AvailabilityState) : Effect()
    }

    /**
     * Kept apart from events, with the same no-replay behaviour, so sheet requests and navigation
     * events are collected independently.
     */
    val effects = MutableSharedFlow<Effect>()

    /** Loads the fueling home (GET fueling/home) each time its screen comes back; an unavailable service shows its sheet. */
    suspend fun onActivityResumed() {
        updateState { it.copy(state = LoadingState) }
        when (val result = repository?.loadAll()) {
            is ApiSuccess<*> -> {
                val home = result.data as FuelingHome?
                updateState { it.copy(state = ContentState, home = home) }
                // The sheet is requested only when serviceUnavailable is exactly true; a null home
                // or a null flag shows nothing.
                if (home?.serviceUnavailable == true) effects.emit(Effect.HelpBottomSheet(AvailabilityState.UNAVAILABLE))
            }
            is ApiFailure -> {
                emitFailure(result.error)
                updateState { it.copy(state = ContentState) }
            }
            else -> Unit
        }
    }

    /** Starts the fueling at the pump whose code was typed (POST fueling/start); the session that comes back is followed. */
    fun startFueling(request: FuelCodeRequest) {
        viewModelScope.launch {
            // The typed code is stored in the same update as LoadingState, so it stays in the
            // state even if the request then fails.
            updateState { it.copy(state = LoadingState, code = request.code) }
            showSession(repository?.requestFuelCode(request))
        }
    }

    /** A session still open (the fueling home's pending payment): its status (GET fueling/status/{id}) is followed. */
    fun openSession(sessionId: Long) {
        viewModelScope.launch {
            updateState { it.copy(state = LoadingState) }
            showSession(repository?.loadFourth(sessionId))
        }
    }

    /**
     * Accepts Any? so that the results of both the code request and the status lookup pass through
     * here; a null or other result changes nothing. On success the tab switches to Status before
     * handleSession acts on the session.
     */
    private suspend fun showSession(result: Any?) {
        when (result) {
            is ApiSuccess<*> -> {
                val session = result.data as FuelSession
                updateState { it.copy(state = ContentState, session = session, currentScreen = FuelingTab.Status) }
                handleSession(session)
            }
            is ApiFailure -> {
                emitFailure(result.error)
                updateState { it.copy(state = ContentState) }
            }
            else -> Unit
        }
    }

    /** The fueling session the checkout screen was opened with. */
    fun setSession(session: FuelSession) = updateState { it.copy(session = session) }

    /** Follows the session's status: polls the order or the receipt, or ends the fueling. */
    suspend fun trackSession(session: FuelSession) = handleSession(session)

    /** Pays the fueling (POST fueling/order); the order that comes back is followed like a loaded one. */
    fun handleOrderPaymentRequest(request: FuelOrderRequest) {
        viewModelScope.launch {
            // On success the order is stored before handleOrder runs, and handleOrder then sets
            // the load state for the statuses it handles.
            when (val result = repository?.submitOrder(request)) {
                is ApiSuccess<*> -> {
                    val order = result.data as Order?
                    updateState { it.copy(order = order) }
                    handleOrder(order)
                }
                is ApiFailure -> {
                    emitFailure(result.error)
                    updateState { it.copy(state = ContentState) }
                }
                else -> Unit
            }
        }
    }

    /** The payment screens finished the order: it is loaded again (and polled) by its id. */
    fun orderCompleted(orderId: Long?) {
        // The given id goes to the same order load used by session polling, so order status
        // handling, including receipt polling, applies again.
        viewModelScope.launch { runSecondFlow(orderId) }
    }

    /** Saves the odometer reading of the session (PATCH fueling/session/{id}); the receipt [receiptId] is then loaded again. */
    fun saveOdometer(sessionId: Long?, answers: HashMap<String, Any>?, receiptId: Long?) {
        viewModelScope.launch {
            // Null answers are sent as an empty map. Any result that is neither an ApiFailure nor
            // null counts as saved and reloads the receipt by receiptId, which is a separate id
            // from sessionId.
            when (val result = repository?.sendWithParams(sessionId, answers ?: HashMap<String, Any>())) {
                is ApiFailure -> emitFailure(result.error)
                null -> Unit
                else -> runThirdFlow(receiptId)
            }
        }
    }

    /**
     * Lets screens set the load status directly, outside any repository call.
     */
    fun setFuelingState(loadTypes: LoadState){
        updateState {
            it.copy(state = loadTypes)
        }
    }

    /**
     * Switches the visible tab without touching the loaded data.
     */
    fun setScreen(value: FuelingTab){
        updateState {
            it.copy(currentScreen = value)
        }
    }

    /**
     * Atualiza o estado da tela de forma atômica e concorrente.
     */
    private inline fun updateState(function: (ViewState) -> ViewState) {
        stateFlow.update(function)
    }

}
