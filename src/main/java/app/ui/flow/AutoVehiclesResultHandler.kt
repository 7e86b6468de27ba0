/*
 * Handles the payment method sheet's result on the vehicles screen. A "select" action builds a
 * purchase request from the confirm-buy sheet's text and the chosen method and starts it, an "add"
 * action opens the credit card creation screen, and any other action does neither. The sheet is
 * closed in all three cases.
 */
package app.ui.flow

import android.content.Intent
import android.os.Bundle
import app.analytics.AnalyticsTracker
import br.com.dormerix.zonaazul.activity.CreatePaymentMethodActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaVehiclesActivity
import br.com.dormerix.zonaazul.model.Message
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.ProductBuyRequest

class AutoVehiclesResultHandler(
    private val activity: CydeZaVehiclesActivity,
    private val branch: Int
) : (Any?, Any?) -> Any? {
    /**
     * Expects an action string and a nullable payment method (the payment sheet's choice). Branch 0,
     * another version's content lambda, is in AutoVehiclesResultHandlerOtherVersion.kt.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // The when has only an else arm, so every branch value takes this path.
        return when (branch) {
            else -> {
                // These casts throw if first is not a String or if second is neither null nor a
                // PaymentMethod.
                val action = first as String
                val method = second as PaymentMethod?
                if (action == "select") {
                    val request = ProductBuyRequest()
                    // With no confirm-buy sheet data the fixed title is used and the description
                    // becomes null.
                    val title = activity.confirmBuySheet.value?.title ?: "Confirmar ativa\u00e7\u00e3o"
                    request.message = Message(title, activity.confirmBuySheet.value?.description)
                    request.paymentType = "CAD_AUTO"
                    // The method may be null when the sheet passes no choice.
                    request.paymentMethod = method
                    // The payment's result comes back to the activity's onActivityResult under 235.
                    activity.launchProductBuy(request, 235)
                    val bundle = Bundle()
                    bundle.putString("journey_name", "CAD AUTO")
                    AnalyticsTracker.getInstance(activity).logEvent(bundle, "choose_payment_method")
                } else if (action == "add") {
                    val intent = Intent(activity, CreatePaymentMethodActivity::class.java)
                    intent.putExtra("TYPE_EXTRA", "CREDIT")
                    // The request code is only passed as an extra; the new screen's result comes
                    // back through createPaymentMethodLauncher's callback.
                    intent.putExtra("REQUEST_CODE", 322)
                    activity.createPaymentMethodLauncher.launch(intent)
                    activity.applyOpenTransition()
                }
                // Close the payment method sheet in every case
                activity.showBottomSheet.value = false
                Unit
            }
        }
    }
}
