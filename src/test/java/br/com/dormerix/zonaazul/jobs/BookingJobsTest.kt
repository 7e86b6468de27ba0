/*
 * Robolectric tests that drive the booking screens against the local Backend. Each test signs in,
 * registers canned server answers, opens a screen and checks both the texts it shows and the JSON
 * bodies it sent. Answers are registered before the action that triggers the request, because an
 * unanswered request gets 404 {}. slideToConfirm, at the end, performs the drag gesture that the
 * cancellation test needs.
 */
package br.com.dormerix.zonaazul.jobs

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.booking.ui.CalendarViewModel
import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.activity.booking.BookingAvailabilityActivity
import br.com.dormerix.zonaazul.activity.booking.BookingCheckoutActivity
import br.com.dormerix.zonaazul.activity.booking.BookingDashboardActivity
import br.com.dormerix.zonaazul.activity.booking.BookingDateActivity
import br.com.dormerix.zonaazul.activity.booking.BookingEditVehicleRegistrationPlateActivity
import br.com.dormerix.zonaazul.activity.booking.BookingSearchLocalActivity
import br.com.dormerix.zonaazul.activity.booking.BookingTicketActivity
import br.com.dormerix.zonaazul.activity.booking.BookingTicketCanceledActivity
import br.com.dormerix.zonaazul.activity.booking.BookingUserActivity
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.ProductOrder
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem
import br.com.dormerix.zonaazul.model.booking.BookingDate
import br.com.dormerix.zonaazul.model.booking.BookingFare
import br.com.dormerix.zonaazul.model.booking.BookingGarage
import br.com.dormerix.zonaazul.nextScreen
import br.com.dormerix.zonaazul.open
import br.com.dormerix.zonaazul.settle
import br.com.dormerix.zonaazul.shows
import br.com.dormerix.zonaazul.signIn
import br.com.dormerix.zonaazul.tap
import br.com.dormerix.zonaazul.type
import br.com.dormerix.zonaazul.view.SlideConfirmView
import br.com.jalravo.ftz.R
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/** Jobs 76–80: booking a parking spot in advance. */
@RunWith(RobolectricTestRunner::class)
class BookingJobsTest {
    /**
     * A new server starts on port 8080 before each test and closes after it, so routes and
     * recorded requests never carry over between tests.
     */
    @get:Rule val backend = Backend()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A DATE-calendar event that the offer and checkout tests pass as the FEATURE extra.
     */
    private val event = BookingAvailabilityItem(id = "9", localId = "L1", title = "Show no estádio", eventId = 33L,
        type = "EVENT", calendarType = "DATE")

    @Test
    fun job76FindAPlaceToBook() {
        signIn()
        backend.answer("GET /booking/local/types", """[{"id":"AIRPORT","title":"Aeroportos","type":"AIRPORT"}]""")
        assertTrue(open<BookingDashboardActivity>().shows("Aeroportos"))

        backend.answer("POST /booking/local/search", """[{"id":"5","localId":"L5","title":"Allianz Parque","type":"STADIUM"}]""")
        val search = open<BookingSearchLocalActivity>(Intent(app, BookingSearchLocalActivity::class.java).putExtra("NAVIGATION", true))
        // Setting the search text alone must send the search; shows then settles until the reply's
        // title appears.
        search.binding.searchBar.inputText.setText("Allianz")
        assertTrue(search.shows("Allianz Parque"))
        // body returns the last matching request, so this is the search sent after the text was
        // typed.
        assertTrue(backend.body("POST /booking/local/search")!!.contains("\"q\":\"Allianz\""))
    }

    @Test
    fun job77PickADateAndOffer() {
        signIn()
        backend.answer("POST /booking/booking/availability",
            """{"item":{"title":"Show no estádio"},"fares":[{"id":4,"garage":{"id":2,"name":"Garagem Norte"},"total":45.5}]}""")
        val screen = open<BookingAvailabilityActivity>(Intent(app, BookingAvailabilityActivity::class.java)
            .putExtra("FEATURE", event).putExtra("INITIAL_DATE_TIME", "2026-12-20T18:00:00"))
        // The date-time extra has no zone and is expected to reach the server unchanged.
        assertTrue(screen.shows("Garagem Norte"))
        val body = backend.body("POST /booking/booking/availability")!!
        assertTrue(body, body.contains("\"localId\":\"L1\"") && body.contains("\"initialDateTime\":\"2026-12-20T18:00:00\""))

        // Activity.tap does not wait for a text to appear, so shows first settles until the
        // Compose button is there.
        assertTrue(screen.shows("RESERVAR"))
        screen.tap("RESERVAR")
        assertEquals(BookingCheckoutActivity::class.java.name, screen.nextScreen())
    }

