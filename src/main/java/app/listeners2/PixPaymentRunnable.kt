/*
 * Runs a step for the Pix payment screen, chosen by the action fixed for each instance. Action 0
 * shows the loading view, actions 1 and 2 both request an order refresh, and any other value hides
 * the loading view.
 */
package app.listeners2

import br.com.dormerix.zonaazul.activity.PixPaymentActivity

class PixPaymentRunnable(
    val activity: PixPaymentActivity,
    val action: Int) : Runnable {

    override fun run() {
        when(action) {
            0 -> {
                // show loading
                activity.binding.loadingView.show()
            }
            1 -> {
                // refresh order
                activity.pendingAction = "FETCH_ORDER"
                // pendingAction is set first so that "FETCH_ORDER" is already in place when
                // onLocationRefreshed(false) runs.
                activity.onLocationRefreshed(false)
            }
            2 -> {
                // refresh order
                activity.pendingAction = "FETCH_ORDER"
                activity.onLocationRefreshed(false)
            }
            else -> {
                // hide loading
                activity.binding.loadingView.hide()
            }
        }
    }
}
