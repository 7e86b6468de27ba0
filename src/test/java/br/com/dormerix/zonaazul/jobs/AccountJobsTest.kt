package br.com.dormerix.zonaazul.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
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
import br.com.dormerix.zonaazul.settle
import br.com.dormerix.zonaazul.shows
import br.com.dormerix.zonaazul.signIn
import br.com.jalravo.ftz.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.greenrobot.eventbus.EventBus
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Jobs 2–11: launch, sign-in and account (job 1 is StartTest). */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    @get:Rule val backend = Backend()

    /** Frames come every 16 ms of the looper's clock, so a spinner's endless animation lets the looper settle. */
    @Before fun frames() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    /** The app's bus outlives a test in this process: a sticky reply of one test must not reach the next. */
    @After fun clearStickyEvents() = EventBus.getDefault().removeAllStickyEvents()

    /** The Google sheet itself is a device service: the test hands its reply to the handler the app gives it. */
    @Test
    fun job05SignInWithGoogleCompletesANewAccount() {
        val welcome = open<WelcomeActivity>()
        backend.answer("POST /api/social-connect/login", "{}", 404)
        LoginResultHandler(welcome, 0).invoke(hashMapOf("email" to "ana@gmail.com", "name" to "Ana", "token" to "google-token", "socialProvider" to "GOOGLE"))
        settle(15) { shadowOf(welcome).peekNextStartedActivity() != null }
        assertEquals("GOOGLE", backend.requests.last { it.url.encodedPath == "/api/social-connect/login" }.headers["Social-Provider"])
        val completion = shadowOf(welcome).nextStartedActivity
        assertEquals(AccountUserActivity::class.java.name, completion.component!!.className)
        assertTrue(completion.getBooleanExtra("isRegister", false))
        assertEquals("ana@gmail.com", completion.getParcelableExtra<User>("USER_EXTRA")!!.email)
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun job04CreateAnAccount() {
        backend.answer("POST /api/send-key-value", "")
        val register = open<AccountUserActivity>(Intent(RuntimeEnvironment.getApplication(), AccountUserActivity::class.java)
            .putExtra("shouldForceLogin", false).putExtra("isRegister", true))
        register.type("Nome completo", "Ana Souza")
        register.type("E-mail", "ana@example.com")
        register.type("CPF ou CNPJ", "52998224725")
        register.type("Celular", "11987654321")
        register.press("Continuar")
        settle(15) { shadowOf(register).peekNextStartedActivity() != null }
        assertTrue(backend.called("POST /api/send-key-value"))
        val terms = shadowOf(register).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, terms.component!!.className)
        assertTrue(terms.getStringExtra("url")!!.endsWith("/termos-de-uso.html?showConsents=true"))
    }

    @Test
    fun job07ValidateANewDeviceByEmail() {
        val sheet = TrustedDeviceSheet("Novo aparelho", "Escolha como validar", "ana@example.com", "a**@example.com", "(11) *****-4321", null)
        backend.answer("POST /api/send-token", """{"title":"Confirme","maskedEmail":"a**@example.com"}""")
        val screen = open<ValidateDeviceTypeActivity>(Intent(RuntimeEnvironment.getApplication(), ValidateDeviceTypeActivity::class.java)
            .putExtra("trustedDeviceSheet", sheet).putExtra("OTP_USER", User(id = 7L, document = "52998224725")))
        screen.press("Receber c\u00f3digo por e-mail")
        assertTrue(screen.shows("a**@example.com"))
        screen.press("Sim")
        settle(15) { shadowOf(screen).peekNextStartedActivity() != null }
        assertTrue(backend.called("POST /api/send-token"))
        assertEquals(ValidateAccountEmailActivity::class.java.name, screen.nextScreen())
    }

    @Test
    fun job08RecoverAForgottenPassword() {
        backend.answer("GET /api/auth/password/resend", """{"title":"Link enviado","body":"Veja seu e-mail"}""", 202)
        val screen = open<ForgotPasswordActivity>(Intent(RuntimeEnvironment.getApplication(), ForgotPasswordActivity::class.java)
            .putExtra("DOCUMENT_EXTRA", "52998224725").putExtra("EMAIL_EXTRA", "ana@example.com"))
        screen.findViewById<View>(R.id.submit_button)!!.performClick()
        settle(15) { shadowOf(screen).peekNextStartedActivity() != null }
        val sent = backend.requests.last { it.url.encodedPath == "/api/auth/password/resend" }.url
        assertEquals("52998224725", sent.queryParameter("document"))
        val dialog = shadowOf(screen).nextStartedActivity
        assertEquals(ForgotPasswordDialog::class.java.name, dialog.component!!.className)
        assertEquals("Link enviado", dialog.getStringExtra("TITLE_EXTRA"))
    }

    @Test
    fun job10LogOutFromALink() {
        signIn()
        open<SchemeLauncherActivity>(Intent(Intent.ACTION_VIEW, Uri.parse("zul-digital://logout")))
        settle(15) { backend.called("GET /api/auth/logout") }
        assertTrue(backend.called("GET /api/auth/logout"))
    }

    @Test
    fun job09EditTheProfileFromALink() {
        signIn(User(id = 7L, name = "Ana Souza", email = "ana@example.com", document = "52998224725"))
        val launcher = open<SchemeLauncherActivity>(Intent(Intent.ACTION_VIEW, Uri.parse("zul-digital://edit-profile")))
        val started = generateSequence { shadowOf(launcher).nextStartedActivity }.toList()
        val edit = started.first { it.component?.className == AccountUserEditActivity::class.java.name }
        val screen = open<AccountUserEditActivity>(edit)
        assertTrue(screen.shows("Ana Souza") && screen.shows("ana@example.com"))
    }
}

/* Acting on Compose screens through their semantics, as a user's typing and taps reach them. */

private fun roots(view: View): List<RootForTest> = when (view) {
    is RootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
    else -> emptyList()
}

private fun flat(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flat(it) }

private fun Activity.semantics(merged: Boolean = false) = roots(window.decorView).flatMap {
    flat(if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode)
}

private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

/** Types [text] into the first text field after the label [label]. */
private fun Activity.type(label: String, text: String) {
    val nodes = semantics()
    val at = nodes.indexOfFirst { it.text() == label }
    val field = nodes.drop(at).first { SemanticsActions.SetText in it.config }
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    settle(1)
}

/** Taps the enabled control showing [text]. */
private fun Activity.press(text: String) {
    var node: SemanticsNode? = null
    settle(10) {
        node = semantics(merged = true).firstOrNull { it.text() == text && SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config }
        node != null
    }
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
    settle(1)
}
