/*
 * Runs the phone-number check by SMS code: onCreate reads the user, flags, OTPAuth and phone
 * number from the intent, builds a Compose screen bound to the activity's mutable state fields,
 * and on API 26+ starts the SMS Retriever with a receiver that onDestroy removes. Typed digits,
 * number edits and the resend button go to OtpValidateInputHandler and OtpValidateClickHandler,
 * and replies come back through the @Subscribe handlers. Each handler that checks a request
 * compares it by equality with otpRequest, phoneRequest or loginRequest, then updates the same
 * state the UI reads. On success a confirmation dialog is shown, and after 1.5 s
 * onValidationSuccess sets RESULT_OK and runs OtpValidateRunnable on the UI thread.
 */
package br.com.dormerix.zonaazul.activity.user

import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.dormerix.zonaazul.model.OTPAuth
import br.com.dormerix.zonaazul.model.User
import br.com.jalravo.ftz.R
import app.analytics.AnalyticsTracker
import app.listeners2.BaseActivity
import app.compose.ui.BottomSheetTextField
import app.compose.ui.HtmlText
import app.compose.ui.LoadingViewCompose
import app.compose.ui.NewFormButton
import app.compose.ui.KeyboardState
import app.compose.ui.ScreenWithModalBottomSheet
import app.compose.ui.ToolBar
import app.compose.ui.keyboardAsState
import app.ui.components.ConfirmationDialog
import app.events.OtpFailureEvent
import app.events.OtpValidatedEvent
import app.events.LoginDeviceValidationEvent
import app.events.NetworkErrorEvent
import app.events.OtpAuthEvent
import app.events.OtpResentEvent
import app.events.OtpHolder
import app.events.ValueFlag as OtpRequest
import app.events.OtpHolder as PhoneRequest
import app.events.OtpResendFailure as SendOtpErrorEvent
import app.events.UserSessionSavedEvent
import app.events.LoginErrorEvent as ValidationErrorEvent
import app.auth.otp.OtpValidateRunnable
import app.otp.OTPCountdownTimer
import app.otp.OTPInputTextFields
import app.auth.otp.SmsOtpReceiver
import app.auth.otp.OtpValidateClickHandler
import app.auth.otp.OtpValidateInputHandler
import app.theme.AppTheme
import app.util2.DelayedTasks
import app.util2.ValidationUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The mutableStateOf fields are read during composition, so a write from any event handler
 * recomposes the part of the screen that reads it.
 */
class OTPValidateCodeActivity : BaseActivity() {

    val phoneState = mutableStateOf("")
    val maskedPhoneState = mutableStateOf<String?>(null)
    val otpAuthState = mutableStateOf<OTPAuth?>(null)
    /**
     * Each event handler that checks a request compares it by equality: otpRequest is matched by
     * OtpAuthEvent and NetworkErrorEvent, and phoneRequest by OtpFailureEvent and
     * OtpValidatedEvent.
     */
    var otpRequest: OtpRequest? = null
    var verifyRequest: app.events.ResendOtpHolder? = null
    var phoneRequest: PhoneRequest? = null
    val loadingState = mutableStateOf(false)
    val invalidCodeState = mutableStateOf(false)
    /**
     * Becomes true when the countdown callback fires or a resend fails. It enables the Reenviar
     * button and, while no countdown is flagged as running, removes the timer.
     */
    val resendEnabledState = mutableStateOf(false)
    /**
     * Set only by OtpAuthEvent and cleared right after the timer is composed, so it works as a
     * one-time signal to the timer.
     */
    val countdownRunningState = mutableStateOf(false)
    /**
     * One entry per input box; OTPInputTextFields gets its box count from the size, so four
     * entries give four boxes.
     */
    var codeDigits: SnapshotStateList<String> = mutableStateListOf("", "", "", "")
    /**
     * Stays null until setContent first composes, so the safe calls on it do nothing before that.
     */
    var keyboardController: SoftwareKeyboardController? = null

    /**
     * Kept so OtpAuthEvent can put the full number back on screen; null when the number arrived
     * masked or absent.
     */
    var originalPhoneNumber: String? = null
    var isRegister: Boolean = false
    var isVerify: Boolean = false
    var validateByType: Boolean = false
    /**
     * Each validation-failure handler (OtpFailureEvent, ValidationErrorEvent,
     * LoginDeviceValidationEvent) sets this back to false.
     */
    var requestPending: Boolean = false
    /**
     * Initialized only on API 26+, so every access must sit behind the same SDK check.
     */
    lateinit var smsBroadcastReceiver: SmsOtpReceiver

