// R8-extracted back-press callbacks that R8 merged into app.dispatch2.BackPressCallback and that nothing
// creates: second copies of callbacks the screens now register inline (fuel dashboard/checkout/code/home, purchase
// confirmation, parking-access statement, monthly checkout/credentials/onboarding/history/plan, CydeZa, help centre,
// insurer landing) or code of another version. Moved here unchanged; the file stays out of the build.
package app.dispatch2

import android.app.Activity
import android.content.Intent
import android.util.Log

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback

import br.com.dormerix.zonaazul.activity.MainPlusActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelDashboardActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingCheckoutActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingCodeActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingHomeActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingReceiptActivity
import br.com.dormerix.zonaazul.activity.help.HelpCenterActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerInformLandingActivity
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessCheckoutActivity
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessDashboardActivity
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessStatementActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyBillingDayActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCancellationActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCancellationSuccessActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCredentialDetailsActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyDashboardActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyEnterAddressActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyMigrationSuccessActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyOnboardingActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyPaymentHistoryActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyPaymentSuccessActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlySelectCarActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlySelectPlanActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.PurchaseConfirmationActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaFaqActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaStatusDetailActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaVehiclesActivity

import app.fueling.FuelingTab

import app.toggle.ToggleHolder

import app.journey.JourneyController

import kotlinx.coroutines.launch

/**
 * Back-press callback that multiplexes many screens through one class: kind selects the branch and
 * target is cast to the type that branch expects. A kind paired with a target of the wrong type
 * throws ClassCastException only when the event fires, not at construction.
 */
class BackPressCallbackOtherVersion : OnBackPressedCallback {

    /**
     * Kinds with a branch here are 2, 8, 12, 13, 16 to 20, 23 to 26 and 28. Any other value, such
     * as 21, reaches the InsurerInformLandingActivity cast.
     */
    val kind: Int
    /**
     * Must be the activity type that matches kind. The branches call finish and other members on
     * it, so the callback acts directly on that screen.
     */
    val target: Any

    // The flag only selects this constructor; the callback always starts disabled here.
    constructor(kind: Int, flag: Boolean, target: Any) : super(false) {
        // Starting disabled means that registering this callback alone does not intercept back;
        // isEnabled must be set to true before it receives presses.
        this.kind = kind
        this.target = target
    }

    /**
     * Starts enabled, so it intercepts back as soon as it is registered with a dispatcher.
     */
    constructor(target: Any, kind: Int) : super(true) {
        this.kind = kind
        this.target = target
    }

