/*
 * Maps a mode number to one FAQ screen action: 0 goes back, 1 opens the help center, 2 returns a
 * new ActivityCallback without invoking it, and any other mode hides the sheet through
 * SheetToggleJob mode 1.
 */
package app.ui.flow

import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaFaqActivity
import callbacks.ActivityCallback
import kotlinx.coroutines.launch

class FaqBackAction(
    private val activity: CydeZaFaqActivity,
    private val mode: Int
) : Function0<Any?> {
    override fun invoke(): Any = when (mode) {
        0 -> {
            activity.onBackPressedDispatcher.onBackPressed()
            Unit
        }
        1 -> {
            activity.openHelpCenter("PUBLIC_PARKING", null)
            Unit
        }
        2 -> {
            ActivityCallback(activity, 5)
        }
        else -> {
            activity.scope.launch { SheetToggleJob(activity, 1).run() }
            Unit
        }
    }
}
