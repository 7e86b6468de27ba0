/*
 * Checks the launcher's first hop. nextFromLauncher builds the splash from the real launch intent,
 * lets it run five seconds of looper time and pops the activity it started. Each test compares
 * that class, with and without a stored user.
 */
package br.com.dormerix.zonaazul

import android.app.Activity
import android.content.Intent
import br.com.dormerix.zonaazul.activity.MainActivity
import br.com.dormerix.zonaazul.activity.SplashActivity
import br.com.dormerix.zonaazul.activity.WelcomeActivity
import br.com.dormerix.zonaazul.model.User
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The start: the manifest's App and launcher activity route to the welcome screen, or home once a user is stored. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private fun nextFromLauncher(): Intent? {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Fails early if the manifest's launcher is not the splash.
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash: Activity = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // The splash's delayed work falls within these five seconds of looper time.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        // null here would make the tests' !! fail, so a splash that starts nothing fails both
        // tests.
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun withoutStoredUserTheSplashOpensWelcome() {
        assertEquals(WelcomeActivity::class.java.name, nextFromLauncher()!!.component!!.className)
    }

    @Test
    fun withStoredUserTheSplashOpensHome() {
        // The user is written into the default Realm before the splash runs, so the splash's check
        // finds it; copyToRealmOrUpdate replaces a record with the same id.
        Realm.getDefaultInstance().executeTransaction { it.copyToRealmOrUpdate(User(id = 7L, name = "Ana")) }
        assertEquals(MainActivity::class.java.name, nextFromLauncher()!!.component!!.className)
    }
}
