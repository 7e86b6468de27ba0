/*
 * Robolectric tests of the app's two homes and the screens they open: the service dashboard, the
 * parking home, the city and vehicle switches, the side menu, an inbox message and the
 * no-connection path. Most tests start from driver, which signs in, stores the city, writes the
 * given plates to the default Realm and selects the first, and they set backend answers before
 * opening a screen so its first requests find them. Checks look both at what the screen shows and
 * at what was asked of the backend, including request bodies and query strings. Screens the home
 * starts are caught by Robolectric's shadow and opened from their intents, and results are handed
 * back with receiveResult.
 */
package br.com.dormerix.zonaazul.jobs

import android.content.Intent
import android.view.View
import app.cache.ThemeUtils
import app.util2.AppUtils
import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.activity.HistoryActivity
import br.com.dormerix.zonaazul.activity.MainActivity
import br.com.dormerix.zonaazul.activity.MainPlusActivity
import br.com.dormerix.zonaazul.activity.NoConnectionActivity
import br.com.dormerix.zonaazul.activity.NoConnectionDetailActivity
import br.com.dormerix.zonaazul.activity.WebViewActivity
import br.com.dormerix.zonaazul.model.City
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.nextScreen
import br.com.dormerix.zonaazul.open
import br.com.dormerix.zonaazul.settle
import br.com.dormerix.zonaazul.shows
import br.com.dormerix.zonaazul.signIn
import br.com.dormerix.zonaazul.tap
import br.com.jalravo.ftz.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 12–18: home and navigation. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * Rule used to script the app's HTTP answers and to check the requests and bodies that went
     * out.
     */
    @get:Rule val backend = Backend()

    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A signed-in user in Fortaleza with the given vehicles, the first one selected. */
    private fun driver(vararg plates: String) {
        signIn()
        ThemeUtils.saveCity(City("c1", "Fortaleza", "FTZ", "CE"))
        // Plates get ids from 1 in the order given: driver("ABC1D23", "XYZ9K87") stores ids 1 and
        // 2; copyToRealmOrUpdate replaces a row with the same id instead of adding another.
        Realm.getDefaultInstance().executeTransaction { realm ->
            plates.forEachIndexed { i, plate -> realm.copyToRealmOrUpdate(Vehicle(id = i + 1L, registrationPlate = plate)) }
        }
        // Selects id 1, which driver always gives to the first plate.
        AppUtils.putPrefLong(app, "VEHICLE_SELECTED_ID", 1L)
    }

    @Test
    fun job12SeeTheServiceDashboard() {
        driver("ABC1D23")
        AppUtils.putPrefBoolean(app, "ROLE_BETA_PRO", true)
        // Two dashboard cards, one with a badge; the answer is set before the home opens so its
        // first dashboard request gets it.
        backend.answer("POST /dashboard/dashboard", """[
            {"id":"TAXES","title":"Débitos do veículo","subtitle":"2 pendências","badgeText":"2","style":"LARGE"},
            {"id":"FUEL","title":"Combustível","subtitle":"Pague pelo app","style":"OUTLINED_COMPACT"}]""")
        val home = open<MainPlusActivity>()
        // The card's title "Débitos do veículo" is looked for in capitals, as the home shows it.
        assertTrue(home.shows("DÉBITOS DO VEÍCULO"))
        assertTrue(home.shows("2 pendências"))
        assertTrue(home.shows("Pague pelo app"))
        // The dashboard request's body carries the selected vehicle's plate.
        assertTrue(backend.body("POST /dashboard/dashboard")!!.contains("ABC1D23"))
    }

    @Test
    fun job13ParkingHome() {
        driver("ABC1D23")
        backend.answer("GET /api/public-parking/login",
            """{"banner":{"text":"Estacione com seguro"},"supportsMicroInsurance":true,"hasRegularization":true,"regularizationTitle":"2 avisos para regularizar"}""")
        backend.answer("GET /micro-insurance/dashboard", """{"balance":"R$ 5,00"}""")
        val home = open<MainActivity>()
        // Three seconds for the parking login and the micro-insurance dashboard to load before any
        // check.
        settle(3)
        assertTrue(home.shows("Estacione com seguro"))
        assertTrue(home.shows("2 avisos para regularizar"))
        assertTrue(home.shows("R$ 5,00"))
        assertTrue(backend.called("GET /micro-insurance/dashboard"))
    }

    @Test
    fun job14SwitchCityFromLocation() {
        signIn()
        backend.answer("GET /dashboard/cities",
            """[{"id":"c9","city":"Caucaia","cityCode":"CAU","state":"CE"},{"id":"c1","city":"Fortaleza","cityCode":"FTZ","state":"CE"}]""")
        val home = open<MainActivity>()
        // With location denied, the city comes from the cities list; Fortaleza is second in that
        // list, so the pick is not simply the first city.
        home.onLocationPermissionDenied()
        // Waits until a current city has been stored before comparing it.
        settle { ThemeUtils.getCurrentCity() != null }
        assertEquals("Fortaleza", ThemeUtils.getCurrentCity()?.city)
        assertEquals("Fortaleza", home.currentCity?.city)
    }

    /**
     * With a second city switched on, the header's city selector opens the city sheet; a picked city is kept and its
     * home asked, and the selector stays on, so the first city can be picked again.
     */
    @Test
    fun job14PickAnotherCity() {
        signIn()
        // The remote-config default that switches the second city on, set before the home opens.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("city_cau_enabled" to true))
        backend.answer("GET /dashboard/cities",
            """[{"id":"c9","city":"Caucaia","cityCode":"CAU","state":"CE"},{"id":"c1","city":"Fortaleza","cityCode":"FTZ","state":"CE"}]""")
        val home = open<MainActivity>()
        home.onLocationPermissionDenied()
        settle { home.currentCity != null }
        // Counts requests whose path ends in /get, the home requests each city pick is expected to
        // add.
        fun homesAsked() = backend.requests.count { it.url.encodedPath.endsWith("/get") }
        // Caucaia then Fortaleza: the second pass proves the selector still opens the sheet after
        // a pick.
        for ((city, code) in listOf("Caucaia" to "CAU", "Fortaleza" to "FTZ")) {
            // The count is taken before each pick, so each pass checks its own new request.
            val asked = homesAsked()
            // The selector is tapped by the title it shows at that moment, which changes with each
            // pick.
            home.appBar!!.select.tap(home.appBar!!.title.text.toString())
            home.bottomSheetView!!.tap(city)
            // Waits until this pick has asked for a home before checking the stored city.
            settle { homesAsked() > asked }
            assertEquals(code, ThemeUtils.getCurrentCity()?.cityCode)
            assertTrue(homesAsked() > asked)
        }
    }

    @Test
    fun job15SwitchTheActiveVehicle() {
        driver("ABC1D23", "XYZ9K87")
        val home = open<MainActivity>()
        // The car selector opens the vehicle sheet; a tap on the other plate's row selects it.
        home.cityContainer!!.performClick()
        settle(1)
        home.vehicleSheet!!.tap("XYZ9K87")
        // The same check ends the wait and is asserted after it, so a wait that timed out still
        // fails the test.
        val loginForNewPlate = { backend.requests.any { it.url.toString().endsWith("/api/public-parking/login?registrationPlate=XYZ9K87") } }
        settle(done = loginForNewPlate)
        // The second plate has id 2, as driver numbers them.
        assertEquals(2L, AppUtils.getPrefLong(app, "VEHICLE_SELECTED_ID"))
        assertTrue(loginForNewPlate())
        assertTrue(home.shows("XYZ9K87"))
    }

    @Test
    fun job16OpenTheSideMenu() {
        driver("ABC1D23")
        AppUtils.putPrefBoolean(app, "ROLE_BETA_PRO", true)
        val home = open<MainPlusActivity>()
        // Runs the history item's action on the main menu as a tap would.
        home.mainNavigation!!.menu.performIdentifierAction(R.id.menu_item_history, 0)
        assertEquals(HistoryActivity::class.java.name, home.nextScreen())
    }

    @Test
    fun job17ReadAnInboxMessage() {
        driver("ABC1D23")
        backend.answer("GET /inbox/inbox/m42", """{"id":"m42","title":"Novidade no app","body":"<p>Olá</p>","status":"UNREAD"}""")
        // The inbox extra carries the message id, m42, and the home turns it into a start of the
        // web page screen.
        val home = open<MainActivity>(Intent(app, MainActivity::class.java).putExtra("SCHEME_LAUNCHER_INBOX", "m42"))
        val started = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        val page = open<WebViewActivity>(started)
        assertTrue(page.shows("Novidade no app"))
        // The page has loaded: the message is marked read.
        val web = page.binding.webView
        // onPageFinished is called by hand, since the shadowed WebView loads nothing and never
        // calls it itself.
        shadowOf(web).webViewClient.onPageFinished(web, "about:blank")
        // Waits for the read request that a finished page sends.
        settle { backend.called("POST /inbox/inbox/m42/read") }
        assertTrue(backend.called("POST /inbox/inbox/m42/read"))
    }

    @Test
    fun job18NoConnectionRecovery() {
        driver("ABC1D23")
        val home = open<MainActivity>()
        // A click on the bottom bar's root starts the parking screen, caught here so its result
        // can be faked.
        home.binding!!.bottomBinding.root.performClick()
        val park = shadowOf(home).nextStartedActivity
        // The parking screen gave up on the connection (result 7) with the plate.
        shadowOf(home).receiveResult(park, 7, Intent().putExtra("vehiclePlate", "ABC1D23"))
        // The home answers result 7 by starting the no-connection screen.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(NoConnectionActivity::class.java.name, started.component?.className)
        // The plate arrives under the extra plate, where the parking screen had sent it as
        // vehiclePlate.
        assertEquals("ABC1D23", started.getStringExtra("plate"))

        // With the phone line on (remote config), "call" opens the SMS and phone contacts for the plate.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("has_ura_enabled" to true))
        // A second for the new remote-config default to take effect before the screen reads it.
        settle(1)
        val offline = open<NoConnectionActivity>(started)
        // The phone-line button, shown with has_ura_enabled on, starts the detail screen with the
        // same plate.
        offline.findViewById<android.view.View>(R.id.ura_button)!!.performClick()
        val detail = shadowOf(offline).nextStartedActivity
        assertEquals(NoConnectionDetailActivity::class.java.name, detail.component?.className)
        assertEquals("ABC1D23", detail.getStringExtra("plate"))
    }
}
