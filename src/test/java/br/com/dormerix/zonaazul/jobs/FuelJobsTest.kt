package br.com.dormerix.zonaazul.jobs

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import app.listeners2.ClusterMapActivity
import br.com.dormerix.zonaazul.tap
import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.model.FuelType
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.nextScreen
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opens a screen that is internal to the app's module, by its name, with the intent its callers build. */
@Suppress("UNCHECKED_CAST")
internal fun openNamed(name: String, setUp: Intent.() -> Unit = {}): Activity {
    val type = Class.forName("br.com.dormerix.zonaazul.activity.$name") as Class<Activity>
    val intent = Intent(RuntimeEnvironment.getApplication(), type).apply(setUp)
    return Robolectric.buildActivity(type, intent).setup().get().also { Backend.screenUp = true; settle(1) }
}

/** Jobs 64–69: fuel. */
@RunWith(RobolectricTestRunner::class)
class FuelJobsTest {
    @get:Rule val backend = Backend()

    private fun car() = Vehicle(registrationPlate = "ABC1D23", alias = "Meu carro", id = 11L).also { v ->
        Realm.getDefaultInstance().executeTransaction { it.copyToRealmOrUpdate(v) }
    }

    @Test
    fun job64OpenTheFuelHub() {
        signIn(); car()
        backend.answer("GET /fuel/fuel/dashboard",
            """[{"id":"shellbox","title":"Pagar no posto","type":"NATIVE"},{"id":"control","title":"Controle de abastecimento"}]""")
        val screen = openNamed("fuel.FuelDashboardActivity")
        assertTrue(screen.shows("Pagar no posto"))
        assertTrue(backend.requests.any { it.url.queryParameter("registrationPlate") == "ABC1D23" })
        screen.tap("Pagar no posto")
        assertEquals("br.com.dormerix.zonaazul.activity.fuel.FuelingHomeActivity", screen.nextScreen())
    }

    @Test
    fun job65PayForFuelAtThePump() {
        signIn(); car()
        backend.answer("GET /fuel/fueling/home", """{"info":{"items":["Escolha a bomba"]},"sessionId":55}""")
        val screen = openNamed("fuel.FuelingHomeActivity")
        assertTrue(screen.shows("Escolha a bomba"))
        // A session still open shows the pending payment; the tap goes on to the pump code screen with it.
        screen.tap("Pagamento pendente")
        val next = shadowOf(screen).nextStartedActivity
        assertEquals("br.com.dormerix.zonaazul.activity.fuel.FuelingCodeActivity", next.component?.className)
        assertEquals(55L, next.getBundleExtra("routeNotification")?.getLong("sessionId"))
    }

    @Test
    fun job66SeeTheFuelingReceipt() {
        signIn()
        backend.answer("GET /fuel/fueling/order/900/receipt",
            """{"id":900,"location":"Posto Central","liters":"30,5 L","fuelType":"Gasolina","total":180.5,"referenceCode":"REF-77"}""")
        val screen = openNamed("fuel.FuelingReceiptActivity") { putExtra("order", Order().apply { id = 900L }) }
        assertTrue(screen.shows("Posto Central"))
        assertTrue(screen.shows("REF-77"))
    }

    @Test
    fun job67FindGasStations() {
        signIn(); car()
        backend.answer("POST /fuel/gas-stations", """[{"id":3,"name":"Posto Avenida","latitude":-23.561,"longitude":-46.651}]""")
        val screen = openNamed("fuel.FuelGasStationLocationActivity") as ClusterMapActivity
        screen.fetchPinMarkers(Location("gps").apply { latitude = -23.56; longitude = -46.65 })
        settle(5) { backend.called("POST /fuel/gas-stations") }
        val asked = backend.body("POST /fuel/gas-stations")!!
        assertTrue(asked, asked.contains("\"latitude\":-23.56") && asked.contains("\"longitude\":-46.65"))
        // The stations found fill the list under the map.
        settle(5) { screen.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter?.itemCount == 1 }
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter?.itemCount)
    }

    @Test
    fun job68LogARefuel() {
        signIn(); car()
        backend.answer("POST /fuel/fuel-control", "", 201)
        val bundle = Bundle().apply { putParcelable("fuelType", FuelType(type = "GASOLINE", subtype = "COMMON")) }
        val screen = openNamed("fuel.control.FuelControlResumeActivity") { putExtra("bundle", bundle) }
        screen.findViewById<View>(R.id.confirm_button)!!.performClick()
        settle(5) { backend.called("POST /fuel/fuel-control") && shadowOf(screen).peekNextStartedActivity() != null }
        val sent = backend.body("POST /fuel/fuel-control")!!
        assertTrue(sent, sent.contains("\"GASOLINE\"") && sent.contains("ABC1D23"))
        assertEquals("br.com.dormerix.zonaazul.activity.fuel.control.FuelControlDashboardActivity", screen.nextScreen())
    }

    @Test
    fun job69ReviewTheConsumptionHistory() {
        signIn(); car()
        backend.answer("GET /fuel/fuel-control/dashboard", """{"averageConsumption":"11,2 km/l","fuelingList":[]}""")
        openNamed("fuel.control.FuelControlDashboardActivity")
        settle(5) { backend.called("/fuel/fuel-control/dashboard") }
        // The history of the selected vehicle, from its first page.
        assertTrue(backend.requests.any { it.url.encodedPath.endsWith("fuel-control/dashboard") &&
            it.url.queryParameter("registrationPlate") == "ABC1D23" && it.url.queryParameter("page") == "0" })
    }
}
