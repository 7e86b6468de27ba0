/*
 * Opens the availability search for one feature and start time and checks the texts shown after a
 * 417 answer. It runs once with a title and message in the body, and once with an empty object.
 */
package br.com.dormerix.zonaazul.activity.booking

import android.content.Intent
import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem
import br.com.dormerix.zonaazul.open
import br.com.dormerix.zonaazul.shows
import br.com.dormerix.zonaazul.signIn
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** No availability (HTTP 417) is told on the screen with the server's words, or the app's own when it sends none. */
@RunWith(RobolectricTestRunner::class)
class BookingAvailabilityActivityTest {
    @get:Rule val backend = Backend()

    /**
     * Each call opens a new screen, and the answer set just before it decides what that screen
     * shows.
     */
    private fun search() = open<BookingAvailabilityActivity>(Intent(RuntimeEnvironment.getApplication(), BookingAvailabilityActivity::class.java)
        .putExtra("FEATURE", BookingAvailabilityItem(localId = "L1", calendarType = "DATE")).putExtra("INITIAL_DATE_TIME", "2026-12-20T18:00:00"))

    @Test
    fun noAvailabilityShowsTheServersMessageOrTheFallback() {
        signIn()
        backend.answer("POST /booking/booking/availability", """{"title":"Estádio lotado","message":"Escolha outro dia"}""", 417)
        val full = search()
        // The title, the message and the retry button must all be on screen.
        assertTrue(full.shows("Estádio lotado") && full.shows("Escolha outro dia") && full.shows("REFAZER BUSCA"))

        backend.answer("POST /booking/booking/availability", "{}", 417)
        // An empty body falls back to the app's own text.
        assertTrue(search().shows("No momento, não há vagas disponíveis"))
    }
}
