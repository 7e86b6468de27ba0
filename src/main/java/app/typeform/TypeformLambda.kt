/*
 * Runs one of several unrelated coroutine bodies, chosen by kind, behind a single two-argument
 * suspend lambda. invoke builds a fresh copy through create, which decides whether the invocation
 * argument goes into first, and then drives invokeSuspend. There label moves from 0 to 1, so the
 * first call starts perform and a later resume returns its result. The view-model bodies share one
 * pattern: they swap the state to loading with compare-and-set loops and call a repository, then
 * write the success result, or emit an error event and go back to content. The other bodies hide
 * UI, post events, or build the form client and hand its result to an activity's UI thread.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.typeform

import android.net.Uri
import android.os.Build
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.SoftwareKeyboardController
import api.ApiFailure
import api.ApiSuccess
import app.form.CheckoutError
import app.form.CheckoutViewModel
import app.form.ErrorBannerState
import app.form.HiredAssistanceLoaded
import app.form.HiredAssistanceState
import app.form.HiredAssistanceOwner
import br.com.dormerix.zonaazul.activity.user.OTPValidateCodeActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexUploadActivity
import br.com.dormerix.zonaazul.model.InsuranceChatButton
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.insurance.assistance.request.AssistanceOrderRequest
import br.com.jalravo.typeform.AppInfo
import br.com.jalravo.typeform.Auth
import br.com.jalravo.typeform.Typeform
import app.util2.AppUtils
import app.util2.DeviceUtils
import app.util2.TypeformState
import app.events.ValueFlag
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexWelcomeActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus
import app.auth.otp.TaskRunnable
import app.cache.ThemeUtils
import app.cache.VehicleRepository
import app.cache.ContentState
import app.cache.LoadingState as Loading
import app.tasks2.ActivityRunnable
import app.ui.ClubLeadError as VerificationError
import app.ui.VehicleCheckState as VerificationIdle
import app.ui.VehicleCheckFlag as VerificationLoading
import app.ui.ViewState as VerificationState
import app.ui.VehicleCheckSuccess as VerificationSucceeded
import app.ui.StateViewModel
import java.util.Locale
import java.util.Objects

/**
 * Suspend lambda shared by several screens and flows; [kind] selects the body that runs.
 */
class TypeformLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Coroutine step: 0 before the body starts and 1 once perform has been started; any other
     * value makes invokeSuspend throw.
     */
    @JvmField var label: Int = 0
    /**
     * Decides both how create builds the copy and which branch of perform runs; a kind with no
     * branch runs nothing and yields Unit.
     */
    @JvmField val kind: Int
    /**
     * Mutable so create can store the invocation argument here for kinds 3, 21, 22 and 24; kind 27
     * leaves it null.
     */
    @JvmField var first: Any? = null
    /**
     * Target the body works on, such as a request, an id, a state holder or an activity, depending
     * on kind.
     */
    @JvmField val second: Any?

    constructor(second: Any?, continuation: Continuation<Any?>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.second = second
    }

    /**
     * Used when both values are known up front; the other constructor leaves first null until it
     * is set.
     */
    constructor(first: Any?, second: Any?, continuation: Continuation<Any?>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The cast gives the completion the generic continuation type that both constructors take.
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            // these bodies work on the invocation argument
            3, 21, 22, 24 -> TypeformLambda(second, continuation, kind).also { it.first = value }
            // Kind 27 reads only second, so the argument and first are dropped.
            27 -> TypeformLambda(second, continuation, kind)
            else -> TypeformLambda(first, second, continuation, kind)
        }
    }

    /**
     * Each call runs on a new copy, so the label and first of this instance stay untouched and the
     * lambda can be invoked again.
     */
    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation<*>) as TypeformLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            // the first call starts the body; a later resume delivers the body's result
            0 -> {
                // Rethrows if the coroutine was started with a failure.
                result.getOrThrow()
                // Set before starting, so that when perform finishes after suspending, the resume
                // lands in branch 1.
                label = 1
                // Returns the suspension marker if perform suspends, and otherwise its value
                // directly; in the suspended case this object is perform's completion and gets
                // resumed later.
                return suspend { perform() }.startCoroutineUninterceptedOrReturn(this)
            }
            // Unwraps perform's outcome and rethrows any exception it ended with.
            1 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    private suspend fun perform(): Any? {
        return when (kind) {
            5 -> {
                val viewModel = first as CheckoutViewModel
                val state = viewModel.mutableState
                // Retries the read-and-swap until no other write slipped in between, so concurrent
                // updates are not lost; every state change below uses the same loop form.
                do {
                    val current = state.value
                } while (!state.compareAndSet(current, current.copy(state = Loading)))
                // A null repository gives a null result, and the null branch ends the body without
                // any further state change.
                when (val result = viewModel.repository?.createAssistanceOrder(second as AssistanceOrderRequest)) {
                    is ApiSuccess<*> -> {
                        val order = result.data as Order?
                        do {
                            val current = state.value
                        } while (!state.compareAndSet(current, current.copy(order = order)))
                        // The success path returns here, so the reset to ContentState below only
                        // follows a failure.
                        viewModel.handleOrderStatus(order)
                        return Unit
                    }
                    is ApiFailure -> {
                        val error = result.error
                        // When the error or its message is missing, a fixed text is used instead.
                        viewModel.events.emit(CheckoutError(error, error?.message ?: "Unknown error occurred"))
                    }
                    null -> return Unit
                }
                do {
                    val current = state.value
                } while (!state.compareAndSet(current, current.copy(state = ContentState)))
                Unit
            }
            6 -> {
                val viewModel = first as HiredAssistanceOwner
                val events = viewModel.events
                val state = viewModel.state
                do {
                    val current = state.value
                } while (!state.compareAndSet(current, HiredAssistanceState(current.data, Loading)))
                when (val result = viewModel.service?.getHiredAssistance(second as String?)) {
                    is ApiSuccess -> {
                        val assistance = result.data
                        do {
                            val current = state.value
                        } while (!state.compareAndSet(current, HiredAssistanceState(assistance, ContentState)))
                        events.emit(HiredAssistanceLoaded)
                        return Unit
                    }
                    is ApiFailure -> {
                        val error = result.error
                        events.emit(ErrorBannerState(error, error?.message ?: "Unknown error occurred"))
                    }
                    null -> return Unit
                }
                do {
                    val current = state.value
                } while (!state.compareAndSet(current, HiredAssistanceState(current.data, ContentState)))
                Unit
            }
            7 -> {
                val activity = first as OTPValidateCodeActivity
                // Prefixes the country calling code to the entered number; the result is both
                // stored and sent below.
                activity.originalPhoneNumber = "+55" + (second as String?)
                // hide suspends until the sheet is hidden, so the keyboard, the loading flag and
                // the request follow it in that order.
                activity.modalBottomSheetState.hide()
                activity.keyboardController?.hide()
                activity.loadingState.value = true
                delay(300L)
                // The request is kept on the activity and posted on the default EventBus after a
                // 300 ms pause.
                activity.otpRequest = ValueFlag(activity.originalPhoneNumber, true)
                EventBus.getDefault().post(activity.otpRequest)
                Unit
            }
            9 -> {
                // only a collapsed button clears the state, after a pause
                val button = first as InsuranceChatButton?
                if (button?.expanded != false) {
                    return Unit
                }
                delay(3000L)
                (second as MutableState<Boolean>).value = false
                Unit
            }
            10 -> {
                (first as ModalBottomSheetState).hide()
                (second as SoftwareKeyboardController?)?.hide()
                Unit
            }
            12 -> {
                val viewModel = first as StateViewModel
                val events = viewModel._events
                val state = viewModel._state
                do {
                    val current = state.value
                } while (!state.compareAndSet(current, (current as VerificationState).copy(state = VerificationLoading)))
                when (val result = viewModel.repository?.submitLead(second as String?)) {
                    is ApiSuccess<*> -> {
                        do {
                            val current = state.value
                        } while (!state.compareAndSet(current, VerificationState(true, VerificationIdle)))
                        events.emit(VerificationSucceeded)
                        return Unit
                    }
                    is ApiFailure -> {
                        val error = result.error
                        events.emit(VerificationError(error, error?.message ?: "Unknown error occurred"))
                    }
                    null -> {
                        // Without a repository the status still goes back to idle before the body
                        // ends.
                        do {
                            val current = state.value
                        } while (!state.compareAndSet(current, (current as VerificationState).copy(state = VerificationIdle)))
                        return Unit
                    }
                }
                do {
                    val current = state.value
                } while (!state.compareAndSet(current, (current as VerificationState).copy(state = VerificationIdle)))
                Unit
            }
            27 -> initializeTypeform()
            28 -> {
                // Reads the shared form object at call time; if none is set, the response is null
                // and is still passed on.
                val response = (TypeformState.typeform.value as Typeform?)?.generatePresignedUploadUrl(null, first as String?)
                val activity = second as ValtaNexUploadActivity
                // The activity handles the response on its UI thread through the runnable with
                // code 25.
                activity.runOnUiThread(ActivityRunnable(25, response, activity))
                Unit
            }
            else -> Unit
        }
    }

    private suspend fun initializeTypeform(): Any? {
        val activity = second as ValtaNexWelcomeActivity
        // Appends the refresh path to the configured base URL.
        val baseUrl = activity.getString(br.com.jalravo.ftz.R.string.base_url) + "auth/refreshToken"
        val clientId = AppUtils.getAuthToken(activity)
        val clientSecret = AppUtils.refreshToken(activity)
        // Builds a user agent of the form name/version (build) Android/release, where the release
        // comes from the device.
        val userAgent = String.format(Locale.US, "Meter App/%s (%d) Android/%s", "4.13.3", 46530, Build.VERSION.RELEASE)
        val deviceId = DeviceUtils.getDeviceId(activity)
        val city = ThemeUtils.getCity()
        val deviceName = String.format(Locale.getDefault(), "%s %s", Build.MANUFACTURER, Build.MODEL)
        val info = AppInfo(userAgent, deviceId, "com.example.parking", city?.cityCode, city?.id, deviceName)
        // Auth is built only when both stored tokens exist; otherwise the form client is created
        // with null auth.
        val auth = if (clientId != null && clientSecret != null) Auth(baseUrl, clientId, clientSecret) else null
        // Throws a NullPointerException if the form string resource yields null.
        val form = Typeform(Objects.requireNonNull(activity.getString(br.com.jalravo.ftz.R.string.base_zul_form)), auth, info)
        val user = VehicleRepository.getUser()
        val vehicle = VehicleRepository.getSelectedVehicle(activity)

        // Each hidden field is written only when both its value and the activity's map are
        // non-null, so missing user, city or vehicle data just leaves those keys out.
        user?.id?.let { activity.hiddenFields?.put("uid", it.toString()) }
        user?.phoneNumber?.let { activity.hiddenFields?.put("phone_number", it) }
        user?.birthdate?.let { activity.hiddenFields?.put("birthdate", it) }
        // Writes the city alone, or the city followed by ", " and the state when a state is set;
        // for example, X and Y give "X, Y".
        city?.let { activity.hiddenFields?.put("city", it.city + (city.state?.let { ", $it" } ?: "")) }
        vehicle?.uniqueIdentifier?.let { activity.hiddenFields?.put("vehicle_hash", it) }
        vehicle?.brand?.let { activity.hiddenFields?.put("brand", it) }
        vehicle?.version?.let { activity.hiddenFields?.put("version", it) }
        vehicle?.model?.let { activity.hiddenFields?.put("model", it) }
        // Passed through Int so that the field holds a whole-number string.
        vehicle?.year?.let { activity.hiddenFields?.put("year", it.toInt().toString()) }
        vehicle?.registrationPlate?.let { activity.hiddenFields?.put("plate", it) }
        vehicle?.type?.let { activity.hiddenFields?.put("vehicle_type", it) }

        val formId = activity.formId
        // Stored before initialize runs, so it is set even if initialize throws.
        TypeformState.formId = formId
        // Both the form id and the hidden-field map must be non-null here, or !! throws; toMap
        // passes a copy, so later edits to the activity's map do not reach the form.
        val result = form.initialize(formId!!, activity.hiddenFields?.toMap()!!)
        // The result and the form go to the activity on its UI thread through the runnable with
        // code 7.
        activity.runOnUiThread(TaskRunnable(result, form, 7, activity))
        return Unit
    }
}
