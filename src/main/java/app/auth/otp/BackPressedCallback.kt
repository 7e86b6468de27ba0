/*
 * Handles back presses for several activities, with action choosing which host type is expected.
 * Each case closes an open overlay first when it has one. Otherwise it finishes the activity and
 * plays the exit transition. Action 4 expects VehicleEditRegisterActivity, 6 CheckPriceActivity
 * and 7 VehicleIpvaReceiptActivity. Every other value expects MaintenanceFaqActivity.
 */
package app.auth.otp

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import br.com.dormerix.zonaazul.activity.debits.CheckPriceActivity
import br.com.dormerix.zonaazul.activity.debits.VehicleIpvaReceiptActivity
import br.com.dormerix.zonaazul.activity.maintenance.MaintenanceFaqActivity
import br.com.dormerix.zonaazul.activity.vehicle.VehicleEditRegisterActivity
import kotlinx.coroutines.launch
import app.listeners2.BaseActivity

/**
 * Enabled from the start; action selects which activity host must be, and a mismatched host throws
 * ClassCastException. The callbacks nothing creates are kept in BackPressedCallbackOtherVersion.
 */
class BackPressedCallback(private val host: BaseActivity, private val action: Int) : OnBackPressedCallback(true) {
    @Suppress("UNCHECKED_CAST")
    override fun handleOnBackPressed() {
        when (action) {
            4 -> {
                val activity = host as VehicleEditRegisterActivity

                // While the bottom sheet is visible, back only hides it. hide() suspends, so it is
                // launched in the activity's scope.
                if (activity.modalBottomSheetState.isVisible) {
                    activity.scope.launch { activity.modalBottomSheetState.hide() }
                } else {
                    activity.finish()
                    // The exit transition is applied after finish() so it animates this activity's
                    // exit.
                    activity.applyExitTransition()
                }
            }
            6 -> {
                val activity = host as CheckPriceActivity

                activity.finish()
                activity.applyExitTransition()

            }
            7 -> {
                val activity = host as VehicleIpvaReceiptActivity


                // Comparing with true treats a null eventView as closed, so back then leaves the
                // screen.
                if (activity.eventView?.open == true) {
                    activity.eventView?.hide()
                } else {
                    // The activity returns RESULT_OK with its own launching intent as the result
                    // data.
                    activity.setResult(Activity.RESULT_OK, activity.getIntent())
                    activity.finish()
                    activity.applyExitTransition()
                }

            }
            else -> {
                val activity = host as MaintenanceFaqActivity

                activity.finish()
                activity.applyExitTransition()
            }

        }
    }

}
