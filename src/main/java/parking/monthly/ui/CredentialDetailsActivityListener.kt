/*
 * One listener object serves two callbacks of the credential details screen and reads and writes
 * state held on that activity rather than its own. Picking a route reads the garage address from
 * the activity's credentialDetails value and starts a navigation intent. A payment result builds a
 * plan-change request, stores it in activity.planChangeRequest and posts it on the default
 * EventBus.
 */
package parking.monthly.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.events.RequestParams
import app.ui.components.ItemSelectionListener
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCredentialDetailsActivity
import br.com.dormerix.zonaazul.model.BasicOption
import br.com.dormerix.zonaazul.model.Comparable
import br.com.dormerix.zonaazul.model.PaymentMethod
import org.greenrobot.eventbus.EventBus

/**
 * The credential screen's two pickers: the navigation app chosen in the route selector opens the
 * garage's address in it, and the payment method chosen on the payment screen becomes the plan's
 * payment (the reply comes back as the screen's payment-method events).
 */
class CredentialDetailsActivityListener(
    private val activity: ParkingMonthlyCredentialDetailsActivity
) : ItemSelectionListener, ActivityResultCallback<ActivityResult> {

    override fun onItemSelected(view: View?, item: Comparable?) {
        // When the details are not loaded or have no garage or address, nothing opens.
        val address = activity.credentialDetails.value?.garage?.address ?: return
        // A null item, or any type other than "WAZE", goes to Google Maps. Uri.encode escapes the
        // address, so "Rua A, 100" becomes "Rua%20A%2C%20100".
        val intent = when ((item as BasicOption?)?.type) {
            "WAZE" -> Intent(Intent.ACTION_VIEW, Uri.parse("https://waze.com/ul?q=" + Uri.encode(address) + "&navigate=yes"))
                .setPackage("com.waze")
            else -> Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + Uri.encode(address)))
                .setPackage("com.google.android.apps.maps")
        }
        activity.startActivity(intent)
    }

    override fun onActivityResult(result: ActivityResult) {
        // Canceled or other non-OK results are ignored and change nothing.
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data
        val paymentMethod = data?.getParcelableExtra<PaymentMethod>("paymentMethod")
        // Pix and bank slip come back as a type only, with no stored method.
        val type = paymentMethod?.type ?: data?.getStringExtra("TYPE_EXTRA") ?: return
        val body = hashMapOf("paymentType" to type)
        // The id is added only for a stored method. For example, a card with id 42 gives
        // paymentType plus paymentMethodId "42", while a type-only reply gives paymentType alone.
        paymentMethod?.id?.let { body["paymentMethodId"] = it.toString() }
        // This runs before the request is stored and posted.
        activity.onBeforeSocialConnect()
        // The same object is kept on the activity and then posted, with the credential id as its
        // string argument.
        activity.planChangeRequest = RequestParams(activity.credentialId.toString(), body)
        EventBus.getDefault().post(activity.planChangeRequest)
    }
}
