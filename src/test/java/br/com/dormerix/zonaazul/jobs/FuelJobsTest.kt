/*
 * Runs the fuel flows under Robolectric: the fuel hub and its help icon, paying at the pump by
 * session or by typed code, the receipt, the station map, and logging, editing and deleting fuel
 * control entries. Each test stubs the Backend routes it needs, signs in and usually stores a car
 * in Realm. It then opens a screen with open or, for a class given only by name, with openNamed.
 * Screens are chained by taking the next started intent from a screen's shadow and opening it.
 * Recorded requests are checked for the plate, query parameters and JSON bodies, and history and
 * detail build the shared path into a fueling's detail screen.
 */
package br.com.dormerix.zonaazul.jobs

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import app.listeners2.ClusterMapActivity
import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.activity.fuel.FuelGasStationLocationActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingCodeActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingHomeActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingReceiptActivity
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlChartActivity
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlDashboardActivity
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlDetailActivity
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlGasStationListActivity
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlRegisterActivity
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlResumeActivity
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlSubTypeActivity
import br.com.dormerix.zonaazul.model.FuelType
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.nextScreen
import br.com.dormerix.zonaazul.activity.help.HelpCenterActivity
import br.com.dormerix.zonaazul.open
import br.com.dormerix.zonaazul.press
import br.com.dormerix.zonaazul.settle
import br.com.dormerix.zonaazul.shows
import br.com.dormerix.zonaazul.signIn
import br.com.dormerix.zonaazul.tap
import br.com.dormerix.zonaazul.type
import br.com.jalravo.ftz.R
import io.realm.Realm
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opens a screen that is internal to the app's module (Jobs.kt's open() needs its class), by its name. */
@Suppress("UNCHECKED_CAST")
internal fun openNamed(name: String, setUp: Intent.() -> Unit = {}): Activity {
    // The name is resolved under the app's activity package, so fuel.FuelDashboardActivity becomes
    // br.com.dormerix.zonaazul.activity.fuel.FuelDashboardActivity. An unknown name throws
    // ClassNotFoundException.
    val type = Class.forName("br.com.dormerix.zonaazul.activity.$name") as Class<Activity>
    // setUp runs on the intent before the activity is built, which lets callers add extras.
    val intent = Intent(RuntimeEnvironment.getApplication(), type).apply(setUp)
    // setup() takes the activity through create, start and resume. The static screenUp flag is
    // then set, and one settle pass runs before the screen is returned.
    return Robolectric.buildActivity(type, intent).setup().get().also { Backend.screenUp = true; settle(1) }
}

/** Jobs 64–69: fuel. */
@RunWith(RobolectricTestRunner::class)
class FuelJobsTest {
    /**
     * A new Backend for each test method, since JUnit builds a new test instance for each one.
     */
    @get:Rule val backend = Backend()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The test car has the plate ABC1D23, which later requests must carry. copyToRealmOrUpdate
     * inside a transaction means that calling car twice updates the stored record rather than
     * adding a second one.
     */
    private fun car() = Vehicle(registrationPlate = "ABC1D23", alias = "Meu carro", id = 11L).also { v ->
        Realm.getDefaultInstance().executeTransaction { it.copyToRealmOrUpdate(v) }
    }

    @Test
    fun job64OpenTheFuelHub() {
        signIn(); car()
        // Two hub cards: the first has type NATIVE, the second has no type.
        backend.answer("GET /fuel/fuel/dashboard",
            """[{"id":"shellbox","title":"Pagar no posto","type":"NATIVE"},{"id":"control","title":"Controle de abastecimento"}]""")
        val screen = openNamed("fuel.FuelDashboardActivity")
        assertTrue(screen.shows("Pagar no posto"))
        // The hub request carries the stored car's plate as the registrationPlate query parameter.
        assertTrue(backend.requests.any { it.url.queryParameter("registrationPlate") == "ABC1D23" })
        screen.tap("Pagar no posto")
        assertEquals(FuelingHomeActivity::class.java.name, screen.nextScreen())
        // A card whose badge is a word, not a count, still shows.
        backend.answer("GET /fuel/fuel/dashboard", """[{"id":"control","title":"Controle de abastecimento","badgeText":"Novo"}]""")
        assertTrue(openNamed("fuel.FuelDashboardActivity").shows("Controle de abastecimento"))
    }

