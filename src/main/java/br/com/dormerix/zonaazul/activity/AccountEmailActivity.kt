/*
 * Runs one sign-in and sign-up screen as a string status ("OPEN", "LOGIN_EMAIL", "LOGIN_DOCUMENT",
 * "REGISTER", "VALIDATE", "COMPLETE_REGISTER"), which updateStatus pushes into the binding and
 * uses to pick the focused field. Email checks, document checks and logins are posted on the
 * default EventBus. Every onEvent handler except the LoginErrorEvent one acts only when the
 * event's request equals the request object this screen stored, so stale or foreign replies are
 * ignored. A typical path: checkEmail, then a success reply moves to LOGIN_EMAIL and a 204 reply
 * moves to REGISTER; checkDocument moves on to COMPLETE_REGISTER; submitLogin posts the login once
 * validateForm passes. Status, document text and password text survive recreation through
 * onSaveInstanceState and onCreate.
 */
package br.com.dormerix.zonaazul.activity

import app.util2.ValidationUtils

import actions.OtpResultAction
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import autofill.DocumentAutofill
import br.com.dormerix.zonaazul.model.User
import br.com.dormerix.zonaazul.utils.ActivityCallbacks
import br.com.dormerix.zonaazul.utils.AlertUtils
import br.com.dormerix.zonaazul.utils.DelayUtils
import br.com.dormerix.zonaazul.utils.RandomUtils
import br.com.dormerix.zonaazul.view.FormMaskedInputView
import clicks.SafeClickListener
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.AccountEmailBinding
import events.DocumentCheckErrorEvent
import events.DocumentCheckRequest
import events.DocumentCheckSuccessEvent
import events.EmailCheckErrorEvent
import events.EmailCheckRequest
import events.EmailCheckSuccessEvent
import events.LoginChallengeEvent
import app.events.LoginErrorEvent
import app.events.LoginRequest
import app.events.UserSessionSavedEvent as LoginSuccessEvent
import events.LoginValidationEvent
import events.RegisterErrorEvent
import events.RegisterValidationEvent
import forms.BaseFormActivity
import forms.ClickAction
import forms.DelayedAction
import forms.DocumentWatcher
import forms.EmailResultRunnable
import forms.LayoutListener
import forms.RegistrationResult
import validation.InputValidator
import listeners.FocusListener
import app.listeners2.ListenerAction
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import security.FingerprintHelper
import tracking.TrackingManager
import validation.EmailValidator

/**
 * The fields user, status, loginRequest, requestTag, screenName and isCompleteRegister are not
 * declared here and come from the supertypes. The ActivityCallbacks overrides let outside callers
 * drive submission and credential handling.
 */
class AccountEmailActivity : BaseFormActivity(), ActivityCallbacks {

	lateinit var binding: AccountEmailBinding

	/**
	 * Holds the latest posted email check, so only the reply to the most recent check is handled.
	 */
	private var emailCheckRequest: EmailCheckRequest? = null

	override fun onSubmit() {
		submitLogin()
	}

	/**
	 * A null credential does nothing. Email mode counts only when the email field is visible, the
	 * user has an email and the field validates; document mode follows the same three conditions.
	 * Both flags go to EmailResultRunnable on the UI thread.
	 */
	override fun onCredentialsLoaded(credentials: String?) {
		if (credentials == null) return
		val isLoginEmail = emailField?.visibility == View.VISIBLE && user?.email != null && emailField?.isValid == true
		val isLoginDocument = documentField?.visibility == View.VISIBLE && user?.document != null && documentField?.isValid == true
		runOnUiThread(EmailResultRunnable(isLoginEmail, isLoginDocument, this, credentials))
	}

	/**
	 * The alert is shown only for a non-null error. Stored fingerprint credentials are then
	 * overwritten with null for each visible field, under a key made of the prefix plus that
	 * field's current text.
	 */
	override fun onCredentialsInvalid(error: String?) {
		error?.also {
			showCredentialsError()
		}
		emailField?.let { view ->
			if (view.visibility == View.VISIBLE) {
				val email = emailField?.text
				FingerprintHelper.saveCredentials(this, null, "KEY_FINGERPRINT_DOCUMENT_CREDENTIALS_" + email)
			}
		}
		documentField?.let { view ->
			if (view.visibility == View.VISIBLE) {
				val document = documentField?.text
				FingerprintHelper.saveCredentials(this, null, "KEY_FINGERPRINT_DOCUMENT_CREDENTIALS_" + document)
			}
		}
	}

