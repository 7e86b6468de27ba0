/*
 * Runs both the login screen and a three-step signup wizard, using Compose content inside an
 * activity. It talks to the rest of the app over EventBus. submitLogin and submitCredentials post
 * request objects and keep them in fields (loginRequest, validateRequest, registerRequest,
 * otpRequest). Each @Subscribe handler compares an incoming event's request with those fields, so
 * replies to other screens' requests are ignored. A signup passes through these stages in order:
 * personal info is validated, the terms WebView returns through termsLauncher, the Summary step is
 * validated, a UserSession is posted, and UserSessionSavedEvent hands off to vehicle registration.
 * Device and email validation events branch into the OTP screens. The shared currentUser object is
 * filled from the form at each stage. The mutableStateOf fields carry state from the event
 * handlers to the composables.
 */
package br.com.dormerix.zonaazul.activity.user

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.activity.result.contract.ActivityResultContracts
import br.com.dormerix.zonaazul.activity.WebViewActivity
import br.com.dormerix.zonaazul.activity.RegisterVehicleActivity
import br.com.dormerix.zonaazul.model.OTPAuth
import br.com.dormerix.zonaazul.model.TrustedDeviceSheet
import br.com.dormerix.zonaazul.model.User
import br.com.jalravo.ftz.R
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.activity.compose.setContent
import app.events.LoginEmailValidationEvent
import app.events.LoginDeviceValidationEvent
import app.events.RegisterDeviceValidationEvent
import app.events.DetailedErrorEvent
import app.events.DocumentEmailValidationRequest
import app.events.LoginErrorEvent
import app.events.LoginRequest
import app.events.NetworkErrorEvent
import app.events.OtpAuthEvent
import app.events.ValueFlag as OtpCodeRequest
import app.events.ServerErrorEvent
import app.events.DocumentEmailValidatedEvent
import app.events.UserSessionSavedEvent
import app.events.UserSession
import app.analytics.AnalyticsTracker
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.navigation.BackPressCallback
import app.theme.AppTheme
import app.theme.ColorPalette.Companion.loadingTrackColor as ProgressBackground
import app.compose.ui.KeyboardState
import app.compose.ui.LoadingViewCompose
import app.compose.ui.NewFormButton
import app.compose.ui.ProgressBarLabel
import app.compose.ui.ToolBar
import app.compose.ui.keyboardAsState
import app.util2.AppUtils
import app.util2.ValidationUtils
import app.ui.components.ConfirmationDialog as MessageBanner
import org.greenrobot.eventbus.ThreadMode
import app.listeners2.BaseActivity
import app.ui.components.ClickAction
import app.auth.otp.AccountUserAction
import app.auth.otp.AccountUserClickHandler
import app.auth.otp.AccountUserRunnable
import app.auth.otp.TaskRunnable
import tracking.AnalyticsLogger
import app.account.form.AccountFormState
import kotlinx.coroutines.CoroutineScope
import app.otp.CustomNavHost
import app.otp.FormLoginUser
import app.otp.FormPasswordUser
import app.otp.FormRegisterUser
import app.nav.ScreenNav
import app.account.form.AccountFormViewModel
import app.account.form.AccountUserViewState
import app.account.form.SignupScreen
import com.google.android.gms.auth.api.phone.SmsRetriever
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.cache.VehicleRepository

/**
 * The handlers below need setContent to have run, because they read lateinit fields that are
 * assigned inside the composition.
 */
class AccountUserActivity : BaseActivity() {

