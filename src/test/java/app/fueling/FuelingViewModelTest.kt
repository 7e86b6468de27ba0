/*
 * Builds the fueling view model on the app's fuel API and records every event it emits. Sessions
 * are tracked, and order payments are sent against canned server replies. The screen state and
 * stored order or receipt are checked after each case, and events are cleared between cases so
 * each check sees only its own.
 */
package app.fueling

import androidx.lifecycle.SavedStateHandle
import app.bridge.ServiceBridge
import app.cache.ContentState
import app.cache.LoadingState
import br.com.dormerix.zonaazul.App
import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.model.FuelOrderRequest
import br.com.dormerix.zonaazul.model.FuelSession
import br.com.dormerix.zonaazul.settle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The pay-at-the-pump rules: how the session's and the order's statuses move the fueling on. */
@RunWith(RobolectricTestRunner::class)
class FuelingViewModelTest {
    @get:Rule val backend = Backend()

    private val model = FuelingViewModel(
        ServiceBridge((RuntimeEnvironment.getApplication() as App).serviceRegistry.createFuelApi(), 16), SavedStateHandle())
    private val events = mutableListOf<FuelViewState>()

    init {
        // Collecting starts at construction on the main dispatcher without a dispatch hop, so
        // events are recorded in emission order before any test step runs.
        CoroutineScope(Dispatchers.Main.immediate).launch { model.eventFlow.collect { events += it } }
    }

    @Test
    fun sessionStatusEndsOrFollowsTheFueling() {
        Backend.screenUp = true
        // Both sessions are tracked in one coroutine, one after the other, which fixes the order
        // failed-then-finished.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            model.trackSession(FuelSession(id = 1L, status = "CANCELED"))
            model.trackSession(FuelSession(id = 2L, status = "FUELED"))
        }
        settle(1)
        assertEquals(listOf(FuelingFailed, FuelingFinished), events)

        // A fueling under way polls its receipt, and the loaded receipt opens the final screen.
        backend.answer("GET /fuel/fueling/order/3/receipt", """{"id":3,"location":"Posto Central"}""")
        CoroutineScope(Dispatchers.Main.immediate).launch { model.trackSession(FuelSession(id = 3L, status = "FUELING")) }
        // Allows up to eight seconds for the receipt poll to reach the answered route and load.
        settle(8) { OpenFinalScreen in events }
        assertEquals(OpenFinalScreen, events.last())
        assertEquals("Posto Central", model.readOnlyState.value.receipt?.location)
    }

    @Test
    fun orderStatusDecidesWhatTheScreenShows() {
        Backend.screenUp = true
        // A rejected payment is final: the content comes back and the waiting screen is left.
        backend.answer("POST /fuel/fueling/order", """{"id":40,"status":"PAYMENT_REJECTED"}""")
        // The call returns at once; the outcome arrives through events and state while settle runs
        // the looper.
        model.handleOrderPaymentRequest(FuelOrderRequest(sessionId = 1L))
        settle(5) { ExitRequest in events }
        assertEquals(ContentState, model.readOnlyState.value.state)
        assertEquals(40L, model.readOnlyState.value.order?.id)

        // A card challenge keeps the loading state while the bank asks.
        events.clear()
        backend.answer("POST /fuel/fueling/order", """{"id":41,"status":"AUTH_CHALLENGE"}""")
        model.handleOrderPaymentRequest(FuelOrderRequest(sessionId = 1L))
        settle(5) { ExitRequest in events }
        assertEquals(LoadingState, model.readOnlyState.value.state)

        // A refused request is told to the user with the server's message.
        events.clear()
        backend.answer("POST /fuel/fueling/order", """{"message":"Cartão recusado"}""", 422)
        model.handleOrderPaymentRequest(FuelOrderRequest(sessionId = 1L))
        settle(5) { events.isNotEmpty() }
        // single fails if any other event arrived along with the error.
        val error = events.single() as Error
        assertEquals("Cartão recusado", error.message)
        assertTrue(model.readOnlyState.value.state is ContentState)
    }
}
