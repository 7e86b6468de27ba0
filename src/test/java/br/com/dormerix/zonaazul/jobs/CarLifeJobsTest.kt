/*
 * Drives the traffic-restriction and car-life screens end to end under Robolectric. Each test
 * signs in, often stores a vehicle in the default Realm through car(), registers canned server
 * answers on the backend rule, opens a screen, and then checks what the screen shows and which
 * requests it sent. Screens that load asynchronously are waited on with settle and a condition.
 * Views that get no layout pass here are measured and laid out by hand before taps look for their
 * rows. Results that cross screens are read from each shadow's started activities and handed back
 * with receiveResult, so one test follows one user flow across several screens.
 */
package br.com.dormerix.zonaazul.jobs

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.util2.AppUtils
import app.cache.ThemeUtils
import androidx.core.view.GravityCompat
import br.com.dormerix.zonaazul.activity.MainActivity
import br.com.dormerix.zonaazul.activity.MainPlusActivity
import br.com.dormerix.zonaazul.activity.SchemeLauncherActivity
import br.com.dormerix.zonaazul.model.City
import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.activity.DealershipsActivity
import br.com.dormerix.zonaazul.activity.DealershipsBrandActivity
import br.com.dormerix.zonaazul.activity.MaintenanceDashboardActivity
import br.com.dormerix.zonaazul.activity.RalvoTorActivity
import br.com.dormerix.zonaazul.activity.RalvoTorSearchActivity
import br.com.dormerix.zonaazul.activity.magazine.MagazineHomeActivity
import br.com.dormerix.zonaazul.model.RalvoTorToday
import br.com.dormerix.zonaazul.model.RalvoTorWeekDay
import br.com.dormerix.zonaazul.tap
import br.com.dormerix.zonaazul.activity.TypeFormWebViewActivity
import br.com.dormerix.zonaazul.activity.UploadGalleryDashboardActivity
import br.com.dormerix.zonaazul.activity.VehicleMarketValueActivity
import br.com.dormerix.zonaazul.activity.clube.ClubeDashboardActivity
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.open
import br.com.dormerix.zonaazul.nextScreen
import br.com.dormerix.zonaazul.settle
import br.com.dormerix.zonaazul.shownTexts
import br.com.dormerix.zonaazul.shows
import br.com.dormerix.zonaazul.signIn
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** Jobs 96–98 (traffic restriction) and 99–105 (car life). */
@RunWith(RobolectricTestRunner::class)
class CarLifeJobsTest {
    /**
     * JUnit rule for the canned server the screens call: answer sets a reply per method and path,
     * and called, body and requests let a test inspect what was sent.
     */
    @get:Rule val backend = Backend()

    /**
     * A getter, so each use reads the application of the running test instead of one captured when
     * the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Builds the vehicle with id 3 and plate ABC1D23 and writes it to the default Realm in a
     * transaction, so screens that read stored vehicles find it; copyToRealmOrUpdate replaces any
     * row with the same primary key instead of adding a second. The alert flag defaults to null,
     * so only a test that passes a value sets a starting state. The unmanaged object passed in is
     * what gets returned.
     */
    private fun car(alert: Boolean? = null) = Vehicle(registrationPlate = "ABC1D23", brand = "Fiat", model = "Uno", id = 3L, year = 2020,
        modelId = "M1", versionId = "V9", version = "1.0 Fire", ralvoTorAlertEnabled = alert).also { v ->
        Realm.getDefaultInstance().executeTransaction { it.copyToRealmOrUpdate(v) }
    }