    /**
     * Replaced on every submitCredentials call, so only the reply to the most recent
     * document/email check is handled.
     */
    var validateRequest: DocumentEmailValidationRequest? = null
    /**
     * Set only when a registration needs SMS verification, and matched by the OtpAuthEvent and
     * NetworkErrorEvent handlers.
     */
    var otpRequest: OtpCodeRequest? = null
    /**
     * Assigned inside setContent. The DocumentEmailValidatedEvent handler reads its current route,
     * so it throws if it runs before the first composition.
     */
    lateinit var navController: NavHostController
    /**
     * Also lateinit from the composition. submitCredentials reads the form values through it, so
     * it can only run once the content is composed.
     */
    lateinit var viewState: State<AccountUserViewState>
    lateinit var coroutineScope: CoroutineScope
    val viewModel: AccountFormViewModel by viewModels()
    /**
     * Drives the progress label and the bottom button title. It is reset from isRegister each time
     * the setContent lambda recomposes.
     */
    val currentStep = mutableStateOf(SignupScreen.PersonalInfo)
    val loadingState = mutableStateOf(false)
    /**
     * Chooses between the signup wizard and the single login form. A new user forces it to true in
     * onCreate.
     */
    val isRegister = mutableStateOf(false)
    val isNewUser = mutableStateOf(false)
    /**
     * Holds the auth object from OtpAuthEvent so it can be passed to the code-validation screen as
     * a Parcelable.
     */
    val otpAuthState = mutableStateOf<OTPAuth?>(null)
    /**
     * Captured from the composition and null before it. The hide() calls therefore do nothing
     * until the UI exists.
     */
    var keyboardController: SoftwareKeyboardController? = null
    /**
     * Parsed from RegisterDeviceValidationEvent metadata. Its masked phone number decides whether
     * an SMS code is requested, and it is later shown on the OTP screen.
     */
    var trustedDeviceSheet: TrustedDeviceSheet? = null
    /**
     * Action listener for the alert shown when the e-mail is already registered (HTTP 412 on
     * validation).
     */
    val existingUserListener = AccountUserClickHandler(this, 1)

