/*
 * Lets the signed-in user edit their name, e-mail, birthdate and phone, and sends the changes as
 * an UpdateRequest on the default EventBus. onCreate loads the user from VehicleRepository, copies
 * the editable fields into editedUser, and wires the inputs, the toolbar and save buttons, an
 * account-options bottom sheet and a cancel-slide sheet. saveUser validates the form and posts the
 * request. The reply arrives in one of the @Subscribe onEvent handlers, and each one hides the
 * loading indicator before it shows feedback. A 426 reply opens OTPValidateCodeActivity with
 * request code 600, and its result closes this screen.
 */
package br.com.dormerix.zonaazul.activity

import app.util2.ValidationUtils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import bindings.UserEditBinding
import br.com.dormerix.zonaazul.activity.user.OTPValidateCodeActivity
import br.com.jalravo.ftz.R
import br.com.dormerix.zonaazul.model.ClassifiedPhoneNumber
import br.com.dormerix.zonaazul.model.KeyValue
import br.com.dormerix.zonaazul.model.User
import br.com.dormerix.zonaazul.utils.ActivityCallbacks
import br.com.dormerix.zonaazul.utils.DelayUtils
import br.com.dormerix.zonaazul.utils.PhoneUtils
import br.com.dormerix.zonaazul.view.FormMaskedInputView
import br.com.dormerix.zonaazul.view.bottomsheet.CancelSlideConfirmBottomSheet
import com.google.android.material.snackbar.Snackbar
import common.ActivityListener
import common.BaseFormActivity
import common.CancelSlideListener
import common.ClickListener
import common.DelayedRunnable
import validation.InputValidator
import common.LayoutListener
import dialogs.DelayedActionHelper
import dialogs.FeedbackDialog
import events.EmailUpdatedEvent
import events.ForbiddenEvent
import events.GenericErrorEvent
import events.Navigator
import app.events.NetworkErrorEvent
import events.PendingEvent
import events.UpdateErrorEvent
import events.UpdateRequest
import events.UpdateSuccessEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.cache.VehicleRepository
import tasks.EmailValidationTask
import tracking.TrackingManager
import java.text.SimpleDateFormat
import java.util.Locale

class UserEditActivity : BaseFormActivity(), ActivityCallbacks {
    private lateinit var binding: UserEditBinding
    private var nameInput: FormMaskedInputView? = null
    private var emailInput: FormMaskedInputView? = null
    private var birthdateInput: FormMaskedInputView? = null
    private var phoneInput: FormMaskedInputView? = null

    /**
     * Set in onCreate, and true only when the stored document is exactly 11 characters long; it
     * controls whether the birthdate input is shown.
     */
    private var hasCpf = false

    /**
     * Holds a copy of the current user's fields made in onCreate; saveUser builds the outgoing
     * User from these values.
     */
    private var editedUser: User? = null
    private var updateRequest: UpdateRequest? = null
    private var pendingDialog: Navigator? = null
    private var pendingEvent: PendingEvent? = null
    /**
     * The e-mail as it was when the screen opened; it is passed to EmailValidationTask once an
     * EmailUpdatedEvent arrives.
     */
    private var originalEmail: String? = null

    private lateinit var comboAccountOptionsBottomSheet: DelayedActionHelper
    private lateinit var cancelSlideConfirmBottomSheet: CancelSlideConfirmBottomSheet

    /**
     * Day, month and four-digit year separated by slashes, for example 07/09/1985.
     */
    private val dateFormat: SimpleDateFormat =
            SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    /**
     * Starts as the classification of an empty string and is replaced in onCreate by the parts of
     * the stored phone; its ddi is prepended again when saving and when the code check starts.
     */
    private var phoneNumber: ClassifiedPhoneNumber = PhoneUtils.classifyPhoneNumber("")
    private val inputReceiver = ActivityListener(this, 0)