    /** A date-time calendar opened from a link on a phone whose language writes other digits: the server gets ASCII. */
    @Test
    fun job77ADateTimeFromALinkOnAnArabicPhone() {
        signIn()
        backend.answer("POST /booking/booking/availability",
            """{"item":{"title":"Show no estádio"},"fares":[{"id":4,"garage":{"id":2,"name":"Garagem Norte"},"total":45.5}]}""")
        val locale = Locale.getDefault()
        // The Arabic locale is in force only while the screen is created; restoring it in finally
        // keeps a failing open from leaking the locale into later tests.
        Locale.setDefault(Locale("ar", "EG"))
        val screen = try {
            open<BookingAvailabilityActivity>(Intent(app, BookingAvailabilityActivity::class.java)
                .putExtra("bypassForDeepLink", true).putExtra("FEATURE", BookingAvailabilityItem(id = "9", localId = "L1",
                    title = "Show no estádio", eventId = 33L, type = "EVENT", calendarType = "DATETIME"))
                .putExtra("INITIAL_DATE_TIME", "2026-12-20T18:00:00Z").putExtra("FINISH_DATE_TIME", "2026-12-20T23:00:00Z"))
        } finally {
            Locale.setDefault(locale)
        }
        assertTrue(screen.shows("Garagem Norte"))
        val body = backend.body("POST /booking/booking/availability")!!
        // Expected with ASCII digits and the trailing Z, exactly as the extras gave them.
        assertTrue(body, body.contains("\"initialDateTime\":\"2026-12-20T18:00:00Z\"") &&
            body.contains("\"finishDateTime\":\"2026-12-20T23:00:00Z\""))
    }

