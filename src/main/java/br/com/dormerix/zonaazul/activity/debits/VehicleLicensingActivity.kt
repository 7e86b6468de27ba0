/*
 * Shows a vehicle's licensing debits and takes payment for them, talking to the backend only
 * through request and response events on the default EventBus. onCreate sets up the sheets and
 * navigation routes, then calls setProcessing(true), which posts a checkout request after a delay.
 * The checkout response fills checkoutState or orderState, and these choose between the Compose
 * checkout flow and a status screen. Paying posts an order-creation event. Each result then goes
 * either to handleAuthOrder for a fingerprint or challenge step, or back to handleCheckoutStatus,
 * which keeps polling while the order is pending or processing. Every subscriber acts only when
 * event.request equals the request object it last stored.
 */
package br.com.dormerix.zonaazul.activity.debits

import app.analytics.AnalyticsTracker as AnalyticsManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.activity.result.contract.ActivityResultContracts
import api.ApiClient
import app.sheet.ImageSheet
import app.sheet.PaymentOptionsSheet as PaymentOptionsInfoBottomSheet
import br.com.dormerix.zonaazul.App
import br.com.dormerix.zonaazul.activity.vehicle.VehicleEditRegisterActivity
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
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout
import br.com.dormerix.zonaazul.model.form.QuoteSheet
import br.com.jalravo.ftz.R
import com.google.gson.Gson
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import app.compose.ui.BottomSheetState as VehicleHolder
import app.debits.ui.PaymentOptionsScreen
import app.debits.ui.VehicleDebitInformation
import app.debits.ui.VehicleDebitsStatusScreen
import debitscreens.VehicleLicensingDebits
import app.debits.model.DebitMessage as DebitStatusInfo
import app.events.CheckoutRequestEvent as CreateTaxOrderEvent
import app.events.AddressFailure as RequiredDocumentsErrorEvent
import app.events.RequiredDocumentsRequest as RequiredDocumentsRequestEvent
import app.events.RequiredDocumentsEvent as RequiredDocumentsResponseEvent
import app.events.TaxOrderCreated as TaxOrderCreatedEvent
import app.events.TaxOrderCreateFailed as TaxOrderErrorEvent
import app.events.StatementFailureEvent as TaxOrderStatusErrorEvent
import app.events.TaxOrderFetchRequest as TaxOrderStatusEvent
import app.events.TaxOrderFetched as TaxOrderStatusResponseEvent
import app.events.VoucherFailure as VehicleTaxesCheckoutErrorEvent
import app.events.CheckoutTag as VehicleTaxesCheckoutRequestEvent
import app.events.VehicleTaxesCheckoutEvent as VehicleTaxesCheckoutResponseEvent
import app.events.VehicleUpdateFailure as VehicleUpdateErrorEvent
import app.events.VehicleBodyEvent as VehicleUpdateRequestEvent
import app.events.VehicleUpdatedEvent as VehicleUpdateResponseEvent
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import java.io.IOException
import java.util.Locale
import app.debits.ui2.PaymentFlowStep as Screens
import app.event.chat.LoadingSlide
import app.otp.CustomNavHost
import app.listeners2.PaymentActivity
import app.nav.ScreenNav
import app.ui.components.ComboSelectorView as InstallmentOptionsSheet
import app.ui.components.RegisterVehicleSheet as RegisterVehicleNumberBottomSheet
import app.ui.components.SelectVehicleLegacySheet as VehicleBottomSheetLegacy
import app.ui.components.VehicleSelectionListener
import app.cache.VehicleRepository
import app.theme.AppTheme
import app.intercom.IntercomHelper
import app.util2.ValidationUtils
import app.util2.AppUtils
import app.util2.DelayedTasks
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * All screen state lives in the Compose MutableState fields declared at the end of the class.
 * Writes to them from EventBus handlers therefore recompose whichever branch renderContent is
 * showing.
 */
class VehicleLicensingActivity : PaymentActivity() {

    private lateinit var vehicleBottomSheetLegacy: VehicleBottomSheetLegacy
    private lateinit var registerVehicleNumberBottomSheet: RegisterVehicleNumberBottomSheet
    private lateinit var imageBottomSheet: ImageSheet
    private lateinit var paymentOptionsInfoBottomSheet: PaymentOptionsInfoBottomSheet
    /**
     * Nullable and reached with safe calls. Its items are set once in onCreate and then reassigned
     * from the selected payment option each time the sheet is opened.
     */
    private var installmentOptionsSheet: InstallmentOptionsSheet? = null
    /**
     * Filled from the last submitted payment request and reported again in purchase analytics when
     * the order is created.
     */
    private var redeemCode: String? = null
    /**
     * These five fields hold the last request object posted for each call. The matching onEvent
     * handlers compare event.request against them, so a response to an older or different request
     * is ignored.
     */
    private var checkoutTag: VehicleTaxesCheckoutRequestEvent? = null
    private var checkoutRequest: CreateTaxOrderEvent? = null
    private var orderStatusRequest: TaxOrderStatusEvent? = null
    private var vehicleBodyEvent: VehicleUpdateRequestEvent? = null
    private var ticketsRequest: RequiredDocumentsRequestEvent? = null
    private lateinit var navController: NavHostController

