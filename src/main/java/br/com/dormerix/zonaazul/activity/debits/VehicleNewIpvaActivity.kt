/*
 * Loads the selected vehicle's tax debits, shows them in a three-step Compose flow (Checkout,
 * PaymentOption, Detail) and pays the chosen items, following the resulting order until it is
 * approved, rejected or needs authentication. Every server call is a request object posted on
 * EventBus and stored in a field. Each @Subscribe handler acts only when the response's request
 * equals that stored object, so a newer request makes older responses be ignored. The
 * mutableStateOf fields are the shared state the composables read. onCreate builds the sheets and
 * routes and then fetches the debits. The first checkout response sets isInitialized and hands any
 * existing order to handlePaymentResult, which polls or authenticates as its status requires.
 */
package br.com.dormerix.zonaazul.activity.debits

import app.debits.ui.PaymentOptionsScreen
import app.debits.ui.VehicleDebitInformation
import app.debits.ui.VehicleDebits
import app.debits.ui.VehicleDebitsStatusScreen
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.addCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.debits.model.DebitMessage
import br.com.dormerix.zonaazul.App
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.OrderPaymentRequest
import br.com.dormerix.zonaazul.model.PaymentFingerprintBody
import br.com.dormerix.zonaazul.model.PaymentOption
import br.com.dormerix.zonaazul.model.TaxDebitOrder
import br.com.dormerix.zonaazul.model.TaxOrderRequest
import br.com.dormerix.zonaazul.model.TicketsRequestBody
import br.com.dormerix.zonaazul.model.TrustedDeviceSheet
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleDebitRequest
import br.com.dormerix.zonaazul.model.VehicleTaxes
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout
import br.com.dormerix.zonaazul.model.form.QuoteSheet
import br.com.jalravo.ftz.R
import com.google.gson.Gson
import api.ApiClient
import errors.ApiError
import androidx.activity.compose.setContent
import app.events.VehicleUpdateFailure
import app.events.TaxOrderCreateFailed as CallFailure
import app.events.CheckoutRequestEvent
import app.events.CheckoutTag
import app.events.TaxOrderFetchRequest as OrderStatusRequestEvent
import app.events.RequiredDocumentsEvent
import app.events.StatementFailureEvent
import app.events.TaxOrderCreated as TaxDebitOrderEvent
import app.events.TaxOrderFetched as TaxDebitOrderStatusEvent
import app.events.RequiredDocumentsRequest
import app.events.AddressFailure as ValidationEvent
import app.events.VehicleBodyEvent
import app.events.VehicleUpdatedEvent
import app.events.VehicleTaxesCheckoutEvent
import app.events.VoucherFailure
import app.analytics.AnalyticsTracker
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.theme.AppTheme
import app.compose.ui.HeaderVehicle
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import app.compose.ui.BottomSheetState
import app.ui.components.VehicleSelectionListener
import app.util2.AppUtils
import app.util2.DelayedTasks
import app.util2.ValidationUtils
import app.listeners2.PaymentActivity
import app.ui.components.ComboSelectorView
import app.ui.components.ItemSelectionListener
import br.com.dormerix.zonaazul.model.Comparable
import android.view.View
import app.ui.components.RegisterVehicleSheet
import app.ui.components.SelectVehicleLegacySheet
import booking.ui.CommonUtils
import app.event.chat.LoadingSlide
import app.sheet.ImageSheet
import app.sheet.PaymentOptionsSheet
import app.otp.CustomNavHost
import app.compose.util.clickableWithoutRipple as noRippleClickable
import app.nav.ScreenNav
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.cache.VehicleRepository
import app.intercom.IntercomHelper
import app.debits.ui2.PaymentFlowStep
import java.io.IOException
import java.util.Locale

/**
 * currentVehicle, logTag, resultHandled, paymentResult, savedOrderRequest, fingerprintBody,
 * paymentView and inProgress are not declared here and are inherited. This class reads and writes
 * them as part of the payment flow.
 */
class VehicleNewIpvaActivity : PaymentActivity() {

    /**
     * Taken from the launching intent's "routeNotification" extra. Only its
     * "externalwebvalidation" entry is read, and only to log an analytics event when that entry
     * equals "true".
     */
    var routeNotificationBundle: Bundle? = null
    lateinit var navController: NavHostController
    /**
     * Only read here, as text, inside the finish_payment_flow analytics bundle.
     */
    var paymentFlowStarted = false
    lateinit var vehicleBottomSheetLegacy: SelectVehicleLegacySheet
    lateinit var paymentOptionsInfoBottomSheet: PaymentOptionsSheet
    lateinit var registerVehicleNumberBottomSheet: RegisterVehicleSheet
    lateinit var imageBottomSheet: ImageSheet
    /**
     * Built in onCreate with no items. showPaymentOptionInfo fills it just before opening it.
     */
    var installmentsSheet: ComboSelectorView? = null
    /**
     * These five fields each hold the last request posted for one kind of call. The matching
     * handlers compare against them by equality, so overwriting one makes any late answer to the
     * previous request be dropped.
     */
    var paymentRequest: CheckoutTag? = null
    var processingOrderEvent: OrderStatusRequestEvent? = null
    var paymentOrderEvent: CheckoutRequestEvent? = null
    var deviceValidationEvent: VehicleBodyEvent? = null
    var ticketsRequest: RequiredDocumentsRequest? = null
    /**
     * Kept from the last submitted payment so that the created-order handler can pass it to
     * logPurchaseAmount.
     */
    var redeemCode: String? = null
    /**
     * When non-null, a payment covers only this debit's id; when null, it covers every checkout
     * item. It survives recreation through onSaveInstanceState and is cleared whenever another
     * vehicle is chosen.
     */
    var selectedInstallment: VehicleTaxes? = null
    /**
     * Set true on each submitted payment. handlePaymentResult consumes it once, tracking a result
     * screen instead of a plain event.
     */
    var showSuccessMessage: Boolean = false
    /**
     * Keeps the rejection analytics to one report per activity instance, even though the checkout
     * is fetched again many times.
     */
    var rejectionNotified: Boolean = false

