/*
 * Handles single-argument callbacks on the insurer quote screen by caseIndex. The branches open a
 * quote's detail, open a detail section's PDF or external link, or store the insurance status. The
 * default branch turns an address map into a postal code: it geocodes a text query and, when no
 * postal code comes back, tries a reverse lookup. The result is written into the form's matching
 * field and passed, without hyphens, to startZipCodeRequest.
 */
package app.insurer

import android.content.Intent
import android.location.Address
import android.net.Uri
import android.util.Log
import br.com.dormerix.zonaazul.activity.PDFRendererActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteActivity
import br.com.dormerix.zonaazul.model.form.InsuranceQuote
import br.com.dormerix.zonaazul.model.form.InsurerDetailSection
import app.ui.form.FormState
import location.Geocoder

internal class InsurerQuoteResultHandler(
    private val activity: InsurerQuoteActivity,
    private val caseIndex: Int
) : Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        val a = caseIndex
        // o1 holds the section's type and stays null for a null section, so neither the PDF nor
        // the link branch matches.
        var o1: Any? = null
        val b = activity
        when (a) {
            0 -> {
                val quote = o as InsuranceQuote
                activity.onQuoteAction("seeMore", quote, null, null, null)
                return
            }
            1 -> {
                val section = o as InsurerDetailSection?
                Log.i("FORM>>", "itemDetailSection: " + section)
                if (section != null) {
                    o1 = section.type
                }
                if (o1 == "PDF") {
                    val url = section?.url
                    if (url != null) {
                        Log.i("PDF>>", "section.url ".plus(url))
                        // PDFs open in the in-app renderer under the fixed title Proposta, and the
                        // enter transition is applied after the start.
                        val intent = Intent(b, PDFRendererActivity::class.java)
                        intent.putExtra("TITLE_EXTRA", "Proposta")
                        intent.putExtra("imageUrl", url)
                        b.startActivity(intent)
                        b.applyEnterTransition()
                    }
                } else if (o1 == "EXTERNAL_LINK") {
                    val url = section?.url
                    if (url != null) {
                        // Other links are handed to the system as a VIEW intent. A null url does
                        // nothing.
                        b.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                    }
                }
                return
            }
            2 -> {
                val s = o as String?
                b.insuranceStatus.value = s
                return
            }
            else -> {
                // Builds a free-text query from address parts, e.g. street "Rua A", district
                // "Centro", state "SP", city "Santos" gives "Rua A, Centro, Santos - SP".
                val map = o as Map<*, *>
                val o3: Any = map["street"]?.let { "$it, " } ?: ""
                val o5: Any = map["district"]?.let { "$it, " } ?: ""
                // The state has no trailing separator because it comes last. Without a city, "Rua
                // A", "Centro" and "SP" give "Rua A, Centro, SP", and an empty map gives an empty
                // query.
                val s1: String = if (map["state"] != null) "${map["state"]}" else ""
                val s2: String = if (map["city"] != null) "${map["city"]} - " else ""
                val s3 = "" + o3 + o5 + s2 + s1
                val geocoder = Geocoder.getInstance(b)
                // With no Geocoder instance, address stays null and the fallback below also yields
                // null.
                val address: Address? = geocoder?.geocode(s3)
                val postalCode: String?
                if (address?.postalCode != null) {
                    postalCode = address.postalCode
                    val postalCode1 = address.postalCode
                    Log.i("SEARCH>>", "address: " + address + " " + postalCode1)
                } else {
                    // Fall back to a reverse lookup by the found coordinates
                    val address1: Address? = if (geocoder != null) {
                        geocoder.reverseGeocode(address?.latitude ?: 0.0, address?.longitude ?: 0.0)
                    } else {
                        null
                    }
                    val s4 = address1?.postalCode
                    Log.i("SEARCH>>", "\nlocationByLatLng: " + address1 + " " + s4)
                    postalCode = address1?.postalCode
                }
                val fields = (b.formState.value as FormState).fields
                val field = fields.firstOrNull { it.errorMessage == "ZIPCODE" }
                // The postal code, or an empty string, is written only when a matching field
                // exists, but the request below starts either way.
                field?.text = postalCode ?: ""
                // Hyphens are stripped, so "11010-000" becomes "11010000". With no postal code, an
                // empty string is requested.
                b.startZipCodeRequest(if (postalCode != null) postalCode.replace("-", "", false) else "")
                return
            }
        }
    }
}
