/*
 * Opens the signed-in home with routing extras or stored routes, then drains the screens it
 * started to see where launch routing led. Pull to refresh is driven by calling the swipe layout's
 * listener. The backend's recorded requests show that the user was asked for again.
 */
package app.listeners2

import android.content.Intent
import app.cache.ThemeUtils
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util2.AppUtils
import br.com.dormerix.zonaazul.Backend
import br.com.dormerix.zonaazul.activity.MainActivity
import br.com.dormerix.zonaazul.activity.ReferralCodeActivity
import br.com.dormerix.zonaazul.activity.WebViewActivity
import br.com.dormerix.zonaazul.model.City
import br.com.dormerix.zonaazul.open
import br.com.dormerix.zonaazul.settle
import br.com.dormerix.zonaazul.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The homes' launch routing: which routed extra wins, and what a stored route does once; pull to refresh. */
@RunWith(RobolectricTestRunner::class)
class BaseMainActivityTest {
    @get:Rule val backend = Backend()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun home(intent: Intent): MainActivity {
        signIn()
        ThemeUtils.saveCity(City("c1", "Fortaleza", "FTZ", "CE"))
        // The given intent is retargeted at the home, so tests pass only extras.
        return open(intent.setClass(app, MainActivity::class.java))
    }

    /** The app's screens the home started (the system's permission prompt aside). */
    private fun screensStarted(home: MainActivity) =
        generateSequence { shadowOf(home).nextStartedActivity }.mapNotNull { it.component?.className }.toList()

    @Test
    fun theFirstRoutedExtraWinsOverTheLaterOnes() {
        val home = home(Intent().putExtra("SCHEME_LAUNCHER_REFERRAL", "x").putExtra("SCHEME_LAUNCHER_INBOX", "m1"))
        // Two routed extras lead to exactly one started screen.
        assertEquals(listOf(WebViewActivity::class.java.name), screensStarted(home))
    }

    @Test
    fun anUnknownDialogActionOpensNothing() {
        val home = home(Intent().putExtra("SCHEME_LAUNCHER_DIALOG", "unknown"))
        // An unrecognised dialog action starts no screen at all.
        assertEquals(emptyList<String>(), screensStarted(home))
    }

    @Test
    fun aStoredReferralRouteOpensTheReferralScreenOnce() {
        AppUtils.putPrefBoolean(app, "SCHEME_LAUNCHER_REFERRAL", true)
        val home = home(Intent())
        assertEquals(listOf(ReferralCodeActivity::class.java.name), screensStarted(home))
        // Read with a default of true, so this passes only if the flag was written as false after
        // use, not merely removed.
        assertFalse(AppUtils.getPrefs(app, "PREFS_UTILS").getBoolean("SCHEME_LAUNCHER_REFERRAL", true))
    }

    @Test
    fun pullToRefreshAsksForTheUserAgainAndStopsWhenItComes() {
        backend.answer("GET /api/get", """{"id":7,"name":"Ana","document":"12345678909"}""")
        val home = home(Intent())
        // Counts by path across all recorded requests, including any made while the home opened.
        val asked = { backend.requests.count { it.url.encodedPath == "/api/get" } }
        val before = asked()
        val swipe = home.swipeRefresh!!
        swipe.isRefreshing = true
        // Setting isRefreshing does not call the listener, so the private listener is read by
        // reflection and invoked as a swipe would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Waits until a new user request has gone out and the spinner has stopped.
        settle { asked() > before && !swipe.isRefreshing }
        assertTrue(asked() > before)
        assertFalse(swipe.isRefreshing)
    }
}
