/*
 * Covers the launch, sign-in and account flows end to end. Each test answers the server routes it
 * needs on the Backend rule and opens screens from the intents the screen before started. It acts
 * through typed texts, taps or Compose semantics actions, then checks the requests the server got
 * and the next screen or text. composeNodes, at the end, flattens the Compose trees so a test can
 * find clickable nodes that have no view of their own.
 */
package br.com.dormerix.zonaazul.jobs

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import app.cache.VehicleRepository
import app.credentials.CredentialsHelper
import app.listeners2.LoginResultHandler
import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.activity.ForgotPasswordActivity
import br.com.dormerix.zonaazul.activity.MainActivity
import br.com.dormerix.zonaazul.activity.OTPRequestCodeActivity
import br.com.dormerix.zonaazul.activity.ProfileDataRequirementActivity
import br.com.dormerix.zonaazul.activity.SchemeLauncherActivity
import br.com.dormerix.zonaazul.activity.ValidateAccountEmailActivity
import br.com.dormerix.zonaazul.activity.ValidateDeviceTypeActivity
import br.com.dormerix.zonaazul.activity.VehicleSearchModelActivity
import br.com.dormerix.zonaazul.activity.WebViewActivity
import br.com.dormerix.zonaazul.activity.WelcomeActivity
import br.com.dormerix.zonaazul.activity.dialog.ForgotPasswordDialog
import br.com.dormerix.zonaazul.activity.user.AccountUserActivity
import br.com.dormerix.zonaazul.activity.user.AccountUserEditActivity
import br.com.dormerix.zonaazul.activity.user.OTPValidateCodeActivity
import br.com.dormerix.zonaazul.model.Dashboard
import br.com.dormerix.zonaazul.model.ProfileDataRequirement
import br.com.dormerix.zonaazul.model.TrustedDeviceSheet
import br.com.dormerix.zonaazul.model.User
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.nextScreen
import br.com.dormerix.zonaazul.open
import br.com.dormerix.zonaazul.press
import br.com.dormerix.zonaazul.push.FirebaseMessagingService
import br.com.dormerix.zonaazul.settle
import br.com.dormerix.zonaazul.shownTexts
import br.com.dormerix.zonaazul.shows
import br.com.dormerix.zonaazul.signIn
import br.com.dormerix.zonaazul.tap
import br.com.dormerix.zonaazul.type
import br.com.jalravo.ftz.R
import com.google.firebase.messaging.RemoteMessage
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** Jobs 2–11: launch, sign-in and account (job 1 is StartTest). */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    @get:Rule val backend = Backend()

    /** Frames come every 16 ms of the looper's clock, so a spinner's endless animation lets the looper settle. */
    @Before fun frames() {
        // While paused, a frame callback runs only when the looper's clock reaches it, never at
        // once.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    @Test
    fun job02ChooseASavedAccount() {
        // The saved account is what the welcome screen lists; its token is kept with it.
        CredentialsHelper(RuntimeEnvironment.getApplication()).save("LOGIN",
            User(id = 7L, name = "Ana Souza", email = "ana@example.com", document = "52998224725").apply { token = "refresh-7" })
        backend.answer("POST /api/auth/login", """{"id":7,"name":"Ana Souza","document":"52998224725"}""")
        val welcome = open<WelcomeActivity>()
        assertTrue(welcome.shows("Ana Souza") && welcome.shows("ana@example.com"))
        // A device without biometrics: the saved account's login goes straight on to the home.
        Shadow.extract<ShadowBiometricManager>(welcome.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        // The first row is the saved account.
        welcome.findViewById<RecyclerView>(R.id.accounts_recycler_view)!!.getChildAt(0).performClick()
        settle(15) { shadowOf(welcome).peekNextStartedActivity() != null }
        // The login request carries the saved document, though nothing was typed.
        assertTrue(backend.body("POST /api/auth/login")!!.contains("document=52998224725"))
        assertEquals(MainActivity::class.java.name, welcome.nextScreen())
    }

    @Test
    fun job03LogInWithDocumentAndPassword() {
        val welcome = open<WelcomeActivity>()
        welcome.findViewById<View>(R.id.sign_in_button)!!.performClick()
        // The welcome screen's started intent is popped and built, so the login screen gets its
        // extras.
        val login = open<AccountUserActivity>(shadowOf(welcome).nextStartedActivity)
        // The answer is set before the form is sent.
        backend.answer("POST /api/auth/login", """{"id":7,"name":"Ana","document":"52998224725","email":"ana@x.com"}""")
        login.type("CPF, CNPJ ou e-mail", "52998224725")
        login.type("Senha", "abc123")
        login.tap("Entrar")
        // Both the login call and the next screen must be seen before the checks run.
        settle(15) { backend.called("POST /api/auth/login") && shadowOf(login).peekNextStartedActivity() != null }
        assertTrue(backend.body("POST /api/auth/login")!!.contains("document=52998224725"))
        assertEquals(MainActivity::class.java.name, login.nextScreen())
    }

    /** The Google sheet itself is a device service: the test hands its reply to the handler the app gives it. */
    @Test
    fun job05SignInWithGoogleCompletesANewAccount() {
        val welcome = open<WelcomeActivity>()
        // Opens the picker; the sign-in result itself is fed in below.
        welcome.findViewById<View>(R.id.google_button)!!.performClick()
        assertTrue("the sign-in picker lists Google", welcome.shows(welcome.getString(R.string.social_connect_google_button_title)))
        // A 404 from the social login means no account exists yet, which leads to completing one.
        backend.answer("POST /api/social-connect/login", "{}", 404)
        // The handler is called with the map a provider would return.
        LoginResultHandler(welcome, 0).invoke(hashMapOf("email" to "ana@gmail.com", "name" to "Ana", "token" to "google-token", "socialProvider" to "GOOGLE"))
        settle(15) { shadowOf(welcome).peekNextStartedActivity() != null }
        // The last social-login request names its provider in a header.
        assertEquals("GOOGLE", backend.requests.last { it.url.encodedPath == "/api/social-connect/login" }.headers["Social-Provider"])
        val completion = shadowOf(welcome).nextStartedActivity
        assertEquals(AccountUserActivity::class.java.name, completion.component!!.className)
        // The completion screen opens in register mode with the provider's email already set.
        assertTrue(completion.getBooleanExtra("isRegister", false))
        assertEquals("ana@gmail.com", completion.getParcelableExtra<User>("USER_EXTRA")!!.email)
    }

    /** Biometrics on the device (the shadow answers that it can authenticate); a Google login has no password to keep behind them. */
    @Test
    fun job05SignInWithGoogleGoesHome() {
        val welcome = open<WelcomeActivity>()
        // With biometrics available, the path still goes straight home.
        Shadow.extract<ShadowBiometricManager>(welcome.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        welcome.findViewById<View>(R.id.google_button)!!.performClick()
        // A full user in the answer makes this a sign-in, not a registration.
        backend.answer("POST /api/social-connect/login", """{"id":8,"name":"Bia","document":"11144477735","email":"bia@gmail.com"}""")
        LoginResultHandler(welcome, 0).invoke(hashMapOf("email" to "bia@gmail.com", "name" to "Bia", "token" to "google-token-2", "socialProvider" to "GOOGLE"))
        settle(15) { shadowOf(welcome).peekNextStartedActivity() != null }
        assertEquals("GOOGLE", backend.requests.last { it.url.encodedPath == "/api/social-connect/login" }.headers["Social-Provider"])
        assertEquals(MainActivity::class.java.name, welcome.nextScreen())
    }

    /**
     * The qualifier below makes the screen 1000 dp tall for this test.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    fun job04CreateAnAccount() {
        // An empty 200 answer to the data check lets the form go on.
        backend.answer("POST /api/send-key-value", "")
        // Register mode, without a forced login.
        val register = open<AccountUserActivity>(Intent(RuntimeEnvironment.getApplication(), AccountUserActivity::class.java)
            .putExtra("shouldForceLogin", false).putExtra("isRegister", true))
        register.type("Nome completo", "Ana Souza")
        register.type("E-mail", "ana@example.com")
        register.type("CPF ou CNPJ", "52998224725")
        register.type("Celular", "11987654321")
        register.tap("Continuar")
        settle(15) { shadowOf(register).peekNextStartedActivity() != null }
        // The data check was sent before the terms page opened.
        assertTrue(backend.called("POST /api/send-key-value"))
        val terms = shadowOf(register).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, terms.component!!.className)
        // The terms page is opened with consents shown, through the query on its address.
        assertTrue(terms.getStringExtra("url")!!.endsWith("/termos-de-uso.html?showConsents=true"))
    }

    /** The sign-up data check's error path: a document already registered (409) is told, and the spinner goes. */
    @Test
    @Config(qualifiers = "h1000dp")
    fun job04ADocumentAlreadyRegisteredIsTold() {
        // A 409 from the data check stands for a document already registered.
        backend.answer("POST /api/send-key-value", "{}", 409)
        val register = open<AccountUserActivity>(Intent(RuntimeEnvironment.getApplication(), AccountUserActivity::class.java)
            .putExtra("shouldForceLogin", false).putExtra("isRegister", true))
        register.type("Nome completo", "Ana Souza")
        register.type("E-mail", "ana@example.com")
        register.type("CPF ou CNPJ", "52998224725")
        register.type("Celular", "11987654321")
        register.tap("Continuar")
        // The error text must appear within the 15 given.
        assertTrue(register.shows(register.getString(R.string.register_existing_user_error_message), 15))
        // The loading state is back to false once the error is shown.
        assertFalse(register.loadingState.value)
        // peek leaves the queue as it is, and nothing should have started.
        assertNull(shadowOf(register).peekNextStartedActivity())
    }

    @Test
    fun job06VerifyThePhoneWithAnSmsCode() {
        val user = User(id = 7L, name = "Ana", document = "52998224725", phoneNumber = "11987654321")
        // The send answer carries the countdown and whether the number may change.
        backend.answer("POST /api/send-value", """{"remainingTime":60,"canChangeNumber":true}""")
        val request = open<OTPRequestCodeActivity>(Intent(RuntimeEnvironment.getApplication(), OTPRequestCodeActivity::class.java)
            .putExtra("OTP_USER", user).putExtra("OTP_USER_REGISTER", false))
        // Sending the code opens the validate screen once the answer arrives.
        request.findViewById<View>(R.id.btn_send)!!.performClick()
        settle(15) { shadowOf(request).peekNextStartedActivity() != null }
        // The phone number goes out as the text query parameter.
        assertTrue(backend.requests.any { it.url.encodedPath == "/api/send-value" && it.url.queryParameter("text") == "11987654321" })
        val next = shadowOf(request).nextStartedActivity
        assertEquals(OTPValidateCodeActivity::class.java.name, next.component!!.className)
        // The request screen stays to hand the validated user on to its caller (result 600).
        assertFalse(request.isFinishing)
        // The popped intent carries the user on to the validate screen.
        val validate = open<OTPValidateCodeActivity>(next)
        // The login answer must be in place before the code is entered.
        backend.answer("POST /api/auth/login", """{"id":7,"name":"Ana","document":"52998224725"}""")
        // The screen asks for the keyboard; a device opens it (Robolectric has none), and the screen lays out anew for it.
        ViewCompat.dispatchApplyWindowInsets(validate.window.decorView, WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, 600)).setVisible(WindowInsetsCompat.Type.ime(), true).build())
        // One second of settling lets the screen lay out again with the keyboard's space.
        settle(1)
        // Four digits, typed with no label given.
        validate.type(null, "1", "2", "3", "4")
        assertTrue(validate.shows("Telefone validado com sucesso!", 15))
        // The four digits reach the login as one code, 1234.
        assertTrue(backend.body("POST /api/auth/login")!!.contains("otp=1234"))
    }

    @Test
    fun job07ValidateANewDeviceByEmail() {
        val sheet = TrustedDeviceSheet("Novo aparelho", "Escolha como validar", "ana@example.com", "a**@example.com", "(11) *****-4321", null)
        // The send-token answer carries the masked address.
        backend.answer("POST /api/send-token", """{"title":"Confirme","maskedEmail":"a**@example.com"}""")
        val screen = open<ValidateDeviceTypeActivity>(Intent(RuntimeEnvironment.getApplication(), ValidateDeviceTypeActivity::class.java)
            .putExtra("trustedDeviceSheet", sheet).putExtra("OTP_USER", User(id = 7L, document = "52998224725")))
        // Choosing email shows the masked address and asks for a confirmation.
        screen.tap("Receber c\u00f3digo por e-mail")
        assertTrue(screen.shows("a**@example.com"))
        screen.tap("Sim")
        // The confirmation sends the token request and then opens the email screen.
        settle(15) { shadowOf(screen).peekNextStartedActivity() != null }
        assertTrue(backend.called("POST /api/send-token"))
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ValidateAccountEmailActivity::class.java.name, next.component!!.className)
        // The e-mail screen draws its padlock and, confirmed, hands the login back its e-mail validation.
        val email = open<ValidateAccountEmailActivity>(next)
        // The continue button's text is read from resources, not written here.
        email.tap(email.getString(R.string.global_continue_button_title))
        assertEquals(Activity.RESULT_OK, shadowOf(email).resultCode)
        // The result goes back to the caller with the email-validation flag set.
        assertTrue(shadowOf(email).resultIntent.getBooleanExtra("VALIDATE_EMAIL", false))
    }

    /** The login's link opens the reset screen; a typed CPF (the mask formats it) and e-mail ask for the link, the dialog confirms it is sent. */
    @Test
    fun job08RecoverAForgottenPassword() {
        // Unlike the document in the next test, this one is accepted.
        val screen = forgotPassword("39053344705", "bia@example.com")
        // The GET asks for the link, and its 202 answer opens the dialog with that title.
        backend.answer("GET /api/auth/password/resend", """{"title":"Link enviado","body":"Veja seu e-mail"}""", 202)
        screen.binding.submitButton.performClick()
        settle(15) { shadowOf(screen).peekNextStartedActivity() != null }
        // The document reaches the server as plain digits.
        assertEquals("39053344705", backend.requests.last { it.url.encodedPath == "/api/auth/password/resend" }.url.queryParameter("document"))
        val asked = shadowOf(screen).nextStartedActivity
        // The dialog is built from the popped intent, as the system would build it.
        val dialog = open<ForgotPasswordDialog>(asked)
        assertTrue(dialog.shows("Link enviado"))
        // The dialog's action posts the request, and the body of this answer is what the reset
        // screen shows later.
        backend.answer("POST /api/auth/password/resend", """{"title":"Pronto","body":"Enviamos o link para bia@example.com"}""")
        dialog.findViewById<View>(R.id.action_button)!!.performClick()
        // The dialog's result code and intent are handed to the reset screen as its activity
        // result.
        shadowOf(screen).receiveResult(asked, shadowOf(dialog).resultCode, shadowOf(dialog).resultIntent)
        assertTrue(screen.shows("Enviamos o link para bia@example.com", 15))
        // The post also carries the document.
        assertTrue(backend.body("POST /api/auth/password/resend")!!.contains("document=39053344705"))
    }

    /** A CPF whose check digits fail keeps the submit off; the keyboard's next shows the code's alert and nothing is sent. */
    @Test
    fun job08AnInvalidDocumentIsRefused() {
        // Differs from the accepted document only in its last two digits.
        val screen = forgotPassword("39053344700", "bia@example.com")
        assertFalse(screen.binding.submitButton.isEnabled)
        // Leaving the email field with the keyboard's next is what raises the alert.
        screen.binding.emailInput.editText.onEditorAction(EditorInfo.IME_ACTION_NEXT)
        assertTrue(screen.shows(screen.getString(R.string.form_alert_login_document)))
        assertFalse(backend.called("/api/auth/password/resend"))
    }

    /** Job 107 signed out: the reset's failure (203) offers "Reportar problema", which opens Intercom's composer for a visitor. */
    @Test
    fun job107ReportAPasswordResetProblemSignedOut() {
        val screen = forgotPassword("39053344705", "bia@example.com")
        // A 203 marks a failed send, whose dialog offers the report action.
        backend.answer("GET /api/auth/password/resend", """{"title":"Falha no envio","body":"Tente mais tarde"}""", 203)
        screen.binding.submitButton.performClick()
        settle(15) { shadowOf(screen).peekNextStartedActivity() != null }
        val asked = shadowOf(screen).nextStartedActivity
        val dialog = open<ForgotPasswordDialog>(asked)
        // The text is searched in the dialog's own window.
        dialog.window.decorView.tap("Reportar problema")
        shadowOf(screen).receiveResult(asked, shadowOf(dialog).resultCode, shadowOf(dialog).resultIntent)
        settle(1)
        // The chat is started from the application context, so its intent is queued there, not on
        // the screen.
        val chat = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue(chat?.component?.className.orEmpty(), chat?.component?.className.orEmpty().startsWith("io.intercom"))
    }

    /** Welcome, the login form, its "forgot password" link, and the reset screen with [document] and [email] typed. */
    private fun forgotPassword(document: String, email: String): ForgotPasswordActivity {
        val welcome = open<WelcomeActivity>()
        // The sign-in button's started intent becomes the login screen.
        welcome.findViewById<View>(R.id.sign_in_button)!!.performClick()
        val login = open<AccountUserActivity>(shadowOf(welcome).nextStartedActivity)
        // The link is an HTML text view inside a clickable Compose row: the row under the text takes the tap.
        val link = (generateSequence(listOf<View>(login.window.decorView)) { level -> level.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null } })
            .flatten().first { it is TextView && it.text.contains("Esqueceu sua senha") }
        val at = IntArray(2).also { link.getLocationInWindow(it) }
        // The point is one pixel inside the text's top-left corner; of the clickable nodes that
        // cover it, the smallest is the row closest to the text.
        composeNodes(login.window.decorView).filter { SemanticsActions.OnClick in it.config && it.boundsInWindow.contains(Offset(at[0] + 1f, at[1] + 1f)) }
            .minBy { it.boundsInWindow.width * it.boundsInWindow.height }.press()
        val screen = open<ForgotPasswordActivity>(shadowOf(login).nextStartedActivity)
        // setText runs the fields' text watchers, such as the document mask.
        screen.binding.documentInput.editText.setText(document)
        screen.binding.emailInput.editText.setText(email)
        return screen
    }

    @Test
    fun job10LogOutFromALink() {
        signIn()
        // The logout link arrives as a view intent, as it would from another app.
        open<SchemeLauncherActivity>(Intent(Intent.ACTION_VIEW, Uri.parse("zul-digital://logout")))
        settle(15) { backend.called("GET /api/auth/logout") }
        assertTrue(backend.called("GET /api/auth/logout"))
        // The stored user is gone after the logout call.
        assertNull("the session is cleared", VehicleRepository.getUser())
    }

    /** The profile's options (⋮) list LOGOUT, DELETE and PASSWORD; logging out asks first, then signs out to Welcome. */
    @Test
    fun job10LogOutFromTheProfile() {
        signIn(User(id = 7L, name = "Ana Souza", email = "ana@example.com", document = "52998224725"))
        val profile = open<AccountUserEditActivity>()
        // The options button is the last control without a text (the toolbar's back arrow comes before it).
        fun texts(node: SemanticsNode): Boolean = SemanticsProperties.Text in node.config || node.children.any { texts(it) }
        // texts() looks through a node's children, because on the unmerged tree a label sits in
        // its own node and not on the button that holds it.
        composeNodes(profile.window.decorView).last { SemanticsActions.OnClick in it.config && !texts(it) }.press()
        val logout = profile.getString(R.string.profile_options_logout_title)
        assertTrue(profile.shows(logout) && profile.shows(profile.getString(R.string.profile_options_delete_account_title)))
        // Index 1 is logout, by the order in the trailing comment.
        profile.comboAccountOptionsBottomSheet.binding.recyclerView.getChildAt(1).performClick() // PASSWORD, LOGOUT, DELETE
        // The confirmation is a dialog and not a screen.
        settle(5) { ShadowDialog.getLatestDialog() != null }
        val confirm = ShadowDialog.getLatestDialog()!!.window!!.decorView
        assertTrue(shownTexts(confirm).contains(profile.getString(R.string.profile_logout_dialog_title)))
        // The node that carries the yes text comes first; it need not be the clickable one.
        var yes = composeNodes(confirm).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == profile.getString(R.string.global_yes) } }
        // Climbs to the nearest ancestor that has a click action; parent!! fails if none has one.
        while (SemanticsActions.OnClick !in yes.config) yes = yes.parent!!
        yes.press()
        // Both the logout call and the next screen must be seen.
        settle(15) { backend.called("GET /api/auth/logout") && shadowOf(profile).peekNextStartedActivity() != null }
        assertNull("the session is cleared", VehicleRepository.getUser())
        assertEquals(WelcomeActivity::class.java.name, profile.nextScreen())
    }

    /** DELETE in the profile's options opens the slide-to-confirm sheet; sliding asks the server to remove the account. */
    @Test
    fun job10DeleteTheAccountFromTheProfile() {
        signIn(User(id = 7L, name = "Ana Souza", email = "ana@example.com", document = "52998224725"))
        backend.answer("POST /api/send-empty", "{}")
        val profile = open<AccountUserEditActivity>()
        // Shows the options sheet directly, not through the toolbar button.
        profile.comboAccountOptionsBottomSheet.showOn(profile, null)
        settle(1)
        // Index 2 is delete, by the order in the trailing comment.
        profile.comboAccountOptionsBottomSheet.binding.recyclerView.getChildAt(2).performClick() // PASSWORD, LOGOUT, DELETE
        settle(1)
        // The delete is confirmed by sliding, not by a dialog.
        assertTrue("the slide-to-confirm sheet opens", profile.inputBottomSheet.isOpen)
        profile.slideToConfirm()
        assertTrue(profile.shows(profile.getString(R.string.profile_delete_account_confirmation_text), 15))
        // The slide sent the empty post that removes the account.
        assertTrue(backend.called("POST /api/send-empty"))
    }

    /** A push whose route is the logout link signs out as the link does. */
    @Test
    fun job10LogOutFromAPush() {
        signIn()
        // No activity is built here, so the flag that WalkTest's start sets after each build is
        // set by hand.
        Backend.screenUp = true
        // The messaging service is built and created, as the system does before a message arrives.
        val push = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        // The route in the message data is the logout link.
        push.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("customTitle" to "Sess\u00e3o encerrada",
            "customBody" to "Entre de novo", "route" to "zul-digital://logout")).build())
        settle(15) { backend.called("GET /api/auth/logout") }
        assertTrue(backend.called("GET /api/auth/logout"))
        assertNull("the session is cleared", VehicleRepository.getUser())
    }

    @Test
    fun job09EditTheProfileFromALink() {
        signIn(User(id = 7L, name = "Ana Souza", email = "ana@example.com", document = "52998224725"))
        val launcher = open<SchemeLauncherActivity>(Intent(Intent.ACTION_VIEW, Uri.parse("zul-digital://edit-profile")))
        // Drains every intent the launcher started; the sequence ends at the first null.
        val started = generateSequence { shadowOf(launcher).nextStartedActivity }.toList()
        // Of the screens the launcher started, only the edit screen is kept.
        val edit = started.first { it.component?.className == AccountUserEditActivity::class.java.name }
        val screen = open<AccountUserEditActivity>(edit)
        // The form is filled from the signed-in user.
        assertTrue(screen.shows("Ana Souza") && screen.shows("ana@example.com"))
    }

    /** A changed name and a typed birth date saved with SALVAR go to the server, and the saved profile is confirmed. */
    @Test
    fun job09SaveTheEditedProfile() {
        signIn(User(id = 7L, name = "Ana Souza", email = "ana@example.com", document = "52998224725"))
        // The answer returns the profile with the new name.
        backend.answer("PUT /api/profile", """{"id":7,"name":"Ana Lima","email":"ana@example.com","document":"52998224725"}""")
        val screen = open<AccountUserEditActivity>()
        // The new name is typed with no label given.
        screen.type(null, "Ana Lima")
        // The birth date is the form's last field: the user scrolls down to it.
        composeNodes(screen.window.decorView).first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!.invoke(3)
        settle(1)
        // The digits are day 23, month 07, year 1988; the server must get 1988-07-23.
        screen.type(screen.getString(R.string.edit_register_birthdate_hint), "23071988")
        screen.tap("SALVAR")
        assertTrue(screen.shows(screen.getString(R.string.profile_save_confirmation_text), 15))
        assertTrue(backend.body("PUT /api/profile")!!.contains("Ana Lima"))
        // The date leaves in year-month-day order.
        assertTrue(backend.body("PUT /api/profile")!!.contains("1988-07-23"))
    }

    @Test
    fun job11CompleteTheVehicleDataACardRequires() {
        signIn()
        // The card needs the vehicle's model, year and version before it opens.
        val card = Dashboard(id = "INSURER", profileDataRequirement = ProfileDataRequirement(type = "VEHICLE_MODEL_YEAR_VERSION"))
        // The vehicle given lacks those fields.
        val screen = open<ProfileDataRequirementActivity>(Intent(RuntimeEnvironment.getApplication(), ProfileDataRequirementActivity::class.java)
            .putExtra("DASHBOARD_EXTRA", card).putExtra("VEHICLE_EXTRA", Vehicle(id = 3L, registrationPlate = "ABC1D23")))
        // The pay button inside the debit layout opens the model picker.
        screen.findViewById<View>(R.id.debit_layout)!!.findViewById<View>(R.id.pay_button)!!.performClick()
        val picker = shadowOf(screen).nextStartedActivity
        assertEquals(VehicleSearchModelActivity::class.java.name, picker.component!!.className)
        // The card's POST answer is set before the picker returns.
        backend.answer("POST /dashboard/dashboard/INSURER", """{"id":"INSURER","type":"NATIVE"}""")
        val completed = Vehicle(id = 3L, registrationPlate = "ABC1D23", model = "Onix", year = 2020, version = "1.0")
        // The picker's result carries the completed vehicle.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("VEHICLE_EXTRA", completed))
        // The screen finishes once the card's call is answered.
        settle(15) { screen.isFinishing }
        assertTrue(backend.body("POST /dashboard/dashboard/INSURER")!!.contains("ABC1D23"))
        assertTrue("the card opens once its data is complete", screen.isFinishing)
    }
}

/** The Compose semantics nodes (unmerged) under [root]: Jobs.kt reads, taps and types texts, but taps no icon. */
private fun composeNodes(root: View): List<SemanticsNode> {
    // Pre-order: each node first, then the lists of its children.
    fun flat(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flat(it) }
    // Stops at the first RootForTest on each branch; views below it are not searched.
    fun roots(view: View): List<RootForTest> = if (view is RootForTest) listOf(view)
        else if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList()
    // Every node of each root's tree is kept, so a text and the clickable row around it stay
    // separate nodes.
    return roots(root).flatMap { flat(it.semanticsOwner.unmergedRootSemanticsNode) }
}
