/*
 * Drives the vehicle-debt screens and the fine-appeal flow under Robolectric, with canned server
 * answers from the backend rule. Each test signs in and stores and selects a car with car();
 * several then reach their screen through fromDashboard, which taps the one submenu the taxes
 * dashboard is given. Payment goes through one of two helpers. payByCard taps the options sheet's
 * plain views and answers for ProductBuyDialog with the method and order it was started with.
 * payByTheSavedCard reaches the card option inside Compose through tapHtml. Tests then read the
 * request bodies the backend recorded and wait with settle for the outcome text, with
 * Choreographer frames paused before each test so animations can't keep settle running.
 */
package br.com.dormerix.zonaazul.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.cache.VehicleRepository
import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.activity.FineAppealDashboardActivity
import br.com.dormerix.zonaazul.activity.FineAppealDocumentActivity
import br.com.dormerix.zonaazul.activity.FineAppealResumeActivity
import br.com.dormerix.zonaazul.activity.FineAppealVehicleActivity
import br.com.dormerix.zonaazul.activity.VehicleCRLVActivity
import br.com.dormerix.zonaazul.activity.VehicleCRLVCheckoutActivity
import br.com.dormerix.zonaazul.activity.VehicleFinesActivity
import br.com.dormerix.zonaazul.activity.VehicleTaxesDashboardActivity
import br.com.dormerix.zonaazul.activity.debits.CheckPriceActivity
import br.com.dormerix.zonaazul.activity.debits.VehicleLicensingActivity
import br.com.dormerix.zonaazul.activity.dialog.ProductBuyDialog
import br.com.dormerix.zonaazul.activity.debits.VehicleNewIpvaActivity
import br.com.dormerix.zonaazul.model.FineAppealItem
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.ProductOrder
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.open
import br.com.dormerix.zonaazul.settle
import br.com.dormerix.zonaazul.shows
import br.com.dormerix.zonaazul.signIn
import br.com.dormerix.zonaazul.tap
import br.com.jalravo.ftz.R
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Jobs 45–52: vehicle debts (IPVA, licensing, fines, CRLV) and fine appeals. */
@RunWith(RobolectricTestRunner::class)
class DebtJobsTest {
    /**
     * JUnit rule for the canned server; its answer, called, body and requests methods set replies
     * and read back what the screens sent.
     */
    @get:Rule val backend = Backend()

    /**
     * Frames follow the looper's clock: a Compose spinner's endless animation otherwise asks a frame at every one, each
     * moving the clock on, and a settle never ends (the IPVA and licensing screens show one while a payment goes).
     */
    @Before fun framesOnTheLooperClock() = ShadowChoreographer.setPaused(true)

    /**
     * One card payment option whose preferred method has id 9; it is spliced into several
     * pre-checkout answers, and the order bodies are later checked for paymentMethodId 9.
     */
    private val CARD_OPTION = """{"title":"Cartão de crédito","text":"À vista","paymentType":"CREDIT","total":230.0,"totalDisplay":230.0,""" +
        """"preferredPaymentMethod":{"id":9,"type":"CREDIT","lastDigits":"4242"}}"""

    private fun car(): Vehicle {
        val car = Vehicle(type = "CAR", registrationPlate = "ABC1D23", renavam = "12345678901", state = "SP", id = 3L)
        Realm.getDefaultInstance().executeTransaction { it.copyToRealmOrUpdate(car) }
        // Besides storing the car, marks it as the selected vehicle, so screens that act on the
        // selection use this plate and renavam in their requests.
        VehicleRepository.saveSelectedVehicle(RuntimeEnvironment.getApplication(), car)
        return car
    }

    /** Opens the taxes dashboard with one submenu, taps it and opens the screen it starts. */
    private inline fun <reified T : Activity> fromDashboard(id: String, title: String): T {
        // Only one submenu, so the dashboard list holds just the entry that will be tapped.
        backend.answer("POST /tax/dashboard/internal", """[{"id":"$id","title":"$title"}]""")
        val home = open<VehicleTaxesDashboardActivity>()
        home.binding.recyclerView.tap(title)
        val next = shadowOf(home).nextStartedActivity
        // The started intent is checked against T before opening it, so a wrong route fails here
        // with both class names.
        assertEquals(T::class.java.name, next.component?.className)
        return open<T>(next)
    }

