package br.com.dormerix.zonaazul.jobs

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.listeners2.ClusterMapActivity
import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.activity.ElectricRechargingPointsActivity
import br.com.dormerix.zonaazul.activity.EstaparDashboardActivity
import br.com.dormerix.zonaazul.activity.EstaparPayTicketActivity
import br.com.dormerix.zonaazul.activity.ParkingGaragesActivity
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessCheckoutActivity
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessDashboardActivity
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.ParkingOrder
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.ProductOrder
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.nextScreen
import br.com.dormerix.zonaazul.open
import br.com.dormerix.zonaazul.settle
import br.com.dormerix.zonaazul.shows
import br.com.dormerix.zonaazul.signIn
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
    @get:Rule val backend = Backend()

    private fun car() = Vehicle(registrationPlate = "ABC1D23", alias = "Meu carro", id = 11L).also { v ->
        Realm.getDefaultInstance().executeTransaction { it.copyToRealmOrUpdate(v) }
    }

    @Test
    fun job70OpenTheEstaparHub() {
        signIn(); car()
        backend.answer("/parking/purchase-with-token", """[{"id":"PAY","title":"Pagar ticket","subtitle":"Pague e saia"}]""")
        val screen = open<EstaparDashboardActivity>()
        // The hub shows the menu of the selected vehicle.
        assertTrue(screen.shows("Pagar ticket") && screen.shows("Pague e saia"))
        assertTrue(backend.requests.any { it.url.queryParameter("token") == "ABC1D23" })
    }

    @Test
    fun job71PayAGarageTicket() {
        signIn(); car()
        backend.answer("POST /parking/checkout", """{"preCheckoutId":501,"total":12.5,"place":{"name":"Garagem Centro"},"ticketNumber":"7788",
            "preferredPaymentMethod":{"id":5,"type":"CREDIT_CARD"}}""")
        backend.answer("POST /parking/send-order", """{"id":31,"status":"FINISHED","total":12.5}""")
        val screen = open<EstaparPayTicketActivity>(Intent(RuntimeEnvironment.getApplication(), EstaparPayTicketActivity::class.java).putExtra("barcode", "7788"))
        settle(5) { backend.called("POST /parking/checkout") }
        val asked = backend.body("POST /parking/checkout")!!
        assertTrue(asked, asked.contains("7788") && asked.contains("ABC1D23"))
        // Pay: the payment chooser opens for the ticket, and the method chosen there pays the order.
        settle(2)
        screen.findViewById<View>(R.id.bottom_button)!!.performClick()
        val chooser = shadowOf(screen).nextStartedActivity
        assertTrue(chooser != null)
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, Intent()
            .putExtra("paymentMethod", PaymentMethod().apply { id = 5L })
            .putExtra("productOrder", ProductOrder()).putExtra("methodId", 5L))
        settle(5) { backend.called("POST /parking/send-order") && shadowOf(screen).peekNextStartedActivity() != null }
        assertTrue(backend.body("POST /parking/send-order")!!.contains("501"))
        assertEquals("br.com.dormerix.zonaazul.activity.EstaparPayTicketConfirmationActivity", screen.nextScreen())
    }

    @Test
    fun job72FollowTheValetBringingMyCar() {
        signIn(); car()
        backend.answer("GET /parking/get-order/77", """{"id":77,"status":"FINISHED","inValet":true,"valetInfo":{"title":"Seu carro está a caminho","minutesLeft":12,"progress":0.4}}""")
        val screen = openNamed("EstaparPayVehicleValetActivity") { putExtra("TICKET_ORDER_EXTRA", ParkingOrder().apply { id = 77L }) }
        assertTrue(screen.shows("Seu carro está a caminho"))
    }

    /** The map has settled on [place] (the map's own camera callback, as the device's map view calls it). */
    private fun ClusterMapActivity.mapSettledOn(place: Location) = fetchPinMarkers(place).also { settle(3) }

    private val paulista = Location("gps").apply { latitude = -23.56; longitude = -46.65 }

    @Test
    fun job73FindAParkingGarage() {
        signIn(); car()
        backend.answer("POST /parking/request-business-card", """[{"id":1,"name":"Garagem Paulista","latitude":-23.561,"longitude":-46.651}]""")
        val screen = open<ParkingGaragesActivity>()
        screen.mapSettledOn(paulista)
        val asked = backend.body("POST /parking/request-business-card")!!
        assertTrue(asked, asked.contains("ESTAPAR") && asked.contains("-23.56"))
        settle(5) { screen.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter?.itemCount == 1 }
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter?.itemCount)
    }

    @Test
    fun job74FindEvChargingPoints() {
        signIn(); car()
        val screen = open<ElectricRechargingPointsActivity>()
        screen.onLocationChanged(paulista)
        screen.mapSettledOn(paulista)
        val asked = backend.body("POST /parking/get-plans")!!
        assertTrue(asked, asked.contains("ESTAPAR") && asked.contains("-23.56"))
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
