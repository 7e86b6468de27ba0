/*
 * Drives the on-street parking screens end to end under Robolectric against a stubbed backend.
 * Each test signs in, registers canned replies on the Backend rule by method and path, seeds Realm
 * or preferences when a screen reads local data, opens the activity and acts on its views or
 * Compose semantics nodes. It then asserts on what is shown, on the next started intent and on the
 * request bodies the backend recorded. Multi-screen flows are chained by hand: the intent one
 * screen starts is opened as the next activity, and that activity's result code and intent are
 * passed back with receiveResult. The private helpers near the middle (nodes, parkFromHome,
 * activateWithCredits, activateWithoutCredits, created) are shared by several tests and must keep
 * their call order.
 */
package br.com.dormerix.zonaazul.jobs

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.activity.HeatMapActivity
import br.com.dormerix.zonaazul.activity.RedeemCodeActivity
import br.com.dormerix.zonaazul.activity.UserBalanceActivity
import br.com.dormerix.zonaazul.model.RedeemOrder
import br.com.dormerix.zonaazul.open
import br.com.dormerix.zonaazul.press
import br.com.dormerix.zonaazul.settle
import br.com.dormerix.zonaazul.signIn
import br.com.dormerix.zonaazul.activity.ActivationDetailActivity
import br.com.dormerix.zonaazul.activity.ActivationWarningActivity
import br.com.dormerix.zonaazul.activity.ConfigurationAlertsActivity
import br.com.dormerix.zonaazul.activity.SelectPaymentMethodActivity
import br.com.dormerix.zonaazul.activity.SelectPaymentCardActivity
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.activity.SuspendedAccountHistoryActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaFaqActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaVehiclesActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaStatusDetailActivity
import br.com.dormerix.zonaazul.shownTexts
import androidx.fragment.app.DialogFragment
import org.robolectric.Robolectric
import br.com.dormerix.zonaazul.nextScreen
import br.com.dormerix.zonaazul.shows
import br.com.dormerix.zonaazul.started
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.ViewGroup
import app.util2.AlarmScheduler
import br.com.dormerix.zonaazul.activity.BalanceDashboardActivity
import br.com.dormerix.zonaazul.activity.BalanceListActivity
import br.com.dormerix.zonaazul.activity.BalanceValueActivity
import br.com.dormerix.zonaazul.activity.MicroInsuranceActivity
import br.com.dormerix.zonaazul.activity.MicroInsuranceZipCodeActivity
import br.com.dormerix.zonaazul.tap
import br.com.dormerix.zonaazul.activity.ActivationActivity
import br.com.dormerix.zonaazul.activity.ProductListActivity
import br.com.dormerix.zonaazul.activity.dialog.ProductBuyDialog
import br.com.dormerix.zonaazul.activity.SubMenuProductActivity
import br.com.dormerix.zonaazul.activity.parking.regularize.RegularizeActivity
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.activity.MainActivity
import br.com.dormerix.zonaazul.activity.PixPaymentActivity
import br.com.jalravo.ftz.R
import android.Manifest
import android.location.Location
import android.location.LocationManager
import app.util2.AppUtils
import location.Geocoder
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

private const val PHONE = "w411dp-h891dp"

/** Jobs 19–30: Zona Azul on-street parking. */
@RunWith(RobolectricTestRunner::class)
class ParkingJobsTest {
    /**
     * JUnit builds a new instance of the class for each test method, so each test gets its own
     * rule, and canned replies and recorded requests never carry over from another test.
     */
    @get:Rule val backend = Backend()

    @Test
    fun job21SeeTheHeatMap() {
        signIn()
        // coordinatesFormat is itself a JSON array held in a string, so the screen must parse it a
        // second time to build each map's latLngList.
        backend.answer("GET /api/cad/heat-map",
            """[{"coordinatesFormat":"[{\"latitude\":-23.55,\"longitude\":-46.63},{\"latitude\":-23.56,\"longitude\":-46.64}]","color":"#FF0000"}]""")
        val screen = open<HeatMapActivity>()
        // The maps arrive from the reply after the screen opens, so the test waits for them before
        // reading.
        settle { screen.heatMaps != null }
        // The first map's second point has longitude -46.64, compared with a 1e-9 tolerance
        // because it is a double.
        assertEquals(-46.64, screen.heatMaps!![0]!!.latLngList!![1].longitude, 1e-9)
        assertEquals(View.VISIBLE, screen.binding.legendContainer.visibility)
    }

    @Test
    fun job26SeeMyBalancePerVehicle() {
        signIn()
        // One pooled funds list plus one vehicle should give two rows: one for the pooled balances
        // and one per vehicle.
        backend.answer("GET /api/fetch-balance-token",
            """{"funds":[{"type":"CAD","quantity":3,"description":"Créditos"}],"vehicles":[{"registrationPlate":"ABC1D23","type":"CAR","funds":[{"type":"CAD","quantity":2,"description":"CADs do veículo"}]}]}""")
        val screen = open<UserBalanceActivity>()
        val list = screen.binding.recyclerView
        settle { list.adapter!!.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)
        // The pooled funds row lists its balances; the vehicle row shows its plate.
        assertTrue(screen.shows("Créditos"))
        assertTrue(screen.shows("ABC1D23"))
    }

