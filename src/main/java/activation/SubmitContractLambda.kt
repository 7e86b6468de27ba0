/*
 * Submits a contract request for an activation through the owner's dismissListener and publishes
 * the result to the owner's state and events. invoke sets LoadingState, then kind 0 calls
 * submitContract and any other kind calls submitContractSheet. On success, both paths store the
 * returned sheet as confirmSheet with ContentState and emit ContractSubmitted. On failure, they
 * emit ActivationError and return to ContentState. Only kind 0 also rewrites the dashboard's
 * autoActivation, attaching the payment method named in the request as read from the default
 * Realm.
 */
package activation

import api.ApiFailure
import api.ApiSuccess
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZa
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaSheet
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.ContractRequest
import io.realm.Realm
import app.cache.ContentState
import app.cache.LoadingState
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class SubmitContractLambda(
    private val kind: Int,
    private val owner: CydeZaStatusViewModel,
    private val activationId: Long,
    private val request: ContractRequest
) {
    internal suspend fun invoke() {
        val state = this.owner.state
        val events = this.owner.events
        // The loop retries until the swap lands on the value just read, so fields changed
        // concurrently are kept and only the load state changes.
        while (true) {
            val viewState = state.value
            if (state.compareAndSet(viewState, viewState.copy(state = LoadingState))) {
                break
            }
        }

        val dismiss = this.owner.dismissListener
        // With no listener, the method returns while LoadingState is still set and without
        // emitting any event.
        if (dismiss == null) {
            return
        } else {
            if (this.kind == 0) {
                val result = dismiss.submitContract(this.activationId, this.request)
                if (result is ApiSuccess) {
                    // The dashboard is read from owner.viewState, not from state. If there is no
                    // autoActivation, auto is null, and the dashboard written below has no
                    // autoActivation.
                    val autoActivation = this.owner.viewState.value.dashboard?.autoActivation
                    val auto: CydeZa?
                    if (autoActivation != null) {
                        val paymentMethodId = this.request.paymentMethodId
                        var paymentMethod: PaymentMethod? = null
                        // A null paymentMethodId skips the lookup, so the copied autoActivation
                        // gets paymentMethod null and any earlier one is cleared.
                        if (paymentMethodId != null) {
                            val realm: Realm = Realm.getDefaultInstance()
                            try {
                                // The query matches on the id field, and copyFromRealm detaches
                                // the result so it stays usable after the realm is closed. For
                                // example, id 7 with a stored row gives a detached copy, while no
                                // row leaves paymentMethod null.
                                val found = realm.where(PaymentMethod::class.java)
                                    .equalTo("id", paymentMethodId)
                                    .findFirst()
                                if (found != null) {
                                    paymentMethod = realm.copyFromRealm(found)
                                }
                            } catch (e: Exception) {
                                // A failing query is reported to Crashlytics and treated like a
                                // missing row, so the submission still proceeds as successful.
                                FirebaseCrashlytics.getInstance().recordException(e)
                                paymentMethod = null
                            }

                            realm.close()
                        }
                        auto = autoActivation.copy(paymentMethod = paymentMethod)
                    } else {
                        auto = null
                    }

                    // The dashboard is rebuilt from the current one. If there is no dashboard,
                    // this is null, and the state's dashboard is set to null.
                    val dashboard = this.owner.viewState.value.dashboard?.copy(autoActivation = auto)

                    while (true) {
                        val viewState = state.value
                        if (state.compareAndSet(
                                viewState,
                                viewState.copy(
                                    state = ContentState,
                                    dashboard = dashboard,
                                    confirmSheet = result.data as CydeZaSheet?
                                )
                            )
                        ) {
                            break
                        }
                    }
                    events.emit(ContractSubmitted)
                } else if (result is ApiFailure) {
                    val error = result.error
                    // The message falls back to a fixed text when the error, or its message, is
                    // null.
                    events.emit(ActivationError(error, error?.message ?: "Unknown error occurred"))

                    while (true) {
                        val viewState = state.value
                        if (state.compareAndSet(viewState, viewState.copy(state = ContentState))) {
                            break
                        }
                    }
                }
            } else {
                val result = dismiss.submitContractSheet(this.activationId, this.request)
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
                    events.emit(ContractSubmitted)
                } else if (result is ApiFailure) {
                    val error = result.error
                    events.emit(ActivationError(error, error?.message ?: "Unknown error occurred"))

                    while (true) {
                        val viewState = state.value
                        if (state.compareAndSet(viewState, viewState.copy(state = ContentState))) {
                            break
                        }
                    }
                }

                return
            }
        }
    }
}