    /**
     * Picks the card option in the payment options sheet, continues ([confirm]), pays by the saved card the payment
     * screen hands back, and accepts the payment warning.
     */
    private fun payByCard(screen: Activity, confirm: String, warning: Boolean = true) {
        val view = screen.window.decorView
        view.tap("Cartão de crédito")
        view.tap(confirm)
        // Confirming starts ProductBuyDialog for a result; the test never opens that dialog and
        // answers for it instead.
        val buy = shadowOf(screen).nextStartedActivityForResult
        assertEquals(ProductBuyDialog::class.java.name, buy.intent.component?.className)
        // Hands back the same payment method and order the dialog was started with, as if the user
        // paid with the saved card unchanged.
        shadowOf(screen).receiveResult(buy.intent, Activity.RESULT_OK, Intent().putExtra("paymentMethod", buy.intent.getParcelableExtra<PaymentMethod>("paymentMethod"))
            .putExtra("productOrder", buy.intent.getParcelableExtra<ProductOrder>("productOrder")))
        // Lets the screen handle the result before the warning is tapped.
        settle(1)
        // Screens that raise no payment warning pass warning = false.
        if (warning) view.tap("Continuar")
    }

    /** Picks the card option, pays and confirms the warning; gives the body of the order sent to [path]. */
    private fun Activity.payByTheSavedCard(path: String): String {
        tapHtml("Cartão de crédito")
        // The pay button shows the global_pay string in upper case, so the match follows the app's
        // string resources.
        val pay = getString(R.string.global_pay).uppercase()
        assertTrue(shows(pay))
        tap(pay)
        window.decorView.tap("Continuar")
        // Without a count, settle runs until the order post has been recorded.
        settle { backend.called("POST $path") }
        return backend.body("POST $path")!!
    }

    /**
     * Taps the Compose element around the HTML text that shows [text] (an AndroidView TextView, which the Compose
     * semantics don't carry): the smallest clickable node whose bounds hold the text's place, as a finger would.
     */
    private fun Activity.tapHtml(text: String) {
        // Flattens the view tree depth-first, each parent before its children.
        fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        // Each check forces measure and layout on every Compose root, because frames are paused
        // and new content would otherwise stay unlaid; the text counts as shown once a visible
        // TextView contains it.
        val shown = { views(window.decorView).onEach { (it as? RootForTest)?.measureAndLayoutForTest() }.any { it is TextView && it.isShown && it.text.contains(text) } }
        settle { shown() }
        val label = views(window.decorView).first { it is TextView && it.isShown && it.text.contains(text) }
        // The point sits one pixel right and down from the label's top-left corner in window
        // coordinates, so a label at (40, 300) gives Offset(41, 301), inside the label and not on
        // its edge.
        val at = IntArray(2).also { label.getLocationInWindow(it) }.let { Offset(it[0] + 1f, it[1] + 1f) }
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        val root = views(window.decorView).filterIsInstance<RootForTest>().first()
        // Searches the unmerged semantics tree, so clickable children merged into a parent are
        // still found. Among clickable nodes whose bounds hold the point, the smallest area wins,
        // which picks the element around the text over a larger container; minBy throws if none
        // holds it.
        val node = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .filter { SemanticsActions.OnClick in it.config && it.boundsInWindow.contains(at) }.minBy { it.size.width * it.size.height }
        // Runs the node's click action directly instead of injecting a touch; !! fails if the
        // action carries no lambda.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle(1)
    }

    @Test
    fun job45SeeAllDebtsOfAVehicle() {
        signIn()
        car()
        // Three entries: the screen must show the fines subtitle and the IPVA statusText.
        backend.answer("POST /tax/dashboard/internal",
            """[{"id":"TOTAL_DEBTS","title":"Total de débitos"},{"id":"FINES","title":"Multas","subtitle":"2 multas em aberto"},{"id":"IPVA","title":"IPVA","statusText":"Em dia"}]""")
        val screen = open<VehicleTaxesDashboardActivity>()
        assertTrue(screen.shows("2 multas em aberto"))
        assertTrue(screen.shows("Em dia"))
        val body = backend.body("POST /tax/dashboard/internal")!!
        // The dashboard request identifies the car by the plate and renavam stored by car().
        assertTrue(body.contains("\"licensePlate\":\"ABC1D23\"") && body.contains("\"renavam\":\"12345678901\""))
    }