    /** The hub's help icon (the toolbar's end) opens the help centre on fuel, and the hub stays. */
    @Test
    fun job64TheHubsHelpIconOpensFuelHelp() {
        signIn(); car()
        backend.answer("GET /fuel/fuel/dashboard", """[{"id":"control","title":"Controle de abastecimento"}]""")
        val screen = openNamed("fuel.FuelDashboardActivity")
        assertTrue(screen.shows("Controle de abastecimento"))
        // Lists a semantics node and all its descendants depth first, each parent before its
        // children.
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        // Walks the view tree level by level from the decor view, each step replacing the list
        // with the children of its view groups. ifEmpty(null) ends the sequence when a level has
        // no children, and the first RootForTest found is the Compose host.
        val root = generateSequence(listOf<View>(screen.window.decorView)) { l -> l.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<RootForTest>().first()
        // The icon is found by a content description containing "action icon", and its parent, not
        // the icon node itself, is the node pressed.
        nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("action icon") }.parent!!.press()
        val help = shadowOf(screen).nextStartedActivity
        assertEquals(HelpCenterActivity::class.java.name, help?.component?.className)
        // The help centre receives its category inside a Bundle stored under the extra named
        // bundle.
        assertEquals("FUEL", help.getBundleExtra("bundle")?.getString("category"))
        // The hub is not finishing, so opening help left it in place.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun job65PayForFuelAtThePump() {
        signIn(); car()
        // sessionId 55 in the home reply is the open session that the pending payment refers to.
        backend.answer("GET /fuel/fueling/home", """{"info":{"items":["Escolha a bomba"]},"sessionId":55}""")
        val home = open<FuelingHomeActivity>()
        assertTrue(home.shows("Escolha a bomba"))
        // A session still open shows the pending payment; the tap goes on to the pump screen with it.
        home.tap("Pagamento pendente")
        val pump = shadowOf(home).nextStartedActivity
        assertEquals(FuelingCodeActivity::class.java.name, pump.component?.className)

        // The pump screen follows that session: once fueled, it is paid at the checkout.
        backend.answer("GET /fuel/fueling/status/55", """{"id":55,"status":"FUELED","total":120.5}""")
        val screen = open<FuelingCodeActivity>(pump)
        assertTrue(screen.shows("Abastecendo"))
        // peekNextStartedActivity leaves the intent in the queue, so the next line can still take
        // it.
        settle { shadowOf(screen).peekNextStartedActivity() != null }
        val checkout = shadowOf(screen).nextStartedActivity
        // The checkout class is compared by its full name as a string.
        assertEquals("br.com.dormerix.zonaazul.activity.fuel.FuelingCheckoutActivity", checkout.component?.className)
        // The session handed to the checkout is a parcelable whose id, 55, matches the status
        // route polled.
        assertEquals(55L, checkout.getParcelableExtra<br.com.dormerix.zonaazul.model.FuelSession>("session")?.id)
    }

    @Test
    fun job65TypeThePumpCodeToStartFueling() {
        signIn(); car()
        backend.answer("GET /fuel/fueling/home", """{"info":{"items":["Escolha a bomba"]}}""")
        // The start reply gives the session code 482913 and order 900. The receipt is stubbed
        // under the bare key /receipt, and the request checked at the end is GET
        // /fuel/fueling/order/900/receipt.
        backend.answer("POST /fuel/fueling/start", """{"id":56,"code":"482913","status":"FUELING","orderId":900}""")
        backend.answer("/receipt", """{"id":900,"location":"Posto Central","total":180.5,"referenceCode":"REF-77"}""")
        val home = open<FuelingHomeActivity>()
        home.tap("Abastecer")
        val pump = shadowOf(home).nextStartedActivity
        val screen = open<FuelingCodeActivity>(pump)
        // The six digits are typed one per argument, and they must reach the start body joined as
        // 482913.
        screen.type(null, "4", "8", "2", "9", "1", "3")
        screen.tap("Iniciar")
        settle(5) { backend.called("POST /fuel/fueling/start") }
        assertTrue(backend.body("POST /fuel/fueling/start")!!.contains("\"code\":\"482913\""))
        // The pump is released: the session screen shows the fueling, under the pump's code.
        assertTrue(screen.shows("Abastecendo") && screen.shows("482913"))
        // Once the fueling's receipt is ready, the fueling ends on the receipt of its order.
        settle(10) { shadowOf(screen).peekNextStartedActivity() != null }
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(FuelingReceiptActivity::class.java.name, next.component?.className)
        val receipt = open<FuelingReceiptActivity>(next)
        assertTrue(receipt.shows("REF-77"))
        // The receipt was fetched for order 900, the orderId of the start reply.
        assertTrue(backend.called("GET /fuel/fueling/order/900/receipt"))
    }