    @Test
    fun job30RedeemAGiftCode() {
        signIn()
        backend.answer("POST /api/giftcard/redeem", """{"type":"CAD","message":"Resgatado","data":{"id":"42"}}""")
        // The launcher extra is lower case with a suffix after a hyphen; the field is expected to
        // hold only the part before the hyphen, upper-cased, as ZUL10PROMO.
        val screen = open<RedeemCodeActivity>(Intent(RuntimeEnvironment.getApplication(), RedeemCodeActivity::class.java)
            .putExtra("SCHEME_LAUNCHER_REDEEM", "zul10promo-extra"))
        assertEquals("ZUL10PROMO", screen.codeInput.text.toString())
        screen.binding.confirmButton.performClick()
        // The screen finishes only after the redeem reply is handled, so the request body and the
        // result are read after this wait.
        settle { screen.isFinishing }
        assertTrue(backend.body("POST /api/giftcard/redeem")!!.contains("ZUL10PROMO"))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The result intent carries a RedeemOrder built from the reply, so its message is the
        // server's Resgatado.
        assertEquals("Resgatado", (shadowOf(screen).resultIntent.getParcelableExtra<RedeemOrder>("redeemOrder"))!!.message)
    }

    @Test
    fun job30ARefusedCodeIsToldUnderTheField() {
        signIn()
        // A 406 reply with only a message is the refusal case; the screen must show that message
        // rather than finish.
        backend.answer("POST /api/giftcard/redeem", """{"message":"Código inválido ou expirado"}""", 406)
        val screen = open<RedeemCodeActivity>(Intent(RuntimeEnvironment.getApplication(), RedeemCodeActivity::class.java)
            .putExtra("SCHEME_LAUNCHER_REDEEM", "naovale1"))
        screen.binding.confirmButton.performClick()
        assertTrue(screen.shows("Código inválido ou expirado"))
        assertFalse(screen.isFinishing)
        // After a refusal the field stays editable so the user can correct the code.
        assertTrue(screen.codeInput.isEnabled)
        // Editing the code again clears it.
        screen.binding.secondaryButton.performClick()
        assertFalse(screen.shows("Código inválido ou expirado", 1))
    }