    @Test
    fun job96CheckMyPlatesRestrictionToday() {
        signIn(); car()
        // The path embeds the plate stored by car(), so the screen must ask for today's status of
        // that exact plate.
        backend.answer("GET /traffic-restriction/traffic-restriction/restriction/ABC1D23/today",
            """{"status":"SUSPENDED","description":"Rodízio suspenso: feriado"}""")
        val screen = open<RalvoTorActivity>()
        // The status arrives from the answered request and not at creation, so the test waits
        // until the screen's field holds the server value.
        settle(5) { screen.restrictionStatus == "SUSPENDED" }
        // The bound layout is checked too, so the value reached the screen's binding and not only
        // its field.
        assertEquals("SUSPENDED", screen.binding.statusValue)
        // The week's schedule: each day with the final plate digits restricted on it.
        assertTrue(screen.shows("Segunda-feira"))
        assertTrue(screen.shows("1 e 2"))
        // A tap on another day of the list selects that day.
        val day = screen.weekDays.map { it as RalvoTorWeekDay }.first { it.id != screen.weekDayId }
        screen.binding.weekDayList.tap(day.name)
        assertEquals(day, screen.selectedWeekDay)
    }

    @Test
    fun job98TurnOnRestrictionAlerts() {
        // The alert starts off, so the switch click turns it on.
        signIn(); car(alert = false)
        // Lets the shadow alarm manager report that exact alarms may be scheduled, so the alarm
        // planning after the switch is not held back by that check.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // The update answer echoes the flag as true, and the local Realm copy is later checked
        // against it.
        backend.answer("PUT /api/update-vehicle/3", """{"id":3,"registrationPlate":"ABC1D23","ralvoTorAlertEnabled":true}""")
        val screen = open<RalvoTorActivity>()
        // Clicks only after updatingVehicle is false, so the click does not meet an update already
        // in flight.
        settle(3) { !screen.updatingVehicle }
        screen.binding.alertSwitch.performClick()
        // The suspensions request comes after the save in this flow, so its arrival shows that the
        // chain has run.
        settle(5) { backend.called("/traffic-restriction/traffic-restriction/suspensions") }
        assertTrue(backend.body("PUT /api/update-vehicle/3")!!.contains("\"ralvoTorAlertEnabled\":true"))
        // Reads vehicle 3 back from Realm: the screen must have stored the server's answer, not
        // only sent the PUT.
        assertEquals(true, Realm.getDefaultInstance().where(Vehicle::class.java).equalTo("id", 3L).findFirst()!!.ralvoTorAlertEnabled)
        // Only the simple class name after the last dot is compared.
        assertEquals("RalvoTorDialog", screen.nextScreen()?.substringAfterLast('.'))
        // The alarms are then planned from the suspensions of the next days.
        assertTrue(backend.called("GET /traffic-restriction/traffic-restriction/suspensions"))
    }

    @Test
    fun job105FillTheFleetInterestForm() {
        signIn()
        ThemeUtils.saveCity(City("c1", "Fortaleza", "FTZ", "CE"))
        // getRemoteString is called before remoteConfig is dereferenced with !!, which the next
        // line relies on being set by then.
        AppUtils.getRemoteString("menu_fleet_url")
        // Both keys go in as defaults, which remote config serves when no fetched value exists;
        // the flag turns the fleet entry on, and the url is the address the form page starts from.
        AppUtils.remoteConfig!!.setDefaultsAsync(mapOf<String, Any>("has_fleet_enabled" to true, "menu_fleet_url" to "http://localhost:8080/forms/fleet"))
        // setDefaultsAsync runs as a task, so the looper is let run before the home reads the
        // values.
        settle(1)
        // The drawer offers the fleet form (the remote config turns it on and gives its address).
        val home = open<MainPlusActivity>()
        home.drawerLayout!!.openDrawer(GravityCompat.START)
        settle(1)
        val footer = home.footerNavigation!!
        // Width is exactly 1080 and height at most 1920, and then the footer is laid out at its
        // measured height, so its entries get bounds that a tap can find.
        footer.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        footer.layout(0, 0, 1080, footer.measuredHeight)
        footer.tap("Frotas")
        // The fleet entry starts the form screen for a result; its intent is taken from the home's
        // shadow and opened directly.
        val form = shadowOf(home).nextStartedActivityForResult.intent
        val screen = open<TypeFormWebViewActivity>(form)
        assertTrue(screen.shows("Frotas"))
        val page = shadowOf(screen.binding.webView).lastLoadedUrl
        // The loaded url must begin with the configured address followed by a query carrying the
        // signed-in user's first name, and must contain uid=7; the url is the failure message, so
        // a mismatch prints it.
        assertTrue(page, page.startsWith("http://localhost:8080/forms/fleet?firstname=Ana&") && page.contains("&uid=7&"))
        // The form ends on the app's own callback, which hands its address back to the caller.
        val client = shadowOf(screen.binding.webView).webViewClient
        // True means the client handles the app-scheme url itself instead of letting the page load
        // it.
        assertTrue(client.shouldOverrideUrlLoading(screen.binding.webView, "zul-digital://fleet?status=sent"))
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The callback url comes back unchanged in the result's url extra.
        assertEquals("zul-digital://fleet?status=sent", shadowOf(screen).resultIntent.getStringExtra("url"))
    }

