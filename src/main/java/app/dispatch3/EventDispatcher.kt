package app.dispatch3

import adapters.SearchCallbacks
import app.analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ViewDataBinding
import appendable.ValueAppender
import br.com.dormerix.zonaazul.activity.ActivationDetailActivity
import br.com.dormerix.zonaazul.activity.BankSlipActivity
import br.com.dormerix.zonaazul.activity.CreatePaymentMethodActivity
import br.com.dormerix.zonaazul.activity.EstaparPayTicketReceiptActivity
import br.com.dormerix.zonaazul.activity.MicroInsuranceActivity
import br.com.dormerix.zonaazul.activity.PaymentMethodsEditActivity
import br.com.dormerix.zonaazul.activity.PixPaymentActivity
import br.com.dormerix.zonaazul.activity.ProductListActivity
import br.com.dormerix.zonaazul.activity.SelectPaymentCardActivity
import br.com.dormerix.zonaazul.activity.RalvoTorActivity
import br.com.dormerix.zonaazul.activity.VehicleSearchBrandActivity
import br.com.dormerix.zonaazul.activity.VehicleTaxesDashboardActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerSavedActivity
import br.com.dormerix.zonaazul.activity.tag.TagDashboardActivity
import br.com.dormerix.zonaazul.model.HistoryReceipt
import br.com.dormerix.zonaazul.model.InvoiceInfo
import br.com.dormerix.zonaazul.model.MonthlyPayment
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.PaymentOption
import br.com.dormerix.zonaazul.model.Product
import br.com.dormerix.zonaazul.model.ProductOrder
import br.com.dormerix.zonaazul.model.Redeem
import br.com.dormerix.zonaazul.model.TaxOrderRequest
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleBody
import br.com.dormerix.zonaazul.model.VehicleTaxes
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout
import br.com.dormerix.zonaazul.model.form.QuoteSheet
import br.com.jalravo.ftz.R
import org.greenrobot.eventbus.EventBus
import checkout.CheckoutListener
import com.google.android.gms.internal.measurement.z0_2
import com.google.firebase.analytics.FirebaseAnalytics
import common.HeadersMapper
import app.cache.VehicleRepository
import components.AppComponent
import config.DefaultConfig
import coroutines.CoroutineLauncher as Launcher
import dialog.CancelListener
import dialog.ConfirmationDialog
import errors.Failures
import app.events.AddressRequestEvent
import app.events.IdHolder as DeletePaymentMethodEvent
import events.UpdateVehicleEvent
import functions.Transform
import futures.AsyncTransform
import futures.FutureUtils
import headers.HeaderNames
import headers.HeadersBuilder
import helpers.BundleHelper
import inject.InstanceProvider
import insurance.NotifySavedTask
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import menu.MenuCallback
import menu.MenuModel
import app.util2.DeepLinkRouter
import payments.GooglePayListener
import app.listeners2.BaseActivity
import screens.ContextHolder
import app.listeners2.PaymentActivity
import screens.ScreenUtils
import screens.TaxPaymentActivity
import app.ui.components.DismissListener
import sheets.InfoSheetListener
import app.zalsalor.PaymentOptionsListener
import sheets.ResetListener
import app.sheet.SheetListener
import tasks.ActivityTask
import tracking.AnalyticsLogger
import util.Delays
import app.util2.ValidationUtils
import values.ValuesBuilder
import widget.DefaultOptions
import app.listeners.ItemClickListener
import widget.PaymentOptionListener
import widget.SearchListener
import app.ui.components.SelectionListener
import app.ui.components.VehicleCallbacks
import app.ui.components.VehicleSelectionListener

/**
 * One object implements many unrelated callback interfaces; kind picks the branch in methods that
 * switch on it, and each callback casts target to the type it expects, so a dispatcher built with
 * the wrong target type throws ClassCastException on first use.
 */
