/*
 * Requests a one-time SMS code for a phone number and then opens the code-validation screen. The
 * number comes from the OTP_USER parcelable or the maskedPhoneNumber extra; when neither gives
 * one, the input field stays visible and its text is used. sendOtpRequest starts the SMS
 * Retriever, posts a ValueFlag on the EventBus and keeps it in otpRequest, and both event handlers
 * act only on events whose request equals it. canSendOtp blocks repeat sends until a network error
 * or a non-OK result from the validation screen allows them again.
 */
package br.com.dormerix.zonaazul.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsTracker
import app.binding.OtpRequestCodeBinding
import app.events.NetworkErrorEvent
import app.events.OtpAuthEvent
import app.events.ValueFlag
import app.listeners2.BaseActivity
import app.listeners2.OtpInsetsListener
import app.listeners2.OtpPhoneClickListener
import app.tasks.ActionRunnable
import app.ui.components.ConfirmationDialog
import app.util2.DelayedTasks
import app.util2.ValidationUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import validation.InputValidator
import br.com.dormerix.zonaazul.activity.user.OTPValidateCodeActivity
import br.com.dormerix.zonaazul.model.User
import br.com.dormerix.zonaazul.view.FormMaskedInputView
import br.com.jalravo.ftz.R
import app.dispatch.DialogFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.clicks.ClickListenerWrapper

class OTPRequestCodeActivity : BaseActivity() {

    lateinit var binding: OtpRequestCodeBinding
    var phoneNumber: String? = null
    var maskedPhoneNumber: String? = null

    /**
     * Held so responses can be matched by equality; events carrying any other request are ignored.
     */
    var otpRequest: ValueFlag? = null

    var inputCode: FormMaskedInputView? = null

    var isRegistration: Boolean = false
    var canSendOtp: Boolean = false

