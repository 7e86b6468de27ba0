/*
 * Shows the success screen after an on-street parking purchase or redeem, with the selected
 * vehicle and actions to start activation, choose another vehicle or leave. onCreate loads the
 * stored vehicle into vehicleState before composing, vibrates, resets the shared AlarmScheduler
 * alarm and may schedule a warning broadcast one minute later, then sets the Compose content and a
 * back handler. The companion composables read vehicleState, so a vehicle returned through
 * onActivityResult recomposes the screen. The back callback and the "vehicle" action use
 * eventView, which is assigned only at the end of onCreate.
 */
package br.com.dormerix.zonaazul.activity.parking.onstreet

import androidx.activity.OnBackPressedCallback
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.analytics.AnalyticsTracker
import app.listeners2.BaseActivity
import app.ui.components.SelectVehicleLegacySheet
import app.cache.VehicleRepository
import app.util2.AppUtils
import app.util2.DeviceCapabilities
import app.util2.AlarmScheduler
import app.theme.AppTheme
import app.compose.ui.ToolBar
import androidx.activity.compose.setContent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.os.Parcelable
import br.com.dormerix.zonaazul.activity.ActivationActivity
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.service.WarningNotificationService
import br.com.jalravo.ftz.R
import purchaseconfirmation.PurchaseConfirmationScreen
import app.core.CameraUpdateData
import java.util.Calendar

class PurchaseConfirmationActivity : BaseActivity() {

