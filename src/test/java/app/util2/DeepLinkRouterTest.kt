/*
 * Opens the link launcher with a view intent while no user is signed in, then drains the screens
 * it started. For a kept route, it reads back the route stored for after login.
 */
package app.util2

import android.content.Intent
import android.net.Uri
import br.com.dormerix.zonaazul.activity.ChangeEmailSuccessActivity
import br.com.dormerix.zonaazul.activity.SchemeLauncherActivity
import br.com.dormerix.zonaazul.activity.WelcomeActivity
import br.com.dormerix.zonaazul.open
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Links opened without a signed-in user: kept for after the login, or the contact-change callbacks. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRouterTest {
    private fun follow(link: String): List<Intent> {
        val launcher = open<SchemeLauncherActivity>(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        // Drains every started intent in order until none are left.
        return generateSequence { shadowOf(launcher).nextStartedActivity }.toList()
    }

    @Test
    fun signedOutLinksWaitForTheLoginButContactChangesReportSuccess() {
        val history = follow("zul-digital://history")
        assertEquals(listOf(WelcomeActivity::class.java.name), history.map { it.component!!.className })
        // The opened welcome screen serves only as the context for reading preferences.
        assertEquals("zul-digital://history", AppUtils.getPrefs(open<WelcomeActivity>(), "PREFS_UTILS").getString("ROUTE_WHEN_LOGIN", null))

        val change = follow("zul-digital://change-phone-number")
        // Compared as a set, since the order in which the two screens start is not asserted.
        assertEquals(setOf(WelcomeActivity::class.java.name, ChangeEmailSuccessActivity::class.java.name), change.map { it.component!!.className }.toSet())
        assertTrue(change.first { it.component!!.className == ChangeEmailSuccessActivity::class.java.name }.getBooleanExtra("changePhoneNumber", false))
    }
}
