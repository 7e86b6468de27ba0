/*
 * Maps each arity to one click on the IPVA receipt screen: e-mailing the receipt, hiding the
 * vehicle bottom sheet, going back, or opening the IPVA help center.
 */
package app.debits.ui2

import android.content.Intent
import br.com.dormerix.zonaazul.activity.SendMailActivity
import br.com.dormerix.zonaazul.activity.debits.VehicleIpvaReceiptActivity

/**
 * Click actions of [VehicleIpvaReceiptActivity], selected by [arity].
 */
class VehicleIpvaReceiptClickHandler(val activity: VehicleIpvaReceiptActivity, val arity: Int) : () -> Unit {

    override fun invoke() {
        // Arities 0 to 2 have their own branches; any other value, negatives included, opens the
        // help center with the IPVA topic.
        when (arity) {
            0 -> {
                // The intent carries the prompt text, the current orderId and request code 405,
                // and the slide animation starts only after the launch call.
                val intent = Intent(activity, SendMailActivity::class.java)
                intent.putExtra("DESCRIPTION", "Para qual email você deseja enviar o comprovante?")
                intent.putExtra("orderId", activity.orderId)
                intent.putExtra("REQUEST_CODE", 405)
                activity.activityLauncher.launch(intent)
                activity.animateSlideFromRight()
            }
            1 -> {
                activity.vehicleBottomSheetLegacy.hide()
            }
            2 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> activity.openHelpCenter("IPVA", null)
        }
    }
}
