/*
 * Runs the registration step where the user sets a password, confirms it and accepts the terms.
 * onCreate loads the layout, restores the User, wires buttons and fields to numbered handler
 * objects, and fills both fields from the user's password. validateForm counts failed checks
 * (password validity, matching confirmation, terms) and, when asked to focus, shows one alert
 * picked by which checks failed. onActivityResult marks the user updated and the terms accepted
 * once the screen for userRequestCode returns RESULT_OK, which lets the terms check pass.
 */
package br.com.dormerix.zonaazul.activity

import app.util2.ValidationUtils

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import base.ActivityClickHandler
import base.BaseFormActivity
import base.FormFieldListener
import validation.InputValidator
import base.LayoutListener
import br.com.jalravo.ftz.R
import br.com.dormerix.zonaazul.model.User
import br.com.dormerix.zonaazul.utils.ActivityCallbacks
import br.com.dormerix.zonaazul.view.FormMaskedInputView
import databinding.RegisterUserPasswordBinding
import listener.DebouncedClickListener
import navigation.Navigator
import tracking.TrackingManager
import validation.PasswordCriteria

class RegisterUserPasswordActivity : BaseFormActivity(), ActivityCallbacks {

    lateinit var binding: RegisterUserPasswordBinding

    lateinit var navigator: Navigator

    var passwordField: FormMaskedInputView? = null
    var confirmPasswordField: FormMaskedInputView? = null
    /**
     * One instance is shared as the receiver of both input fields.
     */
    val focusReceiver: FormFieldListener = FormFieldListener(this, 4)
    val keyboardSubmitListener: FormFieldListener = FormFieldListener(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.register_user_password)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        this.dialog = TrackingManager.createScreen(null, R.string.screen_name_register_user_password, this)
        TrackingManager.getInstance(this).trackScreen(dialog)

        // The intent extra is read first; if it is null and there is no saved state, the fallback
        // reads the same intent extra again, so only a saved bundle can supply a different user.
        user = intent.getParcelableExtra("USER_EXTRA")
        if (user == null) {
            val savedUser: User? =
                if (savedInstanceState == null) intent.getParcelableExtra("USER_EXTRA")
                else savedInstanceState.getParcelable("USER_EXTRA")
            if (savedUser != null) {
                user = savedUser
            }
        }

        // Clicks on the buttons and the terms link pass through DebouncedClickListener; the
        // checkbox at the next-but-one line is wired to its handler directly.
        binding.secondaryButton.setOnClickListener(DebouncedClickListener(ActivityClickHandler(this, 0)))
        binding.continueButton.setOnClickListener(DebouncedClickListener(ActivityClickHandler(this, 1)))
        binding.termsAcceptance.checkbox.root.setOnClickListener(ActivityClickHandler(this, 2))
        binding.termsAcceptance.termsLink.setOnClickListener(DebouncedClickListener(ActivityClickHandler(this, 3)))

        rootView = binding.root

        passwordField = binding.passwordInput
        passwordField?.setKeyboardSubmitListener(keyboardSubmitListener)
        confirmPasswordField = binding.confirmPasswordInput
        confirmPasswordField?.setKeyboardSubmitListener(keyboardSubmitListener)

        // setAutofillHints exists only from API 26, so older devices skip the hints.
        if (Build.VERSION.SDK_INT >= 26) {
            passwordField?.editText?.setAutofillHints("newPassword")
            confirmPasswordField?.editText?.setAutofillHints("newPassword")
        }

        passwordField?.setFocusListener(FormFieldListener(this, 1))
        confirmPasswordField?.setFocusListener(FormFieldListener(this, 2))

        passwordField?.setReceiver(focusReceiver)
        passwordField?.setValidator(InputValidator(7))
        confirmPasswordField?.setReceiver(focusReceiver)
        confirmPasswordField?.setValidator(FormFieldListener(this, 3))

        // Prefill both fields with a password the user already carries
        val password = user?.password
        if (password != null) {
            passwordField?.setText(password)
            confirmPasswordField?.setText(password)
        }

        passwordField?.requestFocus()

        binding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(this, 9))
    }

    override fun validateForm(focus: Boolean): Boolean {
        var invalidFields = 0
        // A null field makes isValid compare as not true, so it counts as invalid.
        val passwordValid = passwordField?.isValid == true
        if (!passwordValid) invalidFields++

        val passwordsEqual = confirmPasswordField?.text == passwordField?.text
        if (!passwordsEqual) invalidFields++

        // Terms only need accepting while they are shown and not yet accepted
        val termsValid = binding.terms.visibility == View.GONE || userUpdated
        if (!termsValid) invalidFields++

        if (focus && invalidFields > 0) {
            val analyticsScreen: String?
            val message: String

            // Example: an invalid password with unaccepted terms gives invalidFields 2, so the
            // generic message is shown and both fields are marked, even if the confirmation
            // matched.
            if (invalidFields > 1) {
                message = getString(R.string.f_invalid)
                markInvalid(passwordField)
                markInvalid(confirmPasswordField)
                analyticsScreen = null
            } else if (!passwordValid) {
                message = getString(R.string.message_invalid_password)
                markInvalid(passwordField)
                analyticsScreen = null
            } else if (!passwordsEqual) {
                message = getString(R.string.message_invalid_password_confirmation)
                markInvalid(confirmPasswordField)
                analyticsScreen = null
            } else {
                // Only the terms-only case passes a screen name, so the fourth argument is false
                // here and true in every other branch.
                analyticsScreen = getString(R.string.screen_name_register_political_exposition)
                message = getString(R.string.message_accept_terms)
            }

            ValidationUtils.showAlert(this, analyticsScreen, message, analyticsScreen == null, null, dialog, null)
        }

        // The continue button is enabled on every call, whatever the result.
        binding.continueButton.isEnabled = true
        return passwordValid && termsValid && passwordsEqual
    }

    override fun updatePasswordStrength() {
        // matches needs the whole string to match, hence the surrounding ".*". Example: "abc123"
        // has a letter, a digit and length 6, so all three are true; "abcdef" fails the digit
        // check. Null text gives all three false.
        val criteria = passwordField?.text?.let {
            PasswordCriteria(
                it.matches(".*[a-zA-Z].*".toRegex()),
                it.matches(".*[0-9].*".toRegex()),
                it.length >= 6
            )
        } ?: PasswordCriteria(false, false, false)

        showWarning(binding.passwordWarning, criteria.isSatisfied(), false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Any other request code or result goes to the superclass. The user is replaced by the
            // returned extra, which is null when data is null.
            requestCode == userRequestCode && resultCode == Activity.RESULT_OK -> {
                user = data?.getParcelableExtra("USER_EXTRA")
                userUpdated = true
                binding.termsAcceptance.setAccepted(true)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The activity is finished before clearSession runs.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        clearSession()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
