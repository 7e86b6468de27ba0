/*
 * Runs one of two coroutine bodies for FormViewModel, chosen by variant: 0 requests a quote list,
 * and any other value submits buildParams() and stores the returned insurer. Both bodies set
 * LoadingState first. On success they write the result together with ContentState; on failure they
 * emit InsurerFormError and then clear loading.
 */
package app.form

import api.ApiFailure
import api.ApiSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.cache.ContentState
import app.cache.LoadingState

internal class QuoteFlowLambda(
    private val variant: Int,
    private val owner: FormViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                owner.mutableState.update { it.copy(state = LoadingState) }
                val result = owner.repository?.requestQuote()
                when (result) {
                    is ApiSuccess -> {
                        // The list and ContentState are written in one atomic update, so no
                        // collector sees the new list while the state still says loading.
                        owner.mutableState.update { it.copy(list = result.data, state = ContentState) }
                        return
                    }
                    is ApiFailure -> {
                        val event = result.error
                        // A null error or a null message both fall back to the fixed text, so
                        // InsurerFormError always gets a non-null message.
                        val message = event?.message ?: "Unknown error occurred"
                        owner.events.emit(InsurerFormError(event, message))
                    }
                    null -> return
                }
                owner.mutableState.update { it.copy(state = ContentState) }
            }

            else -> {
                owner.mutableState.update { it.copy(state = LoadingState) }
                // buildParams() is evaluated when the submit runs, after LoadingState is set, so
                // it reflects the form at that moment.
                val result = owner.repository?.submitQuote(owner.buildParams())
                when (result) {
                    is ApiSuccess -> {
                        owner.mutableState.update { it.copy(insurer = result.data, state = ContentState) }
                        // The navigation event follows the state update, so the insurer is already
                        // in state when collectors react.
                        owner.events.emit(NavigateToPolicyEvent)
                        return
                    }
                    is ApiFailure -> {
                        val event = result.error
                        val message = event?.message ?: "Unknown error occurred"
                        owner.events.emit(InsurerFormError(event, message))
                    }
                    null -> return
                }
                owner.mutableState.update { it.copy(state = ContentState) }
            }
        }
    }
}
