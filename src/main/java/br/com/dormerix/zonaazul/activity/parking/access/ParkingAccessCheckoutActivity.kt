/*
 * Runs a Compose parking-access checkout screen that talks to the backend through EventBus. On
 * creation it posts a pre-checkout request, and the matching reply fills the view model and shows
 * the checkout UI. Submitting a payment builds and posts an order request. Each reply is matched
 * against the stored request object by equality, and replies that do not match are skipped. The
 * order's status then leads to an extra authentication step, a delayed follow-up task, clearing
 * the loading state or a success dialog, and the single loading flag is shared by all of these
 * steps.
 */
package br.com.dormerix.zonaazul.activity.parking.access

import app.analytics.AnalyticsTracker
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import br.com.dormerix.zonaazul.App
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.OrderPaymentRequest
import br.com.dormerix.zonaazul.model.PaymentFingerprintBody
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessBalance
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessOrder
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessPreCheckout
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessOrderRequest
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessPreCheckoutRequest
import br.com.jalravo.ftz.R
import app.bridge.ServiceBridge
import app.dispatch2.BackPressCallback
import app.dispatch2.FunctionObserverAdapter
import app.dispatch2.ParkingAccessCheckout
import app.dispatch2.ParkingAccessCheckoutCallback
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import app.dispatch.DialogFactory
import app.events.ParkingAccessOrderFetchRequest as IdHolderRequest
import app.events.ParkingAccessOrderLoaded
import app.events.ParkingAccessNotice
import app.events.ParkingAccessOrderError
import app.events.ParkingAccessOrderEvent
import app.events.ParkingAccessPreCheckoutBody
import app.events.ParkingAccessPreCheckoutEvent
import app.events.PreCheckoutFailedEvent
import app.events.ParkingAccessOrderFailure as RequestErrorEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.listeners2.PaymentActivity
import app.dispatch.ActionRunnable
import app.dispatch.DelayedOrderCheckTask
import app.theme.AppTheme
import app.util2.DelayedTasks
import app.util2.ValidationUtils
import app.parking.viewmodel.CheckoutModel
class ParkingAccessCheckoutActivity : PaymentActivity() {
    companion object {
        /**
         * Quantities start at DEFAULT_VALUE + 1, which is 1.
         */
        const val DEFAULT_VALUE = 0
    }

    val viewModel: CheckoutModel by viewModels()
    /**
     * Replaced on each requestPreCheckout call; the pre-checkout success and failure handlers act
     * only on events whose request equals it.
     */
    var preCheckoutRequest: ParkingAccessPreCheckoutBody? = null
    /**
     * Assigned just before posting in submitOrderPayment; the notice and order-failure handlers
     * compare against it.
     */
    var orderRequest: ParkingAccessOrderEvent? = null
    /**
     * Compared with the request carried by order-loaded and order-error events; those handlers act
     * only on a match.
     */
    var paymentRequest: IdHolderRequest? = null
    val vehicleType = mutableStateOf<String?>(null)
    /**
     * Starts at 1 and is read when building both the pre-checkout and the order request.
     */
    val quantity = mutableIntStateOf(DEFAULT_VALUE + 1)
    /**
     * Gates the checkout content in renderBody; it becomes true only when a matching pre-checkout
     * reply arrives.
     */
    val preCheckoutReady = mutableStateOf(false)
    /**
     * Drives LoadingViewCompose; onBeforeSocialConnect sets it and hideLoading clears it.
     */
    val loading = mutableStateOf(false)

    // Starts the extra authentication step the order asks for; returns whether one was needed.
    fun handleAuthOrder(order: ParkingAccessOrder?) = when {
        // The == check passes only for a non-null order, so order.id is safe to read here; loading
        // is raised only if it is not already showing.
        order?.status == "AUTH_CHALLENGE" -> {
            if (!loading.value) onBeforeSocialConnect()
            startPayment(order.id, order.category)
            true
        }

        // Elvis binds tighter than ==, so a null order or null status becomes "" and fails this
        // check. The when then returns false.
        order?.status ?: "" == "AUTH_FINGERPRINT" -> {
            if (!loading.value) onBeforeSocialConnect()
            requestFingerprint(order?.id, order?.category)
            true
        }

        else -> false
    }

    override fun onBeforeSocialConnect() {
        loading.value = true
    }

