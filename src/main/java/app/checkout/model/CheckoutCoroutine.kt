/*
 * Runs one of two repository requests for checkoutBody as a suspend block that takes a
 * CoroutineScope, picked by kind. Each path marks the screen RequestStarted and calls
 * tagRepository. It then writes the outcome into the view model's _state and emits events on its
 * _eventFlow, both of which it reads directly.
 */
package app.checkout.model

import api.ApiFailure
import api.ApiSuccess
import br.com.dormerix.zonaazul.model.TagCheckoutBody
import br.com.dormerix.zonaazul.model.TagOrderFinish
import br.com.dormerix.zonaazul.model.TaxCheckout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class CheckoutCoroutine(
    private val viewModel: TagOrderViewModel,
    private val checkoutBody: TagCheckoutBody,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    // Kind 0 checks the order out, any other kind requests the tax checkout.
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> checkout()
            else -> requestTaxCheckout()
        }
    }

    private suspend fun checkout() {
        val state = viewModel._state
        viewModel.setScreenState(RequestStarted)
        // A null tagRepository makes this null. The method then returns with the screen still
        // RequestStarted, sending no event and skipping the reset.
        when (val result = viewModel.tagRepository?.checkout(checkoutBody)) {
            null -> return
            is ApiSuccess<*> -> {
                // The cast accepts a null payload, but a non-null payload of any other type throws
                // ClassCastException.
                val order = result.data as TagOrderFinish?
                state.update { it.copy(orderFinish = order) }
                viewModel.handleFinish(order)
                // Success skips the reset below; handleFinish decides the next screen state.
                return
            }
            is ApiFailure -> {
                val error = result.error
                viewModel._eventFlow.emit(TagOrderError(error, error?.message ?: "Unknown error occurred"))
            }
        }
        // Reached only after a failure, so the error event is emitted before the screen returns to
        // LoadingState.
        state.update { it.copy(screenState = LoadingState) }
    }

    private suspend fun requestTaxCheckout() {
        val events = viewModel._eventFlow
        val state = viewModel._state
        viewModel.setScreenState(RequestStarted)
        when (val result = viewModel.tagRepository?.getTaxCheckout(checkoutBody)) {
            null -> return
            is ApiSuccess<*> -> {
                val taxCheckout = result.data as TaxCheckout?
                // Only an explicit "no payment needed" skips the payment step.
                val paymentNotNeeded = taxCheckout?.needsPayment == false
                // Example: needsPayment false sets RequestStarted and emits FormButtonCallback.
                // needsPayment true or null, or a null taxCheckout, sets LoadingState and emits
                // AppThemeKt.
                state.update {
                    it.copy(
                        taxCheckout = taxCheckout,
                        screenState = if (paymentNotNeeded) RequestStarted else LoadingState,
                    )
                }
                events.emit(if (paymentNotNeeded) FormButtonCallback else AppThemeKt)
                return
            }
            is ApiFailure -> {
                val error = result.error
                events.emit(TagOrderError(error, error?.message ?: "Unknown error occurred"))
            }
        }
        state.update { it.copy(screenState = LoadingState) }
    }
}