    /**
     * Captured during composition so the navigation listener can hide the keyboard on every
     * destination change.
     */
    private var softwareKeyboardController: SoftwareKeyboardController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passed to setContent by reference and filled below. CustomNavHost only reads it after a
        // checkout response has set both processingState and checkoutState, which happens well
        // after this method returns.
        val customScreens = mutableListOf<ScreenNav>()
        val routeNotification = intent.getBundleExtra("routeNotification")
        // A missing routeNotification bundle or missing flag gives false, and then originId is
        // "LICENSING". The flag also picks the toolbar title.
        isTotalDebts = routeNotification?.getBoolean("TOTAL_DEBTS", false) ?: false
        originId = if (isTotalDebts) "TOTAL_DEBTS" else "LICENSING"
        // The double-bang throws if no screen name is returned.
        logTag = AnalyticsManager.getScreenName(null, R.string.screen_licensing, this)!!

        // The repository user is loaded only when no current user is already set.
        if (currentUser == null) currentUser = VehicleRepository.getUser()
        // plateState takes the user's document, not a plate. submitOrderPayment later sends it
        // through setDocument.
        plateState.value = currentUser?.document
        // documentState starts as the user's document. The debits screen callbacks can replace it,
        // and it is sent as the order's crlv document.
        documentState.value = currentUser?.document
        IntercomHelper.update("LICENSING", currentUser)
        val vehicle = VehicleRepository.getSelectedVehicle(this)
        // Every checkout, documents and order request body reads plate, renavam, owner document
        // and state from vehicleState, so it must be seeded before the first request.
        vehicleState.value = vehicle
        setContent { renderRoot(customScreens) }

        registerVehicleNumberBottomSheet = RegisterVehicleNumberBottomSheet(this)
        registerVehicleNumberBottomSheet.setVehicle(vehicleState.value)
        // Saving the new request in vehicleBodyEvent before posting it is what lets the
        // vehicle-update response and error handlers accept it.
        registerVehicleNumberBottomSheet.setEventListener { vehicleId, vehicleBody ->
            loadingState.value = true
            vehicleBodyEvent = VehicleUpdateRequestEvent(vehicleId, vehicleBody)
            EventBus.getDefault().post(vehicleBodyEvent)
        }
        vehicleBottomSheetLegacy = VehicleBottomSheetLegacy(this)
        vehicleBottomSheetLegacy.setEventListener(object : VehicleSelectionListener {
            override fun onSelectId(id: Long?) {}

            override fun onCancel() {}

            // The chosen vehicle argument is not used. A null id makes openVehicleEdit reload the
            // repository's selected vehicle and edit that one.
            override fun onSelectVehicle(vehicle: Vehicle?) {
                openVehicleEdit(null as Long?)
            }
        })

        // At this point paymentOptionState is normally still null. renderDebits reassigns the
        // items before each show.
        installmentOptionsSheet = InstallmentOptionsSheet(this).apply {
            setupList(
                "Opc\u00f5es de parcelamento",
                R.layout.item_installment_option,
                146,
                paymentOptionState.value?.monthlyPayments
            )
        }
        // Picking any installment row only re-requests the checkout. The selected item is not read
        // here.
        installmentOptionsSheet?.setItemEventListener { _, _ -> setProcessing(true) }

        // Three routes are registered, and Checkout is the start destination given to
        // CustomNavHost in renderContent.
        customScreens.add(
            ScreenNav(Screens.Checkout.value,
                content = { renderDebits(it) }, canBack = true)
        )

        customScreens.add(
            ScreenNav(Screens.PaymentOption.value,
                content = { renderPaymentOptions(it) }, canBack = true
            )
        )

        customScreens.add(
            ScreenNav(Screens.Detail.value,
                content = { renderDebitInformation(it) }, canBack = true)
        )

        imageBottomSheet = ImageSheet(this)

        val quoteSheet = AppUtils.getJsonConfig("licensing_service_fee_info")
        // The config is serialised with toString and parsed by Gson. A null config leaves
        // taxesState null.
        val parsedQuoteSheet = quoteSheet?.let { Gson().fromJson(it.toString(), QuoteSheet::class.java) }
        taxesState.value = parsedQuoteSheet