    override fun hideLoading() {
        loading.value = false
    }

    override fun submitOrderPayment(
        request: OrderPaymentRequest?,
        fingerprintBody: PaymentFingerprintBody?,
    ) {
        // The superclass handling runs first, then loading is raised whether or not an order is
        // posted.
        super.submitOrderPayment(request, fingerprintBody)
        onBeforeSocialConnect()
        val paymentMethod = request?.paymentMethod

        // The order request is built and posted only when startFingerprint returns true; otherwise
        // this method posts nothing and loading stays on.
        if (startFingerprint(
                paymentMethod,
                request,
                fingerprintBody
            )
        ) {
            // With a GOOGLEPAY wallet the method id is sent as null. Otherwise request.methodId is
            // used, falling back to the payment method's id: methodId null and id "42" gives "42".
            // The wallet amount is converted to BigDecimal.
            orderRequest = ParkingAccessOrderEvent(
                ParkingAccessOrderRequest(
                    quantity = quantity.intValue,
                    vehicleType = vehicleType.value,
                    paymentMethodId = if (paymentMethod?.wallet == "GOOGLEPAY") null else request?.methodId
                        ?: paymentMethod?.id,
                    paymentType = request?.paymentMethodType ?: paymentMethod?.type,
                    redeemCode = request?.redeemCode,
                    tfa = request?.tfa,
                    token = request?.token,
                    tokenType = request?.tokenType,
                    walletCardProcessor = request?.walletCardProcessor,
                    walletCardType = request?.walletCardType,
                    walletAuthorizationAmount = request?.walletAuthorizationAmount?.toBigDecimal(),
                    fingerprint = fingerprintBody
                )
            )
            EventBus.getDefault().post(orderRequest)
        }
    }