    @Test
    fun job100AdvertiseMyCar() {
        signIn(); car()
        // The ad post answers 201 with an empty body; the vehicle read afterwards carries the
        // AD_POSTED status.
        backend.answer("POST /car-valuation/vehicle/3/ad", "", code = 201)
        backend.answer("GET /car-valuation/vehicle/3", """{"id":3,"registrationPlate":"ABC1D23","adInformation":{"status":"AD_POSTED"}}""")
        AppUtils.putPrefBoolean(app, "ROLE_BETA_PRO", true)
        // The sale form's callback link (car-valuation/typeformCallback) opens the gallery dashboard, which posts the ad.
        val launcher = open<SchemeLauncherActivity>(Intent(Intent.ACTION_VIEW, Uri.parse("zul-digital://car-valuation/typeformCallback")))
        // generateSequence drains the launcher's started activities in order and stops at the
        // first null; first picks the gallery dashboard intent and throws if none was started.
        val dashboard = generateSequence { shadowOf(launcher).nextStartedActivity }.first { it.component?.className == UploadGalleryDashboardActivity::class.java.name }
        val screen = open<UploadGalleryDashboardActivity>(dashboard)
        // adInformation is filled only once the vehicle has been read again after the post.
        settle(5) { screen.vehicle?.adInformation != null }
        assertTrue(backend.called("POST /car-valuation/vehicle/3/ad"))
        assertEquals("AD_POSTED", screen.vehicle?.adInformation?.status)
        assertEquals(true, screen.binding.uploadEnabled)
    }

    @Test
    fun job97SearchAnAddressInTheRestrictedZone() {
        signIn(); car()
        // Today's status carries the restricted zone as three coordinate pairs, and it reaches the
        // screen as an intent extra together with the current status.
        val today = RalvoTorToday("TODAY_ACTIVE", "Rodízio hoje", listOf(listOf(-23.5f, -46.7f), listOf(-23.5f, -46.6f), listOf(-23.6f, -46.6f)))
        val screen = open<RalvoTorSearchActivity>(Intent(app, RalvoTorSearchActivity::class.java)
            .putExtra("ralvoTorToday", today).putExtra("currentStatus", "TODAY_ACTIVE"))
        screen.binding.searchInput.inputText.setText("Avenida Paulista")
        // Waits until the screen has recorded the typed text and its loading view is hidden, so
        // the lookup has ended before the assertions.
        settle(5) { screen.pendingSearch == "Avenida Paulista" && !screen.binding.loadingView.isShown }
        // The typed text was looked up (the platform geocoder finds nothing here: no map or geocoding service).
        assertEquals("Avenida Paulista", screen.pendingSearch)
        assertEquals(false, screen.hasResults)
    }

