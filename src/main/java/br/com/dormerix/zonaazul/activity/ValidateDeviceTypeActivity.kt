/*
 * Lets the user choose how to validate this device, phone or e-mail, and then moves on to the code
 * screen or reports errors. A Compose screen shows the choice list and a modal bottom sheet that
 * asks whether the masked phone number or e-mail from the TrustedDeviceSheet extra is still valid.
 * Replies come back as EventBus events. Each handler ignores events whose request does not equal
 * the stored valueFlag or trustedDeviceSheetRequest, turns the loading overlay off, and then opens
 * OTPValidateCodeActivity, opens e-mail validation, or shows an error. onActivityResult hands a
 * successful 801 result back to the caller and stays on screen when the code screen is cancelled.
 */
package br.com.dormerix.zonaazul.activity

import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope

import br.com.dormerix.zonaazul.activity.user.OTPValidateCodeActivity
import br.com.dormerix.zonaazul.model.TrustedDeviceSheet
import br.com.dormerix.zonaazul.model.User

import app.events.OtpAuthEvent
import app.events.TrustedDeviceSheetFailure
import app.events.TrustedDeviceSheetRequest
import app.events.NetworkErrorEvent
import app.events.ValueFlag
import app.events.TrustedDeviceSheetEvent

import app.analytics.AnalyticsTracker

import app.insurer.ThunkAction
import app.navigation.BackPressCallback
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ScreenWithModalBottomSheet
import app.compose.ui.ToolBar
import app.util2.ValidationUtils.showRequestError
import app.listeners2.BaseActivity
import common.BottomSheetConfirmation
import app.listeners2.ValidateDeviceActions
import common.ValidateDeviceType
import app.cache.VehicleRepository as SessionManager
import org.greenrobot.eventbus.Subscribe
import app.dispatch.DialogFactory
import kotlinx.coroutines.CoroutineScope

/**
 * Activity state lives in its own fields, so any code that reads the sheet state or scope must run
 * after setContent has composed.
 */
@OptIn(ExperimentalMaterialApi::class)
class ValidateDeviceTypeActivity : BaseActivity() {

    /**
     * Matched by equals() against the request of OtpAuthEvent and NetworkErrorEvent, so replies to
     * any other request are dropped.
     */
    var valueFlag: ValueFlag? = null
    /**
     * Plays the same filtering role for TrustedDeviceSheetFailure and TrustedDeviceSheetEvent.
     */
    var trustedDeviceSheetRequest: TrustedDeviceSheetRequest? = null

    var scope: CoroutineScope? = null
    /**
     * Assigned only inside setContent, so reading it before the first composition throws
     * UninitializedPropertyAccessException.
     */
    lateinit var modalBottomSheetState: ModalBottomSheetState

    /**
     * May be null when the extra is absent; the sheet then gets a null masked value.
     */
    var trustedDeviceSheet: TrustedDeviceSheet? = null
    /**
     * Passed on unchanged to the code screen under the same extra key it was read from.
     */
    var isRegister: Boolean = false

    /**
     * Drives LoadingViewCompose; every event handler that accepts its event sets it back to false.
     */
    val loadingState = mutableStateOf(false)
    /**
     * Only the exact string "phone" selects the phone wording and masked number; null or any other
     * value selects the e-mail variant.
     */
    val phoneState = mutableStateOf<String?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trustedDeviceSheet = intent.getParcelableExtra("trustedDeviceSheet")
        isRegister = intent.getBooleanExtra("OTP_USER_REGISTER", false)

        // Falls back to the session user when the caller passed no OTP_USER.
        currentUser = intent.getParcelableExtra<User>("OTP_USER") ?: SessionManager.getUser()

        setContent {

            // remember returns the same instance on every recomposition, so reassigning these
            // fields keeps them pointing at one scope and one sheet state.
            scope = rememberCoroutineScope()

            modalBottomSheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true
            )

