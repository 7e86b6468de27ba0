/*
 * Drives the ticket screen against canned server answers. A @Before signs in and stores one car,
 * ticket opens the screen for a fixed barcode, and next waits until the screen starts another
 * activity and pops it. Each test sets the answers, opens a screen and checks where it leads.
 */
package br.com.dormerix.zonaazul.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.ProductOrder
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.open
import br.com.dormerix.zonaazul.settle
import br.com.dormerix.zonaazul.signIn
import br.com.jalravo.ftz.R
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the garage ticket screen does with each answer the server gives for a ticket and its payment. */
@RunWith(RobolectricTestRunner::class)
class EstaparPayTicketActivityTest {
    @get:Rule val backend = Backend()

    @Before
    fun car() {
        // The vehicle is stored after sign-in, so the ticket screen finds a car for the user.
        signIn()
        Realm.getDefaultInstance().executeTransaction { it.copyToRealmOrUpdate(Vehicle(registrationPlate = "ABC1D23", id = 11L)) }
    }

    private fun ticket(): EstaparPayTicketActivity =
        open<EstaparPayTicketActivity>(Intent(RuntimeEnvironment.getApplication(), EstaparPayTicketActivity::class.java).putExtra("barcode", "7788"))

    /**
     * settle gets up to 5 and the condition that an intent is queued; the intent is then popped.
     */
    private fun Activity.next(): Intent? { settle(5) { shadowOf(this).peekNextStartedActivity() != null }; return shadowOf(this).nextStartedActivity }

    @Test
    fun aTicketAlreadyPaidGoesToItsExitOrToTheValet() {
        // A finished ticket answered with 202 leads to the confirmation, marked as already paid.
        backend.answer("POST /parking/checkout", """{"id":31,"status":"FINISHED"}""", 202)
        val paid = ticket().next()!!
        assertEquals(EstaparPayTicketConfirmationActivity::class.java.name, paid.component?.className)
        assertEquals("TICKET_ALREADY_PAID", paid.getStringExtra("TICKET_STATUS_EXTRA"))

        backend.answer("POST /parking/checkout", """{"id":32,"status":"FINISHED","inValet":true}""", 202)
        // Each ticket() opens a new screen that posts checkout again and meets the answer set just
        // above it; inValet true sends it to the valet screen.
        assertEquals("br.com.dormerix.zonaazul.activity.EstaparPayVehicleValetActivity", ticket().next()!!.component?.className)

        // The same finished body with 203 marks the ticket as paid and exited.
        backend.answer("POST /parking/checkout", """{"id":33,"status":"FINISHED"}""", 203)
        assertEquals("TICKET_PAID_AND_EXITED", ticket().next()!!.getStringExtra("TICKET_STATUS_EXTRA"))
    }

    @Test
    fun aPaymentIsFollowedUntilItEndsOrTheTicketChanged() {
        // The answer offers a pre-checkout with a total and method 5 as the preferred method.
        backend.answer("POST /parking/checkout", """{"preCheckoutId":501,"total":12.5,"preferredPaymentMethod":{"id":5}}""")
        // The ticket changed while paying (409): the user is asked to read it again.
        backend.answer("POST /parking/send-order", """{"message":"Ticket atualizado"}""", 409)
        val screen = ticket()
        // Lets the checkout answer load before the pay button is pressed.
        settle(2)
        screen.findViewById<View>(R.id.bottom_button)!!.performClick()
        // The chooser's intent is popped so its result can be handed back.
        val chooser = shadowOf(screen).nextStartedActivity
        // Hands back the chooser's result as if method 5 had been picked; the screen then sends it
        // as an order, which meets the 409.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, Intent()
            .putExtra("paymentMethod", PaymentMethod().apply { id = 5L }).putExtra("productOrder", ProductOrder()).putExtra("methodId", 5L))
        assertEquals("br.com.dormerix.zonaazul.activity.dialog.ParkingUpdateDialog", screen.next()?.component?.className)

        // An order still processing is asked for again until it is finished.
        backend.answer("POST /parking/checkout", """{"preCheckoutId":502,"pendingOrderId":77}""")
        // Order 77 reads back as finished, which ends the follow-up and opens the confirmation.
        backend.answer("GET /parking/get-order/77", """{"id":77,"status":"FINISHED"}""")
        assertEquals(EstaparPayTicketConfirmationActivity::class.java.name, ticket().next()?.component?.className)
    }
}
