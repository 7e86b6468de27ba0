/*
 * Handles a back press for one of several activities, picked by an integer kind fixed at
 * construction. The callback holds the kind and an untyped target. handleOnBackPressed casts the
 * target to the activity type that matches the kind. It then either dismisses an open sheet or
 * leaves the screen with a slide animation. The two constructors differ only in whether the
 * callback starts enabled: the kind-first one starts disabled and the target-first one starts
 * enabled.
 */
package app.dispatch2

import android.app.Activity
import android.content.Intent
import android.util.Log

import androidx.activity.OnBackPressedCallback

import br.com.dormerix.zonaazul.activity.MainPlusActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingReceiptActivity
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessCheckoutActivity
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessDashboardActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyBillingDayActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCancellationActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCancellationSuccessActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCheckoutActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyDashboardActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyEnterAddressActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyMigrationSuccessActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyPaymentSuccessActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlySelectCarActivity

import kotlinx.coroutines.launch

class BackPressCallback : OnBackPressedCallback {

    /**
     * Selects the branch in handleOnBackPressed and must match the runtime type of target, or the
     * cast in that branch throws ClassCastException.
     */
    val kind: Int
    /**
     * The activity the callback acts on, stored as Any and cast only when a back press arrives.
     */
    val target: Any

    // The flag only selects this constructor; the callback always starts disabled here.
    constructor(kind: Int, flag: Boolean, target: Any) : super(false) {
        this.kind = kind
        this.target = target
    }

    /**
     * Starts enabled, so it intercepts back presses as soon as it is registered with a dispatcher.
     */
    constructor(target: Any, kind: Int) : super(true) {
        this.kind = kind
        this.target = target
    }

    @Suppress("UNCHECKED_CAST")
    override fun handleOnBackPressed() {
        // Every kind not listed falls to the else branch, which casts target to
        // ParkingMonthlyPaymentSuccessActivity; an unknown or mistyped kind fails there. The library
        // callbacks are kept in BackPressCallbackLibraryCode, the ones nothing creates in
        // BackPressCallbackOtherVersion.
        when (kind) {
            // Kind 21 unwinds in layers: a shown odometer banner is hidden first, then an open
            // register-odometer sheet, and only when neither is up does it restart
            // MainPlusActivity. CLEAR_TASK with NEW_TASK empties the task, so the receipt screen
            // is not left underneath.
            21 -> (target as FuelingReceiptActivity).let { act ->
                Log.i("ScreenApi>", "handleOnBackPressed: FuelingReceiptActivity")
                if (act.odometerBannerSheet.isShown) act.odometerBannerSheet.hide()
                else if (act.registerOdometerSheet.open) act.registerOdometerSheet.hide()
                else { act.startActivity(Intent(act, MainPlusActivity::class.java)
                    .also { it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK })
                    act.animateSlideFromLeft(); act.finishAfterTransition() }
            }
            // Kind 0 passes the chosen vehicle type back to the caller by writing its current
            // value into the activity's own intent, which is then returned as the RESULT_OK data
            // before finishing.
            0 -> (target as ParkingAccessCheckoutActivity).let { act ->
                act.intent.putExtra("vehicleType", act.vehicleType.value)
                act.setResult(Activity.RESULT_OK, act.intent); act.finish(); act.animateSlideFromLeft()
            }
            // Kinds 1, 4, 6, 9 and 10, like the else branch, finish with no checks and then play
            // the slide animation.
            1 -> (target as ParkingAccessDashboardActivity).let { act -> act.finish(); act.animateSlideFromLeft() }
            // Kinds 5, 7 and 15 share one pattern: a visible bottom sheet is hidden in a coroutine
            // because hide suspends, and the screen stays open. A later press, once the sheet is
            // gone, finishes it. Kind 5 launches on coroutineScope, while kinds 7 and 15 use
            // scope.
            5 -> (target as ParkingMonthlyCancellationActivity).let { act ->
                if (act.modalBottomSheetState.isVisible) act.coroutineScope.launch { act.modalBottomSheetState.hide() }
                else { act.finish(); act.animateSlideFromLeft() }
            }
            7 -> (target as ParkingMonthlyCheckoutActivity).let { act ->
                if (act.modalBottomSheetState.isVisible) act.scope.launch { act.modalBottomSheetState.hide() }
                else { act.finish(); act.animateSlideFromLeft() }
            }
            4 -> (target as ParkingMonthlyBillingDayActivity).let { act -> act.finish(); act.animateSlideFromLeft() }
            6 -> (target as ParkingMonthlyCancellationSuccessActivity).let { act -> act.finish(); act.animateSlideFromLeft() }
            9 -> (target as ParkingMonthlyDashboardActivity).let { act -> act.finish(); act.animateSlideFromLeft() }
            10 -> (target as ParkingMonthlyEnterAddressActivity).let { act -> act.finish(); act.animateSlideFromLeft() }
            // Kind 11 does not finish itself. It starts the monthly dashboard with CLEAR_TOP, so
            // if a dashboard is already in the task, the activities above it, including this one,
            // are closed.
            11 -> (target as ParkingMonthlyMigrationSuccessActivity).let { act ->
                act.startActivity(Intent(act, ParkingMonthlyDashboardActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP })
                act.animateSlideFromLeft()
            }
            15 -> (target as ParkingMonthlySelectCarActivity).let { act ->
                if (act.modalBottomSheetState.isVisible) act.scope.launch { act.modalBottomSheetState.hide() }
                else { act.finish(); act.animateSlideFromLeft() }
            }
            // 14 and any other value
            else -> (target as ParkingMonthlyPaymentSuccessActivity).let { act -> act.finish(); act.animateSlideFromLeft() }
        }
    }
}
