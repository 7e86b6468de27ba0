/*
 * Runs checkout for a fueling session. The session comes in as an intent extra and is stored in
 * FuelingViewModel, and the Compose scaffold redraws from that view model's state flow. Pressing
 * pay builds a ProductBuyRequest from the session and hands it to the inherited payment flow. When
 * submitOrderPayment is called back, the payment data is merged with the session id and total into
 * a FuelOrderRequest for the view model. onActivityResult sends an approved Pix payment to the
 * receipt screen, a cancelled Pix payment to notification handling, and cancelled results back out
 * of the screen.
 */
package br.com.dormerix.zonaazul.activity.fuel

import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.factory.ViewModelFactory
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import br.com.dormerix.zonaazul.model.FuelOrderRequest
import br.com.dormerix.zonaazul.model.FuelSession
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.OrderPaymentRequest
import br.com.dormerix.zonaazul.model.PaymentFingerprintBody
import br.com.dormerix.zonaazul.model.ProductBuyRequest
import br.com.jalravo.ftz.R
import fuel.ui.FuelingCheckoutScreen
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import errors.ApiError
import app.fueling.FuelingViewModel
import app.fueling.ViewState
import app.compose.util.ComposeHelpers
import kotlinx.coroutines.launch
import app.cache.LoadingState
import app.listeners2.PaymentActivity
import app.util2.ValidationUtils

internal class FuelingCheckoutActivity : PaymentActivity() {

    /**
     * Scoped to this activity, so the callbacks, the click handler and the composables all read
     * and write the same session state.
     */
    private val viewModel: FuelingViewModel by viewModels { ViewModelFactory(this, 1) }

    /**
     * Tracks whether the view model state is LoadingState, is rewritten on each recomposition of
     * renderScreenContent, and is handed to LoadingViewCompose.
     */
    private val isLoading = mutableStateOf(false)

    override fun onEventFailed(exception: ApiError) {
        resultHandled = true
        ValidationUtils.showRequestError(this, exception, 1, logTag)
    }

    override fun submitOrderPayment(paymentData: OrderPaymentRequest?, paymentFingerprint: PaymentFingerprintBody?) {
        // A null payload stops here, before super is called and before the view model state
        // changes.
        paymentData ?: return
        super.submitOrderPayment(paymentData, paymentFingerprint)

        // The session is read before the state switches to loading. A null session still goes
        // ahead, with null sessionId and total in the request.
        val session = viewModel.stateFlow.value.session
        viewModel.setFuelingState(LoadingState)

        // If startFingerprint returns false, the state stays at LoadingState and no order request
        // is sent from here.
        val isFingerprintSupported = startFingerprint(paymentData.paymentMethod, paymentData, paymentFingerprint)
        if (!isFingerprintSupported) return

        // Session fields are combined with the chosen method's fields. walletAuthorizationAmount
        // becomes a BigDecimal and stays null when absent.
        val request = FuelOrderRequest(
            sessionId = session?.id,
            total = session?.total,

            paymentMethodId = paymentData.methodId,
            token = paymentData.token,
            tokenType = paymentData.tokenType,
            tfa = paymentData.tfa,
            redeemCode = paymentData.redeemCode,
            walletCardProcessor = paymentData.walletCardProcessor,
            walletCardType = paymentData.walletCardType,
            walletAuthorizationAmount = paymentData.walletAuthorizationAmount?.toBigDecimal(),
            fingerprint = paymentFingerprint
        )
        viewModel.handleOrderPaymentRequest(request)
    }

