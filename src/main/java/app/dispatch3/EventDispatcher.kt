/*
 * Routes callbacks from screens, lists, sheets and analytics calls to whatever `target` holds, and
 * the chosen `kind` picks the branch where a callback has more than one. UI callbacks change
 * fields on the target activity, and some post an event on the default EventBus, storing it on the
 * activity first. Logging callbacks pack their arguments into a Bundle and pass it to the
 * FirebaseAnalytics instance kept in `target`. Both fields are set at construction, and `target`
 * must already hold the type a callback casts to before that callback fires.
 */
package app.dispatch3

import app.analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ViewDataBinding
import br.com.dormerix.zonaazul.activity.ActivationDetailActivity
import br.com.dormerix.zonaazul.activity.CreatePaymentMethodActivity
import br.com.dormerix.zonaazul.activity.EstaparPayTicketReceiptActivity
import br.com.dormerix.zonaazul.activity.MicroInsuranceActivity
import br.com.dormerix.zonaazul.activity.PaymentMethodsEditActivity
import br.com.dormerix.zonaazul.activity.SelectPaymentCardActivity
import br.com.dormerix.zonaazul.activity.RalvoTorActivity
import br.com.dormerix.zonaazul.activity.VehicleSearchBrandActivity
import br.com.dormerix.zonaazul.activity.VehicleTaxesDashboardActivity
import br.com.dormerix.zonaazul.model.HistoryReceipt
import br.com.dormerix.zonaazul.model.InvoiceInfo
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.ProductOrder
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleBody
import br.com.jalravo.ftz.R
import org.greenrobot.eventbus.EventBus
import com.google.firebase.analytics.FirebaseAnalytics
import app.cache.VehicleRepository
import app.events.IdHolder as DeletePaymentMethodEvent
import app.events.VehicleBodyEvent
import androidx.core.os.bundleOf
import java.lang.ref.WeakReference
import app.util2.DeepLinkRouter
import app.listeners2.BaseActivity
import app.ui.components.DismissListener
import app.sheet.SheetListener
import tracking.AnalyticsLogger
import app.util2.ValidationUtils
import app.listeners.ItemClickListener
import app.ui.components.SelectionListener
import app.ui.components.VehicleCallbacks
import app.sheet.ReceiptListener
import app.ui.components.DocumentValidationListener
import app.ui.components.VehicleSelectionListener

/**
 * One object implements many unrelated callback interfaces; kind picks the branch in methods that
 * switch on it, and each callback casts target to the type it expects, so a dispatcher built with
 * the wrong target type throws ClassCastException on first use. The library callbacks R8 merged in
 * are kept in EventDispatcherLibraryCode, the code of another version in EventDispatcherOtherVersion.
 */
