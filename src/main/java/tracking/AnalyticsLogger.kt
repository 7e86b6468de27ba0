/*
 * Each method is abstract, so a new call added here has to be implemented by every destination.
 * Nearly all parameters are nullable, so an implementation must cope with missing names, screens
 * and values.
 */
package tracking

import android.app.Activity
import android.content.Context
import android.os.Bundle
import br.com.dormerix.zonaazul.model.ProductOrder

/**
 * One analytics destination of AnalyticsTracker (Firebase, the events logger, Intercom): events, screens, purchases and
 * user properties are handed to each destination in turn.
 */
interface AnalyticsLogger {
    fun logEvent(bundle: Bundle?, name: String?)

    fun logScreen(activity: Activity?, screenName: String?)

    fun logScreenEvent(activity: Activity?, screenName: String?, params: HashMap<*, *>?)

    fun logInteraction(screenName: String?, category: String?, action: String?, label: String?, nonInteraction: Boolean)

    fun logBeginCheckout(quantity: Int, success: Boolean, value: Double)

    fun logSpendVirtualCurrency(value: Double)

    fun logAddPaymentInfo(contentType: String?, success: Boolean)

    fun logSignUp(method: String?)

    fun logNpsStoreClick(source: String?)

    fun setUserProperty(name: String?, value: String?)

    /**
     * purchaseType is the only parameter that can't be null; amount and productId are boxed and
     * may arrive as null.
     */
    fun logPurchase(
        context: Context?,
        order: ProductOrder?,
        amount: Float?,
        productId: Long?,
        purchaseType: String,
        itemName: String?,
        itemCategory: String?,
        paymentType: String?,
        coupon: String?,
        city: String?,
        area: String?,
        origin: String?,
        source: String?,
        label: String?
    )
}