    @Test
    fun job24EnrolInAutomaticActivation() {
        signIn()
        backend.answer("GET /api/cad/auto-activation",
            """{"landing":{"title":"Zona Azul Automática","description":"Nunca mais esqueça de ativar","terms":{"text":"Li e aceito os termos","url":"https://example.com/terms"}}}""")
        val screen = open<CydeZaFaqActivity>()
        assertTrue(screen.shows("Nunca mais esqueça de ativar"))
        // The terms checkbox is the clickable just before its text; the hire button is enabled once it is ticked.
        fun SemanticsNode.texts(): List<String> =
            config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }
        // Matches a clickable whose collected texts are exactly Contratar; a button holding any
        // extra text would not match, and first throws if none does.
        fun hire() = screen.nodes().first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && node.texts() == listOf("Contratar") }
        // Hiring waits for the terms: the button is disabled until they are ticked.
        assertTrue(SemanticsProperties.Disabled in hire().config)
        val clickables = screen.nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // Clickables are in screen order, so the node right before the first one holding the terms
        // text is the checkbox; if no node holds that text the index becomes -2 and the lookup
        // throws.
        clickables[clickables.indexOfFirst { node -> node.texts().any { it.contains("Li e aceito os termos") } } - 1]
            .press()
        settle(1)
        assertFalse(SemanticsProperties.Disabled in hire().config)
        screen.tap("Contratar")
        // Ticking the terms and tapping Contratar should lead to the vehicle picker.
        assertEquals(CydeZaVehiclesActivity::class.java.name, screen.nextScreen())
    }

    @Test
    fun job24PickTheVehiclesToEnrol() {
        signIn()
        // The reply lists vehicles only by id, so the plates must come from Realm; ids 1 and 2
        // here match ids 1 and 2 in the reply.
        Realm.getDefaultInstance().executeTransaction { realm ->
            listOf("ABC1D23", "XYZ9K88").forEachIndexed { i, plate -> realm.copyToRealmOrUpdate(Vehicle(id = i + 1L, registrationPlate = plate)) }
        }
        backend.answer("GET /api/cad/auto-activation/vehicles",
            """{"vehicles":[{"id":1,"selected":false,"canSelect":true},{"id":2,"selected":false,"canSelect":true}]}""")
        // As the FAQ's Contratar opens it.
        val screen = open<CydeZaVehiclesActivity>(Intent(RuntimeEnvironment.getApplication(), CydeZaVehiclesActivity::class.java).putExtra("REQUEST_CODE", 501))
        fun SemanticsNode.texts(): List<String> =
            config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }
        fun proceed() = screen.nodes().first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && node.texts() == listOf("Continuar") }
        assertTrue(screen.shows("XYZ9K88"))
        // With no vehicle selected in the reply, Continuar starts disabled.
        assertTrue(SemanticsProperties.Disabled in proceed().config)
        // A tapped vehicle is selected, and Continuar is enabled.
        screen.tap("XYZ9K88")
        assertFalse(SemanticsProperties.Disabled in proceed().config)
    }

    @Test
    fun job24TheHelpSheetOfThePlanStaysOpenOnRotation() {
        signIn()
        // The id 77 in the dashboard's reply is the one the plan detail is fetched with, as the
        // next path shows.
        backend.answer("GET /api/cad/auto-activation", """{"autoActivation":{"id":77,"detail":{"title":"Zona Azul Automática","description":"Plano ativo"}}}""")
        backend.answer("GET /api/cad/auto-activation/77/plan-detail", """{"autoActivationId":77,"detail":{"title":"Seu plano","buttonTitle":"Cancelar plano"}}""")
        // The plan card of the dashboard opens the status detail, whose top bar's end icon opens the help sheet.
        val dashboard = open<CydeZaFaqActivity>()
        dashboard.tap("Zona Azul Automática")
        // The dashboard's started intent is built into a real activity so that it can later be
        // recreated.
        val detail = Robolectric.buildActivity(CydeZaStatusDetailActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup()
        assertTrue(detail.get().shows("Seu plano"))
        // The content description sits on the icon, while the click action is on its parent, so
        // the parent is pressed.
        detail.get().nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("action icon") }.parent!!.press()
        // Looked up by tag on each call, because recreate builds a new activity with its own
        // fragment manager.
        fun sheet() = detail.get().supportFragmentManager.findFragmentByTag("ActionSheetHelpInfo") as DialogFragment
        assertTrue(sheet().dialog!!.isShowing)
        detail.recreate()
        settle(1)
        // After recreation the restored dialog fragment must still show its dialog.
        assertTrue(sheet().dialog!!.isShowing)
        assertTrue(shownTexts(sheet().dialog!!.window!!.decorView).any { it.startsWith("Dúvidas sobre a ativação automática?") })
    }

    @Test
    fun job25SwitchTheAlertsOneByOne() {
        signIn()
        // The app's notifications are given default importance on the shadowed manager before the
        // alert screen opens.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
            .setImportance(NotificationManager.IMPORTANCE_DEFAULT)
        val screen = open<ConfigurationAlertsActivity>()
        // The switches, in screen order: 20 minutes before (alarm 2), 10 minutes before (1), expired (0).
        fun alarms() = listOf(2, 1, 0).map { AlarmScheduler.isAlarmEnabled(screen, it) }
        fun switch(index: Int) {
            // Switches are picked by index among the nodes with a toggle state, in screen order.
            screen.nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }[index]
                .press()
        }
        assertEquals(listOf(true, true, true), alarms())
        // Switch 1 is the 10-minute alert, alarm 1, so only the middle flag turns false: true,
        // false, true.
        switch(1)
        assertEquals(listOf(true, false, true), alarms())
        // Switch 2 is the expired alert, alarm 0, leaving true, false, false.
        switch(2)
        assertEquals(listOf(true, false, false), alarms())
        // The screen reads each back from its own setting.
        val again = open<ConfigurationAlertsActivity>()
        // A second screen instance must start from the stored flags, not from defaults.
        assertEquals(listOf(true, false, false), listOf(again.twentyMinutesEnabled.value, again.tenMinutesEnabled.value, again.expiredEnabled.value))
    }

    /** The screen's Compose semantics nodes, in screen order (Jobs.kt's tap finds one by its text only). */
    private fun Activity.nodes(): List<SemanticsNode> {
        // Pre-order walk: a node comes before its children, which keeps screen order for
        // index-based lookups.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // Walks the view tree from the window's decor view; each Compose root adds its whole
        // unmerged semantics tree, and plain views add nothing.
        fun roots(view: View): List<SemanticsNode> = when (view) {
            is RootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        // With several Compose roots, their nodes are concatenated in view-child order.
        return roots(window.decorView)
    }

    /**
     * Stores one car with plate ABC1D23 under id 11 and returns it.
     */
    private fun storeVehicle() = Vehicle(type = "CAR", registrationPlate = "ABC1D23", id = 11L).also { v ->
        Realm.getDefaultInstance().executeTransaction { it.copyToRealmOrUpdate(v) }
    }

    /**
     * A driver with two vehicles, the second selected, at a place of their own, presses the home's park button: the
     * activation screen gets that vehicle, sends the prepare request from there and offers its time options.
     */
    private fun parkFromHome(prepare: String, code: Int = 200): ActivationActivity {
        val app = RuntimeEnvironment.getApplication()
        // Two cars are stored so that the selection below, not the first vehicle, decides which
        // plate the activation uses.
        Realm.getDefaultInstance().executeTransaction {
            it.copyToRealmOrUpdate(Vehicle(type = "CAR", registrationPlate = "ABC1D23", id = 11L))
            it.copyToRealmOrUpdate(Vehicle(type = "CAR", registrationPlate = "XYZ9K87", id = 12L))
        }
        // The stored selection id 12 points at XYZ9K87, which the activation screen must show and
        // send as vehicleId=12.
        AppUtils.putPrefLong(app, "VEHICLE_SELECTED_ID", 12L)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The device's fix, given to the location manager that the app's Geocoder holds (a process-wide singleton,
        // built with the first test's application).
        shadowOf(Geocoder.getInstance(app).locationClient).simulateLocation(Location(LocationManager.GPS_PROVIDER)
            .apply { latitude = -3.7319; longitude = -38.5267; accuracy = 12f; time = System.currentTimeMillis() })
        // The prepare reply must be registered before the home screen opens, since the activation
        // screen sends prepare on its own start.
        backend.answer("POST /api/cad/activation/prepare", prepare, code)
        val home = open<MainActivity>()
        // The park button is found by the string resource's text, so the lookup follows the app's
        // locale strings.
        home.window.decorView.tap(home.getString(R.string.public_parking_park_button_title))
        val screen = open<ActivationActivity>(shadowOf(home).nextStartedActivity)
        assertTrue(screen.shows("XYZ9K87"))
        // Short-circuits for any non-200 code, so the time option is checked only when prepare
        // succeeded.
        assertTrue(code != 200 || screen.shows("1 HORA"))
        // The prepare body carries vehicleId=12 and the simulated latitude -3.7319 as form fields.
        assertTrue(backend.body("POST /api/cad/activation/prepare")!!.let { it.contains("vehicleId=12") && it.contains("lat=-3.7319") })
        return screen
    }

    /**
     * Two options that both have funds, so activation goes through the credits sheet; quantities 1
     * and 2 appear as 1 HORA and 2 HORAS.
     */
    private val twoOptions = """{"options":[{"quantity":1,"hasFunds":true,"product":{"id":3,"name":"1 CAD","total":2.5}},
        {"quantity":2,"hasFunds":true,"product":{"id":4,"name":"2 CADs","total":5.0}}]}"""

    /**
     * Picks the option shown as [option], activates and confirms the credits sheet (ProductBuyDialog: on the default
     * 320x470dp screen its slider is squeezed to nothing, hence a phone's screen).
     */
    private fun ActivationActivity.activateWithCredits(option: String) {
        // The option must be picked before the park button, which then opens the purchase sheet as
        // a separate activity.
        window.decorView.tap(option)
        window.decorView.tap(getString(R.string.public_parking_park_button_title))
        val sheet = shadowOf(this).nextStartedActivity
        val dialog = open<ProductBuyDialog>(sheet)
        dialog.slideToConfirm()
        // The sheet's result is handed back by hand to the activation screen that started it.
        shadowOf(this).receiveResult(sheet, shadowOf(dialog).resultCode, shadowOf(dialog).resultIntent)
        // Returns only once the activation POST has been recorded, so callers can read created()
        // right away.
        settle { created() != null }
    }

    /** The body of the activation request (POST cad/activation) the app sent, if any. */
    private fun created() = backend.requests.lastOrNull { it.url.encodedPath == "/api/cad/activation" }?.body?.utf8()

    @Test
    @Config(qualifiers = PHONE)
    fun job19StartAParkingSession() {
        signIn()
        // The reply's id, expiry and coupon zone are what the detail screen is later checked for.
        backend.answer("POST /api/cad/activation", """{"id":77,"status":"ACTIVE","endDate":"2030-01-10T15:00:00Z","remainingTime":7200,
            "coupons":[{"id":71,"value":5.0,"zoneType":{"id":"1","name":"Zona Azul Centro"}}]}""")
        val screen = parkFromHome(twoOptions)
        screen.activateWithCredits("2 HORAS")
        val create = created()!!
        // The request body itself is the failure message; 2 HORAS must send quantity=2 along with
        // the vehicle and both coordinates.
        assertTrue(create, listOf("quantity=2", "vehicleId=12", "lat=-3.7319", "lng=-38.5267").all { create.contains(it) })
        // The running session opens with the server's expiry.
        val detail = open<ActivationDetailActivity>(screen.started(ActivationDetailActivity::class.java)!!)
        assertEquals(77L, detail.activationId)
        // The expiry is compared as epoch milliseconds of the reply's endDate.
        assertEquals(java.time.Instant.parse("2030-01-10T15:00:00Z").toEpochMilli(), detail.completeActivation!!.endDate.time)
        assertTrue(detail.shows("Zona Azul Centro"))
    }

    /** A session whose id runs past an int once a digit is added (its notification ids) opens like any other. */
    @Test
    @Config(qualifiers = PHONE)
    fun job19ASessionWithALargeIdOpens() {
        signIn()
        // Adding one digit to 300000000 gives 3000000000, past the int maximum of 2147483647.
        backend.answer("POST /api/cad/activation", """{"id":300000000,"status":"ACTIVE","remainingTime":7200,
            "coupons":[{"id":71,"value":5.0,"zoneType":{"id":"1","name":"Zona Azul Centro"}}]}""")
        val screen = parkFromHome(twoOptions)
        screen.activateWithCredits("2 HORAS")
        val detail = open<ActivationDetailActivity>(screen.started(ActivationDetailActivity::class.java)!!)
        assertTrue(detail.shows("Zona Azul Centro"))
    }

    /** Without credits, activating asks how to pay, with the activation's values for a Pix (request 303). */
    private fun ActivationActivity.activateWithoutCredits(): Intent {
        // With only one option, none is tapped first; the park button goes straight to asking how
        // to pay.
        window.decorView.tap(getString(R.string.public_parking_park_button_title))
        val pick = shadowOf(this).nextStartedActivity
        assertEquals(SelectPaymentMethodActivity::class.java.name, pick.component!!.className)
        // The picker is told it pays an activation.
        assertEquals("ACTIVATION", pick.getStringExtra("paymentType"))
        return pick
    }

    /**
     * A single option without funds, which sends activation to the payment picker instead of the
     * credits sheet.
     */
    private val noCredits = """{"options":[{"quantity":1,"hasFunds":false,"product":{"id":3,"name":"1 CAD","total":2.5}}]}"""

    @Test
    @Config(qualifiers = PHONE)
    fun job19PayTheSessionByCard() {
        signIn()
        // Two saved credit cards, ids 5 and 6; the test picks id 6.
        Realm.getDefaultInstance().executeTransaction {
            it.copyToRealmOrUpdate(PaymentMethod().apply { id = 5L; type = "CREDIT"; lastDigits = "1111"; detail = "Visa"; order = 1 })
            it.copyToRealmOrUpdate(PaymentMethod().apply { id = 6L; type = "CREDIT"; lastDigits = "2222"; detail = "Master"; order = 2 })
        }
        // Only a credit type is offered, so the picker's one row leads to the card list.
        backend.answer("GET /api/user/payment/types", """{"items":[{"type":"CREDIT","name":"Cartão de crédito","enabled":true,"sectionIndex":0}]}""")
        backend.answer("GET /api/user/payment/6", """{"id":6,"type":"CREDIT","lastDigits":"2222","detail":"Master"}""")
        backend.answer("POST /api/cad/activation", """{"id":78,"status":"ACTIVE"}""")
        val screen = parkFromHome(noCredits)
        val pick = screen.activateWithoutCredits()
        // The picker's credit row lists the saved cards; the second is picked and confirmed.
        val picker = open<SelectPaymentMethodActivity>(pick)
        picker.binding.recyclerView.tap("Cartão de crédito")
        val cardsStart = shadowOf(picker).nextStartedActivity
        val cards = open<SelectPaymentCardActivity>(cardsStart)
        // The row label is the card's detail followed by its masked last digits.
        cards.binding.orderList.tap("Master •••• 2222")
        cards.binding.actionButton.performClick()
        settle { cards.isFinishing }
        // Results go back innermost first: the card list to the picker, then the picker to the
        // activation screen.
        shadowOf(picker).receiveResult(cardsStart, shadowOf(cards).resultCode, shadowOf(cards).resultIntent)
        shadowOf(screen).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The purchase sheet confirms the option with that card.
        val sheet = shadowOf(screen).nextStartedActivity
        val dialog = open<ProductBuyDialog>(sheet)
        dialog.slideToConfirm()
        shadowOf(screen).receiveResult(sheet, shadowOf(dialog).resultCode, shadowOf(dialog).resultIntent)
        assertEquals(78L, screen.started(ActivationDetailActivity::class.java)!!.getLongExtra("activationId", 0))
        // The activation is sent with card 6, product 3 and quantity 1 from the single option.
        assertTrue(created()!!.let { it.contains("paymentMethodId=6") && it.contains("productId=3") && it.contains("quantity=1") && it.contains("vehicleId=12") })
    }

    @Test
    @Config(qualifiers = PHONE)
    fun job19PayTheSessionByPix() {
        signIn()
        // The activation comes back pending with order 41, which the next reply reports as
        // approved.
        backend.answer("POST /api/cad/activation", """{"id":79,"status":"PENDING","pendingOrder":{"id":41,"status":"PENDING","qrCode":"00020126PIX41","category":"CAD","total":2.5}}""")
        backend.answer("GET /api/fetch-user/41", """{"id":41,"status":"APPROVED","category":"CAD","total":2.5}""")
        backend.answer("GET /api/user/payment/types", """{"items":[{"type":"PIX","name":"Pix","enabled":true,"sectionIndex":0}]}""")
        val screen = parkFromHome(noCredits)
        val pick = screen.activateWithoutCredits()
        val picker = open<SelectPaymentMethodActivity>(pick)
        picker.binding.recyclerView.tap("Pix")
        val pixStart = shadowOf(picker).nextStartedActivity
        val pix = open<PixPaymentActivity>(pixStart)
        pix.binding.secondaryButton.performClick()
        // The Pix screen is given up to 10 for its wait here, as it sends the activation and then
        // waits for the order's approval.
        settle(10) { pix.isFinishing }
        // The activation request is sent from the Pix flow itself, with paymentType=PIX, before
        // any result returns.
        assertTrue(created()!!.let { it.contains("paymentType=PIX") && it.contains("quantity=1") && it.contains("lat=-3.7319") && it.contains("vehicleId=12") })
        shadowOf(picker).receiveResult(pixStart, shadowOf(pix).resultCode, shadowOf(pix).resultIntent)
        shadowOf(screen).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // Only after both results are passed back does the activation screen open the detail for
        // session 79.
        assertEquals(79L, screen.started(ActivationDetailActivity::class.java)!!.getLongExtra("activationId", 0))
    }

    /**
     * A refused activation (412) shows the text that the create's reply handler gives that code (TaskHolder 18, first
     * commit), over the server's own message; the server's title stays.
     */
    @Test
    @Config(qualifiers = PHONE)
    fun job19TooManyActiveSessionsRefuseTheActivation() {
        signIn()
        // A 412 reply with both a title and a message is the too-many-sessions case.
        backend.answer("POST /api/cad/activation", """{"title":"Limite","message":"Você já tem 3 sessões ativas."}""", 412)
        val screen = parkFromHome(twoOptions)
        screen.activateWithCredits("1 HORA")
        assertTrue(created()!!.contains("quantity=1"))
        // The shown text comes from the app for code 412, not from the reply's message.
        assertTrue(screen.shows("Excedeu o limite de CADs ativos simultaneamente."))
        assertTrue(screen.shows("Limite"))
        assertFalse(screen.shows("Você já tem 3 sessões ativas.", 1))
        // A refused activation must not open the detail screen.
        assertEquals(null, screen.started(ActivationDetailActivity::class.java, 1))
    }

    /** A prepare refused with 412 (too many sessions) offers no option and keeps the handler's text for it. */
    @Test
    @Config(qualifiers = PHONE)
    fun job19TooManySessionsAreRefused() {
        signIn()
        // With a 412 prepare, parkFromHome skips its time-option check.
        val screen = parkFromHome("""{"message":"Você já tem 3 sessões ativas."}""", 412)
        settle { screen.errorMessage != null }
        assertEquals("Excedeu o limite de CADs ativos simultaneamente.", screen.errorMessage)
        // No option is selected and the activate button stays disabled.
        assertEquals(null, screen.selectedExtend)
        assertFalse(screen.binding.activateButton.isEnabled)
    }

    @Test
    fun job23PayAParkingIrregularity() {
        signIn()
        // The stored car's plate is what the regularization list is requested for.
        storeVehicle()
        backend.answer("GET /public-parking/regularization/all",
            """{"regularizations":[{"id":8,"actCode":"AIT123","formattedAmount":"R$ 48,00","amount":48.0,"paymentEnabled":true}]}""")
        val screen = open<RegularizeActivity>()
        settle { screen.regularization.value != null }
        assertTrue(backend.requests.any { it.url.queryParameter("registrationPlate") == "ABC1D23" })
        // The notice list hands "PAY" and the notice to RegularizeCallback kind 3 (the list itself stays unlaid
        // under Robolectric, see the report).
        app.regularize.RegularizeCallback(screen, 3).invoke("PAY", screen.regularization.value!!.regularizations!![0])
        val pay = shadowOf(screen).nextStartedActivity
        assertEquals(SelectPaymentMethodActivity::class.java.name, pay.component!!.className)
        assertEquals("REGULARIZATION", pay.getStringExtra("paymentType"))
        // The notice's amount, 48.0, is passed on as a float extra.
        assertEquals(48f, pay.getFloatExtra("MARKET_PLACE_ITEM_VALUE", 0f), 0.001f)
    }

    @Test
    fun job27TopUpTheWalletBalance() {
        signIn()
        val screen = open<BalanceDashboardActivity>()
        assertTrue(screen.shows("50,00"))
        // The header's second icon button (the balance icon after the eye toggle) is the "add" button.
        fun SemanticsNode.hasEyeIcon(): Boolean =
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("show/hide icon") || children.any { it.hasEyeIcon() }
        // Picks the last clickable, in screen order, whose subtree holds the eye icon.
        screen.nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && it.hasEyeIcon() }
            .press()
        val list = open<BalanceListActivity>(shadowOf(screen).nextStartedActivity)
        // Each row opens the value screen ("Outro valor" lies below the fold here).
        list.tap("R$ 100")
        // Read as a started-for-result activity, so its intent can be matched when the result is
        // handed back.
        val pick = shadowOf(list).nextStartedActivityForResult
        val value = open<BalanceValueActivity>(pick.intent)
        // No amount: the screen stays, with nothing returned.
        value.binding.proceedButton.performClick()
        settle(1)
        assertFalse(value.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(value).resultCode)
        // The amount is typed with a comma as the decimal mark.
        value.binding.amountInput.setText("75,00")
        value.binding.proceedButton.performClick()
        settle { value.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(value).resultCode)
        // The list buys the amount as balance: with no card chosen yet, it asks how to pay.
        shadowOf(list).receiveResult(pick.intent, shadowOf(value).resultCode, shadowOf(value).resultIntent)
        val pay = shadowOf(list).nextStartedActivity
        assertEquals(SelectPaymentMethodActivity::class.java.name, pay.component!!.className)
        assertEquals("BALANCE", pay.getStringExtra("paymentType"))
        // The amount becomes the product total, 75.
        assertEquals(75f, pay.getParcelableExtra<br.com.dormerix.zonaazul.model.Product>("product")!!.total!!, 0.001f)
        // The payment screen asks the server how 75,00 of balance can be paid.
        open<SelectPaymentMethodActivity>(pay)
        val types = backend.requests.first { it.url.encodedPath == "/api/user/payment/types" }.url
        assertEquals("BALANCE", types.queryParameter("paymentType"))
        // The typed 75,00 reaches the server as 75.0, with a dot.
        assertEquals("75.0", types.queryParameter("amount"))
    }

    @Test
    fun job28GetHelpWithAParkingInsuranceClaim() {
        signIn()
        backend.answer("PATCH /micro-insurance/user", "{}")
        // The screen expects a MicroInsurance in its extras, so one is built from JSON with a help
        // ticket.
        val insurance = com.google.gson.Gson().fromJson(
            """{"ticket":{"help":{"type":"WHATSAPP","text":"Fale com a seguradora","url":"https://wa.me/5511"}}}""",
            br.com.dormerix.zonaazul.model.MicroInsurance::class.java)
        val screen = open<br.com.dormerix.zonaazul.activity.MicroInsurancePhoneActivity>(
            Intent(RuntimeEnvironment.getApplication(), br.com.dormerix.zonaazul.activity.MicroInsurancePhoneActivity::class.java)
                .putExtra("microInsurance", insurance))
        screen.inputPhone.editText.setText("(11) 98765-4321")
        screen.binding.btnContinue.performClick()
        // Waits until the screen has started its next activity, which follows the PATCH reply.
        settle { shadowOf(screen).peekNextStartedActivity() != null }
        // The typed phone number must reach the PATCH body.
        assertTrue(backend.body("PATCH")!!.contains("98765-4321"))
        assertEquals(br.com.dormerix.zonaazul.activity.WhatsAppLandingActivity::class.java.name, screen.nextScreen())
    }

    @Test
    fun job20FollowARunningSessionAndRepark() {
        signIn()
        // A running session with 1800 of 3600 seconds left.
        backend.answer("GET /api/cad/activation/5",
            """{"id":5,"status":"ACTIVE","remainingTime":1800,"totalTime":3600,"coupons":[{"id":51,"value":2.5,"zoneType":{"id":"1","name":"Zona Azul Centro"}}]}""")
        val screen = open<ActivationDetailActivity>(Intent(RuntimeEnvironment.getApplication(), ActivationDetailActivity::class.java)
            .putExtra("activationId", 5L))
        settle { screen.completeActivation != null }
        assertEquals("ACTIVE", screen.completeActivation!!.status)
        // The coupon pager shows the session's coupon.
        assertTrue(screen.shows("Zona Azul Centro"))
        screen.binding.stopTextView.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ActivationWarningActivity::class.java.name, next.component!!.className)
        // Stopping leads to the warning screen in reparking mode.
        assertTrue(next.getBooleanExtra("reparking", false))
    }

    @Test
    fun job20ExtendTheSessionWithABusinessProfile() {
        signIn()
        // The session can be extended, has no funds and offers a personal and a business payment
        // profile.
        backend.answer("GET /api/cad/activation/5",
            """{"id":5,"status":"ACTIVE","remainingTime":1800,"totalTime":3600,"canExtend":true,"coupons":[{"id":51}],
               "extend":{"product":{"id":9,"name":"+1 hora","total":2.5},"hasFunds":false,
                 "paymentProfiles":[{"type":"PERSONAL"},{"type":"BUSINESS","message":{"text":"Cobrado da empresa"}}]}}""")
        val screen = open<ActivationDetailActivity>(Intent(RuntimeEnvironment.getApplication(), ActivationDetailActivity::class.java)
            .putExtra("activationId", 5L))
        settle { screen.completeActivation != null }
        // This view opens the buy sheet for the extension.
        screen.binding.reduceSpaceTextView.performClick()
        val buy = shadowOf(screen).nextStartedActivity
        assertEquals(ProductBuyDialog::class.java.name, buy.component!!.className)
        // The buy sheet's profile button lists the extension's payment profiles.
        val dialog = open<ProductBuyDialog>(buy)
        dialog.binding.paymentProfileButton.performClick()
        // The business profile's message shows once the profile button is pressed.
        assertTrue(dialog.shows("Cobrado da empresa"))
    }

    @Test
    fun job22BuyParkingCredits() {
        signIn()
        // The dashboard's balance row shows the balance text from this reply.
        backend.answer("GET /dashboard/balance", """[{"id":"ZONA_AZUL","title":"Zona Azul","balance":"3 CADs"}]""")
        val menu = open<SubMenuProductActivity>()
        assertTrue(menu.shows("3 CADs"))
        // The "Zona Azul" row opens the credits list (ScreenCallbacks kind 26 → openProductList("ORDER")).
        menu.binding.recyclerView.getChildAt(0).performClick()
        val intent = shadowOf(menu).nextStartedActivity
        assertEquals(ProductListActivity::class.java.name, intent.component!!.className)
        assertEquals("ORDER", intent.getStringExtra("paymentType"))

        // Registered before the product list opens, since the list posts for its products on
        // start.
        backend.answer("POST /api/send-named-value", """{"products":[{"id":3,"name":"5 CADs","total":12.5,"cads":5}]}""")
        val list = open<ProductListActivity>(intent)
        assertTrue(list.shows("5 CADs"))
        // Tapping the product, with no preferred payment method, asks for one.
        list.binding.recyclerView.getChildAt(0).performClick()
        val pay = shadowOf(list).nextStartedActivity
        assertEquals(SelectPaymentMethodActivity::class.java.name, pay.component!!.className)
        assertEquals("ORDER", pay.getStringExtra("paymentType"))
        // The chosen product, id 3, is passed on to the picker.
        assertEquals(3L, pay.getParcelableExtra<br.com.dormerix.zonaazul.model.Product>("product")!!.id)
    }

    @Test
    fun job22TheServerAsksWhichCreditsToList() {
        signIn()
        // A 428 reply carries a list of product types instead of products, and the list shows
        // their titles.
        backend.answer("POST /api/send-named-value", """[{"productType":"CAD","title":"Créditos de estacionamento"}]""", 428)
        val list = open<ProductListActivity>(Intent(RuntimeEnvironment.getApplication(), ProductListActivity::class.java).putExtra("paymentType", "ORDER"))
        assertTrue(list.shows("Créditos de estacionamento"))
        // The type picked is asked for.
        backend.answer("POST /api/send-named-value", """{"products":[{"id":3,"name":"5 CADs","total":12.5,"cads":5}]}""")
        list.binding.recyclerView.getChildAt(0).performClick()
        assertTrue(list.shows("5 CADs"))
        // The picked row's productType, CAD, is sent as the value query parameter.
        assertEquals("CAD", backend.requests.last { it.url.encodedPath == "/api/send-named-value" }.url.queryParameter("value"))
    }

    @Test
    fun job28BuyParkingMicroInsurance() {
        signIn()
        // The user has neither opted in nor stored an address, so buying must first ask for a ZIP
        // code.
        backend.answer("GET /micro-insurance/order/prepare",
            """{"product":{"id":4,"name":"Proteção Plus","description":"Seus objetos no carro","price":3.9},"hasOptedIn":false,"hasAddress":false,"productCoverages":["Roubo de objetos"]}""")
        val screen = open<MicroInsuranceActivity>(Intent(RuntimeEnvironment.getApplication(), MicroInsuranceActivity::class.java)
            .putExtra("activationId", 5L))
        assertTrue(screen.shows("Roubo de objetos"))
        assertTrue(screen.shows("Proteção Plus"))
        // The terms are accepted, then buying asks for the ZIP code of an address the user doesn't have yet.
        screen.binding.section.card.root.performClick()
        screen.binding.footer.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(MicroInsuranceZipCodeActivity::class.java.name, next.component!!.className)
        // The activation id given to the screen is carried on to the ZIP code screen.
        assertEquals(5L, next.getLongExtra("activationId", 0L))
    }

    @Test
    fun job29PayTheChargebacksOfASuspendedAccount() {
        signIn()
        // A total of 25.5 that must reach the payment picker.
        backend.answer("GET /api/payment/chargedback/list",
            """{"total":25.5,"results":[{"id":1,"title":"Ativação ABC1D23","value":"R$ 25,50"}]}""")
        val screen = open<SuspendedAccountHistoryActivity>()
        // The total is set from the reply after the screen opens, so the action is only pressed
        // once it exists.
        settle { screen.totalAmount != null }
        screen.binding.actionButton.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SelectPaymentMethodActivity::class.java.name, next.component!!.className)
        assertEquals("CHARGEBACK", next.getStringExtra("paymentType"))
        // The chargeback total is passed on as a float extra, 25.5.
        assertEquals(25.5f, next.getFloatExtra("MARKET_PLACE_ITEM_VALUE", 0f), 0.001f)
    }
}