    @OptIn(ExperimentalMaterialApi::class)
    lateinit var modalBottomSheetState: ModalBottomSheetState
    lateinit var composeScope: CoroutineScope

    /**
     * Empties each entry in place rather than clearing the list, so the input fields recompose
     * with four empty digits; the list size sets the field count.
     */
    fun resetCodeInput() {
        // Hides the loading overlay so the emptied fields can take input again.
        loadingState.value = false
        codeDigits.indices.forEach { codeDigits[it] = "" }
        // Reopens the keyboard for a new attempt.
        keyboardController?.show()
    }

    /**
     * setResult runs first because Android returns a result to the caller only if it is set before
     * the activity finishes.
     */
    override fun onValidationSuccess() {
        notifyPhoneValidated()
        finishValidation()
    }

    fun notifyPhoneValidated() = setResult(RESULT_OK)

    /** A verified phone just closes the screen; a code login completes the register or login. */
    fun finishValidation() = runOnUiThread(OtpValidateRunnable(this, if (isVerify) 0 else 1))

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The typed getParcelableExtra exists from API 33; older versions need the deprecated
        // untyped call.
        currentUser = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("OTP_USER", User::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("OTP_USER")
        }
        // Missing extras default to false, so without OTP_USER_VERIFY finishValidation takes the
        // non-verify branch.
        isRegister = intent.getBooleanExtra("OTP_USER_REGISTER", false)
        isVerify = intent.getBooleanExtra("OTP_USER_VERIFY", false)
        validateByType = intent.getBooleanExtra("validateType", false)
        otpAuthState.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("otpAuth", OTPAuth::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("otpAuth")
        }

        // The !! makes onCreate throw if no screen name is returned.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_phone_validation_type_code, this)!!
        maskedPhoneState.value = intent.getStringExtra("phoneNumber")
        // A number that already arrives masked cannot be restored later
        originalPhoneNumber = if (maskedPhoneState.value?.contains("*") == true) {
            null
        } else {
            // Example: "(11) 98765-4321" has no '*' and is kept, while "(11) *****-4321" gives
            // null.
            maskedPhoneState.value
        }

        setContent {
            // The scope is kept in a field so click and back lambdas outside composition can
            // launch sheet show and hide calls.
            composeScope = rememberCoroutineScope()
            modalBottomSheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true
            )
            keyboardController = LocalSoftwareKeyboardController.current
            // Read below to drop the navigation-bar padding while the keyboard is open.
            val panelState = keyboardAsState()
            // Holds the measured size of the Reenviar button in pixels; it starts at zero until
            // onSizeChanged reports.
            val gearSize = remember { mutableStateOf(IntSize.Zero) }
            val showResendDialog = remember { mutableStateOf(true) }

            // Keyed on phoneState's value, so the code fields are emptied on first composition and
            // again whenever that value changes.
            LaunchedEffect(phoneState.value) {
                resetCodeInput()
            }

