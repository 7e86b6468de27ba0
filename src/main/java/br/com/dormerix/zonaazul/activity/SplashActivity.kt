/*
 * Launch screen that holds the system splash, may play a Lottie animation, and then forwards to
 * the home screen or the welcome screen. onCreate handles a "route" extra first. A value not
 * starting with "http" is opened directly as an ACTION_VIEW intent and the activity ends. An http
 * value is kept in schemeUrl and later put on the home intent. checkReady loads the user and may
 * defer itself; otherwise it sets up Clarity and Intercom, posts a SyncEvent and reloads accounts.
 * It navigates only when splashScreenIsPlaying is false, and navigating clears keepSplashScreen.
 */
package br.com.dormerix.zonaazul.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.core.view.WindowInsetsControllerCompat
import app.listeners2.BaseActivity
import app.listeners2.SplashLoadListener
import app.state.SharedCache
import app.theme.ColorPalette
import app.databinding.AppFlags
import app.cache.VehicleRepository
import app.util2.AppUtils
import app.util2.DeepLinkRouter
import app.util2.DelayedTasks
import app.intercom.IntercomHelper
import app.tasks.ActionRunnable
import app.events.SyncEvent
import org.greenrobot.eventbus.EventBus
import app.callbacks2.ScreenCallbacks
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import br.com.jalravo.ftz.R
import com.dotlottie.dlplayer.Mode
import com.lottiefiles.dotlottie.core.compose.ui.DotLottieAnimation
import com.lottiefiles.dotlottie.core.util.DotLottieSource
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig

class SplashActivity : BaseActivity() {
    var schemeUrl: String? = null
    /**
     * Counts deferrals in checkReady, so at most three happen per activity instance.
     */
    var tryCounter = 0
    var alreadyEnter = false

    /**
     * This guard keeps the Clarity setup to one run per activity instance, even if checkReady runs
     * more than once.
     */
    val alreadyConfigured: MutableState<Boolean> = mutableStateOf(false)

    fun checkReady() {
        Log.i("LAUNCH>>>", "checkReady $currentUser alreadyEnter:$alreadyEnter tryCounter:$tryCounter splashScreenIsPlaying: ${splashScreenIsPlaying.value}")

        currentUser = VehicleRepository.getUser()

        // A deferral needs no user, alreadyEnter false, remote config missing or not ready, and
        // fewer than three tries. Example: calls with tryCounter 0, 1 and 2 each schedule
        // ActionRunnable(this, 12) after 600 ms. A call at 3 goes on even with a null user.
        if (currentUser == null
            && !alreadyEnter
            && (AppUtils.remoteConfig == null || !AppUtils.remoteConfigReady)
            && tryCounter < 3) {
            DelayedTasks.postDelayed(this, ActionRunnable(this,12), 600L, false)
            tryCounter++
            return
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q && !alreadyConfigured.value) {
            alreadyConfigured.value = true
            val config = ClarityConfig(
                projectId = getString(R.string.microsoft_clarity_id),
            )
            // The custom user id is set before initialize, and only when a user with an id exists.
            currentUser?.id?.let { Clarity.setCustomUserId(it.toString()) }
            Clarity.initialize(this.applicationContext, config)
        }

        IntercomHelper.setUser(currentUser)

        // ready is computed before the analytics and sync steps, from the user just loaded.
        val ready: Boolean = currentUser != null
        EventBus.getDefault().post(SyncEvent())

        accounts = accountStore.loadAccounts()
        Log.i("LAUNCH>>>","STOP! ${splashScreenIsPlaying.value}")

        // An early return here still leaves the sync event posted and the accounts reloaded, so
        // each call repeats those steps.
        if (splashScreenIsPlaying.value) return

        Log.i("LAUNCH>>>","PASS!")

        // With a user, the home intent carries schemeUrl when one was kept. Without a user,
        // WelcomeActivity gets the accounts, and null becomes an empty list.
        val intent: Intent = if (ready) {
            val homeIntent = DeepLinkRouter.createHomeIntent(this)
            if (schemeUrl != null) {
                homeIntent.putExtra("SCHEME_LAUNCHER_URL", schemeUrl)
            }
            homeIntent
        }
        else {
            Intent(this,WelcomeActivity::class.java).apply {
                putParcelableArrayListExtra("ACCOUNT_LIST", ArrayList(accounts.orEmpty()))
            }
        }

        // This assignment replaces, rather than adds to, any flags the home intent already had.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

        startActivity(intent)
        // Passing 0 for both animations makes the switch instant, so no transition shows between
        // the splash and the next screen.
        overridePendingTransition(0, 0)
        finishAfterTransition()

        Log.i("LAUNCH>>>","READY!!")
        keepSplashScreen.value = false
    }

    @JvmField
    val splashScreenIsPlaying: MutableState<Boolean> = mutableStateOf(true)
    val keepSplashScreen: MutableState<Boolean> = mutableStateOf(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The system splash screen is installed before super.onCreate and stays while
        // keepSplashScreen is true.
        installSplashScreen().setKeepOnScreenCondition(ScreenCallbacks(this, 25))

        super.onCreate(savedInstanceState)

        val windowInsetsController =
            WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = false
        windowInsetsController.isAppearanceLightNavigationBars = false

        val data = intent.getStringExtra("route")
        // linkSize is 0 for a null route, so both null and empty routes are ignored below.
        val linkSize = data?.length ?: 0

        // Only the region "SAO", matched ignoring case, plays the animation. In that case the
        // system splash is released right away so the animation can show. In other regions the
        // system splash stays until checkReady navigates.
        splashScreenIsPlaying.value = AppFlags.region.equals("SAO", ignoreCase = true)
        if (splashScreenIsPlaying.value) {
            keepSplashScreen.value = false
        }

        Log.i("LAUNCH>>>","enter -> splashScreenIsPlaying:${splashScreenIsPlaying.value} - keepSplashScreen: ${keepSplashScreen.value}")

        if (data != null && linkSize > 0) {
            if (!data.startsWith("http")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data))
                startActivity(intent)
                finishAfterTransition()
                // The system splash is released before returning so it does not stay up over the
                // opened route.
                keepSplashScreen.value = false
                return
            } else {
                schemeUrl = data
            }
        }

        // The animation plays once, forward, from the bundled asset, and SplashLoadListener
        // receives its events.
        setContent {
            Scaffold(backgroundColor = ColorPalette.Neutral10) {
                DotLottieAnimation(
                    modifier = Modifier
                        .padding(it)
                        .fillMaxSize(),
                    source = DotLottieSource.Asset("loading/splash.lottie"),
                    autoplay = true,
                    loop = false,
                    useFrameInterpolation = false,
                    speed = 1f,
                    playMode = Mode.FORWARD,
                    eventListeners = listOf(SplashLoadListener(this@SplashActivity))
                )
            }
        }

        // This is read before checkReady because its deferral condition depends on it.
        alreadyEnter = AppUtils.getPrefs(this, "PREFS_UTILS").getBoolean("ROLE_BETA_PRO", false)
        checkReady()
        // The cache is cleared after checkReady, including when checkReady has already started the
        // next screen.
        SharedCache.cache.clear()
    }
}
