/*
 * Drives the toll tag and toll planner screens under Robolectric. Each test signs in and most save
 * and select a car whose plate, ABC1D23, appears in the canned server paths; the test then opens a
 * screen, taps by visible text and checks the requests, the bodies and the screens started. Flows
 * over several screens are walked by opening each started intent and returning results with
 * receiveResult, in the order a user meets them. Compose screens are reached through their
 * semantics tree: slide drags a slide track with touch events, tapRowOf invokes the click action
 * of the row under a text, and sheet returns the window of the last dialog showing. pickPdf
 * answers a file picker with a PDF served through a FileProvider.
 */
package br.com.dormerix.zonaazul.jobs

import android.app.Activity
import android.content.Intent
import app.cache.VehicleRepository
import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.activity.tag.TagDashboardActivity
import br.com.dormerix.zonaazul.activity.tag.TagDeliveryStatusActivity
import br.com.dormerix.zonaazul.activity.tag.TagReleaseActivity
import br.com.dormerix.zonaazul.activity.tag.TagDisputeWithUploadActivity
import br.com.dormerix.zonaazul.activity.tag.TagPortabilityActivity
import br.com.dormerix.zonaazul.activity.tag.TagCheckoutActivity
import br.com.dormerix.zonaazul.activity.tag.TagDisputeSuccessActivity
import br.com.dormerix.zonaazul.activity.tag.ZalreLorScanActivity
import br.com.dormerix.zonaazul.activity.tag.ZalreLorStatementReceiptActivity
import br.com.dormerix.zonaazul.activity.WebViewActivity
import br.com.dormerix.zonaazul.activity.RegisterVehicleActivity
import br.com.dormerix.zonaazul.activity.TollPlannerRouteDetailActivity
import androidx.core.content.FileProvider
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.content.pm.ProviderInfo
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertFalse
import br.com.dormerix.zonaazul.activity.tag.TagRechargeActivity
import br.com.dormerix.zonaazul.activity.tag.TagRequestActivity
import br.com.dormerix.zonaazul.activity.tag.TagReplaceActivity
import br.com.dormerix.zonaazul.activity.tag.ZalreLorStatementActivity
import br.com.dormerix.zonaazul.activity.tag.old.ZalreLorActivateActivity
import br.com.dormerix.zonaazul.activity.tag.old.ZalreLorAutoRechargeActivity
import br.com.dormerix.zonaazul.activity.tag.old.ZalreLorRegisterCompleteShareActivity
import br.com.jalravo.ftz.R
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.AddressSearchResult
import br.com.dormerix.zonaazul.model.KeyValue
import br.com.dormerix.zonaazul.model.TagOrderVehicle
import br.com.dormerix.zonaazul.model.TagPortabilityBody
import br.com.dormerix.zonaazul.model.ZalreLorDashboardItem
import br.com.dormerix.zonaazul.activity.TollPlannerActivity
import br.com.dormerix.zonaazul.activity.TollPlannerRouteActivity
import br.com.dormerix.zonaazul.nextScreen
import br.com.dormerix.zonaazul.open
import br.com.dormerix.zonaazul.settle
import br.com.dormerix.zonaazul.shownTexts
import br.com.dormerix.zonaazul.shows
import br.com.dormerix.zonaazul.signIn
import br.com.dormerix.zonaazul.tap
import br.com.dormerix.zonaazul.type
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 53–63: the toll tag and the toll planner. */
@RunWith(RobolectricTestRunner::class)
class TagJobsTest {
    @get:Rule val backend = Backend()

    /**
     * Builds the test car with plate ABC1D23, state SP and id 3.
     */
    private fun car(): Vehicle {
        val car = Vehicle(type = "CAR", registrationPlate = "ABC1D23", renavam = "12345678901", state = "SP", id = 3L)
        // Stores the car in Realm and selects it. Dashboards then ask /toll-tag/home with its
        // plate, so every answer keyed on ABC1D23 needs this call before open.
        Realm.getDefaultInstance().executeTransaction { it.copyToRealmOrUpdate(car) }
        VehicleRepository.saveSelectedVehicle(RuntimeEnvironment.getApplication(), car)
        return car
    }

