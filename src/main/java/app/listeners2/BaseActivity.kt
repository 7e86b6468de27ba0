/*
 * A base activity that the app's screens extend. It bundles navigation helpers, location and GPS
 * prompts, biometric login, and the EventBus reactions of the login, OTP and session flows. The
 * requests posted here (login, social login, inbox read) are kept in fields, and reply events are
 * matched to them by reference. currentUser carries the user through the OTP and email-validation
 * results that arrive in onActivityResult. onCreate sets up edge-to-edge drawing, the credentials
 * helper and the error dialog, which later steps dereference; onStart registers with EventBus and
 * cancels activation notifications, and onStop unregisters and stops location updates.
 */
package app.listeners2

import android.accounts.Account
import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowInsetsControllerCompat
import app.actions.SnackbarActionListener
import app.analytics.AnalyticsTracker
import app.animation.ViewFader
import app.cache.ActivationMessages
import app.cache.ThemeUtils
import app.cache.ThrottleState
import app.cache.VehicleRepository
import app.callbacks.TypedDelegate
import app.compose.util.ComposeHelpers
import app.credentials.CredentialsHelper
import app.ui.modifier.TemplateFiller
import app.dialogs.PhoneStateDismissListener
import app.dispatch.DialogFactory
import app.events.AppVersionEvent
import app.events.InboxItemReadedEvent
import app.events.LoginDeviceValidationEvent
import app.events.LoginEmailValidationEvent
import app.events.LoginErrorEvent
import app.events.LoginRequest
import app.events.UserSessionSavedEvent
import app.events.PendingStickyEvent
import app.events.ReadInboxItemErrorEvent
import app.events.ReferrerPromotionEvent
import app.events.ReferrerPromotionRequest
import app.events.RegisterDeviceValidationEvent
import app.events.UserSession
import app.events.RequestResultEvent
import app.events.SessionExpiredEvent
import app.events.SessionResetEvent
import app.events.SocialDeviceValidationEvent
import app.events.SocialEmailValidationEvent
import app.events.LoginFailure
import app.events.SocialLoginRequest
import app.events.InboxItemReadRequest
import app.events.ForceTermsReviewEvent
import app.events.UserLoggedOutEvent
import app.listeners.HeaderItem
import location.Geocoder as LocationTracker
import app.location.RequestLocationUpdatesEvent
import app.navigation2.FlowLauncher
import errors.ApiError
import app.io.ApiException
import app.permissions.PermissionHelper
import app.productbuy.listeners.ActionClickListener
import app.session.SessionCleaner
import app.tasks.ActionRunnable
import parking.monthly.ui.CallbackAction
import app.tasks.DelayedRunnable
import app.listeners2.ResetFlagRunnable
import app.tasks.StartActivityRunnable
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.view.WindowCompat
import app.ui.components.ComboSelectorView
import app.ui.components.ErrorDialog
import app.util2.AppUtils
import app.util2.CipherHelper
import app.util2.DeepLinkRouter
import app.util2.DelayedTasks
import app.util2.DeviceCapabilities
import app.util2.DeviceUtils
import app.util2.ValidationUtils
import br.com.dormerix.zonaazul.App
import br.com.dormerix.zonaazul.activity.ActivationActivity
import br.com.dormerix.zonaazul.activity.ActivationBalanceCheckActivity
import br.com.dormerix.zonaazul.activity.ActivationDetailActivity
import br.com.dormerix.zonaazul.activity.MainActivity
import br.com.dormerix.zonaazul.activity.MainPlusActivity
import br.com.dormerix.zonaazul.activity.NpsActivity
import br.com.dormerix.zonaazul.activity.PendingBankSlipActivity
import br.com.dormerix.zonaazul.activity.PixPaymentActivity
import br.com.dormerix.zonaazul.activity.ProductListActivity
import br.com.dormerix.zonaazul.activity.ProfileDataRequirementActivity
import br.com.dormerix.zonaazul.activity.ReferralCodeActivity
import br.com.dormerix.zonaazul.activity.RegisterConfirmationActivity
import br.com.dormerix.zonaazul.activity.ValidateAccountEmailActivity
import br.com.dormerix.zonaazul.activity.ValidateDeviceTypeActivity
import br.com.dormerix.zonaazul.activity.VehicleMarketValueActivity
import br.com.dormerix.zonaazul.activity.VehicleTaxesDashboardActivity
import br.com.dormerix.zonaazul.activity.WebViewActivity
import br.com.dormerix.zonaazul.activity.WelcomeActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelDashboardActivity
import br.com.dormerix.zonaazul.activity.help.HelpCenterActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerDashboardActivity
import br.com.dormerix.zonaazul.activity.tag.TagDashboardActivity
import br.com.dormerix.zonaazul.activity.user.AccountUserActivity
import br.com.dormerix.zonaazul.activity.OTPRequestCodeActivity
import br.com.dormerix.zonaazul.activity.vehicle.VehicleEditRegisterActivity
import br.com.dormerix.zonaazul.activity.RegisterVehicleActivity
import br.com.dormerix.zonaazul.googlepay.GooglePayService
import br.com.dormerix.zonaazul.model.Activation
import br.com.dormerix.zonaazul.model.Dashboard
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.PaymentProfile
import br.com.dormerix.zonaazul.model.Product
import br.com.dormerix.zonaazul.model.ProductOrder
import br.com.dormerix.zonaazul.model.SocialAccount
import br.com.dormerix.zonaazul.model.SocialLoginBody
import br.com.dormerix.zonaazul.model.TrustedDeviceSheet
import br.com.dormerix.zonaazul.model.User
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.realm.Realm
import io.realm.RealmResults
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.crypto.Cipher
import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.Reflection
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subclasses react to the flows started here by overriding the empty open hooks (permission
 * results, biometric failure, settings result, social connect before and after) and the
 * overridable navigation methods.
 */
abstract class BaseActivity : NotificationPermissionActivity() {
    companion object {
        /**
         * Thirty minutes in milliseconds (30 × 60 × 1000 = 1,800,000). After the user refuses the
         * location prompt, checkGpsEnabled stays quiet for this long unless it is forced.
         */
        private const val GPS_RELAUNCH_INTERVAL_MS = 30 * 60 * 1000

        @JvmStatic
        fun buildShareMessage(): String {
            val shareMessage = AppUtils.getRemoteString("share_msg")
            val cityCode = ThemeUtils.cityCode
            val shareUrl = AppUtils.getRemoteString("share_base_url") + cityCode.lowercase(Locale.getDefault())
            return shareMessage + "\n" + shareUrl
        }

        @JvmStatic
        fun findSelectedPaymentProfile(paymentProfiles: ArrayList<*>?): PaymentProfile? {
            // Scans the whole list and keeps overwriting the match, so when several PERSONAL or
            // BUSINESS profiles are marked selected, the last one wins. A null or empty list, or
            // no match, yields null. Every element must be a PaymentProfile or the cast throws.
            var matched: PaymentProfile? = null
            paymentProfiles?.forEach { item ->
                val profile = item as PaymentProfile
                if ((profile.type.equals("PERSONAL", ignoreCase = true) || profile.type.equals("BUSINESS", ignoreCase = true))
                    && profile.selected
                ) {
                    matched = profile
                }
            }
            return matched
        }

        @JvmStatic
        fun parseTrustedDeviceSheet(data: Map<*, *>?): TrustedDeviceSheet? {
            // Maps the metadata keys straight onto TrustedDeviceSheet, and missing keys become
            // null. A value that is not a String throws ClassCastException. The login, register
            // and social validation handlers below call this on event metadata.
            if (data == null) return null
            return TrustedDeviceSheet(
                data["title"] as String?,
                data["text"] as String?,
                data["email"] as String?,
                data["maskedEmail"] as String?,
                data["maskedPhoneNumber"] as String?,
                data["actionLabel"] as String?,
            )
        }

        @JvmStatic
        fun createProductOrder(
            item: Product?,
            measure: Int?,
            overrideTotal: Float?,
            discount: Float?,
            paymentHint: String?,
        ): ProductOrder {
            // A measure of zero or less is dropped to null. When an item is given, it replaces the
            // free values: its id (only if positive), its cads, its total, and a default payment
            // of CAD. Example: item id 7, cads 3, total 10.0, no override and no hint give
            // ProductOrder(7, 3, 10.0, discount, "CAD", false). With no item, type stays null and
            // the total starts at 0.0.
            var resolvedMeasure = measure?.takeIf { it > 0 }
            var type: Long? = null
            var total: Float? = 0.0f
            var payment = paymentHint
            if (item != null) {
                if (item.id > 0L) {
                    type = item.id
                }
                resolvedMeasure = item.cads
                total = item.total
                if (payment == null) {
                    payment = "CAD"
                }
            }
            // A positive overrideTotal always beats the computed total. Zero or null keeps the
            // total, which is 0.0 when there is no item, so overrideTotal 5.0 with no item gives
            // 5.0.
            val finalTotal = if (overrideTotal != null && overrideTotal > 0.0f) overrideTotal else total
            return ProductOrder(type, resolvedMeasure, finalTotal, discount, payment, false)
        }

        @JvmStatic
        fun handleFingerprintLogin(activity: BaseActivity, keychain: String, user: User?) {
            // These two literal keychains skip the biometric flow and the user check and go
            // straight to the post-register route.
            if (keychain == "FORGOT_NEW_REGISTER" || keychain == "DEBUG") {
                activity.navigateAfterRegister()
                return
            }

            // Every other keychain needs a user, so a null one ends here with no navigation.
            if (user == null) return
            val document = user.document
            val password = user.password

            // For LOGIN, a credential already stored under the same per-document key that
            // startBiometricAuth builds, together with a known password, lets the login go through
            // without a prompt; otherwise the biometric prompt starts. REGISTER prompts only when
            // there is a password, else it navigates as after registering. Any other keychain does
            // nothing.
            when {
                keychain == "LOGIN" -> {
                    val prefKey = "KEY_FINGERPRINT_DOCUMENT_CREDENTIALS_$document"
                    val prefs = activity.getSharedPreferences("KEY_FINGERPRINT_PREFERENCES", Context.MODE_PRIVATE)
                    if (prefs.getString(prefKey, null) != null && password != null) {
                        activity.navigateAfterLogin()
                    } else {
                        activity.startBiometricAuth(password, document, "KEY_FINGERPRINT_DOCUMENT_CREDENTIALS_")
                    }
                }
                keychain == "REGISTER" -> {
                    if (password != null) {
                        activity.startBiometricAuth(password, document, "KEY_FINGERPRINT_DOCUMENT_CREDENTIALS_")
                    } else {
                        activity.navigateAfterRegister()
                    }
                }
            }
        }

        @JvmStatic
        fun setViewVisibility(view: View, shouldShow: Boolean) {
            // The flag is inverted before the call, so fadeView receives true in its second
            // argument when the view should not show.
            ViewFader.fadeView(view, !shouldShow, false)
        }
    }