    override fun onOrderCompleted(order: Order?) {
        // Only the order's external reference reaches the view model, so a null order passes null.
        viewModel.orderCompleted(order?.externalReference)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // With no intent, both flags are false and pendingOrder is null, so only resultCode can
        // select a branch below.
        val pendingPixApproved = intent?.getBooleanExtra("pendingPixApproved", false) ?: false
        val pendingPixCanceled = intent?.getBooleanExtra("pendingPixCanceled", false) ?: false
        val pendingOrder = intent?.let {
            // The class loader is set so the parcelled Order can be unmarshalled. API 33 and later
            // use the typed overload, and older versions use the generic form.
            it.setExtrasClassLoader(Order::class.java.classLoader)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelableExtra("pendingOrder", Order::class.java)
            else it.getParcelableExtra<Order>("pendingOrder")
        }
        Log.i("ScreenApi>", "onActivityResult: pendingOrder=$pendingOrder, resultCode: $resultCode - requestCode: $requestCode\npendingPixApproved: $pendingPixApproved, pendingPixCanceled: $pendingPixCanceled")

        // Branches are checked in order, so an approval wins even if the cancel flag is also set.
        when {
            pendingPixApproved -> {
                val buyRequest = intent?.let {
                    it.setExtrasClassLoader(ProductBuyRequest::class.java.classLoader)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelableExtra("productBuyRequest", ProductBuyRequest::class.java)
                    else it.getParcelableExtra<ProductBuyRequest>("productBuyRequest")
                }
                // marketPlaceId was filled with the session id in startPayment, so the receipt
                // gets the session id.
                openReceipt(buyRequest?.marketPlaceId, pendingOrder)
            }
            pendingPixCanceled -> {
                handleNotificationIntent(intent)
            }
            // && binds tighter than ||, so resultCode 5 backs out even with no pendingOrder.
            // RESULT_CANCELED needs a pendingOrder.
            pendingOrder != null && resultCode == RESULT_CANCELED || resultCode == 5 -> {
                // The dispatcher runs the callback registered in onCreate, which calls finish().
                onBackPressedDispatcher.onBackPressed()
            }
            else -> super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val session = intent.let {
            ComposeHelpers.setExtrasLoader(it, FuelSession::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelableExtra("session", FuelSession::class.java)
            else it.getParcelableExtra<FuelSession>("session")
        }
        // Without a session extra, the view model is left as it was, and tracking below is
        // skipped.
        if (session != null) viewModel.setSession(session)

        setContent {
            // collectAsState triggers recomposition for each new ViewState emitted by the flow.
            renderScaffold(this, viewModel.stateFlow.collectAsState())
        }

        // Runs in lifecycleScope, so tracking is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            session?.let { viewModel.trackSession(it) }
        }

        // Back, whether from the system or the toolbar arrow, always closes the screen rather than
        // stepping back inside it.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Records a screen view on every resume, including returns from the payment screens.
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag);
    }

    /** The pay button: opens the payment dialog for the session (request 235); its id comes back as marketPlaceId. */
    fun startPayment() {
        // With no session, the request is still launched, with null id, method, message and total.
        val session = viewModel.stateFlow.value.session
        val request = ProductBuyRequest()
        request.marketPlaceId = session?.id
        request.paymentMethod = session?.preferredPaymentMethod
        request.message = session?.preferredPaymentMethod?.message
        request.marketPlaceValue = session?.total
        request.paymentType = "FUEL"
        launchProductBuy(request, 235)
    }

    private fun openReceipt(sessionId: Long?, order: Order?) {
        Log.i("ScreenApi>", "openReceipt: $sessionId, order: ${order?.id} - $order")

        startActivity(Intent(this, FuelingReceiptActivity::class.java).apply {
            putExtra("sessionId", sessionId)
            putExtra("order", order)

            // Clearing the task makes the receipt the only activity, so back from it cannot return
            // to checkout.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
        animateSlideFromRight()
        // Finishes after the slide animation rather than cutting it off.
        finishAfterTransition()
    }

    companion object {

        @Composable
        internal fun renderToolbar(activity: FuelingCheckoutActivity) {
            ToolBar(
                title = stringResource(R.string.payment_method_chooser_navigation_title),
                onBackClick = { activity.onBackPressedDispatcher.onBackPressed() },
                iconEnd = "HELP",
                onEndClick = { activity.openHelpCenter(null, null) }
            )
        }

        @Composable
        internal fun renderScreenContent(state: State<ViewState>, activity: FuelingCheckoutActivity, padding: PaddingValues) {
            // The screen's pay action calls startPayment on the hosting activity.
            FuelingCheckoutScreen(state.value, Modifier.padding(padding), { activity.startPayment() })

            // Written during composition, so the loading overlay follows each state change without
            // a separate observer.
            activity.isLoading.value = state.value.state is LoadingState
            LoadingViewCompose(activity.isLoading)
        }

        @Composable
        fun renderScaffold(activity: FuelingCheckoutActivity, state: State<ViewState>) {
            // The transparent background lets whatever lies behind the scaffold show through
            // around the content.
            Scaffold(
                topBar = { renderToolbar(activity) },
                backgroundColor = Color.Transparent,
                content = { renderScreenContent(state, activity, it) },
            )
        }
    }
}
