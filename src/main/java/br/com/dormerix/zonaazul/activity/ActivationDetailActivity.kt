/*
 * Shows one parking activation for a vehicle and runs its stop, cancel, extension, micro-insurance
 * and snooze actions through an event bus. Data comes from the launching intent or saved state,
 * then refreshActivation and onLocationRefreshed post a TimeValue request, and showActivation
 * renders the matching ActivationLoadedEvent reply. User actions open dialogs or other activities
 * for a result, and onActivityResult turns those results into request objects posted on the bus.
 * Most success and failure handlers act only when event.request is the same object as the stored
 * request field, so replies to older or foreign requests are ignored. onBeforeSocialConnect and
 * hideLoading show and hide the loading state by running ActivationDetailTask on the UI thread.
 */
package br.com.dormerix.zonaazul.activity

import app.fuel.ui.CouponPagerAdapter
import app.analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import app.listeners2.ActivationDetailClickListener
import app.listeners2.ActivationDetailTask
import app.listeners2.ActivationDismissListener
import app.listeners2.DialogClickListener
import app.listeners2.DismissClickListener
import app.listeners2.MicroInsuranceStartRunnable
import base.OrderFactory
import app.listeners2.PaymentActivity
import app.binding.ActivationDetailBinding
import br.com.dormerix.zonaazul.activity.dialog.CancelDialog
import br.com.dormerix.zonaazul.model.Alarm
import br.com.dormerix.zonaazul.model.CompleteActivation
import br.com.dormerix.zonaazul.model.Coupon
import br.com.dormerix.zonaazul.model.Funds
import br.com.dormerix.zonaazul.model.MicroInsurance
import br.com.dormerix.zonaazul.model.MicroInsuranceBanner
import br.com.dormerix.zonaazul.model.OrderPaymentRequest
import br.com.dormerix.zonaazul.model.PaymentFingerprintBody
import br.com.dormerix.zonaazul.model.Product
import br.com.dormerix.zonaazul.model.Snooze
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet
import br.com.jalravo.ftz.R
import org.greenrobot.eventbus.EventBus as MessageBus
import org.greenrobot.eventbus.Subscribe as Subscriber
import app.cache.ActivationMessages
import app.cache.ThemeUtils
import app.cache.VehicleRepository
import app.callbacks.TypedDelegate
import app.codec.CountryCodeHelper
import app.callback.DashboardRepository
import app.dispatch.DialogFactory
import app.dispatch.ActionDispatcher
import app.io.ApiException
import app.events.ActivationEvent
import app.events.ActivationLoadedEvent
import app.events.CouponActivationCancelFailure as CancelActivationFailedEvent
import app.events.CouponActivationCancelRequest as CancelActivationRequest
import app.events.DashboardRequestEvent
import app.events.ExtensionPaymentRequest
import app.events.ActivationCompletedEvent as ExtensionSuccessEvent
import app.events.MicroInsuranceEvent
import app.events.MicroInsuranceRequest
import app.events.ActivationLoadFailure as RequestErrorEvent
import app.events.ServerFailure
import app.events.StopActivationFailedEvent
import app.events.StopActivationRequest
import app.events.StopActivationSuccessEvent
import app.events.StringErrorEvent
import app.events.TimeValue
import io.realm.Realm
import java.util.HashMap
import java.util.Locale
import app.dispatch3.EventDispatcher
import app.sheet.MicroInsuranceQuestionSheet
import app.sheet.MicroInsuranceReceiptSheet
import app.ralvotor.SnoozeUpdatedEvent
import app.intercom.ActivationText
import app.intercom.OrderText
import app.zalrelor.ScreenCheckedChangeListener
import app.touch.TouchDispatcher
import app.util2.AlarmScheduler
import app.util2.AppUtils
import app.util2.CurrencyFormatter
import app.util2.DelayedTasks
import app.util2.DeviceUtils
import app.util2.SmoothAlarmTransaction
import app.util2.ValidationUtils

/**
 * Extends PaymentActivity and reads and assigns its inherited currentUser, currentVehicle,
 * paymentRequest, paymentProfile, logTag and resultHandled fields, which the handlers below share.
 */
class ActivationDetailActivity : PaymentActivity() {
    /**
     * Set by vehicleSelected, by the onStart lookup on activation id, and by the 0xCD and 0xCE
     * vehicle results; each of these also mirrors it into currentVehicle and binding.vehicle.
     */
    var selectedVehicle: Vehicle? = null
    var pendingFlagZ: Boolean = false
    var pendingFlagV: Boolean = false
    lateinit var binding: ActivationDetailBinding
    /**
     * Read from the "activationId" extra, where the default -1 makes onCreate return to the main
     * screen. vehicleSelected replaces it with the vehicle's activation id, or 0 when the vehicle
     * has none, and refreshActivation only loads from the server when it is above 0.
     */
    @JvmField
    var activationId: Long = 0

    /** When set, closing the next dialog that carries an ActivationDismissListener reloads the activation (once). */
    @JvmField
    var refreshOnDismiss = false
    /**
     * The latest extension payment posted by submitOrderPayment; ExtensionSuccessEvent and
     * StringErrorEvent are handled only when their request is this same instance.
     */
    var extensionRequest: ExtensionPaymentRequest? = null