    /** The calendar of a date-time place: the day and times picked reach the availability request, moved onto UTC. */
    @Test
    fun job77PickADayAndTimesOnTheCalendar() {
        signIn()
        backend.answer("POST /booking/booking/availability",
            """{"item":{"title":"Show no estádio"},"fares":[{"id":4,"garage":{"id":2,"name":"Garagem Norte"},"total":45.5}]}""")
        val calendar = open<BookingDateActivity>(Intent(app, BookingDateActivity::class.java).putExtra("FEATURE",
            BookingAvailabilityItem(id = "9", localId = "L1", title = "Show no estádio", eventId = 33L, type = "EVENT",
                calendarType = "DATETIME", timeZone = "America/Sao_Paulo", dates = listOf(BookingDate(date = "2026-12-18")))))
        calendar.tap("Dia")
        // The day picker draws in a dialog of its own, so the search starts from the latest
        // dialog's decor view instead of the activity window.
        calendar.tap("18", ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(calendar.shows("2026-12-18"))
        // The time dialog lists no hours yet: the times and the exit day go to the calendar's model.
        ViewModelProvider(calendar)[CalendarViewModel::class.java]
            .updateState(selectedTimeEnter = "18:00", selectedDateExit = "2026-12-18", selectedTimeExit = "23:00")
        assertTrue(calendar.shows("23:00"))
        // The confirm label is read from resources, so the test follows any change to that string.
        calendar.tap(calendar.getString(R.string.global_confirm))
        // Robolectric does not follow the started screen, so the intent is taken here and opened
        // by hand.
        val intent = shadowOf(calendar).nextStartedActivity
        assertEquals(BookingAvailabilityActivity::class.java.name, intent.component?.className)
        assertTrue(open<BookingAvailabilityActivity>(intent).shows("Garagem Norte"))
        val body = backend.body("POST /booking/booking/availability")!!
        // In the place's zone, America/Sao_Paulo, the expected values imply UTC-3: 18:00 becomes
        // 21:00Z, and 23:00 becomes 02:00Z on the next day, 2026-12-19.
        assertTrue(body, body.contains("\"initialDateTime\":\"2026-12-18T21:00:00Z\"") &&
            body.contains("\"finishDateTime\":\"2026-12-19T02:00:00Z\""))
    }

    /** Two offers: a coupon on the second, then the first's discount row, each applied to its own offer. */
    @Test
    fun job77ACouponOrDiscountOnItsOffer() {
        signIn()
        // Builds a two-fare reply: fare 4 offers discount 11 and fare 5 accepts promotion codes.
        // north and south inject each fare's total and any applied discount, so successive replies
        // differ only there.
        val fares = { north: String, south: String -> """{"item":{"title":"Show no estádio"},"fares":[""" +
            """{"id":4,"garage":{"id":2,"name":"Garagem Norte"},"discounts":[{"discountId":11,"title":"Sócio 10%"}],$north},""" +
            """{"id":5,"garage":{"id":3,"name":"Garagem Sul"},"supportsPromotionCode":true,$south}]}""" }
        backend.answer("POST /booking/booking/availability", fares(""""total":45.5""", """"total":48.5"""))
        val screen = open<BookingAvailabilityActivity>(Intent(app, BookingAvailabilityActivity::class.java)
            .putExtra("FEATURE", event).putExtra("INITIAL_DATE_TIME", "2026-12-20T18:00:00"))
        assertTrue(screen.shows("Garagem Sul"))
        // Registered after the screen is up; the reply lowers fare 5 to 38.8 and marks the code as
        // applied.
        backend.answer("POST /booking/booking/verify-discount",
            fares(""""total":45.5""", """"total":38.8,"appliedDiscount":{"isPromotionCodeApplied":true,"promotionCode":"VERAO20"}"""))
        screen.tap("Aplicar cupom")
        // Fills the first text field found from the "Seu cupom" label onward.
        screen.type("Seu cupom", "VERAO20")
        screen.tap(screen.getString(R.string.booking_discount_button))
        val coupon = backend.body("POST /booking/booking/verify-discount")!!
        assertTrue(coupon, coupon.contains("\"fareId\":5") && coupon.contains("\"promotionCode\":\"VERAO20\""))
        // 38,80 is the pt-BR form of 38.8, with a comma as the decimal mark.
        assertTrue(screen.shows("38,80") && screen.shows("Desconto aplicado!"))
        // An absent text makes shows settle for its whole timeout, so 1 second keeps this negative
        // check short.
        assertFalse(screen.shows("Não foi possível aplicar o desconto", 1))

        // A later answer for the same route wins, so this reply replaces the coupon reply for the
        // next verify-discount call.
        backend.answer("POST /booking/booking/verify-discount",
            fares(""""total":40.95,"appliedDiscount":{"discountId":11,"isDiscountApplied":true}""", """"total":48.5"""))
        screen.tap("Sócio 10%")
        val discount = backend.body("POST /booking/booking/verify-discount")!!
        // Reads the second verify-discount request, which must name fare 4, not the coupon's fare
        // 5.
        assertTrue(discount, discount.contains("\"fareId\":4") && discount.contains("\"discountId\":11"))
        assertTrue(screen.shows("40,95"))
        assertFalse(screen.shows("Não foi possível aplicar o desconto", 1))
    }

    @Test
    fun job78BookAndPay() {
        signIn()
        // Answered before open because the checkout requests its pre-checkout on start; its id 55
        // must come back in the order.
        backend.answer("POST /booking/order/pre-checkout",
            """{"id":55,"total":45.5,"fare":{"id":4,"total":45.5},"preferredPaymentMethod":{"id":12,"type":"CREDIT_CARD"}}""")
        val fare = BookingFare(id = 4, garageGroupId = 8, garage = BookingGarage(2, "Garagem Norte"), total = 45.5f)
        val screen = open<BookingCheckoutActivity>(Intent(app, BookingCheckoutActivity::class.java)
            .putExtra("FARE_EXTRA", fare).putExtra("FEATURE", event).putExtra("INITIAL_DATE_TIME", "2026-12-20T18:00:00"))
        // Waiting for "Pagar" also waits for the pre-checkout reply to be shown.
        assertTrue(screen.shows("Pagar"))
        // Only now: "POST /booking/order" would also answer the pre-checkout.
        backend.answer("POST /booking/order", """{"id":70,"status":"APPROVED","bookingId":900}""")

        screen.tap("Pagar")
        // Paying starts a screen for a result. Clearing the queue afterwards leaves nextScreen to
        // see only what the checkout starts once that result arrives.
        val payment = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).clearNextStartedActivities()
        val method = PaymentMethod().apply { id = 12; type = "CREDIT_CARD" }
        // Returns what a payment screen would return: RESULT_OK, method 12 and the order.
        shadowOf(screen).receiveResult(payment.intent, Activity.RESULT_OK,
            Intent().putExtra("paymentMethod", method).putExtra("productOrder", ProductOrder(total = 45.5f, type = "PREBOOKING")))
        // The order reply arrives on the server thread, so settle until the checkout starts its
        // next screen.
        settle { shadowOf(screen).peekNextStartedActivity() != null }
        // Matched by exact path, because body's "contains" would also match
        // /booking/order/pre-checkout.
        val body = backend.requests.last { it.url.encodedPath == "/booking/order" }.body!!.utf8()
        // 55 comes from the pre-checkout reply and 12 from the payment result.
        assertTrue(body, body.contains("\"preCheckoutId\":55") && body.contains("\"paymentMethodId\":12"))
        assertEquals(BookingTicketActivity::class.java.name, screen.nextScreen())
    }