    @Test
    fun job53TagDashboardRowsOpenTheirScreens() {
        signIn()
        car()
        // UNBLOCKED status must read Habilitada on the dashboard.
        backend.answer("GET /toll-tag/home/ABC1D23",
            """{"balance":42.5,"tagStatus":"UNBLOCKED","hasTransactions":false,"automaticRechargeEnabled":true}""")
        val screen = open<TagDashboardActivity>()
        assertTrue(screen.shows("Habilitada"))
        screen.tap("Cálculo de pedágio")
        assertEquals(TollPlannerActivity::class.java.name, screen.nextScreen())
        screen.tap("Manual de utilização")
        assertEquals(WebViewActivity::class.java.name, screen.nextScreen())
        screen.tap("Mais opções")
        assertTrue(screen.shows("Cobrança indevida"))  // the options sheet, its problem page included
    }

    @Test
    @Config(qualifiers = "h1000dp")  // the address step's fields all on screen
    fun job54AFreeTagOrderFinishes() {
        signIn()
        car()
        // MISSING status with a noTagConfig puts the request action on the dashboard instead of a
        // tag's status.
        backend.answer("GET /toll-tag/home/ABC1D23",
            """{"tagStatus":"MISSING","noTagConfig":{"title":"Peça sua tag","buttonTitle":"Quero minha tag"}}""")
        // needsPayment false with a zero total lets checkout finish with no payment step.
        backend.answer("POST /toll-tag/checkout/pre-checkout", """{"needsPayment":false,"total":0.0}""")
        backend.answer("POST /toll-tag/checkout/finish", """{"id":31,"tagOrderId":31,"category":"TAG_REQUEST","status":"PAYMENT_APPROVED"}""")
        val dashboard = open<TagDashboardActivity>()
        dashboard.tap("Solicitar tag")
        val ask = shadowOf(dashboard).nextStartedActivity
        val request = open<TagRequestActivity>(ask)
        // Recipient name and phone, the step's two fields.
        request.type("Nome de quem recebe", "Ana Souza", "(11) 98765-4321")
        request.tap("Continuar")
        request.tap("ABC1D23")
        request.tap("Continuar")
        assertTrue(request.shows("Onde entregar a tag?"))
        // The zip code typed here, 01310100, must reach the finish body.
        for ((label, text) in listOf("CEP" to "01310100", "Rua" to "Av. Paulista", "Número" to "1000", "Bairro" to "Bela Vista", "Cidade" to "São Paulo", "UF" to "SP"))
            request.type(label, text)
        request.tap("Continuar")
        request.tap("Sem recarga")
        request.tap("Continuar")
        val pay = shadowOf(request).nextStartedActivity
        val checkout = open<TagCheckoutActivity>(pay)
        // Checkout finishes on its own and returns tagOrderId 31, taken from the finish answer.
        settle(10) { checkout.isFinishing }
        assertTrue(backend.body("POST /toll-tag/checkout/finish")!!.contains("01310100"))
        assertEquals(Activity.RESULT_OK, shadowOf(checkout).resultCode)
        // -1 is only the default for the read, so an absent extra fails the check.
        assertEquals(31L, shadowOf(checkout).resultIntent.getLongExtra("tagOrderId", -1))
        // The placed order goes back through the request screen to the dashboard, which loads the vehicle's tag again.
        shadowOf(request).receiveResult(pay, Activity.RESULT_OK, shadowOf(checkout).resultIntent)
        // Home loads are counted before the result reaches the dashboard, so a new load shows up
        // as the count growing.
        val loads = backend.requests.count { it.url.encodedPath == "/toll-tag/home/ABC1D23" }
        shadowOf(dashboard).receiveResult(ask, Activity.RESULT_OK, shadowOf(request).resultIntent)
        settle(5) { backend.requests.count { it.url.encodedPath == "/toll-tag/home/ABC1D23" } > loads }
        assertTrue(backend.requests.count { it.url.encodedPath == "/toll-tag/home/ABC1D23" } > loads)
    }

    @Test
    fun job55TrackTagDelivery() {
        signIn()
        car()
        backend.answer("GET /toll-tag/home/ABC1D23",
            """{"tagStatus":"SHIPPED","trackingStatus":"SHIPPED","showTrackingButton":true,"tagOrderId":77}""")
        // tagOrderId 77 from the home answer ties the dashboard's tracking button to this order.
        backend.answer("GET /toll-tag/tag-order/77",
            """{"id":77,"registrationPlate":"ABC1D23","trackingStatus":"SHIPPED","trackingMessage":"Saiu para entrega","trackingCode":"BR123"}""")
        val dashboard = open<TagDashboardActivity>()
        dashboard.tap("Acompanhe seu pedido")
        val tracking = shadowOf(dashboard).nextStartedActivity
        assertEquals(TagDeliveryStatusActivity::class.java.name, tracking.component?.className)
        val screen = open<TagDeliveryStatusActivity>(tracking)
        assertTrue(screen.shows("Saiu para entrega"))
        // trackingStatus SHIPPED reads Enviado next to the server's message.
        assertTrue(screen.shows("Enviado"))
    }

