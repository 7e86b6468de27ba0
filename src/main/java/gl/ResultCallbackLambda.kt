/*
 * Routes one activity result of the insurer quote screen by the extras it carries. The extras are
 * checked in a fixed order, so the first match wins.
 */
package gl

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteActivity
import br.com.dormerix.zonaazul.model.form.DirectDebitCheckout
import br.com.dormerix.zonaazul.model.form.InsuranceQuote
import br.com.dormerix.zonaazul.model.form.InsurerPreCheckout

/**
 * Results of the screens InsurerQuoteActivity opens (kind 13). A quote hired on its detail screen comes back
 * with the detail's extras: with a pre-checkout the web payment opens, else the quote is submitted. Any other
 * successful result (web payment, payment dialog) reloads the quotation status; a payment form's result
 * opens the payment dialog first.
 */
class ResultCallbackLambda(val activity: InsurerQuoteActivity, val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // A cancelled or failed result changes nothing; not even the status is reloaded.
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data
        val quote = data?.getParcelableExtra<InsuranceQuote>("quote")
        val checkout = data?.getParcelableExtra<InsurerPreCheckout>("checkout")
        // Order matters here: a result carrying both checkout and quote extras takes the checkout
        // branch, so the quote is not submitted.
        when {
            checkout != null -> {
                activity.preCheckout.value = checkout
                activity.openCheckout(checkout.webPaymentInfo)
            }
            // This branch is reached only when no checkout came back.
            quote != null -> activity.onQuoteAction("submit", quote)
            // A payment form of the options sheet (card, Porto card: the method the pre-checkout took;
            // direct debit: the account) comes back without the REQUEST_CODE the payment dialog carries:
            // the dialog confirms the payment.
            data?.hasExtra("REQUEST_CODE") == false && data.hasExtra("paymentMethod") ->
                activity.openProductBuyDialog(data.getParcelableExtra("paymentMethod"), "INSURANCE_CREDIT_CARD", null, 216)
            // With a null intent, the null-safe hasExtra yields null, which is not equal to false.
            // Both payment-form branches are then skipped, and control reaches the status refresh.
            data?.hasExtra("REQUEST_CODE") == false && data.hasExtra("directDebitCheckout") ->
                activity.openProductBuyDialog(null, "DIRECT_DEBIT", data.getParcelableExtra<DirectDebitCheckout>("directDebitCheckout"), -1)
            else -> activity.refreshStatus(true)
        }
    }
}