            // The sheet holds the phone-edit form, and the trailing lambda holds the code screen
            // drawn under it.
            ScreenWithModalBottomSheet(
                modalBottomSheetState,
                Color.Transparent,
                false,
                topBarContent = {
                    ToolBar(
                        title = stringResource(R.string.otp_title),
                        onBackClick = { onBackPressedDispatcher.onBackPressed() },
                        iconEnd = "HELP",
                        onEndClick = {}
                    )
                },
                sheetContent = {
                    BottomSheetTextField(
                        sheetState = modalBottomSheetState,
                        title = stringResource(R.string.verify_phone_number_sms_edit_title),
                        type = ContentType.PhoneNumber + ContentType.PhoneNumberDevice,
                        placeholder = stringResource(R.string.login_hint_telephone),
                        mask = "(##) #####-####",
                        keyboardType = KeyboardType.Number,
                        maxLength = 11,
                        buttonText = "SALVAR",
                        onBackClick = {
                            composeScope.launch { modalBottomSheetState.hide() }
                        },
                        onValueChange = {
                            resetCodeInput()
                            OtpValidateInputHandler(this@OTPValidateCodeActivity, 0)(it)
                        }
                    )
                }
            ) { _ ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            bottom = if (panelState.value == KeyboardState.Opened) {
                                // The open keyboard already covers the navigation bar, so adding
                                // its inset would leave a gap above the keyboard.
                                0.dp
                            } else {
                                WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                            }
                        )
                ) {
                    Column(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.height(20.dp))
                        Text(
                            text = stringResource(R.string.verify_phone_number_sms_title),
                            modifier = Modifier.fillMaxWidth(),
                            color = AppTheme.colors.textSecondary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.height(30.dp))

                        // The text is recomputed on every recomposition from the raw state value,
                        // so the masking never changes maskedPhoneState itself.
                        val phone = maskedPhoneState.value
                        if (phone != null) {
                            // Shows only the area code and the last digits of the number
                            var digits = phone.replace("+55", "")
                                .replace("(", "")
                                .replace(")", "")
                                .replace("-", "")
                                .replace(" ", "")
                            if (digits.length == 11) {
                                // Example: "+55 (11) 98765-4321" strips to "11987654321", 11
                                // digits, and shows "(11) *****-4321".
                                digits = "(${digits.substring(0, 2)}) *****-${digits.substring(7)}"
                            } else if (digits.length >= 7) {
                                // Example: "1187654321" has 10 digits and shows "(11) ****-4321".
                                // With 7 to 9 digits only the characters after index 6 remain.
                                digits = "(${digits.substring(0, 2)}) ****-${digits.substring(6)}"
                            } else if (digits.length >= 2) {
                                // With fewer than 2 digits none of the branches match and the
                                // stripped text is shown as it is.
                                digits = "(${digits.substring(0, 2)}) ****"
                            }
                            Text(
                                text = digits,
                                modifier = Modifier.fillMaxWidth(),
                                color = AppTheme.colors.textPrimary,
                                fontSize = 24.sp,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Center
                            )
                        }

                        // A null otpAuthState hides this link, which happens after
                        // OtpValidatedEvent clears it.
                        if (otpAuthState.value?.canChangeNumber == true) {
                            HtmlText(
                                Modifier
                                    .wrapContentWidth()
                                    .padding(horizontal = 20.dp, vertical = 16.dp)
                                    .clickable {
                                        composeScope.launch { modalBottomSheetState.show() }
                                    },
                                stringResource(R.string.verify_phone_number_sms_edit_link),
                                TextAlign.Center,
                                16.sp,
                                maxLines = 1,
                                color = AppTheme.colors.textPrimary
                            )
                        }
                        Spacer(modifier = Modifier.height(30.dp))

                        // The same codeDigits list is passed as digits and written in
                        // onDigitChanged, so resetCodeInput emptying it clears the boxes on
                        // screen.
                        OTPInputTextFields(
                            digitCount = codeDigits.size,
                            onDigitChanged = { index: Int, value: String ->
                                codeDigits[index] = value
                                invalidCodeState.value = false
                            },
                            onCompleted = { OtpValidateInputHandler(this@OTPValidateCodeActivity, 1)(it) },
                            digits = codeDigits,
                            isError = invalidCodeState,
                            resetTrigger = showResendDialog
                        )
                        Spacer(modifier = Modifier.height(16.dp))

                        // Shown from the moment a failure handler sets invalidCodeState until the
                        // user changes a digit, because resetCodeInput leaves this flag alone.
                        if (invalidCodeState.value) {
                            Text(
                                text = "Esse c\u00f3digo n\u00e3o \u00e9 v\u00e1lido",
                                modifier = Modifier.fillMaxWidth(),
                                color = AppTheme.colors.error,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                letterSpacing = 0.2.sp,
                                textAlign = TextAlign.Center
                            )
                            Spacer(modifier = Modifier.height(10.dp))
                        }

                        // The timer is shown unless resend is enabled with no countdown flagged.
                        // Example: resend enabled and not running removes it, and running=true
                        // from OtpAuthEvent shows it again.
                        if (!(resendEnabledState.value && !countdownRunningState.value)) {
                            val otpAuth = otpAuthState.value
                            if (otpAuth != null) {
                                OTPCountdownTimer(otpAuth, countdownRunningState.value, false) {
                                    resendEnabledState.value = true
                                }
                                // Clearing the flag after passing it means a later recomposition
                                // hands the timer false unless OtpAuthEvent sets it again.
                                countdownRunningState.value = false
                            }
                        }

                        // Example: a 144 px button at density 3.0 is 48 dp, so the spacer is 108
                        // dp tall. Before the first measure it is 60 dp.
                        val density = LocalDensity.current
                        // Leaves room for the button pinned at the bottom
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .then(
                                    Modifier.size(
                                        50.dp,
                                        60.dp + with(density) { gearSize.value.height.toDp() }
                                    )
                                )
                        )
                    }

                    // Aligned to the Box's bottom outside the Column, so the spacer above keeps
                    // the last content from sitting under it.
                    NewFormButton(
                        Modifier
                            .align(Alignment.BottomCenter)
                            .onSizeChanged { gearSize.value = it },
                        "Reenviar",
                        R.color.brand_color,
                        enabled = resendEnabledState.value,
                        onClick = { OtpValidateClickHandler(this@OTPValidateCodeActivity, 2)() }
                    )
                }
                LoadingViewCompose(loadingState)
            }

            // Keyed on the sheet state object, which stays the same across recompositions, so this
            // runs once. The sheet starts Hidden, which sets showResendDialog to true.
            LaunchedEffect(modalBottomSheetState) {
                showResendDialog.value = !modalBottomSheetState.isVisible
            }
        }

        // The enabled callback with an empty body takes the system back press, and the toolbar
        // back click too, since it goes through this dispatcher.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        })

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Lets Play services deliver the verification SMS to the receiver below
            val task = SmsRetriever.getClient(this).startSmsRetriever()
            // The listeners are empty, so whether the retriever starts has no effect on the
            // screen.
            task.addOnSuccessListener { }
            task.addOnFailureListener { }
            smsBroadcastReceiver = SmsOtpReceiver()
            // This is the action Play services broadcasts when it receives a matching SMS.
            val intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(smsBroadcastReceiver, intentFilter, 2)
            } else {
                @Suppress("UnspecifiedRegisterReceiverFlag")
                registerReceiver(smsBroadcastReceiver, intentFilter)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same SDK check as registration, because the lateinit receiver exists only when
        // it was registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            unregisterReceiver(smsBroadcastReceiver)
        }
    }

    /**
     * Handles failures of phoneRequest only. The code is marked invalid and the fields are emptied
     * before the status code decides what else to show.
     */
    @Subscribe
    fun onEvent(volleyError: OtpFailureEvent) {
        val response = volleyError.response
        if (phoneRequest == volleyError.request) {
            requestPending = false
            invalidCodeState.value = true
            resetCodeInput()
            when {
                // A 406 is only tracked; the inline invalid-code text is the user's only feedback.
                response != null && response.code() == 406 -> {
                    AnalyticsTracker.getInstance(this).trackEvent(logTag, "phone-validation", "error", volleyError.message)
                }
                response != null && response.code() == 403 -> {
                    ValidationUtils.showAlert(this, "Acesso negado.","Certifique-se de desligar qualquer VPN que esteja ativa no momento ou reinicie a sua conexão com a internet.", 1, null, logTag, null)
                }
                else -> {
                    // Any other status, or no response at all, falls through to the generic
                    // request error.
                    ValidationUtils.showRequestError(this, volleyError, 1,logTag)
                }
            }
        }
    }

    /**
     * Tracks the screen each time the activity comes back to the foreground, not only on its first
     * start.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    /**
     * Handles failures of otpRequest by turning the resend button back on so the user can try
     * again.
     */
    @Subscribe
    fun onEvent(resendCode: NetworkErrorEvent) {
        val message = resendCode.message
        if (otpRequest == resendCode.request) {
            resendEnabledState.value = true
            resetCodeInput()
            val response = resendCode.response
            when {
                // A 409 shows the server's own message; with a null message it falls through to
                // the generic error.
                response != null && response.code() == 409 && message != null -> {
                    ConfirmationDialog.create(this, null).showMessage(300L, message)
                    AnalyticsTracker.getInstance(this).trackEvent(logTag, "resend-otp", "error", message)
                }
                else -> {
                    ValidationUtils.showRequestError(this, resendCode, 1,logTag)
                }
            }
        }
    }

    /**
     * No request check, so any OtpResentEvent replaces the auth data the timer and change-number
     * link read.
     */
    @Subscribe
    fun onEvent(response: OtpResentEvent) {
        otpAuthState.value = response.auth
        resetCodeInput()
    }

    /**
     * No request check here. Unlike NetworkErrorEvent it leaves resendEnabledState as it is.
     */
    @Subscribe
    fun onEvent(volleyError: SendOtpErrorEvent) {
        val message = volleyError.message
        resetCodeInput()
        val response = volleyError.response
        when {
            response != null && response.code() == 409 && message != null -> {
                ConfirmationDialog.create(this, null).showMessage(300L, message)
                AnalyticsTracker.getInstance(this).trackEvent(logTag, "resend-otp", "error", message)
            }
            else -> {
                ValidationUtils.showRequestError(this, volleyError, 1,logTag)
            }
        }
    }

    /**
     * Clearing otpAuthState hides the change-number link and the countdown timer before the
     * success dialog appears.
     */
    @Subscribe
    fun onEvent(response: OtpValidatedEvent) {
        if (phoneRequest == response.request) {
            loadingState.value = false
            otpAuthState.value = null
            keyboardController?.hide()
            ConfirmationDialog.create(this, null).show(
                getString(R.string.payment_card_validation_confirmation_title),
                "Telefone validado com sucesso!",
                300L,
                "SUCCESS"
            )
            // The 1500 ms delay leaves the success dialog on screen before the result is set and
            // OtpValidateRunnable runs.
            DelayedTasks.postDelayed(this, {
                onValidationSuccess()
            }, 1500L, false)
        }
    }

    @Subscribe
    fun onEvent(response: OtpAuthEvent) {
        // Reads the field into a local once, so the comparison and the cast below use the same
        // value.
        val otpRequest = otpRequest
        val request = response.request
        if (otpRequest == request) {
            otpAuthState.value = response.auth
            // Forces the timer to be shown even if resend was already enabled.
            countdownRunningState.value = true
            // The request is cast to OtpRequest to read its restore flag. The saved unmasked number
            // is restored only if one was kept in onCreate.
            if ((request as OtpRequest).enabled == true) {
                originalPhoneNumber?.let { maskedPhoneState.value = it }
            }
            resetCodeInput()
        }
    }

    /**
     * A sticky event is delivered even if it was posted before this screen subscribed. Removing it
     * stops it from being delivered again later.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    override fun onEvent(event: UserSessionSavedEvent) {
        if (event.request == loginRequest) {
            EventBus.getDefault().removeStickyEvent(event)
            ConfirmationDialog.create(this, null).show(
                getString(R.string.payment_card_validation_confirmation_title),
                "Telefone validado com sucesso!",
                300L,
                "SUCCESS"
            )
            // Same success sequence as OtpValidatedEvent, except that otpAuthState and the
            // keyboard are left as they are.
            DelayedTasks.postDelayed(this, {
                onValidationSuccess()
            }, 1500L, false)
            AnalyticsTracker.getInstance(this).trackEvent(logTag, "phone-validation", "success", "Telefone validado com sucesso!")
        }
    }

    /**
     * Unlike OtpFailureEvent there is no request check, so every ValidationErrorEvent marks the
     * code invalid.
     */
    @Subscribe
    override fun onEvent(volleyError: ValidationErrorEvent) {
        val message = volleyError.message
        requestPending = false
        invalidCodeState.value = true
        resetCodeInput()
        val response = volleyError.response
        when {
            // Here a 406 is only tracked when the message is not null; a 406 with a null message
            // shows the generic request error.
            response != null && response.code() == 406 && message != null -> {
                AnalyticsTracker.getInstance(this).trackEvent(logTag, "phone-validation", "error", message)
            }
            response != null && response.code() == 403 -> {
                ValidationUtils.showAlert(this, "Acesso negado.","Certifique-se de desligar qualquer VPN que esteja ativa no momento ou reinicie a sua conexão com a internet.", 1, null, logTag, null)
            }
            else -> {
                ValidationUtils.showRequestError(this, volleyError, 1,logTag)
            }
        }
    }

    /**
     * Shows the global error message whatever the event holds, after emptying the code fields.
     */
    @Subscribe
    override fun onEvent(error: LoginDeviceValidationEvent) {
        requestPending = false
        resetCodeInput()
        ValidationUtils.showErrorAlert(0, this, getString(R.string.global_error_message), logTag)
    }
}
