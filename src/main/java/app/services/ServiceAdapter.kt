/*
 * Maps the AnalyticsLogger calls to Intercom event logging. Most calls build a map of string
 * attributes and pass it under a fixed event name to EventLogger, the alias of IntercomHelper.
 * Screen logging calls the Intercom client directly. The class also implements Retrofit's
 * Callback<Void>, so it can serve as the callback for requests that return no body. The only state
 * it holds is kind.
 */
package app.services

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log


import br.com.dormerix.zonaazul.model.ProductOrder






import app.intercom.IntercomHelper as EventLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tracking.AnalyticsLogger




import io.intercom.android.sdk.Intercom













import app.analytics.AnalyticsTracker



class ServiceAdapter(val kind: Int) : Callback<Void>, AnalyticsLogger {

    /**
     * owner is not stored; only kind is passed to the primary constructor.
     */
    constructor(owner: Any?, kind: Int) : this(kind)

    override fun logScreen(activity: Activity?, screen: String?) {
        logScreenEvent(activity, screen, null)
    }

    /**
     * An event is sent only when screenName is non-null and KEY_LOGGED in EventLogger.preferences
     * is true; otherwise nothing happens. The attributes carry screen_name alone, and properties
     * is not forwarded.
     */
    override fun logScreenEvent(activity: Activity?, screenName: String?, properties: HashMap<*, *>?) {
        if (screenName != null) {
            if (EventLogger.preferences.getBoolean("KEY_LOGGED", false)) {
                val attributes = mapOf("screen_name" to screenName)
                Log.i("IntercomHelper",
                        "pushScreenName(name = $screenName) - logged: " + EventLogger.preferences.getBoolean("KEY_LOGGED", false))
                Intercom.client().logEvent("screen_view", attributes)
                return
            }
        }
    }

    override fun logAddPaymentInfo(paymentMethod: String?, success: Boolean) {
        EventLogger.logEvent("add_payment_info", hashMapOf(
                "content_type" to paymentMethod
                ))
    }

    override fun logSpendVirtualCurrency(amount: Double) {
        EventLogger.logEvent("spend_virtual_currency", hashMapOf(
                "virtual_currency_name" to "CAD",
                "value" to amount.toString()
                ))
    }

    /**
     * The value attribute is coupon in Double.toString form, so 12.5 is sent as "12.5".
     */
    override fun logBeginCheckout(value: Int, paymentInfo: Boolean, coupon: Double) {
        EventLogger.logEvent("begin_checkout", hashMapOf(
                "currency" to "BRL",
                "value" to coupon.toString()
                ))
    }

    /**
     * A null method still logs the event, with an empty map instead of a method key.
     */
    override fun logSignUp(method: String?) {
        EventLogger.logEvent("sign_up", if (method != null) {
            hashMapOf("method" to method)
        } else {
            hashMapOf<String, String>()
        })
    }

    override fun logInteraction(screen: String?, category: String?, action: String?, label: String?, nonInteraction: Boolean) {
        // eventValue is always "0" and nonInteraction is sent as "true" or "false". The other four
        // values pass through as given, nulls included.
        EventLogger.logEvent("Interaction", hashMapOf(
                "screenName" to screen,
                "eventCategory" to category,
                "eventAction" to action,
                "eventLabel" to label,
                "eventValue" to 0.toString(),
                "eventNoInteraction" to if (nonInteraction) "true" else "false"
                ))
    }

    override fun logNpsStoreClick(source: String?) {
        EventLogger.logEvent("nps_click_store", hashMapOf("source" to source))
    }

    override fun setUserProperty(eventName: String?, props: String?) {
    }


    /**
     * context must be non-null, because !! throws NullPointerException otherwise. The other
     * arguments go unchanged into the purchase Bundle, which is converted to a map and logged as
     * PURCHASE.
     */
    override fun logPurchase(context: Context?,
                    order: ProductOrder?,
                    value: Float?,
                    revenue: Long?,
                    email: String,
                    paymentMethod: String?,
                    couponCode: String?,
                    currencyCurrency: String?,
                    transactionId: String?,
                    externalId: String?,
                    paymentParams: String?,
                    paymentType: String?,
                    transactionParams: String?,
                    sessionId: String?) {
        val map = AnalyticsTracker.buildPurchaseBundle(context!!, order, value, revenue, email, paymentMethod, couponCode, currencyCurrency,
                transactionId, externalId, paymentParams, paymentType, transactionParams, sessionId)

        EventLogger.logEvent("PURCHASE", AnalyticsTracker.bundleToMap(map))
    }

    /**
     * bundle and s must both be non-null, or NullPointerException is thrown before anything is
     * logged. s becomes the event name.
     */
    override fun logEvent(bundle: Bundle?, s: String?) {
        EventLogger.logEvent(s!!, AnalyticsTracker.bundleToMap(bundle!!))
    }

    override fun onFailure(call: Call<Void>, error: Throwable) {
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
    }

}
