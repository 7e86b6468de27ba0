/*
 * Runnable for MicroInsuranceActivity: variant 0 shows the loading view, 1 hides it, and any other
 * value calls onLocationRefreshed(false).
 */
package app.listeners2

import br.com.dormerix.zonaazul.activity.MicroInsuranceActivity

class MicroInsuranceRunnable(
    val activity: MicroInsuranceActivity,
    val variant: Int
) : Runnable {
    override fun run() {
        when (variant) {
            0 -> activity.binding.loadingView.show()
            1 -> activity.binding.loadingView.hide()
            else -> activity.onLocationRefreshed(false)
        }
    }
}
