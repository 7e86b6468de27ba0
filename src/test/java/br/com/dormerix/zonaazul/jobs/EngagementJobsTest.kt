/*
 * Drives the support, rating, sharing, referral, form, web page, inbox, push, forced-update and
 * labs flows under Robolectric, each test against replies stubbed on the Backend rule. Most tests
 * sign a user in, build a home with plusHome or open a screen directly, and then act on it through
 * clicks, menu actions or launch extras. Each then reads the next started intent from the
 * Robolectric shadow to check which screen was asked for and with what extras. Where work goes on
 * after the action, settle runs before the asserts. The backend is checked afterwards through the
 * requests it recorded and the bodies it received.
 */
package br.com.dormerix.zonaazul.jobs

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexDateActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexOptionsActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexWelcomeActivity
import app.booking.ui.DispatchLambda
import app.events.BookingDashboardScreens
import org.greenrobot.eventbus.EventBus
import org.robolectric.shadows.ShadowDialog
import br.com.dormerix.zonaazul.shownTexts
import app.cache.ThemeUtils
import app.intercom.IntercomHelper
import app.util2.AppUtils
import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.activity.MainActivity
import br.com.dormerix.zonaazul.activity.MainPlusActivity
import br.com.dormerix.zonaazul.activity.NpsActivity
import br.com.dormerix.zonaazul.activity.SubMenuLabsActivity
import br.com.dormerix.zonaazul.activity.SupportCenterActivity
import br.com.dormerix.zonaazul.activity.WebViewActivity
import br.com.dormerix.zonaazul.activity.dialog.ShareDialog
import br.com.dormerix.zonaazul.model.City
import br.com.dormerix.zonaazul.model.Referral
import br.com.dormerix.zonaazul.model.User
import br.com.dormerix.zonaazul.push.FirebaseDataReceiver
import br.com.dormerix.zonaazul.push.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import br.com.dormerix.zonaazul.activity.ReferralCodeActivity
import br.com.dormerix.zonaazul.model.SupportCenter
import br.com.dormerix.zonaazul.model.SupportCenterItem
import br.com.dormerix.zonaazul.nextScreen
import br.com.dormerix.zonaazul.open
import br.com.dormerix.zonaazul.settle
import br.com.dormerix.zonaazul.shows
import br.com.dormerix.zonaazul.started
import br.com.dormerix.zonaazul.signIn
import br.com.dormerix.zonaazul.tap
import br.com.jalravo.ftz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 107–115: support, engagement and the developer playground. */
@RunWith(RobolectricTestRunner::class)
class EngagementJobsTest {
    /**
     * JUnit builds a new instance of the test class, and so a new Backend, for each test method.
     */
    @get:Rule val backend = Backend()

    /**
     * A getter, not a stored value, so each use reads the application Robolectric has set up for
     * the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The sign-in, the stored city and the ROLE_BETA_PRO preference are all put in place before
     * open builds the screen. The default intent has no extras and gives the plain Plus home. The
     * default user's id 7 is the uid that job108 expects in the chat URL.
     */
    private fun plusHome(intent: Intent = Intent(app, MainPlusActivity::class.java), user: User = User(id = 7L, name = "Ana")): MainPlusActivity {
        signIn(user)
        ThemeUtils.saveCity(City("c1", "Fortaleza", "FTZ", "CE"))
        AppUtils.putPrefBoolean(app, "ROLE_BETA_PRO", true)
        return open(intent)
    }

    @Test
    fun job107ChatWithSupport() {
        // signIn returns the user it signed in, and that user goes straight to
        // IntercomHelper.login before the rating screen is opened.
        IntercomHelper.login(signIn())
        val nps = open<NpsActivity>()
        // One star: the low rating offers a talk with support, which opens the chat's message composer.
        nps.findViewById<View>(R.id.star1)!!.performClick()
        nps.binding.submitButton.performClick()
        assertTrue(nps.shows(nps.getString(R.string.nps_talk_button_title)))
        // The same submit button is pressed a second time, now that it offers the talk with
        // support; this second press is what leads to the chat.
        nps.binding.submitButton.performClick()
        settle(1)
        val chat = shadowOf(app).nextStartedActivity
        // Only the package prefix of the started component is checked. The assertion message is
        // the class name found, or an empty string when nothing was started.
        assertTrue(chat?.component?.className.orEmpty(), chat?.component?.className.orEmpty().startsWith("io.intercom"))
    }