    /** The micro-insurance product picked for the extension (request 0x155); -1 or none sends no product. */
    var microInsuranceProductId: Long? = null
    /**
     * Created fresh for each OK result of request 0x15D; stop success and failure events are
     * compared to it by reference.
     */
    var stopActivationRequest: StopActivationRequest? = null
    /**
     * Compared by reference in the MicroInsuranceEvent and ServerFailure handlers, and its enabled
     * value "true" decides how those replies are shown.
     */
    var microInsuranceRequest: MicroInsuranceRequest? = null
    /**
     * Built in onStart from the selected vehicle and sent with the screen view in onResume; when
     * there is no vehicle it keeps its previous value, or null.
     */
    var analyticsParams: HashMap<String, String>? = null
    /**
     * Fixed in onCreate; showActivation uses it to decide whether to schedule the delayed
     * ActivationDetailTask 1 or set snoozeCheckPending.
     */
    var stopEnabled = false
    var snoozed = false
    /**
     * Keeps openStopDialog and showCancelDialog from opening a second CancelDialog; the 0x15C and
     * 0x15D result branches clear it whatever the result code.
     */
    var cancelInProgress = false
    var purchaseInProgress = false
    /**
     * Taken from the cancel dialog's result; the ActivationEvent handler stays on this screen when
     * true and returns to the main screen when false.
     */
    var repark = false
    var reparkStop: Boolean = false
    /**
     * Released at the start of every onStart, before playSound may create a new player.
     */
    var player: MediaPlayer? = null
    @JvmField
    var completeActivation: CompleteActivation? = null
    var vehicleSheet: SelectVehicleBottomSheet? = null

    companion object {
        /**
         * Passed as the index to several listeners and used as the trailing digit of alarm timer
         * ids.
         */
        const val DEFAULT_VALUE: Int = 0

        @JvmStatic
        fun sumCouponValues(activation: CompleteActivation?): Float {
            return activation?.coupons?.fold(0F) { total, coupon -> total + coupon.value.toFloat() }
                ?: 0F
        }
    }

    /**
     * Set instead of scheduling ActivationDetailTask 1 when stop is enabled and the activation was
     * not opened fresh.
     */
    var snoozeCheckPending: Boolean = false
    /**
     * The most recent load request; onLocationRefreshed replaces it each time, so an
     * ActivationLoadedEvent for an earlier request no longer matches.
     */
    var timeValue: TimeValue? = null

    var lastTick: Long = 0
    /**
     * True until the first onStart finishes. It is saved and restored, so a recreated activity
     * does not replay the fresh-activation sound and dialog and goes straight to
     * refreshActivation.
     */
    var firstStart: Boolean = true

    var receiptSheet: MicroInsuranceReceiptSheet? = null
    var questionSheet: MicroInsuranceQuestionSheet? = null

    /** Closes the micro-insurance sheets before another screen opens over this one (MicroInsuranceStartRunnable). */
    fun closeDialogs() {
        questionSheet?.hide()
        receiptSheet?.hide()
    }

    /**
     * Snoozed mode hides the time value, the quick actions and the status text; quickActions also
     * gets the same flag.
     */
    fun setSilentMode(on: Boolean) {
        binding.apply {
            quickActions.setSilent(on)
            timeValue.visibility = if (on) View.GONE else View.VISIBLE
            quickActions.visibility = if (on) View.GONE else View.VISIBLE
            statusTextView.visibility = if (on) View.GONE else View.VISIBLE
        }
    }

    /**
     * Setting isChecked to a different value also invokes the checked-change listener set on the
     * toggle in onCreate.
     */
    fun updateSnoozed(snooze: Boolean) {
        snoozed = snooze
        binding.toggleSilentMode.isChecked = snooze
    }

    /**
     * When the activation disables parking elsewhere, the layout is always hidden and the padding
     * left unchanged. Otherwise showing it adds 80dp of bottom padding to the scroll container,
     * and hiding it sets that padding to 0.
     */
    fun updateParkingElsewhere(on: Boolean) {
        if (completeActivation?.parkingElsewhereDisabled == true) {
            binding.parkingMeterLayout.visibility = View.GONE
            return
        }
        binding.parkingMeterLayout.visibility = if (on) View.VISIBLE else View.GONE
        binding.scrollContainer.setPadding(0, 0, 0, (if (on) AppUtils.dpToPx(80F) else 0).toInt())
    }

    /**
     * Request code 0x15D comes back in onActivityResult, which posts a StopActivationRequest on
     * OK; the dialog receives the current activation and returns it.
     */
    fun openStopDialog(repark: Boolean) {
        if (cancelInProgress) return
        cancelInProgress = true
        Intent(this, CancelDialog::class.java).apply {
            putExtra("title", this@ActivationDetailActivity.getString(R.string.public_parking_activation_detail_stop_sheet_title))
            putExtra("message", completeActivation?.stopMessage)
            putExtra("icon", R.drawable.ic_stop_activation_icon)
            putExtra("activation", completeActivation)
            putExtra("repark", repark)
            startActivityForResult(this, 0x15D)
        }
    }

