// R8-extracted back-press callbacks that R8 merged into app.auth.otp.BackPressedCallback and that nothing
// creates: second copies of callbacks the OTP, clube, vehicle register, licensing and IPVA screens now register inline,
// or code of another version. Moved here unchanged; the file stays out of the build.
package app.auth.otp

import android.app.Activity
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import br.com.dormerix.zonaazul.activity.clube.ClubeDashboardActivity
import br.com.dormerix.zonaazul.activity.clube.ClubeDetailsActivity
import br.com.dormerix.zonaazul.activity.clube.ClubeThankYouActivity
import br.com.dormerix.zonaazul.activity.debits.CheckPriceActivity
import br.com.dormerix.zonaazul.activity.debits.VehicleIpvaReceiptActivity
import br.com.dormerix.zonaazul.activity.debits.VehicleLicensingActivity
import br.com.dormerix.zonaazul.activity.debits.VehicleNewIpvaActivity
import br.com.dormerix.zonaazul.activity.maintenance.MaintenanceFaqActivity
import br.com.dormerix.zonaazul.activity.user.OTPRequestCodeNewActivity
import br.com.dormerix.zonaazul.activity.user.OTPValidateCodeActivity
import br.com.dormerix.zonaazul.activity.vehicle.VehicleEditRegisterActivity
import br.com.dormerix.zonaazul.activity.vehicle.VehicleRegisterActivity
import app.analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.listeners2.BaseActivity
import app.vehicle.edit.VehicleEditRegisterCloseSheet
import app.vehicle.edit.VehicleRegisterCloseSheet

/**
 * Enabled from the start; action selects which activity host must be, and a mismatched host throws
 * ClassCastException.
 */
class BackPressedCallbackOtherVersion(private val host: BaseActivity, private val action: Int) : OnBackPressedCallback(true) {
    /**
     * Each case casts host to one screen type and runs that screen's back behaviour. The action is
     * fixed when the callback is built, so one instance always takes the same branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun handleOnBackPressed() {
        // Only 0, 1, 2, 3, 5, 8 and 9 have branches. Any other value matches nothing, and because
        // the callback stays enabled the press is consumed with no effect.
        when (action) {

            0 -> {
                val activity = host as OTPValidateCodeActivity
                // Back is ignored while a code is processing.
                if (!activity.isProcessing) {
                    // The keyboard is hidden before either navigation path runs. A null controller
                    // skips this step.
                    activity.keyboardController?.hide()
                    // Result and update callers get RESULT_OK with the original intent; other
                    // callers return to the code request screen carrying the same OTP user data.
                    if (activity.isForResult || activity.isForUpdate) {
                        // setResult comes before finish, so the caller receives RESULT_OK with the
                        // intent this screen was started with.
                        activity.setResult(Activity.RESULT_OK, activity.getIntent())
                        activity.finish()
                    } else {
                        val intent = Intent(activity, OTPRequestCodeNewActivity::class.java)
                        intent.putExtra("OTP_USER", activity.otpUser)
                        intent.putExtra("OTP_USER_REGISTER", activity.otpUserRegister)
                        // The request screen is launched while this activity is still live, before
                        // the finish calls further down.
                        activity.startActivity(intent)
                    }
                    // Both paths end the activity with the exit animation.
                    activity.applyExitTransition()
                    activity.finishAfterTransition()
                }
            }
            1 -> {
                val activity = host as ClubeDashboardActivity

                // The dashboard closes with no result set, so a caller waiting for one sees
                // RESULT_CANCELED. Here the exit transition follows finish, unlike case 0.
                activity.finish()
                activity.applyExitTransition()
            }
            2 -> {
                val activity = host as ClubeDetailsActivity

                // The details screen closes exactly like the dashboard, also without a result.
                activity.finish()
                activity.applyExitTransition()
            }
            3 -> {
                val activity = host as ClubeThankYouActivity

                // handleClose runs before finish so it still sees a live activity.
                activity.handleClose()
                activity.finish()
                activity.applyExitTransition()
            }
            5 -> {
                val activity = host as VehicleRegisterActivity

                // A visible bottom sheet absorbs the press: a close block is launched in the
                // activity's scope and the activity stays open.
                if (activity.modalBottomSheetState.isVisible) {
                    // The unchecked cast, covered by the method's suppression, lets the
                    // VehicleRegisterCloseSheet object serve as the launch block. Its arguments
                    // are passed as given.
                    activity.scope.launch(block = VehicleRegisterCloseSheet(activity, null, 2) as suspend CoroutineScope.() -> Unit)
                } else {
                    // With no sheet showing, the register screen finishes without a result, unlike
                    // the licensing and IPVA screens.
                    activity.finish()
                    activity.applyExitTransition()
                }
            }
            8 -> {
                val activity = host as VehicleLicensingActivity


                // An open sheet or a handled inner step consumes the back press; the empty
                // branches do nothing more on purpose of the chain.
                if (activity.bottomSheet != null && activity.bottomSheet!!.isShowing) {
                } else if (activity.handleBackStep()) {
                } else {
                    // This branch is reached only when neither the sheet nor handleBackStep took
                    // the press. The screen then returns RESULT_OK with its starting intent.
                    activity.setResult(Activity.RESULT_OK, activity.getIntent())
                    activity.finish()
                    activity.applyExitTransition()
                }

            }
            // Repeats case 8's chain for the new IPVA screen, with one difference: every press is
            // tracked, including those the sheet or an inner step absorbs.
            9 -> {
                val activity = host as VehicleNewIpvaActivity

                // The tracker is looked up through getInstance on every press, with the activity
                // as context.
                val eventTracker = AnalyticsTracker.getInstance(activity)
                // The back click is tracked before deciding whether the screen closes.
                eventTracker.trackEvent(activity.analyticsScreen, activity.analyticsSection, "click", "back", null, false)

                if (activity.bottomSheet != null && activity.bottomSheet!!.isShowing) {
                } else if (activity.handleBackStep()) {
                } else {
                    // As in case 8, setResult comes before finish so the result reaches the
                    // caller.
                    activity.setResult(Activity.RESULT_OK, activity.getIntent())
                    activity.finish()
                    activity.applyExitTransition()
                }

            }
        }
    }

}