    // Result of the terms of use screen opened after the personal info step
    val termsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // Missing data gives null, and a missing extra gives -1, so neither passes the check
            // below.
            val requestCode = data?.getIntExtra("REQUEST_CODE", -1)
            // 152 is the request code this screen puts in the terms
            // intent, so only an accepted terms page from this flow continues the signup.
            if (requestCode != null && requestCode == 152 && result.resultCode == RESULT_OK) {
                // API 33 and later use the typed getParcelableExtra. Older versions fall back to
                // the untyped call.
                currentUser = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra("USER_EXTRA", User::class.java)
                } else {
                    data.getParcelableExtra("USER_EXTRA")
                }
                // Marks terms as accepted in the form first, so the termsAccepted value read a few
                // lines below is "true".
                viewModel.updateField("true", AccountFormState::termsAccepted)
                // If the terms screen sent no user back, a blank one is created and filled
                // entirely from the form.
                if (currentUser == null) {
                    currentUser = User()
                }
                // The form is the source of truth here. Any name, e-mail, document, password or
                // phone carried back by the terms screen is overwritten.
                val dataPersonalInfo = viewModel.getRegistrationFields()
                currentUser?.name = dataPersonalInfo.getValue("name") as String?
                currentUser?.email = dataPersonalInfo.getValue("email") as String?
                currentUser?.document = dataPersonalInfo.getValue("document") as String?
                currentUser?.password = dataPersonalInfo.getValue("password") as String?
                currentUser?.phoneNumber = dataPersonalInfo.getValue("phoneNumber") as String?
                currentUser?.configs = AppUtils.getUserConsents(this)
                val termsAccepted = dataPersonalInfo.getValue("termsAccepted") as String?
                currentUser?.acceptTermsOfUse = termsAccepted?.toBoolean()
                // Continues the flow 300 ms later on the main thread through
                // AccountUserRunnable(this, 0).
                Handler(Looper.getMainLooper()).postDelayed(AccountUserRunnable(this, 0), 300L)
            }
        }

    companion object {
        const val DEFAULT_ZERO = 0
    }

    /**
     * A successful validation goes straight into the login request.
     */
    override fun onValidationSuccess() {
        submitLogin()
    }

    /**
     * Shows the loading overlay. submitLogin and submitCredentials also call it before posting
     * their requests.
     */
    override fun onBeforeSocialConnect() {
        loadingState.value = true
    }

    /**
     * Combines the saved user with the form values. Document precedence is user.document, then the
     * login field, then the registration document. Password precedence is the login password, then
     * the registration password. A login therefore wins over a registration when both forms hold
     * values.
     */
    override fun onUserLoggedIn(user: User?) {
        val dataLogin = viewModel.getPasswordFields()
        var password = dataLogin.getValue("password") as String?
        var doc = dataLogin.getValue("unspecified") as String?

        val dataRegister = viewModel.getRegistrationFields()
        val registerPassword = dataRegister.getValue("password") as String?
        val document = dataRegister.getValue("document") as String?

        doc = user?.document ?: doc ?: document
        password = password ?: registerPassword

        // The account type depends only on length. An 11-character document such as "12345678901"
        // gives PERSONAL, and any other non-empty value, for example a 14-digit one, gives
        // BUSINESS.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        doc?.let { document ->
            if (document.isNotEmpty()) {
                firebaseAnalytics.setUserProperty(
                    "accountType",
                    if (document.length == 11) {
                        "PERSONAL"
                    } else {
                        "BUSINESS"
                    },
                )
                // Remembers the identifier used for this session so it can be reused at logout.
                AppUtils.saveLogoutDocument(this@AccountUserActivity, document)
            }
        }
        // A null user skips this step: the form password is not attached and no LOGIN request is
        // made.
        user?.let { u ->
            this.currentUser = u
            u.password = password
            accountStore.request("LOGIN", u)
        }
    }

    /**
     * Clears the overlay. Every success and error handler calls it before showing its result.
     */
    override fun hideLoading() {
        loadingState.value = false
    }

    /**
     * Reads the mode and any prefilled user from the intent, builds the Compose tree, and
     * registers the signup steps last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Filled by the three adds at the end of onCreate. The progress bar's totalSteps and the
        // nav host both read this list.
        val navHost = mutableListOf<ScreenNav>()
        isRegister.value = intent.getBooleanExtra("isRegister", false)
        isNewUser.value = intent.getBooleanExtra("NEW_USER_EXTRA", false)
        // Uses the untyped getParcelableExtra on every API level, unlike the terms result handler.
        currentUser = intent.getParcelableExtra("USER_EXTRA")

        // A new user always goes through the signup wizard, even without isRegister.
        if (!isRegister.value) {
            isRegister.value = isNewUser.value
        }

        // Prefills the form fields from a user passed in by the caller.
        currentUser?.let { viewModel.updateFromUser(it) }

        // The screen name is chosen once from the mode. It tags analytics and every alert shown
        // later.
        screenName = AnalyticsTracker.getScreenName(
            null,
            if (isRegister.value) R.string.screen_register else R.string.screen_login,
            this,
        )

        setContent {
            // Recomposes whenever the ViewModel state changes. isSubmitEnabled and the form values
            // come from this state.
            viewState = viewModel.state.collectAsState()
            navController = rememberNavController()
            coroutineScope = rememberCoroutineScope()
            keyboardController = LocalSoftwareKeyboardController.current
            val keyboardState = keyboardAsState()
            // Measured size of the bottom button, used to reserve space below the forms
            val buttonSize = remember { mutableStateOf(IntSize.Zero) }
            // Register mode always restarts at PersonalInfo, and login mode shows Login.
            currentStep.value = if (isRegister.value) SignupScreen.PersonalInfo else SignupScreen.Login
            // Runs once when the content enters composition and clears any overlay left showing.
            LaunchedEffect(Unit) {
                hideLoading()
            }
            Scaffold(
                topBar = {
                    ToolBar(
                        title = stringResource(
                            if (isRegister.value) R.string.register_title else R.string.login_title,
                        ),
                        onBackClick = AccountUserAction(this@AccountUserActivity, 0),
                        iconEnd = "HELP",
                        onEndClick = AccountUserAction(this@AccountUserActivity, 3),
                    )
                },
                backgroundColor = Color.Transparent,
            ) { values ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(values)
                        .padding(
                            bottom = if (keyboardState.value == KeyboardState.Opened) {
                                // While the keyboard is open the navigation-bar inset is dropped,
                                // because imePadding already lifts the content above the keyboard.
                                0.dp
                            } else {
                                WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                            },
                        )
                        .imePadding()
                        .clipToBounds(),
                ) {
                    // The register branch shows the progress bar and the step nav host. The login
                    // branch shows one form.
                    if (isRegister.value) {
                        Column(modifier = Modifier.padding(horizontal = 20.dp)) {
                            // The index is 0-based, so index 0 displays as step 1 of 3 once the
                            // three steps are in navHost.
                            ProgressBarLabel(
                                currentStep = currentStep.value.index + 1,
                                totalSteps = navHost.size,
                                backgroundColor = ProgressBackground,
                                progressColor = AppTheme.colors.progress,
                                label = currentStep.value.title,
                            )
                            // Starts at PersonalInfo. Later steps are reached by navController
                            // navigation outside this block.
                            CustomNavHost(
                                modifier = Modifier.wrapContentSize(),
                                navController = navController,
                                composables = navHost,
                                startDestination = SignupScreen.PersonalInfo.value,
                                contentTabPadding = PaddingValues(bottom = 20.dp),
                            )
                            // Reserves room under the forms for the bottom button, which overlaps
                            // them. For example, a 144 px button at density 3 is 48 dp, so the
                            // spacer is 60 + 48 = 108 dp tall.
                            Spacer(
                                Modifier.fillMaxWidth().then(
                                    Modifier.size(
                                        50.dp,
                                        60.dp + with(LocalDensity.current) { buttonSize.value.height.toDp() },
                                    ),
                                ),
                            )
                        }
                        // Hides the keyboard once when the wizard first appears.
                        LaunchedEffect(Unit) {
                            keyboardController?.hide()
                        }
                    } else {
                        Column(modifier = Modifier.padding(horizontal = 20.dp)) {
                            // The login form receives the button height in pixels, not dp.
                            FormLoginUser(
                                viewModel,
                                buttonSize.value.height,
                                AccountUserAction(this@AccountUserActivity, 1),
                            )
                            Spacer(
                                Modifier.fillMaxWidth().then(
                                    Modifier.size(
                                        50.dp,
                                        60.dp + with(LocalDensity.current) { buttonSize.value.height.toDp() },
                                    ),
                                ),
                            )
                        }
                    }
                    // Aligned over the bottom of the Box. onSizeChanged feeds the button size into
                    // buttonSize, which both spacers read.
                    NewFormButton(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .onSizeChanged { buttonSize.value = it },
                        text = currentStep.value.buttonTitle,
                        backgroundColor = R.color.brand_color,
                        isKeyboardOpen = if (keyboardState.value == KeyboardState.Opened) {
                            // Also reports an open keyboard in inspection mode (previews), not
                            // only when the IME is actually shown.
                            true
                        } else {
                            LocalInspectionMode.current
                        },
                        enabled = viewState.value.isSubmitEnabled,
                        onClick = AccountUserAction(this@AccountUserActivity, 2),
                    )
                }
                // Drawn last so it covers the whole screen while loadingState is true.
                LoadingViewCompose(loadingState)
            }
        }

        // Back presses go through BackPressCallback(this, 27) for as long as this activity is
        // alive.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 27))

        // Steps
        navHost.add(
            ScreenNav(
                SignupScreen.PersonalInfo.value,
                { values ->
                    FormRegisterUser(viewModel, nameVisible = true, documentVisible = !isNewUser.value, padding = values)
                },
                null,
                false,
            ),
        )
        // Steps are stored in the order they are added. The first step hides the document field
        // when isNewUser is set.
        navHost.add(
            ScreenNav(
                SignupScreen.Password.value,
                { values ->
                    FormPasswordUser(viewModel, values)
                },
                null,
                true,
            ),
        )
        // The Summary step reuses the personal info form with name and document both visible.
        navHost.add(
            ScreenNav(
                SignupScreen.Summary.value,
                { values ->
                    FormRegisterUser(viewModel, true, true, padding = values)
                },
                null,
                true,
            ),
        )
    }

    override fun onResume() {
        super.onResume()
        // Screen views are tracked here only in login mode.
        if (!isRegister.value) {
            AnalyticsTracker.getInstance(this)
                .trackScreen(this, screenName)
        }
    }

    /**
     * Builds a LoginRequest from the login form and posts it. The replies arrive as
     * LoginErrorEvent, LoginEmailValidationEvent, LoginDeviceValidationEvent or
     * UserSessionSavedEvent.
     */
    fun submitLogin() {
        onBeforeSocialConnect()
        keyboardController?.hide()
        val dataLogin = viewModel.getPasswordFields()

        // A user is created on demand, so a login can start without any user passed in.
        if (currentUser == null) {
            currentUser = User()
        }

        // The password always comes from the login form and overwrites any earlier value.
        currentUser?.password = dataLogin.getValue("password") as String?
        val unspecified = dataLogin.getValue("unspecified") as String?

        unspecified?.let {
            if (ValidationUtils.isValidEmail(it)) {
                currentUser?.email = it
            } else if (ValidationUtils.isValidCpf(it) || ValidationUtils.isValidCnpj(it)) {
                currentUser?.document = it
            }
        }

        // The social provider and token are non-null only if currentUser already held them.
        // Otherwise this is a password login.
        val socialProvider = currentUser?.socialProvider
        val tokenSocialProvider = currentUser?.token
        // Surrounding whitespace is removed before sending.
        val email = currentUser?.email?.trim()
        val document = currentUser?.document?.trim()
        val password = currentUser?.password
        // Kept in loginRequest so that reply events can be matched against it by the subscribers
        // below.
        loginRequest = LoginRequest(
            socialProvider,
            tokenSocialProvider,
            email,
            document,
            password,
            null,
            null,
            null,
        )
        EventBus.getDefault().post(loginRequest)
    }

    /**
     * Asks the server whether the document and e-mail can be used before the signup step advances.
     */
    fun submitCredentials() {
        onBeforeSocialConnect()
        keyboardController?.hide()
        // Document and email are checked together; the answer arrives as DocumentEmailValidatedEvent or
        // ServerErrorEvent matched against this request.
        validateRequest = DocumentEmailValidationRequest(
            viewState.value.form.document,
            viewState.value.form.email,
        )
        EventBus.getDefault().post(validateRequest)
    }

    /**
     * Chooses an identifier to store the encrypted credentials under. The order is the login
     * field, then the registration e-mail, the registration document, and finally the user's
     * e-mail or document.
     */
    override fun onCipherSaved(cipherText: String?) {
        cipherText?.let { encryptedUser ->
            val dataLogin = viewModel.getPasswordFields()
            var usernameDoc = dataLogin.getValue("unspecified") as String?

            val dataRegister = viewModel.getRegistrationFields()
            val email = dataRegister.getValue("email") as String?
            val document = dataRegister.getValue("document") as String?

            usernameDoc = usernameDoc ?: email ?: document ?: currentUser?.email ?: currentUser?.document

            // Only a valid e-mail or document is kept as the credentials key
            val doc = if (ValidationUtils.isValidEmail(usernameDoc)) {
                usernameDoc
            } else if (ValidationUtils.isValidCpf(usernameDoc) || ValidationUtils.isValidCnpj(usernameDoc)) {
                usernameDoc
            } else {
                null
            }

            usernameDoc = doc

            usernameDoc?.let {
                // Hands the identifier and cipher text to TaskRunnable(this, key, 0, cipher) on
                // the UI thread.
                runOnUiThread(TaskRunnable(this, it, 0, encryptedUser))
            }
        }
    }

    /**
     * A non-null cipher text still moves on to navigateAfterLogin. After that, the same identifier
     * resolution as onCipherSaved runs in every case.
     */
    override fun onBiometricFailed(cipherText: String?) {
        cipherText?.let { navigateAfterLogin() }
        val dataLogin = viewModel.getPasswordFields()

        var usernameDoc = dataLogin.getValue("unspecified") as String?

        val dataRegister = viewModel.getRegistrationFields()
        val email = dataRegister.getValue("email") as String?
        val document = dataRegister.getValue("document") as String?

        usernameDoc = usernameDoc ?: email ?: document ?: currentUser?.email ?: currentUser?.document

        val doc = if (ValidationUtils.isValidEmail(usernameDoc)) {
            usernameDoc
        } else if (ValidationUtils.isValidCpf(usernameDoc) || ValidationUtils.isValidCnpj(usernameDoc)) {
            usernameDoc
        } else {
            null
        }
        usernameDoc = doc

        // Stops when no valid e-mail or document could be resolved.
        usernameDoc ?: return

        AppUtils.saveFingerprintKey(
            this,
            null,
            "KEY_FINGERPRINT_DOCUMENT_CREDENTIALS_" + usernameDoc,
        )
    }

    /**
     * The action depends on the wizard step that is currently showing. Routes other than
     * PersonalInfo and Summary only hide the loading overlay.
     */
    @Subscribe
    fun onEvent(success: DocumentEmailValidatedEvent) {
        if (success.request == validateRequest) {
            hideLoading()
            // Check SignUp steps
            val route = navController.currentBackStackEntry?.destination?.route
            // On the first step, the form is copied into the user and the terms page opens. Its
            // result returns through termsLauncher.
            if (route == SignupScreen.PersonalInfo.value) {
                val dataPersonalInfo = viewModel.getRegistrationFields()
                if (currentUser == null) {
                    currentUser = User()
                }
                currentUser?.name = dataPersonalInfo.getValue("name") as String?
                currentUser?.email = dataPersonalInfo.getValue("email") as String?
                currentUser?.document = dataPersonalInfo.getValue("document") as String?
                currentUser?.password = dataPersonalInfo.getValue("password") as String?
                currentUser?.phoneNumber = dataPersonalInfo.getValue("phoneNumber") as String?

                val currentUser = this@AccountUserActivity.currentUser

                val intent = Intent(this, WebViewActivity::class.java).apply {
                    putExtra("EXTRA_TRACKING_SCREEN_NAME", "Register - Terms")
                    putExtra("USER_EXTRA", currentUser)
                    putExtra("title", getString(R.string.global_terms_title))
                    putExtra(
                        "url",
                        getString(R.string.webview_url) + "/termos-de-uso.html?showConsents=true",
                    )
                    // Matched by termsLauncher. Only a result carrying 152 and RESULT_OK continues
                    // the signup.
                    putExtra("REQUEST_CODE", 152)
                }
                // Launched through the result launcher so that termsLauncher receives the returned
                // user.
                termsLauncher.launch(intent)
                animateSlideFromRight()
            } else if (route == SignupScreen.Summary.value) {
                // On the last step, the form is copied again and the registration is submitted.
                val dataPersonalInfo = viewModel.getRegistrationFields()
                if (currentUser == null) {
                    currentUser = User()
                }
                currentUser?.name = dataPersonalInfo.getValue("name") as String?
                currentUser?.email = dataPersonalInfo.getValue("email") as String?
                currentUser?.document = dataPersonalInfo.getValue("document") as String?
                currentUser?.password = dataPersonalInfo.getValue("password") as String?
                currentUser?.phoneNumber = dataPersonalInfo.getValue("phoneNumber") as String?
                val acceptTerms = (dataPersonalInfo.getValue("termsAccepted") as String?)?.toBoolean()
                // This value from the form is replaced by true a few lines below, before the
                // session is posted.
                currentUser?.acceptTermsOfUse = acceptTerms
                currentUser?.configs = AppUtils.getUserConsents(this)

                currentUser?.let {
                    // A referral uid saved in preferences is attached when present. It stays null
                    // otherwise.
                    val referrer = AppUtils.getPrefs(
                        this@AccountUserActivity,
                        "PREFS_UTILS",
                    ).getString("REFERRER_UID", null)
                    currentUser?.referralCode = referrer
                    currentUser?.acceptTermsOfUse = true

                    val socialProvider = currentUser?.socialProvider
                    val currentUser = this@AccountUserActivity.currentUser

                    // The session's token is set to the social provider value, which is null for a
                    // password signup.
                    val session = UserSession()
                    session.token = socialProvider
                    session.user = currentUser
                    // Kept so UserSessionSavedEvent, DetailedErrorEvent and RegisterDeviceValidationEvent can be matched
                    // to this registration.
                    registerRequest = session

                    // The replies come back as UserSessionSavedEvent, DetailedErrorEvent or
                    // RegisterDeviceValidationEvent, matched against registerRequest.
                    EventBus.getDefault().post(registerRequest)
                }
            }
        }
    }

    /**
     * Handled without request matching, so any login error that reaches this activity clears
     * loading and resets the form's request state.
     */
    @Subscribe
    override fun onEvent(error: LoginErrorEvent) {
        hideLoading()
        viewModel.onRequestError()
        val response = error.response
        // 406 means invalid login. A retryable error offers the errorListener action, and
        // otherwise a plain invalid-data alert is shown.
        if (response != null && response.code() == 406) {
            AnalyticsTracker.getInstance(this).trackEvent(
                "Login",
                "Warning",
                "invalid-login",
                "",
            )
            if (error.retryable) {
                ValidationUtils.showAlert(
                    this,
                    null,
                    getString(R.string.global_login_error_406),
                    1,
                    errorListener,
                    screenName,
                    null,
                )
            } else {
                ValidationUtils.showErrorAlert(1, this, getString(R.string.login_invalid_data_error_message), screenName)
            }
        } else if (response != null && response.code() == 403) {
            // 403 gets a fixed message asking the user to turn off any VPN or restart the
            // connection.
            ValidationUtils.showSimpleAlert(
                this,
                "Acesso negado.",
                "Certifique-se de desligar qualquer VPN que esteja ativa no momento ou reinicie a sua conexão com a internet.",
                1,
                screenName,
            )
        } else {
            // Every other code, or no response at all, falls back to the generic request error
            // dialog.
            ValidationUtils.showRequestError(this, error, 1, screenName)
        }
    }

    @Subscribe
    override fun onEvent(eventError: LoginEmailValidationEvent) {
        if (eventError.request == loginRequest) {
            hideLoading()
            // Without metadata, loading is cleared but no e-mail validation screen opens.
            eventError.metadata?.let {
                openValidateAccountEmail(currentUser, parseTrustedDeviceSheet(it))
            }
        }
    }

    @Subscribe
    override fun onEvent(success: LoginDeviceValidationEvent) {
        if (success.request == loginRequest) {
            hideLoading()
            // Opens the OTP step in login mode (false) with the sheet parsed from the metadata.
            openOtpRequest(currentUser, false, parseTrustedDeviceSheet(success.metadata))
        }
    }

    /**
     * Sticky, so a session saved before this subscriber registered is still delivered. It runs on
     * the main thread because it starts activities.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    override fun onEvent(success: UserSessionSavedEvent) {
        val resultUser = success.user
        val request = success.request
        if ((request == loginRequest) || (request == registerRequest)) {
            // Removed once matched, so the event is not delivered again on a later registration.
            EventBus.getDefault().removeStickyEvent(success)
            // A login reply goes to onUserLoggedIn and stops here.
            if (request == loginRequest) {
                onUserLoggedIn(resultUser)
                return
            }
            if (request == registerRequest) {
                currentUser = resultUser
                // If the reply has no user or no id, the user is read from VehicleRepository
                // instead.
                if (resultUser == null || resultUser.id == null) {
                    currentUser = VehicleRepository.getUser()
                }
                val dashboardId = AppUtils.getPrefs(this, "PREFS_UTILS").getString(
                    "DASHBOARD_ID_TRACKING",
                    null,
                )
                val tracking = AnalyticsTracker.getInstance(this@AccountUserActivity)
                // Reports the sign-up to each secondary analytics logger, together with the
                // dashboard id from preferences (which may be null).
                for (tracker in tracking.secondary as Array<AnalyticsLogger>) {
                    tracker.logSignUp(dashboardId)
                }
                hideLoading()
                currentUser?.let { u ->
                    accountStore.request("REGISTER", u)
                    AppUtils.saveLogoutDocument(this, currentUser?.document)
                }
                val intent = Intent(this@AccountUserActivity, RegisterVehicleActivity::class.java).apply {
                    putExtra("HAS_SKIP_BUTTON_EXTRA", true)
                    putExtra("REGISTER_NEW_USER_EXTRA", true)
                }
                // Opens vehicle registration in new-user mode with a skip button, then closes this
                // screen.
                startActivityForResult(intent, 204)
                finishAfterTransition()
            }
        }
    }

    /**
     * Handles only failures of the latest document/email validation.
     */
    @Subscribe
    fun onEvent(networkErrorEvent: ServerErrorEvent) {
        if (networkErrorEvent.request == validateRequest) {
            hideLoading()
            viewModel.onRequestError()
            val code = networkErrorEvent.response?.code()
            // 400 means required fields were empty, 409 means the document already exists, and 412
            // means the e-mail already exists.
            if (code == 400) {
                ValidationUtils.showErrorAlert(
                    0,
                    this,
                    getString(R.string.error_message_user_validate_empty),
                    screenName,
                )
            } else if (code == 409) {
                // Document is already registered
                val title = getString(R.string.register_existing_user_error_message)
                // The shared message gets the document label formatted into it, and
                // AccountUserClickHandler(this, 0) handles the action.
                ValidationUtils.showAlert(
                    this@AccountUserActivity,
                    null,
                    String.format(title, getString(R.string.global_document)),
                    0,
                    AccountUserClickHandler(this, 0),
                    screenName,
                    null,
                )
                AnalyticsTracker.getInstance(this).trackEvent(
                    screenName,
                    "Warning",
                    "user-already-exists",
                    "",
                )
            } else if (code == 412) {
                // Email is already registered
                val title = getString(R.string.register_existing_user_error_message)
                // Same message with "email" formatted in, using existingUserListener as the
                // action.
                ValidationUtils.showAlert(
                    this@AccountUserActivity,
                    null,
                    String.format(title, "email"),
                    0,
                    existingUserListener,
                    screenName,
                    null,
                )
                AnalyticsTracker.getInstance(this).trackEvent(
                    screenName,
                    "Warning",
                    "user-already-exists",
                    "",
                )
            } else {
                // Any other code goes to the generic request error dialog.
                ValidationUtils.showRequestError(this, networkErrorEvent, 1, screenName)
            }
        }
    }

    /**
     * Sticky, so a registration error is still handled if it was posted before this activity
     * subscribed.
     */
    @Subscribe(sticky = true)
    fun onEvent(error: DetailedErrorEvent) {
        val response = error.response
        if (error.request == registerRequest) {
            EventBus.getDefault().removeStickyEvent(error)
            viewModel.onRequestError()
            if (response != null) {
                // With a response, the error dialog is shown. For 409 and 412 its action is
                // replaced by ClickAction(dialog, 1).
                val dialog = ValidationUtils.showRequestError(this, error, 0, screenName)
                if ((dialog != null)) {
                    if ((response.code() == 409)) {
                        dialog.setActionListener(
                            ClickAction(dialog, 1),
                        )
                    } else if ((response.code() == 412)) {
                        dialog.setActionListener(
                            ClickAction(dialog, 1),
                        )
                    }
                }
            } else {
                // Without a response, the built user is dropped, so the next attempt starts from a
                // fresh User.
                currentUser = null
                ValidationUtils.showRequestError(this, error, 1, screenName)
            }
            hideLoading()
        }
    }

    /**
     * Sticky registration reply asking the device to be verified.
     */
    @Subscribe(sticky = true)
    override fun onEvent(onFailure: RegisterDeviceValidationEvent) {
        val messageResponse = onFailure.metadata

        if (onFailure.request == registerRequest) {
            trustedDeviceSheet = parseTrustedDeviceSheet(messageResponse)
            // When a masked phone is present, the e-mail is cleared so that verification uses the
            // phone, and an SMS code is requested. Loading stays on until OtpAuthEvent or
            // NetworkErrorEvent arrives.
            if (trustedDeviceSheet?.maskedPhoneNumber != null) {
                trustedDeviceSheet?.maskedEmail = null
                // Starts the Play services SMS Retriever before the code is requested, so the
                // incoming SMS can be read.
                SmsRetriever.getClient(this).startSmsRetriever()
                // Kept in otpRequest so the OTP reply and network errors can be matched.
                otpRequest = OtpCodeRequest(currentUser?.phoneNumber, false)
                EventBus.getDefault().post(otpRequest)
            } else {
                hideLoading()
                // Without a phone, the OTP step opens in register mode (true) using the parsed
                // sheet.
                openOtpRequest(currentUser, true, parseTrustedDeviceSheet(messageResponse))
            }
        }
    }

    @Subscribe
    fun onEvent(onFailure: OtpAuthEvent) {
        if (otpRequest == onFailure.request) {
            hideLoading()
            otpAuthState.value = onFailure.auth
            val intent = Intent(this@AccountUserActivity, OTPValidateCodeActivity::class.java).apply {
                putExtra("validateType", true)
                putExtra("otpAuth", otpAuthState.value as Parcelable?)
                putExtra("phoneNumber", trustedDeviceSheet?.maskedPhoneNumber)
                putExtra("OTP_USER", currentUser)
                putExtra("OTP_USER_REGISTER", isRegister.value)
            }
            // The validation screen's result comes back with request code 600.
            startActivityForResult(intent, 600)
            animateSlideFromRight()
        }
    }

    @Subscribe
    fun onEvent(networkErrorEvent: NetworkErrorEvent) {
        val message = networkErrorEvent.message
        // Only errors for the pending SMS code request are handled here.
        if (otpRequest == networkErrorEvent.request) {
            hideLoading()
            val apiError = networkErrorEvent.response
            // A 409 that carries a message shows it in a banner after 300 ms and logs it, without
            // the generic dialog.
            if ((apiError != null) && (apiError.code() == 409) && message != null) {
                MessageBanner.create(this, null).show(300L, message)
                AnalyticsTracker.getInstance(this).trackEvent(
                    screenName,
                    "phone-validation",
                    "error",
                    message,
                )
                return
            }
            // Every other failure shows the generic request error dialog.
            ValidationUtils.showRequestError(this, networkErrorEvent, 1, screenName)
        }
    }

}