class EventDispatcher : MenuCallback, AnalyticsLogger, VehicleCallbacks, InstanceProvider,
    ReadWriteProperty<Any?, Any?>, AsyncTransform, SelectionListener, CancelListener, ValuesBuilder,
    VehicleSelectionListener, SheetListener, CheckoutListener, PaymentOptionListener, DismissListener,
    PaymentOptionsListener, SearchCallbacks, InfoSheetListener, ResetListener, SearchListener,
    ItemClickListener, GooglePayListener {

    /** Selects which behaviour the callbacks use. */
    @JvmField
    val kind: Int

    /** The object the callbacks act on, or the delegated property's value. */
    @JvmField
    var target: Any? = null

    /**
     * Builds the analytics dispatcher: kind 5 with a FirebaseAnalytics target, which every log
     * method casts to. The Handler and WeakReference are created and discarded, so no reference to
     * the context is kept.
     */
    constructor(context: Context) {
        kind = 5
        Handler(Looper.getMainLooper())
        val analytics = FirebaseAnalytics.getInstance(context)
        target = analytics
        val measurement = analytics.a
        measurement.c(z0_2(measurement, true))
        WeakReference(context)
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Only kind 13 gets a target here; every other kind leaves target null until set later, for
     * example through setValue when used as a property delegate.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            13 -> target = com.google.firebase.messaging.r_2(this)
            else -> {}
        }
    }

    private fun resetState() {
    }

    private fun clearState() {
    }

    /**
     * The loading view is shown before the vehicle check, so when no vehicle with an id exists
     * nothing is posted and the view stays visible.
     */
    override fun onVehicleDataSubmitted(renavam: String?, ownersDocument: String?, state: String?) {
        val activity = target as VehicleTaxesDashboardActivity
        activity.binding.loadingView.show()
        // Falls back to the cached vehicle only when the activity has none yet; a vehicle already
        // held is never replaced.
        if (activity.currentVehicle == null) {
            activity.currentVehicle = VehicleRepository.getVehicle(activity)
        }
        val vehicle: Vehicle? = activity.currentVehicle
        if (vehicle != null && vehicle.id != null) {
            activity.currentVehicle?.renavam = renavam
            activity.currentVehicle?.state = state
            activity.currentVehicle?.ownersDocument = ownersDocument
            val body = VehicleBody(renavam, state, ownersDocument)
            activity.updateVehicleEvent = UpdateVehicleEvent(activity.currentVehicle?.id, body)
            EventBus.getDefault().post(activity.updateVehicleEvent)
        }
    }

    override fun logAddPaymentInfo(contentType: String?, success: Boolean) {
        val bundle = BundleHelper.of("content_type", contentType)
        (target as FirebaseAnalytics).a(bundle, "add_payment_info")
    }

    override fun onTextChanged(text: String?) {
    }

    /**
     * Kind 22 handles delete taps on the edit screen; every other kind treats the click as
     * choosing a card on the selection screen.
     */
    override fun onItemClick(view: View, item: Any?, position: Int) {
        when (kind) {
            22 -> {
                val method = item as PaymentMethod?
                val activity = target as PaymentMethodsEditActivity
                // Clicks elsewhere in the item do nothing in kind 22. A null item on the delete
                // button throws at the non-null assertion.
                if (view.id == R.id.delete_button) {
                    val id = method!!.id
                    val event = DeletePaymentMethodEvent()
                    event.id = id
                    activity.deleteEvent = event
                    EventBus.getDefault().post(activity.deleteEvent)
                    activity.binding.loadingView.show()
                    AnalyticsTracker.getInstance(activity)
                        .logInteraction(activity.screenName, "botao", "click", "deletar", null, false)
                }
            }
            else -> {
                val method = item as PaymentMethod?
                val activity = target as SelectPaymentCardActivity
                activity.selectedMethod = method
                activity.updateSelection()
                ScreenUtils.setActive(activity.binding.confirmButton, true)
            }
        }
    }

    override fun logScreen(activity: Activity?, screenName: String?) {
        logScreenEvent(activity, screenName, null)
    }

    override fun openLink(url: String) {
        DeepLinkRouter.getInstance().open(target as ProductListActivity, Uri.parse(url))
    }

    override fun logSignUp(method: String?) {
        val bundle = Bundle()
        if (method != null) {
            bundle.putString("method", method)
        }
        (target as FirebaseAnalytics).a(bundle, "sign_up")
    }

    /**
     * Kind 14 deliberately does nothing, and kinds other than 14 and 16 return without acting.
     */
    override fun onVehicleListChanged() {
        when (kind) {
            14 -> {}
            16 -> (target as BaseActivity).refreshVehicles()
            else -> return
        }
    }

    /**
     * The address request is posted for every tax type; only IPVA, FINES and LICENSING also log
     * the analytics event.
     */
    fun onGenerateBankSlipAddress() {
        val activity = target as BankSlipActivity
        activity.binding.loadingView.show()
        activity.addressEvent = AddressRequestEvent()
        EventBus.getDefault().post(activity.addressEvent)
        if (activity.taxType != "IPVA" && activity.taxType != "FINES" && activity.taxType != "LICENSING") {
            return
        }
        val bundle = Bundle()
        bundle.putString("event_parameter_1", activity.taxType)
        val vehicle: Vehicle? = activity.vehicle
        bundle.putString("event_parameter_2", vehicle?.registrationPlate)
        bundle.putString("event_parameter_3", "")
        AnalyticsTracker.getInstance(activity).logEvent(bundle, "generate_boleto_address")
    }

    /**
     * Names and values are normalized with different flags before being appended, so header names
     * and values may be treated differently.
     */
    override fun appendAll(values: Iterable<String>, name: String) {
        val appender: ValueAppender = target as HeadersBuilder
        val normalizedName = HeaderNames.normalize(name, false)
        val normalizedValues = values.map { HeaderNames.normalize(it, true) }
        appender.appendAll(normalizedValues, normalizedName)
    }

    override fun logInteraction(
        screenName: String?,
        category: String?,
        action: String?,
        label: String?,
        nonInteraction: Boolean
    ) {
        val bundle = Bundle()
        bundle.putString("screenName", screenName)
        bundle.putString("eventCategory", category)
        bundle.putString("eventAction", action)
        bundle.putString("eventLabel", label)
        // eventValue is always sent as the string "0".
        bundle.putString("eventValue", 0.toString())
        bundle.putString("eventNoInteraction", if (nonInteraction) "true" else "false")
        (target as FirebaseAnalytics).a(bundle, "Interaction")
    }

    override fun apply(input: Any?) = FutureUtils.immediate((target as Transform).apply(input))

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        target = value
    }

    /**
     * When Google Pay is available, the list is refreshed with a query restricted to credit
     * payments through that wallet, for example
     * "productId=42&paymentType=CREDIT&wallet=GOOGLEPAY"; otherwise the regular payment methods
     * are shown.
     */
    override fun onGooglePayAvailable(available: Boolean) {
        val activity = target as ProductListActivity
        if (available) {
            activity.requestArgs = Bundle()
            val product: Product? = activity.product
            val productId: Long? = product?.id
            activity.requestArgs.putString("query", "productId=$productId&paymentType=CREDIT&wallet=GOOGLEPAY")
            activity.requestType = "PAYMENT_TYPES"
            activity.refresh(true)
            return
        }
        activity.showPaymentMethods()
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        return false
    }

    /**
     * Opens the invoice link only when receipt, invoice info and URL are all present; otherwise
     * dismissing does nothing.
     */
    override fun dismiss() {
        val activity = target as EstaparPayTicketReceiptActivity
        val receipt: HistoryReceipt? = activity.receipt
        if (receipt != null) {
            val invoiceInfo: InvoiceInfo? = receipt.invoiceInfo
            if (invoiceInfo != null) {
                val invoiceUrl: String? = invoiceInfo.invoiceUrl
                if (invoiceUrl != null) {
                    DeepLinkRouter.getInstance().open(activity, Uri.parse(invoiceUrl))
                }
            }
        }
    }

    override fun showPaymentOptionsInfo() {
        val activity = target as TaxPaymentActivity
        val sheet: QuoteSheet? = activity.quoteSheet
        if (sheet != null) {
            activity.paymentOptionsInfoBottomSheet.show(sheet)
        }
    }

    override fun entries() = HeadersMapper.toMap(target as HeadersBuilder).entries()

    override fun setUserProperty(name: String?, value: String?) {
        (target as FirebaseAnalytics).b(name, value)
    }

    /**
     * If the overflow menu is showing, the panel is closed; otherwise the menu opens only when
     * onPreparePanel approves it.
     */
    override fun onMenuModeChange(menu: MenuModel) {
        val actionBar = target as androidx.appcompat.app.b_2
        val overflowMenuShowing = actionBar.a.a.isOverflowMenuShowing()
        val callback: Window.Callback = actionBar.b
        if (overflowMenuShowing) {
            callback.onPanelClosed(108, menu)
            return
        }
        if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    override fun get(): Any {
        val context = (target as ContextHolder).value as Context
        val config = DefaultConfig()
        val options = DefaultOptions()
        return AppComponent(context, config, 1, options)
    }

    /**
     * Kinds 4, 14 and 16 have their own screens; any other kind is assumed to target a
     * RalvoTorActivity.
     */
    override fun onVehicleDeleted(vehicleId: Long?) {
        when (kind) {
            4 -> (target as TagDashboardActivity).removeVehicle(vehicleId)
            14 -> (target as ActivationDetailActivity).removeVehicle(vehicleId)
            16 -> (target as BaseActivity).removeVehicle(vehicleId)
            else -> (target as RalvoTorActivity).removeVehicle(vehicleId)
        }
    }

    override fun onAddVehicle() {
        when (kind) {
            4 -> (target as TagDashboardActivity).addVehicle()
            14 -> (target as ActivationDetailActivity).addVehicle()
            16 -> (target as BaseActivity).addVehicle()
            else -> (target as RalvoTorActivity).addVehicle()
        }
    }

    override fun showPaymentOptions() {
        val activity = target as TaxPaymentActivity
        val vehicleTaxes: VehicleTaxes? = activity.vehicleTaxes
        val checkout: VehicleTaxesCheckout? = activity.taxesCheckout
        // Options from the single vehicle's taxes take precedence over the checkout's options.
        val paymentOptions: List<PaymentOption>? =
            vehicleTaxes?.paymentOptions ?: checkout?.paymentOptions
        if (paymentOptions != null) {
            val picker = activity.paymentOptionsPicker
            if (picker != null) {
                // paymentType must be set before the picker is shown, or the non-null assertion
                // throws.
                picker.show(activity, paymentOptions, activity.paymentType!!)
            }
        }
    }

    /**
     * The keyboard is hidden only once the value validates as complete, and the same result is
     * returned to the caller.
     */
    override fun onInputComplete(fieldName: String?, value: String?): Boolean {
        val activity = target as CreatePaymentMethodActivity
        val inputMethodManager = activity.getSystemService("input_method") as InputMethodManager
        val complete = ValidationUtils.isValidCreditCard(value)
        if (complete) {
            inputMethodManager.hideSoftInputFromWindow(activity.inputField.windowToken, 0)
        }
        return complete
    }

    override fun onVehicleSelected(vehicle: Vehicle?) {
        when (kind) {
            4 -> {
                val activity = target as TagDashboardActivity
                val vehicleId = vehicle?.id
                val current = activity.selectedVehicle.value as Vehicle?
                if (vehicleId != current?.id) {
                    activity.selectVehicle(vehicle, false)
                }
            }
            14 -> {
                val activity = target as ActivationDetailActivity
                activity.showVehicle(vehicle)
            }
            16 -> {
                val activity = target as BaseActivity
                activity.vehicle = vehicle
                activity.reloadData()
            }
            else -> {
                val activity = target as RalvoTorActivity
                activity.vehicle = vehicle
                activity.loadRestrictions()
            }
        }
    }

    override fun onSearchSubmitted(text: String) {
    }

    override fun logNpsStoreClick(source: String?) {
        val bundle = BundleHelper.of("source", source)
        (target as FirebaseAnalytics).a(bundle, "nps_click_store")
    }

    override fun logScreenEvent(activity: Activity?, screenName: String?, params: HashMap<*, *>?) {
        val bundle = Bundle()
        bundle.putString("screenName", screenName)
        bundle.putString("screen_name", screenName)
        if (activity != null) {
            bundle.putString("screen_class", activity.localClassName)
        }
        if (params != null) {
            for (entry in params.entries) {
                bundle.putString(entry.key as String?, entry.value as String?)
            }
        }
        (target as FirebaseAnalytics).a(bundle, "screen_view")
    }

    override fun onCanceled() {
        (target as ConfirmationDialog).listener.cancel()
    }

    override fun onDismiss() {
        when (kind) {
            10 -> {
                val activity = target as InsurerSavedActivity
                val viewModel = activity.viewModel
                val plate = activity.vehicle?.registrationPlate
                val saved = activity.isSaved
                Launcher.launch(
                    androidx.lifecycle.h1.d(viewModel),
                    null,
                    null,
                    NotifySavedTask(viewModel, plate, saved, null),
                    3
                )
            }
            else -> {
                val activity: Activity = target as MicroInsuranceActivity
                // -1 is Activity.RESULT_OK.
                activity.setResult(-1)
                activity.finish()
            }
        }
    }

    override fun onPaymentOptionClick(option: PaymentOption?) {
        val activity = target as TaxPaymentActivity
        // Selection runs after a 300 ms delay instead of inside the click.
        Delays.run(activity, ActivityTask(29, activity, option), 300L, false)
    }

    override fun onPaymentOptionSelected(option: PaymentOption?) {
        val activity = target as TaxPaymentActivity
        activity.selectedOption = option
        activity.paymentStarted = true
        val bundle = Bundle()
        bundle.putString("event_parameter_1", "total_debits: " + activity.totalDebits)
        bundle.putString("event_parameter_2", activity.paymentType?.uppercase())
        AnalyticsTracker.getInstance(activity).logEvent(bundle, "finish_payment_flow")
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
                        monthlyPaymentsSheet.payments = activity.selectedOption?.monthlyPayments
                    }
                    activity.monthlyPaymentsSheet?.show(activity, activity.pendingListener)
                    return
                }
            }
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
                request.id = ids
                request.ticketId = activity.ticketId
                request.document = activity.document
                request.poll = activity.poll
                intent.putExtra("productOrder", order)
                intent.putExtra("taxOrderRequest", request)
                intent.putExtra("autoAsyncPayment", true)
                intent.putExtra("quotaType", activity.vehicleTaxes?.title)
                intent.putExtra("VEHICLE_EXTRA", activity.vehicle)
                intent.putExtra("paymentType", activity.paymentType?.uppercase(Locale.getDefault()))
                // Started with request code 321, so the result has to be matched by that code.
                activity.startActivityForResult(intent, 321)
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

    override fun logSpendVirtualCurrency(value: Double) {
        val bundle = Bundle()
        bundle.putString("virtual_currency_name", "CAD")
        bundle.putDouble("value", value)
        (target as FirebaseAnalytics).a(bundle, "spend_virtual_currency")
    }

    override fun onSearchCleared() {
        val activity = target as VehicleSearchBrandActivity
        activity.adapter.updateItems(null)
        if (!activity.binding.searchField.hasFocus()) {
            activity.binding.searchField.inputText.requestFocus()
        }
    }

    override fun logBeginCheckout(quantity: Int, success: Boolean, value: Double) {
        val bundle = Bundle()
        bundle.putString("currency", "BRL")
        bundle.putDouble("value", value)
        (target as FirebaseAnalytics).a(bundle, "begin_checkout")
    }

    override fun toString(): String {
        return when (kind) {
            6 -> "NotNullProperty(" +
                (if (target != null) "value=$target" else "value not initialized yet") + ')'
            else -> super.toString()
        }
    }

    /**
     * Reading a delegate that was never set calls Failures.fail and returns null after it.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        val value = target
        if (value != null) {
            return value
        }
        Failures.fail(property.name, " should be initialized before get.", "Property ")
        return null
    }

    override fun logPurchase(
        context: Context?,
        order: ProductOrder?,
        amount: Float?,
        productId: Long?,
        purchaseType: String,
        itemName: String?,
        itemCategory: String?,
        paymentType: String?,
        coupon: String?,
        city: String?,
        area: String?,
        origin: String?,
        source: String?,
        label: String?
    ) {
        val analytics = target as FirebaseAnalytics
        val bundle = AnalyticsTracker.buildPurchaseBundle(
            context, order, amount, productId, purchaseType, itemName, itemCategory, paymentType,
            coupon, city, area, origin, source, label
        )
        val virtualCurrency = "CAD"
        val isCad = purchaseType == "CAD"
        // Defaults to one unit when the order or its unit count is missing.
        var units = 1
        // Purchases of parking credits are also reported as earned virtual currency
        val creditPurchase =
            isCad || purchaseType == "ATIVACAO+COMPRA" || purchaseType == "EXTENS\u00c3O+COMPRA"
        if (order != null) {
            val orderUnits = order.units
            if (orderUnits != null) {
                units = orderUnits
            }
        }
        analytics.a(bundle, "purchase")
        if (creditPurchase || purchaseType == "BALANCE" || purchaseType == "CORPORATE") {
            val currencyBundle = Bundle()
            currencyBundle.putString("virtual_currency_name", if (!creditPurchase) "BRL" else virtualCurrency)
            currencyBundle.putDouble("value", units.toDouble())
            analytics.a(currencyBundle, "earn_virtual_currency")
        }
        val builder = StringBuilder()
        for (key in bundle.keySet()) {
            builder.append(key)
            builder.append(" = \"")
            builder.append(bundle.get(key))
            builder.append("\"\n")
        }
        // Writes every purchase parameter to the debug log, one key = "value" pair per line.
        Log.d("GTM-purchase: ", builder.toString())
    }

    override fun logEvent(bundle: Bundle?, name: String?) {
        (target as FirebaseAnalytics).a(bundle, name)
    }

    override fun onSearchTextChanged(query: String?) {
        val activity = target as VehicleSearchBrandActivity
        activity.searchQuery = query
        activity.refresh(true)
    }

    override fun onSearchFinished() {
        val activity = target as VehicleSearchBrandActivity
        activity.binding.searchField.clearFocus()
        val manager = activity.getSystemService("input_method") as InputMethodManager
        val binding: ViewDataBinding = activity.binding
        manager.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /**
     * Drops the pending order and listener and marks the screen as reset, so no earlier selection
     * is carried forward.
     */
    override fun onSelectionCleared() {
        val activity: PaymentActivity = target as TaxPaymentActivity
        activity.pendingOrder = null
        activity.pendingListener = null
        activity.isReset = true
    }
}
