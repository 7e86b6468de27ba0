/*
 * Hands callbacks from many listener interfaces to one target object. Each method casts target to
 * the single activity or logger type it serves, so an instance works only for the callbacks that
 * match its target, and any other target throws ClassCastException. kind decides the branch only
 * in onScreenShown and onItemClick. Results leave in three ways: request objects posted on the
 * default EventBus and also stored on the activity, refresh or navigation calls on the activity,
 * or analytics events sent to AppEventsLogger or AnalyticsTracker. The empty overrides do nothing
 * on any instance.
 */
package app.dispatch3

import android.app.Activity
import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsLogger
import android.content.Context
import android.os.Bundle
import android.view.View

import br.com.dormerix.zonaazul.activity.CreatePaymentMethodActivity
import br.com.dormerix.zonaazul.activity.InsurerRequestQuoteActivity
import br.com.dormerix.zonaazul.activity.PaymentMethodsEditActivity
import br.com.dormerix.zonaazul.activity.PixPaymentActivity
import br.com.dormerix.zonaazul.activity.SelectPaymentCardActivity
import br.com.dormerix.zonaazul.activity.VehicleModelValueActivity
import br.com.dormerix.zonaazul.activity.VehicleTaxesDashboardActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerFormActivity
import br.com.dormerix.zonaazul.model.ProductOrder
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleBody
import br.com.dormerix.zonaazul.model.VehiclePriceBody
import br.com.jalravo.ftz.R

import app.events.ChargeRequest as CancelCadOrder
import app.events.CorporateOrderCancelRequest as CancelCorporateOrder
import app.events.BookingOrderCancelRequest as CancelBookingOrder
import app.events.MonthlyParkingOrderCancelRequest as CancelMonthlyParkingOrder
import app.events.IdRequest as CancelFuelOrder
import app.events.TagOrderCancelRequest as CancelTagOrder
import app.events.FineAppealOrderCancelRequest as CancelFineAppealOrder
import app.events.LongValueEvent as CancelMicroInsuranceOrder
import app.events.OrderIdHolder as CancelParkingAccessOrder
import app.events.ParkingCancelEvent as CancelParkingOrder
import app.events.ParkingIdRequest as CancelWalletOrder
import app.events.RegularizationCancelRequest as CancelRegularizationOrder
import app.events.ChargebackOrderCancelRequest as CancelChargebackOrder
import app.events.TokenAndIdRequest as CancelTaxOrder
import app.events.VehicleBodyEvent
import app.listeners2.BaseVehicleTaxesActivity
import app.util2.AppUtils

import app.listeners.ItemClickListener

import tracking.AnalyticsLogger
import app.analytics.AnalyticsTracker

import app.cache.VehicleRepository

import app.ui.components.DocumentValidationListener
import app.ui.components.ItemSelectionListener
import app.ui.components.VehicleCallbacks

import app.ui.components.DismissListener

import app.util2.CardNetwork

import app.listeners2.BaseActivity

import app.sheet.ActionListener
import app.ui.components.InputEventListener
import app.sheet.SheetListener
import app.ui.components.SelectionListener


import java.math.BigDecimal
import java.util.Currency

import org.greenrobot.eventbus.EventBus

/**
 * Shared listener implementation; [kind] selects the behavior and [target] is the object it acts on. The
 * library callbacks R8 merged in are kept in EventRouterLibraryCode, the code of another version in
 * EventRouterOtherVersion.
 */