    @Test
    fun job79UseOrCancelABookingTicket() {
        signIn()
        // A cancelable ticket with one cancellation reason, which the cancel sheet lists.
        backend.answer("GET /booking/booking/900", """{"id":900,"status":"ACTIVE","title":"Show no estádio","local":"ABC1D23",
            "garage":{"id":2,"name":"Garagem Norte"},"cancelable":true,
            "cancelation":{"title":"Cancelar?","cancellationReasons":[{"text":"Mudei de planos"}]}}""")
        val screen = open<BookingTicketActivity>(Intent(app, BookingTicketActivity::class.java).putExtra("BOOKED_ID_EXTRA", 900L))
        assertTrue(screen.shows("Garagem Norte"))

        // Answered before the cancel flow, since the slide sends it right away.
        backend.answer("DELETE /booking/booking/900", """{"id":900,"status":"CANCELED"}""")
        assertTrue(screen.shows("CANCELAR RESERVA"))
        screen.tap("CANCELAR RESERVA")
        assertTrue(screen.shows("Mudei de planos"))
        screen.tap("Mudei de planos")
        // The chosen reason must travel in the DELETE body, as checked below.
        screen.slideToConfirm()
        settle { shadowOf(screen).peekNextStartedActivity() != null }
        assertTrue(backend.body("DELETE /booking/booking/900")!!.contains("Mudei de planos"))
        assertEquals(BookingTicketCanceledActivity::class.java.name, screen.nextScreen())
    }

    @Test
    fun job80MyBookingsAndChangeThePlate() {
        signIn()
        backend.answer("GET /booking/booking/next-bookings", """[{"id":900,"status":"ACTIVE","title":"Show no estádio"}]""")
        val list = open<BookingUserActivity>()
        assertTrue(list.shows("Show no estádio"))
        // Tapping a row of the bookings list must open that booking's ticket.
        list.tap("Show no estádio")
        assertEquals(BookingTicketActivity::class.java.name, list.nextScreen())

        // The plates are stored locally before the edit screen opens, so it can list them as
        // choices.
        Realm.getDefaultInstance().executeTransaction {
            it.copyToRealmOrUpdate(Vehicle(registrationPlate = "ABC1D23").apply { id = 1 })
            it.copyToRealmOrUpdate(Vehicle(registrationPlate = "XYZ9K88").apply { id = 2 })
        }
        backend.answer("PATCH /booking/booking/900", """{"id":900,"local":"XYZ9K88"}""")
        // ABC1D23 is passed as the booking's current plate; XYZ9K88 is the one picked.
        val edit = open<BookingEditVehicleRegistrationPlateActivity>(Intent(app, BookingEditVehicleRegistrationPlateActivity::class.java)
            .putExtra("BOOKED_ID_EXTRA", 900L).putExtra("VEHICLE_PLATE_EXTRA", "ABC1D23"))
        assertTrue(edit.shows("XYZ9K88"))
        edit.tap("XYZ9K88")
        edit.tap("CONFIRMAR")
        // The screen finishes only after the PATCH reply is handled, so settle until then.
        settle { edit.isFinishing }
        assertTrue(backend.body("PATCH /booking/booking/900")!!.contains("\"registrationPlate\":\"XYZ9K88\""))
        assertTrue(edit.isFinishing)
    }
}

/**
 * Slides the shown slide-to-confirm control to its end, as a finger does on its track (kept here, beside the booking
 * and monthly-plan cancellations that use it: Jobs.kt has no touch helper).
 */
internal fun Activity.slideToConfirm() {
    // Settling first lets the control be laid out, so its track has a real width.
    settle(1)
    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
    // Takes the first slide control in the window; first() throws when the screen shows none.
    val track = views(window.decorView).filterIsInstance<SlideConfirmView>().first().binding.track
    val end = track.width.toFloat()
    // Sends a press near the track's start at x 10, then a move and a release at the far end, at a
    // fixed y of 10.
    for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to end, MotionEvent.ACTION_UP to end)) {
        // Arguments are downTime, eventTime, action, x, y and metaState.
        track.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 10f, 0))
    }
    // Lets the confirmation's work, such as its request and the screen it starts, run on the
    // looper.
    settle(1)
}
