/*
 * Runs one of two coroutine bodies for CheckoutViewModel, chosen by variant: 0 fetches an order
 * and passes it to handleOrderStatus, and any other value fetches assistance data. Each body first
 * sets LoadingState in owner.mutableState. It then either writes the result into that state or
 * emits a CheckoutError on owner.events.
 */
package app.form

import api.ApiFailure
import api.ApiSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.cache.ContentState
import app.cache.LoadingState

internal class AssistanceFlowLambda(
    private val variant: Int,
    private val owner: CheckoutViewModel,
    private val orderId: Long?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                owner.mutableState.update { it.copy(state = LoadingState) }
                val result = owner.repository?.fetchOrder(orderId)
                when (result) {
                    is ApiSuccess -> {
                        val order = result.data
                        owner.mutableState.update { it.copy(order = order) }
                        // The return skips the ContentState update below, so the screen state is
                        // whatever handleOrderStatus sets. For PROCESSING or an unlisted status it
                        // stays LoadingState.
                        owner.handleOrderStatus(order)
                        return
                    }
                    is ApiFailure -> {
                        val event = result.error
                        // A null error or a null message both fall back to the fixed text, so
                        // CheckoutError always gets a non-null message.
                        val message = event?.message ?: "Unknown error occurred"
                        owner.events.emit(CheckoutError(event, message))
                    }
                    null -> return
                }
                // Reached after the ApiFailure branch, so loading is cleared only once the error
                // event has been emitted.
                owner.mutableState.update { it.copy(state = ContentState) }
            }

            else -> {
                owner.mutableState.update { it.copy(state = LoadingState) }
                val result = owner.repository?.fetchAssistance(orderId, "MAXPAR")
                when (result) {
                    is ApiSuccess -> {
                        // Data and ContentState are set in one update, before AssistanceHiredEvent
                        // is emitted.
                        owner.mutableState.update { it.copy(data = result.data, state = ContentState) }
                        owner.events.emit(AssistanceHiredEvent)
                        return
                    }
                    is ApiFailure -> {
                        val event = result.error
                        val message = event?.message ?: "Unknown error occurred"
                        owner.events.emit(CheckoutError(event, message))
                    }
                    null -> return
                }
                owner.mutableState.update { it.copy(state = ContentState) }
            }
        }
    }
}