    @Test
    fun job108SupportCenterContactOptions() {
        val home = plusHome()
        // The floating button on the Plus home leads to the support centre, which nextScreen
        // compares by class name.
        home.fab!!.performClick()
        settle(1)
        assertEquals(SupportCenterActivity::class.java.name, home.nextScreen())
        // The channels the home hands on (BaseMainActivity.supportCenter: nothing in this version fills it).
        val center = SupportCenter("Como podemos ajudar?", listOf(SupportCenterItem("Chat", "Fale com a gente", "http://localhost:8080/chat")))
        // The support centre is opened again by hand, with the SupportCenter object under the
        // supportCenter extra, so its title and items can be checked.
        val screen = open<SupportCenterActivity>(Intent(app, SupportCenterActivity::class.java).putExtra("supportCenter", center))
        assertTrue(screen.shows("Como podemos ajudar?"))
        assertTrue(screen.shows("Fale com a gente"))
        screen.window.decorView.tap("Chat")
        val page = shadowOf(screen).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        // The tapped item's URL gains platform and uid query parameters, uid being 7 from the
        // default plusHome user. Only the prefix is matched, so more parameters may follow.
        assertTrue(page.getStringExtra("url")!!.startsWith("http://localhost:8080/chat?platform=android&uid=7"))
    }

    @Test
    fun job109RateTheApp() {
        val home = plusHome()
        // performIdentifierAction runs the menu item's action by its id, as if it were selected,
        // without the drawer being opened.
        home.secondaryNavigation!!.menu.performIdentifierAction(R.id.menu_item_evaluate, 0)
        val started = shadowOf(home).nextStartedActivity
        assertEquals(NpsActivity::class.java.name, started.component?.className)
        // The rating screen is told through EXTRA_TRACKING_SOURCE that it was reached from the
        // menu.
        assertEquals("MENU", started.getStringExtra("EXTRA_TRACKING_SOURCE"))
        val nps = open<NpsActivity>(started)
        assertTrue(nps.shows(nps.getString(R.string.nps_rating_title)))
    }

