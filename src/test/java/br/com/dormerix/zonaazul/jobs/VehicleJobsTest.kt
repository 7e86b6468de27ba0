package br.com.dormerix.zonaazul.jobs

import android.app.Activity
import android.content.Intent
import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.activity.PDFRendererActivity
import br.com.dormerix.zonaazul.activity.RegisterVehicleActivity
import br.com.dormerix.zonaazul.activity.VehicleCRLVActivity
import br.com.dormerix.zonaazul.activity.vehicle.VehicleEditRegisterActivity
import br.com.jalravo.ftz.R
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.view.View
import android.view.ViewGroup
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.nextScreen
import br.com.dormerix.zonaazul.open
import br.com.dormerix.zonaazul.settle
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

/** Jobs 41, 42, 44: vehicles (40 and 43 wait for their list rows' data binding, see the report). */
@RunWith(RobolectricTestRunner::class)
class VehicleJobsTest {
    @get:Rule val backend = Backend()
    private val app get() = RuntimeEnvironment.getApplication()

    private fun storeVehicle(id: Long, plate: String) = Realm.getDefaultInstance().executeTransaction {
        it.copyToRealmOrUpdate(Vehicle(type = "CAR", registrationPlate = plate, brand = "Fiat", model = "Uno", id = id))
    }

    @Test
    fun job41AddAVehicle() {
        signIn()
        backend.answer("GET /api/vehicle/types", """[{"vehicleType":"CAR","description":"Carro"}]""")
        backend.answer("GET /inbox/vehicle/plate/check", "", 205)
        backend.answer("POST /api/send-vehicle", """{"id":9,"type":"CAR","registrationPlate":"ABC-1234"}""", 201)
        val screen = open<RegisterVehicleActivity>()
        settle { screen.types != null }
        screen.plateStart!!.setText("ABC")
        screen.plateEnd!!.setText("1234")
        screen.binding!!.continueButton.performClick()
        var next: Intent? = null
        settle { shadowOf(screen).nextStartedActivity?.also { next = it } != null }
        assertEquals("br.com.dormerix.zonaazul.activity.dialog.VehiclePlateDialog", next?.component?.className)
        // The plate confirmation answers as its confirm button does.
        shadowOf(screen).receiveResult(next, Activity.RESULT_OK, Intent(next).putExtra("VEHICLE_PLATE_EXTRA", "ABC-1234"))
        settle { screen.isFinishing }
        assertTrue(backend.body("POST /api/send-vehicle")!!.contains("\"registrationPlate\":\"ABC-1234\""))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(backend.called("GET /inbox/vehicle/plate/check"))
        assertEquals(9L, Realm.getDefaultInstance().where(Vehicle::class.java).equalTo("registrationPlate", "ABC-1234").findFirst()?.id)
    }

    @Test
    fun job42EditTheVehicleDetails() {
        signIn()
        storeVehicle(1L, "ABC-1234")
        backend.answer("PUT /api/update-vehicle/1", """{"id":1,"type":"CAR","registrationPlate":"ABC-1234","renavam":"12345678901"}""")
        val screen = open<VehicleEditRegisterActivity>(Intent(app, VehicleEditRegisterActivity::class.java).putExtra("VEHICLE_ID_EXTRA", 1L))
        screen.composeAct("Detalhes", SemanticsActions.OnClick) { it.action?.invoke() }
        settle(1)
        screen.composeAct(screen.getString(R.string.global_renavam), SemanticsActions.SetText) { it.action?.invoke(AnnotatedString("12345678901")) }
        settle(1)
        screen.composeAct(screen.getString(R.string.global_save), SemanticsActions.OnClick) { it.action?.invoke() }
        settle { backend.called("PUT /api/update-vehicle/1") }
        assertTrue(backend.body("PUT /api/update-vehicle/1")!!.contains("\"renavam\":\"12345678901\""))
    }

    /** Runs [action] of the Compose node nearest to the one that shows [text] (itself, a descendant of an ancestor). */
    private fun <T> Activity.composeAct(text: String, key: androidx.compose.ui.semantics.SemanticsPropertyKey<T>, action: (T) -> Unit) {
        fun roots(v: View): List<RootForTest> = when (v) { is RootForTest -> listOf(v); is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }; else -> emptyList() }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        val node = roots(window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }.first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) }
        }
        var n: SemanticsNode? = node
        while (n != null && all(n).none { it.config.getOrNull(key) != null }) n = n.parent
        action(all(n!!).first { it.config.getOrNull(key) != null }.config[key])
    }

    @Test
    fun job44ViewTheCrlv() {
        signIn()
        val vehicle = Vehicle(type = "CAR", registrationPlate = "ABC-1234", renavam = "12345678901", state = "SP", id = 1L)
        backend.answer("POST /tax/crlv/detail", """{"title":"CRLV digital 2026","mainOption":{"type":"OPEN","title":"Abrir CRLV"}}""")
        backend.answer("POST /tax/crlv/download", "%PDF-1.4")
        val screen = open<VehicleCRLVActivity>(Intent(app, VehicleCRLVActivity::class.java).putExtra("VEHICLE_EXTRA", vehicle))
        assertTrue(screen.shows("CRLV digital 2026"))
        screen.binding.mainButton.performClick()
        var next: String? = null
        settle { screen.nextScreen().also { next = it } != null }
        assertEquals(PDFRendererActivity::class.java.name, next)
        assertTrue(backend.body("POST /tax/crlv/download")!!.contains("ABC-1234"))
    }
}
