/*
 * Carries out one of four tag checkout actions, chosen by the index fixed at construction. Index 0
 * returns a ViewModelFactory, 1 triggers back navigation, and 2 opens the help center with a slide
 * animation. Any other index ends the flow: it builds a ProductBuyRequest from the activity's
 * current session state and checkout body, then launches the purchase. Every branch except index 0
 * returns Unit.
 */
package app.tag

import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.checkout.model.SessionState
import app.checkout.model.ServiceType
import app.checkout.model.TagRequestKind
import app.factory.ViewModelFactory
import br.com.dormerix.zonaazul.activity.tag.TagCheckoutActivity
import br.com.dormerix.zonaazul.model.ProductBuyRequest

internal class TagCheckoutAction(
    private val activity: TagCheckoutActivity,
    private val index: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (index) {
            0 -> return ViewModelFactory(activity, 10)
            1 -> {
                TagCheckoutActivity.requestCode
                activity.onBackPressedDispatcher.onBackPressed()
            }
            2 -> {
                TagCheckoutActivity.requestCode
                activity.openHelpCenter("TAG_TOLL", null)
                activity.animateSlideFromRight()
            }
            else -> {
                TagCheckoutActivity.requestCode
                AnalyticsTracker.get(activity).track("finish_tag_request_flow")
                // The current state value must be a SessionState; any other type throws
                // ClassCastException.
                val taxCheckout = (activity.viewModel().state.flow.value as SessionState).taxCheckout
                val method = taxCheckout?.preferredPaymentMethod
                val message = taxCheckout?.preferredPaymentMethod?.message
                // With no taxCheckout, total and service fee default to 0f, while subtotal,
                // payment method and message stay null.
                val floatValue = taxCheckout?.total ?: 0f
                val serviceFee = taxCheckout?.serviceFee ?: 0f
                val request = ProductBuyRequest()
                request.paymentMethod = method
                request.message = message
                request.subtotal = taxCheckout?.subtotal
                request.marketPlaceValue = floatValue
                val amount = activity.checkoutBody?.recharge?.amount
                request.amount = amount
                request.serviceFee = serviceFee
                request.origin = activity.checkoutBody?.origin
                // An action from taxCheckout wins. Otherwise an origin equal to TAG_REQUEST's
                // value selects TAG_REQUEST, and any other origin, including a missing checkout
                // body, selects TAG_MANUAL.
                val action = taxCheckout?.action
                    ?: if (activity.checkoutBody?.origin == ServiceType.TAG_REQUEST.value) {
                        TagRequestKind.TAG_REQUEST.value
                    } else {
                        TagRequestKind.TAG_MANUAL.value
                    }
                request.paymentType = action
                val bundle = Bundle()
                bundle.putParcelable("tagOrder", activity.tagCheckoutBody?.tagOrder)
                request.bundleExtra = bundle
                activity.launchProductBuy(request, 235)
            }
        }
        return Unit
    }
}
