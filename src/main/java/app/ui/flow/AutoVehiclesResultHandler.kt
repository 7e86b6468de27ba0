package app.ui.flow

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composer
import app.analytics.AnalyticsTracker
import br.com.dormerix.zonaazul.activity.CreatePaymentMethodActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaVehiclesActivity
import br.com.dormerix.zonaazul.model.Message
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.ProductBuyRequest
import kotlinx.coroutines.launch

class AutoVehiclesResultHandler(
    private val activity: CydeZaVehiclesActivity,
    private val branch: Int
) : (Any?, Any?) -> Any? {
    /**
     * Branch 0 renders content and expects a Composer and an Int; any other branch expects an
     * action string and a nullable payment method.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (branch) {
            0 -> CydeZaVehiclesActivity.screenContent(activity, first as Composer, second as Int)
            else -> {
                val action = first as String
                // The method may be null, and it is passed to the request unchanged.
                val method = second as PaymentMethod?
                if (action == "select") {
                    val request = ProductBuyRequest()
                    // The fallback title is used when no activation sheet is set or its title is
                    // null.
                    val title = activity.activationSheet.value?.title ?: "Confirmar ativa\u00e7\u00e3o"
                    request.message = Message(title, activity.activationSheet.value?.description)
                    request.paymentType = "CAD_AUTO"
                    request.paymentMethod = method
                    // The number 235 is passed to startPayment along with the request.
                    activity.startPayment(request, 235)
                    val bundle = Bundle()
                    bundle.putString("journey_name", "CAD AUTO")
                    AnalyticsTracker.getInstance(activity).logEvent(bundle, "choose_payment_method")
                } else if (action == "add") {
                    val intent = Intent(activity, CreatePaymentMethodActivity::class.java)
                    intent.putExtra("TYPE_EXTRA", "CREDIT")
                    // The number 322 is sent inside the intent as an extra, alongside the launcher
                    // that starts the screen.
                    intent.putExtra("REQUEST_CODE", 322)
                    activity.createPaymentMethodLauncher.launch(intent)
                    activity.applyOpenTransition()
                }
                // Close the payment method sheet in every case
                activity.scope.launch { AutoVehiclesSheetCoroutine(activity, 3).run() }
                // Both branches of this invoke have to return a value, so Unit is returned
                // explicitly here.
                Unit
            }
        }
    }
}
