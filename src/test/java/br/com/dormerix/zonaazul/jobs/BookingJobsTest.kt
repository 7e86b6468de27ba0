package br.com.dormerix.zonaazul.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.activity.booking.BookingAvailabilityActivity
import br.com.dormerix.zonaazul.activity.booking.BookingCheckoutActivity
import br.com.dormerix.zonaazul.activity.booking.BookingDashboardActivity
import br.com.dormerix.zonaazul.activity.booking.BookingEditVehicleRegistrationPlateActivity
import br.com.dormerix.zonaazul.activity.booking.BookingSearchLocalActivity
import br.com.dormerix.zonaazul.activity.booking.BookingTicketActivity
import br.com.dormerix.zonaazul.activity.booking.BookingUserActivity
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem
import br.com.dormerix.zonaazul.nextScreen
import br.com.dormerix.zonaazul.open
import br.com.dormerix.zonaazul.settle
import br.com.dormerix.zonaazul.shownTexts
import br.com.dormerix.zonaazul.signIn
import br.com.dormerix.zonaazul.view.SlideConfirmView
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.greenrobot.eventbus.EventBus
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Jobs 76–80: booking a parking spot in advance. */
@RunWith(RobolectricTestRunner::class)
class BookingJobsTest {
    @get:Rule val backend = Backend()

    companion object {
        /** As on a device, Retrofit calls back on the main thread (it tells Android by this VM name). */
        @JvmStatic @BeforeClass fun onDevice() { System.setProperty("java.vm.name", "Dalvik") }
    }

    /** The next test's app starts with its own bus, as a new process does, not with this test's screens on it. */
    @After fun freshBus() = EventBus::class.java.getDeclaredField("defaultInstance").run { isAccessible = true; set(null, null) }

    private val app get() = RuntimeEnvironment.getApplication()
    private val event = BookingAvailabilityItem(id = "9", localId = "L1", title = "Show no estádio", eventId = 33L,
        type = "EVENT", calendarType = "DATE")

    @Test
    fun job76FindAPlaceToBook() {
        signIn()
        backend.answer("GET /booking/local/types", """[{"id":"AIRPORT","title":"Aeroportos","type":"AIRPORT"}]""")
        assertTrue(open<BookingDashboardActivity>().sees("Aeroportos"))

        backend.answer("POST /booking/local/search", """[{"id":"5","localId":"L5","title":"Allianz Parque","type":"STADIUM"}]""")
        val search = open<BookingSearchLocalActivity>(Intent(app, BookingSearchLocalActivity::class.java).putExtra("NAVIGATION", true))
        search.binding.searchBar.inputText.setText("Allianz")
        assertTrue(search.sees("Allianz Parque"))
        assertTrue(backend.body("POST /booking/local/search")!!.contains("\"q\":\"Allianz\""))
    }

    @Test
    fun job77PickADateAndOffer() {
        signIn()
        backend.answer("POST /booking/booking/availability",
            """{"item":{"title":"Show no estádio"},"fares":[{"id":4,"garage":{"id":2,"name":"Garagem Norte"},"total":45.5}]}""")
        val screen = open<BookingAvailabilityActivity>(Intent(app, BookingAvailabilityActivity::class.java)
            .putExtra("FEATURE", event).putExtra("INITIAL_DATE_TIME", "2026-12-20T18:00:00"))
        assertTrue(screen.sees("Garagem Norte"))
        val body = backend.body("POST /booking/booking/availability")!!
        assertTrue(body, body.contains("\"localId\":\"L1\"") && body.contains("\"initialDateTime\":\"2026-12-20T18:00:00\""))

        screen.click("RESERVAR")
        assertEquals(BookingCheckoutActivity::class.java.name, screen.nextScreen())
    }

    @Test
    fun job80MyBookingsAndChangeThePlate() {
        signIn()
        backend.answer("GET /booking/booking/next-bookings", """[{"id":900,"status":"ACTIVE","title":"Show no estádio"}]""")
        val list = open<BookingUserActivity>()
        list.click("Show no estádio")
        assertEquals(BookingTicketActivity::class.java.name, list.nextScreen())

        Realm.getDefaultInstance().executeTransaction {
            it.copyToRealmOrUpdate(Vehicle(registrationPlate = "ABC1D23").apply { id = 1 })
            it.copyToRealmOrUpdate(Vehicle(registrationPlate = "XYZ9K88").apply { id = 2 })
        }
        backend.answer("PATCH /booking/booking/900", """{"id":900,"local":"XYZ9K88"}""")
        val edit = open<BookingEditVehicleRegistrationPlateActivity>(Intent(app, BookingEditVehicleRegistrationPlateActivity::class.java)
            .putExtra("BOOKED_ID_EXTRA", 900L).putExtra("VEHICLE_PLATE_EXTRA", "ABC1D23"))
        edit.click("XYZ9K88")
        edit.click("CONFIRMAR")
        settle { edit.isFinishing }
        assertTrue(backend.body("PATCH /booking/booking/900")!!.contains("\"registrationPlate\":\"XYZ9K88\""))
        assertTrue(edit.isFinishing)
    }
}

/*
 * Acting on a screen as a user does. Compose lays a changed screen out when it draws, which the host doesn't do, so
 * each look lays it out first.
 */

private fun composeRoots(view: View): List<RootForTest> = when (view) {
    is RootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

private fun Activity.layOut() {
    Snapshot.sendApplyNotifications()
    composeRoots(window.decorView).forEach { it.measureAndLayoutForTest() }
}

/** Settles until [text] is shown (Compose laid out) or times out, then tells whether it is. */
internal fun Activity.sees(text: String): Boolean {
    settle { layOut(); shownTexts(window.decorView).any { it.contains(text) } }
    return shownTexts(window.decorView).any { it.contains(text) }
}

/** Clicks the Compose element that shows [text], or its clickable parent. */
internal fun Activity.click(text: String) {
    assertTrue("not shown: $text in ${shownTexts(window.decorView)}", sees(text))
    var node = composeRoots(window.decorView).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode, text) }
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
    settle(1)
}

private fun find(node: SemanticsNode, text: String): SemanticsNode? =
    if (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) }) node
    else node.children.firstNotNullOfOrNull { find(it, text) }

/**
 * Confirms the shown slide-to-confirm control, as its track's touch listener does at the end of a slide (the
 * control's layout, component_slide_to_confirm, has no RelativeLayout for the slide itself yet).
 */
internal fun Activity.slideToConfirm() {
    settle(1)
    layOut()
    views(window.decorView).filterIsInstance<SlideConfirmView>().first().confirmListener.onLongPress()
    settle(1)
}

private fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