	/**
	 * The document comes from the user, or else from the field text. An 11-character document is
	 * tagged "PERSONAL" and any other length, such as 14, "BUSINESS". A null password, as passed
	 * by the LoginSuccessEvent handler, falls back to the password field text.
	 */
	override fun onLoginSuccess(user: User?, password: String?) {
		val document = user?.document ?: documentField?.text
		val passwordValue = password ?: passwordField?.text
		val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
		document?.also { doc ->
			firebaseAnalytics.setUserProperty("accountType", if (doc.length == 11) "PERSONAL" else "BUSINESS")
			AlertUtils.saveDocument(this, doc)
		}
		user?.also {
			this.user = it
			it.password = passwordValue
			accountTracker.trackSuccess(it, "LOGIN")
		}
	}

	/**
	 * Latest posted document check, matched by the two document-check handlers.
	 */
	private var documentRequest: DocumentCheckRequest? = null

	private var emailField: FormMaskedInputView? = null

	private val emailWatcher: DocumentWatcher = DocumentWatcher(this)

	private var documentField: FormMaskedInputView? = null

	/**
	 * True when the user had no token at onCreate; when false, validateForm fills in a generated
	 * password during COMPLETE_REGISTER.
	 */
	private var passwordRequested: Boolean = false

	private var nameField: FormMaskedInputView? = null

	private var passwordField: FormMaskedInputView? = null

	private val submitListener: DocumentWatcher = DocumentWatcher(this)

	/**
	 * Runs only after validateForm(true), which shows errors otherwise. The request is built from
	 * user properties rather than raw field text. It is stored in loginRequest before posting so
	 * the login handlers can match the reply.
	 */
	fun submitLogin() {
		if (validateForm(true)) {
			binding.loading.show()
			hideKeyboard()
			loginRequest = LoginRequest(
				user?.socialProvider,
				user?.token,
				user?.email,
				user?.document,
				user?.password,
				null,
				null,
				null
			)
			EventBus.getDefault().post(loginRequest)
			TrackingManager.getInstance(this)
				.trackEvent("Login", "Click", "submit", "")
		}
	}

	fun setupDocumentField(immediate: Boolean) {
		// Uses the field text when it is non-empty, otherwise documentExtra, then the saved
		// document as the last fallback; the elvis applies only inside the else branch.
		val document = if (!documentField?.text.isNullOrEmpty()) documentField?.text else documentExtra
			?: AlertUtils.getDocument(this)
		if (document != null) {
			// A 14-character document gets the "##.###.###/####-##" mask; any other length, for
			// example 11, gets "###.###.###-###".
			documentField?.setMask(
				if (document.length == 14) "##.###.###/####-##" else "###.###.###-###"
			)
			user?.document = document
		} else {
			documentField?.setMask("###.###.###-###")
			documentField?.requestFocus()
		}
		// DelayedAction runs after 1 ms when immediate, otherwise after 300 ms.
		DelayUtils.postDelayed(this, DelayedAction(this, 1), if (immediate) 1L else 300L, false)
	}

	/**
	 * Stores the key and binds it, then focuses the first field that still needs input for that
	 * status. Keys without a branch, such as "VALIDATE", only update the binding. Example:
	 * "LOGIN_EMAIL" with a valid email and an invalid password focuses the password field.
	 */
	fun updateStatus(key: String?) {
		status = key
		binding.setStatus(key)
		val isEmailValid = emailField?.isValid ?: false
		val isPasswordValid = passwordField?.isValid ?: false
		val isDocumentValid = documentField?.isValid ?: false
		when (key) {
			"OPEN" -> if (!isEmailValid) {
				emailField?.requestFocus()
			}

			"LOGIN_EMAIL" -> {
				accountTracker.trackStart(null, "LOGIN")
				binding.loading.hide()
				if (!isPasswordValid && isEmailValid) {
					passwordField?.requestFocus()
				} else {
					emailField?.requestFocus()
				}
			}

			"LOGIN_DOCUMENT" -> {
				accountTracker.trackStart(null, "LOGIN")
				binding.loading.hide()
				if (!isPasswordValid && isDocumentValid) {
					passwordField?.requestFocus()
				} else {
					documentField?.requestFocus()
				}
			}

			"REGISTER" -> if (!isDocumentValid) {
				setupDocumentField(true)
				documentField?.requestFocus()
			}

			"COMPLETE_REGISTER" -> {
				accountTracker.trackStart(null, "REGISTER")
				nameField?.requestFocus()
				// Places the cursor after any prefilled name, for example at position 5 for
				// "Maria".
				nameField?.editText?.let { editText ->
					val cursorPosition = nameField?.text?.length ?: 0
					editText.setSelection(cursorPosition)
				}
			}
		}
	}

