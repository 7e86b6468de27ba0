/*
 * Lets a user ask for a password reset by entering a document number and an email address, then
 * shows either the server's confirmation or the right follow-up for the reply. onCreate sets up
 * both masked inputs from the intent extras and wires the buttons. Replies arrive as EventBus
 * events, and each handler acts only when the event's request matches the request this activity
 * holds. A PasswordResendByDocumentFailure is sorted by HTTP status, which can open
 * ForgotPasswordDialog. When that dialog returns RESULT_OK, onActivityResult either opens the
 * Intercom composer or posts a PasswordResetRequest, and the reply to that request is handled by
 * the MessageResponse and RefreshFailure subscribers.
 */
package br.com.dormerix.zonaazul.activity

import retrofit2.Response

import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import br.com.dormerix.zonaazul.activity.dialog.ForgotPasswordDialog
import br.com.dormerix.zonaazul.model.Message
import br.com.dormerix.zonaazul.view.FormMaskedInputView
import br.com.jalravo.ftz.R
import app.listeners2.BaseUserActivity
import app.listeners2.ForgotPasswordClickListener
import app.listeners2.ForgotPasswordFormListener
import app.cache.VehicleRepository
import app.binding.ForgotPasswordBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.events.KeyValuePair
import app.events.MessageResponse
import app.events.PasswordResetRequest
import app.events.RefreshFailure
import app.events.PasswordResendByDocumentEvent
import app.events.PasswordResendByDocumentFailure
import app.productbuy.listeners.ActionClickListener
import app.intercom.IntercomHelper
import app.tasks.ActionRunnable
import app.util2.ValidationUtils
import app.util2.CurrencyFormatter
import app.util2.DelayedTasks
import app.callbacks.TypedDelegate
import validation.InputValidator
import java.util.Date

class ForgotPasswordActivity : BaseUserActivity() {
    /**
     * A separate listener instance from the one built in onCreate; only emailInput uses it, as its
     * receiver.
     */
    val inputReceiver = ForgotPasswordFormListener(this)
    lateinit var binding: ForgotPasswordBinding

