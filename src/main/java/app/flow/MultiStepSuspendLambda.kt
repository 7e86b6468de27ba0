/*
 * Runs several unrelated suspending tasks through one resumable state machine, where lambdaId
 * picks the task body in invokeSuspend and resumeLabel records the suspension point to continue
 * from. invoke builds a fresh instance through create, carrying over arg1 and arg2, and starts it
 * at label 0 with a successful Unit result. Each suspending call goes through callSuspend with
 * this object as its continuation. When that call later resumes, invokeSuspend is entered again
 * with the label already advanced and the call's outcome in result. The tasks collect UI effects
 * for two activities and run load or create requests that update a view model's state flow through
 * compare-and-set loops and emit success or error events. Others scroll a list, animate a value,
 * run delayed callbacks, and unlock a password-protected PDF after hiding a bottom sheet.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow

import actions.PendingAction
import alerts.AlertBanner
import android.net.Uri
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import autoparking.AutoParkingUiState
import autoparking.AutoParkingViewModel
import autoparking.ContractCreated
import autoparking.ContractError
import br.com.dormerix.zonaazul.activity.fuel.FuelingCheckoutActivity
import br.com.dormerix.zonaazul.activity.help.HelpCenterActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerFormActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerSavedActivity
import br.com.dormerix.zonaazul.activity.tag.TagDashboardActivity
import br.com.dormerix.zonaazul.model.FuelOrderRequest
import br.com.dormerix.zonaazul.model.FuelSession
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaSheet
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.ContractRequest
import br.com.jalravo.ftz.R
import branches.BranchChecks
import checks.StateChecks
import collecting.CollectChecks
import collectors.EventCollector
import coroutine.Delays
import fuel.FuelErrorEvent
import fuel.FuelSuccessEvent
import fuel.FuelUiState
import fuel.FuelViewModel
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import api.ApiFailure
import api.ApiResult
import api.ApiSuccess
import pdf.PdfTools
import app.cache.ContentState as Idle
import app.cache.LoadingState as Loading
import text.StringReplace

/**
 * Message passed to StateChecks.fail whenever a branch of invokeSuspend meets a resumeLabel it has
 * no case for.
 */
private const val RESUME_BEFORE_INVOKE = "call to 'resume' before 'invoke' with coroutine"

/**
 * Suspend lambda whose body is chosen by [lambdaId]; [resumeLabel] records the suspension point
 * to continue from when the lambda is resumed.
 */
class MultiStepSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Selects the body run by invokeSuspend and is copied unchanged by create. Ids 10, 15, 16, 19,
     * 20 and 22 to 26 have their own branches, and every other id runs the
     * pause-then-PendingAction branch.
     */
    val lambdaId: Int
    /**
     * Starts at 0. Each branch stores the next label before a suspending call, so a resume skips
     * the steps already done instead of repeating them.
     */
    var resumeLabel = 0
    /**
     * Mutable only so the one-argument constructor can leave it null.
     */
    var arg1: Any? = null
    /**
     * Holds the branch's second input, such as a query, a request, a session, a text or a
     * PendingAction, depending on lambdaId.
     */
    val arg2: Any?

    constructor(arg: Any?, continuation: Continuation<Any?>?, id: Int) : super(2, continuation) {
        this.lambdaId = id
        this.arg2 = arg
    }

    /**
     * Used by create for every id, so a new instance keeps both captured arguments.
     */
    constructor(arg1: Any?, arg2: Any?, continuation: Continuation<Any?>?, id: Int) : super(2, continuation) {
        this.lambdaId = id
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * Each new instance keeps the same lambdaId and reuses the captured arguments. (The ids whose
     * create takes the passed value as arg1 are library lambdas, kept in MultiStepSuspendLambdaLibraryCode.)
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The completion is kept as the parent continuation that SuspendLambda resumes once this
        // body finishes.
        val continuation = completion as Continuation<Any?>
        // Every branch builds the same constructor call, so the id only changes what invokeSuspend
        // runs.
        return when (lambdaId) {
            10 -> MultiStepSuspendLambda(arg1, arg2, continuation, lambdaId)
            15, 16, 19, 20 -> MultiStepSuspendLambda(arg1, arg2, continuation, lambdaId)
            22, 23, 24, 25, 26 -> MultiStepSuspendLambda(arg1, arg2, continuation, lambdaId)
            // 27 and any other id
            else -> MultiStepSuspendLambda(arg1, arg2, continuation, lambdaId)
        } as Continuation<Unit>
    }

    /**
     * p2 must be the completion continuation, and p1 reaches create, where no branch uses it.
     * Starting with Result.success(Unit) lets the first getOrThrow pass. The return value is the
     * branch's result or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as MultiStepSuspendLambda).invokeSuspend(Result.success(Unit))

    /**
     * Each branch calls result.getOrThrow() first, so a failure from the call that suspended is
     * rethrown here rather than ignored.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (lambdaId) {
            // Collects the FuelingCheckoutActivity view model's uiEffects with an EventCollector
            // built from kind 0, the activity and the FuelSession in arg2.
            10 -> {
                val activity = arg1 as FuelingCheckoutActivity
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val effects = activity.viewModel().uiEffects
                        val collector = EventCollector(0, activity, arg2 as FuelSession)
                        // Set before collecting, so a resume after suspension lands in case 1
                        // rather than starting a second collection.
                        resumeLabel = 1
                        if (callSuspend { effects.source.collect(collector) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Reached when the suspended collection ends; getOrThrow rethrows an error
                    // raised by the collection.
                    1 -> result.getOrThrow()
                    else -> {
                        StateChecks.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                // Reached only once collect has returned. The branch then calls
                // CollectChecks.unreachable and returns null.
                CollectChecks.unreachable()
                null
            }
            // Fetches a list for the query in arg2. Labels: 0 starts, 1 resumes after fetch, 2
            // after the success event, 3 after the error event.
            15 -> {
                val idle = Idle
                val viewModel = arg1 as FuelViewModel
                val events = viewModel.events
                val state = viewModel.state
                // Label 3 means the error event was delivered, so control goes straight to the
                // final reset to idle.
                if (resumeLabel == 3) {
                    result.getOrThrow()
                } else {
                    val response: ApiResult? = when (resumeLabel) {
                        0 -> {
                            result.getOrThrow()
                            // Re-reads the state and retries until compareAndSet accepts the copy.
                            // An update made by another writer between the read and the write is
                            // therefore built upon, not overwritten. This first write moves the
                            // state to Loading.
                            do {
                                val current = state.value
                            } while (!state.compareAndSet(
                                    current,
                                    FuelUiState.copyWith(
                                        current as FuelUiState, Loading, null, null, null, null, null, null, null, 254
                                    )
                                )
                            )
                            val repository = viewModel.repository
                            // With no repository the response is null. The code below then returns
                            // Unit without a reset, so the state stays Loading.
                            if (repository == null) {
                                null
                            } else {
                                val query = arg2 as String
                                resumeLabel = 1
                                val fetched = callSuspend { repository.fetch(query) }
                                if (fetched === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                fetched as ApiResult?
                            }
                        }
                        // Resumed with whatever fetch produced; a thrown failure surfaces from
                        // getOrThrow instead.
                        1 -> result.getOrThrow() as ApiResult?
                        2 -> {
                            // The success event has been delivered. Returning skips the final
                            // reset because the success write already stored idle.
                            result.getOrThrow()
                            return Unit
                        }
                        else -> {
                            StateChecks.fail(RESUME_BEFORE_INVOKE)
                            return null
                        }
                    }
                    // On success the data is cast to a nullable List and stored together with the
                    // idle state in one compare-and-set write.
                    if (response is ApiSuccess) {
                        do {
                            val current = state.value
                        } while (!state.compareAndSet(
                                current,
                                FuelUiState.copyWith(
                                    current as FuelUiState, idle, null, null, response.data as List<*>?, null, null,
                                    null, null, 246
                                )
                            )
                        )
                        resumeLabel = 2
                        // If emit completes without suspending the task ends at once. Otherwise
                        // label 2 handles the resume.
                        if (callSuspend { events.emit(FuelSuccessEvent) } !== COROUTINE_SUSPENDED) {
                            return Unit
                        }
                        return COROUTINE_SUSPENDED
                    }
                    // A result that is neither success nor failure: null ends with Unit, and any
                    // other type goes to BranchChecks.unmatched and returns null.
                    if (response !is ApiFailure) {
                        if (response == null) {
                            return Unit
                        }
                        BranchChecks.unmatched()
                        return null
                    }
                    val error = response.error
                    // The fallback text is used when the error is null or has no message.
                    val message = error?.message ?: "Unknown error occurred"
                    val errorEvent = FuelErrorEvent(error, message)
                    // Whether emit suspends or not, the failure path continues to the reset below,
                    // directly or through label 3.
                    resumeLabel = 3
                    if (callSuspend { events.emit(errorEvent) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Only the failure path gets here; it puts the state back to idle after the error
                // event.
                do {
                    val current = state.value
                } while (!state.compareAndSet(
                        current,
                        FuelUiState.copyWith(current as FuelUiState, idle, null, null, null, null, null, null, null, 254)
                    )
                )
                Unit
            }
            // Same labels and flow as id 15, but for repository.createFuelOrder with the
            // FuelOrderRequest in arg2. On success it stores the Order and hands it to
            // FuelViewModel.handleOrder instead of emitting an event.
            16 -> {
                val viewModel = arg1 as FuelViewModel
                val state = viewModel.state
                if (resumeLabel == 3) {
                    result.getOrThrow()
                } else {
                    val response: ApiResult? = when (resumeLabel) {
                        0 -> {
                            result.getOrThrow()
                            do {
                                val current = state.value
                            } while (!state.compareAndSet(
                                    current,
                                    FuelUiState.copyWith(
                                        current as FuelUiState, Loading, null, null, null, null, null, null, null, 254
                                    )
                                )
                            )
                            val repository = viewModel.repository
                            if (repository == null) {
                                null
                            } else {
                                val orderRequest = arg2 as FuelOrderRequest
                                resumeLabel = 1
                                val created = callSuspend { repository.createFuelOrder(orderRequest) }
                                if (created === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                created as ApiResult?
                            }
                        }
                        1 -> result.getOrThrow() as ApiResult?
                        2 -> {
                            result.getOrThrow()
                            return Unit
                        }
                        else -> {
                            StateChecks.fail(RESUME_BEFORE_INVOKE)
                            return null
                        }
                    }
                    if (response is ApiSuccess) {
                        // The order may be null, and it is still stored and passed to handleOrder.
                        val order = response.data as Order?
                        do {
                            val current = state.value
                            // Built inside the loop so each retry copies the latest state. Unlike
                            // id 15, this success write passes no load state.
                            val updated = FuelUiState.copyWith(
                                current as FuelUiState, null, null, null, null, null, null, order, null, 191
                            )
                        } while (!state.compareAndSet(current, updated))
                        resumeLabel = 2
                        // Label 2 covers the case where handleOrder suspends; its completion ends
                        // the task with Unit.
                        if (callSuspend { FuelViewModel.handleOrder(viewModel, order) } !== COROUTINE_SUSPENDED) {
                            return Unit
                        }
                        return COROUTINE_SUSPENDED
                    }
                    if (response !is ApiFailure) {
                        if (response == null) {
                            return Unit
                        }
                        BranchChecks.unmatched()
                        return null
                    }
                    // The events flow is read only on the failure path in this branch.
                    val events = viewModel.events
                    val error = response.error
                    val message = error?.message ?: "Unknown error occurred"
                    val errorEvent = FuelErrorEvent(error, message)
                    resumeLabel = 3
                    if (callSuspend { events.emit(errorEvent) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Only reached after a failure event, as in id 15.
                do {
                    val current = state.value
                } while (!state.compareAndSet(
                        current,
                        FuelUiState.copyWith(current as FuelUiState, Idle, null, null, null, null, null, null, null, 254)
                    )
                )
                Unit
            }
            // Scrolls the LazyListState in arg2 to the first item only while the activity's
            // shouldScrollToTop holds true.
            19 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // When the flag is false the branch returns Unit at once and resumeLabel
                        // stays 0.
                        if ((arg1 as HelpCenterActivity).shouldScrollToTop.value as Boolean) {
                            val listState = arg2 as LazyListState
                            resumeLabel = 1
                            if (callSuspend { listState.animateScrollToItem(0) } === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        StateChecks.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                Unit
            }
            // Same labels and flow as id 15, but for AutoParkingViewModel and
            // repository.createContract with the ContractRequest in arg2. Success stores the
            // CydeZaSheet result and emits ContractCreated; failure emits ContractError.
            20 -> {
                val idle = Idle
                val viewModel = arg1 as AutoParkingViewModel
                val events = viewModel.events
                val state = viewModel.state
                if (resumeLabel == 3) {
                    result.getOrThrow()
                } else {
                    val response: ApiResult? = when (resumeLabel) {
                        0 -> {
                            result.getOrThrow()
                            do {
                                val current = state.value
                            } while (!state.compareAndSet(
                                    current,
                                    AutoParkingUiState.copyWith(
                                        current as AutoParkingUiState, Loading, null, null, null, null, null, 126
                                    )
                                )
                            )
                            val repository = viewModel.repository
                            if (repository == null) {
                                null
                            } else {
                                val contractRequest = arg2 as ContractRequest
                                resumeLabel = 1
                                val created = callSuspend { repository.createContract(contractRequest) }
                                if (created === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                created as ApiResult?
                            }
                        }
                        1 -> result.getOrThrow() as ApiResult?
                        2 -> {
                            result.getOrThrow()
                            return Unit
                        }
                        else -> {
                            StateChecks.fail(RESUME_BEFORE_INVOKE)
                            return null
                        }
                    }
                    if (response is ApiSuccess) {
                        do {
                            val current = state.value
                        } while (!state.compareAndSet(
                                current,
                                AutoParkingUiState.copyWith(
                                    current as AutoParkingUiState, idle, null, null, null,
                                    response.data as CydeZaSheet?, null, 110
                                )
                            )
                        )
                        resumeLabel = 2
                        if (callSuspend { events.emit(ContractCreated) } !== COROUTINE_SUSPENDED) {
                            return Unit
                        }
                        return COROUTINE_SUSPENDED
                    }
                    if (response !is ApiFailure) {
                        if (response == null) {
                            return Unit
                        }
                        BranchChecks.unmatched()
                        return null
                    }
                    val error = response.error
                    val message = error?.message ?: "Unknown error occurred"
                    val errorEvent = ContractError(error, message)
                    resumeLabel = 3
                    if (callSuspend { events.emit(errorEvent) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                do {
                    val current = state.value
                } while (!state.compareAndSet(
                        current,
                        AutoParkingUiState.copyWith(current as AutoParkingUiState, idle, null, null, null, null, null, 126)
                    )
                )
                Unit
            }
            // Mirrors id 10 for TagDashboardActivity, with an EventCollector built from kind 2 and
            // the String in arg2.
            22 -> {
                val activity = arg1 as TagDashboardActivity
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val effects = activity.viewModel().uiEffects
                        val collector = EventCollector(2, activity, arg2 as String)
                        resumeLabel = 1
                        if (callSuspend { effects.source.collect(collector) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        StateChecks.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                CollectChecks.unreachable()
                null
            }
            // Waits through Delays.pause(300L), then passes the String held in the MutableState in
            // arg2 to the callback in arg1.
            23 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        resumeLabel = 1
                        // The state's value is read only after the pause, so a change made during
                        // the wait is what the callback receives.
                        if (callSuspend { Delays.pause(300L) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        StateChecks.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                (arg1 as Function1<Any?, Any?>).invoke((arg2 as MutableState<*>).value as String?)
                Unit
            }
            // Animates the Animatable in arg1 up to 1 and then back down to 0 with the same
            // TweenSpec. Label 1 is set for the first animation and label 2 for the second.
            24 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val animatable = arg1 as Animatable<Float, AnimationVector1D>
                        val tween = arg2 as TweenSpec<Float>
                        resumeLabel = 1
                        if (callSuspend { animatable.animateTo(1.0f, tween) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> {
                        StateChecks.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                // Cast again because a resume at label 1 skips case 0, where the first locals were
                // made.
                val animatable = arg1 as Animatable<Float, AnimationVector1D>
                val tween = arg2 as TweenSpec<Float>
                resumeLabel = 2
                if (callSuspend { animatable.animateTo(0.0f, tween) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Unit
            }
            // Hides InsurerFormActivity's bottom sheet, then tries the password in arg2 on the
            // pending PDF.
            25 -> {
                val inputText = this.arg2 as String
                val thisRef = this.arg1 as InsurerFormActivity
                val pendingState = thisRef.pendingState
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val modalBottomSheetState = thisRef.modalBottomSheetState
                        // The password check waits until hide has finished, whether it completes
                        // directly or through a resume at label 1.
                        resumeLabel = 1
                        if (callSuspend { modalBottomSheetState.hide() } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        StateChecks.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                // An empty password shows the password error banner without calling
                // PdfTools.unlock.
                if (inputText.isNotEmpty()) {
                    // A null Uri or a Uri without a path reaches PdfTools.unlock as an empty path
                    // string.
                    if (PdfTools.unlock((pendingState.value as Uri?)?.path ?: "", inputText)) {
                        // Unlock can report success while no pending Uri is set; that case shows
                        // the generic banner instead of opening anything.
                        if (pendingState.value != null) {
                            val pendingPath = (pendingState.value as Uri?)?.path
                            // Builds the unlocked copy's path from the pending file's path by
                            // passing ".pdf" and "_UNENCRYPTED.pdf" to StringReplace.replace. A
                            // null path skips opening.
                            val unencryptedPath =
                                pendingPath?.let { StringReplace.replace(it, ".pdf", "_UNENCRYPTED.pdf", false) }
                            if (unencryptedPath != null) {
                                // The file produced by PdfTools.prepareFile is turned into a file
                                // Uri and opened by the activity.
                                thisRef.openPdf(Uri.fromFile(PdfTools.prepareFile(File(unencryptedPath))))
                            }
                        } else {
                            // Every banner in this branch is shown through showAfter with 100L.
                            val alert = AlertBanner.from(thisRef, null)
                            alert.showAfter(100L, "Ocorreu um problema :(")
                        }
                    } else {
                        val alert = AlertBanner.from(thisRef, null)
                        alert.showAfter(100L, thisRef.getString(R.string.global_form_password_error_message))
                    }
                } else {
                    val alert = AlertBanner.from(thisRef, null)
                    alert.showAfter(100L, thisRef.getString(R.string.global_form_password_error_message))
                }
                Unit
            }
            // Id 26 runs the same flow for InsurerSavedActivity in unlockPdf.
            26 -> this.unlockPdf(result)
            // 27 and any other value
            else -> {
                // Default branch for 27 and any unlisted id: waits through Delays.pause(333L),
                // then runs the PendingAction in arg2. arg1 is not read.
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        resumeLabel = 1
                        if (callSuspend { Delays.pause(333L) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        StateChecks.fail(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                (arg2 as PendingAction).invoke()
                Unit
            }
        }
    }

    // Hides the sheet, then opens an unencrypted copy of the PDF if the entered password unlocks it
    private fun unlockPdf(input: Result<Any?>): Any? {
        // arg2 carries the entered password and arg1 the activity that holds the pending file.
        val inputText = this.arg2 as String
        val thisRef = this.arg1 as InsurerSavedActivity
        val pendingState = thisRef.pendingState

        // Label 1 is the only valid resume point; anything else fails with the
        // resume-before-invoke message.
        if (this.resumeLabel != 0) {
            if (this.resumeLabel != 1) {
                StateChecks.fail(RESUME_BEFORE_INVOKE)
                return null
            }
            input.getOrThrow()
        } else {
            input.getOrThrow()
            val modalBottomSheetState = thisRef.modalBottomSheetState
            // Stored before hide so a resume after suspension skips the hide and continues with
            // the password check.
            this.resumeLabel = 1
            if (callSuspend { modalBottomSheetState.hide() } === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }

        }

        // The keyboard is hidden only after the sheet has finished hiding. When there is no
        // keyboard controller, this step is skipped.
        thisRef.keyboardController?.hide()

        if (inputText.isNotEmpty()) {
            // A null pending Uri or path is passed to unlock as an empty path string, as in id 25.
            if (PdfTools.unlock((pendingState.value as Uri?)?.path ?: "", inputText)) {
                if (pendingState.value != null) {
                    val pendingInput = pendingState.value as Uri?
                    val pendingPath = pendingInput?.path

                    // The unlocked copy's path is derived the same way as in id 25, and a null
                    // path opens nothing.
                    val unencryptedPath =
                        pendingPath?.let { StringReplace.replace(it, ".pdf", "_UNENCRYPTED.pdf", false) }
                    if (unencryptedPath != null) {
                        unencryptedPath.let { thisRef.openPdf(Uri.fromFile(PdfTools.prepareFile(File(it)))) }
                    }
                } else {
                    val alert = AlertBanner.from(thisRef, null)
                    alert.showAfter(100L, "Ocorreu um problema :(")
                }
            } else {
                val alert = AlertBanner.from(thisRef, null)
                alert.showAfter(100L, thisRef.getString(R.string.global_form_password_error_message))
            }
        } else {
            val alert = AlertBanner.from(thisRef, null)
            alert.showAfter(100L, thisRef.getString(R.string.global_form_password_error_message))
        }

        // Every completed path ends with Unit, including those that show a banner.
        return Unit
    }

    // Runs a suspending call with this lambda as its continuation; returns COROUTINE_SUSPENDED if it suspended
    private fun callSuspend(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)
}
