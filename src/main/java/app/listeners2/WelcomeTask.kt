/*
 * Runs one of three steps on WelcomeActivity, chosen by mode: show the loading view, hide it, or,
 * for any other mode, hide and fade out the action button.
 */
package app.listeners2

import app.animation.ViewFader
import app.util2.AppUtils
import br.com.dormerix.zonaazul.activity.WelcomeActivity

class WelcomeTask(private val activity: WelcomeActivity, private val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> activity.binding.loadingView.show()
            1 -> activity.binding.loadingView.hide()
            else -> {
                activity.binding.setShowButton(false)
                ViewFader.fadeView(activity.binding.actionButton, false, false)
            }
        }
    }
}