    @Test
    fun job110ShareTheApp() {
        // The SCHEME_LAUNCHER_DIALOG extra set to share-app is enough for the home to start the
        // share dialog; nothing is tapped.
        val home = plusHome(Intent(app, MainPlusActivity::class.java).putExtra("SCHEME_LAUNCHER_DIALOG", "share-app"))
        val started = shadowOf(home).nextStartedActivity
        assertEquals(ShareDialog::class.java.name, started.component?.className)
        val dialog = open<ShareDialog>(started)
        // The link is the city's page; "more" shares the message and the link through the system's chooser.
        assertTrue(dialog.shows("http://localhost:8080/web/ftz"))
        dialog.getBinding().moreButton.performClick()
        @Suppress("DEPRECATION")
        val share = shadowOf(dialog).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the fixed message and the city link, joined by a newline.
        assertEquals("Baixe o app e pague o estacionamento pelo celular:\nhttp://localhost:8080/web/ftz", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun job110InviteWithTheReferralLink() {
        // The user carries a Referral, and the share text must end with its last field, the link.
        val user = User(id = 7L, name = "Ana", referral = Referral("Indique e ganhe", "ANA7", "https://zul.example/r/ANA7"))
        val home = plusHome(user = user)
        assertTrue(home.mainNavigation!!.menu.findItem(R.id.menu_item_referral).isVisible)
        home.mainNavigation!!.menu.performIdentifierAction(R.id.menu_item_referral, 0)
        val referral = open<ReferralCodeActivity>(shadowOf(home).nextStartedActivity)
        referral.tap(referral.getString(R.string.referral_button))
        val chooser = shadowOf(referral).nextStartedActivity
        // The referral screen wraps its ACTION_SEND intent in an ACTION_CHOOSER intent, and both
        // layers are checked.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://zul.example/r/ANA7"))
    }

    @Test
    fun job111FillAZulForm() {
        // Two required questions, one multiple choice and one single choice. Each choice has an
        // id, a ref and a label: the labels are what the screens show and tap, the refs are what
        // the server must receive.
        backend.answer("GET /zul-form/forms/f123", """{"id":"f123","title":"Pesquisa","fields":[{"id":"q1","ref":"periodo","title":"Quando você estaciona?",
            "type":"multiple_choice","properties":{"choices":[{"id":"c1","ref":"manha","label":"Manhã"},{"id":"c2","ref":"tarde","label":"Tarde"}]},
            "validations":{"required":true}},{"id":"q2","ref":"dias","title":"Quantos dias?","type":"single_choice",
            "properties":{"choices":[{"id":"d1","ref":"um","label":"Um"},{"id":"d2","ref":"dois","label":"Dois"}]},"validations":{"required":true}}]}""")
        // The form launch extra is a Bundle. path names the form id f123, and query holds extra
        // parameters in name=value form.
        val home = plusHome(Intent(app, MainPlusActivity::class.java)
            .putExtra("SCHEME_LAUNCHER_ZUL_FORM", Bundle().apply { putString("path", "f123"); putString("query", "origin=push") }))
        val started = shadowOf(home).nextStartedActivity
        assertEquals(ValtaNexWelcomeActivity::class.java.name, started.component?.className)
        assertEquals("f123", started.getStringExtra("typeformId"))
        @Suppress("UNCHECKED_CAST")
        val data = started.getSerializableExtra("data") as HashMap<String, String?>
        assertEquals("push", data["origin"])
        assertEquals("Ana", data["name"])
        val welcome = open<ValtaNexWelcomeActivity>(started)
        // welcome.started gives the intent the welcome screen started for the options screen; that
        // intent is opened as the first question.
        val options = open<ValtaNexOptionsActivity>(welcome.started(ValtaNexOptionsActivity::class.java)!!)
        options.window.decorView.tap("Tarde")
        // The next question, a single choice, opens on the options screen too.
        var next: Intent? = null
        // next is captured inside the settle condition because nextStartedActivity removes the
        // intent it returns from the queue, so it could not be read a second time.
        settle { shadowOf(options).nextStartedActivity?.also { next = it } != null }
        assertEquals(ValtaNexOptionsActivity::class.java.name, next!!.component?.className)
        open<ValtaNexOptionsActivity>(next!!).window.decorView.tap("Dois")
        // Answering the last question sends the responses, so the POST is awaited before its body
        // is read.
        settle { backend.called("POST /zul-form/forms/f123/responses") }
        // The choice reaches the server as the option (its ref), not as the app's object.
        assertTrue(backend.body("POST /zul-form/forms/f123/responses")!!.contains(""""ref":"periodo","type":"multiple_choice","required":true,"answer":["tarde"]"""))
    }

    /** A date question answers the day picked, as the picker hands it (midnight UTC) and the screen shows it. */
    @Test
    fun job111AFormDateIsSentAsPicked() {
        // A form with a single required question of type date.
        backend.answer("GET /zul-form/forms/f124", """{"id":"f124","title":"Pesquisa","fields":[{"id":"q1","ref":"quando",
            "title":"Quando você estacionou?","type":"date","validations":{"required":true}}]}""")
        val home = plusHome(Intent(app, MainPlusActivity::class.java)
            .putExtra("SCHEME_LAUNCHER_ZUL_FORM", Bundle().apply { putString("path", "f124") }))
        val welcome = open<ValtaNexWelcomeActivity>(shadowOf(home).nextStartedActivity)
        val screen = open<ValtaNexDateActivity>(welcome.started(ValtaNexDateActivity::class.java)!!)
        screen.binding.dateContainer.performClick()
        // Opening the picker slides the send button in.
        assertTrue(screen.shows(screen.getString(R.string.global_send)))
        // The picker's OK on 10 December 2026 calls the listener the screen gave it.
        DispatchLambda(screen, 20)(1796860800000L)
        // The day shown on the screen comes from the same millisecond value handed to the
        // listener.
        assertEquals("10", screen.binding.textDay.text.toString())
        screen.tap(screen.getString(R.string.global_send), screen.binding.content)
        settle { backend.called("POST /zul-form/forms/f124/responses") }
        val sent = backend.body("POST /zul-form/forms/f124/responses")!!
        // The body is passed as the assertion message, so a failure prints what was actually sent.
        assertTrue(sent, sent.contains("2026-12-10"))
    }

    @Test
    fun job112OpenTheTermsPage() {
        val home = plusHome()
        home.secondaryNavigation!!.menu.performIdentifierAction(R.id.menu_item_terms, 0)
        val started = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        val page = open<WebViewActivity>(started)
        // The page loaded is the webview_url string resource with the terms file appended.
        assertEquals(app.getString(R.string.webview_url) + "/termos-de-uso.html", shadowOf(page.binding.webView).lastLoadedUrl)
    }

    @Test
    fun job112ReadAnInboxMessage() {
        // The inbox message's body is HTML, and it must reach the web view unchanged.
        backend.answer("GET /inbox/inbox/m1", """{"id":"m1","title":"Vaga renovada","body":"<p>Sua vaga na Rua A foi renovada.</p>"}""")
        val home = plusHome(Intent(app, MainPlusActivity::class.java).putExtra("SCHEME_LAUNCHER_INBOX", "m1"))
        val started = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        val page = open<WebViewActivity>(started)
        // The message is loaded into the WebView as data, not by URL, so the wait is on
        // lastLoadData; the title is checked on the screen and the HTML in that data.
        settle { shadowOf(page.binding.webView).lastLoadData != null }
        assertTrue(page.shows("Vaga renovada"))
        assertTrue(shadowOf(page.binding.webView).lastLoadData.data.contains("<p>Sua vaga na Rua A foi renovada.</p>"))
    }

    @Test
    fun job112OpenALinkedPageFromTheHome() {
        // A link kept from before the login, whose host "https" carries the page, is followed by the home once it is up.
        AppUtils.putPrefString(app, "PREFS_UTILS", "ROUTE_WHEN_LOGIN", "zul-digital://https?url=https://localhost:8080/campanha")
        val home = plusHome()
        // The home may start other screens first, so started intents are taken until the web view
        // one. generateSequence ends when the queue returns null, and first then throws if no
        // match was found.
        val started = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == WebViewActivity::class.java.name }
        assertEquals("https://localhost:8080/campanha", shadowOf(open<WebViewActivity>(started).binding.webView).lastLoadedUrl)
    }

    @Test
    fun job113OpenANoticeFromALink() {
        // MainActivity is opened here rather than through plusHome, with only the sign-in and the
        // city set up.
        signIn()
        ThemeUtils.saveCity(City("c1", "Fortaleza", "FTZ", "CE"))
        // What the deep-link launcher hands on to the home it opens (DeepLinkRouter, host "notification").
        val link = Uri.parse("zul-digital://notification?title=Aviso%20importante&body=Manutencao%20hoje")
        // The extra carries the Uri itself. Its percent-encoded title and body query parameters
        // are decoded by Uri, so the home shows them with plain spaces.
        val home = open<MainActivity>(Intent(app, MainActivity::class.java).putExtra("SCHEME_LAUNCHER_NOTIFICATION", link))
        assertTrue(home.shows("Aviso importante"))
        assertTrue(home.shows("Manutencao hoje"))
    }

    /** Pushes that come before a tap, from FCM or the data broadcast: the notice shown opens the latest push's route. */
    @Test
    fun job113TapTheLatestPush() {
        signIn()
        // Backend.screenUp is a static flag, so it is set directly here; openNamed sets the same
        // flag after it builds a screen.
        Backend.screenUp = true
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        // Every check reads notification id 0, so the test holds only when each new push replaces
        // the notice under that id. The route is read from the intent saved in the notice's
        // content PendingIntent.
        fun tapped() = shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(0).contentIntent).savedIntent.getStringExtra("route")
        for (route in listOf("zul-digital://fines", "zul-digital://history"))
            // Two FCM messages in a row with the same title and body: the second route, history,
            // must be the one the notice opens.
            service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("customTitle" to "Aviso", "customBody" to "Veja", "route" to route)).build())
        assertEquals("zul-digital://history", tapped())
        // The data broadcast takes the same fields as plain intent extras, and it must replace the
        // notice left by FCM too.
        FirebaseDataReceiver().onReceive(app, Intent().putExtra("customTitle", "Aviso").putExtra("customBody", "Veja").putExtra("route", "zul-digital://fuel"))
        assertEquals("zul-digital://fuel", tapped())
    }

    @Test
    fun job114UpdateTheAppWhenAsked() {
        signIn()
        // The platform check is answered with status 406, along with the dialog's title and body.
        backend.answer("GET /api/platform/android", """{"title":"Nova versão","body":"Atualize para continuar"}""", 406)
        val screen = open<SupportCenterActivity>()
        // The version check a screen posts (nothing in this version posts it yet).
        EventBus.getDefault().post(BookingDashboardScreens())
        // The dialog is raised after the check's reply, so the wait is for Robolectric to record a
        // latest dialog.
        settle { ShadowDialog.getLatestDialog() != null }
        val shown = shownTexts(ShadowDialog.getLatestDialog().window!!.decorView)
        // A 406 reply is a blocking update: no "not now".
        assertEquals(listOf("Nova versão", "Atualize para continuar", "Ok, atualizar agora"), shown)
        // The request carries the app's version as a version query parameter, and the exact suffix
        // ties this test to that value.
        assertTrue(backend.requests.any { it.url.toString().endsWith("/api/platform/android?version=4.13.3") })
    }

    @Test
    fun job115DeveloperPlayground() {
        signIn()
        val labs = open<SubMenuLabsActivity>()
        // The labs screen is checked only for two of its entry labels.
        assertTrue(labs.shows("Endpoints URLs"))
        assertTrue(labs.shows("Termos de Uso"))
    }
}
