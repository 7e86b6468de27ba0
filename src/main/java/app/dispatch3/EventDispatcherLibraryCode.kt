// Library code that R8 merged into app.dispatch3.EventDispatcher: Ktor header builders (appendAll, entries), CameraX
// future transforms, appcompat menu callbacks, an ML Kit/Firebase component provider, Kotlin's Delegates.notNull
// property (getValue/setValue/toString) and the Firebase messaging kind-13 target. Moved here unchanged; nothing in the
// app uses these members, and the file stays out of the build.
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
class EventDispatcherLibraryCode : MenuCallback, InstanceProvider, ReadWriteProperty<Any?, Any?>, AsyncTransform,
    ValuesBuilder {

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

    /**
     * Stores both values as given with no check; a target that does not match kind fails only at
     * the cast in the first callback that uses it, and null is accepted, as for a delegate that
     * setValue fills later.
     */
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
            // kind is already assigned when this runs, so r_2 receives a dispatcher whose kind
            // reads 13, although the constructor has not yet returned.
            13 -> target = com.google.firebase.messaging.r_2(this)
            else -> {}
        }
    }

    /**
     * Names and values are normalized with different flags before being appended, so header names
     * and values may be treated differently.
     */
    override fun appendAll(values: Iterable<String>, name: String) {
        // target must be a HeadersBuilder; only its ValueAppender side is used for the append.
        val appender: ValueAppender = target as HeadersBuilder
        val normalizedName = HeaderNames.normalize(name, false)
        // map keeps the iteration order of values, so the appended list lines up with the input;
        // an empty iterable still reaches appendAll as an empty list under the normalized name.
        val normalizedValues = values.map { HeaderNames.normalize(it, true) }
        appender.appendAll(normalizedValues, normalizedName)
    }

    /**
     * The transform runs at once on the calling thread, before FutureUtils.immediate is reached,
     * so an exception it throws leaves apply directly instead of arriving through the returned
     * future.
     */
    override fun apply(input: Any?) = FutureUtils.immediate((target as Transform).apply(input))

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Any value replaces target, null included; after a null is written, the next getValue
        // goes to Failures.fail again, and toString for kind 6 reports the value as not
        // initialized.
        target = value
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        // No kind handles a menu item: every item is answered with false.
        return false
    }

    /**
     * Unlike appendAll, which writes through the builder, this reads the entries of the map that
     * HeadersMapper.toMap makes from the same HeadersBuilder target.
     */
    override fun entries() = HeadersMapper.toMap(target as HeadersBuilder).entries()

    /**
     * If the overflow menu is showing, the panel is closed; otherwise the menu opens only when
     * onPreparePanel approves it.
     */
    override fun onMenuModeChange(menu: MenuModel) {
        val actionBar = target as androidx.appcompat.app.b_2
        // The overflow state is read before any callback runs, so the branch depends on the state
        // at entry, not on anything onPanelClosed or onPreparePanel change.
        val overflowMenuShowing = actionBar.a.a.isOverflowMenuShowing()
        val callback: Window.Callback = actionBar.b
        if (overflowMenuShowing) {
            // Closing and opening both pass id 108, while onPreparePanel below gets 0 and a null
            // view.
            callback.onPanelClosed(108, menu)
            return
        }
        if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    override fun get(): Any {
        // target must be a ContextHolder whose value is a Context, or one of the two casts throws.
        val context = (target as ContextHolder).value as Context
        val config = DefaultConfig()
        val options = DefaultOptions()
        // Every call builds a new AppComponent with fresh DefaultConfig and DefaultOptions and the
        // fixed 1, so nothing is cached between calls and a caller wanting one instance must keep
        // the first.
        return AppComponent(context, config, 1, options)
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 6 uses this format: a target of "ABC" prints NotNullProperty(value=ABC), a
            // null target prints NotNullProperty(value not initialized yet); other kinds fall back
            // to Any.toString, the class name and hash.
            6 -> "NotNullProperty(" +
                (if (target != null) "value=$target" else "value not initialized yet") + ')'
            else -> super.toString()
        }
    }

    /**
     * Reading a delegate that was never set calls Failures.fail and returns null after it.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        // target is copied to a local so the null check and the return see the same value; a
        // mutable property could not be smart-cast here.
        val value = target
        if (value != null) {
            return value
        }
        // Any non-null value returns above; only null reaches the failure call, which gets the
        // property name, the message and the prefix as separate arguments.
        Failures.fail(property.name, " should be initialized before get.", "Property ")
        return null
    }

}
