/*
 * Runs either a finish-order request or a dispute-upload-URL request for orderId and token, as a
 * suspend block that takes a CoroutineScope. Each path marks the screen RequestStarted and calls
 * the view model's tagRepository. It then stores the result in _state and signals the UI through
 * _eventFlow.
 */
package app.checkout.model

import api.ApiFailure
import api.ApiSuccess
import br.com.dormerix.zonaazul.model.TagDisputeUploadUrl
import br.com.dormerix.zonaazul.model.TagOrderFinish
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class OrderActionCoroutine private constructor(
    private val kind: Int,
    private val viewModel: TagOrderViewModel,
    private val orderId: Long?,
    private val token: String,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Putting orderId before token selects kind 1, the dispute upload URL request.
     */
    constructor(viewModel: TagOrderViewModel, orderId: Long?, token: String) : this(1, viewModel, orderId, token)

    /**
     * Putting token before orderId selects kind 0, finishing the order. The two constructors
     * differ only in parameter order.
     */
    constructor(viewModel: TagOrderViewModel, token: String, orderId: Long?) : this(0, viewModel, orderId, token)

    // Kind 0 finishes the order, any other kind requests the dispute upload URL.
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> finishOrder()
            else -> requestDisputeUploadUrl()
        }
    }

    private suspend fun finishOrder() {
        val state = viewModel._state
        viewModel.setScreenState(RequestStarted)
        when (val result = viewModel.tagRepository?.finishOrder(orderId, token)) {
            null -> return
            is ApiSuccess<*> -> {
                val order = result.data as TagOrderFinish?
                state.update { it.copy(orderFinish = order) }
                viewModel.handleFinish(order)
                // Returning here leaves the screen state to whatever handleFinish sets.
                return
            }
            is ApiFailure -> {
                val error = result.error
                viewModel._eventFlow.emit(TagOrderError(error, error?.message ?: "Unknown error occurred"))
            }
        }
        state.update { it.copy(screenState = LoadingState) }
    }

    private suspend fun requestDisputeUploadUrl() {
        val events = viewModel._eventFlow
        val state = viewModel._state
        // The token is saved as uploadPlate before the request, so it stays set even if the
        // repository is null or the call fails.
        viewModel.uploadPlate = token
        viewModel.setScreenState(RequestStarted)
        when (val result = viewModel.tagRepository?.getDisputeUploadUrl(orderId, token)) {
            // With no repository, the screen stays RequestStarted and no event is sent.
            null -> return
            is ApiSuccess<*> -> {
                val uploadUrl = result.data as TagDisputeUploadUrl?
                state.update { it.copy(disputeUploadUrl = uploadUrl, screenState = LoadingState) }
                events.emit(AppThemeKt)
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
