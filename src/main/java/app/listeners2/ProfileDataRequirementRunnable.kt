/*
 * Runnable that shows ProfileDataRequirementActivity's loading view for variant 0 and hides it for
 * any other value.
 */
package app.listeners2

import br.com.dormerix.zonaazul.activity.ProfileDataRequirementActivity

class ProfileDataRequirementRunnable(
    val activity: ProfileDataRequirementActivity,
    val variant: Int
) : Runnable {
    override fun run() {
        val activity = this.activity

        when (variant) {
            0 -> activity.binding.loadingView.show()
            else -> activity.binding.loadingView.hide()
        }
    }
}
