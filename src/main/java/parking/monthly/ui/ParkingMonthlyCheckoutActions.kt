/*
 * Maps an integer action code, fixed at construction, to one click handler of the monthly parking
 * checkout screen, so one no-argument function class can serve many buttons. Each branch acts on
 * the held activity: it logs an analytics event, changes the checkout step, starts another screen,
 * or launches a CheckoutSheetToggleLambda on the activity's scope with a branch-specific number.
 * Branches that set checkoutStep do so before launching that coroutine.
 */
package parking.monthly.ui

import android.content.Intent
import br.com.dormerix.zonaazul.activity.SelectPaymentMethodActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCheckoutActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyDashboardActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyGaragesActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlySelectCarActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlySelectPlanActivity
import br.com.dormerix.zonaazul.model.ProductBuyRequest
import app.analytics.AnalyticsTracker
import kotlinx.coroutines.launch

/**
 * Click handlers of the monthly parking checkout screen; [action] selects the handler.
 */
class ParkingMonthlyCheckoutActions(
    val activity: ParkingMonthlyCheckoutActivity,
    val action: Int
) : Function0<Unit> {
    /**
     * The action is read on every call, and codes outside 0 to 13 fall to the else branch, which
     * repeats code 9.
     */
    override fun invoke() {
        when (action) {
            // Codes 0 and 11 run the same steps: log edit_garage, then navigate to the garage list
            // with false as the second argument.
            0 -> {
                AnalyticsTracker.getInstance(activity).logSimpleEvent("edit_garage")
                activity.navigateTo(ParkingMonthlyGaragesActivity::class.java, false)
            }
            1 -> {
                AnalyticsTracker.getInstance(activity).logSimpleEvent("edit_plan")
                activity.navigateTo(ParkingMonthlySelectPlanActivity::class.java, false)
            }
            2 -> {
                AnalyticsTracker.getInstance(activity).logSimpleEvent("edit_billing_day")
                // The step is assigned synchronously before launch is called, so the launched
                // toggle block (number 7) always sees EDIT_BILLING_DAY.
                activity.checkoutStep.value = "EDIT_BILLING_DAY"
                activity.scope.launch(block = CheckoutSheetToggleLambda(activity, null, 7))
            }
            3 -> {
                activity.onBackPressedDispatcher.c()
            }
            4 -> {
                activity.openHelpCenter("MONTHLY_PARKING", null)
                AnalyticsTracker.getInstance(activity).logSimpleEvent("click_help_icon")
            }
            5 -> {
                // The retry event is logged only when an earlier digitalization failed, but the
                // toggle with number 2 is launched in both cases.
                if (activity.digitalizationFailed) {
                    AnalyticsTracker.getInstance(activity).logSimpleEvent("try_digitalization_again")
                }
                activity.scope.launch(block = CheckoutSheetToggleLambda(activity, null, 2))
            }
            6 -> {
                AnalyticsTracker.getInstance(activity).logSimpleEvent("go_back_to_begin")
                val intent = Intent(activity, ParkingMonthlyDashboardActivity::class.java)
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                intent.flags = 335544320
                // The dashboard is started first, then the checkout is finished and this activity
                // closed, so the new screen is already requested when this one goes away.
                activity.startActivity(intent)
                activity.finishCheckout()
                activity.finishAfterTransition()
            }
            7 -> {
                // After a failed digitalization, the step is set to PAYMENT_METHOD_INFO between
                // toggles 3 and 4. Otherwise the flow advances with goToNextStep and then launches
                // toggle 5.
                if (activity.digitalizationFailed) {
                    activity.scope.launch(block = CheckoutSheetToggleLambda(activity, null, 3))
                    activity.checkoutStep.value = "PAYMENT_METHOD_INFO"
                    activity.scope.launch(block = CheckoutSheetToggleLambda(activity, null, 4))
                } else {
                    activity.goToNextStep()
                    activity.scope.launch(block = CheckoutSheetToggleLambda(activity, null, 5))
                }
            }
            8 -> {
                activity.scope.launch(block = CheckoutSheetToggleLambda(activity, null, 6))
                AnalyticsTracker.getInstance(activity).logSimpleEvent("edit_payment_method")
                // When migrateSummary holds null, the ProductBuyRequest carries a null cardId and
                // the selector still opens.
                val migrateSummaryResponse = activity.migrateSummary.value
                val intent2 = Intent(activity, SelectPaymentMethodActivity::class.java)
                intent2.putExtra("paymentType", "MONTHLY_PARKING_MIGRATION")
                intent2.putExtra("changePaymentForm", true)
                intent2.putExtra("REQUEST_CODE", 321)
                intent2.putExtra("productBuyRequest", ProductBuyRequest(cardId = migrateSummaryResponse?.id))
                // The selector goes through resultLauncher so its result comes back to this
                // activity, and finishCheckout runs only after the launch is requested.
                activity.resultLauncher.launch(intent2)
                activity.finishCheckout()
            }
            9 -> {
                AnalyticsTracker.getInstance(activity).logSimpleEvent("edit_vehicle")
                activity.navigateTo(ParkingMonthlySelectCarActivity::class.java, true)
            }
            10 -> {
                // Because of the safe-call chain, a missing response, legal person or invoice info
                // all take the else branch. Only a response carrying invoice info enters the
                // CNPJ_CONTRACT step.
                if (activity.preCheckoutResponse.value?.legalPerson?.invoiceInfo != null) {
                    activity.checkoutStep.value = "CNPJ_CONTRACT"
                    activity.scope.launch(block = CheckoutSheetToggleLambda(activity, null, 8))
                } else {
                    activity.goToNextStep()
                }
            }
            // Same as code 0.
            11 -> {
                AnalyticsTracker.getInstance(activity).logSimpleEvent("edit_garage")
                activity.navigateTo(ParkingMonthlyGaragesActivity::class.java, false)
            }
            // Same as code 1.
            12 -> {
                AnalyticsTracker.getInstance(activity).logSimpleEvent("edit_plan")
                activity.navigateTo(ParkingMonthlySelectPlanActivity::class.java, false)
            }
            // Same as code 2, except the toggle is launched with 9 instead of 7.
            13 -> {
                AnalyticsTracker.getInstance(activity).logSimpleEvent("edit_billing_day")
                activity.checkoutStep.value = "EDIT_BILLING_DAY"
                activity.scope.launch(block = CheckoutSheetToggleLambda(activity, null, 9))
            }
            else -> {
                // Same as code 9: logs edit_vehicle and opens vehicle selection with true as the
                // second argument.
                AnalyticsTracker.getInstance(activity).logSimpleEvent("edit_vehicle")
                activity.navigateTo(ParkingMonthlySelectCarActivity::class.java, true)
            }
        }
    }
}
