/*
 * Maps a mode number to one status-detail screen action: 0 goes back, 1 returns a new
 * ActivityCallback without invoking it, and 2 opens the help center. Mode 3 sets the DELETE step,
 * launches StatusDetailSheetJob mode 0 and logs the start of deactivation. Any other mode launches
 * StatusDetailSheetJob mode 1.
 */
package app.ui.flow

import app.analytics.AnalyticsTracker
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaStatusDetailActivity
import callbacks.ActivityCallback
import kotlinx.coroutines.launch

class StatusDetailAction(
    private val activity: CydeZaStatusDetailActivity,
    private val mode: Int
) : Function0<Any?> {
    override fun invoke(): Any = when (mode) {
        0 -> {
            activity.onBackPressedDispatcher.onBackPressed()
            Unit
        }
        1 -> {
            ActivityCallback(activity, 6)
        }
        2 -> {
            activity.openHelpCenter("PUBLIC_PARKING", null)
            Unit
        }
        3 -> {
            activity.paymentStep.value = StatusDetailStep.DELETE
            activity.scope.launch { StatusDetailSheetJob(activity, 0).run() }
            AnalyticsTracker.getInstance(activity).logEvent(null, "start_cad_auto_deactivation")
            Unit
        }
        else -> {
            activity.scope.launch { StatusDetailSheetJob(activity, 1).run() }
            Unit
        }
    }
}
