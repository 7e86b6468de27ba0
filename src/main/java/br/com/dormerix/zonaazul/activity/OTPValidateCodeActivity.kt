/*
 * Shows the screen where the user enters a one-time code sent to a phone number, and sends that
 * code for checking over EventBus. onCreate reads the user, the mode flags, an OTPAuth and the
 * phone number from the intent. onStart registers the SMS receiver and starts a countdown; when
 * the countdown ends, the resend button appears. When the code input is complete, submitOtp posts
 * either a VerifyRequest or a PhoneValidationRequest and keeps that object. The onEvent handlers
 * compare incoming results with the stored objects or with pendingRequestId, then stop loading,
 * show messages, track events, and on success close or navigate after 1.5 s.
 */
package br.com.dormerix.zonaazul.activity

import app.util2.ValidationUtils

import tracking.TrackingManager
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.activity.result.contract.ActivityResultContracts
import br.com.jalravo.ftz.R
import br.com.dormerix.zonaazul.model.ClassifiedPhoneNumber
import br.com.dormerix.zonaazul.model.OTPAuth
import br.com.dormerix.zonaazul.model.User
import br.com.dormerix.zonaazul.model.VerifyOtp
import br.com.dormerix.zonaazul.utils.DelayUtils
import br.com.dormerix.zonaazul.utils.TextUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import common.BaseFormActivity
import common.GridUtils
import common.OtpListener
import compat.ReceiverUtils
import databinding.ActivityOtpValidateCodeBinding
import events.OtpPendingEvent
import events.OtpRequestCancelled
import events.OtpRequestError
import events.OtpRequestFailed
import events.PendingRequestId
import events.PhoneValidationError
import events.PhoneValidationFailed
import events.PhoneValidationRequest
import events.PhoneValidationSucceeded
import events.VerifyRequest
import events.VerifyRequestFailed
import events.VerifyRequestSucceeded
import messages.MessageUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import receiver.SmsReceiver
import ui.ItemSpacingDecoration
import java.util.Date
import java.util.regex.Pattern

/**
 * Most state is written by the intent in onCreate, by submitOtp or by the resend click, and read
 * by the EventBus handlers and the countdown, all on the activity's instance.
 */
class OTPValidateCodeActivity : BaseFormActivity() {

