// Library code that R8 merged into app.dispatch2.BackPressCallback: androidx.activity's lambda callback
// (addCallback { }, kind 3), activity-compose's predictive-back handler (kind 22, with the started/progressed/cancelled
// events) and a navigation journey controller (kind 27). Moved here unchanged; nothing in the app creates these kinds,
// and the file stays out of the build.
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
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCheckoutActivity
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
class BackPressCallbackLibraryCode : OnBackPressedCallback {

    /**
     * Fixed for the callback's lifetime and read on every event. Only 3, 22 and 27 have a branch
     * in handleOnBackPressed, so any other kind matches nothing there, and a press it receives
     * while enabled is taken with no effect.
     */
    val kind: Int
    /**
     * Held as Any so one class can carry a lambda, a ToggleHolder or a JourneyController. The type
     * is checked only by the cast in the branch that fires.
     */
    val target: Any

    // The flag only selects this constructor; the callback always starts disabled here.
    constructor(kind: Int, flag: Boolean, target: Any) : super(false) {
        // Both values are assigned once and are read-only, so changing behaviour means registering
        // a new callback rather than altering this one.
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

    /**
     * Needed for the kind 3 cast. The lambda's parameter type is erased, so the cast checks only
     * that target is a one-argument function, and a wrong parameter type would fail later, inside
     * the call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun handleOnBackPressed() {
        // Every kind not listed falls to the else branch, which casts target to
        // InsurerInformLandingActivity; an unknown or mistyped kind fails there.
        when (kind) {
            // The lambda receives this callback, so it can read or change isEnabled, or call
            // remove(), on the callback that is handling the press.
            3 -> (target as (BackPressCallbackLibraryCode) -> Unit).invoke(this)
            // Kind 22 is the only kind that forwards the full predictive-back lifecycle (started,
            // progressed, cancelled) as well as the press; all others use the default no-op
            // handlers.
            22 -> (target as ToggleHolder).onBackPressed()
            // Kind 27 handles only the press; its gesture start, progress and cancel events go to
            // the superclass handlers.
            27 -> (target as JourneyController).onBack()
            // When the screen was opened without a category but one is now selected by name or by
            // a positive id, back clears the selection and collapses instead of finishing. A null
            // id counts as 0, so it does not select.
        }
    }

    /**
     * Reached when a predictive-back gesture is abandoned, in place of handleOnBackPressed; only
     * kind 22 passes it on.
     */
    override fun handleOnBackCancelled() {
        when (kind) {
            22 -> (target as ToggleHolder).onBackCancelled()
            else -> super.handleOnBackCancelled()
        }
    }

    /**
     * Called repeatedly while the gesture moves. Kind 22 gets each BackEventCompat unchanged, so
     * its progress value and touch position reach the ToggleHolder.
     */
    override fun handleOnBackProgressed(backEvent: BackEventCompat) {
        when (kind) {
            22 -> (target as ToggleHolder).onBackProgressed(backEvent)
            else -> super.handleOnBackProgressed(backEvent)
        }
    }

    /**
     * Kind 22 drops the start event and calls onBackStarted with no argument. The ToggleHolder
     * learns that the gesture began but sees its first position only with the first progress
     * event.
     */
    override fun handleOnBackStarted(backEvent: BackEventCompat) {
        when (kind) {
            22 -> (target as ToggleHolder).onBackStarted()
            else -> super.handleOnBackStarted(backEvent)
        }
    }
}
