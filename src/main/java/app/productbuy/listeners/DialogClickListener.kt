/*
 * Handles the clicks of the ProductBuyDialog payment screen, with each instance bound to one
 * action code that selects the branch. Branches read and write the dialog's state (opt-in flags,
 * cached vehicle, payment method) and log analytics events. They then either update the bindings
 * in place or end the dialog with a result code, passing the dialog's own intent as data for the
 * caller.
 */
package app.productbuy.listeners

import android.app.Activity.RESULT_CANCELED
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import app.cache.VehicleRepository
import app.dispatch.DialogFactory
import app.ui.components.ConfirmationDialog
import br.com.dormerix.zonaazul.activity.CBBTermsActivity
import br.com.dormerix.zonaazul.activity.dialog.ProductBuyDialog
import br.com.jalravo.ftz.R

class DialogClickListener(
    val dialog: ProductBuyDialog,
    val action: Int
) : View.OnClickListener {


    override fun onClick(view: View) {
        when (action) {
            // Action 0 only warns when auto opt-in is not selected; when it is selected, the click
            // does nothing.
            0 -> {
                if (!dialog.autoOptInSelected) {
                    val description = dialog.getString(R.string.payment_sheet_ccb_warning_message)
                    ConfirmationDialog.show(DialogFactory.create(dialog, null), null, description, 300L, "WARNING")
                    // The vehicle is loaded from VehicleRepository only when none is cached on the
                    // dialog, so its plate can be logged; action 4 does the same.
                    if (dialog.currentVehicle == null) {
                        dialog.currentVehicle = VehicleRepository.getSelectedVehicle(dialog)
                    }
                    val bundle = Bundle().apply {
                        putString("event_parameter_1", dialog.paymentType)
                        putString("event_parameter_2", dialog.currentVehicle?.registrationPlate)
                        putString("event_parameter_3", description)
                    }
                    val tracker = AnalyticsTracker.getInstance(dialog)
                    tracker.logEvent(bundle, "debt_payment_error")
                }
            }

            1 -> {
                // The confirm action's enabled state follows the new value, so confirming is
                // possible only while auto opt-in is selected.
                dialog.autoOptInSelected = !dialog.autoOptInSelected
                dialog.binding.setAutoOptIn(dialog.autoOptInSelected)
                dialog.binding.confirmView.setActionEnabled(dialog.autoOptInSelected)
            }

            2 -> {
                val intent = Intent(dialog, CBBTermsActivity::class.java).apply {
                    putExtra("productOrder", dialog.productOrder)
                    putExtra("selectedMonthlyPayment", dialog.selectedMonthlyPayment)
                    putExtra("category", dialog.paymentType)
                }
                // The terms screen receives the order, installment and category as extras, and its
                // result returns to the dialog under REQUEST_CBB_TERMS.
                dialog.startActivityForResult(intent, REQUEST_CBB_TERMS)
                dialog.animateSlideFromRight()
            }

            3 -> {
                // Payment methods needing verification log the close under card-validation, others
                // under order. Both then cancel with the dialog's own intent.
                if (dialog.paymentMethod?.requiresVerification == true) {
                    AnalyticsTracker.getInstance(dialog).trackEvent(dialog.logTag, "card-validation", "click", "close", dialog.trackingParams, false)
                } else {
                    AnalyticsTracker.getInstance(dialog).trackEvent(dialog.logTag, "order", "confirmation-click", "close", dialog.trackingParams, false)
                }
                dialog.setResult(RESULT_CANCELED, dialog.intent)
                dialog.finish()
            }

            4 -> {
                if (dialog.currentVehicle == null) {
                    dialog.currentVehicle = VehicleRepository.getSelectedVehicle(dialog)
                }

                val bundle = Bundle().apply {
                    putString("event_parameter_1", dialog.paymentType)
                    putString("event_parameter_2", dialog.currentVehicle?.registrationPlate)
                    putString("event_parameter_3", "")
                }
                val tracker = AnalyticsTracker.getInstance(dialog)
                tracker.logEvent(bundle, "change_card")

                // && binds tighter than ||, so this is true exactly when paymentType equals
                // DIRECT_DEBIT or INSURANCE_CREDIT_CARD. Those types return RESULT_CANCELED with
                // changePaymentMethod set. Any other value, including null, opens the change flow
                // inside the dialog.
                if (dialog.paymentType != null && dialog.paymentType == "DIRECT_DEBIT" || dialog.paymentType != null && dialog.paymentType == "INSURANCE_CREDIT_CARD") {
                    dialog.intent.putExtra("changePaymentMethod", true)
                    dialog.setResult(RESULT_CANCELED, dialog.intent)
                    dialog.finish()
                } else {
                    dialog.openPaymentMethodChange(true)
                }
            }

            5 -> {
                // Actions 5 and 7 both confirm with true, while the PIN, biometric and slide paths
                // in the other listeners pass false.
                dialog.confirmPayment(true)
            }

            6 -> {
                // The PIN view stays disabled from here; DialogRunnable's branches are what enable
                // it again.
                dialog.binding.pinView.setEnabled(false)
                dialog.startBiometricAuth(null, null, "KEY_FINGERPRINT_CODE_VALUE")
            }

            7 -> {
                dialog.confirmPayment(true)
            }

            8 -> {
                dialog.openPaymentMethodChange(true)
                AnalyticsTracker.getInstance(dialog).logSimpleEvent("change_payment_method")
            }

            9 -> {
                // The request is updated with the current method and order before it goes into the
                // intent, so result 70 carries both. overridePendingTransition(0, 0) after finish
                // turns off the closing animation. The analytics calls still run, since finish
                // does not stop this method.
                dialog.productBuyRequest?.paymentMethod = dialog.paymentMethod
                dialog.productBuyRequest?.productOrder = dialog.productOrder
                dialog.intent.putExtra("productBuyRequest", dialog.productBuyRequest)
                dialog.setResult(70, dialog.intent)
                dialog.finish()
                dialog.overridePendingTransition(0, 0)
                AnalyticsTracker.getInstance(dialog).trackEvent(dialog.logTag, "card-validation", "click", "validate", null, false)
                AnalyticsTracker.getInstance(dialog).logSimpleEvent("submit_card_validation")
            }

            10 -> {
                // When the sub-dialog is null, this click does nothing; action 11 behaves the same
                // way.
                dialog.profileDialog?.showOn(dialog, dialog.paymentProfile)
            }

            11 -> {
                dialog.installmentDialog?.showOn(dialog, dialog.selectedMonthlyPayment)
            }

            12 -> {
                // Result 71 with the micro insurance is returned only when one is present, while
                // the hire event is logged either way.
                if (dialog.microInsurance != null) {
                    dialog.intent.putExtra("microInsurance", dialog.microInsurance)
                    dialog.setResult(71, dialog.intent)
                    dialog.finish()
                }
                AnalyticsTracker.getInstance(dialog).logSimpleEvent("hire_insure_assets")
            }

            else -> {
                dialog.insuranceOptedIn = !dialog.insuranceOptedIn
                // Deselecting resets microInsuranceProductId to 0. Selecting with no product id leaves it null.
                dialog.microInsuranceProductId = if (dialog.insuranceOptedIn) dialog.microInsurance?.product?.id else 0L
                dialog.binding.setMicroInsuranceOptedIn(dialog.insuranceOptedIn)
            }
        }
    }

    companion object {
        /**
         * Request code the terms screen's result comes back under.
         */
        private const val REQUEST_CBB_TERMS = 362
    }
}
