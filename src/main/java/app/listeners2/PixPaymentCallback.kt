/*
 * Handles the Google Pay readiness check and the option menu on the Pix payment screen. onComplete
 * turns a finished readiness task into setting up the Google Pay button, or into a log warning.
 * onItemSelected branches on the selected option's type: it opens the cancel confirmation sheet,
 * opens the help list sheet, or opens the message composer.
 */
package app.listeners2

import android.util.Log
import android.view.View
import app.analytics.AnalyticsTracker
import app.intercom.IntercomHelper
import app.ui.components.ItemSelectionListener
import br.com.dormerix.zonaazul.activity.PixPaymentActivity
import br.com.dormerix.zonaazul.model.Banner
import br.com.dormerix.zonaazul.model.BasicOption
import br.com.dormerix.zonaazul.model.Comparable
import br.com.jalravo.ftz.R
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task as GooglePayTask
import com.google.android.gms.tasks.OnCompleteListener

class PixPaymentCallback(
    val activity: PixPaymentActivity) : OnCompleteListener<Boolean>, ItemSelectionListener {

    override fun onComplete(task: GooglePayTask<Boolean>) {
        try {
            // getResult with ApiException::class.java rethrows that exception type, which the
            // catch below logs.
            val isReadyToPay: Boolean? = task.getResult(ApiException::class.java)
            // When the result is null, the method returns early and the button is not set up.
            activity.setupGooglePayButton(isReadyToPay?: return)
        } catch (f: ApiException) {
            // log exception
            Log.w("GooglePay>>", "exception: " + f)
        }
    }

    override fun onItemSelected(v: View?, item: Comparable?) {
        // A null item gives a null type that matches no branch, so nothing happens. An item that
        // is not a BasicOption throws ClassCastException. Types other than the three listed are
        // ignored.
        when((item as BasicOption?)?.type) {
            "CANCEL" -> {
                // cancel order
                AnalyticsTracker.getInstance(activity).trackScreen(activity, AnalyticsTracker.getScreenName(null, R.string.screen_pix_cancel, activity))
                // The cancel sheet is filled with the cancel title and text before it is shown,
                // after the cancel screen view has been tracked.
                activity.cancelSlideConfirmBottomSheet.setBanner(Banner(activity.getString(R.string.payment_pix_cancel_sheet_title), activity.getString(R.string.payment_pix_cancel_sheet_text)))
                activity.cancelSlideConfirmBottomSheet.show()
            }
            "HOW_TO" -> {
                // help dialog
                activity.helpListBottomSheet.setButton(activity.getString(R.string.global_cancel_payment_button_title))
                // The help sheet receives its button label, title and help items before show() is
                // called.
                activity.helpListBottomSheet.setTitle(activity.getString(R.string.payment_pix_help_title))
                activity.helpListBottomSheet.setHelpList(activity.helpItems)
                activity.helpListBottomSheet.show()
            }
            "REPORT" -> {
                // A "REPORT" option opens the message composer without any tracking.
                IntercomHelper.displayMessageComposer2()
            }
        }
    }
}
