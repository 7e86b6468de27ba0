/*
 * Takes PIN text and confirmation for one payment method and either confirms at once or routes
 * through biometric auth.
 */
package app.productbuy.listeners

import app.ui.components.TextCallbacks
import br.com.dormerix.zonaazul.activity.dialog.ProductBuyDialog
import br.com.dormerix.zonaazul.model.PaymentMethod

class PaymentMethodCallback(
    val dialog: ProductBuyDialog,
    val paymentMethod: PaymentMethod
) : TextCallbacks {

    override fun onConfirm() {
        // onText sets optionalFlag while biometric auth is pending, so a confirm in that window
        // does not confirm a second time. The flag is cleared in both cases.
        if (!dialog.optionalFlag) {
            dialog.confirmPayment(false)
        }
        dialog.optionalFlag = false
    }

    override fun onText(text: String) {
        dialog.intent.putExtra("tfa", text)
        if (paymentMethod.biometricsAllowed) {
            dialog.optionalFlag = true
            dialog.binding.pinView.setEnabled(false)
            dialog.startBiometricAuth(text, null, "KEY_FINGERPRINT_CODE_VALUE")
        } else {
            dialog.confirmPayment(false)
        }
    }
}