    /**
     * Compose state read by paddedScreenContent, so each write from onCreate or onActivityResult
     * recomposes the screen; null means no vehicle is shown.
     */
    val vehicleState = mutableStateOf<Vehicle?>(null)
    /**
     * Assigned as the last step of onCreate, after the back callback is registered, so back
     * handling and the "vehicle" action rely on onCreate having finished.
     */
    lateinit var eventView: SelectVehicleLegacySheet

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Returns null for a null intent or a missing extra. The class loader is set so the
         * Vehicle parcelable can be unmarshalled. On API 33 and up the typed overload is used.
         */
        private fun readVehicleExtra(data: Intent?): Vehicle? {
            data ?: return null
            data.setExtrasClassLoader(Vehicle::class.java.classLoader)
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelableExtra("VEHICLE_EXTRA", Vehicle::class.java)
            } else {
                @Suppress("DEPRECATION")
                data.getParcelableExtra("VEHICLE_EXTRA")
            }
        }

        @Composable
        private fun toolBarContent(title: String, activity: PurchaseConfirmationActivity) {
            // The remembered lambda keeps one instance per activity across recompositions, and the
            // end click goes through the back dispatcher, so it gets the same handling as system
            // back.
            ToolBar(
                title = title,
                onEndClick = remember(activity) { { activity.onBackPressedDispatcher.onBackPressed() } }
            )
        }

        @Composable
        private fun paddedScreenContent(
            title: String,
            activity: PurchaseConfirmationActivity,
            padding: PaddingValues,
        ) {
            // Screen actions arrive as strings and are forwarded unchanged to onParkClicked.
            PurchaseConfirmationScreen(
                modifier = Modifier.padding(padding),
                vehicle = activity.vehicleState.value,
                onParkClicked = remember(activity) { { input: String -> activity.onParkClicked(input) } },
            )
        }

        @Composable
        private fun successContent(
            isRedeem: Boolean,
            activity: PurchaseConfirmationActivity,
        ) {
            // For example, isRedeem true picks the redeem success string, and false picks the
            // order success string.
            val title = stringResource(id = if (isRedeem) R.string.zul_public_parking_redeem_success else R.string.zul_public_parking_order_success)
            AppTheme {
                Scaffold(
                    topBar = {
                        toolBarContent(
                            title = title,
                            activity = activity
                        )
                    },
                    containerColor = AppTheme.colors.zuBackground,
                    content = { padding ->
                        paddedScreenContent(
                            title = title,
                            activity = activity,
                            padding = padding,
                        )
                    }
                )
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Request codes 205 and 206 are handled the same way. An OK result with no vehicle
            // extra clears the state to null. Any other result goes to the superclass.
            requestCode == 205 && resultCode == Activity.RESULT_OK -> vehicleState.value = readVehicleExtra(data)
            requestCode == 206 && resultCode == Activity.RESULT_OK -> vehicleState.value = readVehicleExtra(data)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Set before setContent, so the first composition already shows the stored
        // vehicle.
        vehicleState.value = VehicleRepository.getSelectedVehicle(this)
        val isRedeem = intent.getBooleanExtra("isRedeem", false)
        // logTag is computed once here and then sent to analytics on every onResume.
        logTag = AnalyticsTracker.getScreenName(null, if (isRedeem) R.string.screen_public_parking_redeem_success else R.string.screen_public_parking_order_success, this)!!
        DeviceCapabilities.vibrate(this, DeviceCapabilities.LONG_VIBRATION_PATTERN)
        // Clears any earlier pending alarm before deciding whether to schedule a new one.
        AlarmScheduler.cancelPendingAlarm()
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // Calendar numbers Sunday as 1 and Saturday as 7, so the check below skips weekends. For
        // example, Saturday at 10h gives day 7 and takes the cancel branch.
        val day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // On weekdays between 7h and 19h, schedule a warning notification one minute from now
        if (hour in 7..19 && day != 7 && day != 1 && AppUtils.getBooleanConfig("has_parking_enabled")) {
            AlarmScheduler.pendingIntent = PendingIntent.getBroadcast(this, 0, Intent(this, WarningNotificationService::class.java), PendingIntent.FLAG_IMMUTABLE)
            // One minute is 1 × 60 × 1000 = 60000 ms, added to the current wall-clock time to
            // match RTC_WAKEUP.
            val wakeTimeMillis = System.currentTimeMillis() + 1 * 60 * 1000
            AlarmScheduler.alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            try {
                // If exact alarms are not permitted, nothing is scheduled and there is no inexact
                // fallback. A SecurityException is recorded to Crashlytics and not rethrown.
                if (DeviceCapabilities.canScheduleExactAlarms(this)) {
                    AlarmScheduler.alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, wakeTimeMillis, AlarmScheduler.pendingIntent!!)
                }
            } catch (e: SecurityException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } else {
            AlarmScheduler.cancelPendingAlarm()
        }
        setContent {
            successContent(isRedeem, this)
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // An open vehicle sheet is closed first; otherwise back goes to the home screen.
            override fun handleOnBackPressed() {
                if (eventView.open) {
                    eventView.hide()
                } else {
                    // CLEAR_TOP with SINGLE_TOP reuses an existing main activity and removes the
                    // activities above it.
                    startActivity(getMainActivityIntent().also { it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP })
                    animateSlideFromLeft()
                    finishAfterTransition()
                }
            }
        })
        eventView = SelectVehicleLegacySheet(this)
        eventView.setEventListener(CameraUpdateData(this, 22))
    }

    /** The screen's three actions: "no" closes it, "parking" opens the activation, "vehicle" the vehicle sheet. */
    fun onParkClicked(input: String) {
        // An input string other than the three handled values does nothing.
        when (input) {
            "no" -> onBackPressedDispatcher.onBackPressed()
            "parking" -> {
                val parkingIntent = Intent(this, ActivationActivity::class.java)
                // The activity still finishes after the new one
                // starts.
                parkingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // The cast selects the Parcelable overload of putExtra, so a null vehicle is
                // passed on as a null extra.
                parkingIntent.putExtra("VEHICLE_EXTRA", vehicleState.value as Parcelable?)
                startActivity(parkingIntent)
                animateSlideFromRight()
                finishAfterTransition()
            }
            "vehicle" -> eventView.loadVehicles()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the vehicle sheet, so the screen can be
        // tracked more than once per instance.
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }
}
