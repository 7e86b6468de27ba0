/*
 * Handles clicks on the micro-insurance screen, with mode choosing among going back, opening the
 * product help page, toggling the terms opt-in, showing the terms in WebViewActivity, or buying.
 * The buy path first requires the opt-in. It then either builds a ProductBuyRequest from the
 * activity's product and launches the purchase, or sends the user to MicroInsuranceZipCodeActivity
 * to supply an address.
 */
package app.listeners2

import android.content.Intent
import android.view.View
import app.analytics.AnalyticsTracker
import app.util2.ValidationUtils
import br.com.dormerix.zonaazul.activity.MicroInsuranceActivity
import br.com.dormerix.zonaazul.activity.MicroInsuranceZipCodeActivity
import br.com.dormerix.zonaazul.activity.WebViewActivity
import br.com.dormerix.zonaazul.model.ProductBuyRequest
import br.com.jalravo.ftz.R

class MicroInsuranceClickListener(private val activity: MicroInsuranceActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> activity.openWebView(null, activity.product?.helpUrl, activity.logTag, null, false)
            2 -> {
                // The flag is flipped on the activity first and then pushed into the binding, so
                // the checkbox view shows the activity's value.
                activity.optedIn = !activity.optedIn
                activity.binding.setOptedIn(activity.optedIn)
                AnalyticsTracker.getInstance(activity).logSimpleEvent("agree_terms")
            }
            3 -> {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("title", activity.getString(R.string.global_terms_title))
                intent.putExtra("url", activity.microInsurance?.termsUrl)
                // Request code 731 lets the activity tell the result of this terms screen apart
                // from other results.
                activity.startActivityForResult(intent, 731)
            }
            else -> {
                // Every mode outside 0 to 3 is the buy action; without the opt-in it shows a
                // warning alert, logs an error event, and buys nothing.
                if (!activity.optedIn) {
                    ValidationUtils.showSimpleAlert(activity, activity.getString(R.string.global_terms_title), activity.getString(R.string.micro_insurance_buy_terms_warning_text), 0, activity.logTag)
                    AnalyticsTracker.getInstance(activity).logSimpleEvent("agree_terms_error")
                } else {
                    AnalyticsTracker.getInstance(activity).logSimpleEvent("hire_insure_assets")
                    // A purchase needs a product plus an address, where the address is either
                    // flagged by hasAddress or present as userAddress; if either part is missing,
                    // the zip-code screen is opened instead.
                    if ((activity.hasAddress || activity.userAddress != null) && activity.product != null) {
                        activity.paymentFlow = true
                        val buyRequest = ProductBuyRequest()
                        val product = activity.product
                        buyRequest.marketPlaceId = product?.id
                        buyRequest.paymentMethod = product?.preferredPaymentMethod
                        buyRequest.message = product?.preferredPaymentMethod?.message
                        buyRequest.marketPlaceValue = product?.price
                        // A null paymentType falls back to MICRO_INSURANCE.
                        buyRequest.paymentType = activity.paymentType ?: "MICRO_INSURANCE"
                        buyRequest.userAddress = activity.userAddress
                        buyRequest.activationId = activity.activationId
                        activity.launchProductBuy(buyRequest, 235)
                    } else {
                        val intent = Intent(activity, MicroInsuranceZipCodeActivity::class.java)
                        // The zip-code screen receives the insurance data and the activation id,
                        // not the ProductBuyRequest built in the other branch.
                        intent.putExtra("microInsurance", activity.microInsurance)
                        intent.putExtra("activationId", activity.activationId)
                        activity.startActivity(intent)
                        activity.applyOpenTransition()
                    }
                }
            }
        }
    }
}
