/*
 * Handles taps on the insurance payment sheet. Mode 0 asks the sheet to animate with true. Any
 * other mode reopens the insurance payment options list from the host activity's current
 * pre-checkout. That host is reached through the sheet's dismissListener, and nothing happens when
 * that listener, the pre-checkout value or its payment options are null.
 */
package app.zalsalor

import android.view.View
import app.analytics.AnalyticsTracker
import app.flow.DismissListenerLambda
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteActivity
import br.com.dormerix.zonaazul.model.form.InsurerPaymentOption
import br.com.dormerix.zonaazul.model.form.InsurerPreCheckout
import br.com.jalravo.ftz.R

class PaymentOptionClickListener(val sheet: InsurancePaymentSheet, val mode: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> this.sheet.animateSheet(true)

            else -> {
                val listener = this.sheet.dismissListener
                if (listener != null) {
                    // Throws ClassCastException unless the listener is a DismissListenerLambda whose host
                    // is an InsurerQuoteActivity.
                    val activity: InsurerQuoteActivity = (listener as DismissListenerLambda).host as InsurerQuoteActivity
                    val quote2: InsurerPreCheckout? = activity.preCheckout.value
                    if (quote2 != null) {
                        val options: List<InsurerPaymentOption>? = quote2.paymentOptions

                        if (options != null) {
                            // Passes the options as they stand, so an empty list still reaches
                            // show.
                            activity.paymentOptionsInsuranceBottomSheet.show(options, activity)
                            val screen: String? = AnalyticsTracker.getScreenName("checkout/payment_options", R.string.screen_insurance_quote, activity)
                            // inputView is cast to HashMap<String, String>, so any other type
                            // throws ClassCastException here.
                            AnalyticsTracker.getInstance(activity).trackScreenWithParams(activity, screen, activity.inputView as HashMap<String, String>)
                        }
                    }
                }
            }
        }
    }
}
