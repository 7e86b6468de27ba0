// App code of another version that R8 merged into app.dispatch3.EventDispatcher: the payment-option callbacks of a
// screens.TaxPaymentActivity (which no file holds), the product list's link and Google Pay availability callbacks, and
// the bank slip's address request, the vehicle-sheet kinds 4 and 16; nothing creates an EventDispatcher for those screens. Moved here unchanged; the file
// stays out of the build.
package app.dispatch3

import app.analytics.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import br.com.dormerix.zonaazul.activity.BankSlipActivity
import br.com.dormerix.zonaazul.activity.PixPaymentActivity
import br.com.dormerix.zonaazul.activity.ProductListActivity
import br.com.dormerix.zonaazul.activity.tag.TagDashboardActivity
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.model.MonthlyPayment
import br.com.dormerix.zonaazul.model.PaymentOption
import br.com.dormerix.zonaazul.model.Product
import br.com.dormerix.zonaazul.model.ProductOrder
import br.com.dormerix.zonaazul.model.Redeem
import br.com.dormerix.zonaazul.model.TaxOrderRequest
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleTaxes
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout
import br.com.dormerix.zonaazul.model.form.QuoteSheet
import org.greenrobot.eventbus.EventBus
import app.events.AddressRequestEvent
import java.util.Locale
import app.util2.DeepLinkRouter
import app.listeners2.PaymentActivity
import screens.ScreenUtils
import screens.TaxPaymentActivity
import tasks.ActivityTask
import util.Delays
import kotlinx.coroutines.launch

/**
 * Each method serves one screen, casts target to that screen's type and reads or writes its fields
 * directly, so renaming or retyping those fields changes what these callbacks do.
 */
class EventDispatcherOtherVersion {

    @JvmField
    val kind: Int = 0

    /**
     * Starts null and must be set to the screen a method expects before that method runs; casting
     * null or a different type throws where the method casts.
     */
    @JvmField
    var target: Any? = null

    fun openLink(url: String) {
        // The url is turned into a Uri without validation and routed with the product list screen
        // as the context.
        DeepLinkRouter.getInstance().open(target as ProductListActivity, Uri.parse(url))
    }

    /**
     * The address request is posted for every tax type; only IPVA, FINES and LICENSING also log
     * the analytics event.
     */
    fun onGenerateBankSlipAddress() {
        val activity = target as BankSlipActivity
        // The loading view is shown here and not hidden by this method, so it stays up until other
        // code ends it.
        activity.binding.loadingView.show()
        // Each call replaces addressEvent with a new event and posts that same object, so the
        // activity always holds the latest request.
        activity.addressEvent = AddressRequestEvent()
        EventBus.getDefault().post(activity.addressEvent)
        // The comparison is exact and case-sensitive: "ipva" or a null taxType returns here after
        // the event is posted but without logging.
        if (activity.taxType != "IPVA" && activity.taxType != "FINES" && activity.taxType != "LICENSING") {
            return
        }
        val bundle = Bundle()
        bundle.putString("event_parameter_1", activity.taxType)
        val vehicle: Vehicle? = activity.vehicle
        // Without a vehicle, event_parameter_2 is stored as null.
        bundle.putString("event_parameter_2", vehicle?.registrationPlate)
        bundle.putString("event_parameter_3", "")
        AnalyticsTracker.getInstance(activity).logEvent(bundle, "generate_boleto_address")
    }

    /**
     * When Google Pay is available, the list is refreshed with a query restricted to credit
     * payments through that wallet, for example
     * "productId=42&paymentType=CREDIT&wallet=GOOGLEPAY"; otherwise the regular payment methods
     * are shown.
     */
    fun onGooglePayAvailable(available: Boolean) {
        val activity = target as ProductListActivity
        if (available) {
            // A fresh Bundle replaces requestArgs, so no key from an earlier request is carried
            // into this refresh.
            activity.requestArgs = Bundle()
            val product: Product? = activity.product
            val productId: Long? = product?.id
            // A null product leaves productId null and the template writes it as text, giving
            // "productId=null&paymentType=CREDIT&wallet=GOOGLEPAY".
            activity.requestArgs.putString("query", "productId=$productId&paymentType=CREDIT&wallet=GOOGLEPAY")
            activity.requestType = "PAYMENT_TYPES"
            activity.refresh(true)
            return
        }
        activity.showPaymentMethods()
    }

    fun showPaymentOptionsInfo() {
        val activity = target as TaxPaymentActivity
        val sheet: QuoteSheet? = activity.quoteSheet
        // Without a quote sheet the tap does nothing and shows no message.
        if (sheet != null) {
            activity.paymentOptionsInfoBottomSheet.show(sheet)
        }
    }

