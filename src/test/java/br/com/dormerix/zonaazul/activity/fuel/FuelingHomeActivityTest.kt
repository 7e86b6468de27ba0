/*
 * Opens the fueling home with the service marked unavailable, and checks that the start button
 * raises a dialog instead of opening a screen.
 */
package br.com.dormerix.zonaazul.activity.fuel

import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.tap
import br.com.dormerix.zonaazul.open
import br.com.dormerix.zonaazul.shownTexts
import br.com.dormerix.zonaazul.shows
import br.com.dormerix.zonaazul.signIn
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Pay at the pump: a user the service has not cleared yet is told so, and no fueling starts. */
@RunWith(RobolectricTestRunner::class)
class FuelingHomeActivityTest {
    @get:Rule val backend = Backend()

    @Test
    fun aUserNotYetAllowedIsToldSoAndNothingStarts() {
        signIn()
        // The info items are listed on the screen; serviceUnavailable true is the flag under test.
        backend.answer("GET /fuel/fueling/home", """{"info":{"items":["Escolha a bomba"]},"serviceUnavailable":true}""")
        val screen = open<FuelingHomeActivity>()
        assertTrue(screen.shows("Escolha a bomba"))
        screen.tap("Abastecer")
        // Nothing was queued, so no fueling screen started.
        assertNull(shadowOf(screen).nextStartedActivity)
        // The message is read from the window of the most recent dialog.
        assertTrue(shownTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Serviço indisponível"))
    }
}