    /**
     * Falls back to the current user's funds. The toolbar user is updated even when no funds are
     * found, but the subtitle is then left unchanged.
     */
    fun updateBalance(userFunds: Funds?) {
        val funds: Funds? = userFunds ?: currentUser?.funds
        binding.toolbar.user = currentUser
        if (funds == null) return
        val text: String = String.format(Locale.getDefault(), this@ActivationDetailActivity.getString(R.string.home_public_parking_balance_subtitle), CurrencyFormatter.formatFunds(this@ActivationDetailActivity, funds, false))
        binding.toolbar.subtitleTextView.text = text
    }

    /**
     * completeActivation is null while the toggle and silent mode are updated, and restored
     * afterwards, so any code that reads it during those calls sees no activation. Without a shown
     * activation nothing happens.
     */
    fun reloadSnooze() {
        val ca: CompleteActivation? = completeActivation
        if (ca != null) {
            completeActivation = null
            val realm: Realm = Realm.getDefaultInstance()
            // Snooze rows are keyed by activationId, and a missing row counts as not snoozed.
            val snooze: Snooze? = realm.where(Snooze::class.java).equalTo("activationId", ca.id).findFirst() as Snooze?
            val isSnoozed: Boolean = snooze?.snoozed ?: false
            this.updateSnoozed(isSnoozed)
            this.setSilentMode(isSnoozed)
            realm.close()
            this.completeActivation = ca
        }
    }

    /**
     * A null vehicle finishes the screen. Otherwise the vehicle id is stored as the selected one
     * in preferences. A vehicle with an activation hides the content, shows loading and runs
     * ActivationDetailTask 0 after 300 ms, while one without shows the empty state through
     * showActivation(null).
     */
    fun vehicleSelected(vehicle: Vehicle?) {
        selectedVehicle = vehicle
        binding.vehicle = vehicle
        currentVehicle = vehicle
        binding.activation = null
        binding.vehicle = vehicle
        if (vehicle == null) {
            finish()
            return
        }
        AppUtils.putPrefLong(this, "VEHICLE_SELECTED_ID", vehicle.id)
        activationId = vehicle.activation?.id ?: 0L
        updateParkingElsewhere(false)
        binding.vehicleActionsLayout.visibility = View.GONE
        if (activationId > 0L) {
            binding.scrollContainer.visibility = View.GONE
            onBeforeSocialConnect()
            DelayedTasks.postDelayed(this, ActivationDetailTask(this, 0), 300L, false)
            return
        }
        showActivation(null, false)
    }