    fun showPaymentOptions() {
        val activity = target as TaxPaymentActivity
        val vehicleTaxes: VehicleTaxes? = activity.vehicleTaxes
        val checkout: VehicleTaxesCheckout? = activity.taxesCheckout
        // Options from the single vehicle's taxes take precedence over the checkout's options.
        val paymentOptions: List<PaymentOption>? =
            vehicleTaxes?.paymentOptions ?: checkout?.paymentOptions
        // When neither source has options, or the picker is null, nothing is shown.
        if (paymentOptions != null) {
            val picker = activity.paymentOptionsPicker
            if (picker != null) {
                // paymentType must be set before the picker is shown, or the non-null assertion
                // throws.
                picker.show(activity, paymentOptions, activity.paymentType!!)
            }
        }
    }

    fun onPaymentOptionClick(option: PaymentOption?) {
        val activity = target as TaxPaymentActivity
        // Selection runs after a 300 ms delay instead of inside the click.
        Delays.run(activity, ActivityTask(29, activity, option), 300L, false)
    }

    fun onPaymentOptionSelected(option: PaymentOption?) {
        val activity = target as TaxPaymentActivity
        // The option is stored on the activity first because the installment branch below reads it
        // back from activity.selectedOption rather than from the parameter.
        activity.selectedOption = option
        activity.paymentStarted = true
        val bundle = Bundle()
        bundle.putString("event_parameter_1", "total_debits: " + activity.totalDebits)
        // Kotlin's uppercase() here ignores the device locale, while the order and extras below
        // use Locale.getDefault().
        bundle.putString("event_parameter_2", activity.paymentType?.uppercase())
        AnalyticsTracker.getInstance(activity).logEvent(bundle, "finish_payment_flow")
        // A null option or a null type falls back to a value that is neither BANKSLIP nor PIX, so
        // it takes the card branch; a null option ends in startPayment(null).
        val paymentType = option?.paymentType ?: ""
        // Card-like options go to installments or direct payment and return early; only bank slip
        // and Pix continue to build an order and start a separate screen.
        if (paymentType != "BANKSLIP" && paymentType != "PIX") {
            val selectedOption = activity.selectedOption
            if (selectedOption != null) {
                val monthlyPayments: List<MonthlyPayment>? = selectedOption.monthlyPayments
                // With a non-empty list of monthly payments, the user picks an installment plan
                // before payment starts.
                if (monthlyPayments != null && monthlyPayments.isNotEmpty()) {
                    val monthlyPaymentsSheet = activity.monthlyPaymentsSheet
                    if (monthlyPaymentsSheet != null) {
                        // The chosen option's plans are copied onto the sheet before it is shown;
                        // if the sheet is null both steps are skipped and the method still returns
                        // without starting payment.
                        monthlyPaymentsSheet.payments = activity.selectedOption?.monthlyPayments
                    }
                    activity.monthlyPaymentsSheet?.show(activity, activity.pendingListener)
                    return
                }
            }
            // Reached when selectedOption is null or its installment list is null or empty.
            activity.startPayment(option)
            return
        }
        if (option != null && option.paymentType != null) {
            val request = TaxOrderRequest()
            val intent: Intent? = if (option.paymentType == "BANKSLIP") {
                Intent(activity, BankSlipActivity::class.java)
            } else if (option.paymentType == "PIX") {
                Intent(activity, PixPaymentActivity::class.java)
            } else {
                null
            }
            if (intent != null) {
                // Plate, registration code and state all come from activity.vehicle and are null
                // together when there is no vehicle.
                request.registrationPlate = activity.vehicle?.registrationPlate
                request.registrationCode = activity.vehicle?.renavam
                request.state = activity.vehicle?.state
                request.paymentType = option.paymentType
                request.subtotal = option.subtotal
                val redeem: Redeem? = option.redeem
                request.redeemCode = redeem?.code
                val total: Float? = option.total
                val totalDisplay: Float? = option.totalDisplay
                val orderPaymentType = activity.paymentType?.uppercase(Locale.getDefault())
                // Only total, totalDisplay and the uppercased payment type feed the order; the
                // first two arguments are null.
                val order: ProductOrder =
                    ScreenUtils.buildProductOrder(null, null, total, totalDisplay, orderPaymentType)
                // A single vehicle tax contributes its id; otherwise every checkout item with a
                // positive id is collected. A missing id maps to 0 and is skipped.
                val ids = ArrayList<Long>()
                val vehicleTaxes: VehicleTaxes? = activity.vehicleTaxes
                if (vehicleTaxes == null) {
                    val checkout: VehicleTaxesCheckout? = activity.taxesCheckout
                    if (checkout != null) {
                        val items: List<VehicleTaxes>? = checkout.items
                        if (items != null) {
                            // For example, items with ids 7, null and 0 give the list [7].
                            for (taxes in items) {
                                val id: Long = taxes.id ?: 0L
                                if (id > 0L) {
                                    ids.add(id)
                                }
                            }
                        }
                    }
                } else {
                    val id = vehicleTaxes.id
                    if (id != null) {
                        ids.add(id.toLong())
                    }
                }
                // The list is assigned even when empty, for instance when there is neither a
                // vehicle tax nor a checkout.
                request.id = ids
                request.ticketId = activity.ticketId
                request.document = activity.document
                request.poll = activity.poll
                intent.putExtra("productOrder", order)
                intent.putExtra("taxOrderRequest", request)
                // autoAsyncPayment is always true from this path, and quotaType is null when there
                // is no single vehicle tax.
                intent.putExtra("autoAsyncPayment", true)
                intent.putExtra("quotaType", activity.vehicleTaxes?.title)
                intent.putExtra("VEHICLE_EXTRA", activity.vehicle)
                intent.putExtra("paymentType", activity.paymentType?.uppercase(Locale.getDefault()))
                // Started with request code 321, so the result has to be matched by that code.
                activity.startActivityForResult(intent, 321)
                // Loading is cleared right after the screen is started, without waiting for its
                // result.
                activity.clearLoading()
            }
        }
        // This event is logged for every option that reaches this point, including a null option
        // or one with no type; anything other than PIX is recorded as generate_boleto.
        val eventBundle = Bundle()
        eventBundle.putString("event_parameter_1", activity.paymentType)
        eventBundle.putString("event_parameter_2", activity.vehicle?.registrationPlate)
        eventBundle.putString("event_parameter_3", "")
        val tracker = AnalyticsTracker.getInstance(activity)
        val eventName = if (option?.paymentType == "PIX") "generate_pix" else "generate_boleto"
        tracker.logEvent(eventBundle, eventName)
    }

