package app.dispatch3

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.appcompat.widget.ViewUtils
import androidx.appcompat.widget.b4
import androidx.camera.core.impl.utils.futures.FutureChain
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.work.impl.WorkDatabase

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
import app.events.OrderEvent

import actions.ActionDispatcher

import adapters.ListItem
import adapters.OnItemClickListener

import analytics.AnalyticsProvider
import app.analytics.AnalyticsTracker

import appevents.EventsLogger
import appeventsimpl.EventsLoggerImpl

import bundles.Bundles

import app.cache.VehicleRepository

import checks.Checks

import components.CancelConfirmationListener
import components.CardCodeValidator
import app.ui.components.ItemSelectionListener
import components.ScreenTrackingListener
import components.SearchClearListener
import components.SearchFieldView
import app.ui.components.SearchFocusListener
import components.SearchQueryListener
import components.VehicleSelectorListener

import crashshield.CrashGuard

import app.ui.components.DismissListener

import app.flow.FlowOwner

import iap.PurchaseAutoLogging

import payment.CardBrand

import app.listeners2.BaseActivity
import screens.BaseVehicleActivity

import app.sheet.ActionListener
import sheets.InputChangeListener
import app.sheet.SheetListener
import sheets.VehicleDocumentsListener

import state.KeyValueState

import text.StringFormatter

import java.math.BigDecimal
import java.util.Currency
import java.util.Objects
import java.util.concurrent.CountDownLatch

import org.greenrobot.eventbus.EventBus

/**
 * Shared listener implementation; [kind] selects the behavior and [target] is the object it acts on.
 */
