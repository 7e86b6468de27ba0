/*
 * Runs one of four suspend jobs, chosen by kind; the CoroutineScope argument is never read. Kind 0
 * wraps the function in a kind-0 DashboardUpdater and hands it to SessionRepository.useSession.
 * Kinds 1 and 3 follow one pattern: call a service on the view model. On success they store the
 * result and notify; on failure they emit an error event and then restore ContentState. Kind 2
 * animates a swipeable card to its start anchor and then runs an optional callback.
 */
package app.db

import androidx.compose.material.SwipeableState

import fueling.FuelingError
import app.fueling.FuelingViewModel

import app.form.FormState
import app.form.FormViewModel
import app.form.InsuranceLoaded
import insurance.InsurerError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

import loading.ContentState
import loading.LoadingState

import network.ApiFailure
import network.ApiSuccess

import app.debits.coroutines.SessionRepository

import app.compose.ui.AnchorPoint

/**
 * Coroutine body shared by several screens; [kind] selects the work:
 * 0 runs a callback on a repository session, 1 loads a fuel session,
 * 2 swipes a card back to its start, 3 loads an insurer into a form.
 */
class LoadLambda(
    val flag: Boolean,
    val target: Any?,
    val argument: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * The repository goes into target and the function into argument, which is where kind 0 reads
     * them.
     */
    constructor(function: (Any?) -> Any?, sessionRepository: SessionRepository, flag: Boolean) :
        this(flag, sessionRepository, function, 0)

    constructor(viewModel: FormViewModel, key: String, flag: Boolean) :
        this(flag, viewModel, key, 3)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val sessionRepository = target as SessionRepository
                val function = argument as (Any?) -> Any?
                return sessionRepository.useSession(flag, DashboardUpdater(function, sessionRepository, flag))
            }
            1 -> {
                val viewModel = target as FuelingViewModel
                val state = viewModel.state
                // The flag only decides whether a loading state is shown first; it is not passed
                // to the service.
                if (flag) {
                    viewModel.setLoadingState(LoadingState)
                }
                // With a null service the result is null and the method returns at once, so a
                // LoadingState set above stays in place.
                when (val result = viewModel.service?.loadFourth(argument as Long?)) {
                    is ApiSuccess -> {
                        val session = result.data
                        state.update { current ->
                            // a finished session keeps the current loading state
                            if (flag && session?.status != "FUELED") {
                                current.copy(loadingState = ContentState, fuelSession = session)
                            } else {
                                current.copy(fuelSession = session)
                            }
                        }
                        // This runs after the state already holds the new session.
                        viewModel.handleSession(session)
                        return Unit
                    }
                    is ApiFailure -> {
                        val error = result.error
                        // The fallback text is used when the error or its message is null.
                        viewModel.events.emit(FuelingError(error, error?.message ?: "Unknown error occurred"))
                    }
                    null -> return Unit
                }
                // Only the failure branch reaches here.
                state.update { it.copy(loadingState = ContentState) }
                return Unit
            }
            2 -> {
                // When the flag is false, both the animation and the callback are skipped.
                if (!flag) {
                    return Unit
                }
                (target as SwipeableState<AnchorPoint>).animateTo(AnchorPoint.Start)
                (argument as (() -> Unit)?)?.invoke()
                return Unit
            }
            else -> {
                val viewModel = target as FormViewModel
                val events = viewModel.events
                val state = viewModel.state
                // Unlike kind 1, loading is always shown here, and the flag goes to loadInsurer
                // instead.
                state.update { it.copy(loadingState = LoadingState) }
                when (val result = viewModel.repository?.loadInsurer(argument as String, flag)) {
                    is ApiSuccess -> {
                        val insurer = result.data
                        state.update { it.copy(insurer = insurer, loadingState = ContentState) }
                        // This is a second update, so a collector may briefly see the new insurer
                        // with the old form.
                        state.update {
                            it.copy(
                                form = FormState(
                                    insurer?.insurerId,
                                    insurer?.expirationMonth,
                                    insurer?.registrationPlate,
                                    insurer?.bonus,
                                )
                            )
                        }
                        // The event is emitted only after both state updates.
                        events.emit(InsuranceLoaded)
                        return Unit
                    }
                    is ApiFailure -> {
                        val error = result.error
                        events.emit(InsurerError(error, error?.message ?: "Unknown error occurred"))
                    }
                    // With a null repository this returns while the LoadingState set above is
                    // still in place.
                    null -> return Unit
                }
                state.update { it.copy(loadingState = ContentState) }
                return Unit
            }
        }
    }
}
