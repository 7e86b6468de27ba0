/*
 * Runs the garage, valet, charging-point and parking-access screens under Robolectric against
 * canned server replies, one scenario per test. Each test signs in, stores the same vehicle
 * through car(), registers replies by method and path on the backend rule, then opens screens and
 * follows the intents each one starts. Where a screen waits for a result, the result is handed
 * back with receiveResult. Assertions check both the texts shown and the requests sent, so the
 * plate ABC1D23 and ids such as the pre-checkout 501 must flow from stored data and earlier
 * replies into later requests.
 */
package br.com.dormerix.zonaazul.jobs

import android.content.Intent
import android.location.Location
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import app.listeners2.ClusterMapActivity
import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.activity.ElectricRechargingPointsActivity
import br.com.dormerix.zonaazul.activity.ElectricRechargingPointsDetailsActivity
import br.com.dormerix.zonaazul.activity.EstaparDashboardActivity
import br.com.dormerix.zonaazul.activity.EstaparPayCodeTicketActivity
import br.com.dormerix.zonaazul.activity.EstaparPayRequestVehicleValetActivity
import br.com.dormerix.zonaazul.activity.EstaparPayScanTicketActivity
import br.com.dormerix.zonaazul.activity.EstaparPayTicketActivity
import br.com.dormerix.zonaazul.activity.EstaparPayTicketConfirmationActivity
import br.com.dormerix.zonaazul.activity.EstaparPayTicketReceiptActivity
import br.com.dormerix.zonaazul.activity.dialog.ProductBuyDialog
import br.com.dormerix.zonaazul.activity.ParkingGaragesActivity
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessCheckoutActivity
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessDashboardActivity
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.nextScreen
import br.com.dormerix.zonaazul.open
import br.com.dormerix.zonaazul.settle
import br.com.dormerix.zonaazul.shows
import br.com.dormerix.zonaazul.signIn
import br.com.dormerix.zonaazul.tap
import br.com.jalravo.ftz.R
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 70–75: garage parking (Estapar), valet, EV charging, university parking access. */
@RunWith(RobolectricTestRunner::class)
class GarageJobsTest {
    /**
     * JUnit makes a new test-class instance for each test, so each test gets its own rule, and
     * replies registered in one test don't reach another.
     */
    @get:Rule val backend = Backend()

    /**
     * copyToRealmOrUpdate keys on id 11, so calling this twice overwrites the stored vehicle
     * instead of adding a second one; the plate is the one later requests are checked for.
     */
    private fun car() = Vehicle(registrationPlate = "ABC1D23", alias = "Meu carro", id = 11L).also { v ->
        Realm.getDefaultInstance().executeTransaction { it.copyToRealmOrUpdate(v) }
    }

    @Test
    fun job70OpenTheEstaparHub() {
        signIn(); car()
        // The hub asks for its menu with the plate as the token query parameter, which the last
        // assertion checks.
        backend.answer("/parking/purchase-with-token", """[{"id":"PAY","title":"Pagar ticket","subtitle":"Pague e saia"}]""")
        val screen = open<EstaparDashboardActivity>()
        // The hub shows the menu of the selected vehicle.
        assertTrue(screen.shows("Pagar ticket") && screen.shows("Pague e saia"))
        assertTrue(backend.requests.any { it.url.queryParameter("token") == "ABC1D23" })
    }

    /** The ticket number typed on the code screen (where the scan screen sends a device without a camera), sent from the keyboard. */
    private fun typeTicket(number: String): EstaparPayCodeTicketActivity {
        // Each call opens a fresh scan screen, so the code screen returned is the one started by
        // this call and not one left from an earlier step.
        val scan = open<EstaparPayScanTicketActivity>()
        val code = open<EstaparPayCodeTicketActivity>(shadowOf(scan).nextStartedActivity)
        code.getBinding().mainInput.editText.setText(number)
        // IME_ACTION_NEXT submits the number as the keyboard's action key would; the caller reads
        // whatever the code screen started from the returned screen.
        code.getBinding().mainInput.editText.onEditorAction(EditorInfo.IME_ACTION_NEXT)
        return code
    }