    @Test
    fun job99FindMyCarsMarketValue() {
        signIn(); car()
        // A second car, id 4 with version V7, is stored so the vehicle selector has something to
        // switch to.
        Realm.getDefaultInstance().executeTransaction { it.copyToRealmOrUpdate(Vehicle(registrationPlate = "XYZ9A87", brand = "VW", model = "Gol", id = 4L, year = 2018,
            modelId = "M2", versionId = "V7", version = "1.6 MSI")) }
        // The screen opens on the first car, whose versionId V9 must appear in the price request.
        backend.answer("POST /car-valuation/car-valuation/price",
            """{"brand":"Fiat","model":"Uno","year":2020,"pricePrivate":35000,"priceResellerBuy":30000,"priceResellerSell":38000}""")
        val screen = open<VehicleMarketValueActivity>()
        // Prices are shown with a dot as the thousands separator, so 35000 is displayed as 35.000.
        assertTrue(screen.shows("35.000"))
        assertTrue(screen.shows("38.000"))
        assertTrue(screen.shows("Fiat Uno ABC1D23"))
        assertTrue(backend.body("POST /car-valuation/car-valuation/price")!!.contains("V9"))
        // Another car is picked in the vehicle selector: its version's prices take the first car's place.
        backend.answer("POST /car-valuation/car-valuation/price",
            """{"brand":"VW","model":"Gol","year":2018,"pricePrivate":52000,"priceResellerBuy":47000,"priceResellerSell":56000}""")
        screen.binding.wildcardButton.performClick()
        val sheet = screen.binding.vehicleSelectorView
        // The sheet is measured and laid out at full size so its rows have bounds for the tap.
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        sheet.layout(0, 0, 1080, 1920)
        sheet.tap("XYZ9A87")
        assertTrue(screen.shows("VW Gol XYZ9A87"))
        assertTrue(screen.shows("52.000") && screen.shows("56.000"))
        assertTrue(backend.body("POST /car-valuation/car-valuation/price")!!.contains("V7"))
        // The first car's price must be gone from every shown text, not just shown alongside the
        // second car's.
        assertEquals(false, shownTexts(screen.window.decorView).any { it.contains("35.000") })
    }

    @Test
    fun job101SeeMyMaintenanceTimeline() {
        signIn(); car()
        // One completed entry at odometer 42000 with one item; alertsEnabled starts false, so the
        // switch click turns alerts on.
        backend.answer("GET /maintenance/maintenance/timeline/ABC1D23",
            """{"alertsEnabled":false,"timeline":[{"id":1,"odometer":42000,"completed":true,"items":[{"id":5,"name":"Troca de óleo"}]}]}""")
        backend.answer("PUT /maintenance/maintenance/ABC1D23", "")
        val screen = open<MaintenanceDashboardActivity>()
        assertTrue(screen.shows("Troca de óleo"))
        // The odometer is shown as the raw number with a km suffix and no thousands separator.
        assertTrue(screen.shows("42000 km"))
        // Turning the alerts on saves the choice for the plate.
        screen.binding.switchButton.performClick()
        settle(5) { backend.called("PUT /maintenance/maintenance/ABC1D23") }
        // The saved choice travels as "checked":true in the PUT body.
        assertTrue(backend.body("PUT /maintenance/maintenance/ABC1D23")!!.contains("\"checked\":true"))
    }

    @Test
    fun job103ReadCarNews() {
        signIn()
        backend.answer("GET /editorial/article/search",
            """{"results":[{"slug":"novo-uno","title":"Novo Uno chega às lojas","layout":"COMPACT"}],"total":1}""")
        val screen = open<MagazineHomeActivity>()
        // The feed's cards draw their titles in plain text views inside Compose.
        settle(5) { viewTexts(screen.window.decorView).contains("Novo Uno chega às lojas") }
        assertTrue(viewTexts(screen.window.decorView).contains("Novo Uno chega às lojas"))
        // requests keeps every call, so the search call is picked by its path, and its first page
        // must be 1.
        assertEquals("1", backend.requests.first { it.url.encodedPath == "/editorial/article/search" }.url.queryParameter("page"))
    }

