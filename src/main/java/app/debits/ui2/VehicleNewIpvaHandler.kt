/*
 * Handles callbacks from the IPVA screen, with a parameter whose expected type depends on the
 * action code; a parameter of the wrong type throws at the cast. Code 0 stores the chosen payment
 * option in the activity's selectedPaymentOption, which VehicleNewIpvaAction code 6 later reads.
 * Code 4 stores the chosen installment and the paymentFlowStarted flag. Other codes add list
 * items, open or close the quote sheet, react to request error codes, open a pending order, or
 * open a receipt. Several branches also log analytics events through AnalyticsTracker.
 */
package app.debits.ui2

import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.analytics.AnalyticsTracker
import app.navigation.NavigateOptions
import app.ui.components.MultiActionHandler
import br.com.dormerix.zonaazul.activity.debits.VehicleIpvaReceiptActivity
import br.com.dormerix.zonaazul.activity.debits.VehicleNewIpvaActivity
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.PaymentOption
import br.com.dormerix.zonaazul.model.TaxDebitOrder
import br.com.dormerix.zonaazul.model.VehicleTaxes
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout
import br.com.dormerix.zonaazul.model.form.QuoteSheet
import br.com.jalravo.ftz.R

class VehicleNewIpvaHandler(val activity: VehicleNewIpvaActivity, val action: Int) :
    Function1<Any?, Any?> {

    @OptIn(ComposeCompilerApi::class)
    override fun invoke(input: Any?): Any? {
        return when (action) {
            0 -> {
                // A non-null cast, so a null input throws here before any state changes.
                val paymentOption = input as PaymentOption
                activity.selectedPaymentOption.value = paymentOption
                val state = activity.taxesCheckout
                // The flow moves to the detail step only when the checkout has vehicle
                // information; otherwise the option info is shown.
                if ((state.value as VehicleTaxesCheckout?)?.vehicleInformation != null) {
                    activity.navController.d(
                        PaymentFlowStep.Detail.value,
                        NavigateOptions(26)
                    )
                } else {
                    activity.showPaymentOptionInfo()
                }

                val bundle = Bundle()
                // The analytics parameter falls back to "credit" when the option has no payment
                // type.
                bundle.putString(
                    "event_parameter_1",
                    paymentOption.paymentType ?: "credit"
                )
                AnalyticsTracker.getInstance(activity).logEvent(bundle, "choose_payment_method")
                Unit
            }
            1 -> {
                val scope = input as LazyListScope
                // The documents-sent item is added only when the route bundle holds the exact
                // string "true" under this key. It is added first, so it sits above the two rows
                // built from VehicleNewIpvaItems codes 3 and 4.
                if (activity.routeNotificationBundle?.getString("externalwebvalidation") == "true") {
                    scope.item(content = IpvaDocumentsSentComposables.documentsSentItem)
                }
                scope.item(
                    content = composableLambdaInstance(900664112, true, VehicleNewIpvaItems(activity, 3))
                        as (@Composable LazyItemScope.() -> Unit)
                )
                scope.item(
                    content = composableLambdaInstance(2119875161, true, VehicleNewIpvaItems(activity, 4))
                        as (@Composable LazyItemScope.() -> Unit)
                )
                Unit
            }
            2 -> {
                // A null input throws at this cast. True opens the quote sheet only if a quote is
                // loaded; false closes open sheets, or pops the back stack when
                // dismissBottomSheets returns false.
                val expand = input as Boolean
                if (expand) {
                    val state = activity.quoteSheet
                    val quoteSheet = state.value as QuoteSheet?
                    if (quoteSheet != null) {
                        activity.paymentOptionsInfoBottomSheet.show(quoteSheet)
                    }
                } else {
                    if (!expand) {
                        if (!activity.dismissBottomSheets()) {
                            activity.navController.popBackStack()
                        }
                    } else {
                        MultiActionHandler.throwNoWhenBranch()
                        return null
                    }
                }
                Unit
            }
            3 -> {
                val errorCode = input as Int
                // Error 417 starts the renavam entry flow, 409 opens the current vehicle by id,
                // and any other code requests the debits again.
                if (errorCode == 417) {
                    AnalyticsTracker.getInstance(activity).trackEvent(
                        activity.logTag,
                        activity.taxType,
                        "click",
                        "enter-renavam",
                        null,
                        false
                    )
                    AnalyticsTracker.getInstance(activity).trackScreen(
                        activity,
                        AnalyticsTracker.getScreenName(null, R.string.screen_renavam, activity)
                    )
                    // The vehicle is set before show, so the sheet opens with the activity's
                    // current vehicle.
                    activity.registerVehicleNumberBottomSheet.setVehicle(activity.vehicle)
                    activity.registerVehicleNumberBottomSheet.show()
                } else if (errorCode == 409) {
                    activity.openVehicleById(activity.vehicle?.id)
                } else {
                    activity.requestDebits(true)
                }
                Unit
            }
            4 -> {
                val taxes = input as VehicleTaxes?
                activity.selectedInstallment = taxes
                // True only when the installment is exactly 0; for example, an installment of 3, a
                // null installment or null taxes all give false. The flag is logged as
                // "total_debits: true" or "total_debits: false".
                activity.paymentFlowStarted = taxes?.installment != null && taxes.installment == 0

                activity.navController.d(
                    PaymentFlowStep.PaymentOption.value,
                    NavigateOptions(27)
                )

                val bundle = Bundle()
                bundle.putString("event_parameter_1", "total_debits: ${activity.paymentFlowStarted}")
                bundle.putString("event_parameter_2", "IPVA")
                AnalyticsTracker.getInstance(activity).logEvent(bundle, "start_payment_flow")
                Unit
            }
            5 -> {
                val order = input as TaxDebitOrder?
                val orderObj = Order()
                orderObj.id = order?.id
                orderObj.qrCode = order?.qrCode
                orderObj.status = order?.status
                orderObj.category = order?.category
                orderObj.paymentType = order?.paymentType
                orderObj.paymentMethod = order?.paymentMethod
                orderObj.total = order?.total
                orderObj.documentNumber = order?.documentNumber
                orderObj.paymentUrl = order?.paymentUrl
                orderObj.dueDate = order?.dueDate
                orderObj.remainingTime = order?.remainingTime

                activity.openPendingOrder(orderObj)
                Unit
            }
            6 -> {
                val destination = input as String?
                if (destination == "validateDocuments") {
                    activity.requestTicketsIfNeeded()
                }
                Unit
            }
            else -> {
                // Any action code above 6 treats the input as an order id. The receipt header
                // comes from the checkout and is null when no checkout is loaded.
                val orderId = input as Long?
                val intent = Intent(activity, VehicleIpvaReceiptActivity::class.java)
                intent.putExtra(
                    "header",
                    (activity.taxesCheckout.value as VehicleTaxesCheckout?)?.header
                )
                intent.putExtra("orderId", orderId)
                activity.startActivity(intent)
                activity.animateOpen()
                Unit
            }
        }
    }
}
