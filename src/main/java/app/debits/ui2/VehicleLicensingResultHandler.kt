/*
 * Handles single-argument results reaching the licensing screen: form data, info toggles, created
 * orders, status strings, numeric response codes and the chosen payment option. Each arity casts
 * the value to its own type and then updates state holders, opens another screen or sheet, or logs
 * analytics. Arity 1 and the fallback branch run the same logic.
 */
package app.debits.ui2

import app.analytics.AnalyticsTracker
import android.os.Bundle
import br.com.dormerix.zonaazul.activity.debits.VehicleLicensingActivity
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.PaymentOption
import br.com.dormerix.zonaazul.model.TaxDebitOrder
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout
import br.com.dormerix.zonaazul.model.form.QuoteSheet
import callbacks.ListenerLambda
import launcher.ActivityLauncherHolder

/**
 * Result callbacks of [VehicleLicensingActivity], selected by [arity].
 */
class VehicleLicensingResultHandler(val activity: VehicleLicensingActivity, val arity: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (arity) {
        0 -> {
            // A null map is stored as is, and refresh(true) runs after every form update,
            // including a null one.
            val data = value as HashMap<*, *>?
            activity.formDataState.value = data
            activity.refresh(true)
        }
        1 -> {
            // true shows payment-option info for the current QuoteSheet and does nothing when none
            // is loaded; false pops the back stack unless the activity is busy.
            if (value as Boolean) {
                val quoteSheet = activity.quoteSheetState.value as QuoteSheet?
                if (quoteSheet != null) {
                    activity.paymentOptionsInfoBottomSheet.show(quoteSheet)
                }
            } else if (!activity.isBusy()) {
                activity.navController.popBackStack()
            }
        }
        2 -> {
            val taxDebitOrder = value as TaxDebitOrder?
            val order = Order()
            order.setId(taxDebitOrder?.getId())
            order.setQrCode(taxDebitOrder?.qrCode)
            order.setStatus(taxDebitOrder?.status)
            order.setCategory(taxDebitOrder?.category)
            order.setPaymentType(taxDebitOrder?.paymentType)
            order.setPaymentMethod(taxDebitOrder?.paymentMethod)
            order.setTotal(taxDebitOrder?.total)
            order.setDocumentNumber(taxDebitOrder?.documentNumber)
            order.setPaymentUrl(taxDebitOrder?.paymentUrl)
            order.setDueDate(taxDebitOrder?.dueDate)
            order.setRemainingTime(taxDebitOrder?.remainingTime)
            order.setTransactionCost(taxDebitOrder?.transactionCost)
            activity.openOrder(order)
        }
        3 -> {
            val str = value as String?
            if (str != null && str == "validateDocuments") {
                activity.showDocumentValidation(true)
            }
        }
        4 -> {
            val rValue = value as Int
            // 200 launches the CRLV_DASHBOARD holder with 0, 409 opens the current vehicle, 417
            // asks for the RENAVAM number, and any other code, for example 500, refreshes the
            // screen.
            if (rValue == 200) {
                ActivityLauncherHolder(activity, "CRLV_DASHBOARD").launch(0)
            } else if (rValue == 409) {
                // A null vehicle state passes a null id to openVehicle.
                val vehicle = activity.vehicleState.value as Vehicle?
                activity.openVehicle(vehicle?.id)
            } else if (rValue != 417) {
                activity.refresh(true)
            } else {
                // Reached only for 417: tracks an enter-renavam click, then gives the current
                // vehicle, possibly null, to the register sheet before showing it.
                val tracker = AnalyticsTracker.getInstance(activity)
                tracker.trackEvent(activity.analyticsCategory, activity.analyticsLabel, "click", "enter-renavam", null, false)
                val registerVehicleSheet = activity.registerVehicleNumberBottomSheet
                val vehicle = activity.vehicleState.value as Vehicle?
                registerVehicleSheet.setVehicle(vehicle)
                activity.registerVehicleNumberBottomSheet.show()
            }
        }
        5 -> {
            val selectedPaymentMethod = value as PaymentOption
            // Stores the option first; when checkout holds vehicle information the flow goes to
            // the Detail route, otherwise payment starts at once, including when checkout is null.
            activity.paymentOptionState.value = selectedPaymentMethod
            val vehicleTaxesCheckout = activity.checkoutState.value as VehicleTaxesCheckout?
            if (vehicleTaxesCheckout?.getVehicleInformation() != null) {
                activity.navController.navigate(LicensingScreen.Detail.route, ListenerLambda(22))
            } else {
                activity.startPayment()
            }
            val bundle = Bundle()
            val paymentType = selectedPaymentMethod.getPaymentType()
            // A null payment type is logged as credit.
            bundle.putString("event_parameter_1", paymentType ?: "credit")
            AnalyticsTracker.getInstance(activity).logEvent(bundle, "choose_payment_method")
        }
        else -> {
            // Same handling as arity 1: true shows the QuoteSheet info, false goes back unless
            // busy.
            if (value as Boolean) {
                val value3 = activity.quoteSheetState.value as QuoteSheet?
                if (value3 != null) {
                    activity.paymentOptionsInfoBottomSheet.show(value3)
                }
            } else if (!activity.isBusy()) {
                activity.navController.popBackStack()
            }
        }
        }
    }
}
