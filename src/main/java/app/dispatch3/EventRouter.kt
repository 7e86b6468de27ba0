package app.dispatch3

import android.app.Activity
import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsLogger
import android.content.Context
import android.os.Bundle
import android.view.View

import br.com.dormerix.zonaazul.activity.CreatePaymentMethodActivity
import br.com.dormerix.zonaazul.activity.EstaparPayScanTicketActivity
import br.com.dormerix.zonaazul.activity.InsurerRequestQuoteActivity
import br.com.dormerix.zonaazul.activity.PaymentMethodsEditActivity
import br.com.dormerix.zonaazul.activity.PixPaymentActivity
import br.com.dormerix.zonaazul.activity.SelectPaymentCardActivity
import br.com.dormerix.zonaazul.activity.VehicleModelValueActivity
import br.com.dormerix.zonaazul.activity.VehicleTaxesDashboardActivity
import br.com.dormerix.zonaazul.activity.booking.BookingAvailabilityActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerFormActivity
import br.com.dormerix.zonaazul.model.ProductOrder
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleBody
import br.com.dormerix.zonaazul.model.VehiclePriceBody
import br.com.jalravo.ftz.R

import events.CancelBalanceOrderRequest
import events.CancelChargebackOrderRequest
import events.CancelCorporateOrderRequest
import events.CancelFineAppealOrderRequest
import events.CancelFuelOrderRequest
import events.CancelMicroInsuranceOrderRequest
import events.CancelMonthlyParkingOrderRequest
import events.CancelOrderRequest
import events.CancelParkingOrderRequest
import events.CancelPrebookingOrderRequest
import events.CancelRegularizationOrderRequest
import events.CancelTagOrderRequest
import events.CancelUnivatesOrderRequest
import events.CancelVehicleDebtOrderRequest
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