class EventRouter(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) :
    SelectionListener, DismissListener, AnalyticsLogger, ActionListener, VehicleCallbacks,
    DocumentValidationListener, ItemSelectionListener, InputEventListener, ItemClickListener, SheetListener, app.sheet.ShareTarget,
    app.sheet.MaintenanceDetailListener {

    /**
     * Kind 5 is the Facebook App Events destination: the logging methods below cast target to
     * AppEventsLogger (R8 had inlined the SDK's logger internals here; they call its public API now).
     */
    constructor(context: Context) : this(AppEventsLogger.newLogger(context), 5)

    private fun noOp() {}

    override fun onSelected(renavam: String?, ownersDocument: String?, state: String?) {
        // Only valid when target is a BaseVehicleTaxesActivity; any other target throws
        // ClassCastException.
        val activity = target as BaseVehicleTaxesActivity
        // The keyboard is hidden before the loading state is shown.
        AppUtils.hideKeyboard(activity.window.decorView)
        // With no vehicle on the activity, it falls back to the one VehicleRepository holds as
        // selected.
        if (activity.vehicle == null) {
            activity.vehicle = VehicleRepository.getSelectedVehicle(activity)
        }
        activity.showLoading()
        // Only a vehicle with an id gets the three values written onto it and the update request
        // posted. Without an id nothing is posted.
        if (activity.vehicle?.id != null) {
            activity.vehicle?.renavam = renavam
            activity.vehicle?.state = state
            activity.vehicle?.ownersDocument = ownersDocument
            val vehicleBody = VehicleBody(renavam, state, ownersDocument)
            // The posted event is the same object kept in orderEventKey, so the activity holds the
            // exact request it sent.
            activity.orderEventKey = VehicleBodyEvent(activity.vehicle?.id, vehicleBody)
            EventBus.getDefault().post(activity.orderEventKey)
        }
    }

    override fun logAddPaymentInfo(contentType: String?, success: Boolean) {
        val bundle = Bundle()
        // The success flag goes out as an integer, 1 or 0, not a boolean.
        bundle.putInt("fb_success", if (success) 1 else 0)
        bundle.putString("fb_content_type", contentType)
        (target as AppEventsLogger).logEvent("fb_mobile_add_payment_info", bundle)
    }

    fun logScreen(screenName: String?) {}

    override fun logScreen(activity: Activity?, screenName: String?) {}

    override fun logSignUp(method: String?) {
        val logger = target as AppEventsLogger
        // A known method is sent as the registration-method parameter. A null method logs the same
        // event with no parameters at all.
        if (method != null) {
            logger.logEvent("fb_mobile_complete_registration", bundleOf("fb_registration_method" to method))
            return
        }
        logger.logEvent("fb_mobile_complete_registration", null)
    }

    fun onScreenShown() {
        // Kind 17 tracks nothing. Every other kind needs a VehicleTaxesDashboardActivity target
        // and reports that activity's own screenName.
        when (kind) {
            17 -> {}
            else -> {
                val activity: BaseActivity = target as VehicleTaxesDashboardActivity
                AnalyticsTracker.getInstance(activity).trackScreen(activity, activity.screenName)
            }
        }
    }

    override fun logInteraction(screenName: String?, category: String?, action: String?, label: String?, nonInteraction: Boolean) {}

    /** The cancel sheet's slide confirms the cancellation. */
    override fun onConfirm() = onCancelConfirmation(true)

    /** The cancel sheet's other buttons decline it. */
    override fun onResult(report: Boolean) = onCancelConfirmation(report)

    /**
     * The Pix screen's cancel sheet: a confirmed cancel posts the cancel request of the order's
     * category and keeps it in the activity, whose result handlers match the reply to it.
     */
    fun onCancelConfirmation(confirmed: Boolean) {
        // The screen name is resolved from the cancel-sheet string resource, so both answers are
        // tracked under the same screen.
        val activity = target as PixPaymentActivity
        val screenName = AnalyticsTracker.getScreenName(null, R.string.screen_pix_cancel, activity)
        // Declining only records the "cancelar" click. No cancel request is built or posted.
        if (!confirmed) {
            AnalyticsTracker.getInstance(activity).trackEvent(screenName, "alerta", "click", "cancelar")
            return
        }
        // "sim" is tracked only on the confirmed path, right before the request is built.
        AppUtils.hideKeyboard(activity.window.decorView)
        AnalyticsTracker.getInstance(activity).trackEvent(screenName, "alerta", "click", "sim")
        // pendingOrder may be null. Then category and id are both null, no branch matches, and the
        // else branch posts a CancelCadOrder with a null id.
        val order = activity.pendingOrder
        val category = order?.category
        val id = order?.id
        val request: Any
        // TAG is matched by containment (TAG_REQUEST, TAG_REQUEST_WITH_RECHARGE) before the exact
        // categories below.
        if (category != null && category.contains("TAG")) {
            // The full category string goes into the request. For example,
            // "TAG_REQUEST_WITH_RECHARGE" is passed unchanged together with the id.
            request = CancelTagOrder(category, id).also { activity.tagOrderCancel = it }
        } else when (category) {
            "BALANCE" -> request = CancelWalletOrder(id).also { activity.walletOrderCancel = it }
            // Corporate orders are identified by their external reference when one is present.
            "CORPORATE" -> request = CancelCorporateOrder(order?.externalReference ?: id).also { activity.corporateOrderCancel = it }
            // FINES is sent with the path segment "tickets"; the other debt categories use their
            // own name in lower case, as when the order was created.
            "IPVA", "FINES", "LICENSING", "CRLV" ->
                request = CancelTaxOrder((if (category == "FINES") "tickets" else category).lowercase(), id).also { activity.taxOrderCancel = it }
            "FINE_APPEAL" -> request = CancelFineAppealOrder(id).also { activity.fineAppealCancel = it }
            // For these three categories a missing id throws instead of posting a request without one.
            "CHARGEBACK" -> request = CancelChargebackOrder(id!!).also { activity.chargebackCancel = it }
            "MICRO_INSURANCE" -> request = CancelMicroInsuranceOrder(id!!).also { activity.microInsuranceCancel = it }
            "REGULARIZATION" -> request = CancelRegularizationOrder(id!!).also { activity.regularizationCancel = it }
            "PARKING" -> request = CancelParkingOrder().also { activity.parkingOrderCancel = it }
            "PREBOOKING" -> request = CancelBookingOrder(id).also { activity.bookingOrderCancel = it }
            "UNIVATES" -> request = CancelParkingAccessOrder(id).also { activity.parkingAccessCancel = it }
            "MONTHLY_PARKING" -> request = CancelMonthlyParkingOrder(id).also { activity.monthlyParkingCancel = it }
            "FUEL" -> request = CancelFuelOrder(id).also { activity.fuelOrderCancel = it }
            else -> request = CancelCadOrder().also { it.id = id; activity.cadOrderCancel = it }
        }
        // Exactly one request is posted, whichever branch built it. It is the same instance stored
        // on the activity.
        EventBus.getDefault().post(request)
    }

    override fun onItemClick(view: View, item: Any?, position: Int) {
        // Kind 20 serves PaymentMethodsEditActivity. Every other kind casts to
        // SelectPaymentCardActivity. On both screens, clicks on any view other than add_button are
        // ignored.
        when (kind) {
            20 -> {
                if (view.id == R.id.add_button) {
                    (target as PaymentMethodsEditActivity).openAddCard()
                }
            }
            else -> {
                val selectPaymentCardActivity = (target as SelectPaymentCardActivity)
                if (view.id == R.id.add_button) {
                    // Card creation starts first. The analytics event is logged afterwards.
                    selectPaymentCardActivity.startPaymentMethodCreation()
                    if (selectPaymentCardActivity.currentVehicle == null) {
                        // As in onSelected, a missing vehicle is taken from VehicleRepository, and
                        // the vehicle is stored so later clicks reuse it.
                        selectPaymentCardActivity.currentVehicle = VehicleRepository.getSelectedVehicle(selectPaymentCardActivity)
                    }
                    // The plate and the origin can be null when there is no vehicle or no
                    // buyRequest. They are then put into the bundle as null strings.
                    val plate = selectPaymentCardActivity.currentVehicle?.registrationPlate
                    val params: Bundle = Bundle()
                    params.putString("event_parameter_1", selectPaymentCardActivity.buyRequest?.origin)
                    params.putString("event_parameter_2", plate)
                    params.putString("event_parameter_3", "")
                    AnalyticsTracker.getInstance(selectPaymentCardActivity).logEvent(params, "add_card")
                }
            }
        }
    }

    /**
     * User properties are not forwarded anywhere.
     */
    override fun setUserProperty(name: String?, value: String?) {}

    /**
     * The vehicle sheet of kind 26 (VehicleTaxesDashboardActivity): its edit button opens the
     * vehicle's edit screen (result 206), its add button the register screen (205). The kinds 17
     * and the booking screen's, which no file creates, are in EventRouterOtherVersion.
     */
    override fun onSelectId(vehicleId: Long?) {
        (target as VehicleTaxesDashboardActivity).openVehicleById(vehicleId)
    }

    /**
     * The add button opens vehicle registration through this cancel callback rather than closing a
     * sheet.
     */
    override fun onCancel() {
        (target as VehicleTaxesDashboardActivity).openVehicleRegister()
    }

    override fun matches(cardNumber: String?, code: String): Boolean {
        // The network is detected from the card number field, with null text treated as an empty
        // string.
        val activity = (target as CreatePaymentMethodActivity)
        // American Express cards use a four-digit security code, the others three
        if (CardNetwork.detect(activity.cardNumberInput.getText() ?: "") == CardNetwork.AMERICAN_EXPRESS) {
            // Returns whether the code is exactly complete, and moves focus to the document field
            // when it is. With an American Express number, "1234" returns true and "123" returns
            // false.
            val complete = code.length == 4
            if (complete) {
                activity.documentInput.requestFocus()
            }
            return complete
        }
        // For any other network, "123" returns true and moves focus, while "1234" returns false
        // and focus stays put.
        val complete = code.length == 3
        if (complete) {
            activity.documentInput.requestFocus()
        }
        return complete
    }

    override fun onClear() {}

    override fun onSelectVehicle(vehicle: Vehicle?) {
        // A null vehicle is stored as is before the refresh is triggered.
        val activity = target as VehicleTaxesDashboardActivity
        activity.vehicle = vehicle
        activity.onLocationRefreshed(true)
    }

    fun setUserId(userId: String?) {}

    override fun logNpsStoreClick(source: String?) {
        // bundleOf keeps a null source as a null value under "source".
        val bundle = bundleOf("source" to source)
        (target as AppEventsLogger).logEvent("nps_click_store", bundle)
    }

    override fun logScreenEvent(activity: Activity?, screenName: String?, params: HashMap<*, *>?) {}

    override fun onDismiss() {
        // This callback is only valid when the target is an InsurerFormActivity.
        val activity = (target as InsurerFormActivity)
        // The activity's own intent is returned as the result data.
        activity.setResult(Activity.RESULT_OK, activity.intent)
        activity.finish()
        activity.applyExitTransition()
    }

    override fun onItemSelected(view: View?, model: br.com.dormerix.zonaazul.model.Comparable?) {
        // Any Comparable other than a Vehicle throws ClassCastException here.
        val vehicle: Vehicle = model as Vehicle
        val activity = (target as VehicleModelValueActivity)
        // The chosen vehicle, tab and price body are all set before the refresh, which reads them.
        activity.userVehicle = vehicle
        // Opens the exchange tab (1) for the reply, then requests prices for the chosen version and
        // year.
        activity.selectedTab = 1
        activity.priceBody = VehiclePriceBody(vehicle.versionId, vehicle.year)
        activity.onLocationRefreshed(true)
    }

    override fun logSpendVirtualCurrency(value: Double) {
        val bundle = Bundle()
        // The content id is fixed to "CAD", and the double value is logged as the event's summed
        // value.
        bundle.putString("fb_content_id", "CAD")
        bundle.putString("fb_content_type", "product")
        (target as AppEventsLogger).logEvent("fb_mobile_spent_credits", value, bundle)
    }

    override fun logBeginCheckout(itemCount: Int, paymentInfoAvailable: Boolean, value: Double) {
        val bundle: Bundle = Bundle()
        bundle.putString("fb_content_id", "CAD")
        bundle.putString("fb_content_type", "product")
        bundle.putInt("fb_num_items", itemCount)
        // As in logAddPaymentInfo, the boolean is sent as 1 or 0. The currency is always BRL.
        bundle.putInt("fb_payment_info_available", if (paymentInfoAvailable) 1 else 0)
        bundle.putString("fb_currency", "BRL")
        (target as AppEventsLogger).logEvent("fb_mobile_initiated_checkout", value, bundle)
    }

    override fun onTextChanged(text: String, fieldId: Int, rawText: String?, valid: Boolean) {
        // Runs on every text change of either field, so the submit button can be disabled again as
        // well as enabled.
        val activity = (target as InsurerRequestQuoteActivity)
        // A complete plate moves focus to the document field.
        if (fieldId == activity.plateInput.id && valid) {
            activity.plateInput.clearFocus()
            activity.documentInput.requestFocus()
        }
        // The button is enabled only while both inputs report checked.
        val enabled = activity.plateInput.checked && activity.documentInput.checked
        activity.binding.submitButton.isEnabled = enabled
    }

    override fun logPurchase(
        context: Context?,
        order: ProductOrder?,
        value: Float?,
        orderId: Long?,
        productType: String,
        paymentMethod: String?,
        transactionId: String?,
        promoCode: String?,
        city: String?,
        area: String?,
        plate: String?,
        vehicleType: String?,
        duration: String?,
        origin: String?
    ) {
        // Units default to 1 when there is no order.
        val units: Int = order?.units ?: 1
        // Of all the parameters, only order, value and productType reach the logged purchase.
        var contentId = productType
        // Three product types collapse to "CAD". For example, "ATIVACAO+COMPRA" becomes "CAD",
        // while any other type is sent unchanged as the content id.
        if (contentId == "CAD" || contentId == "ATIVACAO+COMPRA" || contentId == "EXTENS\u00c3O+COMPRA") {
            contentId = "CAD"
        }
        // An explicit value wins, then the order total, then 0. For example, value null and total
        // 12.5 give 12.5, and with both null the amount is 0.0.
        val amount: Float = value ?: (order?.total ?: 0.0f)
        val bundle = Bundle()
        bundle.putString("fb_content_id", contentId)
        bundle.putString("fb_content_type", "product")
        bundle.putInt("fb_num_items", units)
        val logger = target as AppEventsLogger
        // The float is widened to a double before the BigDecimal is built. The purchase is always
        // reported in BRL.
        val purchaseAmount = BigDecimal(amount.toDouble())
        val currency = Currency.getInstance("BRL")
        logger.logPurchase(purchaseAmount, currency, bundle)
    }

    /**
     * Generic events are not forwarded on this destination.
     */
    override fun logEvent(params: Bundle?, eventName: String?) {}

}