            ScreenWithModalBottomSheet(
                modalBottomSheetState,
                topBarContent = {

                    ToolBar(
                        title = "Validar a conta",
                        iconEnd = "HELP",
                        onEndClick = { ThunkAction(this@ValidateDeviceTypeActivity, 23)() }
                    )

                },
                sheetContent = {

                    val message = if (phoneState.value == "phone") "O n\u00famero abaixo ainda \u00e9 v\u00e1lido?"
                    else "O e-mail abaixo ainda \u00e9 v\u00e1lido?"

                    // the sheet asks to confirm the masked phone number or e-mail, depending on the chosen type
                    val value = if (phoneState.value == "phone") trustedDeviceSheet?.maskedPhoneNumber
                    else trustedDeviceSheet?.maskedEmail

                    BottomSheetConfirmation(
                        message = message,
                        value = value,
                        onConfirm = ValidateDeviceActions(this@ValidateDeviceTypeActivity, 1)
                    )

                }
            ) { _ ->

                ValidateDeviceType(
                    trustedDeviceSheet,
                    ValidateDeviceActions(this@ValidateDeviceTypeActivity, 0)
                )

                LoadingViewCompose(loadingState)

            }

        }

        // Tied to this activity's lifecycle, so the callback is active only while the activity is
        // started.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 21))

    }

    @Subscribe
    fun onEvent(event: OtpAuthEvent) {

        // With both sides null the check passes, so a null request is accepted while valueFlag is
        // still null.
        if (valueFlag != event.request) {
            return
        }

        loadingState.value = false

        // Request code 600 brings a cancel back to the empty 600 branch of onActivityResult.
        startActivityForResult(
            Intent(this, OTPValidateCodeActivity::class.java).apply {
                putExtra("validateType", true)
                putExtra("otpAuth", event.auth)
                putExtra("phoneNumber", trustedDeviceSheet?.maskedPhoneNumber)
                putExtra("OTP_USER", currentUser)
                putExtra("OTP_USER_REGISTER", isRegister)
            },
            600
        )

        animateSlideFromRight()

    }

    @Subscribe
    fun onEvent(event: TrustedDeviceSheetFailure) {

        val msg = event.message

        // The message is read before this filter, but it is used only for events that pass the
        // filter.
        if (trustedDeviceSheetRequest != event.request) {
            return
        }

        loadingState.value = false

        val response = event.response

        // a conflict comes with a message of its own, shown instead of the generic error
        if (response != null && response.raw().code == 409 && msg != null) {

            DialogFactory.create(
                this,
                null
            ).showMessage(300L, msg)

            // Recorded under "email-validation", while the matching branch for NetworkErrorEvent
            // uses "phone-validation".
            AnalyticsTracker.getInstance(this)
                .trackEvent(logTag, "email-validation", "error", msg)

            return

        }

        // Handles everything that is not a 409 with a message, such as a missing response, another
        // status, or a null message.
        showRequestError(this, event, 1, logTag)

    }

    @Subscribe
    fun onEvent(event: TrustedDeviceSheetEvent) {

        if (trustedDeviceSheetRequest != event.request) {
            return
        }

        loadingState.value = false

        // Uses the sheet carried by the event, not the one read from the intent.
        openValidateAccountEmail(currentUser, event.sheet)

    }

    @Subscribe
    fun onEvent(event: NetworkErrorEvent) {

        val msg = event.message

        if (valueFlag != event.request) {
            return
        }

        loadingState.value = false

        val response = event.response

        // a conflict comes with a message of its own, shown instead of the generic error
        if (response != null && response.raw().code == 409 && msg != null) {

            DialogFactory.create(
                this,
                null
            ).showMessage(300L, msg)

            AnalyticsTracker.getInstance(this)
                .trackEvent(logTag, "phone-validation", "error", msg)

            return

        }

        showRequestError(this, event, 1, logTag)

    }

    /**
     * The branches are checked in order; for example, 600 with RESULT_OK matches neither specific
     * branch and goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        when {

            // Turns the overlay on so it covers the screen during finish, then forwards the
            // child's data as this activity's result.
            requestCode == 801 && resultCode == RESULT_OK -> {

                loadingState.value = true

                setResult(RESULT_OK, data)

                finish()
                animateSlideFromLeft()

            }

            requestCode == 600 && resultCode == RESULT_CANCELED -> {

                // the code screen was left without validating: stay on this screen

            }

            else -> {

                super.onActivityResult(requestCode, resultCode, data)

            }

        }

    }

}
