/*
 * target must be a ProductBuyDialog, or the cast throws. run re-enables PIN entry first, so the
 * dialog stays usable when no code was typed.
 */
package common

import br.com.dormerix.zonaazul.activity.dialog.ProductBuyDialog

/**
 * Runs on the UI thread after the biometric step of a screen (kind 15: ProductBuyDialog, once the
 * typed code is stored under the fingerprint key, or when no biometric prompt can be shown). The
 * PIN view is enabled again, and the payment is confirmed only when a code (the "tfa" extra) was
 * typed, as the two-factor branch of DialogRunnable does.
 */
class ActivityRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        val dialog = target as ProductBuyDialog
        dialog.binding.pinView.setEnabled(true)
        // Without the extra, only the PIN view is re-enabled.
        if (dialog.intent.getStringExtra("tfa") != null) {
            dialog.confirmPayment(false)
        }
    }
}
