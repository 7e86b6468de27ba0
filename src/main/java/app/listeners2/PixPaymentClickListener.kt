/*
 * Routes clicks on the Pix payment screen by mode: paying in a bank app with the pending order's
 * total and QR code, showing the help bottom sheet, opening the combo selector, or requesting a
 * new Pix order.
 */
package app.listeners2

import android.view.View
import br.com.dormerix.zonaazul.activity.PixPaymentActivity
import br.com.jalravo.ftz.R

class PixPaymentClickListener(private val activity: PixPaymentActivity, private val mode: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            // Null order values are passed through; launchBankPayment receives them as they are.
            0 -> activity.launchBankPayment(activity.pendingOrder?.total, activity.pendingOrder?.qrCode)
            1 -> {
                // The sheet's button, title and list are all set before show().
                activity.helpListBottomSheet.setButton(activity.getString(R.string.global_cancel_payment_button_title))
                activity.helpListBottomSheet.setTitle(activity.getString(R.string.payment_pix_help_title))
                activity.helpListBottomSheet.setHelpList(activity.helpItems)
                activity.helpListBottomSheet.show()
            }
            // Nothing happens if comboSelector is null.
            2 -> activity.comboSelector?.showOn(activity, null)
            else -> PixPaymentActivity.requestPixOrder(activity)
        }
    }
}