    /**
     * Drops the pending order and listener and marks the screen as reset, so no earlier selection
     * is carried forward.
     */
    fun onSelectionCleared() {
        // The activity is held as a PaymentActivity and only its fields are cleared, though the
        // cast still requires a TaxPaymentActivity target.
        val activity: PaymentActivity = target as TaxPaymentActivity
        activity.pendingOrder = null
        activity.pendingListener = null
        activity.isReset = true
    }

    /**
     * This only forwards to the dialog's own listener, which decides what cancelling does; target
     * must be a ConfirmationDialog.
     */
    fun onCanceled() {
        (target as ConfirmationDialog).listener.cancel()
    }

    fun onDismiss() {
        when (kind) {
            10 -> {
                val activity = target as InsurerSavedActivity
                val viewModel = activity.viewModel
                // Plate and saved flag are read now and passed as values, so the task works with
                // the state at dismissal even if the activity changes later.
                val plate = activity.vehicle?.registrationPlate
                val saved = activity.isSaved
                androidx.lifecycle.h1.d(viewModel).launch(block = NotifySavedTask(viewModel, plate, saved, null))
            }
        }
    }

    /** Vehicle-sheet kinds 4 (TagDashboardActivity) and 16 (insurer BaseActivity): no file creates them. */
    fun onSelectId(vehicleId: Long?) {
        when (kind) {
            // A null vehicleId is passed on unchanged; kinds other than 4 and 16 ignore the call.
            4 -> (target as TagDashboardActivity).removeVehicle(vehicleId)
            16 -> (target as BaseActivity).removeVehicle(vehicleId)
        }
    }

    fun onCancel() {
        when (kind) {
            // Despite its name this starts adding a vehicle for kinds 4 and 16 and does nothing
            // for other kinds.
            4 -> (target as TagDashboardActivity).addVehicle()
            16 -> (target as BaseActivity).addVehicle()
        }
    }

    fun onVehicleListChanged() {
        // Only kind 16 reacts; kind 4 has no refresh on a list change.
        if (kind == 16) (target as BaseActivity).refreshVehicles()
    }

    fun onSelectVehicle(vehicle: Vehicle?) {
        when (kind) {
            4 -> {
                val activity = target as TagDashboardActivity
                val vehicleId = vehicle?.id
                // Ids are compared, not objects: another Vehicle with the current id is ignored,
                // and a null choice with nothing selected (null against null) is ignored too,
                // while null against a current id 5 calls selectVehicle(null, false).
                val current = activity.selectedVehicle.value as Vehicle?
                if (vehicleId != current?.id) {
                    activity.selectVehicle(vehicle, false)
                }
            }
            16 -> {
                val activity = target as BaseActivity
                // vehicle is set first, so reloadData runs with the new choice in place; unlike
                // kind 4 this reloads even when the same vehicle is picked again.
                activity.vehicle = vehicle
                activity.reloadData()
            }
        }
    }
}
