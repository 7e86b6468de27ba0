/*
 * Runs one deferred UI step on an ActivationDetailActivity, picked by the mode fixed at
 * construction, so one Runnable class can be posted for several different actions.
 */
package app.listeners2

import android.view.View
import br.com.dormerix.zonaazul.activity.ActivationDetailActivity

class ActivationDetailTask(val activity: ActivationDetailActivity, private val mode: Int) :
    Runnable {

    override fun run() {
        if (mode == 0) {
            activity.binding.overlayBgView.visibility = View.GONE
            activity.onLocationRefreshed(false)
        } else if (mode == 1) {
            activity.snoozeCheckPending = true
        } else if (mode == 2) {
            activity.binding.activationProgress.visibility = View.GONE
        } else if (mode == 3) {
            activity.ensureNotificationPermission(activity, OrderCategory.PARKING, true)
        } else if (mode != 4) {
            activity.binding.activationProgress.visibility = View.VISIBLE
        } else {
            activity.ensureNotificationPermission(activity, OrderCategory.PARKING, true)
        }
    }
}
