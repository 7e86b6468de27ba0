/*
 * Runs a follow-up on the ProductBuyDialog chosen by kind. Kind 0 confirms payment when a code is
 * present, and any other kind validates a code before filling the PIN view or, with no code, falls
 * back to a previously stored tfa extra.
 */
package app.productbuy.listeners

import app.util2.AppUtils
import br.com.dormerix.zonaazul.activity.dialog.ProductBuyDialog
import br.com.dormerix.zonaazul.view.PinConfirmView

class DialogRunnable(
    val code: String?,
    val dialog: ProductBuyDialog,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // In both paths the stored fingerprint key is cleared afterwards and the PIN view (the
                // fingerprint trigger, DialogClickListener kind 6) is enabled again, even when a
                // payment was confirmed.
                if (code != null) {
                    dialog.confirmPayment(false)
                }
                val context = dialog
                AppUtils.saveFingerprintKey(context, null, "KEY_FINGERPRINT_CODE_VALUE")
                context.binding.pinView.setEnabled(true)
            }

            else -> {
                // A non-null code is checked with PinConfirmView.verifyPin. A valid code is stored
                // as the tfa extra, typed into the PIN view and checked, while an invalid one only
                // clears the stored fingerprint key.
                val tfa = code
                if (tfa != null) {
                    dialog.binding.pinView.setEnabled(true)
                    if (!PinConfirmView.verifyPin(tfa)) {
                        val context = dialog
                        AppUtils.saveFingerprintKey(context, null, "KEY_FINGERPRINT_CODE_VALUE")
                        context.binding.pinView.setEnabled(true)
                    } else {
                        dialog.intent.putExtra("tfa", tfa)
                        dialog.binding.pinView.setDigits(tfa)
                        dialog.binding.pinView.checkPin()
                    }
                } else {
                    // With no code, payment is confirmed only if a tfa extra was stored earlier,
                    // as PaymentMethodCallback.onText does before starting biometric auth.
                    if (dialog.intent.hasExtra("tfa") && dialog.intent.getStringExtra("tfa") != null) {
                        dialog.binding.pinView.setEnabled(true)
                        dialog.confirmPayment(false)
                    }
                }
            }
        }
    }
}