    lateinit var binding: ActivityOtpValidateCodeBinding
    /**
     * Set by the resend click. OtpRequestFailed and OtpRequestCancelled act only when their
     * requestId equals this object.
     */
    var pendingRequestId: PendingRequestId? = null
    var pendingEvent: OtpPendingEvent? = null
    /**
     * Kept so VerifyRequestFailed and VerifyRequestSucceeded can ignore results that belong to
     * other requests.
     */
    var verifyRequest: VerifyRequest? = null
    /**
     * Set once a countdown starts and cleared when it reaches zero. While it is true, startTimer
     * does nothing, so a repeated onStart keeps the existing expiry.
     */
    var timerRunning = false
    /**
     * True from a phone-validation submit until a failure or error handler clears it. While it is
     * true, onBackPressed returns at once.
     */
    var validationPending = false
    var isRegisterFlow = false
    var isVerifyMode = false
    var resendPending = false
    var isValidateType = false
    /**
     * Its remainingTime is treated as seconds: startTimer multiplies it by 1000 before adding it
     * to the current time.
     */
    var otpAuth: OTPAuth? = null
    var fullPhoneNumber: String? = null
    /**
     * Absolute end of the countdown. getRemainingMillis measures against it on every tick.
     */
    var expiryDate: Date? = null
    val handler = Handler(Looper.getMainLooper())
    /**
     * Each tick calls updateCountdown, which posts this runnable again one second later while time
     * remains.
     */
    val timerTick = Runnable { updateCountdown() }
    /**
     * Starts from an empty-string classification until onCreate replaces it with the number from
     * the intent.
     */
    var phoneNumber: ClassifiedPhoneNumber = TextUtils.classifyPhoneNumber("")
    val consentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK && result.data != null) {
                // Only a result with RESULT_OK and data is read here; any other result clears and
                // resets the input in the else branch.
                val otpMessage = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                if (otpMessage != null) {
                    // matches() must cover the whole message, and "." does not match line breaks
                    // here, so a multi-line SMS leaves the input unchanged. The leading ".*" is
                    // greedy, so the last four consecutive digits win: "Code 123456" yields
                    // "3456".
                    val matcher = CODE_PATTERN.matcher(otpMessage)
                    if (matcher.matches()) {
                        binding.otpInput.setText(matcher.group(1))
                    }
                }
            } else {
                binding.otpInput.setEnabled(true)
                binding.otpInput.binding.inputView.isEnabled = false
                binding.otpInput.clear()
            }
        }
    /**
     * Registered in onStart and unregistered in onStop, so it listens only while the activity is
     * started.
     */
    val smsReceiver = SmsReceiver(this, false, 3)

    /**
     * Only shows progress and hides the keyboard; no request is posted here.
     */
    override fun onRefresh() {
        showProgress(true)
        hideKeyboard()
    }

    /**
     * Runs once from startTimer, then once per second through timerTick. It either refreshes the
     * "resend in" text or ends the countdown. Example: remainingTime 90 gives an expiry 90 000 ms
     * ahead, and about 90 ticks later the else branch runs.
     */
    fun updateCountdown() {
        val remaining = getRemainingMillis(otpAuth)
        // remaining is above zero only if expiryDate, otpAuth and its remainingTime are all set,
        // or if the activity is in verify mode.
        if (remaining > 0 && !isVerifyMode) {
            handler.postDelayed(timerTick, 1000)
            binding.timerText.visibility = View.VISIBLE
            val timeText = if (otpAuth?.remainingTime != null)
                TextUtils.formatMillis(getRemainingMillis(otpAuth))
            else "00:00"
            val html = TextUtils.toHtml(
                this@OTPValidateCodeActivity,
                String.format(getString(R.string.otp_resend_in), timeText),
                true
            )
            binding.timerText.text = html
        } else if (isVerifyMode && getRemainingMillis(null) > 0) {
            handler.postDelayed(timerTick, 1000)
            binding.timerText.visibility = View.VISIBLE
            val timeText = TextUtils.formatMillis(getRemainingMillis(null))
            val html = TextUtils.toHtml(
                this@OTPValidateCodeActivity,
                String.format(getString(R.string.otp_resend_in), timeText),
                true
            )
            binding.timerText.text = html
        } else {
            // Cancels any tick still queued and clears timerRunning, so a later startTimer can
            // begin a new countdown.
            handler.removeCallbacks(timerTick)
            timerRunning = false
            binding.timerText.visibility = View.GONE
            binding.resendButton.visibility = View.VISIBLE
            binding.otpInput.binding.inputView.isEnabled = false
            binding.otpInput.isEnabled = false
        }
    }

    /**
     * Called automatically by the OtpListener when all digits are entered. fullPhoneNumber already
     * joins ddd and phone, and here ddi is put in front. For a masked number fullPhoneNumber is
     * null, so fullNumber is null.
     */
    fun submitOtp() {
        binding.otpInput.hideKeyboard()
        binding.loadingView.startLoading()

        val fullNumber = fullPhoneNumber?.let {
            GridUtils.buildFullNumber(phoneNumber.ddi, it)
        }

        if (isVerifyMode) {
            val verifyOtp = VerifyOtp()
            verifyOtp.phoneNumber = fullNumber
            verifyOtp.otp = binding.otpInput.text
            val request = VerifyRequest()
            request.otp = verifyOtp
            // Stored before posting so that results delivered for this request can be matched by
            // equality.
            verifyRequest = request

            EventBus.getDefault().post(verifyRequest)
        } else {
            // Set only on this branch, so back presses are blocked only during phone validation
            // and never during verify.
            validationPending = true
            val code = binding.otpInput.text
            // Only the number and the code are filled in. The instance is kept in request, which
            // the PhoneValidationSucceeded handler compares.
            request = PhoneValidationRequest(null, null, null, null, null, null, fullNumber, code)
            EventBus.getDefault().post(request)
        }
    }

    fun startTimer() {
        // The first branch needs a positive remainingTime. Example: 120 s gives expiryDate = now +
        // 120 000 ms. updateCountdown runs before timerRunning is set, so the first text appears
        // at once.
        if (!timerRunning && otpAuth != null && (otpAuth?.remainingTime ?: 0L) > 0) {
            expiryDate = Date(Date().time + (otpAuth?.remainingTime ?: 0L) * 1000)
            updateCountdown()
            timerRunning = true
            return
        }

        // In verify mode the countdown runs for a fixed minute
        if (!timerRunning && isVerifyMode) {
            // 60 000 ms is the fixed verify-mode duration; it does not depend on otpAuth.
            expiryDate = Date(Date().time + 60000)
            updateCountdown()
            timerRunning = true
        }
    }

    fun getRemainingMillis(otp: OTPAuth?): Long {
        // && binds tighter than ||. So the condition is "expiryDate, otp and its remainingTime all
        // non-null" or "verify mode". In verify mode with no expiryDate the result is max(0, 0 -
        // now) = 0.
        return if (expiryDate != null && otp != null && otp.remainingTime != null || isVerifyMode) {
            maxOf(0L, (expiryDate?.time ?: 0L) - Date().time)
        } else {
            0L
        }
    }

    override fun onBackPressed() {
        if (validationPending) {
            return
        }

        binding.otpInput.hideKeyboard()
        // Verify and validate types simply leave. Other flows open the request screen again,
        // passing the same user and register flag.
        if (isVerifyMode || isValidateType) {
            super.onBackPressed()
        } else {
            val intent = Intent(this, OTPRequestCodeActivity::class.java)
            intent.putExtra("OTP_USER", user)
            intent.putExtra("OTP_USER_REGISTER", isRegisterFlow)
            startActivity(intent)
        }

        hideKeyboard()
        ItemSpacingDecoration.dismiss(this)
    }

    @Subscribe
    fun onEvent(otpRequestFailed: OtpRequestFailed) {
        // Only failures for the current resend request are handled; others are ignored.
        if (pendingRequestId == otpRequestFailed.requestId) {
            binding.resendButton.visibility = View.GONE
            binding.loadingView.stopLoading()
            hideProgress()

            val response = otpRequestFailed.response
            // A 409 with a message is shown and tracked, then returns. A 409 without a message
            // falls through to the generic error.
            if (response != null && response.raw().code == 409) {
                otpRequestFailed.message?.let {
                    MessageUtils.show(this, null)
                        .showMessage(300L, it)
                    TrackingManager.get(this).trackEvent(
                        tracking,
                        "resend-otp",
                        "error",
                        it
                    )
                    return
                }
            }

            ValidationUtils.showRequestError(this, otpRequestFailed, 1, tracking)
        }
    }

    /**
     * Unlike OtpRequestFailed, there is no requestId check, so any OtpRequestError on the bus
     * updates this screen.
     */
    @Subscribe
    fun onEvent(otpRequestError: OtpRequestError) {
        binding.resendButton.visibility = View.GONE
        binding.loadingView.stopLoading()
        hideProgress()

        val response = otpRequestError.response
        if (response != null && response.raw().code == 409) {
            otpRequestError.message?.let {
                MessageUtils.show(this, null)
                    .showMessage(300L, it)
                TrackingManager.get(this).trackEvent(
                    tracking,
                    "resend-otp",
                    "error",
                    it
                )
                return
            }
        }

        ValidationUtils.showRequestError(this, otpRequestError, 1, tracking)
    }

    @Subscribe
    fun onEvent(verifyRequestFailed: VerifyRequestFailed) {
        // The input is reset and focused before any message, so the user can type a new code
        // whatever the status code was.
        if (verifyRequest == verifyRequestFailed.requestId) {
            validationPending = false
            resendPending = false
            binding.loadingView.stopLoading()
            binding.otpInput.isEnabled = true
            binding.otpInput.clear()
            binding.otpInput.setFocus()

            val response = verifyRequestFailed.response
            // 406 shows a fixed invalid-code message, 403 shows an access-denied alert, and any
            // other status uses the generic request error.
            if (response != null && response.raw().code == 406) {
                MessageUtils.show(this, null)
                    .showMessage(300L, "Código inválido")
                TrackingManager.get(this).trackEvent(
                    tracking,
                    "phone-validation",
                    "error",
                    verifyRequestFailed.message
                )
            } else if (response != null && response.raw().code == 403) {
                ValidationUtils.showAlert(
                    this,
                    "Acesso negado.",
                    "Certifique-se de desligar qualquer VPN que esteja ativa no momento ou reinicie a sua conexão com a internet.",
                    1,
                    null,
                    tracking, null)
            } else {
                ValidationUtils.showRequestError(this, verifyRequestFailed, 1, tracking)
            }
        }
    }

    @Subscribe
    fun onEvent(verifyRequestSucceeded: VerifyRequestSucceeded) {
        // On success the loading stops, a message shows, and after 1500 ms MainActivity opens and
        // this activity finishes.
        if (verifyRequest == verifyRequestSucceeded.requestId) {
            binding.loadingView.stopLoading()
            hideProgress()

            MessageUtils.show(this, null)
                .showDetailed(
                    getString(R.string.success_field),
                    "Telefone validado com sucesso!",
                    300L,
                    "SUCCESS")

            DelayUtils.runDelayed(this, {
                val intent = Intent(this@OTPValidateCodeActivity, MainActivity::class.java)
                startActivity(intent)
                finish()

            }, 1500L, false)
        }
    }

    /**
     * Sticky delivery hands over a result posted before this subscriber registered. Removing it
     * stops it from being delivered again to later subscribers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    override fun onEvent(phoneValidationSucceeded: PhoneValidationSucceeded) {
        if (phoneValidationSucceeded.requestId == request) {
            EventBus.getDefault().removeStickyEvent(phoneValidationSucceeded)

            MessageUtils.show(this, null)
                .showDetailed(
                    getString(R.string.success_field),
                    "Telefone validado com sucesso!",
                    300L,
                    "SUCCESS")

            // Returns RESULT_OK to the caller instead of opening another screen, unlike the
            // verify-mode success.
            DelayUtils.runDelayed(this, {
                setResult(RESULT_OK)
                finish()

            }, 1500L, false)

            TrackingManager.get(this).trackEvent(
                tracking,
                "phone-validation",
                "success",
                "Telefone validado com sucesso!"
            )
        }
    }

    /**
     * There is no request check, so every PhoneValidationFailed resets the input and shows a
     * message.
     */
    @Subscribe
    override fun onEvent(phoneValidationFailed: PhoneValidationFailed) {
        validationPending = false
        resendPending = false
        binding.loadingView.stopLoading()
        binding.otpInput.isEnabled = true
        binding.otpInput.clear()
        binding.otpInput.setFocus()

        val response = phoneValidationFailed.response
        // Like OtpRequestFailed, a 406 without a message falls past this block; it is not a 403,
        // so it reaches the generic error.
        if (response != null && response.raw().code == 406) {
            phoneValidationFailed.message?.let {
                MessageUtils.show(this, null)
                    .showMessage(300L, it)
                TrackingManager.get(this).trackEvent(
                    tracking,
                    "phone-validation",
                    "error",
                    it
                )
                return
            }
        }

        if (response != null && response.raw().code == 403) {
            ValidationUtils.showAlert(
                this,
                "Acesso negado.",
                "Certifique-se de desligar qualquer VPN que esteja ativa no momento ou reinicie a sua conexão com a internet.",
                1,
                null,
                tracking, null)
            return
        }

        ValidationUtils.showRequestError(this, phoneValidationFailed, 1, tracking)
    }

    /**
     * Every PhoneValidationError gets the same unauthorized alert, whatever its content.
     */
    @Subscribe
    override fun onEvent(phoneValidationError: PhoneValidationError) {
        validationPending = false
        resendPending = false
        binding.loadingView.stopLoading()
        binding.loadingView.stopLoading()
        binding.otpInput.isEnabled = true
        binding.otpInput.clear()
        binding.otpInput.setFocus()
        ValidationUtils.showAlert(
            this,
            null,
            getString(R.string.error_unauthorized),
            0,
            null,
            tracking, null)
    }

    @Subscribe
    fun onEvent(otpRequestCancelled: OtpRequestCancelled) {
        // Only the current resend's cancellation hides the button and the progress.
        if (pendingRequestId == otpRequestCancelled.requestId) {
            binding.resendButton.visibility = View.GONE
            binding.loadingView.stopLoading()
            hideProgress()
        }
    }

    /**
     * Applies to any pending event, with no request match.
     */
    @Subscribe
    fun onEvent(otpPendingEvent: OtpPendingEvent) {
        binding.resendButton.visibility = View.GONE
        binding.loadingView.stopLoading()
        hideProgress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp_validate_code)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Intent keys read here: OTP_USER, OTP_USER_REGISTER, OTP_USER_VERIFY, validateType,
        // otpAuth and phoneNumber. The boolean extras default to false when they are absent.
        user = intent.getParcelableExtra<User>("OTP_USER")
        isRegisterFlow = intent.getBooleanExtra("OTP_USER_REGISTER", false)
        isVerifyMode = intent.getBooleanExtra("OTP_USER_VERIFY", false)
        isValidateType = intent.getBooleanExtra("validateType", false)
        otpAuth = intent.getParcelableExtra("otpAuth")

        tracking = TrackingManager.screenTracking(null, R.string.screen_otp_validate_code, this)
        val pn = intent.getStringExtra("phoneNumber")
        phoneNumber = TextUtils.classifyPhoneNumber(pn)
        // A masked number ("*") is shown as received and not used to build the full number
        val noFormat = pn?.contains("*") ?: false
        fullPhoneNumber = if (noFormat) null else {
            // Holds ddd plus phone without ddi. submitOtp and the resend click add ddi later.
            GridUtils.buildFullNumber(phoneNumber.ddd, phoneNumber.phone)
        }

        binding.phoneNumberText.text = if (noFormat) pn else TextUtils.formatPhoneNumber(pn)
        binding.toolbarLayout.toolbarTitle.text = getString(R.string.toolbar_validation_title)
        binding.toolbarLayout.backButton.setOnClickListener { onBackPressed() }
        binding.resendButton.setOnClickListener {
            // Resend only posts a new code request when a full number exists. Focus returns to the
            // input either way.
            fullPhoneNumber?.let {
                resendPending = true
                pendingRequestId = PendingRequestId(GridUtils.buildFullNumber(phoneNumber.ddi, it))
                EventBus.getDefault().post(pendingRequestId)
                binding.resendButton.visibility = View.GONE
                showProgress(true)
            }
            binding.otpInput.setFocus()
        }

        binding.otpInput.setFocus()
        // Completion of the input triggers submitOtp directly; no separate confirm action is wired
        // here.
        binding.otpInput.setListener(object : OtpListener {
            override fun onOtpFulfilled() {
                submitOtp()
            }

            override fun onOtpUnfulfilled() {
                binding.otpInput.binding.inputView.isEnabled = false
            }
        })
    }

    override fun onResume() {
        super.onResume()
        TrackingManager.get(this).trackScreen(this, tracking)
    }

    override fun onStart() {
        super.onStart()
        // Listens for the Play services SMS_RETRIEVED broadcast and passes the sender permission
        // string. startTimer runs after registration on every start.
        val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        ReceiverUtils.registerReceiverCompat(
            this,
            smsReceiver,
            filter,
            "com.google.android.gms.auth.api.phone.permission.SEND",
            2)
        startTimer()
    }

    override fun onStop() {
        super.onStop()
        try {
            // Wrapped because unregistering a receiver that is not registered throws; the
            // exception is only logged.
            unregisterReceiver(smsReceiver)
        } catch (e: Exception) {
            Log.e("OTPValidateCodeActivity", "smsVerificationReceiver", e)
        }
    }

    companion object {
        // Extracts a four-digit code from a received SMS
        @JvmField
        val CODE_PATTERN: Pattern = Pattern.compile(".*(\\d{4}).*")
    }
}