    @Test
    fun job56ActivateAScannedTag() {
        signIn()
        car()
        backend.answer("GET /toll-tag/home/ABC1D23",
            """{"tagStatus":"DELIVERED","trackingStatus":"DELIVERED","showTrackingButton":true,"tagOrderId":77}""")
        // The serial is checked with validate before it is activated.
        backend.answer("POST /toll-tag/tag/ZUL123456/validate", "{}")
        backend.answer("POST /toll-tag/tag/ZUL123456/activate", """{"status":"UNBLOCKED"}""")
        val dashboard = open<TagDashboardActivity>()
        dashboard.tap("Sua tag foi entregue")
        val scan = open<ZalreLorScanActivity>(shadowOf(dashboard).nextStartedActivity)
        scan.onCodeScanned("ZUL123456")  // what the camera's QR analyser hands on (the host has no camera)
        // On each round, nextStartedActivity is drained into started until it returns null, since
        // other screens may start before the activation one. The list keeps every intent for the
        // lookup below.
        val started = mutableListOf<Intent>()
        settle(10) { generateSequence { shadowOf(scan).nextStartedActivity }.toCollection(started).any { it.component?.className == ZalreLorActivateActivity::class.java.name } }
        val next = started.first { it.component?.className == ZalreLorActivateActivity::class.java.name }
        // The scanned serial travels as serialNumber.
        assertEquals("ZUL123456", next.getStringExtra("serialNumber"))

        val activate = open<ZalreLorActivateActivity>(next)
        // Waits for btnActivate to be enabled before the terms row and the button are clicked.
        settle { activate.binding.btnActivate.isEnabled }
        activate.binding.terms.content.root.performClick()
        activate.binding.btnActivate.performClick()
        // Started screens are kept app-wide: wait for the share screen among them.
        val shown = mutableListOf<String?>()
        settle(15) { generateSequence { activate.nextScreen() }.forEach { shown += it }; ZalreLorRegisterCompleteShareActivity::class.java.name in shown }
        // The activation body carries the selected car's plate.
        assertTrue(backend.body("POST /toll-tag/tag/ZUL123456/activate")!!.contains("ABC1D23"))
        assertTrue(shown.toString(), ZalreLorRegisterCompleteShareActivity::class.java.name in shown)
    }

    @Test
    fun job57RechargeTheTag() {
        signIn()
        car()
        backend.answer("GET /toll-tag/checkout/recharge-options",
            """{"title":"Escolha o valor","options":[{"value":50.0,"fee":0.0},{"value":100.0,"fee":0.0}]}""")
        val screen = open<TagRechargeActivity>()
        // Values show with a decimal comma: 100.0 reads 100,00.
        assertTrue(screen.shows("100,00"))
        // Tapping a value must start checkout.
        screen.tap("100,00")
        val checkout = shadowOf(screen).nextStartedActivity
        assertEquals(TagCheckoutActivity::class.java.name, checkout.component?.className)
    }

    @Test
    fun job58SetUpAutomaticRecharge() {
        signIn()
        car()
        backend.answer("GET /toll-tag/checkout/automatic-recharge-offer", """{"title":"Nunca fique sem saldo","subtitle":"Recarregue quando acabar"}""")
        backend.answer("GET /toll-tag/account/billing-configuration",
            """{"enabled":true,"status":"ACTIVE","billingOption":{"value":80.0},"paymentMethod":{"id":9,"lastDigits":"4321"}}""")
        val screen = open<ZalreLorAutoRechargeActivity>()
        assertTrue(screen.shows("Nunca fique sem saldo"))
        // The billing configuration is asked for with the selected plate as a query parameter.
        assertTrue(backend.requests.any { it.url.toString().contains("billing-configuration?registrationPlate=ABC1D23") })
    }

