/*
 * Click handler for FineAppealBarrierActivity whose action is picked by variant. 0 goes back. 1
 * either shows a terms-of-use confirmation dialog or, once isBarrierOpen is true, opens
 * FineAppealVehicleActivity with the vehicle and dashboard and finishes this screen. 2 toggles
 * isBarrierOpen and mirrors it into the binding's termsAccepted. Any other value opens the terms
 * page in WebViewActivity.
 */
package app.listeners2

import android.content.Intent
import android.view.View
import br.com.dormerix.zonaazul.activity.FineAppealBarrierActivity
import br.com.dormerix.zonaazul.activity.FineAppealVehicleActivity
import br.com.dormerix.zonaazul.activity.WebViewActivity
import br.com.jalravo.ftz.R
import app.ui.components.ConfirmationDialog
import app.dispatch.DialogFactory

class FineAppealBarrierClickListener(
    val activity: FineAppealBarrierActivity,
    val variant: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (variant) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> {
                // While isBarrierOpen is false, meaning variant 2 has not toggled the terms on,
                // the user only sees the warning and stays on this screen.
                if (!activity.isBarrierOpen) {
                    val dialogFactory = DialogFactory.create(activity, null)
                    val title = activity.getString(R.string.global_terms_of_use)
                    val message = activity.getString(R.string.form_alert_terms_fine_appeal)
                    val action = 1L
                    val tag = "WARNING"
                    ConfirmationDialog.show(dialogFactory, title, message, action, tag, 16)
                } else {
                    val intent = Intent(activity, FineAppealVehicleActivity::class.java)
                    intent.putExtra("VEHICLE_EXTRA", activity.vehicle)
                    intent.putExtra("fineAppealDashboard", activity.dashboard)
                    activity.startActivity(intent)
                    activity.clearFlow()
                    activity.finishAfterTransition()
                }
            }
            2 -> {
                val isOpen = activity.isBarrierOpen
                activity.isBarrierOpen = !isOpen
                val newState = activity.isBarrierOpen
                activity.binding.setTermsAccepted(newState)
            }
            else -> {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.flags = 536870912
                // url is null when dashboard or its terms are missing, and the extra is still put
                // with that null value.
                val url = activity.dashboard?.terms?.url
                intent.putExtra("url", url)
                activity.startActivity(intent)
                activity.clearFlow()
            }
        }
    }
}