    /**
     * Stays false until the first checkout answer or failure arrives, so nothing but the loading
     * overlays renders before then. The checkout handler also uses it to tell the first response
     * apart from later ones.
     */
    val isInitialized = mutableStateOf(false)
    val fingerprintEnabled = mutableStateOf<Boolean?>(false)
    /**
     * Always "ipva"; it is uppercased only for the required-documents body.
     */
    val taxType = "IPVA".lowercase()
    val taxesCheckout = mutableStateOf<VehicleTaxesCheckout?>(null)
    val taxDebitOrder = mutableStateOf<TaxDebitOrder?>(null)
    /**
     * Shown through VehicleDebitsStatusScreen, and only while taxesCheckout is null.
     */
    val errorState = mutableStateOf<DebitMessage?>(null)
    val loadingVisible = mutableStateOf(false)
    val loadingSlideVisible = mutableStateOf(false)
    val selectedVehicle = mutableStateOf<Vehicle?>(null)
    val disclaimerText = mutableStateOf<String?>(null)
    /**
     * Kept in step with the navigation destination by the listener set in onCreate.
     */
    val currentScreen = mutableStateOf(PaymentFlowStep.Checkout)
    val selectedPaymentOption = mutableStateOf<PaymentOption?>(null)
    val quoteSheet = mutableStateOf<QuoteSheet?>(null)

    /**
     * Checks the sheets in a fixed order and hides only the first open one. If the vehicle sheet
     * and the image sheet are both open, one back press closes the vehicle sheet and a second
     * closes the image sheet. It returns false only when none is open, which lets the back
     * callback finish the activity.
     */
    fun dismissBottomSheets(): Boolean {
        vehicleBottomSheetLegacy.run {
            if (open) {
                hide()
                return true
            }
        }
        registerVehicleNumberBottomSheet.run {
            if (open) {
                hide()
                return true
            }
        }
        imageBottomSheet.run {
            if (open) {
                hide()
                return true
            }
        }
        paymentOptionsInfoBottomSheet.run {
            if (open) {
                hide()
                return true
            }
        }
        return false
    }