    @Suppress("UNCHECKED_CAST")
    override fun handleOnBackPressed() {
        // Every kind not listed falls to the else branch, which casts target to
        // InsurerInformLandingActivity; an unknown or mistyped kind fails there.
        when (kind) {
            // Kind 17: while the vehicle sheet is open, a press only hides it, so leaving the
            // screen takes a second press once the sheet is closed.
            17 -> (target as FuelDashboardActivity).let { act ->
                if (act.vehicleBottomSheetLegacy.open) act.vehicleBottomSheetLegacy.hide()
                else { act.finish(); act.animateSlideFromLeft() }
            }
            // Kind 18 never simply pops back. Every press starts the dashboard and then ends
            // checkout with finishAfterTransition, so an exit transition can play.
            18 -> (target as FuelingCheckoutActivity).let { act ->
                act.startActivity(Intent(act, FuelDashboardActivity::class.java)
                    .also { it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK })
                // The dashboard is started before finishing, with CLEAR_TOP and CLEAR_TASK, so
                // back from checkout lands on a fresh dashboard task instead of returning through
                // the checkout flow.
                act.animateSlideFromLeft(); act.finishAfterTransition()
            }
            // The current tab is read from the view model's navigation state on each press, for
            // both the log line and the decision below, so the branch follows whichever tab is
            // shown at that moment.
            19 -> (target as FuelingCodeActivity).let { act ->
                Log.i("ScreenApi>", "handleOnBackPressed:FuelingCodeActivity ${act.viewModel.navigation.currentScreen.value.currentScreen}")
                // Only the Status tab resets to the dashboard; other tabs hide the keyboard first
                // and just finish.
                if (act.viewModel.navigation.currentScreen.value.currentScreen == FuelingTab.Status) {
                    // This is the same reset as kind 18: NEW_TASK with CLEAR_TASK makes the new
                    // dashboard the root of a fresh task.
                    act.startActivity(Intent(act, FuelDashboardActivity::class.java)
                        .also { it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK })
                    act.animateSlideFromLeft(); act.finishAfterTransition()
                } else {
                    // A null keyboardController skips the hide, and the screen still finishes.
                    act.keyboardController?.hide(); act.finish(); act.animateSlideFromLeft()
                }
            }
            // Kinds 20, 2, 12, 13 and 24 to 26 have no inner state to close first, so one press
            // finishes the screen and slides back.
            20 -> (target as FuelingHomeActivity).let { act -> act.finish(); act.animateSlideFromLeft() }
            // Kind 23 returns to the main screen. Because flags is assigned rather than combined,
            // any flags set by getMainActivityIntent are replaced by SINGLE_TOP alone, which
            // reuses a main activity only when it is already at the top of the stack.
            23 -> (target as PurchaseConfirmationActivity).let { act ->
                if (act.vehicleBottomSheetLegacy.open) act.vehicleBottomSheetLegacy.hide()
                else { act.startActivity(act.getMainActivityIntent()
                    .also { it.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP }); act.animateSlideFromLeft(); act.finishAfterTransition() }
            }
            2 -> (target as ParkingAccessStatementActivity).let { act -> act.finish(); act.animateSlideFromLeft() }
            // Kind 8: hiding is a suspend call, so it is launched on the activity's scope, and the
            // press returns before the sheet has finished hiding.
            8 -> (target as ParkingMonthlyCredentialDetailsActivity).let { act ->
                if (act.modalBottomSheetState.isVisible) act.scope.launch { act.modalBottomSheetState.hide() }
                else { act.finish(); act.animateSlideFromLeft() }
            }
            12 -> (target as ParkingMonthlyOnboardingActivity).let { act -> act.finish(); act.animateSlideFromLeft() }
            13 -> (target as ParkingMonthlyPaymentHistoryActivity).let { act -> act.finish(); act.animateSlideFromLeft() }
            // Kind 16 follows the same rule as kind 8: a visible sheet is hidden first, and only a
            // press with the sheet hidden finishes the screen.
            16 -> (target as ParkingMonthlySelectPlanActivity).let { act ->
                if (act.modalBottomSheetState.isVisible) act.scope.launch { act.modalBottomSheetState.hide() }
                else { act.finish(); act.animateSlideFromLeft() }
            }
            24 -> (target as CydeZaFaqActivity).let { act -> act.finish(); act.animateSlideFromLeft() }
            25 -> (target as CydeZaStatusDetailActivity).let { act -> act.finish(); act.animateSlideFromLeft() }
            26 -> (target as CydeZaVehiclesActivity).let { act -> act.finish(); act.animateSlideFromLeft() }
            // Kind 28 trace: with hasCategory false, categoryName null and categoryId 5, the check
            // 5 > 0 passes, so the category is cleared and the screen stays. With categoryId 0 and
            // no name, the screen finishes. hasCategory must equal false exactly, so true goes
            // straight to finishing.
            28 -> (target as HelpCenterActivity).let { act ->
                if (act.hasCategory == false &&
                    (act.categoryName.value != null || (act.categoryId.value ?: 0L) > 0L)
                ) { act.expanded.value = false; act.openCategory(null, null) }
                else { act.finish(); act.animateSlideFromLeft() }
            }
            else -> (target as InsurerInformLandingActivity).let { act ->
                val sheet = act.bottomSheet
                // The sheet may be null; a null sheet is treated like a closed one, so the screen
                // finishes.
                if (sheet != null && sheet.open) sheet.hide()
                else { act.finish(); act.animateSlideFromLeft() }
            }
        }
    }
}
