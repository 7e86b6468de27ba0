/*
 * Runnable that, by its variant, either calls checkStatus(false) on VehicleFinesDetailActivity or
 * hides or shows the binding's loading view, on whichever thread it is posted to.
 */
package app.listeners2

import br.com.dormerix.zonaazul.activity.VehicleFinesDetailActivity

/**
 * Variant 0 handles the order status with false, 1 hides loading, and any other value shows it.
 */
class VehicleFinesDetailRunnable(
    val activity: VehicleFinesDetailActivity,
    val variant: Int
) : Runnable {
    override fun run() {
        val activity = this.activity

        when (variant) {
            0 -> activity.checkStatus(false)
            1 -> activity.binding.loadingView.hide()
            else -> activity.binding.loadingView.show()
        }
    }
}