        paymentOptionsInfoBottomSheet = PaymentOptionsInfoBottomSheet(this)

        // Back closes the first open sheet found by closeOpenSheets. The activity finishes only
        // when no sheet was open.
        onBackPressedDispatcher.addCallback(this) { if (!closeOpenSheets()) finish() }
        // Starts the first checkout request. Nothing but the loaders is drawn until its response
        // sets processingState.
        setProcessing(true)
    }

    @Composable
    private fun renderRoot(customScreens: List<ScreenNav>) {
        // rememberNavController returns the same controller across recompositions. It is stored in
        // a lateinit field, so navigateToCheckoutIfNeeded throws if it runs before the first
        // composition.
        navController = rememberNavController()
        softwareKeyboardController = LocalSoftwareKeyboardController.current

        navController.addOnDestinationChangedListener { _, _, _ -> softwareKeyboardController?.hide() }

        AppTheme { renderScaffold(customScreens) }
    }

    @Composable
    private fun renderScaffold(customScreens: List<ScreenNav>) {
        Scaffold(
            topBar = { renderToolbar() },
            backgroundColor = Color.Transparent,
            content = { renderContent(customScreens, it) }
        )
    }

    @Composable
    private fun renderContent(customScreens: List<ScreenNav>, padding: PaddingValues) {
        // With processingState false only the loaders are drawn. When it is true, a non-null
        // checkoutState shows the navigation flow. Otherwise the status screen appears if
        // orderState is set. For example, after a checkout error, checkoutState is null,
        // processingState is true and orderState holds the error, so VehicleDebitsStatusScreen is
        // shown.
        if (processingState.value) {
            if (checkoutState.value != null) {
                CustomNavHost(
                    Modifier.wrapContentSize(),
                    navController,
                    customScreens,
                    startDestination = Screens.Checkout.value,
                    contentTabPadding = padding
                )
            } else {
                orderState.value?.let { orderState ->
                    VehicleDebitsStatusScreen(
                        modifier = Modifier.padding(padding),
                        vehicleState.value,
                        { vehicleBottomSheetLegacy.show() },
                        orderState,
                        { openVehicleEdit(null as Long?) },
                        { setProcessing(true) },
                        { finish() }
                    )
                }
            }
        }
        // Both loaders are drawn after the content branch, so they overlay whichever screen is
        // showing.
        LoadingViewCompose(state = loadingState)
        LoadingSlide("taxes_loading_info", paymentLoadingState)
    }

    @Composable
    private fun renderToolbar() {
        ToolBar(
            title = stringResource(id = if (
                isTotalDebts
            ) R.string.vehicle_total_debts_title else R.string.vehicle_licensing_title),
            onBackClick = { onBackPressed() },
            iconEnd = "HELP",
            onEndClick = { imageBottomSheet.show() }
        )
    }

    @Composable
    private fun renderDebits(padding: PaddingValues) {
        // The callbacks are positional and must follow VehicleLicensingDebits' parameter order:
        // vehicle sheet, document change, crlv change, option detail, option info, installments,
        // and the payment-option list.
        VehicleLicensingDebits(
            checkoutState.value,
            modifier = Modifier.padding(padding),
            vehicleState.value,
            { vehicleBottomSheetLegacy.show() },
            documentState.value,
            inProgressState.value,
            { documentState.value = it },
            { crlvValue, crlvIncluded, crlvDocument ->
                crlvState.value = crlvValue
                crlvIncludedState.value = crlvIncluded
                documentState.value = crlvDocument
            },
            {
                // Storing the option before navigating lets the Detail route read it from
                // paymentOptionState.
                paymentOptionState.value = it
                navController.navigate(Screens.Detail.value) { }
            },
            { paymentOptionsInfoBottomSheet.show() },
            {
                // The items are refreshed from the currently selected option right before showing,
                // because the option may have changed since onCreate.
                installmentOptionsSheet?.items = paymentOptionState.value?.monthlyPayments
                installmentOptionsSheet?.showOn(this, null)
            },
            { navController.navigate(Screens.PaymentOption.value) { } }
        )
    }

    @Composable
    private fun renderPaymentOptions(padding: PaddingValues) {
        // Only the scaffold's bottom padding is applied. The horizontal padding is a fixed 20 dp
        // on each side.
        PaymentOptionsScreen(
            modifier = Modifier.padding(
                start = 20.dp,
                end = 20.dp,
                bottom = padding.calculateBottomPadding()
            ),
            vehicleState.value,
            { vehicleBottomSheetLegacy.show() },
            checkoutState.value?.paymentOptions,
            {
                paymentOptionState.value = it
                navController.navigate(Screens.Detail.value) { }
            },
            { navigateToCheckoutIfNeeded() }
        )
    }

    @Composable
    private fun renderDebitInformation(padding: PaddingValues) {
        VehicleDebitInformation(
            modifier = Modifier.padding(padding),
            vehicleState.value,
            { vehicleBottomSheetLegacy.show() },
            checkoutState.value,
            paymentOptionState.value,
            documentState.value,
            { navigateToCheckoutIfNeeded() },
            { pay ->
                // The footer's pay button answers true (back answers false): the chosen option's
                // payment method pays.
                val method = paymentOptionState.value?.preferredPaymentMethod
                // A null selected option gives a request with a null method and a null methodId.
                // It is still non-null, so submitOrderPayment processes it.
                if (pay) submitOrderPayment(OrderPaymentRequest(paymentMethod = method, methodId = method?.id), null)
                else navController.popBackStack()
            },
        )
    }

    /**
     * With a null id, vehicleState is first reloaded from the repository and its id is used. If
     * there is still no id, a null model is put in the extra.
     */
    private fun openVehicleEdit(vehicleId: Long?) {
        var id = vehicleId
        if (id == null) {
            vehicleState.value = VehicleRepository.getSelectedVehicle(this)
            id = vehicleState.value?.id
        }
        val model = id?.let { VehicleRepository.findVehicleByField(it, "id") }

        val intent = Intent(this, VehicleEditRegisterActivity::class.java).apply {
            putExtra("VEHICLE_EXTRA", model)
            putExtra("REQUEST_CODE", 206)
        }

        // Whatever the edit screen returns, the launcher callback calls setProcessing(true) to
        // fetch a new checkout.
        activityResultLauncher.launch(intent)
        applyForwardTransition()
    }

    /**
     * The flag only sets the slide loader. Both true and false post a new checkout request. The
     * request body, wallet and fee segment are taken now, from the current vehicleState.
     */
    private fun setProcessing(isProcessing: Boolean) {
        paymentLoadingState.value = isProcessing
        val request = VehicleDebitRequest(
            vehicleState.value?.registrationPlate,
            vehicleState.value?.renavam,
            vehicleState.value?.ownersDocument,
            vehicleState.value?.state
        )
        // "GOOGLEPAY" is sent as the wallet only when the app's Google Pay service reports a
        // payment method. Otherwise the wallet is null.
        val wallet = if ((application as App).googlePayService.googlePayIsReadyEvent.hasPaymentMethod)
            "GOOGLEPAY" else null
        val serviceFeeType = AppUtils.getRemoteString("service_fee_segment")
        // checkoutTag is replaced only when the delayed post runs, 2000 ms later. Responses after
        // that must match the new tag, and a response to an earlier request is ignored.
        Handler(Looper.getMainLooper()).postDelayed({
            checkoutTag = VehicleTaxesCheckoutRequestEvent(licensingTitle, request, wallet, serviceFeeType, null, null)
            EventBus.getDefault().post(checkoutTag)
        }, 2000)
    }

    private fun setLoading(isProcessing: Boolean) {
        // The order's shouldCheckForRequiredDocuments wins, and the argument is used only when the
        // order or the flag is null. Its one call, from the approved branch, passes false, so the
        // documents request is sent only when the order asks for it.
        val shouldCheck =
            checkoutState.value?.order?.shouldCheckForRequiredDocuments ?: isProcessing
        if (shouldCheck) {
            loadingState.value = true
            val ticketsBody = TicketsRequestBody(
                vehicleState.value?.registrationPlate,
                vehicleState.value?.renavam,
                vehicleState.value?.ownersDocument,
                vehicleState.value?.state,
                licensingTitle.uppercase(Locale.getDefault()),
                checkoutState.value?.order?.id,
                null
            )
            ticketsRequest = RequiredDocumentsRequestEvent(ticketsBody)
            EventBus.getDefault().post(ticketsRequest)
        }
    }

    private fun handleCheckoutStatus(isProcessing: Boolean) {
        val order = checkoutState.value?.order
        // A missing order or status is treated as "OPEN".
        val status = order?.status ?: "OPEN"
        when (status) {
            "PENDING" -> {
                // A pending order re-requests the checkout. That response calls this method again
                // while the order stays pending, which repeats the cycle every couple of seconds.
                setProcessing(false)
                // isFirstLoad makes each status screen be tracked at most once per load.
                // submitOrderPayment sets it to true and the checkout response sets it to false.
                if (isFirstLoad) {
                    isFirstLoad = false
                    logTag = AnalyticsManager.getScreenName("payment-pending", R.string.screen_licensing, this)!!
                    AnalyticsManager.getInstance(this).trackScreen(this, logTag)
                }
                handleAuthOrder(order)
            }

            "PROCESSING" -> {
                loadingState.value = isProcessing
                // The status response handler calls this method again after 2500 ms unless an auth
                // step starts. An order that stays PROCESSING is therefore polled in a loop.
                orderStatusRequest = TaxOrderStatusEvent(licensingTitle, checkoutState.value?.order?.id)
                EventBus.getDefault().post(orderStatusRequest)
                handleAuthOrder(order)
            }

            "OPEN", "PAYMENT_REJECTED" -> {
                // hasRejectedNotified is never cleared in this class, so a rejection is tracked at
                // most once per activity instance.
                if (status == "PAYMENT_REJECTED" && !hasRejectedNotified) {
                    hasRejectedNotified = true
                    if (isFirstLoad) {
                        isFirstLoad = false
                        logTag = AnalyticsManager.getScreenName("payment-rejected", R.string.screen_licensing, this)!!
                        AnalyticsManager.getInstance(this).trackScreen(this, logTag)
                    }
                }
                resultHandled = true
                handleAuthOrder(order)
            }

            "APPROVED", "PAYMENT_APPROVED" -> {
                if (isFirstLoad) {
                    isFirstLoad = false
                    logTag = AnalyticsManager.getScreenName("confirmation", R.string.screen_licensing, this)!!
                    AnalyticsManager.getInstance(this).trackScreen(this, logTag)
                }
                // Once an order is approved, a required-documents request is sent if the order's
                // own flag asks for it.
                setLoading(false)
                handleAuthOrder(order)
            }

            else -> handleAuthOrder(order)
        }
    }

    /**
     * Returns true only when it starts a fingerprint or challenge step. Callers treat false,
     * including for a null order, as a signal to go on with their own status handling.
     */
    private fun handleAuthOrder(order: TaxDebitOrder?): Boolean {
        return if (order?.status == "AUTH_FINGERPRINT") {
            // The main loader is raised only while the payment slide loader is showing and the
            // main loader is not already up.
            if (!loadingState.value && paymentLoadingState.value) loadingState.value = true
            requestFingerprint(order.id, order.category)
            true
        } else if (order?.status == "AUTH_CHALLENGE") {
            if (!loadingState.value && paymentLoadingState.value) loadingState.value = true
            startPayment(order.id, order.category)
            true
        } else false
    }

    override fun onPaymentCancelled() {
        // A cancelled payment fetches a fresh checkout.
        setProcessing(false)
    }

    override fun submitOrderPayment(request: OrderPaymentRequest?, fingerprint: PaymentFingerprintBody?) {
        // A null request is ignored. Otherwise the superclass handles it first and the main loader
        // is raised.
        request?.let {
            super.submitOrderPayment(it, fingerprint)
            loadingState.value = true
            if (!inProgress) {
                val sheet = paymentView
                // When not in progress and the payment sheet exists but is closed, the request and
                // fingerprint are saved, the sheet is shown, and nothing is posted yet.
                if (sheet != null && !sheet.open) {
                    savedOrderRequest = it
                    fingerprintBody = fingerprint
                    sheet.show()
                    return
                }
            }
            // The order is built and posted only when startFingerprint returns true.
            if (startFingerprint(it.paymentMethod, it, fingerprint)) {
                val methodId = it.methodId
                redeemCode = it.redeemCode
                // Payment data from the request is merged with the current vehicle, the checkout
                // subtotal, the crlv values and originId.
                val orderRequest = TaxOrderRequest().apply {
                    setPaymentMethodId(methodId)
                    setDocument(plateState.value)
                    setRedeemCode(this@VehicleLicensingActivity.redeemCode)
                    setTfa(it.tfa)
                    setToken(it.token)
                    setTokenType(it.tokenType)
                    setWalletCardProcessor(it.walletCardProcessor)
                    setWalletCardType(it.walletCardType)
                    setWalletAuthorizationAmount(it.walletAuthorizationAmount)
                    setRegistrationPlate(vehicleState.value?.registrationPlate)
                    setOwnersDocument(vehicleState.value?.ownersDocument)
                    setRegistrationCode(vehicleState.value?.renavam)
                    setState(vehicleState.value?.state)
                    setSubtotal(checkoutState.value?.subtotal)
                    setCrlvDocument(documentState.value)
                    setCrlvValue(crlvState.value)
                    setCrlvIncluded(crlvIncludedState.value)
                    setOriginId(this@VehicleLicensingActivity.originId)
                    setMonthlyInstallments(it.monthlyPayment?.installments)
                    setMonthlyInstallmentValue(it.monthlyPayment?.installmentValue)
                }
                orderRequest.fingerprint = fingerprint
                // Resetting isFirstLoad lets the next status branch track its screen again.
                isFirstLoad = true
                orderRequest.serviceFeeSegment = AppUtils.getRemoteString("service_fee_segment")
                // Stored so that the created and failed handlers accept only this order request.
                checkoutRequest = CreateTaxOrderEvent(licensingTitle, orderRequest)
                EventBus.getDefault().post(checkoutRequest)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Despite its name, orderId holds the parcelable Order under "pendingOrder". API 33 and
        // later need the typed overload.
        val orderId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            data?.getParcelableExtra("pendingOrder", Order::class.java) else
            data?.getParcelableExtra<Order>("pendingOrder")
        when {
            resultCode == 5 -> {
                // With a notification bundle, the activity shows the loader, refreshes the
                // checkout and handles the notification itself. Without one, it hands result 5 and
                // its data back to its caller and finishes.
                if (data?.getBundleExtra("NOTIFICATION_MESSAGE_BUNDLE") != null) {
                    loadingState.value = true
                    setProcessing(false)
                    handleNotificationIntent(data)
                } else {
                    setResult(5, data)
                    finish()
                }
            }

            // Returning from request 321 with a pending order only refreshes the checkout.
            requestCode == 321 && orderId != null -> setProcessing(false)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    @Subscribe
    fun onEvent(event: VehicleUpdateResponseEvent) {
        // The repository gets the updated vehicle, and the result becomes vehicleState. It is also
        // published to VehicleHolder.selectedVehicle so other UI sees it. Then the checkout is
        // fetched again for it.
        if (event.request == vehicleBodyEvent) {
            loadingState.value = false
            val body = event.request as VehicleUpdateRequestEvent?
            val ml = VehicleRepository.updateVehicle(body?.vehicleId, event.vehicle)
            vehicleState.value = ml
            VehicleHolder.selectedVehicle.value = vehicleState.value
            setProcessing(true)
        }
    }

    @Subscribe
    fun onEvent(event: RequiredDocumentsResponseEvent) {
        if (event.request == ticketsRequest) {
            loadingState.value = false
            val requiredDocuments = event.documents
            // When documents are required and this is not a refresh, web validation opens only if
            // both url and callbackUrl are non-empty. The method then returns without the survey
            // in either case.
            if (!event.refresh && requiredDocuments != null &&
                !requiredDocuments.requiredDocuments.isNullOrEmpty()) {
                if (!requiredDocuments.webValidation?.url.isNullOrEmpty() &&
                    !requiredDocuments.webValidation?.callbackUrl.isNullOrEmpty()) {
                    AnalyticsManager.getInstance(this).logSimpleEvent("documents_validation")
                    openExternalWebValidation(requiredDocuments.webValidation?.url)
                }
                return
            }
            if (requiredDocuments != null) {
                // Null survey flags count as false.
                maybeShowNpsSurvey(
                    requiredDocuments.showBrandAmbassador ?: false,
                    requiredDocuments.npsReview ?: false
                )
            }
        }
    }

    @Subscribe
    fun onEvent(event: RequiredDocumentsErrorEvent) {
        if (event.request == ticketsRequest) {
            // A documents failure only lowers the loader. No error is shown here.
            loadingState.value = false
            resultHandled = true
        }
    }

    @Subscribe
    fun onEvent(event: VehicleUpdateErrorEvent) {
        if (event.request == vehicleBodyEvent) {
            loadingState.value = false
            // A vehicle update failure lowers the loader and shows the request error.
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: VehicleTaxesCheckoutErrorEvent) {
        val response = event.response
        if (event.request == checkoutTag) {
            // These resets show the status screen in place of the checkout and turn off all
            // loaders.
            checkoutState.value = null
            processingState.value = true
            inProgressState.value = false
            paymentLoadingState.value = false
            loadingState.value = false
            var title: String? = event.title
            var desc: String? = event.message
            var button: String? = null
            // With no HTTP response the code is 0, which goes to the else branch.
            val code = response?.code() ?: 0
            when (code) {
                // 409 and 412 keep the event's own title and message and show no error dialog.
                409, 412 -> {}

                // 417 carries a trusted-device sheet in the error body
                417 -> {
                    val body = response?.errorBody()
                    // The double-bang throws if the factory gives no converter. An IOException
                    // while converting keeps the event's title and message. A null body sets title
                    // and desc to null.
                    val sheetAdapter = ApiClient.createConverterFactory().responseBodyConverter(TrustedDeviceSheet::class.java, arrayOf(), null)!!
                    try {
                        val trustedSheet = if (body != null) sheetAdapter.convert(body) as TrustedDeviceSheet else null
                        title = trustedSheet?.title
                        desc = trustedSheet?.text
                        button = trustedSheet?.actionLabel
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

                else -> if (event.throwable != null) ValidationUtils.showRequestError(this, event, 1, logTag)
            }

            AnalyticsManager.getInstance(this).logSimpleEvent("check_error")
            // button stays null except on the 417 path.
            orderState.value = DebitStatusInfo("LICENSING", code, title, desc, button, event.throwable)
        }
    }

    @Subscribe
    fun onEvent(event: VehicleTaxesCheckoutResponseEvent) {
        if (event.request == checkoutTag) {
            // A paid checkout is not rendered. A new checkout is requested after 2500 ms, which
            // keeps polling until isPaid is false.
            inProgressState.value = event.isPaid
            val inProgress = inProgressState.value
            if (inProgress) {
                DelayedTasks.postDelayed(this, { setProcessing(false) }, 2500L, false)
                return
            }
            paymentLoadingState.value = false
            var orderInfoPair: DebitStatusInfo? = null
            // Null items count as zero. For example, a response with no items gives a success
            // DebitStatusInfo with code 200 and its success message, and the checkout is cleared.
            val itemLength = event.vehicleTaxesCheckout?.items?.size ?: 0
            val order = event.vehicleTaxesCheckout?.order
            if (itemLength == 0) {
                val bundle = Bundle().apply {
                    putString("debit_type", "LICENSING")
                }
                AnalyticsManager.getInstance(this).logEvent(bundle, "debit_details_ok")
                orderInfoPair = DebitStatusInfo(
                    "LICENSING",
                    200,
                    event.vehicleTaxesCheckout?.successMessage?.title,
                    event.vehicleTaxesCheckout?.successMessage?.text
                )
            }
            orderState.value = orderInfoPair
            // checkoutState is only replaced when there are items; on the success path it is
            // cleared so the status screen is shown.
            if (orderState.value == null) {
                // Items without their own footer text take the checkout-level footer text.
                event.vehicleTaxesCheckout?.items?.forEach { item ->
                    if (item.footerPaymentText == null) item.footerPaymentText =
                        event.vehicleTaxesCheckout?.footerPaymentText
                }
                checkoutState.value = event.vehicleTaxesCheckout
            } else checkoutState.value = null
            // processingState is still false only before the first checkout result, when a pending
            // challenge is reported through postPaymentResult. Later responses that start an auth
            // step return here.
            if (!processingState.value) {
                if (order?.status == "AUTH_CHALLENGE") {
                    postPaymentResult(false, order.id, order.category, true)
                }
            } else if (handleAuthOrder(order)) return
            // Status handling runs only when the checkout carries an order. processingState is
            // then set so the content branch appears.
            if (order != null) handleCheckoutStatus(true)
            processingState.value = true
            isFirstLoad = false
        }
    }

    @Subscribe
    fun onEvent(event: TaxOrderStatusResponseEvent) {
        if (event.request == orderStatusRequest) {
            val order = event.taxDebitOrder
            // An automatic result or a PROCESSING status marks the payment as in progress.
            inProgressState.value = event.isAutomatic || order?.status == "PROCESSING"
            // The safe call means nothing is attached when no checkout is loaded.
            checkoutState.value?.order = order
            if (!handleAuthOrder(order)) {
                loadingState.value = false
                // When no auth step starts, the status is checked again after 2500 ms. This delay
                // is the polling interval for PROCESSING orders.
                DelayedTasks.postDelayed(
                    this,
                    { handleCheckoutStatus(true) },
                    2500L,
                    false
                )
            }
        }
    }

    @Subscribe
    fun onEvent(event: TaxOrderCreatedEvent) {
        if (event.request == checkoutRequest) {
            val order = event.taxDebitOrder
            checkoutState.value?.order = order
            // The payment type falls back from the order's paymentType to the payment method's
            // type, and then to "CREDIT".
            val paymentType = order?.paymentType ?: order?.paymentMethod?.type ?: "CREDIT"
            val plate = vehicleState.value?.registrationPlate
            val installments = order?.monthlyInstallments?.toString()
            val installmentValue = order?.monthlyInstallmentValue?.toString()
            AnalyticsManager.getInstance(this).logPurchaseAmount(
                order?.total,
                order?.id,
                "LICENSING",
                paymentType,
                plate,
                redeemCode,
                installments,
                installmentValue,
                currentVehicle?.model,
                null,
                order?.paymentMethod?.wallet
            )
            val bundle = Bundle().apply {
                putString("event_parameter_1", "total_debits: $isTotalDebts")
                putString("event_parameter_2", "LICENSING")
            }
            AnalyticsManager.getInstance(this).logEvent(bundle, "finish_payment_flow")

            if (!handleAuthOrder(order)) {
                loadingState.value = false
                // When no auth step is needed, the flow waits 2500 ms, then returns to Checkout
                // and re-checks the status.
                DelayedTasks.postDelayed(this, { navigateToCheckoutIfNeeded() }, 2500L, false)
            }
        }
    }

    @Subscribe
    fun onEvent(event: TaxOrderErrorEvent) {
        if (event.request == checkoutRequest) {
            loadingState.value = false
            inProgressState.value = false
            ValidationUtils.showRequestError(this, event, 1, logTag)
            resultHandled = true
            val bundle = Bundle().apply {
                // If both message and throwable are null, the logged parameter is the text "null".
                putString("event_parameter_1", (event.message ?: event.throwable).toString())
            }
            AnalyticsManager.getInstance(this).logEvent(bundle, "payment_error")
        }
    }

    @Subscribe
    fun onEvent(event: TaxOrderStatusErrorEvent) {
        // A failed status fetch ends the polling loop, because nothing schedules another status
        // check.
        if (event.request == orderStatusRequest) {
            loadingState.value = false
            inProgressState.value = false
            resultHandled = true
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    private fun navigateToCheckoutIfNeeded() {
        // Navigation happens only when the back stack has a current route. Popping Checkout
        // inclusively leaves a single Checkout entry.
        if (navController.currentBackStackEntry?.destination?.route != null) {
            navController.navigate("Checkout") { popUpTo("Checkout") { inclusive = true } }
        }
        // The status check is always scheduled after 300 ms, even when no navigation happened.
        Handler(Looper.getMainLooper()).postDelayed({ handleCheckoutStatus(true) }, 300)
    }

    /**
     * Sheets are checked in a fixed order, and only the first open one is closed per call. The
     * return value tells the back callback whether it consumed the press.
     */
    private fun closeOpenSheets(): Boolean {
        if (vehicleBottomSheetLegacy.open) {
            vehicleBottomSheetLegacy.hide()
            return true
        }
        if (registerVehicleNumberBottomSheet.open) {
            registerVehicleNumberBottomSheet.hide()
            return true
        }
        if (imageBottomSheet.open) {
            imageBottomSheet.hide()
            return true
        }
        if (paymentOptionsInfoBottomSheet.open) {
            paymentOptionsInfoBottomSheet.hide()
            return true
        }

        return false
    }

    private var hasRejectedNotified = false
    private var isTotalDebts: Boolean = false
    private val checkoutStep = mutableStateOf(Screens.Checkout)
    /**
     * Resolves to "licensing" and is sent with checkout, status and order requests. setLoading
     * uppercases it back.
     */
    private val licensingTitle = "LICENSING".lowercase()
    /**
     * A non-null value selects the navigation flow in renderContent. The status and created
     * handlers attach orders to it in place.
     */
    private val checkoutState: MutableState<VehicleTaxesCheckout?> = mutableStateOf(null)
    private val taxesState: MutableState<Any?> = mutableStateOf(null)
    private val paymentOptionState: MutableState<PaymentOption?> = mutableStateOf(null)
    private val vehicleState: MutableState<Vehicle?> = mutableStateOf(null)
    private val documentState: MutableState<String?> = mutableStateOf(null)
    private val plateState: MutableState<String?> = mutableStateOf(null)
    private val crlvState: MutableState<Float?> = mutableStateOf(null)
    /**
     * A non-null value drives the status screen. A checkout with items sets it back to null.
     */
    private val orderState: MutableState<DebitStatusInfo?> = mutableStateOf(null)
    private val errorState: MutableState<String?> = mutableStateOf(null)
    /**
     * The main overlay loader, raised by requests and lowered by their response or error handlers.
     */
    private val loadingState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Stays false until the first checkout response or error, and hides all content until then.
     */
    private val processingState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Set from isPaid or the order status and passed to the debits screen.
     */
    private val inProgressState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Drives the slide loader. setProcessing raises it, and checkout responses and errors lower
     * it.
     */
    private val paymentLoadingState: MutableState<Boolean> = mutableStateOf(false)
    private var isFirstLoad: Boolean = true
    private var originId = "LICENSING"

    /**
     * Registered as a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. The result itself is not read.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        setProcessing(true)
    }

    /**
     * Sent with crlvState and documentState in the order request and updated by the debits
     * screen's crlv callback.
     */
    private val crlvIncludedState: MutableState<Boolean> = mutableStateOf(false)
}