    /**
     * Lays out the binding with status and navigation bar padding, decides stopEnabled, restores
     * the activation, and leaves early to the main screen when no activation id was passed, before
     * any listeners are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_activation_detail)
        val navBarHeight = AppUtils.getNavigationBarHeight(this)
        binding.statusBar.setPadding(0, AppUtils.getStatusBarHeight(), 0, 0)
        binding.scrollContainer.setPadding(0, 0, 0, navBarHeight)
        binding.bottomContainer.setPadding(0, 0, 0, navBarHeight)
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_activation_confirmation, this)!!
        // In a plus city the public parking config decides. When that config is missing, or
        // elsewhere, stop is enabled only when the uppercased country code equals "CWB", so a code
        // of "cwb" also enables it.
        val configStop: Boolean? = if (AppUtils.isPlusCity()) (VehicleRepository.getPublicParkingConfig()?.supportsActivationStop) else null
        stopEnabled = configStop ?: (CountryCodeHelper.getCode(ThemeUtils.getCountry()).uppercase(Locale.getDefault()) == "CWB")
        completeActivation = intent.getParcelableExtra("activation")
        if (savedInstanceState != null) {
            if (completeActivation == null) {
                completeActivation = savedInstanceState.getParcelable("activation")
            }
            firstStart = savedInstanceState.getBoolean("firstStart", true)
        }
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activationId = intent.getLongExtra("activationId", -1)
        if (activationId < 0) {
            this.navigateToMain(null)
            return
        }
        registered = true
        questionSheet = MicroInsuranceQuestionSheet(this).apply {
            listener = ActivationDismissListener(this@ActivationDetailActivity)
        }
        // showActivation makes activationProgress visible when the activation is null, and the
        // next line hides it again in every case.
        showActivation(completeActivation, false)
        binding.activationProgress.visibility = View.GONE
        // Each listener gets this activity and an index, and the listener class chooses the action
        // from that index.
        binding.toggleSilentMode.setOnCheckedChangeListener(ScreenCheckedChangeListener(this, 1))
        binding.overlayBgView.setOnTouchListener(TouchDispatcher(this, 4))
        binding.reduceSpaceTextView.setOnClickListener(ActivationDetailClickListener(this, 0))
        binding.stopTextView.setOnClickListener(ActivationDetailClickListener(this, 1))
        binding.toolbar.priceTextView.setOnClickListener(ActivationDetailClickListener(this, 2))
        binding.toolbar.subtitleTextView.setOnClickListener(ActivationDetailClickListener(this, 3))
        vehicleSheet = binding.vehicleSelector
        vehicleSheet?.activity = this
        vehicleSheet?.eventListener = EventDispatcher(this, 14)
        receiptSheet = MicroInsuranceReceiptSheet(this).apply {
            listener = DashboardRepository(this@ActivationDetailActivity, 20)
        }
        binding.paymentMethodTextView.setOnClickListener(ActivationDetailClickListener(this, 4))
        binding.activationProgress.setOnClickListener(ActivationDetailClickListener(this, 5))
        binding.addFundsTextView.setOnClickListener(ActivationDetailClickListener(this, 6))
    }

    /**
     * Renders an activation, or the empty state when null. forceSpend is passed only by the stop
     * success handler and shows a refund dialog. This comparison must run before
     * completeActivation is overwritten, because the delta is the old coupon total minus the new
     * one: old 5.0 and new 3.0 give 2.0. The first verb phrase is used when the delta is 0 or 1.5,
     * the second otherwise.
     */
    fun showActivation(activation: CompleteActivation?, forceSpend: Boolean) {
        if (forceSpend) {
            val cl: Float = sumCouponValues(activation)
            val delta: Float = sumCouponValues(completeActivation) - cl
            val msg: String = String.format(Locale.getDefault(), "%s <b>%s</b> para o seu saldo.", CurrencyFormatter.format(delta, false), if (delta == 0F || delta == 1.5F) "foi devolvido" else "foram devolvidos")
            val dialog = DialogFactory.create(this, null).apply {
                show("", msg, 600L, "SUCCESS")
                setOnDismissListener(ActivationDismissListener(this@ActivationDetailActivity))
            }
        }
        completeActivation = activation
        binding.scrollContainer.visibility = View.VISIBLE
        hideLoading()
        binding.activation = activation
        // Progress is visible only in the empty state.
        binding.activationProgress.visibility = if (activation != null) View.GONE else View.VISIBLE
        if (completeActivation != null) {
            // Micro-insurance prompts are skipped for a freshly created activation. An autoOpen
            // banner shows loading and starts MicroInsuranceStartRunnable after 1.5 s, while any
            // other banner is put on the question sheet and shown after 300 ms.
            if (!intent.getBooleanExtra("activationFresh", false)) {
                val microInsurance: MicroInsurance? = completeActivation?.microInsurance
                val banner: MicroInsuranceBanner? = microInsurance?.banner
                banner?.let { if (it.autoOpen) {
                        onBeforeSocialConnect()
                        DelayedTasks.postDelayed(this, MicroInsuranceStartRunnable(this, microInsurance, DEFAULT_VALUE), 1500L, false)
                    } else {
                        DelayedTasks.postDelayed(this, Runnable { questionSheet?.banner = it; questionSheet?.show() }, 300L, false)
                    } }
            }
            val realm: Realm = Realm.getDefaultInstance()
            val snooze: Snooze? = realm.where(Snooze::class.java).equalTo("activationId", completeActivation?.id).findFirst() as Snooze?
            val isSnoozed: Boolean = snooze?.snoozed ?: false
            updateSnoozed(isSnoozed)
            setSilentMode(isSnoozed)
            realm.close()
            // A fresh activation runs ActivationDetailTask 1 after 10 seconds; otherwise only
            // snoozeCheckPending is set.
            if (stopEnabled) {
                if (intent.getBooleanExtra("activationFresh", false)) {
                    DelayedTasks.postDelayed(this, ActivationDetailTask(this, 1), 10000L, false)
                } else {
                    snoozeCheckPending = true
                }
            }
            binding.quickActions.activation = completeActivation
            binding.quickActions.listener = ActionDispatcher(25, this, activation)
            val coupons: MutableList<Coupon>? = activation?.coupons
            if (activation != null && coupons != null) {
                // Gives each coupon its own page with the item_coupon layout. A null coupon list
                // leaves the previous adapter in place.
                binding.activationViewPager.adapter = CouponPagerAdapter(this, IntArray(coupons.size) { R.layout.item_coupon }, coupons)
                binding.tabLayout.setupWithViewPager(binding.activationViewPager)
                binding.tabLayout.setPageCount(coupons.size)
            }
        }
    }

    /**
     * Reloads the user, balance and the vehicle whose activation id matches, then either plays the
     * fresh-activation sound and confirmation or schedules or starts a reload. Only the first
     * start with an activation delays ActivationDetailTask 3 by 1.5 s; every later start reloads
     * from the server through refreshActivation.
     */
    override fun onStart() {
        super.onStart()
        currentUser = VehicleRepository.getUser()
        updateBalance(currentUser?.funds)
        selectedVehicle = VehicleRepository.findVehicleByField(activationId, "activation.id")
        currentVehicle = selectedVehicle
        binding.vehicle = selectedVehicle
        player?.release()
        // The sound and confirmation dialog appear only on the first start of an activity opened
        // with activationFresh that already holds an activation.
        if (intent.getBooleanExtra("activationFresh", false) && firstStart && completeActivation != null) {
            playSound()
            val dialog = DialogFactory.create(this, null).apply {
                show(1000L, getString(R.string.global_confirmation), ActivationMessages.getCityString(this@ActivationDetailActivity, OrderText.ActivationDetail, ActivationText.ActivationSuccessMessage))
                setOnDismissListener(ActivationDismissListener(this@ActivationDetailActivity, 20))
            }
        }
        resultHandled = true
        reloadSnooze()
        if (firstStart && completeActivation != null) DelayedTasks.postDelayed(this, ActivationDetailTask(this, 3), 1500L, false) else refreshActivation()
        firstStart = false
        selectedVehicle?.let { vehicle ->
            analyticsParams = HashMap<String, String>().apply {
                put("carModel", CurrencyFormatter.formatVehicleModel(vehicle))
                put("carType", vehicle.type ?: "")
            }
        }
    }

