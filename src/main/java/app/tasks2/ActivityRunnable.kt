/*
 * Runs several unrelated deferred screen actions from a single Runnable: the integer kind picks a
 * branch of run(), and the two untyped arguments are cast to the types that branch expects. Kind
 * 20 turns a chosen tax payment option into either an in-app product purchase or a bank-slip or
 * PIX payment screen. Kind 23 starts an activity without animation, and kind 24 focuses a text
 * field and raises the keyboard. Kind 25 uploads the screen's file to a presigned URL. Callers
 * must pass arguments of exactly the cast types, or run() throws ClassCastException.
 */
package app.tasks2

import android.content.Intent
import android.util.Log
import android.view.inputmethod.InputMethodManager
import br.com.dormerix.zonaazul.activity.BankSlipActivity
import br.com.dormerix.zonaazul.activity.PixPaymentActivity
import br.com.dormerix.zonaazul.activity.debits.VehicleNewIpvaActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexOptionsActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexUploadActivity
import br.com.dormerix.zonaazul.model.Message
import br.com.dormerix.zonaazul.model.PaymentOption
import br.com.dormerix.zonaazul.model.ProductBuyRequest
import br.com.dormerix.zonaazul.model.TaxOrderRequest
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout
import br.com.jalravo.typeform.PresignedUrlResponse
import upload.FileUploadTask
import runtime.ResultCallback
import app.listeners2.BaseActivity
import app.binding.ValtaNexOptionsBinding
import app.vehicle.edit.VehicleFieldKind
import app.cache.VehicleRepository
import app.valtanex.BaseValtaNexActivity
import java.util.ArrayList
import java.util.Locale