    /**
     * Acts on the last known order's status. A missing order or status counts as "OPEN".
     * pendingPayment is true only when this is called from the checkout handler.
     */
    fun handlePaymentResult(pendingPayment: Boolean) {

        val statusType = taxType.lowercase()
        val title = taxDebitOrder.value?.status ?: "OPEN"

        when (title) {
            "PENDING" -> {
                // A pending order makes the debits be fetched again quietly, without the loading
                // slide, before any authentication step runs.
                requestDebits(false)
                handleOrderStatus(taxDebitOrder.value)
                return
            }

            "PROCESSING" -> {
                // Only the checkout handler's call shows the blocking loader before polling. Polls
                // that are chained through the status handler run without it.
                if (pendingPayment) {
                    onBeforeSocialConnect()
                }

                // The last known order's id wins. The loaded checkout's order is the fallback when
                // no order id is known.
                val orderId = taxDebitOrder.value?.id ?: taxesCheckout.value?.order?.id
                // Stored so that onEvent(TaxDebitOrderStatusEvent) accepts only this poll's
                // answer.
                processingOrderEvent = OrderStatusRequestEvent("ipva", orderId)
                EventBus.getDefault().post(processingOrderEvent)

                AnalyticsTracker.getInstance(this)
                    .trackEvent(logTag, taxType, "view", "payment-processing", null, false)

                handleOrderStatus(taxDebitOrder.value)
                return
            }

            "OPEN", "PAYMENT_REJECTED" -> {
                // The checkout is fetched repeatedly while an order stays rejected, so the flag
                // keeps this block to its first pass.
                if (title == "PAYMENT_REJECTED" && !rejectionNotified) {
                    rejectionNotified = true

                    // Right after this screen submitted a payment, the rejection becomes a tracked
                    // screen and logTag is switched to it. Otherwise it is logged as an event
                    // under the current logTag.
                    if (this.showSuccessMessage) {
                        this.showSuccessMessage = false
                        logTag = AnalyticsTracker.getScreenName(
                            statusType,
                            R.string.screen_taxes_payment_rejected,
                            this
                        )!!

                        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)

                    } else {
                        AnalyticsTracker.getInstance(this)
                            .trackEvent(logTag, statusType, "view", "payment-declined", null, false)
                    }
                }

                // An open or rejected order ends this result check here, with no further polling.
                resultHandled = true
                handleOrderStatus(taxDebitOrder.value)
                return
            }

            "PAYMENT_APPROVED", "APPROVED" -> {
                // Uses the same rule as the rejection case: a screen view and a new logTag only
                // right after a submit made here.
                if (this.showSuccessMessage) {
                    showSuccessMessage = false
                    logTag =
                        AnalyticsTracker.getScreenName(statusType, R.string.screen_taxes_payment_success, this)!!

                    AnalyticsTracker.getInstance(this).trackScreen(this, logTag)

                    AnalyticsTracker.getInstance(this)
                        .logSimpleEvent(String.format("%s_payment", statusType))

                } else {
                    AnalyticsTracker.getInstance(this)
                        .trackEvent(logTag, taxType, "view", "payment-accepted", null, false)
                }

                // popUpTo(0) clears the back stack, so Checkout becomes the only entry and back
                // leaves the flow instead of returning to payment steps that are already done.
                if (currentScreen.value != PaymentFlowStep.Checkout) {
                    navController.navigate("Checkout") { popUpTo(0) { } }
                }

                // Approval is the only status that can lead to the required-documents request.
                // That request is posted only when the checkout's order asks for it.
                requestTicketsIfNeeded()
                handleOrderStatus(taxDebitOrder.value)
            }

            else -> {
                // Any other status gets only the authentication check, which does nothing unless
                // the status is one of the two handled there.
                handleOrderStatus(taxDebitOrder.value)
                return
            }
        }
    }

    /**
     * The request is built from currentVehicle's fields; with no vehicle every field is null.
     * "GOOGLEPAY" is added only when the Google Pay service reports a usable payment method. The
     * answer arrives as VehicleTaxesCheckoutEvent or VoucherFailure, and both hide the loaders
     * except while a paid order is still being polled.
     */
    fun requestDebits(showLoading: Boolean) {
        if (showLoading) {
            loadingSlideVisible.value = true
        }

        val vehicle = VehicleDebitRequest(
            currentVehicle?.registrationPlate,
            currentVehicle?.renavam,
            currentVehicle?.ownersDocument,
            currentVehicle?.state
        )

        val googlePayment =
            if ((application as App).googlePayService.googlePayIsReadyEvent.hasPaymentMethod) "GOOGLEPAY" else null
        val serviceFeeSegment = AppUtils.getRemoteString("service_fee_segment")

        // Replacing paymentRequest here makes any checkout answer still in flight for an earlier
        // call be ignored.
        paymentRequest = CheckoutTag(taxType, vehicle, googlePayment, serviceFeeSegment, null, null)
        EventBus.getDefault().post(paymentRequest)
    }

    /**
     * Does nothing unless a checkout is loaded and its order sets shouldCheckForRequiredDocuments.
     * It then shows the blocking loader until onEvent(RequiredDocumentsEvent) or
     * onEvent(ValidationEvent) answers this request.
     */
    fun requestTicketsIfNeeded() {
        taxesCheckout.value?.run {
            if (order?.shouldCheckForRequiredDocuments == true) {
                onBeforeSocialConnect()

                val ticketsBody = TicketsRequestBody(
                    currentVehicle?.registrationPlate,
                    currentVehicle?.renavam,
                    currentVehicle?.ownersDocument,
                    currentVehicle?.state,
                    taxType.uppercase(Locale.getDefault()),
                    taxesCheckout.value?.order?.id,
                    null
                )

                ticketsRequest = RequiredDocumentsRequest(ticketsBody)
                EventBus.getDefault().post(ticketsRequest)
            }
        }
    }

    fun hideLoadingSlide() {
        loadingSlideVisible.value = false
    }

    /**
     * option is captured when this is called, so the sheet that opens 300 ms later follows the
     * choice made at call time. A null option or an empty installment list opens the info sheet.
     */
    fun showPaymentOptionInfo() {
        val option = selectedPaymentOption.value
        val exit = Runnable {
            // Without installments only the info sheet is shown
            if (option?.monthlyPayments.isNullOrEmpty()) {
                paymentOptionsInfoBottomSheet.show()
            } else {
                installmentsSheet?.items = option?.monthlyPayments
                installmentsSheet?.showOn(this, null)
            }
        }
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(exit, 300L)
    }

    /**
     * Returns true only for AUTH_FINGERPRINT and AUTH_CHALLENGE, after starting requestFingerprint
     * or startPayment with the order's id and category. A null order has a null status and falls
     * to false. In the two matched branches the order cannot be null, because its status was read.
     */
    fun handleOrderStatus(order: TaxDebitOrder?): Boolean {
        return when (order?.status) {
            "AUTH_FINGERPRINT" -> {
                // The blocking loader is added only while the loading slide is showing and the
                // loader is not already visible.
                if (!loadingVisible.value && loadingSlideVisible.value) {
                    onBeforeSocialConnect()
                }
                requestFingerprint(order!!.id, order.category)
                true
            }
            "AUTH_CHALLENGE" -> {
                if (!loadingVisible.value && loadingSlideVisible.value) {
                    onBeforeSocialConnect()
                }
                startPayment(order!!.id, order.category)
                true
            }
            else -> false
        }
    }

    /**
     * Shows the full-screen loader that the content draws through LoadingViewCompose.
     */
    override fun onBeforeSocialConnect() {
        Log.i("PAYMENT>>", "showUILoading!!!")
        loadingVisible.value = true
    }

    /**
     * The failed id is not used. The whole checkout is fetched again, and the order status it
     * carries drives what comes next.
     */
    override fun onPaymentFailed(id: Long?) {
        requestDebits(false)
    }

    override fun hideLoading() {
        loadingVisible.value = false
    }

    /**
     * Clears both loaders before showing the error, so the screen is never left blocked after a
     * failure.
     */
    override fun onEventFailed(callFailure: ApiError) {
        hideLoadingSlide()
        hideLoading()
        ValidationUtils.showRequestError(this, callFailure, 1, logTag)
        resultHandled = true
    }

    /**
     * A null request is ignored before super or the loader is touched. Otherwise super runs first
     * and then the loader is shown.
     */
    override fun submitOrderPayment(
        request: OrderPaymentRequest?,
        fingerprint: PaymentFingerprintBody?
    ) {
        if (request == null) return
        super.submitOrderPayment(request, fingerprint)
        onBeforeSocialConnect()

        // While no payment is in progress and the sheet is not already open, the request and
        // fingerprint are kept in savedOrderRequest and fingerprintBody and nothing is
        // posted. If the sheet is already open, this falls through to the normal path.
        if (!inProgress) {
            val sheet = paymentView
            if (sheet != null && !sheet.open) {
                // Keep the payment until the device has been confirmed
                savedOrderRequest = request
                fingerprintBody = fingerprint
                sheet.show()
                return
            }
        }

        // The order is posted only when startFingerprint returns true. When it returns false, no
        // order is created here.
        if (startFingerprint(request.paymentMethod, request, fingerprint)) {
            val methodId = request.methodId
            redeemCode = request.redeemCode
            val paymentBody = TaxOrderRequest()
            paymentBody.paymentMethodId = methodId
            paymentBody.redeemCode = redeemCode
            paymentBody.tfa = request.tfa
            paymentBody.token = request.token
            paymentBody.tokenType = request.tokenType
            paymentBody.walletCardProcessor = request.walletCardProcessor
            paymentBody.walletCardType = request.walletCardType
            paymentBody.walletAuthorizationAmount = request.walletAuthorizationAmount

            paymentBody.registrationPlate = currentVehicle?.registrationPlate
            paymentBody.ownersDocument = currentVehicle?.ownersDocument
            paymentBody.registrationCode = currentVehicle?.renavam
            paymentBody.state = currentVehicle?.state
            // Installment count and value are copied only when the request carries a monthly
            // payment; otherwise they stay unset.
            request.monthlyPayment?.run {
                paymentBody.monthlyInstallments = installments
                paymentBody.monthlyInstallmentValue = installmentValue
            }

            // Example: with no selected installment and items whose ids are 12, null, 0 and 30,
            // the ids sent are [12, 30]. With a selected installment its id is sent alone, and a
            // null id becomes 0.
            paymentBody.id = ArrayList<Long>().apply {
                val installment = selectedInstallment
                if (installment == null) {
                    taxesCheckout.value?.items?.forEach { issue ->
                        val id = issue.id ?: 0L
                        if (id > 0L) {
                            add(id)
                        }
                    }
                } else {
                    add(installment.id ?: 0L)
                }
            }
            paymentBody.fingerprint = fingerprint

            showSuccessMessage = true
            paymentBody.serviceFeeSegment = AppUtils.getRemoteString("service_fee_segment")
            // Stored so that the created-order and failure handlers match only this submission.
            paymentOrderEvent = CheckoutRequestEvent("ipva", paymentBody)
            EventBus.getDefault().post(paymentOrderEvent)
        }
    }

    /**
     * Replaces the current order with a new TaxDebitOrder built from six of the Order's fields.
     * Any field not copied is left at its default. A null order gives a TaxDebitOrder with all six
     * fields null, which handlePaymentResult treats as "OPEN".
     */
    override fun onOrderCompleted(order: Order?) {

        taxDebitOrder.value = TaxDebitOrder().apply {
            id = order?.id
            category = order?.category
            paymentType = order?.paymentType
            status = order?.status
            total = order?.total
            title = order?.title
        }

        handlePaymentResult(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result that carries a "selectedInstallment" extra replaces the current one, whatever
        // its request or result code.
        val pendingOrder = data?.getParcelableExtra<Order>("pendingOrder")
        if (data?.getParcelableExtra<VehicleTaxes>("selectedInstallment") != null) {
            selectedInstallment = data.getParcelableExtra("selectedInstallment")
        }

        // With result code 5, a result that carries a notification bundle shows the loader,
        // fetches the debits again and hands the intent on. Without that bundle, the same result
        // is passed to this activity's caller and the activity closes.
        if (resultCode == 5) {
            if (data?.getBundleExtra("NOTIFICATION_MESSAGE_BUNDLE") != null) {
                onBeforeSocialConnect()
                requestDebits(false)
                handleNotificationIntent(data)
            } else {
                setResult(5, data)
                finish()
            }
        } else {
            // Request 205 clears the chosen installment and any saved payment state, takes the
            // returned vehicle and fetches its debits. Request 206 does the same but keeps the
            // installment.
            if (requestCode == 205 && resultCode == Activity.RESULT_OK) {
                selectedInstallment = null
                paymentResult = null
                savedOrderRequest = null

                currentVehicle = data?.getParcelableExtra("VEHICLE_EXTRA")
                selectedVehicle.value = currentVehicle
                BottomSheetState.selectedVehicle.value = currentVehicle

                requestDebits(true)
            } else if (requestCode == 206 && resultCode == Activity.RESULT_OK) {
                paymentResult = null
                savedOrderRequest = null

                currentVehicle = data?.getParcelableExtra("VEHICLE_EXTRA")
                selectedVehicle.value = currentVehicle
                BottomSheetState.selectedVehicle.value = currentVehicle

                requestDebits(true)
            } else if (requestCode == 321 && pendingOrder != null) {

                navController.navigate("Checkout") { popUpTo(0) { } }

                onBeforeSocialConnect()
                requestDebits(false)
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }

    }

    /**
     * Steps run in this order: reset the loaders, set up analytics and the user, load the selected
     * vehicle, restore the installment, read the notification extra, set the content, build the
     * sheets and routes, parse the quote config, register the back callback, and finally fetch the
     * debits.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Filled after setContent, but CustomNavHost reads it only when composed. That happens
        // once isInitialized is true and a checkout is loaded, and only the event handlers set
        // either of those.
        val items = ArrayList<ScreenNav>()

        loadingVisible.value = false
        loadingSlideVisible.value = false

        logTag = AnalyticsTracker.getScreenName("", R.string.screen_ipva, this)!!

        if (currentUser == null) {
            currentUser = VehicleRepository.getUser()
        }
        IntercomHelper.update("IPVA", currentUser)

        currentVehicle = VehicleRepository.getSelectedVehicle(this)
        selectedVehicle.value = currentVehicle

        Log.d("VEHICLE>>", "onCreate: ${currentVehicle?.registrationPlate}")

        // A recreated activity keeps the installment it was paying before. The vehicle is read
        // again from the repository.
        if (savedInstanceState != null) {
            selectedInstallment = savedInstanceState.getParcelable("selectedInstallment")
        }

        routeNotificationBundle = intent.getBundleExtra("routeNotification")

        if (routeNotificationBundle?.getString("externalwebvalidation") == "true") {
            val e_params = booking.ui.CommonUtils.createStringBundle(
                "payment_context",
                "IPVA"
            )
            AnalyticsTracker.getInstance(this).logEvent(e_params, "document_send_success")
        }

        disclaimerText.value = AppUtils.getRemoteString("disclaimer_ipva")

        setContent {
            // The bottom padding handed to the nav host is this size's height in dp. size starts
            // at IntSize.Zero, which gives 0.dp.
            val size = remember { mutableStateOf(IntSize.Zero) }
            navController = rememberNavController()
            // A route that matches no PaymentFlowStep value, or a null route, counts as Checkout.
            navController.addOnDestinationChangedListener { _, destination, _ ->
                currentScreen.value = PaymentFlowStep.values().firstOrNull { it.value == destination.route }
                    ?: PaymentFlowStep.Checkout
            }

            AppTheme {
                Scaffold(
                    topBar = {
                        ToolBar(
                            stringResource(R.string.vehicle_ipva_title),
                            onBackClick = { onBackPressedDispatcher.onBackPressed() },
                            iconEnd = "HELP",
                            onEndClick = { openHelpCenter(null, null) }
                        )
                    },
                    backgroundColor = Color.Transparent
                ) { padding ->
                    if (isInitialized.value) {
                        // A loaded checkout always takes precedence over errorState. With neither
                        // set, only the two loading overlays are drawn.
                        if (taxesCheckout.value != null) {
                            Box(Modifier.fillMaxSize().padding(padding)) {
                                CustomNavHost(
                                    Modifier.wrapContentSize(),
                                    navController,
                                    items,
                                    startDestination = PaymentFlowStep.Checkout.value,
                                    contentTabPadding = PaddingValues(
                                        bottom = with(LocalDensity.current) { size.value.height.toDp() }
                                    )
                                )
                            }
                        } else {
                            errorState.value?.let { message ->
                                VehicleDebitsStatusScreen(
                                    Modifier.padding(padding),
                                    selectedVehicle.value,
                                    { vehicleBottomSheetLegacy.show() },
                                    message,
                                    { requestDebits(true) },
                                    { registerVehicleNumberBottomSheet.show() },
                                    { finish() }
                                )
                            }
                        }
                    }
                    // Drawn after the page content inside the Scaffold, so both overlays sit above
                    // it.
                    LoadingViewCompose(loadingVisible)
                    LoadingSlide("taxes_loading_info", loadingSlideVisible)
                }
            }
        }

        // Choosing a vehicle clears the selected installment first; a null vehicle changes nothing
        // else. A real choice updates the shared BottomSheetState as well and fetches that
        // vehicle's debits under the loading slide.
        vehicleBottomSheetLegacy = SelectVehicleLegacySheet(this).apply {
            setEventListener(object : VehicleSelectionListener {
                override fun onSelectId(id: Long?) {}

                override fun onCancel() {}

                override fun onSelectVehicle(vehicle: Vehicle?) {
                    selectedInstallment = null
                    vehicle?.run {
                        currentVehicle = this
                        selectedVehicle.value = currentVehicle

                        BottomSheetState.selectedVehicle.value = currentVehicle

                        requestDebits(true)
                    }
                }
            })
        }
        // The options are empty at creation time; showPaymentOptionInfo sets the chosen payment
        // option's installments before the sheet opens.
        installmentsSheet = ComboSelectorView(this).apply {
            setupList(
                "Opc\u00f5es de parcelamento",
                R.layout.item_installment_option,
                146,
                selectedPaymentOption.value?.monthlyPayments
            )
        }
        // Selecting an installment does nothing here, so the list is only shown.
        installmentsSheet?.setItemEventListener(object : ItemSelectionListener {
            override fun onItemSelected(view: View, item: Comparable?) {
            }
        })

        // Checkout route: tapping the vehicle header opens the vehicle picker. Picking a debit
        // stores it as selectedInstallment and moves to the payment options.
        items.add(ScreenNav(PaymentFlowStep.Checkout.value, { padding ->
            LazyColumn(
                Modifier.padding(padding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item {
                    Spacer(Modifier.height(20.dp))
                    HeaderVehicle(
                        Modifier
                            .padding(horizontal = 20.dp)
                            .background(AppTheme.colors.cardBackground, RoundedCornerShape(20.dp))
                            .padding(20.dp)
                            .noRippleClickable { vehicleBottomSheetLegacy.show() },
                        selectedVehicle.value,
                        showAction = true
                    )
                    Spacer(Modifier.height(20.dp))
                }
                item {
                    VehicleDebits(
                        taxesCheckout.value,
                        taxDebitOrder.value,
                        { taxes ->
                            selectedInstallment = taxes
                            navController.navigate(PaymentFlowStep.PaymentOption.value)
                        },
                        { paymentOptionsInfoBottomSheet.show() },
                        { imageBottomSheet.show() },
                        { registerVehicleNumberBottomSheet.show() },
                        disclaimerText.value
                    )
                }
            }
        }, canBack = true))
        items.add(ScreenNav(PaymentFlowStep.PaymentOption.value, { padding ->
            val checkout = taxesCheckout.value
            // When the checkout allows more than a single choice, the whole checkout's options are
            // listed. When it is single-choice or missing, the options come from the picked debit,
            // and with no picked debit they are null.
            val options = if (checkout != null && !checkout.singleChoice) {
                taxesCheckout.value?.paymentOptions
            } else {
                selectedInstallment?.paymentOptions
            }
            PaymentOptionsScreen(
                Modifier.padding(start = 20.dp, end = 20.dp, bottom = padding.calculateBottomPadding()),
                selectedVehicle.value,
                { navController.popBackStack() },
                options,
                { option ->
                    selectedPaymentOption.value = option
                    navController.navigate(PaymentFlowStep.Detail.value)
                },
                { paymentOptionsInfoBottomSheet.show() }
            )
        }, canBack = true))
        items.add(ScreenNav(PaymentFlowStep.Detail.value, { padding ->
            VehicleDebitInformation(
                Modifier.padding(padding),
                selectedVehicle.value,
                { navController.popBackStack() },
                taxesCheckout.value,
                selectedPaymentOption.value,
                null,
                { showPaymentOptionInfo() },
                { pay ->
                    // The footer's pay button answers true (back answers false): the chosen option's
                    // payment method pays.
                    val method = selectedPaymentOption.value?.preferredPaymentMethod
                    if (pay) submitOrderPayment(OrderPaymentRequest(paymentMethod = method, methodId = method?.id), null)
                    else navController.popBackStack()
                }
            )
        }, canBack = true))

        // When the remote JSON config is absent, quoteSheet is null.
        val serviceFeeInfo = AppUtils.getJsonConfig("ipva_service_fee_info")
        quoteSheet.value =
            if (serviceFeeInfo != null) Gson().fromJson(serviceFeeInfo.toString(), QuoteSheet::class.java) else null

        // Back first closes one open sheet. The activity finishes only when no sheet was open.
        onBackPressedDispatcher.addCallback(this) {
            if (!dismissBottomSheets()) {
                finish()
            }
        }

        paymentOptionsInfoBottomSheet = PaymentOptionsSheet(this)

        // Submitting this sheet posts a VehicleBodyEvent. VehicleUpdatedEvent and
        // VehicleUpdateFailure answer it, and both hide the loader shown here.
        registerVehicleNumberBottomSheet = RegisterVehicleSheet(this).apply {
            vehicle = currentVehicle
        }
        registerVehicleNumberBottomSheet.setEventListener { vehicleId, body ->
            onBeforeSocialConnect()
            deviceValidationEvent = VehicleBodyEvent(vehicleId, body)
            EventBus.getDefault().post(deviceValidationEvent)
        }

        imageBottomSheet = ImageSheet(this)

        // Must run last: the handlers it triggers use the sheets, navController and routes set up
        // above.
        requestDebits(true)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        // Written before super so that onCreate can restore the installment after recreation.
        savedInstanceState.putParcelable("selectedInstallment", selectedInstallment)
        super.onSaveInstanceState(savedInstanceState)
    }

    /**
     * Ignored unless it answers the last requestDebits call. The order always comes from the new
     * checkout, even when the checkout is null, which clears the current order.
     */
    @Subscribe
    fun onEvent(cr: VehicleTaxesCheckoutEvent) {
        if (cr.request == paymentRequest) {
            val checkout = cr.vehicleTaxesCheckout

            taxDebitOrder.value = checkout?.order
            fingerprintEnabled.value = cr.isPrepaid

            // A paid checkout whose order is not yet approved (compared case-insensitively) is
            // fetched again after 2500 ms, with the loaders left as they are. The rest of this
            // handler, including setting isInitialized, waits for a later answer.
            if (cr.isPaid && !taxDebitOrder.value?.status.equals("PAYMENT_APPROVED", true)) {
                DelayedTasks.postDelayed(this, {
                    requestDebits(false)
                }, 2500L, false)
                return
            }

            hideLoading()
            hideLoadingSlide()
            val count = checkout?.items?.size ?: 0

            if (count == 0) {
                val bundle = booking.ui.CommonUtils.createStringBundle("event_parameter_1", "IPVA")
                bundle.putString("event_parameter_2", currentVehicle?.registrationPlate)
                AnalyticsTracker.getInstance(this).logEvent(bundle, "debit_details_ok")

                AnalyticsTracker.getInstance(this)
                    .trackEvent(logTag, taxType, "view", "no-debits", null, false)

                logTag = AnalyticsTracker.getScreenName("ipva", R.string.screen_taxes_no_debits, this)!!
                AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
            }

            // Only a checkout with exactly one item that is due "SOON" becomes a message with code
            // 200, and that also clears the loaded checkout. Every other case sets errorState to
            // null, which removes any earlier error.
            errorState.value = when {
                count == 1 -> {
                    val data = checkout?.items?.get(0)
                    if (data != null && data.dueStatus == "SOON") {
                        taxesCheckout.value = null

                        AnalyticsTracker.getInstance(this)
                            .trackEvent(logTag, taxType, "view", "available-soon", null, false)

                        val bundle = booking.ui.CommonUtils.createStringBundle("event_parameter_1", "IPVA")
                        bundle.putString("event_parameter_2", currentVehicle?.registrationPlate)
                        AnalyticsTracker.getInstance(this).logEvent(bundle, "debit_details_ok")


                        logTag = AnalyticsTracker.getScreenName("ipva", R.string.screen_taxes_no_debits, this)!!
                        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)

                        DebitMessage("IPVA", 200, data.title, data.description)
                    } else null
                }
                else -> null
            }

            if (count > 0) {
                AnalyticsTracker.getInstance(this).logSimpleEvent("ipva_has_debits")
                // Only the first item's amount is reported. A null amount is sent as the text
                // "null".
                val amount = checkout?.items?.get(0)?.amount

                val params = hashMapOf(
                    "tax_amount" to amount.toString(),
                )

                AnalyticsTracker.getInstance(this).trackEvent(logTag, taxType, "view", "has-debits", null, false)
                logTag = AnalyticsTracker.getScreenName("ipva", R.string.screen_taxes_has_debits, this)!!
                AnalyticsTracker.getInstance(this).trackScreenWithParams(this, logTag, params)
            }

            // Items without their own footer text take the checkout's footer text. The checkout is
            // shown only when no message replaced it.
            if (errorState.value == null) {
                checkout?.let {
                    it.items?.filter { i -> i.footerPaymentText == null }?.forEach { issue ->
                        issue.footerPaymentText = it.footerPaymentText
                    }
                }
                taxesCheckout.value = checkout
            }

            // After the first answer, an authentication status ends the handler here, before
            // handlePaymentResult. On the first answer, an AUTH_CHALLENGE order goes to
            // postPaymentResult instead, and the flow still continues below.
            if (isInitialized.value) {
                if (handleOrderStatus(taxDebitOrder.value)) return
            } else {
                taxDebitOrder.value?.let {
                    if (it.status == "AUTH_CHALLENGE") {
                        postPaymentResult(
                            false,
                            taxDebitOrder.value?.id,
                            taxDebitOrder.value?.category,
                            true
                        )
                    }
                }
            }

            // handlePaymentResult(true) shows the blocking loader before it starts polling a
            // PROCESSING order.
            if (taxDebitOrder.value != null) {
                handlePaymentResult(true)
            }

            isInitialized.value = true
        }
    }

    /**
     * Ignored unless it answers the last requestDebits call. It then clears the checkout and the
     * order, marks the screen initialized and hides both loaders, so the content falls back to the
     * status screen fed by errorState.
     */
    @Subscribe
    fun onEvent(ls: VoucherFailure) {
        val error = ls.response
        var description = ls.message
        if (ls.request != paymentRequest) return
        taxesCheckout.value = null
        taxDebitOrder.value = null

        isInitialized.value = true
        hideLoadingSlide()
        hideLoading()
        var message = ls.title

        // With no HTTP response the code is 0, which falls to the else branch.
        val errorCode = error?.code() ?: 0

        var category = "view"
        var actionLabel: String? = null
        val status = when (errorCode) {
            409 ->
                "document-mismatch"

            412 ->
                "state-mismatch"

            // The error body is parsed as a TrustedDeviceSheet, and its title, text and action
            // label replace the failure's own. If parsing throws an IOException, the failure's
            // title and message stay and no action label is set.
            417 -> {
                val body = error?.errorBody()
                val converter = ApiClient.createConverterFactory().responseBodyConverter(TrustedDeviceSheet::class.java, arrayOf(), null)!!
                try {
                    val sheet = if (body != null) converter.convert(body) as TrustedDeviceSheet? else null
                    message = sheet?.title
                    description = sheet?.text
                    actionLabel = sheet?.actionLabel
                } catch (e: IOException) {
                    e.printStackTrace()
                    actionLabel = null
                }
                "missing-document"
            }

            else -> if (ls.throwable != null) {
                ValidationUtils.showRequestError(this, ls, 1, logTag)
                null
            } else {
                category = "error"
                description
            }
        }

        status?.let {
            AnalyticsTracker.getInstance(this).trackEvent(logTag, taxType, category, status, null, false)
        }

        val bundle = booking.ui.CommonUtils.createStringBundle("event_parameter_1", "IPVA")
        bundle.putString("event_parameter_2", currentVehicle?.registrationPlate)
        bundle.putString("event_parameter_3", message)
        AnalyticsTracker.getInstance(this).logEvent(bundle, "debit_check_error")

        // The code, texts and throwable all reach the status screen, so it can tell apart, for
        // example, a 409 "document-mismatch" from a network failure.
        errorState.value = DebitMessage("IPVA", errorCode, message, description, actionLabel, ls.throwable)
    }

    /**
     * Ignored unless it answers the last submitted payment. The created order replaces the current
     * one.
     */
    @Subscribe
    fun onEvent(ds: TaxDebitOrderEvent) {
        if (ds.request == paymentOrderEvent) {
            val order = ds.taxDebitOrder
            taxDebitOrder.value = order
            // An empty or missing paymentType falls back to the payment method's type, and then to
            // "CREDIT".
            val paymentType = taxDebitOrder.value?.paymentType?.takeIf { it.isNotEmpty() }
                ?: taxDebitOrder.value?.paymentMethod?.type ?: "CREDIT"

            AnalyticsTracker.getInstance(this).logPurchaseAmount(
                taxDebitOrder.value?.total,
                taxDebitOrder.value?.id,
                "IPVA",
                paymentType,
                currentVehicle?.registrationPlate,
                redeemCode,
                taxDebitOrder.value?.monthlyInstallments?.toString(),
                taxDebitOrder.value?.monthlyInstallmentValue?.toString(),
                currentVehicle?.model,
                selectedInstallment?.title,
                taxDebitOrder.value?.paymentMethod?.wallet
            )

            val bundle = Bundle()
            bundle.putString("event_parameter_1", "total_debits: $paymentFlowStarted")
            bundle.putString("event_parameter_2", "IPVA")
            AnalyticsTracker.getInstance(this).logEvent(bundle, "finish_payment_flow")


            // If the new order needs no authentication, its result is checked after 2500 ms. For a
            // PROCESSING order, that check posts a status poll.
            if (!handleOrderStatus(taxDebitOrder.value)) {
                DelayedTasks.postDelayed(this, {
                    handlePaymentResult(false)
                }, 2500L, false)
            }
        }
    }

    /**
     * Ignored unless it answers the last submitted payment. Both loaders are hidden and the error
     * is shown, so the pay button can be used again.
     */
    @Subscribe
    fun onEvent(zr: CallFailure) {
        if (zr.request == paymentOrderEvent) {
            hideLoadingSlide()
            hideLoading()
            ValidationUtils.showRequestError(this, zr, 1, logTag)
            resultHandled = true

            val bundle = Bundle()
            bundle.putString("event_parameter_1", (zr.message ?: zr.throwable).toString())
            AnalyticsTracker.getInstance(this).logEvent(bundle, "finish_payment_flow_error")
        }
    }

    /**
     * Continues the polling loop. PROCESSING leads to a status request, its answer arrives here,
     * and 2500 ms later handlePaymentResult(false) runs and sends another request. This repeats
     * until the status leaves PROCESSING or needs authentication.
     */
    @Subscribe
    fun onEvent(cs: TaxDebitOrderStatusEvent) {
        val order = cs.taxDebitOrder
        if (cs.request == processingOrderEvent) {
            taxDebitOrder.value = order

            if (!handleOrderStatus(order)) {
                // The loaders are hidden before each 2500 ms wait, so only the (false) calls in
                // the loop run without a loader.
                hideLoadingSlide()
                hideLoading()
                DelayedTasks.postDelayed(this, {
                    handlePaymentResult(false)
                }, 2500L, false)
            }
        }
    }

    /**
     * A failed poll ends the loop: no new check is scheduled, and the loaders are hidden before
     * the error is shown.
     */
    @Subscribe
    fun onEvent(xr: StatementFailureEvent) {
        if (xr.request == processingOrderEvent) {
            hideLoadingSlide()
            hideLoading()
            resultHandled = true
            ValidationUtils.showRequestError(this, xr, 1, logTag)
        }
    }

    /**
     * Only the answer to the register-vehicle sheet's last request is used. The repository stores
     * the updated vehicle, the selection follows it, and the debits are fetched again.
     */
    @Subscribe
    fun onEvent(wx: VehicleUpdatedEvent) {
        val request = wx.request
        if (request == deviceValidationEvent) {
            hideLoading()
            val cx = request as VehicleBodyEvent?
            currentVehicle =
                VehicleRepository.updateVehicle(cx?.vehicleId, wx.vehicle)
            selectedVehicle.value = currentVehicle
            BottomSheetState.selectedVehicle.value = currentVehicle

            requestDebits(true)

        }
    }

    /**
     * Hides the loader from the register-vehicle sheet's request and shows the error. The vehicle
     * and the debits stay as they were.
     */
    @Subscribe
    fun onEvent(bx: VehicleUpdateFailure) {
        if (bx.request == deviceValidationEvent) {
            hideLoading()
            ValidationUtils.showRequestError(this, bx, 1, logTag)
        }
    }

    /**
     * Documents still pending on a first answer (refresh false) stop the flow here. The external
     * validation opens only when both its url and its callbackUrl are non-empty. In every other
     * case, the survey check runs with null flags read as false.
     */
    @Subscribe
    fun onEvent(gs: RequiredDocumentsEvent) {
        if (gs.request == ticketsRequest) {
            hideLoading()
            val response = gs.documents
            if (!gs.refresh && !response?.requiredDocuments.isNullOrEmpty()) {

                if (!response?.webValidation?.url.isNullOrEmpty() && !response?.webValidation?.callbackUrl.isNullOrEmpty()
                ) {

                    val e_params = booking.ui.CommonUtils.createStringBundle(
                        "payment_context",
                        "IPVA"
                    )
                    AnalyticsTracker.getInstance(this).logEvent(e_params, "pre_aproved_payment")

                    openExternalWebValidation(response?.webValidation?.url)
                }
                return
            }

            response?.let {
                maybeShowNpsSurvey(
                    brandAmbassador = it.showBrandAmbassador ?: false,
                    showNPSSurvey = it.npsReview ?: false
                )
            }
        }
    }

    /**
     * A failed required-documents request only hides the loader and marks the result as handled;
     * no error is shown here.
     */
    @Subscribe
    fun onEvent(lr: ValidationEvent) {
        if (lr.request == ticketsRequest) {
            hideLoading()
            resultHandled = true
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
