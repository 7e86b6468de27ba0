/*
 * Sends analytics events, screen views, purchases and user properties to a Google Analytics
 * tracker and to an array of four AnalyticsLogger instances. It also builds screen-name paths and
 * purchase bundles. The same class serves as a toolbar drawer delegate, as a vehicle and id
 * selection listener, and as a result callback for the insurer activities, depending on which
 * constructor filled its slots. The Context-built instance is shared through the companion's
 * instance field. Every logging method reads secondary as the logger array, so it works only on
 * that instance.
 */
package app.analytics

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.MutableState
import app.ui.components.VehicleSelectionListener
import app.cache.ThemeUtils
import app.compose.ui.BottomSheetState as SelectedVehicle
import app.dispatch3.EventDispatcher as ContextEventTracker
import app.dispatch3.EventRouter as ContextSessionTracker
import app.events.DebitRequestHolder as DebitRequestEvent
import app.events.UploadImageEvent
import app.services.ServiceAdapter as ScreenTracker
import app.util2.AppUtils
import app.util2.ValidationUtils
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerFormActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerSavedActivity
import br.com.dormerix.zonaazul.model.City
import br.com.dormerix.zonaazul.model.ProductOrder
import br.com.dormerix.zonaazul.model.UploadImage
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleDebitRequest
import br.com.jalravo.ftz.R
import org.greenrobot.eventbus.EventBus as Bus
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.microsoft.clarity.Clarity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import events.CodedTracker
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker as GaTracker
import java.util.Currency
import java.util.Locale
import runtime.ResultCallback
import secrets.SecretStore
import tracking.AnalyticsLogger

/**
 * Holds three untyped slots whose meaning depends on the constructor used, and that constructor
 * records kind. Each method casts the slots to the types its constructor stored, so calling it on
 * an instance built another way throws ClassCastException. kind also selects the branch in
 * onSuccess and onError.
 */
class AnalyticsTracker : ActionBarDrawerToggle.Delegate, ResultCallback, VehicleSelectionListener {

