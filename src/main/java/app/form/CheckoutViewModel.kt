/*
 * Holds checkout screen state in a StateFlow and one-off UI events in a SharedFlow. Loading and
 * submitting are delegated to lambda objects that receive this view model and write mutableState
 * and events directly, so those two fields must stay public. Fetched orders are routed through
 * handleOrderStatus, which either schedules a delayed follow-up or publishes the order.
 */
package app.form

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.insurance.assistance.request.AssistanceOrderRequest
import androidx.lifecycle.viewModelScope
import app.typeform.TypeformLambda
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.listeners2.DispatchRunnable
import app.cache.ContentState
import app.cache.InitialState
import app.cache.LoadingState
import insurer.AssistanceRepository

internal class CheckoutViewModel(
    val repository: AssistanceRepository?,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val mutableState = MutableStateFlow(AssistanceState(null, null, InitialState))
    val state: StateFlow<AssistanceState> = mutableState.asStateFlow()

    /**
     * Has no replay or extra buffer, so emit suspends until every current subscriber takes the
     * event, and events emitted with no subscriber are lost.
     */
    val events = MutableSharedFlow<CheckoutEvent>()
    val _events: SharedFlow<CheckoutEvent> = events.asSharedFlow()

    /** Loads the assistance offer of the package (AssistanceFlowLambda's pre-checkout body). */
    suspend fun loadAssistanceFlow(packageId: Long?) = AssistanceFlowLambda(1, this, packageId)(viewModelScope)

    /** Places the assistance order; the body is TypeformLambda kind 5. */
    @Suppress("UNCHECKED_CAST")
    suspend fun submitAssistanceOrder(request: AssistanceOrderRequest) {
        (TypeformLambda(this, request, null, 5) as suspend (Any?) -> Any?).invoke(null)
    }

    /**
     * A null order or an unlisted status matches else and does nothing.
     */
    suspend fun handleOrderStatus(order: Order?) {
        when (order?.status) {
            "PROCESSING" -> {
                // Posts DispatchRunnable on the main thread after 2500 ms, and the state is left
                // unchanged in the meantime.
                Handler(Looper.getMainLooper())
                    .postDelayed(DispatchRunnable(19, this, order), 2500L)
            }
            "FINISHED",
            "PAYMENT_APPROVED",
            "PAYMENT_REJECTED",
            "AUTH_FINGERPRINT",
            "AUTH_CHALLENGE",
            -> {
                // Authentication steps keep the screen in the loading state
                val awaitingAuth = order?.status == "AUTH_FINGERPRINT" || order?.status == "AUTH_CHALLENGE"
                mutableState.update {
                    it.copy(order = order, state = if (awaitingAuth) LoadingState else ContentState)
                }
                // ShowAuthEvent is emitted for each of the five listed statuses, after the update,
                // so collectors already see the new order in state.
                events.emit(ShowAuthEvent)
            }
            else -> {}
        }
    }
}
