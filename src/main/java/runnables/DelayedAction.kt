/*
 * Wraps a deferred call as a Runnable so it can be posted; run passes the flag captured at
 * construction to the activity's onLocationRefreshed.
 */
package runnables

import br.com.dormerix.zonaazul.activity.PixPaymentActivity

/**
 * PixPaymentActivity's retried status fetch (kind 3): while Google Pay is open the fetch is put
 * off, and this runs it again with the same location flag.
 */
class DelayedAction(
    private val activity: PixPaymentActivity,
    private val didRefreshLocation: Boolean,
    private val kind: Int,
) : Runnable {
    override fun run() {
        activity.onLocationRefreshed(didRefreshLocation)
    }
}
