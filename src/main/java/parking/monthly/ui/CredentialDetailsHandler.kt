/*
 * Reacts to a picked navigation option and to a returned activity result on the credential details
 * screen. onItemSelected builds a view intent for the garage address, bound to Waze when the
 * option type is "WAZE" and to Google Maps otherwise, and starts it only if that app can handle
 * it. onActivityResult turns a successful payment selection into a plan change request, stores it
 * on the activity, and posts it on the EventBus.
 */
package parking.monthly.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCredentialDetailsActivity
import br.com.dormerix.zonaazul.model.BasicOption
import br.com.dormerix.zonaazul.model.BusinessCard
import br.com.dormerix.zonaazul.model.Comparable
import br.com.dormerix.zonaazul.model.PaymentMethod
import app.events.RequestParams
import app.analytics.AnalyticsTracker
import androidx.activity.result.ActivityResult
import app.ui.components.ItemSelectionListener
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

class CredentialDetailsHandler(
    private val activity: ParkingMonthlyCredentialDetailsActivity
) : ItemSelectionListener, ActivityResultCallback<ActivityResult> {

    override fun onItemSelected(
        builder: View,
        data: Comparable?
    ) {
        val method = data as BasicOption?
        val garage = activity.credentialDetails.value?.garage
        val context: Context = activity
        val card = BusinessCard(address = garage?.address)
        val navigationApp = method?.type
        val address = card.address
        // With a null or empty address nothing opens and no event is logged.
        if (!address.isNullOrEmpty()) {
            // Google Maps is the default; Waze is used only when it was picked.
            var uriString = "google.navigation:q=$address"
            val packageName: String
            val eventName: String
            if (navigationApp == "WAZE") {
                uriString = "https://waze.com/ul?q=$address"
                packageName = "com.waze"
                eventName = "navigation_waze"
            } else {
                packageName = "com.google.android.apps.maps"
                eventName = "navigation_google_maps"
            }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
            intent.setPackage(packageName)
            // If the chosen app is not installed, resolveActivity returns null and nothing starts,
            // but the event below is still logged.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
            AnalyticsTracker.getInstance(context).logSimpleEvent(eventName)
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        val code = ParkingMonthlyCredentialDetailsActivity.DEFAULT_INDEX
        val requestCode = result.data?.getIntExtra("REQUEST_CODE", -1)
        var type = result.data?.getStringExtra("TYPE_EXTRA")
        // Accepted only on RESULT_OK with either REQUEST_CODE 321 or a non-blank TYPE_EXTRA; a
        // missing REQUEST_CODE reads as -1, and a missing data intent as null.
        if (result.resultCode == Activity.RESULT_OK &&
            (requestCode == 321 || (type != null && type.isNotBlank()))
        ) {
            activity.onBeforeSocialConnect()
            val method = result.data?.getParcelableExtra<PaymentMethod>("paymentMethod")
            val extras = HashMap<String, String?>().apply {
                // The parcelable method's type wins over TYPE_EXTRA; for example, with no method
                // and TYPE_EXTRA set, that type is sent along with a null paymentMethodId.
                put("paymentType", if (method?.type != null) method.type else type)
                put("paymentMethodId", method?.let { it.id.toString() })
            }
            val credential = activity.credentialDetails.value
            activity.planChangeRequest = RequestParams(credential?.id, extras)
            EventBus.getDefault().post(activity.planChangeRequest)
        }
    }
}
