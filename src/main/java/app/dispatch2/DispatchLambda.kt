/*
 * Runs one of two screen callbacks, chosen by kind, and casts the captured target and the input to
 * the types that branch expects. Kind 8 ends a monthly parking onboarding screen: it logs an
 * event, stores a per-user flag and starts a flow with clear-top. Any other kind fills and shows
 * an odometer banner sheet on a fueling receipt screen. A target or input of the wrong type throws
 * ClassCastException.
 */
package app.dispatch2

import android.content.Intent
import app.analytics.AnalyticsTracker
import app.cache.VehicleRepository
import app.navigation2.FlowLauncher
import app.util2.AppUtils
import br.com.dormerix.zonaazul.activity.fuel.FuelingReceiptActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyOnboardingActivity
import br.com.dormerix.zonaazul.model.Banner
import br.com.dormerix.zonaazul.model.OdometerSheet

// Single function object whose behaviour is picked by [kind]; [target] is the captured receiver. The library
// lambdas R8 merged in are kept in DispatchLambdaLibraryCode, the lambda bodies nothing creates in
// DispatchLambdaOtherVersion.
class DispatchLambda : Function1<Any?, Any?> {

    val kind: Int
    val target: Any?

    constructor(kind: Int, target: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            8 -> {
                val onBoardingActivity = target as ParkingMonthlyOnboardingActivity
                val pageIndex = input as Int
                val analyticsTracker = AnalyticsTracker.getInstance(onBoardingActivity)
                val onBoardingPages = onBoardingActivity.onBoardingPages
                    ?: throw UninitializedPropertyAccessException("onBoardingPages")
                // With 4 pages, index 3 logs end_tutorial and indices 0 to 2 log
                // skip_intro_explanation.
                val eventKey = if (pageIndex == onBoardingPages.size - 1) "end_tutorial" else "skip_intro_explanation"
                analyticsTracker.trackEvent(eventKey)
                // If neither user is available, userId is null and the key becomes
                // PARKING_MONTHLY_ONBOARDING_null.
                val user = onBoardingActivity.currentUser ?: VehicleRepository.getUser()
                val userId = user?.id
                AppUtils.putPrefBoolean(onBoardingActivity, "PARKING_MONTHLY_ONBOARDING_$userId", true)
                onBoardingActivity.finishAfterTransition()
                val fl = FlowLauncher(onBoardingActivity, "ESTAPAR_MONTHLY_PARKING")
                fl.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                fl.launch(0)
                Unit
            }
            // 12 and any other value
            else -> {
                val receiptActivity = target as FuelingReceiptActivity
                val sheet = input as OdometerSheet
                val bottomSheet = receiptActivity.odometerBannerSheet
                // The banner is set before show() so that the sheet opens with this sheet's title,
                // text and action label.
                bottomSheet.setBanner(Banner(sheet.title, sheet.text, sheet.actionLabel))
                val bottomSheet2 = receiptActivity.odometerBannerSheet
                bottomSheet2.show()
                Unit
            }
        }
    }
}