	/**
	 * Prefers the user's email over the field text and posts only while status is "OPEN". Document
	 * and password are cleared first so values typed for another account don't carry over.
	 */
	fun checkEmail() {
		val email = if (!user?.email.isNullOrEmpty()) user?.email else emailField?.text
		if (!email.isNullOrEmpty() && status == "OPEN") {
			documentField?.setText("")
			passwordField?.setText("")
			binding.loading.show()
			emailCheckRequest = EmailCheckRequest(email)
			EventBus.getDefault().post(emailCheckRequest)
		}
	}

	/**
	 * A field passes when it is GONE, or when both its user property is set and the field
	 * validates; INVISIBLE still counts as shown. With more than one failure a combined message is
	 * used. Otherwise the message is for the first failure in the order name, email, document,
	 * password, terms. Example: email and password both failing gives invalidCount 2 and the
	 * combined message.
	 */
	fun validateForm(showErrors: Boolean): Boolean {
		val isEmailValid = if (emailField?.visibility != View.GONE) {
			user?.email != null && emailField?.isValid == true
		} else true
		val isDocumentValid = if (documentField?.visibility != View.GONE) {
			user?.document != null && documentField?.isValid == true
		} else true
		val isNameValid = if (nameField?.visibility != View.GONE) {
			user?.name != null && nameField?.isValid == true
		} else true
		val isPasswordValid = if (binding.password.visibility != View.GONE) {
			user?.password != null && passwordField?.isValid == true
		} else true
		val isPasswordLengthSufficient = if (binding.password.visibility != View.GONE) {
			val password = user?.password
			password != null && password.length >= 6
		} else true
		// Terms pass when the terms view is GONE or a completed registration or terms result set
		// isCompleteRegister.
		val isNewsletterValid = binding.terms.visibility == View.GONE || isCompleteRegister
		val invalidCount = listOf(isNewsletterValid, isNameValid, isEmailValid, isDocumentValid, isPasswordValid).count { !it }
		val isValid = invalidCount == 0
		if (showErrors && invalidCount > 0) {
			if (!isNameValid) BaseFormActivity.showInvalid(nameField)
			if (!isEmailValid) BaseFormActivity.showInvalid(emailField)
			if (!isDocumentValid) BaseFormActivity.showInvalid(documentField)
			if (!isPasswordValid) BaseFormActivity.showInvalid(passwordField)
			var title: String? = null
			val message: String?
			var isTermsError = false
			if (invalidCount > 1) {
				message = getString(2131952019)
			} else if (!isNameValid) {
				message = getString(2131952035)
			} else if (!isEmailValid) {
				message = getString(2131952033)
			} else if (!isDocumentValid) {
				message = getString(2131952030)
			} else if (!isPasswordValid) {
				// Password length only chooses between the two password messages.
				message = if (isPasswordLengthSufficient) getString(2131951933) else getString(2131952039)
			} else if (!isNewsletterValid) {
				title = getString(2131952096)
				message = getString(2131951935)
				// FOCUS_DOWN scrolls to the bottom so the terms box is visible, and the alert uses
				// type 0 instead of 1.
				binding.scroll.fullScroll(130)
				isTermsError = true
			} else {
				message = null
			}
			ValidationUtils.showAlert(
				this,
				title,
				message,
				if (isTermsError) 0 else 1,
				null,
				screenName, null)
		}
		// Accounts signed in with a token get a generated password
		if (isValid && !passwordRequested && "COMPLETE_REGISTER" == status) {
			// Runs only for a valid form in COMPLETE_REGISTER when no password was requested.
			user?.apply {
				password = generateRandomPassword()
			}
		}
		// The submit button is re-enabled on every call, valid or not.
		binding.submit.setEnabled(true)
		return isValid
	}