    @Test
    fun job45FeeFaq() {
        signIn()
        car()
        backend.answer("GET /tax/checkprice",
            """{"title":"Quanto custa consultar?","faqs":[{"question":"Por que há uma taxa de serviço?","answer":"Ela cobre a consulta."}],""" +
                """"buttonTitle":"Consultar","url":"http://localhost:8080/consulta?placa=ABC1D23"}""")
        val faq = fromDashboard<CheckPriceActivity>("CHECKPRICE", "Taxas e tarifas")
        assertTrue(faq.shows("Por que há uma taxa de serviço?", 10))
        // Its button leads on to the vehicle consultation at the FAQ's url.
        faq.tap("Consultar")
        val web = shadowOf(faq).nextStartedActivity
        // The button hands the FAQ's url to a view intent rather than loading it inside the
        // screen.
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals("http://localhost:8080/consulta?placa=ABC1D23", web.dataString)
    }

    @Test
    fun job46PayTrafficFines() {
        signIn()
        car()
        // Two payable fines of 130.16 and 88.38 with batch payment on.
        backend.answer("POST /tax/tickets", """{"debits":[{"id":5,"referenceCode":"AIT-111","value":130.16,"paymentEnabled":true},""" +
            """{"id":6,"referenceCode":"AIT-222","value":88.38,"paymentEnabled":true}],"batchPaymentEnabled":true}""")
        // The total is 130.16 + 88.38 = 218.54.
        backend.answer("POST /tax/tickets/pre-checkout", """{"total":218.54,"paymentOptions":[$CARD_OPTION]}""")
        backend.answer("POST /tax/tickets/order", """{"id":77,"status":"PAYMENT_APPROVED","title":"Multas pagas"}""")
        // After payment the details mark both fines unpayable with the Paga callout.
        backend.answer("POST /tax/tickets/details",
            """[{"id":5,"paymentEnabled":false,"callout":{"text":"Paga"}},{"id":6,"paymentEnabled":false,"callout":{"text":"Paga"}}]""")
        val screen = fromDashboard<VehicleFinesActivity>("FINES", "Multas")
        assertTrue(screen.shows("AIT-111") && screen.shows("AIT-222"))
        assertTrue(backend.body("POST /tax/tickets")!!.contains("ABC1D23"))
        // Batch payment: both fines start chosen; unticking one leaves the other's total.
        val view = screen.window.decorView
        // Clicks the checkbox in the row at the given adapter position and lets the change settle.
        val tick = { row: Int -> screen.binding.recyclerView.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.checkbox)!!.performClick(); settle(1) }
        // Amounts use a decimal comma: both chosen shows 218,54; unticking row 0 removes 130.16
        // and leaves 88,38; ticking it again restores 218,54.
        assertTrue(screen.shows("218,54"))
        tick(0)
        assertTrue(screen.shows("88,38"))
        tick(0)
        assertTrue(screen.shows("218,54"))
        view.tap("Pagar")
        // The pre-checkout body is only the JSON array of the chosen fine ids.
        assertEquals("[5,6]", backend.body("POST /tax/tickets/pre-checkout"))
        payByCard(screen, "Continuar")
        settle { backend.called("POST /tax/tickets/order") }
        val order = backend.body("POST /tax/tickets/order")!!
        // The order carries both fine ids and the method id 9 from CARD_OPTION.
        assertTrue(order, order.contains("\"ticketId\":[5,6]") && order.contains("\"paymentMethodId\":9"))
        // The refreshed details replace the rows with their Paga callouts.
        assertTrue(screen.shows("Paga", 10))
    }

    /** On the card option's detail, the payment sheet's header action closes the sheet and pays with that option. */
    @Test
    fun job46TheSheetsHeaderActionPaysWithTheOption() {
        signIn()
        car()
        backend.answer("POST /tax/tickets", """{"debits":[{"id":5,"referenceCode":"AIT-111","value":130.16,"paymentEnabled":true}],"batchPaymentEnabled":true}""")
        backend.answer("POST /tax/tickets/pre-checkout", """{"total":130.16,"paymentOptions":[$CARD_OPTION]}""")
        val screen = fromDashboard<VehicleFinesActivity>("FINES", "Multas")
        assertTrue(screen.shows("AIT-111"))
        screen.window.decorView.tap("Pagar")
        screen.window.decorView.tap("Cartão de crédito")
        // back_icon in the sheet's dialog view is the header action tested here, and the test
        // expects a payment start instead of a return.
        screen.dialogView!!.findViewById<View>(R.id.back_icon)!!.performClick()
        settle(1)
        val buy = shadowOf(screen).nextStartedActivityForResult
        assertEquals(ProductBuyDialog::class.java.name, buy?.intent?.component?.className)
        // The started payment carries the card option's method, id 9.
        assertEquals(9L, buy.intent.getParcelableExtra<PaymentMethod>("paymentMethod")?.id)
    }

    @Test
    fun job47PayIpva() {
        signIn()
        car()
        // Two payable items, each with the card option; the answer's total equals the first item's
        // amount.
        backend.answer("POST /tax/ipva/pre-checkout", """{"items":[""" +
            """{"id":11,"title":"IPVA 2026 cota única","amount":980.5,"dueStatus":"OPEN","canBePaid":true,"paymentOptions":[$CARD_OPTION]},""" +
            """{"id":12,"title":"IPVA 2026 1ª parcela","amount":326.8,"dueStatus":"OPEN","canBePaid":true,"paymentOptions":[$CARD_OPTION]}],""" +
            """"total":980.5,"paymentEnabled":true,"singleChoice":true}""")
        backend.answer("POST /tax/ipva/order", """{"id":80,"status":"PAYMENT_APPROVED","title":"IPVA 2026 pago"}""")
        val screen = fromDashboard<VehicleNewIpvaActivity>("IPVA", "IPVA")
        assertTrue(screen.shows("IPVA 2026 cota única"))
        // Choosing the second item, id 12, means the order must list only that id.
        screen.tap("IPVA 2026 1ª parcela")
        val order = screen.payByTheSavedCard("/tax/ipva/order")
        // The order carries the chosen id, method 9 and the car's plate.
        assertTrue(order, order.contains("\"id\":[12]") && order.contains("\"paymentMethodId\":9") && order.contains("ABC1D23"))
        assertTrue(screen.shows("IPVA 2026 pago", 10))
    }

    /** An earlier unpaid order on the debts: the new payment, still processing, is followed by its own order's status. */
    @Test
    fun job47PayIpvaOverAnEarlierOrder() {
        signIn()
        car()
        // The pre-checkout answer carries an earlier order, id 70, still OPEN.
        backend.answer("POST /tax/ipva/pre-checkout", """{"items":[{"id":12,"title":"IPVA 2026 1ª parcela","amount":326.8,"dueStatus":"OPEN",""" +
            """"canBePaid":true,"paymentOptions":[$CARD_OPTION]}],"total":326.8,"paymentEnabled":true,"singleChoice":true,"order":{"id":70,"status":"OPEN"}}""")
        // The new order comes back PROCESSING, and only a GET of order 80 returns its approval.
        backend.answer("POST /tax/ipva/order", """{"id":80,"status":"PROCESSING"}""")
        backend.answer("GET /tax/ipva/order/80", """{"id":80,"status":"PAYMENT_APPROVED","title":"IPVA 2026 pago"}""")
        val screen = fromDashboard<VehicleNewIpvaActivity>("IPVA", "IPVA")
        screen.tap("IPVA 2026 1ª parcela")
        screen.payByTheSavedCard("/tax/ipva/order")
        assertTrue(screen.shows("IPVA 2026 pago", 10))
        // The status poll must target the new order 80 and not the earlier 70.
        assertTrue(backend.called("GET /tax/ipva/order/80"))
    }

    @Test
    fun job48PayLicensing() {
        signIn()
        car()
        // Two items whose amounts add up to the total: 160.2 + 150.1 = 310.3.
        backend.answer("POST /tax/licensing/pre-checkout", """{"items":[{"id":12,"title":"Licenciamento 2026","amount":160.2,"dueStatus":"OPEN","canBePaid":true},""" +
            """{"id":13,"title":"Licenciamento 2025","amount":150.1,"dueStatus":"OPEN","canBePaid":true}],"total":310.3,"paymentEnabled":true,"paymentOptions":[$CARD_OPTION]}""")
        val screen = fromDashboard<VehicleLicensingActivity>("LICENSING", "Licenciamento")
        assertTrue(screen.shows("Licenciamento 2025"))
        // Now the order answers, and the next pre-checkout carries it.
        backend.answer("POST /tax/licensing/order", """{"id":81,"status":"PAYMENT_APPROVED","title":"Licenciamento pago"}""")
        screen.tap("Licenciamento 2026")
        val order = screen.payByTheSavedCard("/tax/licensing/order")
        // The licensing order names the car by registrationPlate.
        assertTrue(order, order.contains("\"paymentMethodId\":9") && order.contains("\"registrationPlate\":\"ABC1D23\""))
        assertTrue(screen.shows("Licenciamento pago", 10))
    }

    @Test
    fun job49OrderTheDigitalCrlv() {
        signIn()
        car()
        backend.answer("POST /tax/crlv/pre-checkout", """{"items":[{"id":21,"title":"CRLV digital 2026","amount":39.9,"canBePaid":true}],""" +
            """"total":39.9,"paymentEnabled":true,"paymentOptions":[$CARD_OPTION]}""")
        backend.answer("POST /tax/crlv/order", """{"id":82,"status":"PAYMENT_APPROVED","title":"CRLV emitido"}""")
        // The dashboard's CRLV opens the CRLV document screen, whose purchase option opens the checkout.
        backend.answer("POST /tax/crlv/detail", """{"title":"CRLV 2026","text":"Documento ainda não emitido",""" +
            """"mainOption":{"title":"Comprar CRLV digital","type":"PURCHASE"},"options":[{"title":"Comprar CRLV digital","type":"PURCHASE"}]}""")
        val document = fromDashboard<VehicleCRLVActivity>("CRLV", "Documento CRLV")
        assertTrue(document.shows("Documento ainda não emitido"))
        document.window.decorView.tap("Comprar CRLV digital")
        val next = shadowOf(document).nextStartedActivity
        assertEquals(VehicleCRLVCheckoutActivity::class.java.name, next.component?.className)
        val screen = open<VehicleCRLVCheckoutActivity>(next)
        assertTrue(screen.shows("CRLV digital 2026"))
        assertTrue(backend.body("POST /tax/crlv/pre-checkout")!!.contains("ABC1D23"))
        val view = screen.window.decorView
        view.tap("Pagar")
        // Paying first asks whether the vehicle is in the user's name, and Sim lets payment go on.
        assertTrue(screen.shows("O veículo está em seu nome?"))
        view.tap("Sim")
        payByCard(screen, "Continuar")
        settle { backend.called("POST /tax/crlv/order") }
        val order = backend.body("POST /tax/crlv/order")!!
        // The car's renavam travels in the order as registrationCode.
        assertTrue(order, order.contains("\"paymentMethodId\":9") && order.contains("\"registrationCode\":\"12345678901\""))
        assertTrue(screen.shows("CRLV emitido", 10))
    }

    @Test
    fun job50StartAFineAppeal() {
        signIn()
        car()
        backend.answer("GET /fine-appeal/fine-appeal/home",
            """{"items":[{"id":41,"title":"Recurso AIT-9","registrationPlate":"ABC1D23","status":"DONE"}],"showTermsOnOpen":true,""" +
                """"terms":{"title":"Termos do recurso","url":"http://localhost:8080/terms"},"typeformUrl":"http://localhost:8080/form/appeal"}""")
        val home = open<FineAppealDashboardActivity>()
        assertTrue(home.shows("Recurso AIT-9"))
        // With showTermsOnOpen set, the dashboard starts the terms screen for a result as soon as
        // it opens.
        val barrierIntent = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals("br.com.dormerix.zonaazul.activity.FineAppealBarrierActivity", barrierIntent.component?.className)

        // The terms screen (internal to the app's module) shows the terms and leads on to the vehicle screen.
        @Suppress("UNCHECKED_CAST")
        val barrier = Robolectric.buildActivity(Class.forName(barrierIntent.component!!.className) as Class<Activity>, barrierIntent).setup().get()
        assertTrue(barrier.shows("Termos do recurso"))
        barrier.findViewById<View>(R.id.appeal_button)!!.performClick()
        val vehicleIntent = shadowOf(barrier).nextStartedActivity
        assertEquals(FineAppealVehicleActivity::class.java.name, vehicleIntent.component?.className)

        val vehicle = open<FineAppealVehicleActivity>(vehicleIntent)
        vehicle.findViewById<View>(R.id.fine_appeal_not_vehicle_button)!!.performClick()
        val form = shadowOf(vehicle).nextStartedActivityForResult
        // The form screen is started with the home answer's typeformUrl in its url extra.
        assertEquals("http://localhost:8080/form/appeal", form.intent.getStringExtra("url"))
        // The form's answer is handed back in typeform_response, and the vehicle screen must pass
        // it to the document screen it starts.
        shadowOf(vehicle).receiveResult(form.intent, Activity.RESULT_OK, Intent().putExtra("typeform_response", "resp-9"))
        val document = shadowOf(vehicle).nextStartedActivity
        assertEquals(FineAppealDocumentActivity::class.java.name, document.component?.className)
        assertEquals("resp-9", document.getStringExtra("typeform_response"))
    }

    @Test
    fun job51PayForTheAppealDocument() {
        signIn()
        car()
        backend.answer("POST /fine-appeal/fine-appeal/create",
            """{"item":{"id":42,"title":"Recurso AIT-9"},"totalDisplay":"R$ 49,90","paymentOptions":[$CARD_OPTION]}""")
        backend.answer("POST /fine-appeal/fine-appeal/order", """{"id":90,"status":"PROCESSING"}""")
        backend.answer("GET /fine-appeal/fine-appeal/order/90", """{"id":90,"status":"APPROVED"}""")
        // The appeal form's answer, handed back to the vehicle screen, opens the document screen.
        val vehicle = open<FineAppealVehicleActivity>()
        vehicle.findViewById<View>(R.id.fine_appeal_not_vehicle_button)!!.performClick()
        val form = shadowOf(vehicle).nextStartedActivityForResult
        // The answer is an url-encoded query, so the create body must hold the decoded reason:
        // sinal%20encoberto becomes "sinal encoberto".
        shadowOf(vehicle).receiveResult(form.intent, Activity.RESULT_OK, Intent().putExtra("typeform_response", "fine=AIT-9&reason=sinal%20encoberto"))
        val screen = open<FineAppealDocumentActivity>(shadowOf(vehicle).nextStartedActivity)
        assertTrue(screen.shows("Recurso AIT-9"))
        assertTrue(screen.shows("R$ 49,90"))
        val body = backend.body("POST /fine-appeal/fine-appeal/create")!!
        assertTrue(body, body.contains("\"reason\":\"sinal encoberto\"") && body.contains("\"registrationPlate\":\"ABC1D23\""))
        screen.window.decorView.tap("Pagar")
        // The appeal document's payment shows no warning, so none is tapped.
        payByCard(screen, "Continuar", warning = false)
        settle { backend.called("POST /fine-appeal/fine-appeal/order") }
        val order = backend.body("POST /fine-appeal/fine-appeal/order")!!
        // The order uses the item id 42 from the create answer and the card's method id 9.
        assertTrue(order, order.contains("\"itemId\":42") && order.contains("\"paymentMethodId\":9"))
        // The order is still processing: it is asked for again, and its approval shows the result.
        settle { backend.called("GET /fine-appeal/fine-appeal/order/90") }
        assertTrue(backend.called("GET /fine-appeal/fine-appeal/order/90"))
        // The approval shows the confirmation message from the app's string resources.
        assertTrue(screen.shows(screen.getString(R.string.public_parking_activation_credits_confirmation_message)))
    }

    @Test
    fun job52DownloadAnAppeal() {
        signIn()
        car()
        backend.answer("GET /fine-appeal/fine-appeal/item/41/download", "%PDF-1.4 recurso")
        val intent = Intent(RuntimeEnvironment.getApplication(), FineAppealResumeActivity::class.java)
            .putExtra("fineAppealItem", FineAppealItem(41L, null, "ABC1D23", "DONE", "Recurso", null, null))
        val screen = open<FineAppealResumeActivity>(intent)
        screen.findViewById<android.view.View>(R.id.request_full_document_button)!!.performClick()
        // The download finishes asynchronously, so the test waits until any activity has been
        // started.
        settle { shadowOf(screen).peekNextStartedActivity() != null }
        val share = shadowOf(screen).nextStartedActivity
        // The downloaded document is handed to a share chooser.
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The download request asks for the PDF type in its query.
        assertTrue(backend.requests.any { it.url.toString().contains("/item/41/download?type=PDF") })
    }
}