    /**
     * The last login request this screen posted. Reply events are compared with it by reference
     * (===), so an event answering another screen's request is ignored here.
     */
    @JvmField
    var loginRequest: LoginRequest? = null
    @JvmField
    var registerRequest: UserSession? = null
    /**
     * The request posted by connectSocialAccount. Like loginRequest, the UserSessionSavedEvent
     * handler matches it by reference.
     */
    @JvmField
    var socialLoginEvent: SocialLoginRequest? = null
    /**
     * The last request from markInboxItemRead. The two inbox reply handlers log only replies
     * carrying this exact object.
     */
    @JvmField
    var inboxReadEvent: InboxItemReadRequest? = null
    /**
     * The sheet from showSocialAccountPicker. onBackPressed consults it while it is expanded.
     */
    @JvmField
    var socialAccountFragment: ComboSelectorView? = null
    /**
     * Built in onCreate. handleRequestError dereferences it with !!, so it must not run before
     * onCreate.
     */
    @JvmField
    var errorDialog: ErrorDialog? = null
    /**
     * The user the login, OTP and social flows work on. It is filled from OTP results, saved
     * sessions and register events, and cleared on most LoginFailure outcomes.
     */
    @JvmField
    var currentUser: User? = null
    /** The document a screen was given for the user (ActionClickListener kind 24 prefers it to the user's own). */
    @JvmField
    var documentNumber: String? = null
    /**
     * The saved account tied to the current login. A 406 login error deletes it through
     * credentialsHelper and sends the user to the account screen.
     */
    @JvmField
    var account: Account? = null

    /** The saved accounts (AccountManager) the splash and welcome screens list. */
    var accounts: List<Account>? = null
    @JvmField
    var mCurrentDocument: String? = null
    /**
     * Created and given its listener in onCreate unless accountStore made it first.
     * onUserLoggedIn, the UserSessionSavedEvent handler and the 406 path dereference it with !!.
     */
    @JvmField
    var credentialsHelper: CredentialsHelper? = null

    /** The saved-accounts helper under the name the welcome and splash screens use (created on first use). */
    val accountStore: CredentialsHelper
        get() = credentialsHelper ?: CredentialsHelper(this).also { credentialsHelper = it }
    @JvmField
    var savedInstanceState: Bundle? = null
    @JvmField
    var cachedItems: List<*>? = null
    /**
     * The vehicle used to fill dashboard URL placeholders and to pass to requirement screens. It
     * is loaded lazily from the selected vehicle when a card needs it.
     */
    @JvmField
    var currentVehicle: Vehicle? = null
    @JvmField
    var paymentProfile: PaymentProfile? = null
    @JvmField
    var pendingActivationId: Long? = null
    /**
     * True between a successful onResume and the next onPause. It stays false when the Play
     * services check throws.
     */
    @JvmField
    var resumed = false
    @JvmField
    var gpsDialog: AlertDialog? = null
    @JvmField
    var navigationPending = false
    /**
     * Guard for openWelcomeScreen, so one screen launches the welcome screen at most once, even
     * when logout and session reset both arrive.
     */
    @JvmField
    var welcomeShown = false
    /**
     * Single-thread executor that runs the biometric callbacks. It is created on the first
     * startBiometricAuth and reused afterwards.
     */
    @JvmField
    var executor: ExecutorService? = null
    /**
     * The preference key that the current biometric prompt reads and that the cipher is built for.
     * Each startBiometricAuth sets it again.
     */
    @JvmField
    var biometricKey: String? = null
    /**
     * Set when openProductList forwards the user. It is saved in onSaveInstanceState and restored
     * in onCreate, so it survives recreation.
     */
    @JvmField
    var routeForwarded = false
    /**
     * onStart registers with EventBus only while this is true. A subclass that clears it before
     * onStart receives none of the handlers in this class.
     */
    @JvmField
    var registered = true
    /**
     * Set by startLocationUpdates so that onStop knows to remove the location callback.
     */
    @JvmField
    var locationUpdatesRequested = false
    /**
     * Passed to alerts and error helpers as the screen tag. It defaults to the concrete subclass's
     * class name.
     */
    @JvmField
    var logTag: String? = javaClass.name
    /** Set by screens shown as a modal over the previous one (InsurerQuoteSearchBankActivity). */
    var isModal = false

    /** The name under which a screen is tracked (set by the screens that track themselves by name). */
    @JvmField
    var screenName: String? = null
    /**
     * The click listener for the retry alert shown in the 406 login path.
     */
    @JvmField
    val errorListener = ActionClickListener(this, 24)

    /**
     * Returns true only when location services are on. When they are off it returns false, whether
     * or not a prompt gets built. The caller learns the outcome later, through the dialog's
     * buttons or onLocationPermissionDenied.
     */
    fun checkGpsEnabled(force: Boolean): Boolean {
        if (!DeviceCapabilities.isLocationEnabled(this)) {
            // gpsDialog is non-null once built, so repeated calls never stack a second GPS
            // prompt.
            if (gpsDialog == null) {
                // When no refusal time is stored, the default is -1. Example: a refusal 10 minutes
                // ago falls inside the 30-minute window, so an unforced call reports denial and
                // builds no dialog. A refusal 40 minutes ago, or force = true, builds it.
                val refusedTime = getSharedPreferences("PREFERENCES_LOCATION_REQUEST", Context.MODE_PRIVATE).getLong("refused_location_time", -1L)
                if (refusedTime != -1L && refusedTime > Date().time - GPS_RELAUNCH_INTERVAL_MS && !force) {
                    onLocationPermissionDenied()
                    return false
                }
                // Both buttons go to LocationDialogClickListener, told apart by kinds 5 and 6. The
                // message comes from getGpsDialogMessageRes, which subclasses can override.
                gpsDialog = AppUtils.createLoadingDialog(this).setTitle(R.string.gps_title).setMessage(getGpsDialogMessageRes())
                    .setNeutralButton(R.string.global_cancel, LocationDialogClickListener(this, 5))
                    .setPositiveButton(R.string.global_yes, LocationDialogClickListener(this, 6)).create()
                // The dialog is only created on the calling thread; the follow-up runnable is
                // queued on the UI thread.
                runOnUiThread(ActionRunnable(this, 4))
            }
            return false
        }
        return true
    }

