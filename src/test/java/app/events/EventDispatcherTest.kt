/*
 * Posts a vehicle save on the event bus and waits for the reply event the app raises. It then
 * checks which event type and message each server status produces. A subscriber object is
 * registered only for the duration of one save, and replies are matched to the request that was
 * posted.
 */
package app.events

import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.settle
import br.com.dormerix.zonaazul.signIn
import errors.ApiError
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How a vehicle save's reply becomes an event: created only on 201, a 409 with the app's own message, else the server's. */
@RunWith(RobolectricTestRunner::class)
class EventDispatcherTest {
    @get:Rule val backend = Backend()

    /**
     * Collects replies of both kinds in arrival order. Replies to other requests can land here
     * too, which is why the save matches by request.
     */
    class Replies {
        val events = mutableListOf<Any>()
        @Subscribe fun onEvent(e: VehicleResponse) { events += e }
        @Subscribe fun onEvent(e: FailureWithMessageEvent) { events += e }
    }

    private fun save(): Any {
        // Set directly because no screen is opened here; otherwise the backend would hold every
        // reply for up to ten seconds.
        Backend.screenUp = true
        val replies = Replies().also { EventBus.getDefault().register(it) }
        val request = VehicleEvent(Vehicle(type = "CAR", registrationPlate = "ABC-1234"))
        EventBus.getDefault().post(request)
        // Matches by identity with the posted request, so an earlier reply of the same type is
        // ignored.
        settle { replies.events.any { (it as? ApiError)?.request === request || (it as? VehicleResponse)?.request === request } }
        EventBus.getDefault().unregister(replies)
        return replies.events.first { (it as? ApiError)?.request === request || (it as? VehicleResponse)?.request === request }
    }

    @Test
    fun aVehicleSaveReplyBecomesItsEvent() {
        signIn()
        backend.answer("POST /api/send-vehicle", """{"id":9,"registrationPlate":"ABC-1234"}""", 201)
        assertEquals(9L, (save() as VehicleResponse).vehicle.id)

        // A 200 that carries a vehicle still becomes a failure, because only 201 counts as
        // created.
        backend.answer("POST /api/send-vehicle", """{"id":9}""", 200)
        assertTrue(save() is FailureWithMessageEvent)

        backend.answer("POST /api/send-vehicle", """{"message":"Placa em uso"}""", 409)
        // The server's own message in the 409 body is replaced by the app's text.
        assertEquals("Este veículo já está cadastrado na sua conta.", (save() as ApiError).message)

        backend.answer("POST /api/send-vehicle", """{"title":"Erro","message":"Tente mais tarde"}""", 500)
        assertEquals("Tente mais tarde", (save() as ApiError).message)
    }
}
