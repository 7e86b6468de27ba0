// Library code that R8 merged into app.dispatch3.EventRouter: appcompat's window-insets handling (AppCompatDelegateImpl
// status guard, CoordinatorLayout insets), concurrent-futures FutureChain completers, the GMS measurement event
// interceptor, GMS tasks latch listeners (kind 11), WorkManager and key-value constructors. Moved here unchanged;
// nothing in the app uses these members, and the file stays out of the build.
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
class EventRouterLibraryCode(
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
            // Each call creates a fresh FlowOwner, so two kind-9 instances built here start with
            // separate owners.
            9 -> FlowOwner()
            // A count of one means the first of onSuccess, onFailure or onCanceled releases any
            // waiter, and later calls leave it at zero.
            11 -> CountDownLatch(1)
            // Kind 12 starts with a null target. Because target is a var, it can be assigned after
            // construction.
            12 -> null
            else -> LinkedHashMap<Any?, Any?>()
        }, kind
    )

    /**
     * Kind 5 wraps an EventsLogger whose impl is set here, because the logging methods below cast
     * target.impl to EventsLoggerImpl.
     */
    constructor(context: Context) : this(EventsLogger().apply { impl = EventsLoggerImpl(context, null) }, 5)

    /**
     * Kind 2 keeps the given database as its target.
     */
    constructor(workDatabase: WorkDatabase) : this(workDatabase, 2)

    /**
     * Copies the state's values into a new map, so later changes to this map do not reach the
     * source.
     */
    constructor(source: KeyValueState) : this(LinkedHashMap(source.values), 3)

    /**
     * Ties the completer to the FutureChain target. The returned string is only a description for
     * debugging.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        // The FutureChain cast runs first, so a target of another class throws ClassCastException
        // before the completer check.
        @Suppress("UNCHECKED_CAST")
        val chain = target as FutureChain<Any?>
        // A chain accepts a completer only once. A second call fails the state check before
        // anything is overwritten.
        Checks.checkState("The result can only set once!", chain.mCompleter == null)
        // This line is reached only when no completer was set, so the chain keeps the first
        // completer it receives.
        chain.mCompleter = completer
        return "FutureChain[" + chain + "]"
    }

    /**
     * Passes the four values to the target's a, unchanged and in the same order. Only
     * RemoteException is caught. Any other exception, including a failed cast of target, reaches
     * the caller.
     */
    override fun c(timestamp: Long, params: Bundle?, origin: String?, name: String?) {
        try {
            (target as nk.k_2).a(timestamp, params, origin, name)
        } catch (e: RemoteException) {
            // A RemoteException from the remote call is passed to the handler instead of
            // propagating.
            com.google.android.gms.internal.mlkit_vision_barcode_bundled.n0_2.m(e)
        }
    }

    /**
     * Kind 0 returns what ViewCompat.onApplyWindowInsets yields for the possibly reduced insets.
     * Every other kind returns the insets as the last child behavior left them, or the input
     * unchanged when it equals the last insets seen.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            // Kind 0 handles insets for an AppCompatDelegateImpl: it places the action mode view
            // below the system bars and manages the status guard view behind it.
            0 -> {
                // The incoming top is kept so the insets are copied only when the top actually
                // changes, for example 63 becoming 0 once the guard covers the status bar.
                // Otherwise the same insets object is passed on.
                val originalTop = insets.systemWindowInsetTop
                val delegate = target as AppCompatDelegateImpl
                val context = delegate.mContext
                // newTop starts at the incoming top inset. It becomes 0 only when the status guard
                // takes over the top area.
                var newTop = insets.systemWindowInsetTop
                // Without an action mode view that has margin layout params, all margin work is
                // skipped and showStatusGuard is false, so an existing guard is hidden at the end.
                val actionModeView: View? = delegate.mActionModeView
                val showStatusGuard: Boolean
                if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
                    val layoutParams = delegate.mActionModeView.layoutParams as ViewGroup.MarginLayoutParams
                    // layoutChanged starts true and becomes false only where the margins already
                    // match.
                    var layoutChanged = true
                    if (delegate.mActionModeView.isShown) {
                        // Both scratch rects are created together on first use and reused on later
                        // passes.
                        if (delegate.mTempRect1 == null) {
                            delegate.mTempRect1 = Rect()
                            delegate.mTempRect2 = Rect()
                        }
                        // rect is the in-out insets argument of computeFitSystemWindows.
                        // localInsets only receives its second output and is not read afterwards.
                        val rect = delegate.mTempRect1
                        val localInsets = delegate.mTempRect2
                        // For example, a 63 px status bar and a 126 px navigation bar load rect as
                        // (0, 63, 0, 126).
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
                                    // Access is switched on only when it is not already granted,
                                    // so the invoke below can reach the method.
                                    if (!found.isAccessible) {
                                        ViewUtils.sComputeFitSystemWindowsMethod.isAccessible = true
                                    }
                                } catch (e: NoSuchMethodException) {
                                    // A missing method leaves the cached method null, so the call
                                    // below is skipped and rect keeps the raw system window
                                    // insets.
                                    Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                                }
                            }
                            val method = ViewUtils.sComputeFitSystemWindowsMethod
                            if (method != null) {
                                try {
                                    // The reflective call fills rect and localInsets the same way
                                    // as the API 29 branch above.
                                    method.invoke(subDecor, rect, localInsets)
                                } catch (e: Exception) {
                                    // A failed call is only logged, and layout continues with
                                    // whatever rect holds.
                                    Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                                }
                            }
                        }
                        // After computeFitSystemWindows, rect holds the insets the sub decor did
                        // not consume, and these become the action mode view's margins.
                        val top = rect.top
                        val left = rect.left
                        val right = rect.right
                        // The sub decor's root insets give the guard its side margins. These can
                        // differ from the action mode view's left and right margins, which come
                        // from rect.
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
                            // When the margins change, for example top 63 after 0, the new values
                            // are written and layoutChanged makes the params be reassigned below.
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
                            // For example, a root left inset of 48 places the guard 48 px in from
                            // the left edge.
                            guardParams.leftMargin = rootLeft
                            guardParams.rightMargin = rootRight
                            // Index -1 appends the guard as the last child of the sub decor, so it
                            // draws over the earlier children.
                            delegate.mSubDecor.addView(delegate.mStatusGuard, -1, guardParams)
                        } else {
                            val statusGuard = delegate.mStatusGuard
                            if (statusGuard != null) {
                                // An existing guard keeps its params object. It is changed only
                                // when the height or side margins differ, so a height that stays
                                // 63 with equal margins causes no relayout.
                                val guardParams = statusGuard.layoutParams as ViewGroup.MarginLayoutParams
                                val topMargin = layoutParams.topMargin
                                if (guardParams.height != topMargin || guardParams.leftMargin != rootLeft ||
                                    guardParams.rightMargin != rootRight
                                ) {
                                    guardParams.height = topMargin
                                    guardParams.leftMargin = rootLeft
                                    guardParams.rightMargin = rootRight
                                    // Assigning the params back makes the guard lay out again with
                                    // its new height and margins.
                                    delegate.mStatusGuard.layoutParams = guardParams
                                }
                            }
                        }
                        val statusGuard = delegate.mStatusGuard
                        // showStatusGuard depends only on whether a guard exists. Once created,
                        // the guard is shown on every later pass with a visible action mode view,
                        // and its height follows the current top margin.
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
                        // Only a nonzero top margin needs writing. A margin that is already zero
                        // clears layoutChanged, so the params are not reassigned.
                        if (layoutParams.topMargin != 0) {
                            layoutParams.topMargin = 0
                        } else {
                            layoutChanged = false
                        }
                    }
                    if (layoutChanged) {
                        // Reassigning the params is what applies the new margins, because they
                        // were changed on the same object in place.
                        delegate.mActionModeView.layoutParams = layoutParams
                    }
                } else {
                    showStatusGuard = false
                }
                // This step runs for every branch, so a guard from an earlier pass is hidden
                // whenever the action mode view is missing, hidden or lacks margin params.
                val statusGuard = delegate.mStatusGuard
                if (statusGuard != null) {
                    // 0 is VISIBLE and 8 is GONE.
                    statusGuard.visibility = if (!showStatusGuard) 8 else 0
                }
                // The next handler sees a top of 0 when the guard took the status area. Left,
                // right and bottom always pass through unchanged.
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
                // result starts as the input, so unchanged insets are returned as they came.
                var result = insets
                // Objects.equals also handles a null mLastInsets, so the first insets always pass
                // this check.
                if (!Objects.equals(coordinatorLayout.mLastInsets, insets)) {
                    coordinatorLayout.mLastInsets = insets
                    // A top inset above 0, such as 63, turns the status bar background on, and 0
                    // turns it off.
                    val drawStatusBarBackground = insets.systemWindowInsetTop > 0
                    coordinatorLayout.mDrawStatusBarBackground = drawStatusBarBackground
                    // Drawing stays on when there is a background or a status bar background to
                    // draw.
                    coordinatorLayout.setWillNotDraw(!drawStatusBarBackground && coordinatorLayout.background == null)
                    // Consumed insets are still recorded and still update drawing and layout, but
                    // they are not sent to children.
                    if (!insets.isConsumed) {
                        val count = coordinatorLayout.childCount
                        // Children are visited in index order. Once a behavior consumes the
                        // insets, later children never see them.
                        for (i in 0 until count) {
                            val child = coordinatorLayout.getChildAt(i)
                            // Only children that fit system windows and have a behavior take part.
                            // All others are skipped.
                            if (ViewCompat.getFitsSystemWindows(child)) {
                                @Suppress("UNCHECKED_CAST")
                                val behavior = (child.layoutParams as CoordinatorLayout.LayoutParams).behavior
                                    as CoordinatorLayout.Behavior<View>?
                                if (behavior != null) {
                                    // Each behavior receives what the previous one returned, so
                                    // insets reduced by one child reach the next child already
                                    // reduced.
                                    result = behavior.onApplyWindowInsets(coordinatorLayout, child, result)
                                    if (result.isConsumed) {
                                        break
                                    }
                                }
                            }
                        }
                    }
                    // Layout is requested only when the insets changed. The insets are returned
                    // as the behaviors left them.
                    coordinatorLayout.requestLayout()
                }
                return result
            }
        }
    }

    /**
     * The cast expects the kind-11 latch, so a target of another type throws ClassCastException.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    /**
     * The exception is not kept, so a thread waiting on the latch only learns that the task ended.
     */
    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    /**
     * The result is dropped as well, and only the latch count changes.
     */
    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

}