    /**
     * Set to 15 by the Context constructor and to 9 by the Toolbar constructor, or chosen by the
     * caller of the five-argument constructor. Only the value 21 is tested, in onSuccess and
     * onError. Every other value takes the InsurerSavedActivity branch.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the Google Analytics tracker for kind 15 and the Toolbar for kind 9. Otherwise it
     * holds whatever the caller passed, which onSuccess reads as a VehicleDebitRequest and
     * onCancel reads as a no-argument callback.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Holds the four-logger array for kind 15 and the toolbar's original navigation icon for kind
     * 9. Otherwise onSuccess reads it as an UploadImageEvent and onSelectVehicle reads it as a
     * vehicle callback.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Holds the Context for kind 15 and the toolbar's original content description for kind 9.
     * Otherwise it holds the insurer activity for onSuccess and onError, or the id callback for
     * onSelectId.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Fills primary with the Google Analytics tracker and secondary with the logger array, and
     * initializes the Adjust SDK as a side effect. Building a second instance this way initializes
     * Adjust again.
     */
    constructor(context: Context) {
        kind = 15
        tertiary = context
        // The GaTracker is configured from R.xml.global_tracker.
        val tracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.global_tracker)
        primary = tracker
        // Advertising id collection is switched on before any hit is sent through this tracker.
        tracker.enableAdvertisingIdCollection(true)
        val eventTracker = ContextEventTracker(context)
        val sessionTracker = ContextSessionTracker(context)
        val codedTracker = CodedTracker(27)
        val token = SecretStore.get("ADJUST_API_TOKEN")
        // The Adjust token is read from SecretStore, and the SDK is started in its production
        // environment.
        Adjust.initSdk(AdjustConfig(context, token, "production"))
        // Index order matters. Index 0 is the ContextEventTracker and index 3 is the
        // ScreenTracker. trackEventWithParams, trackScreenWithParams and sendUserProperties
        // address these by position, while the other logging methods loop over all four.
        secondary = arrayOf<AnalyticsLogger>(eventTracker, sessionTracker, codedTracker, ScreenTracker(27))
    }

    /**
     * Stores the three slots as given, without checking their types. The caller chooses which of
     * the listener and callback methods can be called without a ClassCastException.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Captures the icon and description at construction time. setActionBarDescription(0) and
     * getThemeUpIndicator can then return these originals after the toolbar has been changed.
     */
    constructor(toolbar: Toolbar) {
        kind = 9
        primary = toolbar
        secondary = toolbar.navigationIcon
        tertiary = toolbar.navigationContentDescription
    }

    companion object {
        @JvmField
        var appInstance: AnalyticsTracker? = null

        @JvmField
        var instance: AnalyticsTracker? = null

        @JvmStatic
        fun getInstance(context: Context): AnalyticsTracker {
            // Builds the shared instance lazily from the application context, so tertiary holds
            // that context and not the caller's. Later calls return the stored instance whatever
            // context they pass.
            return instance ?: AnalyticsTracker(context.applicationContext).also { instance = it }
        }

        @JvmStatic
        fun getScreenName(extra: String?, resId: Int, context: Context?): String? {
            if (context == null) {
                Log.e("GTM-getScreenName", "context=NULL, extraParam= " + extra)
                return null
            }
            var screen = context.getString(resId)
            if (extra != null) {
                screen = String.format(screen, extra)
            }
            // Only one slash is removed. A resource ending in "//" becomes one ending in "/", so
            // the next step adds nothing. Three trailing slashes would leave two.
            if (screen.endsWith("//")) {
                screen = screen.dropLast(1)
            }
            // Example: a screen string of "/home" becomes "/home/" and is then appended to the
            // prefix. "/home/" is kept as it is.
            return "/parkly/app" + (if (!screen.endsWith("/")) screen + "/" else screen)
        }

        /** The name most screens call getScreenName by. */
        @JvmStatic
        fun screenName(extra: String?, resId: Int, context: Context?): String? = getScreenName(extra, resId, context)

        /** Another name callers use for getScreenName. */
        @JvmStatic
        fun buildScreenName(extra: String?, resId: Int, context: Context?): String? = getScreenName(extra, resId, context)

        /**
         * Builds an ecommerce-style bundle holding a single item bundle inside "items". It adds
         * purchase-level fields and the current network type. Optional string parameters are added
         * only when they are non-null.
         */
        @JvmStatic
        fun buildPurchaseBundle(
            context: Context,
            order: ProductOrder?,
            price: Float?,
            transactionId: Long?,
            category: String,
            paymentMethod: String?,
            registrationPlate: String?,
            monthlyInstallments: String?,
            monthlyInstallmentValue: String?,
            coupon: String?,
            vehicleModel: String?,
            quotaType: String?,
            walletType: String?,
            garageName: String?
        ): Bundle {
            val brand = ThemeUtils.getThemeName()
            var productName = "CAD"
            // The three activation and purchase categories are all reported with the item name
            // "CAD". Any other category is used as the item name unchanged.
            if (category != "CAD" && category != "ATIVACAO+COMPRA" && category != "EXTENS\u00c3O+COMPRA") {
                productName = category
            }
            // FINES, IPVA and LICENSING share the item category "taxes". Every other category is
            // used as it is.
            val productCategory = if (category != "FINES" && category != "IPVA" && category != "LICENSING") category else "taxes"

            val itemBundle = Bundle()
            val id = order?.id
            // When there is no order, or the order has no id, the item id falls back to "1".
            itemBundle.putString("item_id", if (order != null && id != null) id.toString() else "1")
            itemBundle.putString("item_name", productName)
            itemBundle.putString("item_category", productCategory)
            itemBundle.putString("item_brand", brand)

            val units = order?.units
            // Quantity falls back to 1. Price is taken from the explicit price first, then from
            // the order's total, then 0.0.
            val quantity: Int = if (order != null && units != null) units else 1
            val finalPrice: Float
            if (price != null) {
                finalPrice = price
            } else if (order != null) {
                val total = order.total
                finalPrice = if (total != null) total else 0.0f
            } else {
                finalPrice = 0.0f
            }
            itemBundle.putDouble("price", finalPrice.toDouble())
            itemBundle.putString("currency", Currency.getInstance("BRL").currencyCode)
            itemBundle.putLong("quantity", quantity.toLong())

            val itemsList = ArrayList<Bundle>()
            itemsList.add(itemBundle)

            val bundle = Bundle()
            bundle.putParcelableArrayList("items", itemsList)
            bundle.putString("category", category)
            // transactionId must be non-null, because the non-null assertion throws
            // NullPointerException otherwise.
            bundle.putString("transaction_id", transactionId!!.toString())
            bundle.putString("affiliation", "Parkly Android App")
            if (garageName != null) {
                bundle.putString("item_variant", garageName)
            }
            // The item carries the unit price, and "value" carries the total. For example, price
            // 5.0 with 3 units gives a value of 15.0.
            bundle.putDouble("value", (finalPrice * quantity).toDouble())
            bundle.putString("currency", Currency.getInstance("BRL").currencyCode)
            if (registrationPlate != null) {
                bundle.putString("registration_plate", registrationPlate)
            }
            if (vehicleModel != null) {
                bundle.putString("vehicle_model", vehicleModel)
            }
            if (paymentMethod != null) {
                bundle.putString("payment_method", paymentMethod)
            }
            if (monthlyInstallments != null) {
                bundle.putString("monthly_installments", monthlyInstallments)
            }
            if (monthlyInstallmentValue != null) {
                bundle.putString("monthly_installment_value", monthlyInstallmentValue)
            }
            if (coupon != null) {
                bundle.putString("coupon", coupon)
            }
            if (quotaType != null) {
                bundle.putString("quota_type", quotaType)
            }
            if (walletType != null) {
                bundle.putString("wallet_type", walletType)
            }

            val activeNetworkInfo: NetworkInfo? =
                (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
            bundle.putString(
                "network_connection",
                if (activeNetworkInfo != null && activeNetworkInfo.type == 1) "wifi" else "cellular"
            )
            return bundle
        }

        @JvmStatic
        fun bundleToMap(bundle: Bundle): HashMap<String, Any?> {
            val map = HashMap<String, Any?>()
            for (key in bundle.keySet()) {
                val value = bundle.get(key)
                if (value is ArrayList<*>) {
                    val list = ArrayList<Any?>()
                    for (item in value) {
                        if (item is Bundle) {
                            list.add(bundleToMap(item))
                        }
                    }
                    map[key] = list
                    continue
                }
                map[key] = value
            }
            return map
        }

    }

    private fun resetValues(vararg values: Int?) {}

    private fun clearValues(vararg values: Int?) {}

    private fun releaseState() {}

    private fun clearState() {}

    override fun setActionBarDescription(resId: Int) {
        // Works only on a kind 9 instance. A resId of 0 restores the description captured at
        // construction instead of looking up a resource.
        val toolbar = primary as Toolbar
        if (resId == 0) {
            toolbar.setNavigationContentDescription(tertiary as CharSequence?)
            return
        }
        toolbar.setNavigationContentDescription(resId)
    }

    fun logEvent(bundle: Bundle?, action: String) {
        // The event name is lowercased in the default locale and spaces become underscores, so
        // "Add Card" is sent as "add_card". A null bundle is replaced by an empty one.
        val eventName = action.lowercase(Locale.getDefault()).replace(" ", "_")
        val params = bundle ?: Bundle()
        val trackers = secondary as Array<AnalyticsLogger>
        for (tracker in trackers) {
            tracker.logEvent(params, eventName)
        }
        Log.i("Tracking-logEvent", action + (if (!params.isEmpty) " params:" + params.toString() else ""))
    }

    fun logSimpleEvent(action: String) {
        logEvent(Bundle(), action)
    }

    /** [logSimpleEvent] under the name the one-argument callers use. */
    fun trackEvent(action: String) = logSimpleEvent(action)

    /**
     * Forwards the metric to every logger's logBeginCheckout.
     */
    fun trackMetric(metricId: Int, flag: Boolean, value: Double) {
        val trackers = secondary as Array<AnalyticsLogger>
        for (tracker in trackers) {
            tracker.logBeginCheckout(metricId, flag, value)
        }
    }

    /**
     * Writes one log line with all purchase fields. Then, for each logger, it calls logPurchase
     * and sends a follow-up "purchase_" event carrying the value and the BRL currency code.
     */
    fun logPurchase(
        order: ProductOrder?,
        price: Float?,
        transactionId: Long?,
        category: String,
        paymentMethod: String?,
        registrationPlate: String?,
        monthlyInstallments: String?,
        monthlyInstallmentValue: String?,
        coupon: String?,
        vehicleModel: String?,
        quotaType: String?,
        walletType: String?,
        garageName: String?
    ) {
        var purchaseCategory = category
        val builder = StringBuilder("transactionId=").append(transactionId).append(", category=").append(category).append(", affiliation=")
        builder.append(paymentMethod)
        builder.append(", price=")
        builder.append(price)
        builder.append(", registrationPlate=")
        builder.append(registrationPlate).append(", monthlyInstallments=").append(monthlyInstallments)
            .append(", monthlyInstallmentValue=")
        builder.append(monthlyInstallmentValue).append(", redeemCode=").append(coupon).append(", paymentWallet=")
        Log.i("Tracking-purchase", builder.append(walletType).append(", garageName=").append(garageName).toString())
        for (tracker in secondary as Array<AnalyticsLogger>) {
            tracker.logPurchase(
                tertiary as Context?, order, price, transactionId, purchaseCategory, paymentMethod, registrationPlate,
                monthlyInstallments, monthlyInstallmentValue, coupon, vehicleModel, quotaType, walletType, garageName
            )
            // Uses the same precedence as buildPurchaseBundle: the explicit price, then the
            // order's total, then 0.0. The value is not multiplied by quantity here.
            val priceValue: Float
            if (price != null) {
                priceValue = price
            } else if (order != null) {
                val total = order.total
                priceValue = if (total != null) total else 0.0f
            } else {
                priceValue = 0.0f
            }
            val bundle = Bundle()
            bundle.putFloat("value", priceValue)
            bundle.putString("currency", Currency.getInstance("BRL").currencyCode)
            // A "tag_request" category, in any case, is renamed "tag_requested" before it is
            // lowercased into the event name.
            if (purchaseCategory.equals("tag_request", ignoreCase = true)) {
                purchaseCategory = "tag_requested"
            }
            tracker.logEvent(bundle, "purchase_" + purchaseCategory.lowercase(Locale.getDefault()))
            Log.i(
                "Tracking-purchase",
                "purchase_" + purchaseCategory.lowercase(Locale.getDefault()) + " bundle: " + bundle.get("value")
            )
        }
    }

    fun logOrderPurchase(
        order: ProductOrder?,
        transactionId: Long?,
        category: String,
        paymentMethod: String?,
        registrationPlate: String?,
        coupon: String?,
        walletType: String?
    ) {
        // Passes a null price, so the logged value comes from the order's total, or 0.0 when there
        // is no order or no total.
        logPurchase(order, null, transactionId, category, paymentMethod, registrationPlate, null, null, coupon, null, null, walletType, null)
    }

    fun logPurchaseAmount(
        price: Float?,
        transactionId: Long?,
        category: String,
        paymentMethod: String?,
        registrationPlate: String?,
        coupon: String?,
        monthlyInstallments: String?,
        monthlyInstallmentValue: String?,
        vehicleModel: String?,
        quotaType: String?,
        walletType: String?
    ) {
        // Passes a null order, so the logged value is the given price, or 0.0 when that is null.
        logPurchase(
            null, price, transactionId, category, paymentMethod, registrationPlate, monthlyInstallments,
            monthlyInstallmentValue, coupon, vehicleModel, quotaType, walletType, null
        )
    }

    fun trackAmount(amount: Double) {
        // Forwards the amount to every logger's logSpendVirtualCurrency.
        val trackers = secondary as Array<AnalyticsLogger>
        for (tracker in trackers) {
            tracker.logSpendVirtualCurrency(amount)
        }
    }

    fun trackEvent(category: String?, action: String?, label: String?, value: String?) {
        // Sends no extra user properties and enables the default parameters.
        trackEventWithParams(category, action, label, value, null, true)
    }

    /** [trackEventWithParams] under the name most callers use. */
    fun trackEvent(category: String?, action: String?, label: String?, value: String?, params: HashMap<*, *>?, useDefaultParams: Boolean) =
        trackEventWithParams(category, action, label, value, params, useDefaultParams)

    fun trackEventWithParams(
        category: String?,
        action: String?,
        label: String?,
        value: String?,
        params: HashMap<*, *>?,
        useDefaultParams: Boolean
    ) {
        // Only loggers 0 and 3 receive the interaction. After that, sendUserProperties pushes the
        // current user properties, merged with params, to logger 0.
        val trackers = secondary as Array<AnalyticsLogger>
        trackers[0].logInteraction(category, action, label, value, useDefaultParams)
        trackers[3].logInteraction(category, action, label, value, useDefaultParams)
        Log.i("GTM-event", category + ", " + action + ", " + label + ", " + value + ", 0, " + useDefaultParams)
        sendUserProperties(params)
    }

    fun trackScreen(activity: Activity?, screenName: String?) {
        // A null screen name is logged as an error, and nothing is sent to any logger.
        if (screenName != null) {
            trackScreenWithParams(activity, screenName, null)
            return
        }
        Log.e("GTM-screenName", "null")
    }

    fun trackScreenWithParams(activity: Activity?, screenName: String?, params: HashMap<*, *>?) {
        // Logger 0 receives the screen together with its params, and logger 3 receives only the
        // screen.
        val trackers = secondary as Array<AnalyticsLogger>
        trackers[0].logScreenEvent(activity, screenName, params)
        trackers[3].logScreen(activity, screenName)
        if (screenName != null) {
            Log.i("GTM-screenName", screenName)
        }
        // Clarity is only called on API 29 and above. A false return or an exception is recorded
        // with FirebaseCrashlytics and never propagates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                if (!Clarity.setCurrentScreenName(screenName)) {
                    FirebaseCrashlytics.getInstance().recordException(RuntimeException("Clarity SDK - Error when write event"))
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Clarity SDK setCurrentScreenName: " + e))
            }
        }
        // User properties are sent after the screen, even when Clarity reported a failure.
        sendUserProperties(params)
    }

    fun sendScreenView(screenName: String?) {
        // Bypasses the logger array and sends straight to the Google Analytics tracker, so it
        // needs a kind 15 instance. The screen name stays set on the tracker for later hits.
        val tracker = primary as GaTracker
        tracker.set("&cd", screenName)
        tracker.send(HitBuilders.ScreenViewBuilder().build())
        if (screenName != null) {
            Log.i("Tracking-screenName", screenName)
        }
    }

    override fun getActionBarThemedContext(): Context {
        // Works only on a kind 9 instance, where primary is the Toolbar.
        return (primary as Toolbar).context
    }

    override fun onStarted() {
        val currentKind = kind
    }

    fun sendUserProperties(params: HashMap<*, *>?) {
        // Builds default properties from the current city, the stored preferences and the theme,
        // then merges params over them, so a key in params replaces its default. Every entry is
        // sent to logger 0 only.
        val context = tertiary as Context
        val city: City?
        if (ThemeUtils.getCurrentCity() != null) {
            city = ThemeUtils.getCurrentCity()
        } else {
            city = null
        }
        val empty: Any = ""
        // Without a current city, the city, state and city-code properties are all sent as empty
        // strings.
        val cityName = if (city != null) city.city else ""
        val state = if (city != null) city.state else ""
        val cityCode = if (city != null) city.cityCode else ""
        val properties = HashMap<Any?, Any?>()
        properties["city"] = cityName
        properties["state"] = state
        properties["cityCode"] = cityCode
        properties["environment"] = "prod"
        val userId = AppUtils.getPrefString(context, "USER_ID_TRACKING")
        if (userId != null) {
            properties["userID"] = userId
        }
        val userType = AppUtils.getPrefs(context, "PREFS_UTILS").getString("USER_TYPE_TRACKING", null)
        if (userType != null) {
            properties["userType"] = userType
            // A user type of "PF" is reported as PERSONAL. Any other stored value is reported as
            // BUSINESS.
            properties["accountType"] = if (userType == "PF") "PERSONAL" else "BUSINESS"
        }
        properties["isPlus"] = if (AppUtils.getPrefBoolean(context, "ROLE_BETA_PRO")) "true" else "false"
        properties["preferredColorScheme"] = if (ThemeUtils.isDarkMode(context)) "dark" else "light"
        val dashboardId = AppUtils.getPrefs(context, "PREFS_UTILS").getString("DASHBOARD_ID_TRACKING", null)
        if (dashboardId != null) {
            properties["subject"] = dashboardId
        }
        val vehicleId = AppUtils.getPrefLong(context, "VEHICLE_SELECTED_ID")
        // A stored vehicle id of 0 or more is sent as its digits. A negative id, such as -1, is
        // sent as an empty string.
        properties["carID"] = StringBuilder("").append(if (vehicleId.toLong() >= 0L) vehicleId else empty).toString()
        if (params != null) {
            properties.putAll(params)
        }
        // Each key and value is cast to String, so params must hold String keys and values or this
        // loop throws ClassCastException.
        for (entry in properties.entries) {
            (secondary as Array<AnalyticsLogger>)[0].setUserProperty(entry.key as String?, entry.value as String?)
            Log.i(" - GTM-userProperty", (entry.key as String?) + ", " + (entry.value as String?))
        }
    }

    override fun onSelectId(value: Long?) {
        // Forwards the selected id to the callback held in tertiary. A null tertiary does nothing.
        val callback = tertiary as ((Long?) -> Unit)?
        if (callback != null) {
            callback.invoke(value)
        }
    }

    override fun onCancel() {
        // Calls the callback held in primary. A null primary does nothing.
        val callback = primary as (() -> Unit)?
        if (callback != null) {
            callback.invoke()
        }
    }

    override fun onSuccess() {
        // Both branches copy the uploaded image into the debit request and wrap the request in a
        // DebitRequestEvent. They store that event on the activity and then post it on the default
        // EventBus.
        when (kind) {
            21 -> {
                val activity = tertiary as InsurerFormActivity
                val request = primary as VehicleDebitRequest?
                if (request != null) {
                    // Runs only when the request is non-null. A null image in the upload event
                    // clears the request's image.
                    val upload: UploadImage? = (secondary as UploadImageEvent).image
                    request.image = if (upload != null) upload.image else null
                }
                // The event is stored on the activity before it is posted, so the activity already
                // holds it when subscribers receive it.
                activity.pendingUpload = DebitRequestEvent(request)
                Bus.getDefault().post(activity.pendingUpload)
                return
            }
            else -> {
                val activity = tertiary as InsurerSavedActivity
                val request = primary as VehicleDebitRequest?
                if (request != null) {
                    val upload: UploadImage? = (secondary as UploadImageEvent).image
                    request.image = if (upload != null) upload.image else null
                }
                activity.fileKey = DebitRequestEvent(request)
                Bus.getDefault().post(activity.fileKey)
                return
            }
        }
    }

    fun sendEventHit(category: String?, action: String?, label: String?, value: String) {
        // Sends an event hit straight to the Google Analytics tracker. The value must parse as a
        // Long, or parseLong throws NumberFormatException.
        var hitValue = value
        // An empty value is sent as "0".
        if (hitValue.length == 0) {
            hitValue = "0"
        }
        val builder: HitBuilders.HitBuilder<*> = HitBuilders.EventBuilder()
        builder.set("&t", "event")
        builder.set("&ec", category)
        builder.set("&ea", action)
        builder.set("&ev", java.lang.Long.toString(java.lang.Long.parseLong(hitValue)))
        builder.set("&el", label)
        val hit = builder.build()
        (primary as GaTracker).send(hit)
        Log.i(
            "Tracking-sendEventView",
            StringBuilder().append(category).append(",").append(action).append(",").append(label).append(",")
                .append(hitValue).toString()
        )
    }

    override fun onSelectVehicle(vehicle: Vehicle?) {
        // Sets the shared selected-vehicle state before calling the optional callback in
        // secondary, so the callback already sees the new selection.
        val state: MutableState<Vehicle?> = SelectedVehicle.selectedVehicle
        SelectedVehicle.selectedVehicle.value = vehicle
        val callback = secondary as ((Vehicle?) -> Unit)?
        if (callback != null) {
            callback.invoke(vehicle)
        }
    }

    override fun isNavigationVisible(): Boolean {
        // The navigation control is always reported as visible.
        return true
    }

    /**
     * Kind 21 also shows the form's policy description again before hiding the loading view.
     */
    override fun onError(error: Throwable) {
        // Both branches hide the activity's loading view and show a generic error tagged with a
        // value read from that activity.
        val currentKind = kind
        when (currentKind) {
            21 -> {
                val activity = tertiary as InsurerFormActivity
                activity.showPolicyDescription.value = true
                activity.hideLoading()
                ValidationUtils.showGenericError(activity, activity.screenName)
                return
            }
            else -> {
                val activity = tertiary as InsurerSavedActivity
                activity.hideLoading()
                ValidationUtils.showGenericError(activity, activity.logTag)
                return
            }
        }
    }

    override fun onProgress(vararg values: Int?) {
        val currentKind = kind
    }

    override fun setActionBarUpIndicator(drawable: Drawable?, resId: Int) {
        (primary as Toolbar).navigationIcon = drawable
        setActionBarDescription(resId)
    }

    override fun getThemeUpIndicator(): Drawable? {
        // Returns the navigation icon captured at construction, not the icon the toolbar currently
        // shows.
        return secondary as Drawable?
    }
}
