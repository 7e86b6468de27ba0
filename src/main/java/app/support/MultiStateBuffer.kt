/*
 * Checks a card number as it is typed on the payment-method screen. It sets the CVC field's length
 * by card network and moves focus to the expiry field once a complete, valid number is entered.
 */
package app.support

import app.ui.components.DocumentValidationListener
import app.util2.CardNetwork
import app.util2.ValidationUtils
import br.com.dormerix.zonaazul.activity.CreatePaymentMethodActivity
import br.com.dormerix.zonaazul.view.FormMaskedInputView

/** The app's kind of this merged class: the card-number validator of CreatePaymentMethodActivity (kind 17). */
class MultiStateBuffer : DocumentValidationListener {
    var kind: Int = 0
    var data: Any? = null
    var count: Int = 0

    constructor(o: Any?, i: Int, j: Int) {
        this.kind = j
        this.data = o
        // count is the digit length at which a valid non-Amex number moves focus to the expiry
        // field.
        this.count = i
    }

    override fun matches(number: String?, mask: String?): Boolean {
        val card = this.data as CreatePaymentMethodActivity
        // Mask spaces are stripped and null becomes an empty string, so the validator and the
        // length checks see digits only.
        val num = (number?.replace(" ", "") ?: "")
        val isValid = ValidationUtils.isValidCreditCard(num)
        val network = CardNetwork.detect(num)
        val isAmex = CardNetwork.AMERICAN_EXPRESS == network

        val inputView: FormMaskedInputView = card.cvcInput

        // For example, a valid 15-digit Amex number gets a 4-digit CVC limit and moves focus on.
        // With count 16, a valid 16-digit non-Amex number gets a 3-digit limit and does the same.
        if (isAmex) {
            inputView.setMaxLength(4)
            if (isValid && num.length == 15) {
                card.expiryInput.requestFocus()
            }
        } else {
            inputView.setMaxLength(3)
            if (isValid && num.length == this.count) {
                card.expiryInput.requestFocus()
            }
        }
        // The result reports validity only; the CVC length and the focus move are side effects.
        return isValid
    }
}
