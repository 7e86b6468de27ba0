/*
 * Loads one activation's data through the owner's dismissListener and publishes the outcome to the
 * owner's state and events. invoke first sets LoadingState, then kind selects the call: 0 fetches
 * the confirmation sheet, and any other value fetches the plan detail. On success, the result is
 * stored with ContentState before the matching loaded event is emitted. On failure,
 * ActivationError is emitted first and the load state is reset afterwards.
 */
package activation

import api.ApiFailure
import api.ApiSuccess
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaPlanDetail
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaSheet
import app.cache.ContentState
import app.cache.InitialState as IdleState
import app.cache.LoadingState

internal class LoadActivationLambda(
    private val kind: Int,
    private val owner: CydeZaStatusViewModel,
    private val activationId: Long
) {
    internal suspend fun invoke() {
        val state = this.owner.state
        val events = this.owner.events
        // The loop retries until compareAndSet succeeds against the value it just read. Only the
        // load state is swapped, and fields that other code wrote in the meantime are carried
        // over.
        while (true) {
            val viewState = state.value
            if (state.compareAndSet(viewState, viewState.copy(state = LoadingState))) {
                break
            }
        }

        val dismiss = this.owner.dismissListener
        // Without a listener, the method returns here with LoadingState still set and no event
        // emitted.
        if (dismiss == null) {
            return
        } else {
            if (this.kind == 0) {
                val result = dismiss.loadActivationSheet(this.activationId)
                if (result is ApiSuccess) {
                    while (true) {
                        val viewState = state.value
                        if (state.compareAndSet(
                                viewState,
                                viewState.copy(
                                    state = ContentState,
                                    confirmSheet = result.data as CydeZaSheet?
                                )
                            )
                        ) {
                            break
                        }
                    }
                    events.emit(ActivationSheetLoaded)
                } else if (result is ApiFailure) {
                    val error = result.error
                    // The message falls back to a fixed text when the error, or its message, is
                    // null.
                    events.emit(ActivationError(error, error?.message ?: "Unknown error occurred"))

                    // A failed sheet load returns to ContentState, while a failed detail load
                    // below returns to IdleState.
                    while (true) {
                        val viewState = state.value
                        if (state.compareAndSet(viewState, viewState.copy(state = ContentState))) {
                            break
                        }
                    }
                }

                return
            } else {
                val result = dismiss.loadActivationDetail(this.activationId)
                if (result is ApiSuccess) {
                    while (true) {
                        val viewState = state.value
                        if (state.compareAndSet(
                                viewState,
                                viewState.copy(
                                    state = ContentState,
                                    detail = result.data as CydeZaPlanDetail?
                                )
                            )
                        ) {
                            break
                        }
                    }
                    events.emit(ActivationDetailLoaded)
                } else if (result is ApiFailure) {
                    val error = result.error
                    events.emit(ActivationError(error, error?.message ?: "Unknown error occurred"))

                    while (true) {
                        val viewState = state.value
                        // IdleState is app.cache.InitialState under an import alias.
                        if (state.compareAndSet(viewState, viewState.copy(state = IdleState))) {
                            break
                        }
                    }
                }
            }

        }
    }
}