// Runs one of several deferred actions; [kind] selects the action, [first] and [second] are its arguments.
class ActivityRunnable(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    override fun run() {
        // The when has no else branch, so any kind other than 20, 23, 24 or 25 does nothing.
        when (this.kind) {
            20 -> {
                // The option may be null; its paymentType then becomes the blank string, which
                // sends it down the product-buy path below.
                val option = this.first as PaymentOption?
                val activity = this.second as VehicleNewIpvaActivity
                val taxesCheckout = activity.taxesCheckout
                val taxType = activity.taxType
                val paymentType = option?.paymentType ?: ""
                if (paymentType != "BANKSLIP" && paymentType != "PIX") {
                    // Each amount is looked up in order: the option, then the selected
                    // installment, then the checkout held in taxesCheckout. For example, with a
                    // null option and an installment whose total is set, the installment's total
                    // is used.
                    val totalAmount = option?.total ?: activity.selectedInstallment?.total ?: (taxesCheckout.value as VehicleTaxesCheckout?)?.total
                    val totalDisplay = option?.totalDisplay ?: activity.selectedInstallment?.totalDisplay ?: (taxesCheckout.value as VehicleTaxesCheckout?)?.totalDisplay
                    // This is a var because the block below may replace it.
                    var preferredPaymentMethod = option?.preferredPaymentMethod ?: (taxesCheckout.value as VehicleTaxesCheckout?)?.preferredPaymentMethod
                    val serviceFee = option?.serviceFee ?: (taxesCheckout.value as VehicleTaxesCheckout?)?.serviceFee
                    val productOrder = BaseActivity.createProductOrder(null, null, totalAmount, totalDisplay, taxType.uppercase(Locale.getDefault()))
                    var message: Message? = null
                    if (taxesCheckout.value != null && preferredPaymentMethod == null) {
                        if ((taxesCheckout.value as VehicleTaxesCheckout?)?.preferredPaymentMethod != null) {
                            message = (taxesCheckout.value as VehicleTaxesCheckout?)?.preferredPaymentMethod?.message
                            preferredPaymentMethod = (taxesCheckout.value as VehicleTaxesCheckout?)?.preferredPaymentMethod
                        }
                    }

                    // The request's paymentType is the uppercased tax type, not the option's
                    // payment type.
                    val request = ProductBuyRequest()
                    request.paymentMethod = preferredPaymentMethod
                    request.message = message
                    request.marketPlaceValue = totalAmount
                    request.paymentType = taxType.uppercase(Locale.getDefault())
                    request.productOrder = productOrder
                    request.serviceFee = serviceFee
                    // The request goes to the activity's purchase flow with request code 235.
                    activity.launchProductBuy(request, 235)
                } else if (option?.paymentType != null) {
                    val request = TaxOrderRequest()
                    val intent = if (option.paymentType == "BANKSLIP") {
                        Intent(activity, BankSlipActivity::class.java)
                    } else if (option.paymentType == "PIX") {
                        Intent(activity, PixPaymentActivity::class.java)
                    } else {
                        null
                    }

                    if (intent != null) {
                        // Vehicle fields are read null-safely, so a missing current vehicle leaves
                        // them null in the request.
                        request.registrationPlate = activity.currentVehicle?.registrationPlate
                        request.registrationCode = activity.currentVehicle?.renavam
                        request.state = activity.currentVehicle?.state
                        request.paymentType = option.paymentType
                        request.subtotal = option.subtotal
                        request.redeemCode = option.redeem?.code
                        // Unlike the product-buy branch, the totals here come only from the
                        // option, with no installment or checkout fallback.
                        val totalAmount = option.total
                        val totalDisplay = option.totalDisplay
                        val productOrder = BaseActivity.createProductOrder(null, null, totalAmount, totalDisplay, taxType.uppercase(Locale.getDefault()))
                        val ids = ArrayList<Long>()
                        // With an installment selected, only its id is sent. Otherwise every
                        // checkout item id above zero is sent, and null ids count as 0 and are
                        // dropped. For example, item ids 5, null, 0 and 9 give [5, 9].
                        val installment = activity.selectedInstallment
                        if (installment == null) {
                            val checkout = taxesCheckout.value as VehicleTaxesCheckout?
                            val items = checkout?.items
                            if (items != null) {
                                for (taxes in items) {
                                    val id = taxes.id ?: 0L
                                    if (id > 0L) {
                                        ids.add(id)
                                    }
                                }
                            }
                        } else {
                            val id = installment.id
                            if (id != null) {
                                ids.add(id.toLong())
                            }
                        }

                        // The list can be empty when there is no checkout item and the installment
                        // has no id.
                        request.id = ids
                        val user = VehicleRepository.getUser()
                        request.document = user?.document
                        intent.putExtra("productOrder", productOrder)
                        intent.putExtra("taxOrderRequest", request)
                        intent.putExtra("autoAsyncPayment", true)
                        // quotaType is null when no installment is selected.
                        intent.putExtra("quotaType", activity.selectedInstallment?.title)
                        intent.putExtra("VEHICLE_EXTRA", activity.currentVehicle)
                        intent.putExtra("paymentType", taxType.uppercase(Locale.getDefault()))
                        // The payment screen's result comes back under request code 321.
                        activity.startActivityForResult(intent, 321)
                        // The forward transition runs only after the payment screen has been started.
                        activity.applyForwardTransition()
                    }
                }
            }
            23 -> {
                // Kind 23 opens the intent from a ValtaNex screen.
                val activity = this.first as BaseValtaNexActivity
                val intent = this.second as Intent
                activity.startActivity(intent)
                // Passing 0 for both resources turns off the enter and exit animations.
                activity.overridePendingTransition(0, 0)
            }
            24 -> {
                val binding = this.first as ValtaNexOptionsBinding
                val context = this.second as ValtaNexOptionsActivity
                binding.editTextCustomOption.requestFocus()
                val input = binding.editTextCustomOption
                val text = input.text
                // This places the cursor after the last character; null text places it at 0.
                input.setSelection(text?.length ?: 0)
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
                val inputMethodManager = context.getSystemService("input_method") as InputMethodManager
                // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may
                // decline.
                inputMethodManager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            }
            25 -> {
                val response = this.first as PresignedUrlResponse?
                val activity = this.second as ValtaNexUploadActivity
                // A null presigned response does nothing: no upload starts and uploadRetries keeps
                // its value.
                if (response != null) {
                    // The retry counter is reset once a usable presigned response arrives.
                    activity.uploadRetries = 0
                    Log.i("UPLOAD>>", "READY TO UPLOAD")
                    val uploadUrl = response.uploadUrl
                    val uploadTask = FileUploadTask(uploadUrl, null)
                    // Success hands the presigned response back to the screen; an error goes to its failure handling.
                    uploadTask.listener = object : ResultCallback {
                        // Start and progress events are ignored; only the final outcome reaches
                        // the activity.
                        override fun onStarted() {}
                        override fun onProgress(vararg values: Int?) {}
                        override fun onSuccess() = activity.onFileUploaded(response)
                        override fun onError(error: Throwable) = activity.onUploadFailed()
                    }
                    val file = activity.file
                    // The task gets the absolute path of the activity's file, which is null when
                    // there is no file, with "FULL" as its second argument.
                    uploadTask.execute(file?.absolutePath, "FULL")
                }
            }
        }
    }

}