	/**
	 * Builds 15 characters: the first is one of the 52 letters and the second one of the 10
	 * digits. The other 13 come from all 62, so the result always holds at least one letter and
	 * one digit.
	 */
	private fun generateRandomPassword(): String {
		val charArray = CharArray(15)
		val letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
		val digits = "0123456789"
		val lettersAndDigits = (letters + digits).toCharArray()
		val random = RandomUtils.random
		charArray[0] = letters[random.nextInt(52)]
		charArray[1] = digits[random.nextInt(10)]
		for (i in 2 until 15) {
			charArray[i] = lettersAndDigits[random.nextInt(lettersAndDigits.size)]
		}
		return String(charArray)
	}

	/**
	 * During registration it switches to "VALIDATE" before posting, so a repeat call takes the
	 * else branch until a reply resets the status. The error handler resets it to "REGISTER" and
	 * the success handler moves it to "COMPLETE_REGISTER". In any other status the document is
	 * treated as a login identifier.
	 */
	fun checkDocument() {
		if (status == "REGISTER" || status == "COMPLETE_REGISTER") {
			status = "VALIDATE"
			binding.loading.show()
			val document = documentField?.text
			val email = emailField?.text
			documentRequest = DocumentCheckRequest(document, email)
			EventBus.getDefault().post(documentRequest)
		} else {
			updateStatus("LOGIN_DOCUMENT")
			passwordField?.requestFocus()
		}
	}

