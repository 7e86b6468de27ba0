/*
 * Opens the signed-in home and sends it events directly, without the server. It checks the dialogs
 * raised for update prompts and the help menu's unread badge. Shadow dialogs are reset between
 * checks so that the latest dialog is always one the check caused.
 */
package app.listeners2

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.cache.ThemeUtils
import app.events.AppVersionEvent
import app.intercom.IntResult
import app.util2.AppUtils
import br.com.dormerix.zonaazul.activity.MainPlusActivity
import br.com.dormerix.zonaazul.model.AppVersion
import br.com.dormerix.zonaazul.model.City
import br.com.dormerix.zonaazul.open
import br.com.dormerix.zonaazul.settle
import br.com.dormerix.zonaazul.signIn
import br.com.jalravo.ftz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Rules of the shared screen bases: the update prompt's snooze, the help badge's count. */
@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Stores a user, a city and the beta flag before opening, so the home starts with the state it
     * reads at launch.
     */
    private fun home(): MainPlusActivity {
        signIn()
        ThemeUtils.saveCity(City("c1", "Fortaleza", "FTZ", "CE"))
        AppUtils.putPrefBoolean(app, "ROLE_BETA_PRO", true)
        return open()
    }

    private fun latestDialog(): AlertDialog? = ShadowDialog.getLatestDialog() as AlertDialog?

    @Test
    fun anOptionalUpdateDeclinedStaysQuietFor72HoursButABlockingOneShows() {
        val home = home()
        val version = AppVersion("Nova versão", "Há novidades")
        home.onEvent(AppVersionEvent(null, version, false))
        settle(1)
        // The neutral button declines the optional update, which starts the quiet period.
        latestDialog()!!.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        settle(1)
        // Reset so the next assertion sees only dialogs shown after this point.
        ShadowDialog.reset()

        home.onEvent(AppVersionEvent(null, version, false))
        settle(1)
        assertNull(latestDialog())

        // The third argument true marks the update as blocking, and it shows despite the earlier
        // decline.
        home.onEvent(AppVersionEvent(null, version, true))
        settle(1)
        assertTrue(latestDialog()!!.isShowing)
    }

    @Test
    fun theHelpBadgeShowsUnreadChatsUpTo99() {
        val home = home()
        val help = home.secondaryNavigation!!.menu.findItem(R.id.menu_item_help)
        home.onEvent(IntResult(3))
        assertEquals("3", help.actionView!!.findViewById<TextView>(R.id.number_text)!!.text.toString())
        home.onEvent(IntResult(150))
        // Counts above 99 are capped as 99+.
        assertEquals("99+", help.actionView!!.findViewById<TextView>(R.id.number_text)!!.text.toString())
        home.onEvent(IntResult(0))
        // Zero removes the badge view rather than showing 0.
        assertNull(help.actionView)
    }
}