class EventDispatcher : AnalyticsLogger, VehicleCallbacks, SelectionListener,
    VehicleSelectionListener, SheetListener, DismissListener,
    ItemClickListener, DocumentValidationListener, ReceiptListener {

    /** Selects which behaviour the callbacks use. */
    @JvmField
    val kind: Int

    /** The object the callbacks act on. */
    @JvmField
    var target: Any? = null

    /**
     * Builds the analytics dispatcher with kind 5. `target` becomes the FirebaseAnalytics instance
     * for this context, with collection switched on, so only the logging methods and
     * setUserProperty can use a dispatcher made this way.
     */
    constructor(context: Context) {
        kind = 5
        Handler(Looper.getMainLooper())
        val analytics = FirebaseAnalytics.getInstance(context)
        target = analytics
        analytics.setAnalyticsCollectionEnabled(true)
        WeakReference(context)
    }

    /**
     * Generic form. `kind` can never change afterwards, but `target` stays a var and can be
     * swapped later.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    private fun resetState() {
    }

    private fun clearState() {
    }

    /**
     * Shows the loading view first. If the activity has no current vehicle, it falls back to the
     * one VehicleRepository reports as selected. Nothing is changed or posted when there is no
     * vehicle or the vehicle has no id.
     */
    override fun onSelected(renavam: String?, ownersDocument: String?, state: String?) {
        val activity = target as VehicleTaxesDashboardActivity
        activity.binding.loading.show()
        if (activity.currentVehicle == null) {
            activity.currentVehicle = VehicleRepository.getSelectedVehicle(activity)
        }
        val vehicle: Vehicle? = activity.currentVehicle
        if (vehicle != null && vehicle.id != null) {
            activity.currentVehicle?.renavam = renavam
            activity.currentVehicle?.state = state
            activity.currentVehicle?.ownersDocument = ownersDocument
            val body = VehicleBody(renavam, state, ownersDocument)
            // The request is stored on the activity before it is posted, so the activity holds the
            // same object that goes onto the bus.
            activity.pendingRequest = VehicleBodyEvent(activity.currentVehicle?.id, body)
            EventBus.getDefault().post(activity.pendingRequest)
        }
    }

    /**
     * A null content type is still put into the bundle under content_type before add_payment_info
     * is logged.
     */
    override fun logAddPaymentInfo(contentType: String?, success: Boolean) {
        val bundle = bundleOf("content_type" to contentType)
        (target as FirebaseAnalytics).logEvent("add_payment_info", bundle)
    }

    fun onTextChanged(text: String?) {
    }

    /**
     * Kind 22 targets PaymentMethodsEditActivity and reacts only to the delete button. Every other
     * kind treats any click as selecting a card in SelectPaymentCardActivity. For example, with
     * kind 22, tapping delete on a method with id 7 posts a delete event carrying id 7, shows the
     * loading view and tracks a "deletar" click.
     */
    override fun onItemClick(view: View, item: Any?, position: Int) {
        when (kind) {
            22 -> {
                val method = item as PaymentMethod?
                val activity = target as PaymentMethodsEditActivity
                if (view.id == R.id.delete_button) {
                    // A null item throws a NullPointerException here, but only after the click has
                    // been matched to the delete button.
                    val id = method!!.id
                    val event = DeletePaymentMethodEvent()
                    event.id = id
                    // The event is kept on the activity before posting, in the same way as the
                    // vehicle request.
                    activity.deleteEvent = event
                    EventBus.getDefault().post(activity.deleteEvent)
                    activity.binding.loadingView.show()
                    AnalyticsTracker.getInstance(activity)
                        .trackEvent(activity.screenName, "botao", "click", "deletar", null, false)
                }
            }
            else -> {
                val method = item as PaymentMethod?
                val activity = target as SelectPaymentCardActivity
                // notifyDataSetChanged rebinds every row so the new selection is drawn. The action
                // button is enabled only once a method has been picked, even when that pick is
                // null.
                activity.selectedMethod = method
                activity.adapter.notifyDataSetChanged()
                activity.binding.actionButton.isEnabled = true
            }
        }
    }

    override fun logScreen(activity: Activity?, screenName: String?) {
        // Passes null params, so only the screen name keys and the screen class are sent.
        logScreenEvent(activity, screenName, null)
    }

    override fun logSignUp(method: String?) {
        // A null method is left out of the bundle entirely rather than stored as null.
        val bundle = Bundle()
        if (method != null) {
            bundle.putString("method", method)
        }
        (target as FirebaseAnalytics).logEvent("sign_up", bundle)
    }

    /**
     * Kind 14 deliberately does nothing, and other kinds return without acting (kind 16, which no
     * file creates, is in EventDispatcherOtherVersion).
     */
    fun onVehicleListChanged() {
        when (kind) {
            14 -> {}
            else -> return
        }
    }

    override fun logInteraction(
        screenName: String?,
        category: String?,
        action: String?,
        label: String?,
        nonInteraction: Boolean
    ) {
        // Every value is sent as a string. eventValue is always "0", and the flag becomes the text
        // "true" or "false", so logInteraction("Home","botao","click","ok",true) sends
        // eventNoInteraction="true".
        val bundle = Bundle()
        bundle.putString("screenName", screenName)
        bundle.putString("eventCategory", category)
        bundle.putString("eventAction", action)
        bundle.putString("eventLabel", label)
        bundle.putString("eventValue", 0.toString())
        bundle.putString("eventNoInteraction", if (nonInteraction) "true" else "false")
        (target as FirebaseAnalytics).logEvent("Interaction", bundle)
    }

    /** The receipt sheet's answer opens the invoice link (see dismiss). */
    override fun onResult(sendMail: Boolean) = dismiss()

    /**
     * Walks from receipt to invoiceInfo to invoiceUrl and stops without any message at the first
     * null. Only a present URL is parsed and handed to DeepLinkRouter.
     */
    fun dismiss() {
        val activity = target as EstaparPayTicketReceiptActivity
        val receipt: HistoryReceipt? = activity.receipt
        if (receipt != null) {
            val invoiceInfo: InvoiceInfo? = receipt.invoiceInfo
            if (invoiceInfo != null) {
                val invoiceUrl: String? = invoiceInfo.invoiceUrl
                if (invoiceUrl != null) {
                    DeepLinkRouter.routeUri(activity, Uri.parse(invoiceUrl), false, false, false)
                }
            }
        }
    }

    /**
     * A null name throws here, while a null value is passed through unchanged.
     */
    override fun setUserProperty(name: String?, value: String?) {
        (target as FirebaseAnalytics).setUserProperty(name!!, value)
    }

    /**
     * The vehicle sheet of kinds 14 (ActivationDetailActivity) and 25 (RalvoTorActivity): its edit
     * button opens the vehicle's edit screen (result 206), its add button the register screen (205).
     */
    override fun onSelectId(vehicleId: Long?) {
        (target as BaseActivity).openVehicleById(vehicleId)
    }

    /**
     * The sheet's cancel action is routed to the register screen of the BaseActivity target.
     */
    override fun onCancel() {
        (target as BaseActivity).openVehicleRegister()
    }

    /**
     * The card holder's document (kind 18): the keyboard is hidden only once it is a valid CPF or
     * CNPJ, and the same result is returned to the caller.
     */
    override fun matches(fieldName: String?, value: String?): Boolean {
        val activity = target as CreatePaymentMethodActivity
        // The literal "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        val inputMethodManager = activity.getSystemService("input_method") as InputMethodManager
        // CPF is checked first and CNPJ only if that fails. A value valid as neither returns false
        // and leaves the keyboard open.
        val complete = ValidationUtils.isValidCpf(value) || ValidationUtils.isValidCnpj(value)
        if (complete) {
            inputMethodManager.hideSoftInputFromWindow(activity.documentInput.windowToken, 0)
        }
        return complete
    }

    override fun onClear() {}

    /**
     * Kind 14 hands the vehicle, which may be null, to ActivationDetailActivity. Any other kind
     * casts the target to RalvoTorActivity, assigns the vehicle and then calls
     * refreshVehicleViews.
     */
    override fun onSelectVehicle(vehicle: Vehicle?) {
        when (kind) {
            14 -> {
                val activity = target as ActivationDetailActivity
                activity.vehicleSelected(vehicle)
            }
            else -> {
                val activity = target as RalvoTorActivity
                activity.currentVehicle = vehicle
                activity.refreshVehicleViews()
            }
        }
    }

    fun onSearchSubmitted(text: String) {
    }

    override fun logNpsStoreClick(source: String?) {
        val bundle = bundleOf("source" to source)
        (target as FirebaseAnalytics).logEvent("nps_click_store", bundle)
    }

    /**
     * The screen name goes under both screenName and screen_name. Each params entry is cast to
     * String?, so a non-string key or value throws ClassCastException. A params entry whose key
     * matches one of the earlier keys overwrites it, so {"screen_name":"X"} replaces the screen
     * name passed in.
     */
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
        (target as FirebaseAnalytics).logEvent("screen_view", bundle)
    }

    override fun onDismiss() {
        // MicroInsuranceActivity's dialog (the saved-insurer branch of another version is in
        // EventDispatcherOtherVersion).
        val activity: Activity = target as MicroInsuranceActivity
        // The result is set before finish so the calling screen receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    override fun logSpendVirtualCurrency(value: Double) {
        val bundle = Bundle()
        // The currency name is always "CAD", and the value is logged exactly as given.
        bundle.putString("virtual_currency_name", "CAD")
        bundle.putDouble("value", value)
        (target as FirebaseAnalytics).logEvent("spend_virtual_currency", bundle)
    }

    fun onSearchCleared() {
        val activity = target as VehicleSearchBrandActivity
        // Passing null empties the adapter's items. The input takes focus only when the search
        // view does not already have it, so a field that is already focused is not disturbed.
        activity.adapter.setContentItems(null)
        if (!activity.binding.searchView.hasFocus()) {
            activity.binding.searchView.inputText.requestFocus()
        }
    }

    override fun logBeginCheckout(quantity: Int, success: Boolean, value: Double) {
        val bundle = Bundle()
        // The currency is fixed to BRL, and only currency and value go into the bundle.
        bundle.putString("currency", "BRL")
        bundle.putDouble("value", value)
        (target as FirebaseAnalytics).logEvent("begin_checkout", bundle)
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
        // The purchase bundle comes from AnalyticsTracker, and a null context throws before
        // anything is logged.
        val analytics = target as FirebaseAnalytics
        val bundle = AnalyticsTracker.buildPurchaseBundle(
            context!!, order, amount, productId, purchaseType, itemName, itemCategory, paymentType,
            coupon, city, area, origin, source, label
        )
        val virtualCurrency = "CAD"
        val isCad = purchaseType == "CAD"
        // Units default to 1 and are replaced only when both the order and its units are non-null.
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
        // The purchase event is always logged. The virtual currency event follows only for the
        // three credit purchase types, BALANCE and CORPORATE.
        analytics.logEvent("purchase", bundle)
        if (creditPurchase || purchaseType == "BALANCE" || purchaseType == "CORPORATE") {
            val currencyBundle = Bundle()
            // Credit purchases are reported as "CAD" and BALANCE or CORPORATE as "BRL", with the
            // units as the value. For example, BALANCE with order units 3 gives BRL 3.0, and
            // ATIVACAO+COMPRA with a null order gives CAD 1.0.
            currencyBundle.putString("virtual_currency_name", if (!creditPurchase) "BRL" else virtualCurrency)
            currencyBundle.putDouble("value", units.toDouble())
            analytics.logEvent("earn_virtual_currency", currencyBundle)
        }
        // Writes one key = "value" line per purchase bundle entry for the debug log. The earn
        // event's bundle is not included.
        val builder = StringBuilder()
        for (key in bundle.keySet()) {
            builder.append(key)
            builder.append(" = \"")
            builder.append(bundle.get(key))
            builder.append("\"\n")
        }
        Log.d("GTM-purchase: ", builder.toString())
    }

    /**
     * A null name throws, while the bundle is forwarded as given, null included.
     */
    override fun logEvent(bundle: Bundle?, name: String?) {
        (target as FirebaseAnalytics).logEvent(name!!, bundle)
    }

    fun onSearchTextChanged(query: String?) {
        val activity = target as VehicleSearchBrandActivity
        // The query is stored on the activity before loadData(true) runs.
        activity.modelQuery = query
        activity.loadData(true)
    }

    fun onSearchFinished() {
        val activity = target as VehicleSearchBrandActivity
        // Focus is cleared first, then the keyboard is hidden using the window token of the
        // binding's root view.
        activity.binding.searchView.clearFocus()
        val manager = activity.getSystemService("input_method") as InputMethodManager
        val binding: ViewDataBinding = activity.binding
        manager.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

}