    @Test
    fun job71PayAGarageTicket() {
        signIn(); car()
        // The saved card's id 5 must match preferredPaymentMethod in the checkout reply, so the
        // buy sheet confirms it and send-order carries paymentMethodId 5.
        Realm.getDefaultInstance().executeTransaction { it.copyToRealmOrUpdate(PaymentMethod().apply { id = 5L; type = "CREDIT"; lastDigits = "1111"; detail = "Visa" }) }
        backend.answer("POST /parking/checkout", """{"preCheckoutId":501,"total":12.5,"place":{"name":"Garagem Centro"},"ticketNumber":"7788",
            "entranceDate":"08:15","preferredPaymentMethod":{"id":5,"type":"CREDIT","lastDigits":"1111"}}""")
        backend.answer("POST /parking/send-order", """{"id":31,"status":"FINISHED","total":12.5,"exitDate":"12:30","historyOrderId":900}""")
        backend.answer("/history/PARKING/900/receipt", """{"id":900,"invoiceInfo":{"sheet":{"title":"Sua nota fiscal","text":"Enviada por e-mail"}}}""")
        val screen = open<EstaparPayTicketActivity>(shadowOf(typeTicket("7788")).nextStartedActivity)
        // The ticket typed, with the car's plate, is looked up; its garage, entry and total are shown.
        assertTrue(screen.shows("Garagem Centro") && screen.shows("08:15") && screen.shows("12,50"))
        // The lookup body must carry both the typed ticket 7788 and the stored plate; the total
        // 12.5 of the reply is checked above in its 12,50 form.
        assertTrue(backend.body("POST /parking/checkout")!!.let { it.contains("7788") && it.contains("ABC1D23") })
        // Pay: the saved card is confirmed on the buy sheet, and pays the ticket's pre-checkout.
        screen.binding.bottomButton.performClick()
        val buy = shadowOf(screen).nextStartedActivity
        val sheet = open<ProductBuyDialog>(buy)
        sheet.slideToConfirm()
        // The sheet's result code and intent go back to the ticket screen under the intent that
        // started the sheet, as the system would deliver them.
        shadowOf(screen).receiveResult(buy, shadowOf(sheet).resultCode, shadowOf(sheet).resultIntent)
        // Waits on both the send-order call and the next started screen, so neither is read before
        // it happens.
        settle { backend.called("POST /parking/send-order") && shadowOf(screen).peekNextStartedActivity() != null }
        // preCheckoutId 501 comes from the checkout reply and paymentMethodId 5 from the stored
        // card.
        assertTrue(backend.body("POST /parking/send-order")!!.let { it.contains("\"preCheckoutId\":501") && it.contains("\"paymentMethodId\":5") })
        // The exit is allowed until the order's time, and the receipt is one tap away.
        val done = open<EstaparPayTicketConfirmationActivity>(shadowOf(screen).nextStartedActivity)
        assertTrue(done.shows("Saída liberada até 12:30"))
        done.window.decorView.tap("Ver comprovante")
        // The receipt number 900 is the historyOrderId of the send-order reply, which also picks
        // the receipt path /history/PARKING/900/receipt.
        val receipt = open<EstaparPayTicketReceiptActivity>(shadowOf(done).nextStartedActivity)
        assertTrue(receipt.shows("Comprovante nº 900"))
        // Its invoice button brings up the invoice's sheet, which stays up once its quote is bound.
        receipt.binding.actionButton.performClick()
        assertTrue(receipt.shows("Sua nota fiscal"))
        // After one more settle the sheet must still be open; the !! fails the test if
        // receiptSheet was never set.
        settle(1)
        assertTrue(receipt.receiptSheet!!.isOpen && receipt.shows("Sua nota fiscal"))
    }

    @Test
    fun job71AnEmptyTicketNumberIsNotSent() {
        signIn(); car()
        // With an empty number the button stays disabled and the editor action starts no screen.
        val code = typeTicket("")
        assertEquals(false, code.getBinding().performButton.isEnabled)
        assertEquals(null, shadowOf(code).nextStartedActivity)
    }

    @Test
    fun job71AnUnknownTicketIsToldSo() {
        signIn(); car()
        // The 404 reply's message is the text the ticket screen must show.
        backend.answer("POST /parking/checkout", """{"message":"Ticket não encontrado","data":{"ticketNumber":"0000"}}""", 404)
        // Opened straight with the barcode extra, skipping the scan and code screens.
        val screen = open<EstaparPayTicketActivity>(Intent(RuntimeEnvironment.getApplication(), EstaparPayTicketActivity::class.java).putExtra("barcode", "0000"))
        assertTrue(screen.shows("Ticket não encontrado"))
    }

