/*
 * Routes two-argument callbacks from the insurer quote form by caseIndex, casting the untyped
 * arguments to the types each branch expects. A wrong argument type fails with a
 * ClassCastException before any activity call runs. The branches open a field's combo, start a zip
 * code or VIN lookup, open a quote's detail with a CONTRATAR action and log it, or validate and
 * advance the navigation.
 */
package app.insurer

import app.analytics.AnalyticsTracker
import android.os.Bundle
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteActivity
import br.com.dormerix.zonaazul.model.Insurer
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.form.FormCallToAction
import br.com.dormerix.zonaazul.model.form.FormField
import br.com.dormerix.zonaazul.model.form.InsuranceQuote
import br.com.dormerix.zonaazul.model.form.QuoteSheet
import app.ui.form.FormState
import androidx.navigation.NavHostController

internal class InsurerQuotePairHandler(
    private val activity: InsurerQuoteActivity,
    private val caseIndex: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(o: Any?, o1: Any?) {
        val a = caseIndex
        val b = activity
        when (a) {
            0 -> {
                // The value is cast as nullable, so a null second argument reaches
                // openComboForField unchanged.
                val field = o as FormField
                val s1 = o1 as String?
                b.openComboForField(field, s1)
                return
            }
            1 -> {
                // The form fields report (type, value), e.g. ("ZIPCODE", zip)
                val s1 = o1 as String
                // The value is cast as non-null, so a null value throws here. A type other than
                // ZIPCODE or CHASSI is ignored.
                val s2 = o as String?
                if (s2 == "ZIPCODE") {
                    b.startZipCodeRequest(s1)
                } else if (s2 == "CHASSI") {
                    b.startVinRequest(s1)
                }
                return
            }
            2 -> {
                val quote = o as InsuranceQuote
                val sheet = o1 as QuoteSheet?
                val action = FormCallToAction("CONTRATAR")
                val b1 = activity
                // Unlike other seeMore calls, this one passes the quote sheet and a CONTRATAR call
                // to action.
                b1.onQuoteAction("seeMore", quote, null, sheet, action)
                val bundle = Bundle()
                val insuranceCompany: Insurer? = quote.insuranceCompany
                bundle.putString("insurance_company", insuranceCompany?.name)
                val n: Vehicle? = b1.currentVehicle
                bundle.putString("registration_plate", n?.registrationPlate)
                val title = quote.title
                // Strip HTML tags from the displayed title
                bundle.putString("insurance_value", if (title != null) Regex("<[^>]+>").replace(title, "") else null)
                val s1 = b1.journeyVersion
                bundle.putString("journey_version", s1 ?: "")
                AnalyticsTracker.getInstance(b1).logEvent(bundle, "view_quotation_list")
                return
            }
            else -> {
                // Both casts run before validation, so wrong argument types fail before
                // validateAndAdvance is called with false.
                val c0 = o as NavHostController
                val p0 = o1 as FormState
                b.validateAndAdvance(c0, false)
                return
            }
        }
    }
}
