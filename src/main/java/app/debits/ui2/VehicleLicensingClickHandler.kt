/*
 * Turns each arity into one click action on the licensing screen, mostly hiding bottom sheets,
 * going back, finishing with a result or starting payment. Arity 7 chooses between the
 * monthly-installment selector and an immediate payment based on the PaymentOption held in
 * paymentOptionState. Branches 1 and 5 check isBusy first, so they do nothing while the activity
 * reports work in progress.
 */
package app.debits.ui2

import app.analytics.AnalyticsTracker
import android.os.Bundle
import br.com.dormerix.zonaazul.activity.debits.VehicleLicensingActivity
import br.com.dormerix.zonaazul.model.PaymentOption
import br.com.jalravo.ftz.R

/**
 * Click actions of [VehicleLicensingActivity], selected by [arity].
 */
class VehicleLicensingClickHandler(val activity: VehicleLicensingActivity, val arity: Int) : () -> Unit {

    override fun invoke() {
        // Arities 0, 4 and 6, and every number outside 0 to 9, only hide vehicleBottomSheetLegacy.
        when (arity) {
            0 -> activity.vehicleBottomSheetLegacy.hide()
            1 -> {
                if (!activity.isBusy()) {
                    // -1 is Activity.RESULT_OK; the activity's own intent is returned as the
                    // result data before it finishes and plays the exit transition.
                    activity.setResult(-1, activity.getIntent())
                    activity.finish()
                    activity.exitTransition()
                }
            }
            2 -> activity.onBackPressedDispatcher.onBackPressed()
            3 -> activity.openHelpCenter("LICENSING", null)
            4 -> activity.vehicleBottomSheetLegacy.hide()
            5 -> if (!activity.isBusy()) {
                activity.navController.popBackStack()
            }
            6 -> activity.vehicleBottomSheetLegacy.hide()
            7 -> {
                val option = activity.paymentOptionState.value as PaymentOption?
                val monthlyPayments = option?.getMonthlyPayments()
                // An option with at least one monthly payment opens the selector; a null option, a
                // null list or an empty list falls through to an immediate payment.
                if (monthlyPayments != null && !monthlyPayments.isEmpty()) {
                    // paymentOptionState is read again and the selector's items are refreshed
                    // before show, so the sheet lists the current option's installments.
                    activity.monthlySelector?.let { material ->
                        val option = activity.paymentOptionState.value as PaymentOption?
                        material.items = option?.getMonthlyPayments()
                    }
                    // When monthlySelector is null, neither the items update nor show happens, and
                    // no payment starts either.
                    activity.monthlySelector?.show(activity, activity.orderId)
                } else {
                    activity.startPayment()
                    val bundle = Bundle()
                    // Logged only on the direct-payment path, with the debt total embedded as
                    // text.
                    bundle.putString("event_parameter_1", "total_debits: ${activity.totalDebits}")
                    AnalyticsTracker.getInstance(activity).logEvent(bundle, "pre_aproved_payment")
                }
            }
            // Reconfigures the shared image bottom sheet with the RENAVAM help title, text and
            // sample picture before showing it.
            8 -> activity.imageBottomSheet.apply {
                setTitle(R.string.renavam_help_title)
                setDescription(R.string.renavam_help_description)
                setImage(R.drawable.renavam_sample)
                show()
            }
            9 -> activity.setLoading(false, false)
            else -> activity.vehicleBottomSheetLegacy.hide()
        }
    }
}