	/**
	 * resultCode -1 is RESULT_OK. For request 600 the user is replaced from OTP_USER, and a
	 * VALIDATE_EMAIL result logs in at once; otherwise OtpResultAction runs after 300 ms with the
	 * register flag. A completed registration restores user and status, then registers immediately
	 * if the form validates. A terms result sets isCompleteRegister, which also lets the terms
	 * check in validateForm pass.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		if (requestCode == 600 && resultCode == -1) {
			binding.loading.show()
			user = data?.getParcelableExtra("OTP_USER")
			if (data != null && data.getBooleanExtra("VALIDATE_EMAIL", false)) {
				submitLogin()
			} else {
				val otpUserRegister = data?.getBooleanExtra("OTP_USER_REGISTER", false) ?: false
				DelayUtils.postDelayed(this, OtpResultAction(otpUserRegister, this), 300L, false)
			}
		} else if (requestCode == completeRegisterRequestCode && resultCode == -1) {
			isCompleteRegister = true
			user = data?.getParcelableExtra("USER_EXTRA")
			status = "COMPLETE_REGISTER"
			setupDocumentField(true)
			DelayUtils.postDelayed(this, DelayedAction(this, 0), 300L, false)
			if (validateForm(true)) {
				binding.loading.show()
				register()
			}
		} else if (requestCode == termsRequestCode && resultCode == -1) {
			user = data?.getParcelableExtra("USER_EXTRA")
			isCompleteRegister = true
			binding.termsBox.setChecked(true)
		} else {
			super.onActivityResult(requestCode, resultCode, data)
		}
	}

	override fun onBackPressed() {
		super.onBackPressed()
		hideKeyboard()
		finish()
	}

	/**
	 * Order matters here. passwordRequested is read from the user's token before any field is
	 * filled. Status comes from saved state, else "LOGIN_DOCUMENT" when shouldForceLogin is set,
	 * else "OPEN". The fields must be assigned before updateStatus focuses them.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, 2131558440)
		contentRoot = binding.root
		screenName = TrackingManager.getScreenName(null, 2131953265, this)
		setSupportActionBar(binding.header.toolbar)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		showBackButton = true
		passwordRequested = user?.token == null
		binding.setPasswordRequested(passwordRequested)
		if (savedInstanceState != null) {
			passwordExtra = savedInstanceState.getString("PASSWORD_EXTRA")
			documentExtra = savedInstanceState.getString("DOCUMENT_EXTRA")
			status = savedInstanceState.getString("STATUS_EXTRA")
		}
		val shouldForceLogin = intent.getBooleanExtra("shouldForceLogin", false)
		if (status == null) {
			status = if (shouldForceLogin) "LOGIN_DOCUMENT" else "OPEN"
		}
		emailField = binding.emailInput
		documentField = binding.documentInput
		nameField = binding.nameInput
		passwordField = binding.passwordInput
		// Autofill hints need API 26 or later.
		if (Build.VERSION.SDK_INT >= 26) {
			emailField?.editText?.setAutofillHints("emailAddress")
			documentField?.editText?.let { DocumentAutofill.setDocumentHints(it) }
			nameField?.editText?.setAutofillHints("personName")
			passwordField?.editText?.setAutofillHints("password")
		}
		updateStatus(status)
		binding.header.title.text = getString(2131953585)
		// Restricts typed email characters to this set.
		emailField?.setDigits("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#$%&'*+-/=?^_`{|}~.")
		emailField?.setReceiver(emailWatcher)
		emailField?.setKeyboardSubmitListener(submitListener)
		emailField?.setValidator(EmailValidator(this, shouldForceLogin, 1))
		emailField?.editText?.setOnFocusChangeListener(FocusListener(this, 2))
		documentField?.setDigits("0123456789")
		documentField?.setKeyboardSubmitListener(submitListener)
		documentField?.setValidator(DocumentWatcher(this))
		setupDocumentField(true)
		nameField?.setReceiver(emailWatcher)
		nameField?.setKeyboardSubmitListener(submitListener)
		nameField?.setValidator(InputValidator(0))
		passwordField?.setReceiver(emailWatcher)
		passwordField?.setKeyboardSubmitListener(submitListener)
		user?.email?.let { email ->
			emailField?.setText(email)
		}
		user?.name?.let { name ->
			nameField?.setText(name)
		}
		// A new user goes straight to "REGISTER". Otherwise an email prefilled from the user
		// triggers a check immediately.
		if (intent.getBooleanExtra("NEW_USER_EXTRA", false)) {
			binding.header.title.text = getString(2131952941)
			updateStatus("REGISTER")
		} else if (!emailField?.text.isNullOrEmpty()) {
			checkEmail()
		}
		binding.termsBox.checkbox.root.setOnClickListener(ClickAction(this, 0))
		binding.termsBox.link.setOnClickListener(SafeClickListener(ClickAction(this, 1)))
		binding.submit.setOnClickListener(SafeClickListener(ClickAction(this, 3)))
		binding.secondaryButton.setOnClickListener(ClickAction(this, 4))
		binding.forgotPassword.setOnClickListener(screenListener)
		binding.header.actionButton.setOnClickListener(SafeClickListener(ClickAction(this, 5)))
		// Evaluates the form silently, which also fills in a generated password when the
		// conditions apply.
		validateForm(false)
		binding.content.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(this, 0))
	}

	/**
	 * One sticky main-thread handler serves both login and registration success, told apart by
	 * comparing against loginRequest and requestTag. Only a matching sticky event is removed, so
	 * others stay for other subscribers.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	override fun onEvent(event: LoginSuccessEvent) {
		val request = event.request
		if (request == loginRequest || request == requestTag) {
			EventBus.getDefault().removeStickyEvent(event)
			if (request == loginRequest) {
				onLoginSuccess(event.user, null)
			} else if (request == requestTag) {
				onRegisterSuccess(event.user)
			}
		}
	}

	override fun onResume() {
		super.onResume()
		TrackingManager.getInstance(this).trackScreen(this, screenName)
	}

	/**
	 * The keys written here are the ones onCreate reads back.
	 */
	override fun onSaveInstanceState(outState: Bundle) {
		outState.putString("DOCUMENT_EXTRA", documentField?.text)
		outState.putString("PASSWORD_EXTRA", passwordField?.text)
		outState.putString("STATUS_EXTRA", status)
		super.onSaveInstanceState(outState)
	}

	@Subscribe
	fun onEvent(event: EmailCheckSuccessEvent) {
		if (event.request == emailCheckRequest) {
			binding.loading.hide()
			updateStatus("LOGIN_EMAIL")
			binding.passwordInput.requestFocus()
		}
	}

	@Subscribe
	fun onEvent(event: EmailCheckErrorEvent) {
		if (event.request == emailCheckRequest) {
			binding.loading.hide()
			val response = event.response
			// A 204 reply is treated as an unknown email, so the screen switches to registration.
			if (response != null && response.code() == 204) {
				Log.i("ACCOUNT", "validateEmailEvent ERROR ${response.code()}")
				updateStatus("REGISTER")
				setupDocumentField(true)
			} else if (response != null && response.code() == 403) {
				ValidationUtils.showAlert(
					this,
					"Acesso negado.",
					"Certifique-se de desligar qualquer VPN que esteja ativa no momento ou reinicie a sua conexão com a internet.",
					1,
					null,
					screenName, null)
			} else {
				ValidationUtils.showRequestError(this, event, 1, screenName)
			}
		}
	}