    /**
     * CLEAR_TOP reuses an existing instance and removes the screens above it. The result arrives
     * as request 801, where onActivityResult reads OTP_USER back into currentUser and calls
     * onValidationSuccess.
     */
    fun openValidateAccountEmail(user: User?, sheet: TrustedDeviceSheet?) {
        val intent = Intent(this, ValidateAccountEmailActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("OTP_USER", user)
        intent.putExtra("trustedDeviceSheet", sheet)
        startActivityForResult(intent, 801)
        animateSlideFromRight()
    }

    /**
     * Checks three gates in order: GPS on, then permission held, then whether a rationale is due.
     * It returns true only when the first two hold. With permission missing and no rationale due
     * for fine or coarse location, it asks directly, answered as request 123; otherwise it shows
     * an indefinite snackbar whose button goes through SnackbarActionListener.
     */
    fun checkLocationPermission(): Boolean {
        if (!checkGpsEnabled(false)) {
            return false
        }
        if (!DeviceCapabilities.hasLocationPermission(this)) {
            if (!PermissionHelper.shouldShowRationale(this, "android.permission.ACCESS_FINE_LOCATION")
                && !PermissionHelper.shouldShowRationale(this, "android.permission.ACCESS_COARSE_LOCATION")
            ) {
                requestLocationPermissions()
                return false
            }
            // The content view is asserted non-null, so calling this before the window has its
            // content would throw.
            val view = findViewById<View>(android.R.id.content)!!
            val snackbar = Snackbar.make(view, view.resources.getText(R.string.location_required), Snackbar.LENGTH_INDEFINITE)
            snackbar.setAction(R.string.global_to_allow, SnackbarActionListener(this, 3))
            snackbar.show()
            return false
        }
        return true
    }

    fun openVehicleEdit(vehicle: Vehicle?) {
        // A null vehicle falls back to the selected one from VehicleRepository. The vehicle
        // travels inside a nested bundle. Request code 206 is also put as an extra so the edit
        // screen can read it.
        val target = vehicle ?: VehicleRepository.getSelectedVehicle(this)
        val intent = Intent(this, VehicleEditRegisterActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("VEHICLE_EXTRA", target)
        intent.putExtra("BUNDLE_VEHICLE_EXTRA", bundle)
        intent.putExtra("REQUEST_CODE", 206)
        startActivityForResult(intent, 206)
        animateSlideFromRight()
    }

    /**
     * Unlike checkLocationPermission, this never shows a snackbar. It returns true only when GPS
     * and permission are both present. With permission missing, it requests it when forced or when
     * no rationale is due; otherwise it returns false silently.
     */
    fun checkLocationAccess(forceRequest: Boolean): Boolean {
        if (checkGpsEnabled(false)) {
            if (DeviceCapabilities.hasLocationPermission(this)) {
                return true
            }
            val shouldShowRationale = PermissionHelper.shouldShowRationale(this, "android.permission.ACCESS_FINE_LOCATION")
                || PermissionHelper.shouldShowRationale(this, "android.permission.ACCESS_COARSE_LOCATION")
            if (forceRequest || !shouldShowRationale) {
                requestLocationPermissions()
                return false
            }
        }
        return false
    }

    fun openWhatsApp(url: String?, phone: String?) {
        val manager: PackageManager = packageManager
        var target = url
        // Any value without http is treated as a phone number: the send link is built from phone,
        // or from the raw url when phone is null. Example: url null and phone 123 give a link
        // ending in phone=123.
        if (target == null || !target.contains("http")) {
            target = "https://api.whatsapp.com/send?phone=" + (phone ?: target)
        }
        try {
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse(target)
            // Among the apps that can view the link, the first whose package name contains
            // com.whatsapp becomes the explicit target. With no match, the intent stays implicit
            // and the system picks a handler.
            for (info in manager.queryIntentActivities(intent, 0)) {
                if (info.activityInfo.packageName.lowercase(Locale.getDefault()).contains("com.whatsapp")) {
                    val activityInfo: ActivityInfo = info.activityInfo
                    intent.setClassName(activityInfo.packageName, activityInfo.name)
                    break
                }
            }
            startActivity(intent)
            animateSlideFromRight()
        } catch (e: Exception) {
            e.printStackTrace()
            ValidationUtils.showErrorAlert(1, this, "Você precisa ter o WhatsApp instalado.", logTag)
        }
    }

    /**
     * ROLE_BETA_PRO in PREFS_UTILS selects MainPlusActivity over MainActivity. openMainScreen uses
     * this choice, and navigateAfterLogin checks for the same two classes.
     */
    fun getMainActivityIntent(): Intent {
        val prefs = AppUtils.getPrefs(this, "PREFS_UTILS")
        return if (prefs.getBoolean("ROLE_BETA_PRO", false)) {
            Intent(this, MainPlusActivity::class.java)
        } else {
            Intent(this, MainActivity::class.java)
        }
    }

    fun openStoreListing() {
        // The .dev suffix is stripped, so a development build opens the listing of the release
        // package; for example com.x.dev becomes com.x. When no app resolves the final intent,
        // nothing is started.
        val appPackageName = packageName.replace(".dev", "")
        val intent = try {
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$appPackageName"),
            )
        } catch (anfe: ActivityNotFoundException) {
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName"),
            )
        }
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * Needs both the bundle and a NOTIFICATION_TYPE, otherwise it returns. Each known type picks a
     * title, and some also pick a message and a screen for tracking. Unknown types leave titleRes
     * at 0 and show nothing.
     */
    fun handleNotificationIntent(intent: Intent?) {
        val bundle = intent?.getBundleExtra("NOTIFICATION_MESSAGE_BUNDLE") ?: return
        val type = bundle.getString("NOTIFICATION_TYPE") ?: return
        var message = bundle.getString("NOTIFICATION_MESSAGE")
        val format = bundle.getString("NOTIFICATION_FORMAT")

        var titleRes = 0
        var messageRes = 0
        var screenRes = 0

        when (type) {
            "pendingBankSlipCanceled" -> {
                titleRes = R.string.payment_bankslip_pending_cancel_confirmation_message
                messageRes = R.string.bank_slip_cancel_success_message
                screenRes = R.string.screen_bank_slip_cancel_confirmation
            }
            "pendingDebitCanceled" -> {
                titleRes = R.string.debit_cancel_success_title
                messageRes = R.string.debit_cancel_success_message
                screenRes = R.string.screen_debit_cancel_confirmation
            }
            "activationCanceled" -> {
                titleRes = R.string.global_confirmation
                messageRes = R.string.activation_cancel_success_message
            }
            "buyCanceled" -> {
                titleRes = R.string.global_confirmation
            }
            "pendingPixCanceled" -> {
                titleRes = R.string.global_confirmation
                messageRes = R.string.payment_pix_cancel_confirmation_message
                screenRes = R.string.screen_pix_cancel_confirmation
            }
            "pendingPixApproved" -> {
                titleRes = R.string.global_confirmation
                messageRes = R.string.public_parking_activation_credits_confirmation_message
                screenRes = R.string.screen_pix_confirmation
            }
            "vehicleRemoved" -> {
                titleRes = R.string.global_confirmation
                messageRes = R.string.vehicle_removed
                screenRes = R.string.screen_register_vehicle_removed
            }
            "vehicleUpdated" -> {
                titleRes = R.string.global_confirmation
                messageRes = R.string.vehicle_update
                screenRes = R.string.screen_register_vehicle_updated
            }
        }

        if (titleRes == 0) return

        // A template message wins over the bundle's own text, with NOTIFICATION_FORMAT filled in
        // when present. buyCanceled has only a title, so it shows the bundle's message or an empty
        // string. Example: a template with %s and format ABC1234 yields the template text with
        // ABC1234 in place.
        message = when {
            messageRes != 0 -> {
                val template = getString(messageRes)
                if (format != null) String.format(Locale.getDefault(), template, format) else template
            }
            message == null -> ""
            else -> message
        }

        DialogFactory.from(this, null).showMessage(1000L, getString(titleRes), message)
        // Only types that set a screen are tracked, so activationCanceled and buyCanceled show the
        // dialog without a screen view.
        if (screenRes != 0) {
            AnalyticsTracker.getInstance(this).trackScreen(
                this,
                AnalyticsTracker.getScreenName(null, screenRes, this),
            )
        }
    }

    /**
     * Clears the session first, then records the stored user's document as the logout document. It
     * then broadcasts SessionResetEvent and turns off CITY_UPDATE_ON_LOGIN before opening the
     * welcome screen, which also finishes this one. The SessionExpiredEvent handler lands here.
     */
    open fun onSessionReset() {
        SessionCleaner.clear()
        val savedUser = VehicleRepository.getUser()
        AppUtils.saveLogoutDocument(this, savedUser?.document)
        EventBus.getDefault().post(SessionResetEvent())
        AppUtils.putPrefBoolean(this, "CITY_UPDATE_ON_LOGIN", false)
        openWelcomeScreen(false)
    }

    /**
     * A null method, or one without a wallet, is always usable. One with a wallet is usable only
     * when the wallet is GOOGLEPAY and the application's Google Pay service reports ready.
     * Example: wallet GOOGLEPAY with isReady false gives false, and any other wallet name gives
     * false.
     */
    fun isPaymentMethodAvailable(method: PaymentMethod?): Boolean {
        if (method == null) {
            return true
        }
        if (method.wallet == null) {
            return true
        }
        val readyEvent: GooglePayService.GooglePayIsReadyEvent =
            (application as App).googlePayService.googlePayIsReadyEvent
        return "GOOGLEPAY" == method.wallet && readyEvent.isReady
    }

    /** Shows a failed request's error in the standard alert, tracked under this screen's tag. */
    fun showError(error: ApiError?) {
        ValidationUtils.showRequestError(this, error, 1, logTag)
    }

    /** A short confirmation bar; its action button only dismisses it. */
    fun showActionSuccessBar(message: String, action: String) {
        val view = findViewById<View>(android.R.id.content)!!
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        snackbar.setAction(action) { snackbar.dismiss() }
        snackbar.show()
    }

    fun stopLocationUpdates() {
        // Removes the callback registered on the shared tracker. When no client has been created
        // yet, there is nothing to remove.
        val tracker = LocationTracker.getInstance(this)
        val client = tracker.locationClient
        if (client != null) {
            client.removeUpdates(tracker.locationCallback)
        }
    }

    /**
     * Offers a single Google entry, framed by a header and an email footer. Item events and footer
     * events each get their own SocialLoginCallbacks instance. The sheet is kept in
     * socialAccountFragment so the back key can act on it while it is expanded.
     */
    open fun showSocialAccountPicker() {
        val socialAccounts = ArrayList<SocialAccount>()
        socialAccounts.add(SocialAccount("Google", getString(R.string.social_connect_google_button_title)))

        socialAccountFragment = ComboSelectorView(this)
        socialAccountFragment?.let { fragment ->
            fragment.setupAdapter(socialAccounts, null, R.layout.item_social_account, 206, true, true)
            fragment.bindSelection(HeaderItem(null, 1, R.layout.header_social_account, 126), false)
            fragment.attachSelection(
                HeaderItem(
                    null,
                    2,
                    R.layout.footer_social_account_email,
                    126,
                    R.id.email_button,
                    R.id.new_account,
                ),
                true,
            )
            fragment.setItemEventListener(SocialLoginCallbacks(this))
            fragment.setFooterEventListener(SocialLoginCallbacks(this))
            fragment.showOn(this, null)
        }
    }

    /**
     * When a rationale is due, a warning dialog is shown, unless the screen is finishing; its
     * allow button goes through PermissionRequestListener. Otherwise the permission is requested
     * directly with code 10, which onRequestPermissionsResult maps to onCameraPermissionGranted or
     * onCameraPermissionDenied.
     */
    fun requestCameraPermission() {
        Log.w("HERE>>", "Camera permission is not granted. Requesting permission")
        val permissions = arrayOf("android.permission.CAMERA")
        if (PermissionHelper.shouldShowRationale(this, "android.permission.CAMERA")) {
            val dialog: Dialog = AppUtils.createLoadingDialog(this).setTitle(getString(R.string.global_dialog_warning_title))
                .setMessage(getString(R.string.camera_warning))
                .setPositiveButton(R.string.global_to_allow, PermissionRequestListener(this, permissions, 0))
                .setNeutralButton(R.string.global_cancel, LocationDialogClickListener(this, 0))
                .setOnDismissListener(DialogDismissListener())
                .create()
            if (!isFinishing) {
                dialog.show()
            }
            return
        }
        PermissionHelper.requestPermissions(this, permissions, 10)
    }

    /**
     * Needs a signed-in currentUser; without one it shows the generic error and hides loading.
     * Otherwise it builds the social body from the user's token and email and posts the request.
     * Storing the request in socialLoginEvent before posting lets the UserSessionSavedEvent
     * handler recognise the reply by reference.
     */
    fun connectSocialAccount() {
        if (currentUser == null) {
            ValidationUtils.showErrorAlert(1, this@BaseActivity, getString(R.string.global_error_message), logTag)
            hideLoading()
            return
        }

        // This hook runs before the request is posted. It pairs with onAfterSocialConnect, which
        // hideLoading calls.
        onBeforeSocialConnect()

        val signedInUser = currentUser!!
        val body = SocialLoginBody(
            signedInUser.token,
            signedInUser.email,
        )
        val request = SocialLoginRequest()
        request.provider = signedInUser.socialProvider
        request.body = body
        socialLoginEvent = request
        EventBus.getDefault().post(socialLoginEvent)

        Log.i("SOCIAL:", "connect: " + signedInUser.socialProvider)
        Log.i("SOCIAL:", "connect: " + signedInUser.email)
    }

    fun startLocationUpdates() {
        // The flag is set before posting, so onStop removes the location callback even if the
        // request is handled later.
        locationUpdatesRequested = true
        EventBus.getDefault().post(RequestLocationUpdatesEvent())
    }

    fun openDashboardCard(dashboard: Dashboard?) {
        if (dashboard == null) {
            return
        }
        // A null card is ignored above, and a null or empty type counts as NATIVE.
        val type = dashboard.type?.takeIf { it.isNotEmpty() } ?: "NATIVE"
        val requirementType = dashboard.profileDataRequirement?.type
        var tagPath: String? = null
        // The inbox item is marked read before any navigation, including the requirement redirect
        // below.
        if (dashboard.inboxId != null) {
            markInboxItemRead(dashboard.inboxId, "INBOX")
        }
        // These requirement types redirect to ProfileDataRequirementActivity and return early, so
        // neither the card's own action nor the home_card_interaction event runs.
        if (requirementType == "VEHICLE_REGISTER" || requirementType == "VEHICLE_MODEL_YEAR_VERSION" || requirementType == "USER_REGISTER") {
            val intent = Intent(this, ProfileDataRequirementActivity::class.java)
            intent.putExtra("DASHBOARD_EXTRA", dashboard)
            intent.putExtra("VEHICLE_EXTRA", currentVehicle)
            startActivity(intent)
            animateSlideFromTop()
            return
        }

        // A URL is computed only when the card has one. Its placeholders are filled with the
        // current vehicle (loaded from the selection if unset) and the user's id. A card without a
        // URL leaves EXTERNAL, IN_APP_BROWSER and WEBVIEW with nothing to open.
        val url: String?
        if (dashboard.url != null) {
            if (currentVehicle == null) {
                currentVehicle = VehicleRepository.getSelectedVehicle(this)
            }
            val rawUrl = dashboard.url
            val userId = currentUser?.id
            url = if (rawUrl == null) null else TemplateFiller.fillVehiclePlaceholders(rawUrl, currentVehicle, userId)
        } else {
            url = null
        }

        // Unknown types, and NATIVE cards with no id or an unlisted id, open nothing but still
        // reach the analytics event at the end.
        when (type) {
            "NATIVE" -> if (dashboard.id != null) {
                when (dashboard.id) {
                    "MAINTENANCE", "INSURANCE", "DEALERSHIPS", "QUATRO_RODAS", "ESTAPAR", "FIND_PARKING", "TRAFFIC_RESTRICTION" -> {
                        if (dashboard.id == "INSURANCE") {
                            AnalyticsTracker.getInstance(this).logSimpleEvent("insurance_interaction")
                        }
                        if (dashboard.id == "QUATRO_RODAS") {
                            AnalyticsTracker.getInstance(this).logSimpleEvent("4rodas_interaction")
                        }
                        FlowLauncher(this, dashboard.id!!).launch(0)
                    }
                    "INSURER" -> {
                        AnalyticsTracker.getInstance(this).logSimpleEvent("insurance_interaction")
                        openInsurerDashboard(null, false)
                    }
                    "ZONA_AZUL" -> {
                        val vehicle = dashboard.vehicle
                        AnalyticsTracker.getInstance(this).logSimpleEvent("zonaazul_interaction")
                        // An active or pending vehicle opens its activation detail, and a vehicle
                        // with a pending order opens the activation screen. Anything else,
                        // including a null vehicle, sets ZUL_PARK_OPTION and calls openZulParking.
                        if (vehicle != null && (AppUtils.isActive(vehicle) || AppUtils.isPending(vehicle))) {
                            openActivationDetail(vehicle)
                        } else if (vehicle != null && AppUtils.activationOf(vehicle)?.pendingOrder != null) {
                            openActivation(vehicle)
                        } else {
                            AppUtils.putPrefBoolean(this, "ZUL_PARK_OPTION", true)
                            openZulParking(null)
                        }
                    }
                    "TAG" -> {
                        // The status maps to a path: MISSING gives REQUEST_TAG, SHIPPED or
                        // DELIVERED give ACTIVATE_TAG, and anything else a null path.
                        // openTagDashboard still opens only for users with ROLE_TAG.
                        val status = dashboard.status
                        if (status != null) {
                            if (status == "MISSING") {
                                tagPath = "REQUEST_TAG"
                            } else if (status == "SHIPPED" || status == "DELIVERED") {
                                tagPath = "ACTIVATE_TAG"
                            }
                        }
                        val bundle = Bundle()
                        bundle.putString("path", tagPath)
                        openTagDashboard(bundle)
                    }
                    "FUEL" -> openFuelDashboard(null)
                    "TOLL" -> FlowLauncher(this, dashboard.id!!).launch(202)
                    "TAXES" -> {
                        val intent = Intent(this, VehicleTaxesDashboardActivity::class.java)
                        intent.putExtra("route", null as String?)
                        intent.putExtra("path", null as String?)
                        startActivityForResult(intent, 0)
                        animateSlideFromRight()
                    }
                    "CAR_VALUATION" -> openVehicleMarketValue(null)
                }
            }
            "EXTERNAL" -> if (url != null) {
                // Links carrying the app's own zul-digital marker are routed in-app through
                // DeepLinkRouter, told whether a user is signed in. Every other link goes to
                // whichever app can view it.
                if (url.contains("zul-digital")) {
                    DeepLinkRouter.routeUri(this, Uri.parse(url), false, currentUser != null, false)
                } else {
                    startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                }
            }
            "IN_APP_BROWSER" -> if (url != null) {
                ComposeHelpers.openUrl(this, Uri.parse(url))
            }
            "WEBVIEW" -> if (url != null) {
                openWebView(null, url, logTag, null, false)
            }
        }

        // Each of the five parameters falls back to an empty string, so the event always carries
        // all five keys.
        val bundle = Bundle()
        bundle.putString("event_parameter_1", if (dashboard.id != null) dashboard.id else "")
        bundle.putString("event_parameter_2", if (dashboard.contentKey != null) dashboard.contentKey else "")
        bundle.putString("event_parameter_3", if (dashboard.style != null) dashboard.style else "")
        bundle.putString("event_parameter_4", if (dashboard.title != null) dashboard.title else "")
        bundle.putString("event_parameter_5", if (dashboard.subtitle != null) dashboard.subtitle else "")
        AnalyticsTracker.getInstance(this).logEvent(bundle, "home_card_interaction")
    }

    /**
     * Both location permissions go in one request with code 123, which onRequestPermissionsResult
     * handles after rechecking GPS.
     */
    fun requestLocationPermissions() {
        PermissionHelper.requestPermissions(
            this,
            arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"),
            123,
        )
    }

    /**
     * ACTION_DIAL only fills in the dialer and places no call, so no call permission is needed. A
     * null phone does nothing.
     */
    fun dialPhone(phone: String?) {
        if (phone != null) {
            val uri = Uri.parse("tel:$phone")
            if (uri != null) {
                val intent = Intent("android.intent.action.DIAL")
                intent.data = uri
                startActivity(intent)
            }
        }
    }

    /**
     * The default reaction to a validated email is to connect the social account for currentUser.
     */
    open fun onValidationSuccess(): Unit = connectSocialAccount()

    open fun onScreenReady() {}

    /**
     * Unlike the other overload, this always uses request 232 with paymentType ORDER. It plays no
     * transition unless fromSpecial is set.
     */
    fun openProductList(bundle: Bundle?, fromSpecial: Boolean) {
        val productListActivity = Intent(this, ProductListActivity::class.java)
        productListActivity.putExtra("routeNotification", bundle)
        productListActivity.putExtra("paymentType", "ORDER")
        startActivityForResult(productListActivity, 232)
        if (fromSpecial) {
            animateSlideFromRight()
        } else {
            overridePendingTransition(0, 0)
        }
        routeForwarded = true
    }

    open fun onLocationRefreshed(requestUpdates: Boolean) {}

    /**
     * sms_body pre-fills the message text in the messaging app. A null phone does nothing.
     */
    fun sendSms(phone: String?, body: String?) {
        if (phone != null) {
            val uri = Uri.parse("sms:$phone")
            if (uri != null) {
                val intent = Intent("android.intent.action.VIEW")
                intent.data = uri
                intent.putExtra("sms_body", body)
                startActivity(intent)
            }
        }
    }

    /**
     * Subclasses override this to change the message of the GPS prompt built in checkGpsEnabled.
     */
    open fun getGpsDialogMessageRes(): Int = R.string.gps_parking_rules_message

    /**
     * With inlineReason false, a user who already has a referral code is sent to the referral
     * screen instead of sharing. With inlineReason true, the lookup is skipped and the plain-text
     * share chooser always opens.
     */
    fun shareReferralText(title: String?, message: String?, inlineReason: Boolean) {
        val user = if (inlineReason) null else VehicleRepository.getUser()
        if (user?.referral?.code != null) {
            openReferralCode(false, false)
            return
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, title)
        intent.putExtra(Intent.EXTRA_TEXT, message)
        startActivity(Intent.createChooser(intent, title))
    }

    /**
     * CLEAR_TOP brings back an existing detail screen, and this screen then finishes. The
     * activationId extra is left out when the vehicle or its activation is null.
     */
    fun openActivationDetail(vehicle: Vehicle?) {
        val intent = Intent(this, ActivationDetailActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        if (vehicle != null && vehicle.activation != null) {
            intent.putExtra("activationId", vehicle.activation!!.id)
        }
        startActivityForResult(intent, 342)
        animateSlideFromRight()
        finishAfterTransition()
    }

    /**
     * The type, title and body query parameters feed the alert. Without a title, nothing is shown.
     */
    fun showNotificationFromUri(uri: Uri?) {
        if (uri != null) {
            val type = uri.getQueryParameter("type")
            val title = uri.getQueryParameter("title")
            val body = uri.getQueryParameter("body")
            if (title != null) {
                DialogFactory.from(this, null).showAlert(title, body, 1000L, type)
            }
        }
    }

    /**
     * NPS_LAST_CHECK_DATE holds the earliest time of the next prompt, not the time of the last
     * one: after a prompt it becomes now plus 7,200,000 ms (two hours). Example: a prompt at 10:00
     * stores 12:00, so calls before 12:00 do nothing. The prompt runs 300 ms later through
     * DelayedRunnable, and only when one of the two flags is set.
     */
    fun maybeShowNpsSurvey(brandAmbassador: Boolean, showNPSSurvey: Boolean) {
        val savedTime = AppUtils.getPrefLong(this, "NPS_LAST_CHECK_DATE")
        val calendar = Calendar.getInstance()
        if (savedTime > 0L) {
            calendar.timeInMillis = savedTime
        }

        if (Calendar.getInstance() > calendar && (brandAmbassador || showNPSSurvey)) {
            DelayedTasks.postDelayed(this, DelayedRunnable(this, brandAmbassador, 2), 300L, false)
            AppUtils.putPrefLong(
                this, "NPS_LAST_CHECK_DATE",
                System.currentTimeMillis() + 7200000L,
            )
        }
    }

    open fun onBeforeSocialConnect() {}

    /**
     * NEW_TASK with CLEAR_TASK empties the back stack before the main screen opens. This screen
     * then finishes with a fade.
     */
    fun openMainScreen() {
        val mainActivityIntent = getMainActivityIntent()
        mainActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(mainActivityIntent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finishAfterTransition()
    }

    /**
     * Proceeds only when canAuthenticate returns 0 (BIOMETRIC_SUCCESS). Every other status falls
     * back to navigateWithoutBiometric.
     */
    fun startBiometricAuth(password: String?, document: String?, keyType: String) {
        val biometricManager = BiometricManager.from(this)
        // 33023: weak biometric or device credential
        val status = biometricManager.canAuthenticate(33023)
        if (status != -2 && status != -1 && status == 0) {
            // Login credentials are keyed per document, so each account has its own entry; any
            // other key type shares the single code key. Example: document 123 gives
            // KEY_FINGERPRINT_DOCUMENT_CREDENTIALS_123.
            biometricKey = if (keyType == "KEY_FINGERPRINT_DOCUMENT_CREDENTIALS_") {
                "KEY_FINGERPRINT_DOCUMENT_CREDENTIALS_$document"
            } else {
                "KEY_FINGERPRINT_CODE_VALUE"
            }
            // The executor is created once and reused by later prompts on this screen.
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor()
            }
            val currentExecutor = executor
            val callback = FingerprintAuthCallback(this, password)
            if (currentExecutor == null) return
            val prompt = BiometricPrompt(this, currentExecutor, callback)

            // Whether a value is already stored under the key picks the prompt text. For login,
            // confirmation is required only when nothing is stored yet; the code flow always
            // requires it.
            val savedValue = getSharedPreferences("KEY_FINGERPRINT_PREFERENCES", Context.MODE_PRIVATE).getString(biometricKey, null)
            val hasSaved = savedValue != null
            val descriptionRes: Int
            val confirmationRequired: Boolean
            if (keyType == "KEY_FINGERPRINT_CODE_VALUE") {
                descriptionRes = if (hasSaved) R.string.biometric_description_load_code else R.string.biometric_description_save_code
                confirmationRequired = true
            } else {
                confirmationRequired = !hasSaved
                descriptionRes = if (hasSaved) R.string.biometric_description_load_login else R.string.login_keychain_insert_message
            }
            val title = getString(descriptionRes)
            val negativeText = getString(R.string.global_cancel)
            val promptInfo = BiometricPrompt.PromptInfo.Builder().setTitle(title).setNegativeButtonText(negativeText)
                .setConfirmationRequired(confirmationRequired).build()
            // If no cipher can be obtained, or obtaining it throws, onBiometricFailed is called
            // with the password and no prompt appears. Otherwise the prompt reports through
            // FingerprintAuthCallback.
            val cipherHelper = CipherHelper(this, biometricKey)
            val mode = if (password == null) 2 else 1
            try {
                val cipher: Cipher? = cipherHelper.getCipher(mode)
                if (cipher != null) {
                    prompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
                    return
                }
                onBiometricFailed(password)
                Log.i("CYPHER>>", "startBiometric | cypher NULL ")
            } catch (e: Exception) {
                onBiometricFailed(password)
                Log.i("CYPHER>>", "startBiometric | cypher Exception " + e.message)
            }
            return
        }
        navigateWithoutBiometric()
    }

    /**
     * Returns at once when this screen has already opened it. The flags clear the task, so the
     * welcome screen becomes the only screen left.
     */
    fun openWelcomeScreen(fromSpecial: Boolean) {
        if (welcomeShown) return
        val welcomeActivityIntent = Intent(this, WelcomeActivity::class.java)
        welcomeActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
            Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or
            Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(welcomeActivityIntent)
        finishAfterTransition()
        if (fromSpecial) {
            animateSlideFromLeft()
        }
        welcomeShown = true
    }

    /**
     * fromDeepLink both sets ACCENT_BACKGROUND and picks the top-slide animation. The GTM
     * screen-name extra is added only when a source is given.
     */
    fun openWebView(
        title: String?,
        url: String?,
        trackingName: String?,
        trackingSource: String?,
        fromDeepLink: Boolean,
    ) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("EXTRA_TRACKING_SCREEN_NAME", trackingName)
        intent.putExtra("ACCENT_BACKGROUND", fromDeepLink)
        if (trackingSource != null) {
            intent.putExtra("EXTRA_GTM_TRACKING_SCREEN_NAME", trackingSource)
        }
        intent.putExtra("url", url)
        startActivity(intent)
        if (fromDeepLink) {
            animateSlideFromTop()
        } else {
            animateSlideFromRight()
        }
    }

    fun animateSlideFromTop() {
        overridePendingTransition(R.anim.slide_from_top, R.anim.fade_out_slow)
    }

    /**
     * HAS_GOOGLE_SERVICES_UP_DATE is refreshed on every call, but the analytics event goes out
     * only when the status text differs from the last one tracked. Inputs: 1 means updated, -1
     * incompatible, anything else out of date. Example: with updated stored, status 1 again sends
     * nothing, while a change to 0 sends out of date and stores it.
     */
    fun trackGooglePlayServicesStatus(googleServicesStatus: Int) {
        val prefs = AppUtils.getPrefs(this, "PREFS_UTILS")
        val servicesTrackedState = prefs.getString("GOOGLE_PLAY_SERVICES_TRACKING", null)
        AppUtils.putPrefBoolean(this, "HAS_GOOGLE_SERVICES_UP_DATE", googleServicesStatus == 1)
        val servicesStatus = when (googleServicesStatus) {
            -1 -> "incompatible"
            1 -> "updated"
            else -> "out of date"
        }
        if (servicesTrackedState != null && servicesTrackedState == servicesStatus) {
            return
        }
        AnalyticsTracker.getInstance(this).trackEvent("Google Services", "Status", servicesStatus, "1")
        AppUtils.putPrefString(this, "PREFS_UTILS", "GOOGLE_PLAY_SERVICES_TRACKING", servicesStatus)
    }

    fun animateSlideFromRight() {
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    /**
     * The two dashboard classes skip the jump because they already are the main screen. Every
     * other screen opens the main screen and finishes.
     */
    open fun navigateAfterLogin() {
        val isDashboard = this is MainActivity || this is MainPlusActivity
        if (!isDashboard) {
            openMainScreen()
        }
    }

    /**
     * Any type other than the exact string email is treated as a phone change. The web page gets a
     * callback link back into the app. The screen and button event are tracked after the page
     * opens.
     */
    fun openChangeContact(type: String) {
        val callback = "zul-digital://" + (if (type.equals("email")) "change-email" else "change-phone-number")
        val url = getString(
            if (type.equals("email")) R.string.base_web_change_email else R.string.base_web_change_phone_number,
        ) + "/?callback_url=" + callback

        val screen = if (type.equals("email")) {
            R.string.screen_forgot_password_change_email
        } else {
            R.string.screen_forgot_password_change_phone_number
        }

        val event = if (type.equals("email")) {
            "change_email_button"
        } else {
            "change_phone_number_button"
        }

        ComposeHelpers.openUrl(this, Uri.parse(url))
        AnalyticsTracker.getInstance(this).trackScreen(
            this,
            AnalyticsTracker.getScreenName(null, screen, this),
        )
        AnalyticsTracker.getInstance(this).logSimpleEvent(event)
    }

    /**
     * The key embeds the version string and must match the literal read in the AppVersionEvent
     * handler. The stored time starts that handler's three-day snooze.
     */
    fun saveAppVersionCheckTime() {
        val editor: SharedPreferences.Editor = getSharedPreferences(
            "PREFERENCES_APP_VERSION_CHECK",
            Context.MODE_PRIVATE,
        ).edit()
        editor.putLong(
            String.format(
                Locale.getDefault(),
                "KEY_SHOULD_ALERT_%s",
                "4.13.3",
            ),
            Date().time,
        ).apply()
    }

    /**
     * The extra is attached only when a bundle is given.
     */
    fun openFuelDashboard(bundle: Bundle?) {
        val intent = Intent(this, FuelDashboardActivity::class.java)
        if (bundle != null) {
            intent.putExtra("SCHEME_LAUNCHER_FUEL", bundle)
        }
        startActivity(intent)
        animateSlideFromRight()
    }

    /**
     * A document of exactly 11 characters is tagged PERSONAL, and any other length BUSINESS. The
     * user is then recorded as the logout document, becomes currentUser and is saved under LOGIN.
     * A null user skips all of that but still navigates.
     */
    open fun onUserLoggedIn(user: User?) {
        val analytics = FirebaseAnalytics.getInstance(this)
        user?.let {
            if (it.document != null) {
                analytics.setUserProperty("accountType", if (it.document!!.length == 11) "PERSONAL" else "BUSINESS")
            }
            AppUtils.saveLogoutDocument(this, it.document)
            currentUser = it
            credentialsHelper!!.save("LOGIN", it)
        }
        navigateAfterLogin()
    }

    fun openVehicleMarketValue(typeformMessageCallback: String?) {
        val intent = Intent(this, VehicleMarketValueActivity::class.java)
        intent.putExtra("typeformMessageCallback", typeformMessageCallback)
        startActivityForResult(intent, 203)
        animateSlideFromRight()
    }

    /**
     * REFERRER_UID is cleared first in every branch. Beta users go straight to MainPlusActivity;
     * for everyone else the remote flag chooses between the confirmation screen and
     * openMainScreen. Each branch clears the task and finishes this screen.
     */
    fun navigateAfterRegister() {
        AppUtils.putPrefString(this, "PREFS_UTILS", "REFERRER_UID", null)
        val prefs = AppUtils.getPrefs(this, "PREFS_UTILS")
        val isBeta = prefs.getBoolean("ROLE_BETA_PRO", false)
        val shouldShowConfirmation = AppUtils.getBooleanConfig("should_show_register_completed")
        if (isBeta) {
            val mainActivityIntent = Intent(this, MainPlusActivity::class.java)
            mainActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(mainActivityIntent)
            animateSlideFromRight()
            finishAfterTransition()
        } else if (shouldShowConfirmation) {
            val registerConfirmationActivityIntent = Intent(this, RegisterConfirmationActivity::class.java)
            registerConfirmationActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(registerConfirmationActivityIntent)
            animateSlideFromRight()
            finishAfterTransition()
        } else {
            openMainScreen()
        }
    }

    /**
     * CLEAR_TOP is set only when typeformCallback is true, so that return path reuses an existing
     * dashboard instead of stacking another.
     */
    fun openInsurerDashboard(path: String?, typeformCallback: Boolean) {
        val insuranceIntent = Intent(this, InsurerDashboardActivity::class.java)
        insuranceIntent.putExtra("typeformCallback", typeformCallback)
        insuranceIntent.putExtra("path", path)
        if (typeformCallback) {
            insuranceIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivityForResult(insuranceIntent, 0)
        animateSlideFromRight()
    }

    fun openVehicleRegister() {
        val vehicleRegisterActivityIntent = Intent(this, RegisterVehicleActivity::class.java)
        vehicleRegisterActivityIntent.putExtra("REQUEST_CODE", 205)
        startActivityForResult(vehicleRegisterActivityIntent, 205)
        animateSlideFromTop()
    }

    /**
     * With a null id, the selected vehicle is loaded and cached in currentVehicle, and its id is
     * then looked up again. A failed lookup leaves vehicle null, and openVehicleEdit falls back to
     * the selected vehicle.
     */
    fun openVehicleById(id: Long?) {
        val vehicleId = id ?: run {
            currentVehicle = VehicleRepository.getSelectedVehicle(this)
            currentVehicle?.id
        }
        val vehicle = vehicleId?.let { VehicleRepository.findVehicleByField(it, "id") }
        openVehicleEdit(vehicle)
    }

    fun openTagDashboard(bundle: Bundle?) {
        // Does nothing for users without ROLE_TAG in PREFS_UTILS.
        if (AppUtils.getPrefs(this, "PREFS_UTILS").getBoolean("ROLE_TAG", false)) {
            val intent = Intent(this, TagDashboardActivity::class.java)
            intent.putExtra("SCHEME_LAUNCHER_TAG", bundle)
            startActivity(intent)
            animateSlideFromRight()
        }
    }

    /**
     * SINGLE_TOP reuses MainActivity only when it is the current screen. In every case this screen
     * finishes after starting it.
     */
    fun openZulParking(bundle: Bundle?) {
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("BUNDLE_EXTRAS_ZUL_PARKING", bundle)
        startActivityForResult(intent, 0)
        animateSlideFromRight()
        finishAfterTransition()
    }

    open fun showLoading() {
    }

    /**
     * dismissLoading and hideLoading both end in onAfterSocialConnect. A subclass that overrides
     * hideLoading without calling super skips that hook.
     */
    open fun dismissLoading() = hideLoading()

    open fun hideLoading() {
        onAfterSocialConnect()
    }

    open fun onAfterSocialConnect() {}

    fun openInboxWebView(inboxId: String?, delayed: Boolean, isInboxPush: Boolean) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("inbox_id", inboxId)
        intent.putExtra("isInboxPush", isInboxPush)

        // The delayed path starts the screen 300 ms later through StartActivityRunnable and plays
        // no transition here; only the direct path animates.
        if (delayed) {
            DelayedTasks.postDelayed(this, StartActivityRunnable(25, this, intent), 300L, false)
            return
        }
        startActivityForResult(intent, 0)
        animateSlideFromRight()
    }

    /**
     * Rebuilds a URL from this screen's SCHEME_LAUNCHER_URL extra and does nothing without it. The
     * scheme, host and path are kept and the query is extended. Any fragment of the source URL is
     * not carried over.
     */
    fun openSchemeLauncherUrl(uid: Long?) {
        if (intent.getStringExtra("SCHEME_LAUNCHER_URL") != null) {
            val uri = Uri.parse(intent.getStringExtra("SCHEME_LAUNCHER_URL"))
            val scheme = uri.scheme
            val host: String = uri.host ?: ""
            val path: String = uri.path ?: ""
            // Hosts containing typeform take the parameters after # rather than ?.
            val separator = if (host.contains("typeform")) "#" else "?"
            // Example: query a=1, city City with state ST, vehicle 5, a known document and uid 9
            // give a=1&platform=android&city=City%2C%20ST&vehicle_id=5&doc_hash=<md5 of the
            // document>&uid=9.
            val query = (if (!uri.query.isNullOrEmpty()) uri.query + "&" else "") + "platform=android"
            val city = ThemeUtils.getCity()
            val state: String? = if (city != null) city.state else ""
            val withCity = query + (
                if (city != null) {
                    "&city=" + Uri.encode("${city.city}" + (if (state != null) ", $state" else ""))
                } else {
                    ""
                }
                )
            val vehicleId = AppUtils.getPrefLong(this, "VEHICLE_SELECTED_ID")
            val withVehicle = withCity + (if (vehicleId > 0L) "&vehicle_id=$vehicleId" else "")
            val user = VehicleRepository.getUser()
            // The signed-in user's document is preferred; after logout, the saved logout document
            // is used instead. Only its md5 goes into the URL, and an empty or missing document
            // adds no doc_hash.
            val document: String? = if (user != null && user.document != null) {
                user.document
            } else {
                applicationContext.getSharedPreferences("LOGOUT_PREFS_DOCUMENT", Context.MODE_PRIVATE)
                    .getString("DOCUMENT_LOGOUT_SAVED", null)
            }
            val params = withVehicle + (if (document != null && !document.isEmpty()) "&doc_hash=" + AppUtils.md5(document) else "") +
                "&uid=" + uid
            val url = scheme + "://" + host + path + separator + params
            val webIntent = Intent(this, WebViewActivity::class.java)
            webIntent.putExtra("EXTRA_TRACKING_SCREEN_NAME", "Push Url")
            webIntent.putExtra("EXTRA_GTM_TRACKING_SOURCE", "push")
            webIntent.putExtra("isInboxPush", true)
            webIntent.putExtra("url", url)
            startActivity(webIntent)
            animateSlideFromRight()
        }
    }

    fun startActivityWithRequestCode(
        intent: Intent,
        requestCode: Int?,
        withAnimation: Boolean,
    ) {
        // requestCode is both put as the REQUEST_CODE extra and used for the result. A null value
        // throws at the !!.
        intent.putExtra("REQUEST_CODE", requestCode)
        startActivityForResult(intent, requestCode!!)
        if (withAnimation) {
            animateSlideFromRight()
        }
    }

    /**
     * The fallback when biometrics can't be used; by default it completes the login navigation.
     */
    open fun navigateWithoutBiometric(): Unit = navigateAfterLogin()

    open fun onCipherSaved(fingerprintCode: String?) {}

    open fun onBiometricFailed(fingerprintCode: String?) {}

    open fun onCameraPermissionDenied() {}

    open fun onCameraPermissionGranted() {}

    /**
     * Called after a granted location request and after a passing re-check on result 141. The
     * default does nothing.
     */
    open fun onLocationPermissionGranted() {}

    /**
     * Called on a refused location request, and also by checkGpsEnabled inside the refusal window.
     */
    open fun onLocationPermissionDenied() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // 600 comes from the OTP screens opened by openOtpRequest. onBeforeSocialConnect runs
            // first, then the returned user replaces currentUser. VALIDATE_EMAIL routes to
            // onValidationSuccess; otherwise the login completes through onUserLoggedIn. Non-OK
            // results of 600, 380 and 801 fall through to super.
            requestCode == 600 && resultCode == Activity.RESULT_OK -> {
                onBeforeSocialConnect()
                currentUser = data!!.getParcelableExtra<User>("OTP_USER")
                if (data.getBooleanExtra("VALIDATE_EMAIL", false)) {
                    onValidationSuccess()
                } else {
                    onUserLoggedIn(currentUser)
                }
            }
            // Any result for 141 re-runs the GPS and permission checks. A grant is reported only
            // when both pass.
            requestCode == 141 -> {
                if (checkLocationPermission()) onLocationPermissionGranted()
            }
            requestCode == 125 -> onSettingsResult()
            // The returned url's type, title and body query parameters feed an alert. Unlike
            // showNotificationFromUri, this shows it even when the title is missing, and passes
            // 600 instead of 1000.
            requestCode == 380 && resultCode == Activity.RESULT_OK -> {
                val uri = Uri.parse(data!!.getStringExtra("url"))
                if (uri != null) {
                    val type = uri.getQueryParameter("type")
                    val title = uri.getQueryParameter("title")
                    val body = uri.getQueryParameter("body")
                    DialogFactory.from(this, null).showAlert(title, body, 600L, type)
                }
            }
            // 801 comes from openValidateAccountEmail. A confirmed email continues the social
            // connect with the returned user.
            requestCode == 801 && resultCode == Activity.RESULT_OK -> {
                currentUser = data!!.getParcelableExtra<User>("OTP_USER")
                onValidationSuccess()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        val activeSheet = socialAccountFragment
        // While the social sheet is expanded, back is handed to the sheet instead of leaving the
        // screen.
        if (activeSheet != null && activeSheet.expanded) {
            activeSheet.animateIn(true)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draws edge to edge with transparent bars. Light-theme screens get dark bar icons;
        // dark-theme screens get light ones.
        val isDark = ThemeUtils.isDarkTheme(this)
        val darkIcons = !isDark
        val baseWindow: Window = window
        WindowCompat.setDecorFitsSystemWindows(baseWindow, false)
        val insetsController = WindowInsetsControllerCompat(baseWindow, baseWindow.decorView)
        insetsController.isAppearanceLightStatusBars = darkIcons
        insetsController.isAppearanceLightNavigationBars = darkIcons
        baseWindow.statusBarColor = 0
        baseWindow.navigationBarColor = 0
        savedInstanceState?.getBoolean("firstTime", true)
        // Restores the flag saved in onSaveInstanceState; a fresh start gives false.
        routeForwarded = savedInstanceState != null && savedInstanceState.getBoolean("routeForwarded", false)
        AppUtils.fetchRemoteConfig(false, SocialLoginCallbacks(this))
        // The helper is created here only when accountStore has not created it first. The
        // TypedDelegate listener (kind 14) is attached only on this path.
        if (credentialsHelper == null) {
            val created = CredentialsHelper(this)
            credentialsHelper = created
            created.listener = TypedDelegate(this, 14)
        }
        credentialsHelper!!.bundle = this.savedInstanceState
        val dialog = ErrorDialog(this)
        errorDialog = dialog
        dialog.setDismissEventListener(ActivationDismissListener(this, 21))
    }

    @Subscribe
    open fun onEvent(event: AppVersionEvent) {
        // The stored value is the time the user last deferred the update. Unforced prompts stay
        // hidden for 259,200,000 ms (three days) after it. Example: deferring on Monday at 10:00
        // hides the prompt until Thursday at 10:00. A forced event always shows.
        val prefs = getSharedPreferences("PREFERENCES_APP_VERSION_CHECK", Context.MODE_PRIVATE)
        val lastAlert = prefs.getLong("KEY_SHOULD_ALERT_4.13.3", -1L)
        if (lastAlert != -1L) {
            val now = Date()
            val lastAlertDate = Date(lastAlert)
            if (now.time - lastAlertDate.time < 259200000L && !event.forced) {
                return
            }
        }

        val dialog = AppUtils.createLoadingDialog(this@BaseActivity)
            .setTitle(event.version.title)
            .setMessage(event.version.body)

        // A forced update can't be cancelled and offers only the store. The optional one adds a
        // button that starts the three-day snooze.
        if (event.forced) {
            AnalyticsTracker
                .getInstance(this@BaseActivity)
                .sendScreenView("New app version - Blocking")
            dialog
                .setIcon(R.drawable.ic_new_app_warning)
                .setCancelable(false)
                .setPositiveButton("Ok, atualizar agora") { _, _ ->
                    openStoreListing()
                }
        } else {
            AnalyticsTracker
                .getInstance(this@BaseActivity)
                .sendScreenView("New app version - Optional")
            dialog
                .setIcon(R.drawable.ic_new_app)
                .setNeutralButton("Agora não") { _, _ ->
                    saveAppVersionCheckTime()
                }
                .setPositiveButton(R.string.global_yes) { _, _ ->
                    openStoreListing()
                }
        }

        dialog.create()
        // Nothing is shown on a finishing screen.
        if (!isFinishing) {
            dialog.show()
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // The codes match the requests in this class: 10 for the camera, 123 for location, and 124
        // for phone state. An empty result array counts as denied.
        when (requestCode) {
            10 ->
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onCameraPermissionGranted()
                } else {
                    onCameraPermissionDenied()
                }
            123 -> {
                // GPS is rechecked with force, so its prompt can show even inside the refusal
                // window. While GPS is off, neither location callback fires.
                if (checkGpsEnabled(true)) {
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        LocationTracker.getInstance(this@BaseActivity).requestLocation(null, false)
                        onLocationPermissionGranted()
                    } else {
                        onLocationPermissionDenied()
                    }
                }
            }
            124 -> {
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        onPhoneStatePermissionGranted()
                    } else {
                        // On denial, a dialog shows text from a resolved string resource,
                        // formatted with the device id and Build.MODEL. Its OK button is given
                        // whether a rationale is still due.
                        val shouldShowRequestPermissionRationale = PermissionHelper.shouldShowRationale(this, "android.permission.READ_PHONE_STATE")
                        val deviceId = String.format(Locale.getDefault(), getString(AppUtils.resolveResourceId("string", R.string.imei_warning, this@BaseActivity)), DeviceUtils.getDeviceId(this@BaseActivity), Build.MODEL)

                        val dialog: Dialog = AppUtils
                            .createLoadingDialog(this@BaseActivity)
                            .setMessage(deviceId)
                            .setPositiveButton(R.string.global_ok, PermissionDialogListener(this, shouldShowRequestPermissionRationale))
                            .setNeutralButton(R.string.global_cancel, LocationDialogClickListener(this, 1))
                            .setOnDismissListener(PhoneStateDismissListener(this, 2))
                            .create()

                        if (!isFinishing) dialog.show()
                    }
                }
            }
            else ->
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Every non-success status is mapped. The four listed statuses are tracked as out of
            // date. Any other is tracked as incompatible, after which the screen shows a toast and
            // finishes.
            val googleServicesStatus = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
            if (googleServicesStatus != ConnectionResult.SUCCESS) {
                if (googleServicesStatus == ConnectionResult.SERVICE_MISSING ||
                    googleServicesStatus == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED ||
                    googleServicesStatus == ConnectionResult.SERVICE_DISABLED ||
                    googleServicesStatus == ConnectionResult.SERVICE_INVALID
                ) {
                    trackGooglePlayServicesStatus(0)
                } else {
                    trackGooglePlayServicesStatus(-1)
                    Toast.makeText(this, R.string.device_incompatible_message, Toast.LENGTH_LONG).show()
                    finish()
                }
            } else {
                trackGooglePlayServicesStatus(1)
            }
            // If the check throws IllegalArgumentException, the exception is recorded and resumed
            // stays false.
            resumed = true
        } catch (ex: IllegalArgumentException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // firstTime is always saved as false. onCreate reads routeForwarded back.
        outState.putBoolean("firstTime", false)
        outState.putBoolean("routeForwarded", routeForwarded)
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check avoids a second register of the same subscriber, which EventBus
        // rejects with an exception.
        if (registered && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // A Realm instance is opened just for this scan and closed at the end.
        val realm = Realm.getDefaultInstance()
        val results: RealmResults<Activation>? = realm.where(Activation::class.java).findAll()
        if (results != null && !results.isEmpty()) {
            // Each activation may own notifications numbered "<id>0" to "<id>3"
            for (activation in results) {
                for (i in 0..3) {
                    // The id is taken as WarningNotificationService posts it: a Long cut to an int.
                    val notificationId = String.format(Locale.getDefault(), "%d%d", activation.id, i).toLong().toInt()
                    (getSystemService("notification") as NotificationManager).cancel(notificationId)
                }
            }
        }
        realm.close()
    }

    override fun onStop() {
        // Events posted while the screen is stopped are missed, except sticky ones, which the
        // sticky handlers receive after the next onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Location updates are removed only if this screen requested them.
        if (locationUpdatesRequested) {
            stopLocationUpdates()
        }
        super.onStop()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow acts as back, including collapsing an expanded social sheet.
        onBackPressed()
        return true
    }

    open fun onSettingsResult() {}

    open fun onPhoneStatePermissionGranted() {}

    open fun onAccountPermissionGranted() {}

    /**
     * isRegister is always the inverse of forceLogin. The result comes back as request 601.
     */
    fun openAccountUser(forceLogin: Boolean) {
        val intent = Intent(this, AccountUserActivity::class.java)
        intent.putExtra("USER_EXTRA", currentUser)
        intent.putExtra("shouldForceLogin", forceLogin)
        intent.putExtra("isRegister", !forceLogin)
        startActivityForResult(intent, 601)
        animateSlideFromRight()
    }

    /**
     * The FAQ event is logged only when screen is given. mParams, when present, replaces screen as
     * the category. With both null, an empty bundle is sent.
     */
    fun openHelpCenter(screen: String?, mParams: String?) {
        if (screen != null) {
            AnalyticsTracker.getInstance(this).logSimpleEvent(getString(R.string.global_event_faq))
        }
        val bundle = Bundle()
        val category = mParams ?: screen
        if (category != null) {
            bundle.putString("category", category)
        }
        val faqIntent = Intent(this, HelpCenterActivity::class.java)
        faqIntent.putExtra("bundle", bundle)
        startActivity(faqIntent)
    }

    /**
     * ThrottleState.done is shared across screens. The first call sets it and runs CallbackAction
     * at once; later calls do nothing while it stays set. ResetFlagRunnable (kind 15) is posted to
     * run 3,600,000 ms (one hour) later on the main looper.
     */
    fun scheduleNpsPrompt(source: String?, simplified: Boolean) {
        val throttleHandler = Handler(Looper.getMainLooper())
        val action = CallbackAction(this, source, simplified)
        if (!ThrottleState.done) {
            ThrottleState.done = true
            action.invoke()
            throttleHandler.postDelayed(ResetFlagRunnable(15), 3600000L)
        }
    }

    /**
     * The balance-check config picks both the screen and its request code (231 or 346). A given
     * vehicle is also saved as VEHICLE_SELECTED_ID; a null one is replaced by the stored
     * selection.
     */
    fun openActivation(activation: Vehicle?) {
        val intent: Intent
        val requestCode: Int
        if (AppUtils.getBooleanConfig("has_balance_check_enabled")) {
            intent = Intent(this, ActivationBalanceCheckActivity::class.java)
            requestCode = 231
        } else {
            intent = Intent(this, ActivationActivity::class.java)
            requestCode = 346
        }
        var vehicle = activation
        if (vehicle != null) {
            AppUtils.putPrefLong(this, "VEHICLE_SELECTED_ID", vehicle.id)
        } else {
            vehicle = VehicleRepository.getSelectedVehicle(this@BaseActivity)
        }
        val bundle = Bundle()
        bundle.putParcelable("VEHICLE_EXTRA", vehicle)
        intent.putExtra("BUNDLE_VEHICLE_EXTRA", bundle)
        startActivityForResult(intent, requestCode)
        animateSlideFromRight()
    }

    /**
     * Ambassadors go through the throttled scheduleNpsPrompt, and everyone else opens NpsActivity
     * directly. In both cases every secondary logger records the click.
     */
    fun openNps(source: String?, isAmbassador: Boolean, simplified: Boolean) {
        if (isAmbassador) {
            scheduleNpsPrompt(source, simplified)
        } else {
            val npsActivityIntent = Intent(this, NpsActivity::class.java)
            npsActivityIntent.putExtra("EXTRA_TRACKING_SOURCE", source)
            npsActivityIntent.putExtra("EXTRA_AMBASSADOR", false)
            npsActivityIntent.putExtra("EXTRA_SIMPLIFIED", simplified)
            startActivity(npsActivityIntent)
        }
        for (listener in AnalyticsTracker.getInstance(this).secondary as Array<tracking.AnalyticsLogger>) {
            listener.logNpsStoreClick(source)
        }
    }

    /**
     * The saved logout document is updated first. Only a login (register false) whose sheet has a
     * masked phone number goes to ValidateDeviceTypeActivity; every register, and any sheet
     * without a phone, opens OTPRequestCodeActivity. Both report back as request 600.
     */
    fun openOtpRequest(user: User?, register: Boolean, trustedDeviceSheet: TrustedDeviceSheet?) {
        AppUtils.saveLogoutDocument(this, user?.document)
        val intent = if (trustedDeviceSheet?.maskedPhoneNumber != null && !register) {
            Intent(this, ValidateDeviceTypeActivity::class.java)
        } else {
            Intent(this, OTPRequestCodeActivity::class.java)
        }
        intent.putExtra("trustedDeviceSheet", trustedDeviceSheet)
        intent.putExtra("OTP_USER", user)
        intent.putExtra("OTP_USER_REGISTER", register)
        startActivityForResult(intent, 600)
        animateSlideFromRight()
    }

    /**
     * A null id is logged and ignored. Keeping the request in inboxReadEvent lets the reply
     * handlers recognise their own answer by reference.
     */
    fun markInboxItemRead(inboxId: String?, fromDeepLink: String?) {
        ComposeHelpers.logWithTag("applyMessageRead: ", inboxId, "READ-INBOX")
        if (inboxId != null) {
            inboxReadEvent = InboxItemReadRequest(inboxId, fromDeepLink)
            EventBus.getDefault().post(inboxReadEvent)
        }
    }

    /**
     * BANKSLIP must match exactly, while PIX ignores case. Any other payment type, or a null
     * order, opens nothing.
     */
    fun openPendingOrder(order: Order?) {
        if (order == null) {
            return
        }
        var intent: Intent? = null
        var requestCode = 0
        if ("BANKSLIP" == order.paymentType) {
            intent = Intent(this, PendingBankSlipActivity::class.java)
            intent.putExtra("paymentType", order.category)
            requestCode = 325
        } else if ("PIX".equals(order.paymentType, ignoreCase = true)) {
            intent = Intent(this, PixPaymentActivity::class.java)
            requestCode = 332
        }
        intent?.let {
            it.putExtra("REQUEST_CODE", requestCode)
            it.putExtra("pendingOrder", order)
            startActivityForResult(it, requestCode)
            animateSlideFromRight()
        }
    }

    fun animateSlideToTop() {
        overridePendingTransition(R.anim.fade_in_slow, R.anim.slide_to_top)
    }

    /**
     * ORDER uses request 232, and any other payment type uses 233.
     */
    fun openProductList(paymentType: String, title: String?, bundle: Bundle?) {
        val intent = Intent(this, ProductListActivity::class.java)
        intent.putExtra("paymentType", paymentType)
        intent.putExtra("TITLE_EXTRA", title)
        intent.putExtra("BUNDLE_EXTRAS_ZUL_PARKING", bundle)
        startActivityForResult(intent, if (paymentType == "ORDER") 232 else 233)
        animateSlideFromRight()
    }

    fun animateSlideFromLeft() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    // The names the screens also call these transitions and the help center by.
    fun applyEnterTransition() = animateSlideFromRight()

    fun applyOpenTransition() = animateSlideFromRight()

    fun applyForwardTransition() = animateSlideFromRight()

    fun applyExitTransition() = animateSlideFromLeft()

    fun applyCloseTransition() = animateSlideFromLeft()

    fun applyBackTransition() = animateSlideFromLeft()

    fun afterFinish() = animateSlideFromLeft()

    fun animateFadeIn() = animateSlideToTop()

    /**
     * Both arguments default to null, which opens the help center with no category.
     */
    fun openHelp(screen: String? = null, params: String? = null) = openHelpCenter(screen, params)

    /**
     * fromSpecial and fromDeepLink are sent as the push and menu extras.
     */
    fun openReferralCode(fromSpecial: Boolean, fromDeepLink: Boolean) {
        val referralCodeActivityIntent = Intent(this, ReferralCodeActivity::class.java)
        referralCodeActivityIntent.putExtra("push", fromSpecial)
        referralCodeActivityIntent.putExtra("menu", fromDeepLink)
        startActivity(referralCodeActivityIntent)
        animateSlideFromTop()
    }

    /**
     * Connect errors, ApiException and unknown hosts get the network error dialog with CONNECT,
     * TIMEOUT or UNKNOWN, checked in that order. Every other cause, including a null one, gets the
     * standard request error.
     */
    fun handleRequestError(error: ApiError) {
        val cause = error.throwable
        val socket = cause is ConnectException
        val timeout = cause is ApiException
        val unknown = cause is UnknownHostException

        if (!socket && !timeout && !unknown) {
            ValidationUtils.showRequestError(this@BaseActivity, error, 1, logTag)
            return
        }
        val message = when {
            socket -> "CONNECT"
            timeout -> "TIMEOUT"
            else -> "UNKNOWN"
        }
        errorDialog!!.showNetworkError(this, message)
    }

    /**
     * Builds the query from the stored user, the city and the vehicle. Each part is added only
     * when present, and only the first word of the user's name is sent.
     */
    fun openWebViewWithUserParams(url: String?, title: String?, vehicle: Vehicle?, forceShare: Boolean) {
        val user = VehicleRepository.getUser()
        var cityParam = ""
        val uidParam = if (user != null && user.id != null) "&uid=" + user.id else ""
        val nameParam = if (user != null && user.name != null) "&name=" + Uri.encode(user.name!!.split(" ")[0]) else ""
        val emailParam = if (user != null && user.email != null) "&email=" + user.email else ""
        val documentParam = if (user != null && user.document != null) "&document=" + user.document else ""
        val city = ThemeUtils.getCity()
        val state: String? = if (city != null) city.state else null
        if (city != null) {
            cityParam = "&city=" + Uri.encode("${city.city}" + (if (state != null) ", $state" else ""))
        }
        var query = "platform=android" + uidParam + nameParam + emailParam + documentParam + cityParam
        if (vehicle != null) {
            if (vehicle.uniqueIdentifier != null) {
                query = query + "&vehicle_hash=" + vehicle.uniqueIdentifier
            }
            if (vehicle.brand != null) {
                query = query + "&brand=" + Uri.encode(vehicle.brand)
            }
            if (vehicle.version != null) {
                query = query + "&version=" + Uri.encode(vehicle.version)
            }
            if (vehicle.model != null) {
                query = query + "&model=" + Uri.encode(vehicle.model)
            }
            // A null or non-positive year is left out.
            if ((vehicle.year ?: 0) > 0) {
                query = query + "&year=" + vehicle.year
            }
            if (vehicle.registrationPlate != null) {
                query = query + "&plate=" + vehicle.registrationPlate
            }
        }
        val separator = if (url != null && url.contains("typeform")) "#" else "?"
        val fullUrl = url + (if (url != null && (url.contains("#") || url.contains("?"))) "&" else separator) + query
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", fullUrl)
        intent.putExtra("forceShare", forceShare)
        startActivity(intent)
        animateSlideFromRight()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onEvent(event: SessionExpiredEvent) {
        // The sticky copy is removed before resetting, so screens started later don't reset the
        // session again.
        EventBus.getDefault().removeStickyEvent(event)
        onSessionReset()
    }

    @Subscribe
    open fun onEvent(event: InboxItemReadedEvent) {
        // Replies to other screens' read requests pass through without logging.
        if (event.request === inboxReadEvent) {
            Log.i("READ-INBOX", "InboxItemReadedEvent $event")
        }
    }

    @Subscribe
    open fun onEvent(event: ReadInboxItemErrorEvent) {
        if (event.request === inboxReadEvent) {
            Log.i("READ-INBOX", "ReadInboxItemErrorEvent $event")
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onEvent(event: ForceTermsReviewEvent) {
        // AppUtils.termsShown is a process-wide guard. The sticky event is always consumed, but
        // the forced opt-in page opens only while the flag is unset.
        EventBus.getDefault().removeStickyEvent(event)
        if (AppUtils.termsShown) {
            return
        }
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("title", getString(R.string.global_terms_title))
        intent.putExtra("url", getString(R.string.webview_url) + "/termos-de-uso.html")
        intent.putExtra("termsTutorial", false)
        intent.putExtra("forceOptIn", true)
        startActivity(intent)
        AppUtils.termsShown = true
    }

    @Subscribe
    open fun onEvent(event: RequestResultEvent) {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onEvent(event: UserSessionSavedEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        val request = event.request
        if (request != null) {
            val user = event.user
            // Only saves that answer this screen's login or social request and carry a user take
            // effect. Such a save sets currentUser and asks the credentials helper for LOGIN.
            if (user != null && (request === loginRequest || request === socialLoginEvent)) {
                currentUser = user
                credentialsHelper!!.request("LOGIN", null)
            }
        }
    }

    @Subscribe
    open fun onEvent(event: LoginErrorEvent) {
        val response = event.response
        // Only errors for this screen's loginRequest are handled, and each handled outcome hides
        // loading first.
        if (event.request === loginRequest) {
            hideLoading()
            // A 406 with a known account removes the account, saves the request's document and
            // opens the account screen. Without an account, a retryable error offers the retry
            // alert, and any other error the invalid-data alert.
            if (response != null && response.code() == 406) {
                AnalyticsTracker.getInstance(this).trackEvent("Login", "Warning", "invalid-login", "")
                val currentAccount = account
                if (currentAccount != null) {
                    credentialsHelper!!.delete(currentAccount)
                    val request = event.request
                    if (request != null) {
                        val document = (request as LoginRequest).document
                        if (document != null) {
                            AppUtils.saveLogoutDocument(this, document)
                        }
                    }
                    openAccountUser(false)
                    return
                }
                if (event.retryable) {
                    ValidationUtils.showAlert(this, null, getString(R.string.global_login_error_406), 1, errorListener, logTag, null)
                    return
                }
                ValidationUtils.showErrorAlert(1, this, getString(R.string.login_invalid_data_error_message), null)
                return
            }
            // A 403 gets a fixed access-denied alert in Portuguese that suggests turning off any
            // VPN. Other codes, and a missing response, fall to the generic request error.
            if (response != null && response.code() == 403) {
                ValidationUtils.showSimpleAlert(
                    this,
                    "Acesso negado.",
                    "Certifique-se de desligar qualquer VPN que esteja ativa no momento ou reinicie a sua conexão com a internet.",
                    1,
                    logTag,
                )
                return
            }
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    open fun onEvent(event: LoginEmailValidationEvent) {
        // Email validation needs metadata; without it, loading is simply hidden. No request match
        // is made here, so every registered screen reacts.
        hideLoading()
        val metadata = event.metadata
        if (metadata != null) {
            openValidateAccountEmail(currentUser, parseTrustedDeviceSheet(metadata))
        }
    }

    @Subscribe
    open fun onEvent(event: LoginDeviceValidationEvent) {
        hideLoading()
        // The sheet may be null, which sends the user to the OTP code screen.
        openOtpRequest(currentUser, false, parseTrustedDeviceSheet(event.metadata))
    }

    @Subscribe
    open fun onEvent(event: RegisterDeviceValidationEvent) {
        hideLoading()
        if (currentUser == null) {
            // A register with no current user takes the user from the request, which must be a
            // UserSession.
            currentUser = (event.request as UserSession).user
        }
        openOtpRequest(currentUser, true, parseTrustedDeviceSheet(event.metadata))
    }

    @Subscribe
    open fun onEvent(event: SocialEmailValidationEvent) {
        hideLoading()
        val metadata = event.metadata
        if (metadata != null) {
            openValidateAccountEmail(currentUser, parseTrustedDeviceSheet(metadata))
        }
    }

    @Subscribe
    open fun onEvent(event: SocialDeviceValidationEvent) {
        hideLoading()
        openOtpRequest(currentUser, false, parseTrustedDeviceSheet(event.metadata))
    }

    @Subscribe
    open fun onEvent(event: LoginFailure) {
        // A 403, 404 or 409 opens the account screen, and 404 and 409 also keep currentUser. Any
        // other code, or no response, clears currentUser and shows the request error. Example: 409
        // keeps the user and opens AccountUserActivity with isRegister true.
        hideLoading()
        val response = event.response
        if (response != null) {
            val code = response.code()
            if (code != 403) {
                if (code != 404 && code != 409) {
                    currentUser = null
                    ValidationUtils.showRequestError(this, event, 1, logTag)
                    return
                }
                val user = currentUser
                if (user != null) {
                    user.socialProvider = user.socialProvider
                }
                openAccountUser(false)
                return
            }
            openAccountUser(false)
            return
        }
        currentUser = null
        ValidationUtils.showRequestError(this, event, 1, logTag)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onEvent(event: UserLoggedOutEvent) {
        // The sticky event is not removed, so each screen that registers later also opens the
        // welcome screen, once per screen thanks to welcomeShown.
        Log.e("ApiClient", "[BaseActivity] UserLoggedOutEvent!!")
        openWelcomeScreen(false)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onEvent(event: PendingStickyEvent) {
        // The sticky event is consumed and dropped, with no further action.
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onEvent(event: ReferrerPromotionEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        // Stores the referrer promotion uid. The request must be a ReferrerPromotionRequest or the
        // cast throws.
        AppUtils.putPrefString(this, "PREFS_UTILS", "REFERRER_PROMOTION_UID", (event.request as ReferrerPromotionRequest).uid)
    }
}
