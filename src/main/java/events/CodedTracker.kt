/*
 * Implements every AnalyticsLogger call with an empty body, so events, screens, interactions,
 * purchases and user properties passed to it are dropped, and nothing is returned or thrown. The
 * kind value is stored and exposed but read by none of these methods. Adding this logger beside
 * others therefore changes no tracked output.
 */
package events

import android.app.Activity
import android.content.Context
import android.os.Bundle
import br.com.dormerix.zonaazul.model.ProductOrder
import tracking.AnalyticsLogger

/**
 * AnalyticsTracker's third destination, the Adjust attribution logger (AnalyticsTracker starts the Adjust SDK beside it).
 * Adjust is a stand-in here that sends nothing (stubs/com/adjust), so this destination records nothing either.
 */
class CodedTracker(val kind: Int) : AnalyticsLogger {
    override fun logEvent(bundle: Bundle?, name: String?) {}

    override fun logScreen(activity: Activity?, screenName: String?) {}

    override fun logScreenEvent(activity: Activity?, screenName: String?, params: HashMap<*, *>?) {}

    override fun logInteraction(screenName: String?, category: String?, action: String?, label: String?, nonInteraction: Boolean) {}

    override fun logBeginCheckout(quantity: Int, success: Boolean, value: Double) {}

    override fun logSpendVirtualCurrency(value: Double) {}

    override fun logAddPaymentInfo(contentType: String?, success: Boolean) {}

    override fun logSignUp(method: String?) {}

    override fun logNpsStoreClick(source: String?) {}

    override fun setUserProperty(name: String?, value: String?) {}

    /**
     * Takes the full purchase context (order, amount, product, payment, coupon and location
     * fields) and ignores all of it like the other calls.
     */
    override fun logPurchase(
        context: Context?, order: ProductOrder?, amount: Float?, productId: Long?, purchaseType: String, itemName: String?,
        itemCategory: String?, paymentType: String?, coupon: String?, city: String?, area: String?, origin: String?,
        source: String?, label: String?
    ) {}
}