    @Test
    fun job72RequestMyCarFromTheValet() {
        signIn(); car()
        // A valet ticket: the ticket screen hands it on to the valet request.
        backend.answer("POST /parking/checkout", """{"preCheckoutId":501,"total":12.5,"valet":true,"place":{"name":"Garagem Centro"}}""")
        val ticket = open<EstaparPayTicketActivity>(Intent(RuntimeEnvironment.getApplication(), EstaparPayTicketActivity::class.java).putExtra("barcode", "7788"))
        // No tap starts the valet request: the test only waits for the ticket screen to start it
        // after the reply that marks the ticket as valet.
        settle { shadowOf(ticket).peekNextStartedActivity() != null }
        val screen = open<EstaparPayRequestVehicleValetActivity>(shadowOf(ticket).nextStartedActivity)
        assertTrue(screen.shows("Garagem Centro"))
        // The ticket is paid: asking for the car opens the valet's progress, which follows the server's state.
        backend.answer("POST /parking/checkout", """{"id":77,"status":"FINISHED","inValet":true}""", 202)
        backend.answer("GET /parking/get-order/77", """{"id":77,"status":"FINISHED","inValet":true,"valetInfo":{"title":"Seu carro está a caminho","minutesLeft":12,"progress":0.4}}""")
        screen.tap("REQUEST VEHICLE")
        val next = shadowOf(screen).nextStartedActivity
        // The valet screen is matched by class name and opened through openNamed with the started
        // intent's extras.
        assertEquals("br.com.dormerix.zonaazul.activity.EstaparPayVehicleValetActivity", next.component?.className)
        val valet = openNamed("EstaparPayVehicleValetActivity") { putExtras(next) }
        assertTrue(valet.shows("Seu carro está a caminho"))
        // Answered only after the first state shows, so the arrived text can only come from a
        // later request for order 77.
        backend.answer("GET /parking/get-order/77", """{"id":77,"status":"FINISHED","inValet":true,"valetInfo":{"title":"Seu carro chegou","minutesLeft":0,"progress":1.0}}""")
        assertTrue(valet.shows("Seu carro chegou", 8))
    }

    /** The map has settled on [place] (the map's own camera callback, as the device's map view calls it). */
    private fun ClusterMapActivity.mapSettledOn(place: Location) = fetchPinMarkers(place).also { settle(3) }

    /**
     * A fixed point; request bodies are checked for its latitude prefix -23.56.
     */
    private val paulista = Location("gps").apply { latitude = -23.56; longitude = -46.65 }

    @Test
    fun job73FindAParkingGarage() {
        signIn(); car()
        backend.answer("POST /parking/request-business-card", """[{"id":1,"name":"Garagem Paulista","latitude":-23.561,"longitude":-46.651}]""")
        val screen = open<ParkingGaragesActivity>()
        screen.mapSettledOn(paulista)
        val asked = backend.body("POST /parking/request-business-card")!!
        assertTrue(asked, asked.contains("ESTAPAR") && asked.contains("-23.56"))
        // The list fills after the request; the settle waits for exactly one row, the single
        // garage of the reply.
        settle(5) { screen.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter?.itemCount == 1 }
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter?.itemCount)
    }

    @Test
    fun job74FindEvChargingPoints() {
        signIn(); car()
        backend.answer("POST /parking/get-plans", """[{"id":"3","name":"Eletroposto Paulista","lat":-23.561,"lng":-46.651,
            "devicesSummary":[{"title":"Tipo 2","description":"7,4 kW","quantity":5}]}]""")
        val screen = open<ElectricRechargingPointsActivity>()
        // A location fix is given before the map settles, both on the same point, so the request
        // is built around it.
        screen.onLocationChanged(paulista)
        screen.mapSettledOn(paulista)
        val asked = backend.body("POST /parking/get-plans")!!
        assertTrue(asked, asked.contains("ESTAPAR") && asked.contains("-23.56"))
        // The point picked in the list opens its detail, which lists its charging devices.
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        settle(5) { list.adapter?.itemCount == 1 }
        // The list button brings up the list before its row can be tapped; the tapped row then
        // opens its detail through the third action.
        screen.binding.listButton.performClick()
        settle(1)
        list.tap("Eletroposto Paulista")
        screen.binding.actionsBar.thirdAction.performClick()
        val detail = open<ElectricRechargingPointsDetailsActivity>(shadowOf(screen).nextStartedActivity)
        // The quantity 5 of the single device summary is shown as 5 disponíveis.
        assertTrue(detail.shows("5 disponíveis"))
    }

    @Test
    fun job75BuyUniversityParkingAccess() {
        signIn(); car()
        backend.answer("GET /parking-access/parking-access/dashboard", """{"balance":[{"quantity":8,"vehicleType":"CAR"}]}""")
        val screen = open<ParkingAccessDashboardActivity>()
        // The balance per vehicle type reaches the screen, the car's first.
        settle(5) { screen.viewModel.vehicleType.value != null }
        assertEquals(8, screen.viewModel.balances.value?.single()?.quantity)
        assertEquals("CAR", screen.viewModel.vehicleType.value)
    }

    @Test
    fun job75ThePaidAccessOrderIsCheckedAgain() {
        signIn(); car()
        backend.answer("GET /parking-access/parking-access/order/9", """{"id":9,"status":"FINISHED","message":"Créditos de acesso liberados"}""")
        val screen = open<ParkingAccessCheckoutActivity>(Intent(RuntimeEnvironment.getApplication(), ParkingAccessCheckoutActivity::class.java).putExtra("vehicleType", "CAR"))
        // The payment flow hands back the paid order; the screen asks the server for it again and tells the outcome.
        screen.onOrderCompleted(Order().apply { id = 9L })
        assertTrue(screen.shows("Créditos de acesso liberados", 15))
    }
}
