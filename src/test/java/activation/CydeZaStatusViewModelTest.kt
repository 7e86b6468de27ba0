/*
 * Each test signs in, scripts the fake backend's replies and opens the vehicles screen. It then
 * drives the view model directly by event name instead of through views. The edit test checks that
 * the chosen vehicles are saved with a PUT keyed by the plan id from the extras. The new-plan test
 * checks that nothing but GETs is sent before the payment card step. The last test covers a load
 * that fails.
 */
package activation

import android.content.Intent
import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaVehiclesActivity
import br.com.dormerix.zonaazul.open
import br.com.dormerix.zonaazul.settle
import br.com.dormerix.zonaazul.signIn
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.cache.ContentState
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The vehicles step of the automatic activation plan: which vehicles may be chosen, and what "continue" does. */
@RunWith(RobolectricTestRunner::class)
class CydeZaStatusViewModelTest {
    @get:Rule val backend = Backend()

    private fun openVehicles(edit: Boolean): CydeZaVehiclesActivity {
        signIn()
        backend.answer("GET /api/cad/auto-activation/vehicles",
            """{"canSelectDisclaimer":{"title":"Veículo indisponível"},"vehicles":[{"id":11,"canSelect":true},{"id":12,"canSelect":false}]}""")
        // Only the edit flow uses this reply; its plan id 9 matches the autoActivationId extra.
        backend.answer("PUT /api/cad/auto-activation/9/vehicles", """{"title":"Veículos atualizados"}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), CydeZaVehiclesActivity::class.java)
        // Without these extras the screen runs the new-plan flow.
        if (edit) intent.putExtra("isEdit", true).putExtra("autoActivationId", 9L)
        val screen = open<CydeZaVehiclesActivity>(intent)
        // The helper returns only once the vehicle list is loaded, so later taps find their rows.
        settle { screen.viewModel.state.value.vehicles != null }
        return screen
    }

    /** What the vehicles screen does on a tap: hands the row's selector to the view model. */
    private fun CydeZaVehiclesActivity.tapVehicle(id: Long) =
        viewModel.onEvent("select_vehicle", viewModel.state.value.vehicles!!.vehicles!!.first { it.id == id })

    private fun CydeZaVehiclesActivity.selected() =
        viewModel.state.value.vehicles!!.vehicles!!.filter { it.selected }.map { it.id }

    @Test
    fun onlySelectableVehiclesAreChosenAndAnEditSavesThem() {
        val screen = openVehicles(edit = true)
        screen.tapVehicle(12L)
        screen.tapVehicle(11L)
        settle(1)
        // Vehicle 12 was tapped first but stays unselected.
        assertEquals(listOf(11L), screen.selected())
        assertTrue(screen.showBottomSheet.value)
        screen.viewModel.onEvent("vehicles_continue")
        settle { backend.called("PUT /api/cad/auto-activation/9/vehicles") }
        val body = backend.body("PUT /api/cad/auto-activation/9/vehicles")!!
        // The body is shown if the assertion fails; it must name 11 and not 12.
        assertTrue(body, body.contains("11") && !body.contains("12"))
        settle { screen.viewModel.state.value.confirmSheet != null }
        assertEquals("Veículos atualizados", screen.viewModel.state.value.confirmSheet!!.title)
    }

    @Test
    fun aNewPlanAsksForThePaymentCardBeforeAnyCall() {
        val screen = openVehicles(edit = false)
        screen.tapVehicle(11L)
        screen.viewModel.onEvent("vehicles_continue")
        settle { screen.showBottomSheet.value }
        assertTrue(screen.showBottomSheet.value)
        // Any POST or PUT here would mean the plan was sent before the card step.
        assertFalse(backend.requests.any { it.method != "GET" })
    }

    @Test
    fun aFailedLoadIsReportedAndEndsTheLoading() {
        signIn()
        // A 503 with a message body, so the screen's own load fails too.
        backend.answer("GET /api/cad/auto-activation/vehicles", """{"message":"Serviço indisponível"}""", 503)
        val screen = open<CydeZaVehiclesActivity>()
        val events = mutableListOf<ActivationEvent>()
        // The collector is started before load() is called again, so the error from that call can
        // be recorded.
        screen.lifecycleScope.launch { screen.viewModel.events.collect { events.add(it) } }
        screen.viewModel.viewModelScope.launch { screen.viewModel.load() }
        settle { events.isNotEmpty() }
        assertTrue(events.single() is ActivationError)
        // After the failure the screen state is ContentState and no vehicles are kept.
        assertEquals(ContentState, screen.viewModel.state.value.state)
        assertEquals(null, screen.viewModel.state.value.vehicles)
    }
}