    /**
     * Returns early when validation fails, with the error alerts shown. Otherwise it hides the
     * keyboard through the clicked view's window token, shows the loading indicator and posts a
     * request carrying only e-mail, name, birthdate and phone.
     */
    fun saveUser(view: View) {
        if (!validateFields(true)) return

        val input = (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        input.hideSoftInputFromWindow(view.windowToken, 0)

        binding.loading.show()

        val user = User()
        user.email = editedUser?.email
        user.name = editedUser?.name
        user.birthdate = editedUser?.birthdate
        // Concatenates the ddi kept from onCreate with the edited phone, so a ddi of "55" and a
        // phone of "11987654321" give "5511987654321".
        user.phoneNumber = phoneNumber.ddi + editedUser?.phoneNumber

        updateRequest = UpdateRequest().apply {
            this.user = user
        }
        // Nothing is returned here; the outcome comes back asynchronously through the onEvent
        // handlers.
        EventBus.getDefault().post(updateRequest)
    }

    /**
     * Counts the inputs that are missing or invalid and returns true only when the count is zero.
     * With showErrors, a single error marks that one field and gives its own message. With two or
     * more, all four inputs are highlighted under a general message: invalid name and phone give
     * errors = 2, so check_required is shown.
     */
    fun validateFields(showErrors: Boolean): Boolean {
        // The null check runs first, so the !! is reached only for an input that exists.
        val nameValid = nameInput != null && nameInput!!.isValid
        val emailValid = emailInput != null && emailInput!!.isValid
        val birthValid = birthdateInput != null && birthdateInput!!.isValid
        val phoneValid = phoneInput != null && phoneInput!!.isValid

        // A missing field counts as invalid
        var errors = 0
        if (!nameValid) errors++
        if (!emailValid) errors++
        if (!birthValid) errors++
        if (!phoneValid) errors++

        if (showErrors && errors > 0) {
            var message: String? = null
            if (errors > 1) {
                message = getString(R.string.check_required)
                highlightField(nameInput)
                highlightField(emailInput)
                highlightField(birthdateInput)
                highlightField(phoneInput)
            } else if (nameInput != null && !nameValid) {
                message = getString(R.string.customer_name_required)
                nameInput?.markInvalid()
            } else if (emailInput != null && !emailValid) {
                message = getString(R.string.customer_email_required)
                emailInput?.markInvalid()
            } else if (birthdateInput != null && !birthValid) {
                message = getString(R.string.customer_birthdate_required)
                birthdateInput?.markInvalid()
            } else if (phoneInput != null && !phoneValid) {
                message = getString(R.string.customer_phone_required)
                phoneInput?.markInvalid()
            }
            ValidationUtils.showAlert(this, null, message, 0, null, tracker, null)
        }

        // The save button is re-enabled on every call, whether or not errors were found.
        binding.saveButton.isEnabled = true
        return errors == 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 600 is the request code used for OTPValidateCodeActivity in the 426 branch; any result
        // code from it closes this screen and calls finishFlow.
        if (requestCode == 600) {
            finish()
            finishFlow()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Back presses are consumed in order: an expanded options sheet collapses first, then a
     * showing cancel sheet is dismissed, and only after that does the activity close.
     */
    override fun onBackPressed() {
        if (comboAccountOptionsBottomSheet.isExpanded) {
            comboAccountOptionsBottomSheet.collapse(true)
            return
        }

        if (cancelSlideConfirmBottomSheet.isShowing) {
            cancelSlideConfirmBottomSheet.dismiss()
            return
        }

        super.onBackPressed()
        finishFlow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.user_edit_activity)
        rootView = binding.root
        setSupportActionBar(binding.toolbarInclude.toolbar)

        val actionBar = supportActionBar
        actionBar?.m(true)

        binding.toolbarInclude.title.text = getString(R.string.user_edit_title)

        flowStarted = true
        tracker = TrackingManager.create(null, 2131953320, this)

        nameInput = binding.nameInput
        emailInput = binding.emailInput
        birthdateInput = binding.birthdateInput
        phoneInput = binding.phoneInput

        // Without a stored user the activity finishes here, before any input, listener or bottom
        // sheet is set up.
        currentUser = VehicleRepository.getUser()

        if (currentUser == null) {
            finish()
            return
        }

        // The stored phone is split, and currentUser's phone keeps only ddd plus phone; the ddi
        // stays in phoneNumber to be added back on save.
        phoneNumber = PhoneUtils.classifyPhoneNumber(currentUser!!.phoneNumber)
        currentUser!!.phoneNumber = phoneNumber.ddd + phoneNumber.phone

        editedUser = User()
        editedUser!!.setEmail(currentUser!!.email)
        editedUser!!.name = currentUser!!.name
        editedUser!!.birthdate = currentUser!!.birthdate
        editedUser!!.phoneNumber = currentUser!!.phoneNumber
        originalEmail = currentUser!!.email

        // Birthdate is only shown for 11-digit documents
        hasCpf = currentUser!!.document != null && currentUser!!.document!!.length == 11
        val visibility = if (hasCpf) View.VISIBLE else View.GONE
        binding.birthdateInput.visibility = visibility

        // Limits e-mail typing to ASCII letters, digits, "@", "." and the listed punctuation.
        emailInput?.setDigits("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#$%&'*+-/=?^_`{|}~.")
        emailInput?.setValidator(InputValidator(10))
        birthdateInput?.setValidator(ActivityListener(this, 8))
        phoneInput?.setValidator(InputValidator(11))

        birthdateInput?.setFocusListener(ActivityListener(this, 9))

        nameInput?.setReceiver(inputReceiver)
        nameInput?.setKeyboardSubmitListener(ActivityListener(this, 1))
        emailInput?.setReceiver(inputReceiver)
        emailInput?.setKeyboardSubmitListener(ActivityListener(this, 2))
        birthdateInput?.setReceiver(inputReceiver)
        birthdateInput?.setKeyboardSubmitListener(ActivityListener(this, 3))
        phoneInput?.setReceiver(inputReceiver)
        phoneInput?.setKeyboardSubmitListener(ActivityListener(this, 4))

        nameInput?.requestFocus()
        // Evaluates the prefilled fields without showing any alert, which also re-enables the save
        // button.
        validateFields(false)

        TrackingManager.get(this).setScreenName("Edit Profile")
        TrackingManager.get(this).trackScreen(this, tracker)

        // Schedules one DelayedRunnable after 1 ms, and a second after 500 ms only when the
        // starting intent has editEmail set to true.
        DelayUtils.runDelayed(this, DelayedRunnable(this, 0), 1, false)

        if (intent.getBooleanExtra("editEmail", false)) {
            DelayUtils.runDelayed(this, DelayedRunnable(this, 1), 500, false)
        }

        binding.toolbarInclude.backButton.setOnClickListener(
                ClickListener(this, 0))
        binding.saveButton.setOnClickListener(ClickListener(this, 1))
        binding.optionsButton.setOnClickListener(
                ClickListener(this, 2))

        // Keys PASSWORD, LOGOUT and DELETE, each paired with its label, are the rows handed to the
        // options sheet.
        val slideActions = ArrayList<KeyValue>().apply {
            add(KeyValue("PASSWORD", getString(R.string.user_edit_option_password)))
            add(KeyValue("LOGOUT", getString(R.string.user_edit_option_logout)))
            add(KeyValue("DELETE", getString(R.string.user_edit_option_delete)))
        }

        comboAccountOptionsBottomSheet = DelayedActionHelper(this)
        comboAccountOptionsBottomSheet.show(slideActions, null, R.layout.account_options_list_item, 163)
        comboAccountOptionsBottomSheet.setItemEventListener(
                ActivityListener(this, 7))

        cancelSlideConfirmBottomSheet = binding.cancelComponent
        cancelSlideConfirmBottomSheet.setListener(CancelSlideListener(this, 17))

        binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(
                LayoutListener(this, 13))
    }

    /**
     * After hiding the loader, runs EmailValidationTask with the server response and the original
     * e-mail, then shows the confirmation dialog with its own dismiss listener.
     */
    @Subscribe
    fun onEvent(event: EmailUpdatedEvent) {
        binding.loading.hide()

        val task = EmailValidationTask()
        task.response = event.response
        task.repository = taskRepository
        task.execute(originalEmail)

        FeedbackDialog.create(this, null).apply {
            show(null, getString(R.string.user_edit_email_confirm_message), 300, "SUCCESS")
            setOnDismissListener(ActivityListener(this@UserEditActivity, 5))
        }
    }

    /**
     * Dispatches on the HTTP status: 400 shows a bad-request alert, 426 starts the code check, 412
     * reports a duplicate e-mail, and any other status, or a null response, falls back to the
     * generic request error.
     */
    @Subscribe
    fun onEvent(event: UpdateErrorEvent) {
        binding.loading.hide()

        val response = event.response
        if (response != null) {
            when (response.httpResponse.code()) {
                400 -> ValidationUtils.showAlert(this, null, getString(R.string.general_bad_request_error), 0, null, tracker, null)
                426 -> {
                    // The change must be confirmed by a code sent to the phone
                    clearPending()

                    // Passes the full number with the ddi, the current user and the verify flag to
                    // the code screen.
                    val codeIntent = Intent(this, OTPValidateCodeActivity::class.java).apply {
                        putExtra("phoneNumber", phoneNumber.ddi + editedUser?.phoneNumber)
                        putExtra("OTP_USER", currentUser)
                        putExtra("OTP_USER_VERIFY", true)
                    }
                    // Uses request code 600 so that onActivityResult can close this screen when
                    // the code screen returns.
                    startActivityForResult(codeIntent, 600)

                    dismissPending()
                }
                412 -> {
                    // Clears any error on the e-mail input before the duplicate-address alert is
                    // shown.
                    emailInput?.clearError()

                    ValidationUtils.showAlert(this, null, "E-mail já existe na base de dados.", 1, null, tracker, null)
                }
                else -> ValidationUtils.showRequestError(this, event, 1, tracker)
            }
        } else {
            ValidationUtils.showRequestError(this, event, 1, tracker)
        }
    }

    @Subscribe
    fun onEvent(event: NetworkErrorEvent) {
        binding.loading.hide()

        // A duration of 0 is Snackbar.LENGTH_LONG.
        Snackbar.make(binding.root, getString(R.string.general_network_error), 0).show()
    }

    @Subscribe
    fun onEvent(event: ForbiddenEvent) {
        binding.loading.hide()

        val response = event.response
        // Only a 403 gets the access-denied and VPN message; any other status or a null response
        // falls through to the generic error.
        if (response != null && response.httpResponse.code() == 403) {
            ValidationUtils.showAlert(this, "Acesso negado.", "Certifique-se de desligar qualquer VPN que esteja ativa no momento ou reinicie a sua conexão com a internet.", 1, null, tracker, null)
            return
        }

        ValidationUtils.showRequestError(this, event, 1, tracker)
    }

    /**
     * Shows the success dialog, and its dismiss listener takes over once the user closes it.
     */
    @Subscribe
    fun onEvent(event: UpdateSuccessEvent) {
        binding.loading.hide()

        FeedbackDialog.create(this, null).apply {
            show(null, getString(R.string.user_edit_confirm), 300, "SUCCESS")
            setOnDismissListener(ActivityListener(this@UserEditActivity, 6))
        }
    }

    /**
     * Hides the loader and shows the standard request-error alert for the event.
     */
    @Subscribe
    fun onEvent(event: GenericErrorEvent) {
        binding.loading.hide()

        ValidationUtils.showRequestError(this, event, 1, tracker)
    }

    companion object {
        private const val initialFlag = 0
    }
}