    @Test
    fun job59TagStatement() {
        signIn()
        car()
        backend.answer("POST /toll-tag/account/statement",
            """{"balance":42.5,"items":[{"id":5,"createdAt":"2026-12-01T10:00:00","placeType":"TOLL","type":"DEBIT","total":12.3,"registrationPlate":"ABC1D23","merchantName":"Praça Itupeva"}],"totalPages":1}""")
        val screen = open<ZalreLorStatementActivity>()
        // balance 42.5 is shown as 42,50.
        assertTrue(screen.shows("42,50"))
    }

    @Test
    fun job60DisputeATagChargeWithAFile() {
        signIn()
        car()
        backend.answer("GET /toll-tag/home/ABC1D23", """{"balance":42.5,"tagStatus":"UNBLOCKED","hasTransactions":true}""")
        backend.answer("POST /toll-tag/account/statement",
            """{"balance":42.5,"items":[{"id":5,"transactionId":"tx-9","createdAt":"2026-12-01T10:00:00","placeType":"TOLL","type":"DEBIT","total":12.3,"merchantName":"Praça Itupeva","canOpenDispute":true}],"totalPages":1}""")
        // A single reason, so the first item of the reason list is CHARGED_TWICE.
        backend.answer("GET /toll-tag/account/dispute/reasons", """[{"key":"CHARGED_TWICE","value":"Cobrança em duplicidade"}]""")
        // The upload-url answer gives the upload address, the key to cite in the dispute, the size
        // limit and the allowed types.
        backend.answer("POST /toll-tag/account/tag-transaction/tx-9/dispute/upload-url",
            """{"url":"http://localhost:8080/upload/tx-9","key":"disputes/tx-9","maxFileSizeMB":5,"allowedTypes":["image/jpeg","application/pdf"]}""")
        backend.answer("PUT /upload/tx-9", "")
        backend.answer("POST /toll-tag/account/tag-transaction/dispute/add", """{"id":5,"transactionId":"tx-9"}""")
        // Options, a problem, an improper charge: the statement to pick it from.
        val dashboard = open<TagDashboardActivity>()
        // Options, then the report page, then an improper charge; the statement opens for the
        // charge to be picked.
        dashboard.tap("Mais opções")
        dashboard.window.decorView.tap("Reportar problema")
        dashboard.window.decorView.tap("Cobrança indevida")
        val statement = open<ZalreLorStatementActivity>(shadowOf(dashboard).nextStartedActivity)
        // Rows appear only after the statement answers, so the TextView naming the merchant is
        // awaited before the tap.
        settle { statement.window.decorView.views().any { it is TextView && it.text.contains("Praça Itupeva") } }
        // The row is a Compose click target, found beneath the centre of that TextView.
        statement.tapRowOf("Praça Itupeva")
        val receipt = open<ZalreLorStatementReceiptActivity>(shadowOf(statement).nextStartedActivity)
        receipt.tap("Reportar problema")
        settle { ShadowAlertDialog.getLatestAlertDialog() != null }
        // Picks the first listed reason, CHARGED_TWICE.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val screen = open<TagDisputeWithUploadActivity>(shadowOf(receipt).nextStartedActivity)
        // maxFileSizeMB 5 from the upload-url answer reads Máximo de 5MB.
        assertTrue(screen.shows("Máximo de 5MB"))
        // A PDF from the files the picker offers.
        screen.tap("Enviar")
        // Biblioteca is the file choice in the upload options.
        screen.window.decorView.tap("Biblioteca")
        screen.pickPdf(shadowOf(screen).nextStartedActivity)
        assertTrue(screen.shows("Cancelar", 10))  // uploaded: the file can be sent
        screen.tap("Enviar")
        settle { backend.called("POST /toll-tag/account/tag-transaction/dispute/add") }
        val sent = backend.body("POST /toll-tag/account/tag-transaction/dispute/add")!!
        // The dispute body names the transaction, the reason key and the key under which the file
        // was uploaded.
        assertTrue(sent, sent.contains("tx-9") && sent.contains("CHARGED_TWICE") && sent.contains("disputes/tx-9"))
        // The file went by PUT to the address from the upload-url answer.
        assertTrue(backend.called("PUT /upload/tx-9"))
        val shown = mutableListOf<String?>()
        // Drains the started screens on each round until the success screen is among them.
        settle { generateSequence { screen.nextScreen() }.forEach { shown += it }; TagDisputeSuccessActivity::class.java.name in shown }
        assertTrue(shown.toString(), TagDisputeSuccessActivity::class.java.name in shown)
    }