import text.StringFormatter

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
    DocumentValidationListener, ItemSelectionListener, InputEventListener, ItemClickListener, SheetListener {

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
        AppUtils.hideKeyboard(activity.window.decorView)
        // Falls back to the stored selection when the activity has no vehicle yet.
        if (activity.vehicle == null) {
            activity.vehicle = VehicleRepository.getSelectedVehicle(activity)
        }
        // Loading is shown even when no request is posted below, so the caller must clear it in
        // that case.
        activity.showLoading()
        // Without a vehicle id there is nothing to update, so nothing is posted.
        if (activity.vehicle?.id != null) {
            activity.vehicle?.renavam = renavam
            activity.vehicle?.state = state
            activity.vehicle?.ownersDocument = ownersDocument
            val vehicleBody = VehicleBody(renavam, state, ownersDocument)
            // Kept on the activity so its response handler can match the reply to this request.
            activity.orderEventKey = VehicleBodyEvent(activity.vehicle?.id, vehicleBody)
            EventBus.getDefault().post(activity.orderEventKey)
        }
    }

    override fun logAddPaymentInfo(contentType: String?, success: Boolean) {
        val bundle = Bundle()
        // The success flag is sent as 1 or 0 rather than as a boolean.
        bundle.putInt("fb_success", if (success) 1 else 0)
        bundle.putString("fb_content_type", contentType)
        (target as AppEventsLogger).logEvent("fb_mobile_add_payment_info", bundle)
    }

    fun logScreen(screenName: String?) {}

    override fun logScreen(activity: Activity?, screenName: String?) {}

    override fun logSignUp(method: String?) {
        val logger = target as AppEventsLogger
        // With a method the event carries it as a parameter. Without one it is logged with no
        // bundle.
        if (method != null) {
            logger.logEvent("fb_mobile_complete_registration", bundleOf("fb_registration_method" to method))
            return
        }
        logger.logEvent("fb_mobile_complete_registration", null)
    }

    fun onScreenShown() {
        // Kind 17 tracks nothing. Every other kind expects a VehicleTaxesDashboardActivity target.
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

    fun onCancelConfirmation(confirmed: Boolean) {
        val activity = target as PixPaymentActivity
        // Set for both answers, so the activity knows the dialog was answered either way.
        activity.cancelDialogAnswered = true
        val screenName = AnalyticsTracker.getScreenName(null, R.string.screen_pix_cancel, activity)
        if (confirmed) {
            activity.hideKeyboard()
            AnalyticsTracker.getInstance(activity)
                .trackEvent(screenName, "alerta", "click", "sim", activity.trackingInfo, false)
            val order = activity.order
            val category = order?.getCategory()
            val orderCategory = activity.orderCategory
            // TAG matching uses the helper on either the order's category or the activity's
            // category, so it can match when the order has no category. It is checked before the
            // exact category matches below.
            val isTag = (category != null && category.contains("TAG")) ||
                (orderCategory != null && orderCategory.contains("TAG"))
            if (isTag) {
                activity.tagCancelRequest = CancelTagOrderRequest(category, order?.getId())
                EventBus.getDefault().post(activity.tagCancelRequest)
                return
            }
            // BALANCE is matched only on the order's own category, unlike TAG and CORPORATE, which
            // also accept the activity's category.
            if (category == "BALANCE") {
                activity.balanceCancelRequest = CancelBalanceOrderRequest(order?.getId())
                EventBus.getDefault().post(activity.balanceCancelRequest)
                return
            }
            if (category == "CORPORATE" || orderCategory == "CORPORATE") {
                // Corporate orders are identified by their external reference when one is present
                activity.corporateCancelRequest =
                    CancelCorporateOrderRequest(order?.getExternalReference() ?: order?.getId())
                EventBus.getDefault().post(activity.corporateCancelRequest)
                return
            }
            when (category) {
                "IPVA", "FINES", "LICENSING", "CRLV" -> {
                    // FINES is sent with the path segment "tickets". The other debt categories use
                    // their own name, normalized.
                    val path = if (category == "FINES") "tickets" else category
                    val normalized = path?.let { StringFormatter.normalize(it) }
                    activity.vehicleDebtCancelRequest = CancelVehicleDebtOrderRequest(normalized, order?.getId())
                    EventBus.getDefault().post(activity.vehicleDebtCancelRequest)
                }
                "FINE_APPEAL" -> {
                    activity.fineAppealCancelRequest = CancelFineAppealOrderRequest(order?.getId())
                    EventBus.getDefault().post(activity.fineAppealCancelRequest)
                }
                "CHARGEBACK" -> {
                    // For these three categories a missing order or id throws instead of posting a
                    // request with a null id.
                    activity.chargebackCancelRequest = CancelChargebackOrderRequest(order?.getId()!!)
                    EventBus.getDefault().post(activity.chargebackCancelRequest)
                }
                "MICRO_INSURANCE" -> {
                    activity.microInsuranceCancelRequest = CancelMicroInsuranceOrderRequest(order?.getId()!!)
                    EventBus.getDefault().post(activity.microInsuranceCancelRequest)
                }
                "REGULARIZATION" -> {
                    activity.regularizationCancelRequest = CancelRegularizationOrderRequest(order?.getId()!!)
                    EventBus.getDefault().post(activity.regularizationCancelRequest)
                }
                "PARKING" -> {
                    activity.parkingCancelRequest = CancelParkingOrderRequest(order?.getId())
                    EventBus.getDefault().post(activity.parkingCancelRequest)
                }
                "PREBOOKING" -> {
                    activity.prebookingCancelRequest = CancelPrebookingOrderRequest(order?.getId())
                    EventBus.getDefault().post(activity.prebookingCancelRequest)
                }
                "UNIVATES" -> {
                    activity.univatesCancelRequest = CancelUnivatesOrderRequest(order?.getId())
                    EventBus.getDefault().post(activity.univatesCancelRequest)
                }
                "MONTHLY_PARKING" -> {
                    activity.monthlyParkingCancelRequest = CancelMonthlyParkingOrderRequest(order?.getId())
                    EventBus.getDefault().post(activity.monthlyParkingCancelRequest)
                }
                "FUEL" -> {
                    activity.fuelCancelRequest = CancelFuelOrderRequest(order?.getId())
                    EventBus.getDefault().post(activity.fuelCancelRequest)
                }
                else -> {
                    activity.orderCancelRequest = CancelOrderRequest(order?.getId())
                    EventBus.getDefault().post(activity.orderCancelRequest)
                }
            }
            // The return keeps the "cancelar" tracking below for the declined answer only.
            return
        }
        // Reached only when the user declined the cancellation.
        AnalyticsTracker.getInstance(activity)
            .trackEvent(screenName, "alerta", "click", "cancelar", activity.trackingInfo, false)
    }

    override fun onItemClick(view: View, item: Any?, position: Int) {
        when (kind) {
            // Kind 20 only opens the add-card screen. Other kinds also log an "add_card" event.
            20 -> {
                if (view.id == R.id.add_button) {
                    (target as PaymentMethodsEditActivity).openAddCard()
                }
            }
            else -> {
                val selectPaymentCardActivity = (target as SelectPaymentCardActivity)
                if (view.id == R.id.add_button) {
                    selectPaymentCardActivity.openAddCard()
                    if (selectPaymentCardActivity.vehicle == null) {
                        // The plate in the event comes from the stored selection when the activity
                        // has no vehicle.
                        selectPaymentCardActivity.vehicle = VehicleRepository.getSelectedVehicle(selectPaymentCardActivity)
                    }
                    val plate = selectPaymentCardActivity.vehicle?.getRegistrationPlate()
                    val params: Bundle = Bundle()
                    params.putString("event_parameter_1", selectPaymentCardActivity.origin)
                    params.putString("event_parameter_2", plate)
                    // The third parameter is always sent as an empty string.
                    params.putString("event_parameter_3", "")
                    AnalyticsTracker.getInstance(selectPaymentCardActivity).logEvent(params, "add_card")
                }
            }
        }
    }

    override fun setUserProperty(name: String?, value: String?) {}

    override fun onSelectId(vehicleId: Long?) {
        // Kind 17 targets EstaparPayScanTicketActivity, kind 26 VehicleTaxesDashboardActivity, and
        // every other kind BookingAvailabilityActivity. The same mapping holds for the vehicle
        // callbacks below.
        when (kind) {
            17 -> (target as EstaparPayScanTicketActivity).selectVehicle(vehicleId)
            26 -> (target as VehicleTaxesDashboardActivity).selectVehicle(vehicleId)
            else -> (target as BookingAvailabilityActivity).selectVehicle(vehicleId)
        }
    }

    override fun onCancel() {
        when (kind) {
            17 -> (target as EstaparPayScanTicketActivity).addVehicle()
            26 -> (target as VehicleTaxesDashboardActivity).addVehicle()
            else -> (target as BookingAvailabilityActivity).addVehicle()
        }
    }

    /**
     * Returns whether the code has exactly the brand's length, and moves focus to the next field
     * once it does. A 4-digit code for a non-Amex card returns false.
     */
    override fun matches(cardNumber: String?, code: String): Boolean {
        val activity = (target as CreatePaymentMethodActivity)
        // American Express cards use a four-digit security code, the others three
        if (CardNetwork.detect(activity.cardNumberInput.getText() ?: "") == CardNetwork.AMERICAN_EXPRESS) {
            val complete = code.length == 4
            if (complete) {
                activity.documentInput.requestFocus()
            }
            return complete
        }
        val complete = code.length == 3
        if (complete) {
            activity.documentInput.requestFocus()
        }
        return complete
    }

    override fun onClear() {}

    override fun onSelectVehicle(vehicle: Vehicle?) {
        when (kind) {
            17 -> {
                val activity = target as EstaparPayScanTicketActivity
                activity.vehicle = vehicle
                // The scan view model gets the same vehicle that was just stored on the activity.
                activity.getScanViewModel().setVehicle(activity.vehicle)
            }
            26 -> {
                val activity = target as VehicleTaxesDashboardActivity
                activity.selectedVehicle = vehicle
                activity.load(true)
            }
            else -> {
                // The booking screen ignores the passed vehicle and reloads the stored selection
                // instead.
                val activity = target as BookingAvailabilityActivity
                val stored = VehicleRepository.getSelectedVehicle(activity)
                activity.vehicle = stored
                activity.load(true)
            }
        }
    }

    fun setUserId(userId: String?) {}

    override fun logNpsStoreClick(source: String?) {
        val bundle = bundleOf("source" to source)
        (target as AppEventsLogger).logEvent("nps_click_store", bundle)
    }

    override fun logScreenEvent(activity: Activity?, screenName: String?, params: HashMap<*, *>?) {}

    override fun onDismiss() {
        val activity = (target as InsurerFormActivity)
        // -1 is RESULT_OK. The activity's own intent is returned as the result data.
        activity.setResult(-1, activity.intent)
        activity.finish()
        // Runs after finish so the exit animation replaces the default one.
        activity.applyExitTransition()
    }

    override fun onItemSelected(view: View?, model: br.com.dormerix.zonaazul.model.Comparable?) {
        // Assumes every selectable model here is a Vehicle.
        val vehicle: Vehicle = model as Vehicle
        val activity = (target as VehicleModelValueActivity)
        activity.selectedVersion = vehicle
        activity.quotedVehicle = vehicle
        // Moves the quote to its second step before loading prices for the chosen version and
        // year.
        activity.step = 1
        activity.priceBody = VehiclePriceBody(vehicle.versionId?.toLongOrNull(), vehicle.year)
        activity.load(true)
    }

    override fun logSpendVirtualCurrency(value: Double) {
        val bundle = Bundle()
        // Every credit spend is reported under content id "CAD".
        bundle.putString("fb_content_id", "CAD")
        bundle.putString("fb_content_type", "product")
        (target as AppEventsLogger).logEvent("fb_mobile_spent_credits", value, bundle)
    }

    override fun logBeginCheckout(itemCount: Int, paymentInfoAvailable: Boolean, value: Double) {
        val bundle: Bundle = Bundle()
        bundle.putString("fb_content_id", "CAD")
        bundle.putString("fb_content_type", "product")
        bundle.putInt("fb_num_items", itemCount)
        bundle.putInt("fb_payment_info_available", if (paymentInfoAvailable) 1 else 0)
        bundle.putString("fb_currency", "BRL")
        (target as AppEventsLogger).logEvent("fb_mobile_initiated_checkout", value, bundle)
    }

    override fun onTextChanged(text: String, fieldId: Int, rawText: String?, valid: Boolean) {
        val activity = (target as InsurerRequestQuoteActivity)
        // A zip code of 8 characters counts as complete and moves focus to the next field.
        if (fieldId == R.id.input_zip_code && text.length == 8) {
            activity.zipCodeInput.clearFocus()
            activity.nextInput.requestFocus()
        }
        // The button depends on both fields, so it is recomputed on every change to either field.
        val enabled = activity.zipCodeInput.valid && activity.nextInput.valid
        activity.binding.continueButton.isEnabled = enabled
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
        // With no order the purchase counts as one unit.
        val units: Int = order?.units ?: 1
        var contentId = productType
        // The activation and extension purchase variants are reported under the same "CAD" id as
        // plain credit purchases.
        if (contentId == "CAD" || contentId == "ATIVACAO+COMPRA" || contentId == "EXTENS\u00c3O+COMPRA") {
            contentId = "CAD"
        }
        // An explicit value wins over the order total. With neither, the amount is 0. For example,
        // 12.5f becomes BigDecimal 12.5.
        val amount: Float = value ?: (order?.total ?: 0.0f)
        val bundle = Bundle()
        bundle.putString("fb_content_id", contentId)
        bundle.putString("fb_content_type", "product")
        bundle.putInt("fb_num_items", units)
        val logger = target as AppEventsLogger
        val purchaseAmount = BigDecimal(amount.toDouble())
        val currency = Currency.getInstance("BRL")
        logger.logPurchase(purchaseAmount, currency, bundle)
    }

    override fun logEvent(params: Bundle?, eventName: String?) {}

}