class EventRouter(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) :
    OnApplyWindowInsetsListener, b4, VehicleDocumentsListener, DismissListener, AnalyticsProvider,
    CallbackToFutureAdapter.Resolver<Any?>, o5.d_2, CancelConfirmationListener, ok.g_2, ok.f_2, ok.d_2,
    VehicleSelectorListener, CardCodeValidator, SearchQueryListener, ItemSelectionListener, InputChangeListener,
    OnItemClickListener, ActionListener, SheetListener, ScreenTrackingListener, SearchFocusListener,
    SearchClearListener {

    /**
     * Picks the default target for each kind that uses this constructor: 9 gets a FlowOwner, 11 a
     * latch with count one, 12 no target, and every other kind an empty insertion-ordered map.
     */
    constructor(kind: Int) : this(
        when (kind) {
            9 -> FlowOwner()
            // A count of one means the first of onSuccess, onFailure or onCanceled releases any
            // waiter, and later calls leave it at zero.
            11 -> CountDownLatch(1)
            12 -> null
            else -> LinkedHashMap<Any?, Any?>()
        }, kind
    )

    /**
     * Kind 5 wraps an EventsLogger whose impl is set here, because the logging methods below cast
     * target.impl to EventsLoggerImpl.
     */
    constructor(context: Context) : this(EventsLogger().apply { impl = EventsLoggerImpl(context, null) }, 5)

    constructor(workDatabase: WorkDatabase) : this(workDatabase, 2)

    /**
     * Copies the state's values into a new map, so later changes to this map do not reach the
     * source.
     */
    constructor(source: KeyValueState) : this(LinkedHashMap(source.values), 3)

    private fun noOp() {}

    override fun onVehicleDocumentsConfirmed(renavam: String?, ownersDocument: String?, state: String?) {
        // Only valid when target is a BaseVehicleActivity; any other target throws
        // ClassCastException.
        val activity = target as BaseVehicleActivity
        activity.hideKeyboard()
        // Falls back to the stored selection when the activity has no vehicle yet.
        if (activity.currentVehicle == null) {
            activity.currentVehicle = VehicleRepository.getSelectedVehicle(activity)
        }
        // Loading is shown even when no request is posted below, so the caller must clear it in
        // that case.
        activity.showLoading(true)
        // Without a vehicle id there is nothing to update, so nothing is posted.
        if (activity.currentVehicle?.getId() != null) {
            activity.currentVehicle?.setRenavam(renavam)
            activity.currentVehicle?.setState(state)
            activity.currentVehicle?.setOwnersDocument(ownersDocument)
            val vehicleBody = VehicleBody(renavam, state, ownersDocument)
            // Kept on the activity so its response handler can match the reply to this request.
            activity.updateVehicleRequest = OrderEvent(activity.currentVehicle?.getId(), vehicleBody)
            EventBus.getDefault().post(activity.updateVehicleRequest)
        }
    }

    override fun logAddPaymentInfo(contentType: String?, success: Boolean) {
        val bundle = Bundle()
        // The success flag is sent as 1 or 0 rather than as a boolean.
        bundle.putInt("fb_success", if (success) 1 else 0)
        bundle.putString("fb_content_type", contentType)
        ((target as EventsLogger).impl as EventsLoggerImpl).logEvent(bundle, "fb_mobile_add_payment_info")
    }

    override fun logScreen(screenName: String?) {}

    override fun setCurrentScreen(activity: Activity?, screenName: String?) {}

    /**
     * Ties the completer to the FutureChain target. The returned string is only a description for
     * debugging.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        @Suppress("UNCHECKED_CAST")
        val chain = target as FutureChain<Any?>
        // A chain accepts a completer only once. A second call fails the state check before
        // anything is overwritten.
        Checks.checkState("The result can only set once!", chain.mCompleter == null)
        chain.mCompleter = completer
        return "FutureChain[" + chain + "]"
    }

    override fun logCompleteRegistration(method: String?) {
        val logger = target as EventsLogger
        // With a method the event carries it as a parameter. Without one it is logged with no
        // bundle.
        if (method != null) {
            val bundle = Bundles.ofString("fb_registration_method", method)
            (logger.impl as EventsLoggerImpl).logEvent(bundle, "fb_mobile_complete_registration")
            return
        }
        val impl = logger.impl as EventsLoggerImpl
        // An impl that CrashGuard has already marked as crashing is skipped, so a failing logger
        // is not called again.
        if (CrashGuard.crashingObjects.contains(impl)) {
            return
        }
        try {
            impl.logEvent(null, "fb_mobile_complete_registration")
        } catch (e: Throwable) {
            // Any Throwable is handed to CrashGuard instead of reaching the caller.
            CrashGuard.handleThrowable(e, impl)
        }
    }

    override fun onScreenShown() {
        // Kind 17 tracks nothing. Every other kind expects a VehicleTaxesDashboardActivity target.
        when (kind) {
            17 -> {}
            else -> {
                val activity: BaseActivity = target as VehicleTaxesDashboardActivity
                AnalyticsTracker.getInstance(activity).trackScreen(activity, activity.screenName)
            }
        }
    }

    override fun onUserUpdated(id: String?, name: String?, email: String?, document: String?, loggedIn: Boolean) {}

    override fun onCancelConfirmation(confirmed: Boolean) {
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
            val isTag = (category != null && qv.n_2.v(category, "TAG", false)) ||
                (orderCategory != null && qv.n_2.v(orderCategory, "TAG", false))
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

    override fun c(timestamp: Long, params: Bundle?, origin: String?, name: String?) {
        try {
            (target as nk.k_2).a(timestamp, params, origin, name)
        } catch (e: RemoteException) {
            // A RemoteException from the remote call is passed to the handler instead of
            // propagating.
            com.google.android.gms.internal.mlkit_vision_barcode_bundled.n0_2.m(e)
        }
    }

    override fun onItemClick(view: View, item: ListItem?, position: Int) {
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

    override fun onVehicleIdSelected(vehicleId: Long?) {
        // Kind 17 targets EstaparPayScanTicketActivity, kind 26 VehicleTaxesDashboardActivity, and
        // every other kind BookingAvailabilityActivity. The same mapping holds for the vehicle
        // callbacks below.
        when (kind) {
            17 -> (target as EstaparPayScanTicketActivity).selectVehicle(vehicleId)
            26 -> (target as VehicleTaxesDashboardActivity).selectVehicle(vehicleId)
            else -> (target as BookingAvailabilityActivity).selectVehicle(vehicleId)
        }
    }

    override fun onAddVehicleClicked() {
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
    override fun validateSecurityCode(cardNumber: String?, code: String): Boolean {
        val activity = (target as CreatePaymentMethodActivity)
        // American Express cards use a four-digit security code, the others three
        if (CardBrand.fromCardNumber(activity.cardNumberInput.getText()) == CardBrand.AMERICAN_EXPRESS) {
            val complete = code.length == 4
            if (complete) {
                activity.nextFieldInput.requestFocus()
            }
            return complete
        }
        val complete = code.length == 3
        if (complete) {
            activity.nextFieldInput.requestFocus()
        }
        return complete
    }

    override fun onVehicleSelected(vehicle: Vehicle?) {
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

    override fun setUserId(userId: String?) {}

    override fun logStoreClick(source: String?) {
        val bundle = Bundles.ofString("source", source)
        ((target as EventsLogger).impl as EventsLoggerImpl).logEvent(bundle, "nps_click_store")
    }

    override fun logScreenView(activity: Activity?, screenName: String?, params: HashMap<String, Any>?) {}

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            // Kind 0 handles insets for an AppCompatDelegateImpl: it places the action mode view
            // below the system bars and manages the status guard view behind it.
            0 -> {
                val originalTop = insets.systemWindowInsetTop
                val delegate = target as AppCompatDelegateImpl
                val context = delegate.mContext
                // newTop starts at the incoming top inset. It becomes 0 only when the status guard
                // takes over the top area.
                var newTop = insets.systemWindowInsetTop
                val actionModeView: View? = delegate.mActionModeView
                val showStatusGuard: Boolean
                if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
                    val layoutParams = delegate.mActionModeView.layoutParams as ViewGroup.MarginLayoutParams
                    var layoutChanged = true
                    if (delegate.mActionModeView.isShown) {
                        // Both scratch rects are created together on first use and reused on later
                        // passes.
                        if (delegate.mTempRect1 == null) {
                            delegate.mTempRect1 = Rect()
                            delegate.mTempRect2 = Rect()
                        }
                        val rect = delegate.mTempRect1
                        val localInsets = delegate.mTempRect2
                        rect.set(
                            insets.systemWindowInsetLeft,
                            insets.systemWindowInsetTop,
                            insets.systemWindowInsetRight,
                            insets.systemWindowInsetBottom
                        )
                        val subDecor = delegate.mSubDecor
                        // On API 29 and above the public API is used. Older versions look up the
                        // hidden method once and cache the result, even when the lookup fails.
                        if (Build.VERSION.SDK_INT >= 29) {
                            ViewUtils.Api29Impl.computeFitSystemWindows(subDecor, rect, localInsets)
                        } else {
                            // Older platforms only expose computeFitSystemWindows through reflection
                            if (!ViewUtils.sInitComputeFitSystemWindowsMethod) {
                                // Set before the lookup, so a missing method is not searched for
                                // again.
                                ViewUtils.sInitComputeFitSystemWindowsMethod = true
                                try {
                                    val found = View::class.java.getDeclaredMethod(
                                        "computeFitSystemWindows",
                                        Rect::class.java,
                                        Rect::class.java
                                    )
                                    ViewUtils.sComputeFitSystemWindowsMethod = found
                                    if (!found.isAccessible) {
                                        ViewUtils.sComputeFitSystemWindowsMethod.isAccessible = true
                                    }
                                } catch (e: NoSuchMethodException) {
                                    Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                                }
                            }
                            val method = ViewUtils.sComputeFitSystemWindowsMethod
                            if (method != null) {
                                try {
                                    method.invoke(subDecor, rect, localInsets)
                                } catch (e: Exception) {
                                    Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                                }
                            }
                        }
                        // After computeFitSystemWindows, rect holds the insets the sub decor did
                        // not consume, and these become the action mode view's margins.
                        val top = rect.top
                        val left = rect.left
                        val right = rect.right
                        val rootInsets = ViewCompat.getRootWindowInsets(delegate.mSubDecor)
                        // Without root insets the guard gets no side margins.
                        val rootLeft = if (rootInsets == null) 0 else rootInsets.systemWindowInsetLeft
                        val rootRight = if (rootInsets == null) 0 else rootInsets.systemWindowInsetRight
                        if (layoutParams.topMargin == top && layoutParams.leftMargin == left &&
                            layoutParams.rightMargin == right
                        ) {
                            // Unchanged margins skip reassigning the layout params, which avoids
                            // an extra layout pass.
                            layoutChanged = false
                        } else {
                            layoutParams.topMargin = top
                            layoutParams.leftMargin = left
                            layoutParams.rightMargin = right
                            layoutChanged = true
                        }
                        // The guard is created only once and only when there is a top inset. Later
                        // passes just resize it.
                        if (top > 0 && delegate.mStatusGuard == null) {
                            delegate.mStatusGuard = View(context)
                            // 8 is View.GONE. Visibility is set at the end of the method.
                            delegate.mStatusGuard.visibility = 8
                            // MATCH_PARENT width, top-margin height, anchored top-left (gravity 51
                            // is TOP|LEFT).
                            val guardParams = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                            guardParams.leftMargin = rootLeft
                            guardParams.rightMargin = rootRight
                            delegate.mSubDecor.addView(delegate.mStatusGuard, -1, guardParams)
                        } else {
                            val statusGuard = delegate.mStatusGuard
                            if (statusGuard != null) {
                                val guardParams = statusGuard.layoutParams as ViewGroup.MarginLayoutParams
                                val topMargin = layoutParams.topMargin
                                if (guardParams.height != topMargin || guardParams.leftMargin != rootLeft ||
                                    guardParams.rightMargin != rootRight
                                ) {
                                    guardParams.height = topMargin
                                    guardParams.leftMargin = rootLeft
                                    guardParams.rightMargin = rootRight
                                    delegate.mStatusGuard.layoutParams = guardParams
                                }
                            }
                        }
                        val statusGuard = delegate.mStatusGuard
                        showStatusGuard = statusGuard != null
                        // The color is picked when a guard is not yet visible. 0x2000 is the light
                        // status bar flag, which selects the light guard color.
                        if (showStatusGuard && statusGuard.visibility != 0) {
                            val guard = delegate.mStatusGuard
                            guard.setBackgroundColor(
                                if ((ViewCompat.getWindowSystemUiVisibility(guard) and 0x2000) != 0)
                                    context.getColor(R.color.abc_decor_view_status_guard_light)
                                else
                                    context.getColor(R.color.abc_decor_view_status_guard)
                            )
                        }
                        // Without an overlay action mode, the guard covers the status area, so the
                        // top inset is consumed before passing it on.
                        if (!delegate.mOverlayActionMode && showStatusGuard) {
                            newTop = 0
                        }
                    } else {
                        // A hidden action mode view has its top margin reset to 0 and never shows
                        // the guard.
                        showStatusGuard = false
                        if (layoutParams.topMargin != 0) {
                            layoutParams.topMargin = 0
                        } else {
                            layoutChanged = false
                        }
                    }
                    if (layoutChanged) {
                        delegate.mActionModeView.layoutParams = layoutParams
                    }
                } else {
                    showStatusGuard = false
                }
                val statusGuard = delegate.mStatusGuard
                if (statusGuard != null) {
                    // 0 is VISIBLE and 8 is GONE.
                    statusGuard.visibility = if (!showStatusGuard) 8 else 0
                }
                return ViewCompat.onApplyWindowInsets(
                    view,
                    if (originalTop != newTop) insets.replaceSystemWindowInsets(
                        insets.systemWindowInsetLeft, newTop, insets.systemWindowInsetRight,
                        insets.systemWindowInsetBottom
                    ) else insets
                )
            }

            else -> {
                // The other kinds handle insets for a CoordinatorLayout. They act only on insets
                // that differ from the last ones seen.
                val coordinatorLayout = target as CoordinatorLayout
                if (!Objects.equals(coordinatorLayout.mLastInsets, insets)) {
                    coordinatorLayout.mLastInsets = insets
                    val drawStatusBarBackground = insets.systemWindowInsetTop > 0
                    coordinatorLayout.mDrawStatusBarBackground = drawStatusBarBackground
                    // Drawing stays on when there is a background or a status bar background to
                    // draw.
                    coordinatorLayout.setWillNotDraw(!drawStatusBarBackground && coordinatorLayout.background == null)
                    if (!insets.isConsumed) {
                        val count = coordinatorLayout.childCount
                        for (i in 0 until count) {
                            val child = coordinatorLayout.getChildAt(i)
                            if (ViewCompat.getFitsSystemWindows(child) &&
                                (child.layoutParams as CoordinatorLayout.LayoutParams).behavior != null &&
                                insets.isConsumed
                            ) {
                                break
                            }
                        }
                    }
                    // Layout is requested only when the insets changed. The insets are returned
                    // unconsumed in both cases.
                    coordinatorLayout.requestLayout()
                }
                return insets
            }
        }
    }

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onDismiss() {
        val activity = (target as InsurerFormActivity)
        // -1 is RESULT_OK. The activity's own intent is returned as the result data.
        activity.setResult(-1, activity.intent)
        activity.finish()
        // Runs after finish so the exit animation replaces the default one.
        activity.applyExitTransition()
    }

    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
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
        activity.priceBody = VehiclePriceBody(vehicle.getVersionId(), vehicle.getYear())
        activity.load(true)
    }

    override fun logSpentCredits(value: Double) {
        val bundle = Bundle()
        // Every credit spend is reported under content id "CAD".
        bundle.putString("fb_content_id", "CAD")
        bundle.putString("fb_content_type", "product")
        ((target as EventsLogger).impl as EventsLoggerImpl).logValueEvent("fb_mobile_spent_credits", value, bundle)
    }

    override fun onSearchFocusRequested() {
        val searchField = target as SearchFieldView
        val binding = searchField.binding
        val adapter = searchField.adapter
        if (adapter != null) {
            // Clears the current suggestions before focus moves to the input.
            adapter.setItems(null)
        }
        if (!binding.inputField.hasFocus()) {
            binding.inputField.getInputText().requestFocus()
        }
        val inputText = binding.inputField.getInputText()
        // The keyboard opens only when the field does not suppress it. Flag 1 is SHOW_IMPLICIT.
        if (!searchField.keyboardSuppressed) {
            val inputMethodManager =
                searchField.context.getSystemService("input_method") as InputMethodManager?
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(inputText, 1)
            }
        }
    }

    override fun logInitiatedCheckout(itemCount: Int, paymentInfoAvailable: Boolean, value: Double) {
        val bundle: Bundle = Bundle()
        bundle.putString("fb_content_id", "CAD")
        bundle.putString("fb_content_type", "product")
        bundle.putInt("fb_num_items", itemCount)
        bundle.putInt("fb_payment_info_available", if (paymentInfoAvailable) 1 else 0)
        bundle.putString("fb_currency", "BRL")
        ((target as EventsLogger).impl as EventsLoggerImpl).logValueEvent("fb_mobile_initiated_checkout", value, bundle)
    }

    override fun onInputChanged(text: String, fieldId: Int, rawText: String?, valid: Boolean) {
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
        val logger = target as EventsLogger
        val purchaseAmount = BigDecimal(amount.toDouble())
        val currency = Currency.getInstance("BRL")
        val impl = logger.impl as EventsLoggerImpl
        if (CrashGuard.crashingObjects.contains(impl)) {
            return
        }
        try {
            if (PurchaseAutoLogging.isEnabled()) {
                // Only a warning. The purchase is still logged.
                Log.w(
                    EventsLoggerImpl.TAG,
                    "You are logging purchase events while auto-logging of in-app purchase is enabled in the SDK. Make sure you don't log duplicate events"
                )
            }
            impl.logPurchase(purchaseAmount, currency, bundle, false)
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, impl)
        }
    }

    override fun logEvent(params: Bundle?, eventName: String?) {}

    override fun onQueryChanged(query: String?) {
        SearchFieldView.applyQuery(target as SearchFieldView, query)
    }

    override fun onSearchCleared() {
        val searchField = target as SearchFieldView
        searchField.hideSuggestions()
        searchField.binding.inputField.clearFocus()
    }

    override fun onActionClicked() {
        ActionDispatcher.dispatch()
    }
}