    /**
     * With a positive id it clears and hides the content and lets onLocationRefreshed show loading
     * and post a new TimeValue. With id 0 or less it shows the empty state.
     */
    fun refreshActivation() {
        if (activationId > 0) {
            binding.activation = null
            binding.scrollContainer.visibility = View.GONE
            onLocationRefreshed(true)
        } else {
            showActivation(null, false)
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreenWithParams(this, logTag, analyticsParams)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("activation", completeActivation)
        outState.putBoolean("firstStart", firstStart)
        super.onSaveInstanceState(outState)
    }

    /**
     * The fallback URI is used only if building the resource URI throws. MediaPlayer.create
     * returns null when the player cannot be created, so start is called through a safe call.
     */
    fun playSound() {
        val uri: Uri = try {
            Uri.parse("android.resource://" + applicationContext.packageName + "/" + 2131951631)
        } catch (th: Throwable) {
            RingtoneManager.getDefaultUri(2)
        }
        player = MediaPlayer.create(applicationContext, uri)
        player?.start()
    }

    /**
     * SINGLE_TOP brings back an existing main activity at the top of the stack instead of stacking
     * another. The optional bundle goes under "NOTIFICATION_MESSAGE_BUNDLE", as the
     * ActivationEvent handler does with an activationCanceled type.
     */
    fun navigateToMain(bundle: Bundle?) {
        val intent: Intent = getMainActivityIntent().apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        if (bundle != null) {
            intent.putExtra("NOTIFICATION_MESSAGE_BUNDLE", bundle)
        }
        startActivity(intent)
        animateSlideFromLeft()
        finishAfterTransition()
    }

    /**
     * Reached from an OK result of 0x15B. The balance check screen comes first when
     * ActivationMessages enables it, and either screen gets the selected vehicle and the reparking
     * flag.
     */
    fun startReparking() {
        val vehicle = VehicleRepository.getSelectedVehicle(this)
        val intent = if (ActivationMessages.isBalanceCheckEnabled()) {
            Intent(this, ActivationBalanceCheckActivity::class.java)
        } else {
            Intent(this, ActivationActivity::class.java)
        }
        intent.putExtra("reparking", true)
        intent.putExtra("VEHICLE_EXTRA", vehicle)
        startActivity(intent)
        animateSlideFromRight()
    }

    /**
     * Sticky, so a reply posted while this activity is not subscribed is still delivered; it is
     * removed once matched so it is not delivered again. Purchase analytics are logged only when
     * the request has both a payment method id and a product. The payment type is the non-empty
     * paymentMethodType, else the payment method's type, else "CREDIT".
     */
    @Subscriber(sticky = true)
    fun onEvent(event: ExtensionSuccessEvent) {
        val activation: CompleteActivation? = event.activation
        resultHandled = true
        val request = this.extensionRequest
        if (event.request === request) {
            if (request?.paymentMethodId != null && request.product != null) {
                val order = OrderFactory.createOrder(request.product, null, null, null, null)
                var paymentMethodType: String? = paymentRequest?.paymentMethodType?.takeIf { it.isNotEmpty() }
                if (paymentMethodType == null) {
                    paymentMethodType = paymentRequest?.paymentMethod?.type ?: "CREDIT"
                }
                val wallet = paymentRequest?.paymentMethod?.wallet
                AnalyticsTracker.getInstance(this).logOrderPurchase(order, this.extensionRequest?.activationId, "EXTENSÃO+COMPRA", paymentMethodType, currentVehicle?.registrationPlate, this.extensionRequest?.redeemCode, wallet)
            }
            AnalyticsTracker.getInstance(this).trackAmount(1.0)
            MessageBus.getDefault().removeStickyEvent(event)
            hideLoading()
            showActivation(activation, false)
            playSound()
            val dialog = DialogFactory.create(this, null).apply {
                show(600L, getString(R.string.global_confirmation), getString(R.string.public_parking_activation_detail_extension_success_message))
                setOnDismissListener(ActivationDismissListener(this@ActivationDetailActivity, 8))
            }
            updateBalance(activation?.userFunds)
        }
    }

    /**
     * Offers the notification-permission step through ActivationDetailTask 4 at most once per
     * activation. With a stored id of 10 and a shown id of 12 the task runs and 12 is stored, so
     * the next load of 12 skips it.
     */
    @Subscriber
    fun onEvent(event: ActivationLoadedEvent) {
        if (event.request === this.timeValue) {
            this.showActivation(event.activation, false)
            this.purchaseInProgress = false
            val storedActivationId = AppUtils.getPrefLong(this, "NOTIFICATION_PERMISSION_ACTIVATION_ID")
            if (storedActivationId != this.activationId) {
                DelayedTasks.postDelayed(this, ActivationDetailTask(this, 4), 1500L, false)
                AppUtils.putPrefLong(this, "NOTIFICATION_PERMISSION_ACTIVATION_ID", this.activationId)
            }
        }
    }

    /**
     * Has no request check, so any failure of this type hides loading and is passed to
     * handleRequestError.
     */
    @Subscriber
    fun onEvent(event: RequestErrorEvent) {
        hideLoading()
        handleRequestError(event)
    }

    /**
     * Any snooze change posted on the bus re-reads the Realm snooze row for the shown activation.
     */
    @Subscriber
    fun onEvent(event: SnoozeUpdatedEvent) {
        reloadSnooze()
    }

    /**
     * resultHandled is set for every delivery, but the sticky event is removed and handled only
     * when it belongs to extensionRequest. An ApiException shows the error, asks for a dashboard
     * refresh and reloads the activation. An HTTP 422 shows a warning with the server message, or
     * the built-in text when that is null. Any other failure only shows the generic error.
     */
    @Subscriber(sticky = true)
    fun onEvent(event: StringErrorEvent) {
        resultHandled = true
        if (event.request === extensionRequest) {
            MessageBus.getDefault().removeStickyEvent(event)
            hideLoading()
            if (event.throwable is ApiException) {
                ValidationUtils.showRequestError(this, event, 1, logTag)
                MessageBus.getDefault().post(DashboardRequestEvent())
                refreshActivation()
            } else if (event.response?.raw()?.code == 422) {
                val dialog = AppUtils.createLoadingDialog(this)
                    .setTitle(getString(R.string.global_dialog_warning_title))
                    .setMessage(event.message ?: "O cartão de crédito escolhido parece estar indisponível ou inválido. Por favor selecione outro meio de pagamento.")
                    .setNeutralButton(R.string.global_cancel, DismissClickListener(DEFAULT_VALUE))
                    .setPositiveButton(R.string.global_ok, DialogClickListener(this, DEFAULT_VALUE))
                    .create()
                if (!isFinishing) dialog.show()
            } else {
                ValidationUtils.showRequestError(this, event, 1, logTag)
            }
        }
    }

    /**
     * Handles a completed coupon cancel with no request check and clears the cancelled
     * activation's alarms. With repark the screen stays, shows a confirmation whose dismissal goes
     * to TypedDelegate 13, and re-renders. Otherwise it returns to the main screen with an
     * activationCanceled notification type.
     */
    @Subscriber(sticky = true)
    fun onEvent(event: ActivationEvent) {
        hideLoading()
        MessageBus.getDefault().removeStickyEvent(event)
        event.activation?.let {
            AlarmScheduler.cancelActivationAlarms(this, it.id)
        }
        if (repark) {
            val dialog = DialogFactory.create(this, null).apply {
                show(getString(R.string.global_confirmation), getString(R.string.activation_cancel_success_message), 600L, "SUCCESS")
                setOnDismissListener(TypedDelegate(this@ActivationDetailActivity, 13))
            }
            updateBalance(event.activation?.userFunds)
            showActivation(event.activation, false)
        } else {
            navigateToMain(Bundle().apply { putString("NOTIFICATION_TYPE", "activationCanceled") })
        }
    }

    /**
     * Always shows a fixed error dialog, unless the activity is finishing.
     */
    @Subscriber(sticky = true)
    fun onEvent(event: CancelActivationFailedEvent) {
        hideLoading()
        MessageBus.getDefault().removeStickyEvent(event)
        val dialog = AppUtils.createLoadingDialog(this)
            .setTitle("Erro")
            .setMessage("Ocorreu um erro ao tentar realizar o cancelamento da ativação.")
            .setNeutralButton(R.string.global_ok, DismissClickListener(1))
            .create()
        if (!isFinishing) dialog.show()
    }

    /**
     * Marks the activation as snoozed and, for a SCHEDULED activation, cancels the new
     * activation's alarms. It then updates the stored alarm and re-renders with forceSpend so the
     * refund dialog appears.
     */
    @Subscriber
    fun onEvent(event: StopActivationSuccessEvent) {
        val activation: CompleteActivation? = event.activation
        if (event.request === this.stopActivationRequest) {
            this.updateSnoozed(true)
            if (completeActivation?.status?.equals("SCHEDULED", ignoreCase = true) == true && activation != null) {
                AlarmScheduler.cancelActivationAlarms(this, activation.id)
            }
            // Alarm timer ids are the activation id followed by 0, kept as an Int as AlarmScheduler stores them
            val timerId = String.format(Locale.getDefault(), "%d%d", completeActivation?.id ?: 0L, DEFAULT_VALUE).toLong().toInt()
            val realm = Realm.getDefaultInstance()
            try {
                // With activation id 123 the timer id is 1230. A missing alarm is skipped, and
                // exceptions from the query or the transaction are swallowed so the stop result is
                // still shown.
                realm.where(Alarm::class.java).equalTo("timerId", timerId).findFirst()?.let { alarm ->
                    realm.executeTransaction(SmoothAlarmTransaction(alarm))
                }
            } catch (e: Exception) {
                // Ignore
            } finally {
                realm.close()
            }
            // The refund delta compares against completeActivation, which the 0x15D result branch
            // replaced with the activation returned by the stop dialog.
            this.showActivation(activation, true)
            this.updateBalance(activation?.userFunds)
            this.purchaseInProgress = false
        }
    }

    @Subscriber
    fun onEvent(event: StopActivationFailedEvent) {
        if (event.request === this.stopActivationRequest) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    /**
     * With insurance being enabled and a balance that is null or 0, MicroInsuranceActivity opens
     * to pay for it. With a positive balance, or when disabling, the activation is re-rendered,
     * and a confirmation appears only when enabling. A reply without microInsurance only hides
     * loading.
     */
    @Subscriber
    fun onEvent(event: MicroInsuranceEvent) {
        val activation: CompleteActivation? = event.activation
        if (event.request === this.microInsuranceRequest) {
            hideLoading()
            activation?.microInsurance?.let { microInsurance ->
                val insuranceEnabled = (event.request as MicroInsuranceRequest?)?.enabled == "true"
                if ((microInsurance.balanceValue ?: 0F) > 0F || !insuranceEnabled) {
                    this.showActivation(activation, false)
                    if (insuranceEnabled) {
                        val dialog = DialogFactory.create(this, null).apply {
                            show(1000L, getString(R.string.global_confirmation), getString(AppUtils.resolveResourceId("string", R.string.public_parking_micro_insurance_confirmation_message, this@ActivationDetailActivity)))
                        }
                    }
                } else {
                    val intent = Intent(this, MicroInsuranceActivity::class.java).apply {
                        putExtra("microInsurance", microInsurance)
                        putExtra("paymentType", "MICRO_INSURANCE_ACTIVATION")
                        putExtra("activationId", this@ActivationDetailActivity.activationId)
                    }
                    this.startActivity(intent)
                }
            }
        }
    }

    /**
     * A failure while disabling insurance is silent apart from hiding loading; only a failure
     * while enabling shows the error.
     */
    @Subscriber
    fun onEvent(event: ServerFailure) {
        if (event.request === this.microInsuranceRequest) {
            hideLoading()
            if ((event.request as MicroInsuranceRequest?)?.enabled == "true") {
                ValidationUtils.showRequestError(this, event, 1, logTag)
            }
        }
    }

    /**
     * runOnUiThread lets bus handlers call these from any thread; on the UI thread the task runs
     * immediately.
     */
    override fun onBeforeSocialConnect() {
        runOnUiThread(ActivationDetailTask(this, 5))
    }

    override fun hideLoading() {
        runOnUiThread(ActivationDetailTask(this, 2))
    }

    /**
     * A new TimeValue object is created each time, so only the reply to the latest load matches in
     * the ActivationLoadedEvent handler.
     */
    override fun onLocationRefreshed(success: Boolean) {
        if (success) onBeforeSocialConnect()
        timeValue = TimeValue(activationId)
        MessageBus.getDefault().post(timeValue)
    }

    /**
     * Builds and posts an ExtensionPaymentRequest only when startFingerprint returns true and the
     * shown activation has an extend offer. Business profiles always pay with the profile's method
     * and product and send no token. Non-business requests whose personal flag is not true send
     * the token, or a method id when there is no token, and the extend product. A personal
     * non-business request sends no method id, token or product. Only a positive micro-insurance
     * product id is sent, so the -1 default becomes null.
     */
    override fun submitOrderPayment(request: OrderPaymentRequest?, fingerprintBody: PaymentFingerprintBody?) {
        super.submitOrderPayment(request, fingerprintBody)
        request?.let { req ->
            paymentRequest = req
            val method = req.paymentMethod
            onBeforeSocialConnect()
            if (startFingerprint(method, req, fingerprintBody)) {
                val deviceData = fingerprintBody?.deviceData
                val transactionId = fingerprintBody?.SDKTransactionID
                val appId = fingerprintBody?.SDKAppID
                val referenceNumber = fingerprintBody?.SDKReferenceNumber
                val publicKey = fingerprintBody?.SDKEphemeralPublicKey
                val messageVersion = fingerprintBody?.messageVersion
                val isBusiness = paymentProfile?.type != null && paymentProfile?.type.equals("BUSINESS", ignoreCase = true)
                val payWithMethod = isBusiness || req.personal != true
                val token = if (payWithMethod && !isBusiness) req.token else null
                val tokenType = req.tokenType
                val walletCardProcessor = req.walletCardProcessor
                val walletCardType = req.walletCardType
                val tfa = req.tfa
                val hasToken = token != null
                val activation = completeActivation
                if (activation != null && activation.extend != null) {
                    var paymentMethodId: Long? = null
                    val paymentProduct: Product? = if (isBusiness) paymentProfile?.product else (activation.extend?.product)
                    if (payWithMethod && !hasToken) {
                        // The id falls back to the request's payment method id when neither the
                        // profile nor the request supplies one.
                        paymentMethodId = if (isBusiness) paymentProfile?.paymentMethodId else req.methodId
                        if (paymentMethodId == null) paymentMethodId = method?.id
                    }
                    val deviceImei = DeviceUtils.getImei(this)
                    val deviceId = DeviceUtils.getDeviceId(this)
                    val redeemCode = req.redeemCode
                    val productId = microInsuranceProductId?.takeIf { it > 0 }
                    this.extensionRequest = ExtensionPaymentRequest(
                        completeActivation?.id,
                        paymentMethodId,
                        null,
                        if (payWithMethod) paymentProduct else null,
                        deviceImei,
                        deviceId,
                        tfa,
                        redeemCode,
                        token,
                        tokenType,
                        walletCardProcessor,
                        walletCardType,
                        deviceData,
                        transactionId,
                        appId,
                        referenceNumber,
                        publicKey,
                        messageVersion,
                        productId
                    )
                    MessageBus.getDefault().post(this.extensionRequest)
                }
            }
        }
    }

    /**
     * Routes each request code to its result handling, and resultHandled is set after every
     * branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.i("BACKSTACK>>", "onActivityResult: requestCode: $requestCode, resultCode:${resultCode}")
        // 0x155 returns the chosen payment profile and micro-insurance product, and
        // submitOrderPayment then builds the extension request.
        if (requestCode == 0x155 && resultCode == Activity.RESULT_OK) {
            paymentProfile = data?.getParcelableExtra("selectedPaymentProfile")
            microInsuranceProductId = data?.getLongExtra("selectedMicroInsuranceProductId", -1)
            val isBusiness = paymentProfile?.type?.equals("BUSINESS", ignoreCase = true) ?: false
            val request = OrderPaymentRequest(!isBusiness)
            submitOrderPayment(request, null)
        } else if (requestCode == 0x15B && resultCode == Activity.RESULT_OK) {
            startReparking()
        } else if (requestCode == 0x15C) {
            if (resultCode == Activity.RESULT_OK) {
                repark = data?.getBooleanExtra("repark", false) ?: false
                if (!completeActivation?.coupons.isNullOrEmpty()) {
                    // The last coupon in the list is the one cancelled. A missing or empty coupon
                    // list posts no cancel request.
                    val couponId = completeActivation?.coupons!![completeActivation?.coupons!!.size - 1].id
                    MessageBus.getDefault().post(CancelActivationRequest(couponId))
                    onBeforeSocialConnect()
                }
            }
            cancelInProgress = false
        } else if (requestCode == 0x15D) {
            if (resultCode == Activity.RESULT_OK) {
                reparkStop = data?.getBooleanExtra("repark", false) ?: false
                completeActivation = data?.getParcelableExtra("activation")
                onBeforeSocialConnect()
                stopActivationRequest = StopActivationRequest(activationId)
                MessageBus.getDefault().post(stopActivationRequest)
            }
            cancelInProgress = false
        } else if (requestCode == 0xE8) {
            if (resultCode == Activity.RESULT_OK) {
                DialogFactory.create(this, null).apply {
                    show(1500L, getString(R.string.global_confirmation), getString(R.string.public_parking_activation_credits_confirmation_message))
                }
            }
        } else if (requestCode == 0xEB || requestCode == 0x14C || requestCode == 0x12F) {
            val approvedPix = data?.getBooleanExtra("pendingPixApproved", false) ?: false
            if ((resultCode == Activity.RESULT_OK || resultCode == 0x5) && approvedPix) {
                DialogFactory.create(this, null).apply {
                    show(1500L, getString(R.string.global_confirmation), getString(R.string.public_parking_activation_credits_confirmation_message))
                }
                AlarmScheduler.cancelPendingAlarm()
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
        } else if (requestCode == 0x15A) {
            AlarmScheduler.cancelPendingAlarm()
            if (resultCode != Activity.RESULT_OK) {
                if (resultCode == 0x03) {
                    ValidationUtils.showTimeoutError(this, data?.getStringExtra("endpoint"), logTag)
                }
            }
        } else if (requestCode == 0xCD && resultCode == Activity.RESULT_OK) {
            val vehicle: Vehicle? = data?.getParcelableExtra("VEHICLE_EXTRA")
            selectedVehicle = vehicle
            this.vehicleSelected(vehicle)
        } else if (requestCode == 0xCE && resultCode == Activity.RESULT_OK) {
            val vehicle: Vehicle? = data?.getParcelableExtra("VEHICLE_EXTRA")
            selectedVehicle = vehicle
            this.vehicleSelected(vehicle)
        } else if (requestCode == 0x107 && resultCode == Activity.RESULT_OK) {
            refreshActivation()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
        resultHandled = true
    }

    /**
     * Uses request code 348, which is 0x15C, so the cancel branch of onActivityResult posts the
     * cancel request and clears cancelInProgress.
     */
    fun showCancelDialog(repark: Boolean) {
        if (cancelInProgress) {
            return
        }
        cancelInProgress = true
        Intent(this, CancelDialog::class.java).apply {
            putExtra("title", this@ActivationDetailActivity.getString(R.string.global_dialog_warning_title))
            putExtra("message", ActivationMessages.getCityString(this@ActivationDetailActivity, OrderText.ActivationDetail, ActivationText.CancelConfirmationMessage))
            putExtra("style", "CANCEL")
            putExtra("repark", repark)
            startActivityForResult(this, 348)
        }
    }

    /**
     * Back closes the question sheet, the receipt sheet or the vehicle sheet, in that order. When
     * none is open it goes to the main screen.
     */
    override fun onBackPressed() {
        if (questionSheet?.isShown == true) {
            questionSheet?.hide()
        } else if (receiptSheet?.isShown == true) {
            receiptSheet?.hide()
        } else if (vehicleSheet?.isOpen == true) {
            vehicleSheet?.hide()
        } else {
            navigateToMain(null)
        }
    }
}