    @Test
    fun job66SeeTheFuelingReceipt() {
        signIn()
        backend.answer("GET /fuel/fueling/order/900/receipt",
            """{"id":900,"location":"Posto Central","liters":"30,5 L","fuelType":"Gasolina","total":180.5,"referenceCode":"REF-77"}""")
        // The receipt screen receives only an Order with id 900 under the order extra; everything
        // else it shows comes from that order's receipt route.
        val screen = open<FuelingReceiptActivity>(Intent(app, FuelingReceiptActivity::class.java).putExtra("order", Order().apply { id = 900L }))
        assertTrue(screen.shows("Posto Central"))
        assertTrue(screen.shows("REF-77"))
    }

    @Test
    fun job67FindGasStations() {
        signIn(); car()
        backend.answer("POST /fuel/gas-stations", """[{"id":3,"name":"Posto Avenida","latitude":-23.561,"longitude":-46.651}]""")
        // The screen is held as a ClusterMapActivity so that fetchPinMarkers can be called on it
        // directly with a location.
        val screen: ClusterMapActivity = open<FuelGasStationLocationActivity>()
        // The location given is close to the stubbed station, and its coordinates must appear in
        // the request body as JSON numbers.
        screen.fetchPinMarkers(Location("gps").apply { latitude = -23.56; longitude = -46.65 })
        settle(5) { backend.called("POST /fuel/gas-stations") }
        val asked = backend.body("POST /fuel/gas-stations")!!
        // The body is the assertion message, so a failure prints what was sent.
        assertTrue(asked, asked.contains("\"latitude\":-23.56") && asked.contains("\"longitude\":-46.65"))
        // The stations found fill the list under the map.
        settle(5) { screen.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter?.itemCount == 1 }
        // Exactly one row in the list, matching the single station in the stub.
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter?.itemCount)
    }

    /** The fuel control history of the selected car, with one fueling. */
    private fun history(): FuelControlDashboardActivity {
        // One fueling on the dashboard, with id 5 and total R$ 230,00; detail later taps the row
        // by that total.
        backend.answer("GET /fuel/fuel-control/dashboard", """{"averageConsumption":"11,2 km/l",
            "fuelingList":[{"id":5,"date":"2026-12-01T10:00:00","fuelType":"Gasolina","quantity":"40","measurement":"L","total":"R$ 230,00"}]}""")
        // The dashboard route is stubbed before open, so the screen's first load receives it.
        return open<FuelControlDashboardActivity>().also { it.shows("R$ 230,00") }
    }

    @Test
    fun job68LogARefuel() {
        signIn()
        // This car stores GASOLINE as its only fuel type, and that type is the last segment of the
        // questions route stubbed below.
        Vehicle(registrationPlate = "ABC1D23", id = 11L, fuelTypes = RealmList<FuelType>().apply { add(FuelType(type = "GASOLINE")) }).also { v ->
            Realm.getDefaultInstance().executeTransaction { it.copyToRealmOrUpdate(v) }
        }
        backend.answer("GET /fuel/fuel-type/subtypes", """[{"type":"GASOLINE","subtype":"COMMON","title":"Gasolina comum"},
            {"type":"GASOLINE","subtype":"PREMIUM","title":"Gasolina aditivada"}]""")
        // A single question, for quantity with symbol L; its decimal is 0 here, against 2 in the
        // edit questions further down.
        backend.answer("GET /fuel/fuel-control/questions/GASOLINE",
            """[{"field":"quantity","title":"Quantos litros?","symbol":"L","symbolAlign":"right","decimal":0}]""")
        backend.answer("GET /fuel/gas-stations/brands", """[{"brand":"SHELL","title":"Shell"},{"brand":"IPIRANGA","title":"Ipiranga"}]""")
        // The save answers 201 with an empty body.
        backend.answer("POST /fuel/fuel-control", "", 201)
        val dashboard = history()
        dashboard.findViewById<View>(R.id.new_fueling_button)!!.performClick()
        // The fuel, then the litres, then the station, each on its screen.
        val types = open<FuelControlSubTypeActivity>(shadowOf(dashboard).nextStartedActivity)
        assertTrue(types.shows("Gasolina aditivada"))
        types.findViewById<RecyclerView>(R.id.recycler_view)!!.tap("Gasolina aditivada")
        types.findViewById<View>(R.id.confirm_button)!!.performClick()
        val register = open<FuelControlRegisterActivity>(shadowOf(types).nextStartedActivity)
        assertTrue(register.shows("Quantos litros?"))
        // No litres typed: refused, and the station list waits.
        register.binding.footer.performClick()
        assertTrue(register.shows("Preencha o campo corretamente") && shadowOf(register).peekNextStartedActivity() == null)
        // fieldViews holds the question fields, and index 0 is the only one stubbed: the litres.
        register.fieldViews[0]!!.maskedText.input.setText("40")
        register.binding.footer.performClick()
        val stations = open<FuelControlGasStationListActivity>(shadowOf(register).nextStartedActivity)
        assertTrue(stations.shows("Shell") && stations.shows("Ipiranga"))
        stations.findViewById<RecyclerView>(R.id.recycler_view)!!.tap("Ipiranga")

        val screen = open<FuelControlResumeActivity>(shadowOf(stations).nextStartedActivity)
        // The summary joins the typed 40 with the question's symbol L, giving "40 L".
        assertTrue(screen.shows("40 L") && screen.shows("Ipiranga"))
        screen.findViewById<View>(R.id.confirm_button)!!.performClick()
        // Both the save request and the screen that follows it are awaited in one condition.
        settle(5) { backend.called("POST /fuel/fuel-control") && shadowOf(screen).peekNextStartedActivity() != null }
        val sent = backend.body("POST /fuel/fuel-control")!!
        // The body must hold the chosen subtype code, the chosen brand code, the car's plate and
        // the quantity 40.
        assertTrue(sent, sent.contains("\"PREMIUM\"") && sent.contains("\"IPIRANGA\"") && sent.contains("ABC1D23") &&
            sent.contains("\"quantity\"") && sent.contains("40"))
        // After saving, the flow goes back to the dashboard.
        assertEquals(FuelControlDashboardActivity::class.java.name, screen.nextScreen())
    }

    /** A car whose fuel types aren't known: its new fueling still asks for the fuel list and shows it. */
    @Test
    fun job68LogARefuelForACarWithNoFuelTypes() {
        // car() stores no fuel types, unlike the car built by hand in the test above.
        signIn(); car()
        backend.answer("GET /fuel/fuel-type/subtypes", """[{"type":"GASOLINE","subtype":"COMMON","title":"Gasolina comum"}]""")
        val dashboard = history()
        dashboard.findViewById<View>(R.id.new_fueling_button)!!.performClick()
        assertTrue(open<FuelControlSubTypeActivity>(shadowOf(dashboard).nextStartedActivity).shows("Gasolina comum"))
    }

    /** The questions of the fueling's editable values: the total and the litres take decimals. */
    private val fields = """"canUpdateTotal":true,"canUpdateQuantity":true,"fields":[{"field":"total","title":"Quanto custou?",
        "subtitle":"Valor pago na bomba","decimal":2},{"field":"quantity","title":"Quantos litros?","subtitle":"Litros do cupom","decimal":2}]"""

    /** The detail of the history's fueling, as the server has it: its total and litres may be edited. */
    private fun detail(): FuelControlDetailActivity {
        // $fields splices the edit flags and questions into the detail JSON; edit reuses the same
        // string in each reload.
        backend.answer("GET /fuel/fuel-control/5", """{"id":5,"fuelType":"Gasolina","total":"R$ 230,00","odometer":"45000",$fields}""")
        val dashboard = history()
        // The history of the selected vehicle, from its first page.
        assertTrue(backend.requests.any { it.url.encodedPath.endsWith("fuel-control/dashboard") &&
            it.url.queryParameter("registrationPlate") == "ABC1D23" && it.url.queryParameter("page") == "0" })
        // The fueling row is tapped by its total, and the detail opened from it is checked for the
        // odometer value 45000.
        dashboard.findViewById<RecyclerView>(R.id.recycler_view)!!.tap("R$ 230,00")
        return open<FuelControlDetailActivity>(shadowOf(dashboard).nextStartedActivity).also { it.shows("45000") }
    }

    @Test
    fun job69ReviewTheConsumptionHistory() {
        signIn(); car()
        val screen = detail()
        backend.answer("PATCH /fuel/fuel-control/5", "")
        // The total, then the litres, typed with their decimals on the sheet of their question (its title and subtitle):
        // each is saved on the fueling, which then shows it.
        fun edit(row: Int, question: String, subtitle: String, typed: String, sent: String, reloaded: String, shown: String) {
            screen.findViewById<View>(row)!!.performClick()
            assertTrue(screen.shows(question) && screen.shows(subtitle))
            screen.registerVehicleOdometerBottomSheet.binding.inputField.input.setText(typed)
            // The reload is stubbed before confirm, so the detail fetched after the save carries
            // the new value.
            backend.answer("GET /fuel/fuel-control/5", """{"id":5,$reloaded,$fields}""")
            screen.registerVehicleOdometerBottomSheet.binding.confirmButton.performClick()
            assertTrue(screen.shows(shown))
            // The PATCH body holds just one field. Text typed with a decimal comma goes out as a
            // JSON number with a dot: 231,45 becomes 231.45, and 38,50 becomes 38.50 with the
            // trailing zero kept.
            assertEquals("{$sent}", backend.body("PATCH /fuel/fuel-control/5"))
        }
        edit(R.id.total_text, "Quanto custou?", "Valor pago na bomba", "231,45", """"total":231.45""", """"total":"R$ 231,45"""", "Total: R$ 231,45")
        // The reload returns the quantity as 38,5 with measurement L, so the screen shows
        // "Quantidade: 38,5 L".
        edit(R.id.quantity_text, "Quantos litros?", "Litros do cupom",
            "38,50", """"quantity":38.50""", """"quantity":"38,5","measurement":"L"""", "Quantidade: 38,5 L")
        // The consumption chart.
        screen.findViewById<View>(R.id.chart_button)!!.performClick()
        // The chart button starts the chart screen, which is opened from that intent.
        val chart = open<FuelControlChartActivity>(shadowOf(screen).nextStartedActivity)
        assertTrue(chart.shows("Gráfico"))
    }

    @Test
    fun job69DeleteAsksFirst() {
        signIn(); car()
        val screen = detail()
        val delete = screen.findViewById<View>(R.id.delete_button)!!
        // The sheet's answers are tapped once it has slid up from below the screen, where a finger can reach them.
        val sheet = screen.confirmDocumentBottomSheet
        // Refused: nothing is deleted.
        delete.performClick()
        // The sheet is awaited until expanded before its text is read or its buttons are tapped.
        settle { sheet.isExpanded() }
        assertTrue(screen.shows("Tem certeza que deseja excluir?"))
        screen.window.decorView.tap("Não")
        settle(1)
        // After "Não", no DELETE request of any path has been recorded.
        assertTrue(backend.requests.none { it.method == "DELETE" })
        // Confirmed: the fueling is deleted.
        backend.answer("DELETE /fuel/fuel-control/5", "")
        // The same delete view is clicked again, so the sheet slides up a second time.
        delete.performClick()
        settle { sheet.isExpanded() }
        screen.window.decorView.tap("Sim")
        // Confirming shows the success message, and the DELETE for fueling 5 was sent.
        assertTrue(screen.shows("Abastecimento excluído com sucesso"))
        assertTrue(backend.called("DELETE /fuel/fuel-control/5"))
    }
}