    var emailInput: FormMaskedInputView? = null
    var documentInput: FormMaskedInputView? = null
    /**
     * Kept so the MessageResponse and RefreshFailure handlers can tell replies to this request
     * from other traffic on the shared EventBus; they compare with ==.
     */
    var passwordResetRequest: PasswordResetRequest? = null
    var validateRequest: KeyValuePair? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password)
        setSupportActionBar(binding.header.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        registered = true
        // The !! throws if getScreenName returns null, so logTag is always set after onCreate.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_forgot_password, this)!!
        binding.header.titleView.setText(R.string.login_forgot_password_navigation_title)

        val listener = ForgotPasswordFormListener(this)

        emailInput = binding.emailInput.apply {
            setKeyboardSubmitListener(listener)
        }

        documentInput = binding.documentInput.apply {
            setKeyboardSubmitListener(listener)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            emailInput?.editText?.setAutofillHints(View.AUTOFILL_HINT_EMAIL_ADDRESS)
            documentInput?.editText?.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
        }

        val document = intent.getStringExtra("DOCUMENT_EXTRA")

        // With no DOCUMENT_EXTRA the field starts empty with the 12-placeholder mask. A
        // 14-character extra gets the 14-placeholder mask, and any other length gets the
        // 12-placeholder one. The extra is also copied into currentUser, which later feeds the
        // PasswordResetRequest.
        when (document) {
            null -> documentInput?.mask = "###.###.###-###"
            else -> {
                documentInput?.mask = if (document.length == 14) {
                    "##.###.###/####-##"
                } else "###.###.###-###"
                documentInput?.text = document
                currentUser?.document = document
            }
        }

        DelayedTasks.postDelayed(this, ActionRunnable(this, 7), 300L, false)

        intent.getStringExtra("EMAIL_EXTRA")?.let { email ->
            emailInput?.text = email
        }

        documentInput?.apply {
            // Limits typed characters to decimal digits, so the mask's dots, slash and dash are
            // not typed by hand.
            setDigits("0123456789")
            validator = ForgotPasswordFormListener(this@ForgotPasswordActivity)
        }

        emailInput?.apply {
            setDigits("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#$%&'*+-/=?^_`{|}~.")
            receiver = inputReceiver
            validator = InputValidator(24)
        }

        // Gives initial focus to focusHolder rather than either input.
        binding.focusHolder.requestFocus()
        binding.header.helpButton.setOnClickListener(ForgotPasswordClickListener(this, 0))
        binding.submitButton.setOnClickListener(ActionClickListener(listener, 28))
        binding.secondaryButton.setOnClickListener(ForgotPasswordClickListener(this, 1))

        AnalyticsTracker.getInstance(this).sendScreenView("Forgot password")
    }

    /**
     * Enables submit only when both inputs report checked; a missing input counts as unchecked.
     * With animate set, one alert is shown for each failing field, so both alerts can appear in a
     * row. Returns the same flag it applies to the button.
     */
    fun updateSubmitState(animate: Boolean): Boolean {
        val documentChecked = documentInput?.checked ?: false
        val emailChecked = emailInput?.checked ?: false
        val isEnabled = documentChecked && emailChecked

        if (animate && !documentChecked) {
            ValidationUtils.showErrorAlert(0, this, getString(R.string.form_alert_login_document), logTag)
        }

        if (animate && !emailChecked) {
            ValidationUtils.showErrorAlert(0, this, getString(R.string.form_alert_forgot_password_mail), logTag)
        }

        binding.submitButton.isEnabled = isEnabled
        return isEnabled
    }

    /**
     * Hides the keyboard, then returns RESULT_OK with the intent this activity was started with
     * before finishing with the exit transition.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
        setResult(RESULT_OK, intent)
        finish()
        applyExitTransition()
        finishAfterTransition()
    }

    /**
     * A successful check of validateRequest only clears the loading state and re-enables submit.
     */
    @Subscribe fun onEvent(response: PasswordResendByDocumentEvent) {
        if (response.request == validateRequest) {
            binding.submitButton.isEnabled = true
            binding.loading.hide()
        }
    }

    @Subscribe fun onEvent(response: MessageResponse) {
        val message = response.message
        // On success the form is replaced by successContainer. The header and message are
        // overwritten only when the server sent both a title and a body, and the body is rendered
        // as HTML.
        if (response.request == passwordResetRequest) {
            binding.loading.hide()
            binding.successContainer.visibility = View.VISIBLE
            if (message?.body != null && message.title != null) {
                binding.header.titleView.text = message.title
                binding.messageText.text = Html.fromHtml(message.body)
            }
            binding.formContainer.visibility = View.GONE
            emailInput?.editText?.isEnabled = false
            AnalyticsTracker.getInstance(this).trackScreen(this, AnalyticsTracker.getScreenName(null, R.string.screen_forgot_password_confirmation, this))
        }
    }

    @Subscribe fun onEvent(failure: RefreshFailure) {

        if (failure.request == passwordResetRequest) {
            binding.loading.hide()
            when {
                // A 403 gets the fixed access-denied alert about VPNs and the connection; every
                // other failure goes to the generic request error.
                failure.response?.raw()?.code == 403 -> {
                    ValidationUtils.showSimpleAlert(this, "Acesso negado.", "Certifique-se de desligar qualquer VPN que esteja ativa no momento ou reinicie a sua conex\u00e3o com a internet.", 1, logTag)
                }
                else -> {
                    ValidationUtils.showRequestError(this, failure, 1, logTag)
                }
            }
        }
    }

    @Subscribe fun onEvent(response: PasswordResendByDocumentFailure) {

        val deepRequestResponse: Response<*>? = response.response

        if (response.request == validateRequest) {
            binding.submitButton.isEnabled = true
            binding.loading.hide()

            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, 0)

            // With no Response there is no status code to branch on, so only the generic error
            // after this block is shown.
            if(deepRequestResponse != null) {

                val content = deepRequestResponse.body() as Message?
                var responseBody = ""
                var title = ""

                // Both strings stay empty unless the Message has a title and a body. responseBody
                // receives the title and title receives the body, and because they are passed in
                // that order, the dialog still gets content.title as TITLE_EXTRA and content.body
                // as BODY_EXTRA.
                if (content != null && content.title != null && content.body != null) {
                    responseBody = content.title
                    title = content.body
                }

                // 202, 206 and 207 open the plain dialog with request 433, and 203 opens the
                // dialog with the footer flag and request 411. 204 keeps loading visible and
                // navigates with the FORGOT_NEW_REGISTER action, and 403 gets the access-denied
                // alert.
                when (deepRequestResponse.raw().code) {
                    202, 206, 207 -> {
                        openResultDialog(responseBody, title, false)
                    }

                    203 -> {
                        openResultDialog(responseBody, title, true)
                    }

                    204 -> {
                        binding.loading.show()
                        TypedDelegate(this, 0).navigateForAction(null, "FORGOT_NEW_REGISTER")
                    }

                    403 -> {
                        ValidationUtils.showSimpleAlert(this, "Acesso negado.", "Certifique-se de desligar qualquer VPN que esteja ativa no momento ou reinicie a sua conex\u00e3o com a internet.", 1, logTag)
                    }

                    else -> {
                        ValidationUtils.showRequestError(this, response, 1, logTag)
                    }
                }
                // Returning here keeps the generic error below for the case with no Response.
                return
            }

            ValidationUtils.showRequestError(this, response, 1, logTag)
        }
    }

    /**
     * Starts ForgotPasswordDialog carrying the title, body and current user. The request code, 411
     * with fragmentFooter or 433 without, decides what onActivityResult does when the dialog
     * returns.
     */
    fun openResultDialog(title: String, body: String, fragmentFooter: Boolean) {

        val activityType = Intent(this, ForgotPasswordDialog::class.java).apply {
            putExtra("TITLE_EXTRA", title)
            putExtra("BODY_EXTRA", body)
            putExtra("USER_EXTRA", currentUser)
        }

        if (fragmentFooter) {
            // A body of "Try later" becomes {"message":"Try later"}; an empty body yields an empty
            // extra.
            val errorBody: String = if (body.isNotEmpty()) "{\"message\":\"$body\"}" else ""
            activityType.putExtra("ERROR_RESPONSE_BODY", errorBody)
            startActivityForResult(activityType, 411)
            return
        }

        startActivityForResult(activityType, 433)
        return

    }

    /**
     * Only RESULT_OK is handled here; any other result falls through to the superclass.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (resultCode == RESULT_OK) {

            // Restores the user from the dialog's USER_EXTRA when this activity has none.
            if(currentUser == null && data != null){
                currentUser = data.getParcelableExtra("USER_EXTRA")
            }

            when (requestCode) {
                411 -> {
                    val properties = HashMap<String, String?>()

                    properties["timestamp"] = CurrencyFormatter.formatDateTime(Date())
                    properties["status_code"] = "203"
                    properties["endpoint"] = "/auth/password/reset"

                    // Falls back to the repository's stored user when neither the activity nor the
                    // dialog supplied one.
                    currentUser = currentUser ?: VehicleRepository.getUser()
                    properties["email"] = currentUser?.email
                    properties["response_body"] = data?.getStringExtra("ERROR_RESPONSE_BODY") ?: ""

                    binding.root.context
                    // Request 411, the 203 path, ends by opening the Intercom message composer.
                    IntercomHelper.displayMessageComposer()
                }

                433 -> {
                    // Request 433 posts the reset request built from the user's document and
                    // email. If currentUser is still null, nothing is posted.
                    binding.loading.show()

                    currentUser?.also {
                        passwordResetRequest = PasswordResetRequest(it.document, it.email)
                        EventBus.getDefault().post(passwordResetRequest)
                    }
                }
            }
            return
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStart() {
        super.onStart()

        val settings = AnalyticsTracker.getInstance(this)
        // Tracks the screen on every start, using the logTag set in onCreate.
        settings.trackScreen(this, logTag)

    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }
}