    override fun onOrderCompleted(order: Order?) {
        // A null order is ignored; a non-null one schedules DelayedOrderCheckTask with code 4
        // after 2500 ms.
        if (order != null) {
            DelayedTasks.postDelayed(this, DelayedOrderCheckTask(4, this, order), 2500L, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra may be absent, leaving vehicleType null; the same value is copied into the
        // view model.
        vehicleType.value = intent.getStringExtra("vehicleType")
        viewModel.vehicleType.value = vehicleType.value
        // If the screen-name lookup returns null, the existing logTag is kept.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_estapar_parking_access_pre_checkout, this) ?: logTag
        setContent {
            renderAppTheme()
        }
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 0))
        // The uiEvent observer is registered before requestPreCheckout posts anything.
        viewModel.uiEvent.observe(this, FunctionObserverAdapter(ParkingAccessCheckoutCallback(this, 2)))
        requestPreCheckout()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    @Composable
    private fun renderAppTheme() {
        AppTheme {
            renderScaffold()
        }
    }

    @Composable
    private fun renderScaffold() {
        Scaffold(
            contentWindowInsets = WindowInsets.navigationBars,
            topBar = { renderToolbar() },
            content = { paddingValues -> renderBody(paddingValues) },
            backgroundColor = Color.Transparent
        )
    }

    @Composable
    private fun renderToolbar() {
        ToolBar(
            title = stringResource(R.string.zul_parking_access),
            onBackClick = { onBackPressedDispatcher.onBackPressed() },
        )
    }

    @Composable
    private fun renderBody(paddingValues: PaddingValues) {
        // The checkout UI appears only after a matching pre-checkout reply. The loading view is
        // always composed and reads the shared loading state.
        if (preCheckoutReady.value) ParkingAccessCheckout(
            viewModel,
            { preCheckout: ParkingAccessPreCheckout? -> ParkingAccessCheckoutCallback(this, 0).invoke(preCheckout); Unit },
            { order: ParkingAccessOrder -> ParkingAccessCheckoutCallback(this, 1).invoke(order); Unit }
        )

        LoadingViewCompose(loading)
    }

    fun requestPreCheckout() {
        onBeforeSocialConnect()
        val app = application as App
        // A wallet preference is sent only when the Google Pay readiness event reports a payment
        // method; otherwise it is null.
        val walletParam = if (app.googlePayService.googlePayIsReadyEvent.hasPaymentMethod) {
            "GOOGLEPAY"
        } else {
            null
        }
        preCheckoutRequest = ParkingAccessPreCheckoutBody(
            ParkingAccessPreCheckoutRequest(
                quantity = quantity.intValue,
                preferredWallet = walletParam,
                vehicleType = vehicleType.value
            )
        )
        // The stored request object is posted, so the reply handlers can compare against it by
        // equality.
        EventBus.getDefault().post(preCheckoutRequest)
    }

    @Subscribe
    fun onEvent(event: ParkingAccessPreCheckoutEvent) {
        // Replies to any other request are ignored, including those for an earlier request that
        // was since replaced.
        if (event.request == preCheckoutRequest) {
            hideLoading()
            viewModel.apply {
                preCheckout.value = event.accessPreCheckout
                mutableOrder.value = event.accessPreCheckout?.order
                // When vehicleTypes is present, balances get one entry per type, each with
                // quantity 1; two types give two entries. A null list leaves balances unchanged.
                event.accessPreCheckout?.vehicleTypes?.let { vehicleTypes ->
                    balances.value = vehicleTypes.map { vehicleType ->
                        ParkingAccessBalance(quantity = DEFAULT_VALUE + 1, vehicleType = vehicleType)
                    }
                }
            }
            // Setting this reveals the checkout content on the next recomposition.
            preCheckoutReady.value = true
        }
    }

    @Subscribe
    fun onEvent(event: PreCheckoutFailedEvent) {
        if (event.request == preCheckoutRequest) {
            hideLoading()
            // Loading is cleared before the error is shown, so the overlay does not stay up behind
            // it.
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: ParkingAccessNotice) {
        if (event.request == orderRequest) {
            viewModel.mutableOrder.value = event.order
            // An order that needs authentication skips status handling; only otherwise is its
            // status acted on.
            if (!handleAuthOrder(viewModel.order.value)) {
                handleOrderStatus(viewModel.order.value)
            }
        }
    }

    @Subscribe
    fun onEvent(event: RequestErrorEvent) {
        if (event.request == orderRequest) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: ParkingAccessOrderLoaded) {
        val paymentEvent = event.request

        if (paymentEvent == paymentRequest) {
            viewModel.mutableOrder.value = event.parkingAccessOrder
            // When no authentication is needed, ActionRunnable with code 3 runs after 2500 ms, and
            // loading is not cleared here.
            if (!handleAuthOrder(viewModel.order.value)) {
                DelayedTasks.postDelayed(
                    this,
                    ActionRunnable(this, 3),
                    2500L,
                    false
                )
            }
        }
    }

    @Subscribe
    fun onEvent(event: ParkingAccessOrderError) {
        if (event.request == paymentRequest) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    fun handleOrderStatus(order: ParkingAccessOrder?) {
        // A null or unlisted status falls through to the empty branch and leaves loading as it
        // was.
        when (order?.status) {
            "PROCESSING" -> {
                // PROCESSING keeps loading on and schedules DelayedOrderCheckTask with code 3
                // after 2500 ms.
                DelayedTasks.postDelayed(
                    this, DelayedOrderCheckTask(
                        3, this, order
                    ), 2500L, false
                )
            }

            "PAYMENT_REJECTED" -> {
                // PAYMENT_REJECTED, REJECTED, PENDING and PAYMENT_PENDING all clear loading and
                // publish the order to the view model the same way.
                hideLoading()
                viewModel.mutableOrder.value = order
            }

            "REJECTED" -> {
                hideLoading()
                viewModel.mutableOrder.value = order
            }

            "PENDING" -> {
                hideLoading()
                viewModel.mutableOrder.value = order
            }

            "PAYMENT_PENDING" -> {
                hideLoading()
                viewModel.mutableOrder.value = order
            }

            "FINISHED" -> {
                hideLoading()
                // FINISHED clears loading and shows a "SUCCESS" message with the order's title.
                // The order's message is used, or the credits confirmation string when the message
                // is null.
                val dialog = DialogFactory.create(this, null)
                dialog.showMessage(
                    order?.title,
                    order?.message
                        ?: getString(R.string.public_parking_activation_credits_confirmation_message),
                    300L,
                    "SUCCESS"
                )
                // The listener is attached after showMessage returns and runs ServiceBridge with
                // code 3 when the dialog closes.
                dialog.dismissListener = ServiceBridge(
                        this@ParkingAccessCheckoutActivity, 3
                    )
            }

            else -> {
            }
        }
    }
}