    @Test
    fun job60ARefusedDisputeIsTold() {
        signIn()
        // A 409 on upload-url carries a message the screen must show as sent.
        backend.answer("POST /toll-tag/account/tag-transaction/tx-9/dispute/upload-url", """{"message":"Esta cobrança já foi contestada"}""", 409)
        // openDispute opens the screen directly, skipping the dashboard and the statement.
        assertTrue(openDispute().shows("Esta cobrança já foi contestada"))
    }

    /** Once the file is up, sliding "Deslize para enviar" sends the dispute with it, as its Enviar does. */
    @Test
    fun job60BSlidingSendsTheDispute() {
        signIn()
        backend.answer("POST /toll-tag/account/tag-transaction/tx-9/dispute/upload-url",
            """{"url":"http://localhost:8080/upload/tx-9","key":"disputes/tx-9","maxFileSizeMB":5,"allowedTypes":["image/jpeg","application/pdf"]}""")
        backend.answer("PUT /upload/tx-9", "")
        backend.answer("POST /toll-tag/account/tag-transaction/dispute/add", """{"id":5,"transactionId":"tx-9"}""")
        val screen = openDispute()
        screen.tap("Enviar")
        screen.window.decorView.tap("Biblioteca")
        screen.pickPdf(shadowOf(screen).nextStartedActivity)
        // Waits for the slide track to appear once the upload is done.
        assertTrue(screen.shows("Deslize para enviar", 10))
        screen.slide("Deslize para enviar")
        settle { backend.called("POST /toll-tag/account/tag-transaction/dispute/add") }
        assertTrue(backend.body("POST /toll-tag/account/tag-transaction/dispute/add")!!.contains("disputes/tx-9"))
    }