    fun hideKeyboard() {
        val mgr = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        mgr.hideSoftInputFromWindow(binding.getRoot().windowToken, 0)
    }
    /**
     * This one instance is the input's receiver, while keyboard submit and window insets each get
     * their own new OtpInsetsListener.
     */
    private val otpReceiver = OtpInsetsListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_otp_request_code)

        val user = intent.getParcelableExtra<User>("OTP_USER")
        currentUser = user
        phoneNumber = user?.phoneNumber
        maskedPhoneNumber = intent.getStringExtra("maskedPhoneNumber")
        intent.getStringExtra("maskedEmail")
        isRegistration = intent.getBooleanExtra("OTP_USER_REGISTER", false)

        canSendOtp = true

        this.logTag = AnalyticsTracker.getScreenName(null, R.string.screen_phone_validation, this)!!

        binding.header.titleView.setText(getString(R.string.otp_title))
        binding.header.helpButton
            .setOnClickListener(OtpPhoneClickListener(this, 0))
        binding.btnSend.setOnClickListener(
            ClickListenerWrapper(
                OtpPhoneClickListener(
                    this, 1
                )
            )
        )
        binding.btnSecondary.setOnClickListener(
            ClickListenerWrapper(
                OtpPhoneClickListener(
                    this, 2
                )
            )
        )

        inputCode = binding.inputPhone

        // Limits typed characters to digits and '*'.
        inputCode?.setDigits("0123456789*")
        inputCode?.setValidator(InputValidator(26))
        inputCode?.setReceiver(otpReceiver)
        inputCode?.requestFocus()
        inputCode?.getEditText()?.requestFocus()

        inputCode?.setKeyboardSubmitListener(OtpInsetsListener(this))

        ViewCompat.setOnApplyWindowInsetsListener(binding.container, OtpInsetsListener(this))

        var codeHint: String? = maskedPhoneNumber
        // The masked number wins over the raw one; an empty masked string is not null, so it hides
        // the raw number and hasPhone below becomes false.
        if (codeHint == null) codeHint = phoneNumber

        // A known phone number is shown instead of the input field
        val hasPhone = codeHint != null && 0 < codeHint.length
        // With no known number the input stays visible and ActionRunnable is posted with a 300 ms
        // delay instead.
        if (hasPhone) {
            inputCode?.setVisibility(View.GONE)
            binding.phoneContainer.setVisibility(View.VISIBLE)
            // Every "+55" is removed, case-sensitively, so a number stored with that prefix is
            // shown without it.
            binding.textPhone
                .setText(
                    codeHint?.replace("+55", "", false)
                )

            binding.phoneTitle.setVisibility(View.VISIBLE)
            binding.phoneHint.setVisibility(View.VISIBLE)
        } else DelayedTasks.postDelayed(this, ActionRunnable(this, 10), 300L, false)

    }

    fun sendOtpRequest() {
        // Cleared before any work, so a second tap while a request is out posts nothing; the
        // success path never resets it.
        if (!canSendOtp) return
        canSendOtp = false

        // Started before the request is posted, so the retriever is already listening when the
        // code message arrives.
        SmsRetriever.getClient(this).startSmsRetriever()

        var phoneNumber = maskedPhoneNumber

        if (phoneNumber == null) phoneNumber = this.phoneNumber

        // Unlike onCreate, an empty masked number falls through here: a masked "" is kept at
        // first, then replaced by the typed text.
        if (phoneNumber.isNullOrEmpty()) phoneNumber = inputCode?.getText()

        binding.loading.show()

        otpRequest = ValueFlag(phoneNumber, false)
        EventBus.getDefault().post(otpRequest)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK for request 600 closes this screen; a cancel or any other code allows
        // sending again.
        if (requestCode == 600 && resultCode == RESULT_OK) {
            val user: User? = data?.getParcelableExtra("OTP_USER")
            isRegistration = data?.getBooleanExtra(
                "OTP_USER_REGISTER", false
            ) ?: false
            // The extras are written into this activity's own launching intent, so whatever the
            // caller passed comes back along with the updated user and registration flag.
            intent.putExtra("OTP_USER", user)
            intent.putExtra(
                "OTP_USER_REGISTER", isRegistration
            )

            setResult(RESULT_OK, intent)
            finish()
            animateSlideFromLeft()
        } else {
            canSendOtp = true
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // disable back
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    @Subscribe
    fun onEvent(event: OtpAuthEvent) {
        if (otpRequest == event.request) {
            binding.loading.hide()

            hideKeyboard()

            val i =
                Intent(this, OTPValidateCodeActivity::class.java)

            var otpPhoneNumber = maskedPhoneNumber
            if (otpPhoneNumber == null) otpPhoneNumber = phoneNumber
            // As in the send path, an empty number falls back to the typed text.
            if (otpPhoneNumber == null || otpPhoneNumber.length <= 0) otpPhoneNumber =
                inputCode?.getText()

            i.putExtra("otpAuth", event.auth)
            i.putExtra("phoneNumber", otpPhoneNumber)
            i.putExtra(
                "OTP_USER",
                currentUser
            )

            i.putExtra("OTP_USER_REGISTER", isRegistration)

            // Request code 600 is the one onActivityResult checks for.
            startActivityForResult(
                i,
                600
            )

            animateSlideFromRight()

            // This screen stays open so it can receive result 600.
        }
    }

    @Subscribe
    fun onEvent(event: NetworkErrorEvent) {

        val errorMessage = event.message

        if (otpRequest == event.request) {
            // Re-enabled on any error for this request so the user can send again.
            canSendOtp = true
            binding.loading.hide()

            val errorResponse = event.response
            // A 409 with a message shows that message in a dialog, logs it as a phone-validation
            // error and returns; a 409 without a message, any other status or a missing response
            // falls through to the generic error display.
            if (errorResponse != null && errorResponse.raw().code == 409) {
                if (errorMessage != null) {
                    ConfirmationDialog.style
                    DialogFactory.create(this, null)
                        .showMessage(300L, errorMessage)

                    AnalyticsTracker.getInstance(this).trackEvent(
                        logTag, "phone-validation", "error", errorMessage
                    )
                    return
                }
            }

            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }
}