    /** Texts of the plain text views on a screen, those Compose hosts (AndroidView) included, which shownTexts reads by semantics. */
    private fun viewTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun job104JoinTheClubeWaitlist() {
        signIn()
        // A Clube link kept from before the login is followed by the home once it is up.
        ThemeUtils.saveCity(City("c1", "Fortaleza", "FTZ", "CE"))
        // The pending route is stored under ROUTE_WHEN_LOGIN in the PREFS_UTILS preferences before
        // the home opens, so the home finds it at start.
        AppUtils.putPrefString(app, "PREFS_UTILS", "ROUTE_WHEN_LOGIN", "zul-digital://clube-zul-mais?content=FAKE_DOOR_B")
        val home = open<MainActivity>()
        // firstOrNull leaves routed null when no start targets ClubeDashboardActivity, and the
        // next assertion then reports a null content.
        val routed = generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className == ClubeDashboardActivity::class.java.name }
        assertEquals("FAKE_DOOR_B", routed?.getStringExtra("content"))
        backend.answer("POST /clube/leads", """{"message":"ok"}""")
        // The dashboard is opened from a new intent carrying the same content extra, not from the
        // routed intent.
        val screen = open<ClubeDashboardActivity>(Intent(app, ClubeDashboardActivity::class.java).putExtra("content", "FAKE_DOOR_B"))
        assertTrue(screen.shows("Economize em tudo"))
        screen.tap("Quero assinar")
        assertTrue(screen.shows("Interesse registrado"))
        assertTrue(backend.called("POST /clube/leads"))
    }

    @Test
    fun job102FindDealershipsByBrand() {
        signIn()
        // Two brands, so the picker list must end with exactly two rows.
        backend.answer("GET /dealership/get-magazines", """[{"id":1,"name":"Fiat"},{"id":2,"name":"Volkswagen"}]""")
        // One dealer close to the test location, which the list must later show.
        backend.answer("POST /dealership/create-business-card", """[{"id":"9","name":"Concessionária Paulista","latitude":-23.561,"longitude":-46.651}]""")
        val dealers = open<DealershipsActivity>()
        val paulista = Location("gps").apply { latitude = -23.56; longitude = -46.65 }
        // Delivers the location as a device fix before any map camera event.
        dealers.onLocationChanged(paulista)
        // The map settles (its own camera callback); with no car brand the brand picker opens, listing the server's brands.
        dealers.fetchPinMarkers(paulista)
        val pick = shadowOf(dealers).nextStartedActivityForResult
        val brands = open<DealershipsBrandActivity>(pick.intent)
        settle(5) { brands.adapter.itemCount == 2 }
        // This window gets no layout pass here: the list is laid out as the screen's frame would lay it out.
        val list = brands.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(listOf("Fiat", "Volkswagen"), shownTexts(list))
        // Position 1 is the second brand, the one the later request body must name.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle(1) { brands.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(brands).resultCode)
        // The picked brand comes back and the dealers around the user are asked for (the map's tiles don't run here).
        shadowOf(dealers).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(brands).resultIntent)
        settle(5) { backend.called("POST /dealership/create-business-card") }
        val asked = backend.body("POST /dealership/create-business-card")!!
        // The request must carry both the picked brand and the latitude of the location given
        // above; the body is the failure message.
        assertTrue(asked, asked.contains("Volkswagen") && asked.contains("-23.56"))
        // The dealers the server finds fill the list, shown by the list button (laid out as above).
        val found = dealers.binding.recyclerView
        settle(5) { found.adapter!!.itemCount == 1 }
        // The list button brings up the found dealers, which are laid out by hand just below.
        dealers.binding.listButton.performClick()
        settle(1)
        found.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        found.layout(0, 0, 1080, 1920)
        assertTrue(shownTexts(found).contains("Concessionária Paulista"))
    }
}
