/*
 * Runs one of three actions on a VehicleLicensingActivity, chosen by an integer code: hide the
 * loading state, request debits again, or start checkout for the selected payment option. At
 * checkout, BANKSLIP and PIX options open a separate payment screen for a result, with a
 * TaxOrderRequest and a product order attached to the intent. Every other option becomes a
 * ProductBuyRequest that is passed to the activity's buyProduct. All inputs come from the
 * activity's state holders through their value fields, so the selections must be made before the
 * runnable runs.
 */
package app.debits.ui2

import android.content.Intent
import android.os.Parcelable
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.activity.BankSlipActivity
import br.com.dormerix.zonaazul.activity.PixPaymentActivity
import br.com.dormerix.zonaazul.activity.debits.VehicleLicensingActivity
import br.com.dormerix.zonaazul.model.Message
import br.com.dormerix.zonaazul.model.PaymentOption
import br.com.dormerix.zonaazul.model.ProductBuyRequest
import br.com.dormerix.zonaazul.model.TaxOrderRequest
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout
import java.util.Locale

class VehicleLicensingRunnable(
    val activity: VehicleLicensingActivity,
    val action: Int
) : Runnable {
    /**
     * The activity state is read when run executes, not when the runnable is built, so a queued
     * instance uses the latest selections.
     */
    override fun run() {
        when (action) {
            0 -> {
                activity.showLoading(false)
                return
            }
            1 -> {
                activity.requestDebits(true)
                return
            }
            2 -> {
                val paymentOptionState = activity.selectedPaymentOption
                val taxType = activity.taxType
                val selectedOption = paymentOptionState.value as PaymentOption?
                val type = selectedOption?.paymentType ?: ""
                val isBoleto = type == "BANKSLIP"
                val isPix = type == "PIX"

                // Bank slip and PIX are paid on their own screens
                if (isBoleto || isPix) {
                    val orderRequest = paymentOptionState.value as PaymentOption?
                    val vehicle = activity.selectedVehicle

                    if (orderRequest?.paymentType != null) {
                        val request = TaxOrderRequest()
                        // The target screen depends on the payment type; for any other type the
                        // intent stays null and nothing is launched.
                        val intent = when {
                            orderRequest.paymentType == "BANKSLIP" -> Intent(activity, BankSlipActivity::class.java)
                            orderRequest.paymentType == "PIX" -> Intent(activity, PixPaymentActivity::class.java)
                            else -> null
                        }

                        if (intent != null) {
                            // Plate, renavam and state come from the selected vehicle; with no
                            // vehicle selected all three stay null.
                            request.registrationPlate = (vehicle.value as Vehicle?)?.registrationPlate
                            request.registrationCode = (vehicle.value as Vehicle?)?.renavam
                            request.state = (vehicle.value as Vehicle?)?.state
                            request.paymentType = orderRequest.paymentType
                            request.subtotal = orderRequest.subtotal

                            // The redeem code is written to the activity as well as to the
                            // request, so an option without a redeem clears any earlier code held
                            // on the activity.
                            val redeem = orderRequest.redeem
                            activity.redeemCode = redeem?.code
                            request.redeemCode = redeem?.code

                            // The uppercased tax type here uses the default locale, and the same
                            // value is sent again as the paymentType extra.
                            val productOrder = BaseActivity.createProductOrder(
                                null,
                                null,
                                orderRequest.total,
                                orderRequest.totalDisplay,
                                taxType.uppercase(Locale.getDefault())
                            )

                            // The CRLV fields and the document are copied from the activity state
                            // unchanged, nulls included.
                            request.crlvDocument = activity.crlvDocument.value as String?
                            request.crlvValue = activity.crlvValue.value as Float?
                            request.crlvIncluded = activity.crlvIncluded.value as Boolean?
                            request.originId = activity.originId
                            request.document = activity.document.value as String?

                            intent.putExtra("productOrder", productOrder)
                            intent.putExtra("taxOrderRequest", request)
                            intent.putExtra("autoAsyncPayment", true)
                            intent.putExtra("VEHICLE_EXTRA", vehicle.value as Parcelable?)
                            intent.putExtra("paymentType", taxType.uppercase(Locale.getDefault()))

                            // Request code 321 comes back with this screen's result in the
                            // activity's result callback, so any code that checks it must change
                            // with it.
                            activity.startActivityForResult(intent, 321)
                            activity.animateOpen()
                        }
                    }
                } else {
                    val checkout = paymentOptionState.value as PaymentOption?
                    val selectedMethod = activity.taxesCheckout

                    val total = checkout?.total
                    val totalDisplay = checkout?.totalDisplay
                    var paymentMethod = checkout?.preferredPaymentMethod
                    // The option's own service fee wins, and the checkout's fee is the fallback;
                    // for example, an option fee of null and a checkout fee of 2.5 give 2.5.
                    val serviceFee = checkout?.serviceFee ?: (selectedMethod.value as VehicleTaxesCheckout?)?.serviceFee

                    val productOrder = BaseActivity.createProductOrder(
                        null,
                        null,
                        total,
                        totalDisplay,
                        taxType.uppercase(Locale.getDefault())
                    )

                    // The message stays null unless the fallback below applies, so a method taken
                    // from the option itself is sent without a message.
                    var paymentMethodMessage: Message? = null

                    // Fall back to the checkout's preferred method when the option has none
                    if (selectedMethod.value != null && paymentMethod == null &&
                        (selectedMethod.value as VehicleTaxesCheckout?)?.preferredPaymentMethod != null) {
                        paymentMethodMessage = (selectedMethod.value as VehicleTaxesCheckout?)?.preferredPaymentMethod?.message
                        paymentMethod = (selectedMethod.value as VehicleTaxesCheckout?)?.preferredPaymentMethod
                    }

                    val productRequest = ProductBuyRequest()
                    productRequest.paymentMethod = paymentMethod
                    productRequest.message = paymentMethodMessage
                    // The marketplace value is the option total, so it is null when no option is
                    // selected.
                    productRequest.marketPlaceValue = total
                    productRequest.paymentType = taxType.uppercase(Locale.getDefault())
                    productRequest.productOrder = productOrder
                    productRequest.serviceFee = serviceFee

                    // Request code 235 goes to buyProduct along with the request.
                    activity.buyProduct(productRequest, 235)
                }
            }
            else -> {
                // Any unknown action code acts like code 0.
                activity.showLoading(false)
            }
        }
    }
}