    /** Drags the thumb of the Compose slide track showing [text] (its start 20dp in, as the screen pads it) to the end. */
    private fun Activity.slide(text: String) {
        // The first Compose root in the view tree hosts the track. Its semantics tree is walked
        // unmerged so that the text node itself is found, not a merged parent.
        val root = window.decorView.views().filterIsInstance<RootForTest>().first()
        val view = root as View
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        val label = all(root.semanticsOwner.unmergedRootSemanticsNode).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        // boundsInWindow is in window coordinates while dispatchTouchEvent takes view coordinates,
        // so the view's window offset is taken off the label's centre.
        val y = label.boundsInWindow.center.y - IntArray(2).also { view.getLocationInWindow(it) }[1]
        // 48dp in pixels: at density 2.0 it is 96, and the drag runs from 96 to the width minus
        // 96.
        val edge = 48 * resources.displayMetrics.density
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) {
            // Every event shares start as its down time, so all of them form one gesture.
            view.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y, 0))
            // Each event is followed by 16 ms of main-looper time, so the track sees movement
            // spread over time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        touch(MotionEvent.ACTION_DOWN, edge)
        // Ten equal steps: on a 1080-pixel view with edge 96, step 5 lands at 96 + 5 × 888 / 10 =
        // 540.
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, edge + step * (view.width - 2 * edge) / 10)
        touch(MotionEvent.ACTION_UP, view.width - edge)
        // Lets the release's effect run before the caller checks the request.
        settle(1)
    }

    /** Answers the file [picker] with a PDF (a content URI, as a documents provider hands it). */
    private fun Activity.pickPdf(picker: Intent) {
        // The FileProvider is created by hand with the app's authority and URI grants, so
        // getUriForFile can map the file to a content URI.
        val auth = getString(R.string.file_provider_auth)
        Robolectric.buildContentProvider(FileProvider::class.java).create(ProviderInfo().apply { authority = auth; grantUriPermissions = true })
        // A small file in the cache dir that opens with a PDF header.
        val pdf = File(cacheDir, "comprovante.pdf").apply { writeText("%PDF-1.4 comprovante") }
        val uri = FileProvider.getUriForFile(this, auth, pdf)
        shadowOf(contentResolver).registerInputStreamSupplier(uri) { pdf.inputStream() }  // the host can't hand out file descriptors
        // The picker's result carries the content URI as its data.
        shadowOf(this).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri))
    }

    /**
     * Pre-order walk of the view tree: the view itself, then each child's subtree in child order.
     */
    private fun View.views(): List<View> = listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).views() } else emptyList()

    /** Taps the enabled Compose row around the text [text] that a classic TextView inside it shows, as a finger would. */
    private fun Activity.tapRowOf(text: String) {
        // The first TextView, in tree order, whose text contains the given text.
        val label = window.decorView.views().first { it is TextView && it.text.contains(text) }
        // Centre of that TextView in window coordinates, the same frame as boundsInWindow.
        val at = IntArray(2).also { label.getLocationInWindow(it) }.let { Offset(it[0] + label.width / 2f, it[1] + label.height / 2f) }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        val root = window.decorView.views().filterIsInstance<RootForTest>().first()
        // Among the enabled nodes with a click action that contain the point, the last in
        // pre-order is taken. A descendant always follows its ancestor, so the innermost matching
        // row wins. Its click action is then invoked directly.
        all(root.semanticsOwner.unmergedRootSemanticsNode).last {
            SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config && it.boundsInWindow.contains(at)
        }.config[SemanticsActions.OnClick].action!!.invoke()
        settle(1)
    }

    /**
     * Opens the dispute screen with dashboard item 5 for transaction tx-9 and reason CHARGED_TWICE
     * already chosen.
     */
    private fun openDispute() = open<TagDisputeWithUploadActivity>(Intent(RuntimeEnvironment.getApplication(), TagDisputeWithUploadActivity::class.java)
        .putExtra("TOLL_TAG_DASHBOARD_ITEM_EXTRA", ZalreLorDashboardItem(id = 5L, transactionId = "tx-9"))
        .putExtra(TagDisputeWithUploadActivity.SELECTED_REASON_EXTRA, KeyValue("CHARGED_TWICE", "Cobrança em duplicidade")))

    @Test
    fun job61BringATagFromAnotherIssuer() {
        signIn()
        car()
        backend.answer("POST /toll-tag/account/portability/77", "{}")
        // One vehicle of order 77. The body, the tagOrderId extra and the request path all use 77.
        val body = TagPortabilityBody(registrationPlates = listOf(TagOrderVehicle(id = 1L, registrationPlate = "ABC1D23", tagOrderId = 77L)))
        val intent = Intent(RuntimeEnvironment.getApplication(), TagPortabilityActivity::class.java)
            .putExtra("body", body).putExtra("tagOrderId", 77L)
        val screen = open<TagPortabilityActivity>(intent)
        // The email is typed with no label given.
        screen.type(null, "ana@example.com")
        screen.tap(screen.getString(R.string.zul_toll_subscribe))
        settle { backend.called("POST /toll-tag/account/portability/77") }
        val sent = backend.body("POST /toll-tag/account/portability/77")!!
        assertTrue(sent, sent.contains("ana@example.com") && sent.contains("ABC1D23"))
    }

    @Test
    fun job62ReplaceATag() {
        signIn()
        car()
        // replaceTagEnabled true puts the replace action on the dashboard.
        backend.answer("GET /toll-tag/home/ABC1D23", """{"tagStatus":"UNBLOCKED","hasTransactions":true,"replaceTagEnabled":true}""")
        backend.answer("GET /toll-tag/tag/replaceReasons",
            """[{"reason":"Tag danificada","action":"REPLACE","description":"A tag parou de funcionar"}]""")
        val dashboard = open<TagDashboardActivity>()
        dashboard.tap("Substituir tag")
        assertFalse(dashboard.isFinishing)  // it waits for the reason
        val ask = shadowOf(dashboard).nextStartedActivity
        val screen = open<TagReplaceActivity>(ask)
        assertTrue(screen.shows("A tag parou de funcionar"))
        // The reason is picked by its description, then Continuar ends the screen with RESULT_OK.
        screen.tap("A tag parou de funcionar")
        screen.tap("Continuar")
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The dashboard orders the new tag on this result.
        shadowOf(dashboard).receiveResult(ask, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        // That result makes the dashboard start a new tag request.
        assertEquals(TagRequestActivity::class.java.name, dashboard.nextScreen())
    }

    @Test
    fun job62CancelATag() {
        signIn()
        car()
        // The serial from this answer goes into the cancel body.
        backend.answer("GET /toll-tag/home/ABC1D23", """{"tagStatus":"UNBLOCKED","tagSerialNumber":"ZUL123456"}""")
        backend.answer("POST /toll-tag/account/tag/cancel", "")
        val dashboard = open<TagDashboardActivity>()
        dashboard.tap("Mais opções")
        dashboard.window.decorView.tap("Cancelar a tag")
        // The chosen reason leads on to the confirming slide.
        dashboard.window.decorView.tap("Outro motivo")  // why cancel: on to the slide that confirms it
        // The second home answer is registered before sliding, so the reload after the cancel
        // reads CANCELED.
        backend.answer("GET /toll-tag/home/ABC1D23", """{"tagStatus":"CANCELED","tagSerialNumber":"ZUL123456"}""")
        dashboard.slideToConfirm()
        settle { backend.called("POST /toll-tag/account/tag/cancel") }
        // Exact body: the selected car's plate and the serial from home.
        assertEquals("""{"registrationPlate":"ABC1D23","serialNumber":"ZUL123456"}""", backend.body("POST /toll-tag/account/tag/cancel"))
        // The dashboard loads the tag again and tells it is canceled.
        settle { backend.requests.count { it.url.encodedPath == "/toll-tag/home/ABC1D23" } == 2 }
        // Two home loads: one on open and the reload after the cancel.
        assertEquals(2, backend.requests.count { it.url.encodedPath == "/toll-tag/home/ABC1D23" })
        assertTrue(dashboard.shows("Sua tag foi cancelada"))
        // The canceled state offers a new tag, which starts at the vehicle screen.
        dashboard.window.decorView.tap("Solicitar nova tag")
        assertEquals(RegisterVehicleActivity::class.java.name, dashboard.nextScreen())  // on to the vehicle screen
    }

    @Test
    fun job62ReleaseAVehicleWithItsDocument() {
        signIn()
        car()
        backend.answer("GET /toll-tag/home/ABC1D23", """{"tagStatus":"SHIPPED","trackingStatus":"SHIPPED","showTrackingButton":true,"tagOrderId":77}""")
        // manualPortabilityNeeded asks for the vehicle's document before the release.
        backend.answer("GET /toll-tag/tag-order/77", """{"id":77,"trackingStatus":"SHIPPED","manualPortabilityNeeded":true,
            "tagOrderVehicles":[{"id":1,"registrationPlate":"ABC1D23","manualPortabilityNeeded":true,"tagOrderId":77}]}""")
        backend.answer("POST /toll-tag/account/portability/77", """{"message":"CRLV ilegível"}""", 422)  // refused once
        backend.answer("POST /toll-tag/account/portability/77/ABC1D23/upload-url", """{"url":"http://localhost:8080/upload/crlv","key":"portability/crlv","maxFileSizeMB":5}""")
        backend.answer("PUT /upload/crlv", "")
        // Reaches the release screen through the dashboard and its tracking screen.
        val screen = openRelease()
        screen.tap("ABC1D23")
        screen.tap("Continuar")
        // The document sheet: a PDF from the files, then sent.
        screen.tap("Formatos aceitos", sheet())
        // Both taps happen in the sheet's dialog window, because the Compose sheet is not in the
        // screen's own tree.
        screen.tap("Arquivos", sheet())
        screen.pickPdf(shadowOf(screen).nextStartedActivity)
        // Waits for the PUT to the address given by the upload-url answer.
        settle { backend.called("PUT /upload/crlv") }
        assertFalse(screen.shows("Liberação solicitada", 1))  // the document's upload alone releases nothing
        screen.tap("Formatos aceitos", sheet())
        // The 422 message must show in the latest dialog.
        settle { "CRLV ilegível" in shownTexts(ShadowDialog.getLatestDialog().window!!.decorView) }
        assertTrue(shownTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains("CRLV ilegível"))  // the refusal says why
        assertTrue(screen.shows("Veículos com tags vinculadas"))  // still on the vehicle list
        // The answer is switched to success before the retry.
        backend.answer("POST /toll-tag/account/portability/77", "")
        screen.tap("Continuar")
        screen.tap("Formatos aceitos", sheet())
        // The second request is the retry, and its body carries the plate and the upload key.
        settle { backend.requests.count { it.url.encodedPath == "/toll-tag/account/portability/77" } == 2 }
        val sent = backend.requests.last { it.url.encodedPath == "/toll-tag/account/portability/77" }.body!!.utf8()
        assertTrue(sent, sent.contains("ABC1D23") && sent.contains("portability/crlv"))
        assertTrue(screen.shows("Liberação solicitada"))
        screen.tap("Ir para Tag de pedágio")
        assertEquals(TagDashboardActivity::class.java.name, screen.nextScreen())
        // Going on to the dashboard also finishes the release screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun job62ReleaseOnlyTheChosenVehicle() {
        signIn()
        car()
        backend.answer("GET /toll-tag/home/ABC1D23", """{"tagStatus":"SHIPPED","trackingStatus":"SHIPPED","showTrackingButton":true,"tagOrderId":77}""")
        backend.answer("GET /toll-tag/tag-order/77", """{"id":77,"trackingStatus":"SHIPPED","manualPortabilityNeeded":true,"tagOrderVehicles":[
            {"id":1,"registrationPlate":"ABC1D23","tagOrderId":77},{"id":2,"registrationPlate":"XYZ9K87","tagOrderId":77}]}""")
        backend.answer("POST /toll-tag/account/portability/77", "")
        val screen = openRelease()
        screen.tap("XYZ9K87")
        screen.tap("Continuar")
        // With this answer, Continuar alone leads to the request.
        settle { backend.called("POST /toll-tag/account/portability/77") }
        val sent = backend.body("POST /toll-tag/account/portability/77")!!
        assertTrue(sent, sent.contains("XYZ9K87") && !sent.contains("ABC1D23"))  // the chosen vehicle alone
    }

    /** The release screen, reached as the app routes it: the tag dashboard, its order tracking, "Liberar veículo". */
    private fun openRelease(): TagReleaseActivity {
        val dashboard = open<TagDashboardActivity>()
        dashboard.tap("Acompanhe seu pedido")
        // Tracking opens from the dashboard's tracking button, then the release action opens the
        // release screen.
        val tracking = open<TagDeliveryStatusActivity>(shadowOf(dashboard).nextStartedActivity)
        tracking.tap("Liberar veículo")
        return open<TagReleaseActivity>(shadowOf(tracking).nextStartedActivity)
    }

    /** The window of the Compose sheet shown last (a ModalBottomSheet draws in a dialog of its own). */
    private fun sheet(): View { settle(1); return ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView }

    @Test
    fun job63PlanARouteAndSeeTheTolls() {
        signIn()
        car()
        // One route with one toll and an empty polyline.
        backend.answer("GET /toll/tolls", """[{"summary":"Via Anhanguera","distance":95000,"startAddress":"São Paulo","endAddress":"Campinas","polyline":"","tolls":[{"name":"Praça Valinhos","fare":9.8}]}]""")
        val planner = open<TollPlannerActivity>()
        for ((slot, place) in listOf(0 to "Av. Paulista, São Paulo", 1 to "Centro, Campinas")) {
            // Slot 0 is the origin and slot 1 the destination, as the query checks below expect.
            val search = Intent().putExtra("ROUTE_POSITION_EXTRA", slot).putExtra("ADDRESS_EXTRA", AddressSearchResult(place, place, place))
            planner.onActivityResult(360, Activity.RESULT_OK, search)  // what the address search hands back
        }
        assertTrue(planner.shows("Av. Paulista, São Paulo"))  // the stop rows
        // Calculating asks for location permission before the route list.
        planner.binding.calculateButton.performClick()
        val started = mutableListOf<Intent>()  // the location permission request comes first
        settle { generateSequence { shadowOf(planner).nextStartedActivity }.toCollection(started).any { it.component?.className == TollPlannerRouteActivity::class.java.name } }
        val routes = started.first { it.component?.className == TollPlannerRouteActivity::class.java.name }  // the route list opens
        // The first tolls request carries the two addresses as origin and destination.
        val query = backend.requests.first { it.url.encodedPath == "/toll/tolls" }.url
        assertEquals("Av. Paulista, São Paulo", query.queryParameter("origin"))
        assertEquals("Centro, Campinas", query.queryParameter("destination"))
        val list = open<TollPlannerRouteActivity>(routes)
        // Routes are numbered on the list, so the only route reads Rota 1.
        assertTrue(list.shows("Rota 1"))  // the route list's row
        list.window.decorView.tap("Rota 1")
        val detail = open<TollPlannerRouteDetailActivity>(shadowOf(list).nextStartedActivity)
        assertTrue(detail.shows("Praça Valinhos"))  // the route's tolls
        // The route's summary is shown upper-cased: Via Anhanguera reads VIA ANHANGUERA.
        assertTrue(detail.shows("VIA ANHANGUERA"))
    }
}