	@Subscribe
	override fun onEvent(event: LoginErrorEvent) {
		binding.loading.hide()
		val response = event.response
		if (response != null && response.code() == 406) {
			TrackingManager.getInstance(this)
				.trackEvent("Login", "Warning", "invalid-login", "")
			if (event.suggestPasswordReset) {
				ValidationUtils.showAlert(
					this,
					null,
					getString(2131952062),
					1,
					screenListener,
					screenName, null)
			} else {
				ValidationUtils.showAlert(
					this,
					null,
					getString(2131952745),
					1,
					null,
					screenName, null)
			}
		} else if (response != null && response.code() == 403) {
			ValidationUtils.showAlert(
				this,
				"Acesso negado.",
				"Certifique-se de desligar qualquer VPN que esteja ativa no momento ou reinicie a sua conexão com a internet.",
				1,
				null,
				screenName, null)
		} else {
			ValidationUtils.showRequestError(this, event, 1, screenName)
		}
	}

	@Subscribe
	override fun onEvent(event: LoginChallengeEvent) {
		if (event.request == loginRequest) {
			binding.loading.hide()
			// A challenge without data is ignored apart from hiding the loading indicator.
			event.data?.let { data ->
				openChallenge(user, RegistrationResult.fromMap(data))
			}
		}
	}

	@Subscribe
	override fun onEvent(event: LoginValidationEvent) {
		if (event.request == loginRequest) {
			binding.loading.hide()
			openValidation(user, false, RegistrationResult.fromMap(event.data))
		}
	}

	@Subscribe
	fun onEvent(event: DocumentCheckSuccessEvent) {
		if (event.request == documentRequest) {
			binding.loading.hide()
			updateStatus("COMPLETE_REGISTER")
		}
	}

	@Subscribe
	fun onEvent(event: DocumentCheckErrorEvent) {
		if (event.request == documentRequest) {
			binding.loading.hide()
			binding.submit.setEnabled(true)
			// Status goes back to "REGISTER" so checkDocument can post again. A 400 reply alerts;
			// a 409 reply marks the document field and a 412 reply the email field, each with its
			// own alert action.
			status = "REGISTER"
			val statusCode = event.response?.raw()?.code
			when (statusCode) {
				400 -> ValidationUtils.showAlert(
					this,
					null,
					getString(2131951839),
					0,
					null,
					screenName, null)

				409 -> {
					documentField?.showError()
					val message = java.lang.String.format(
						getString(2131953177),
						getString(2131952011)
					)
					ValidationUtils.showAlert(
						this,
						null,
						message,
						0,
						ClickAction(this, 2),
						screenName, null)
					TrackingManager.getInstance(this)
						.trackEvent(screenName, "Warning", "user-already-exists", "")
				}

				412 -> {
					emailField?.showError()
					val message = java.lang.String.format(
						getString(2131953177),
						"email"
					)
					ValidationUtils.showAlert(
						this,
						null,
						message,
						0,
						screenListener2,
						screenName, null)
					TrackingManager.getInstance(this)
						.trackEvent(screenName, "Warning", "user-already-exists", "")
				}

				else -> ValidationUtils.showRequestError(this, event, 1, screenName)
			}
		}
	}

	@Subscribe(sticky = true)
	override fun onEvent(event: RegisterErrorEvent) {
		if (event.request == requestTag) {
			binding.submit.setEnabled(true)
			EventBus.getDefault().removeStickyEvent(event)
			val response = event.response
			if (response != null) {
				val errorView = ValidationUtils.showRequestError(this, event, 0, screenName)
				if (errorView != null) {
					val code = response.code()
					if (code == 409 || code == 412) {
						errorView.setActionListener(ListenerAction(errorView, 3))
					}
				}
			} else {
				user = null
				ValidationUtils.showRequestError(this, event, 1, screenName)
			}
			binding.loading.hide()
		}
	}

	@Subscribe(sticky = true)
	override fun onEvent(event: RegisterValidationEvent) {
		if (event.request == requestTag) {
			EventBus.getDefault().removeStickyEvent(event)
			binding.loading.hide()
			openValidation(user, true, RegistrationResult.fromMap(event.data))
		}
	}
}
