/*
 * Runs the checkout for an assistance package: it reads a package id from the intent, shows the
 * package in Compose and sends the purchase once the payment step calls back. onCreate builds the
 * UI from the view model's state, starts the load and starts collecting the view model's events.
 * submitOrderPayment shows loading, builds an AssistanceOrderRequest from the loaded package, the
 * payment method and the vehicle plate, and hands it to the view model. collectEffects turns the
 * resulting events into an error display, an authentication step or a result dialog. viewState is
 * only assigned during the first composition, so submitOrderPayment relies on setContent having
 * composed before a payment is submitted.
 */
package br.com.dormerix.zonaazul.activity.insurer.assistance

import app.factory.ViewModelFactory

import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.navigation.AssistanceScreen
import app.listeners2.PaymentActivity
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.OrderPaymentRequest
import br.com.dormerix.zonaazul.model.PaymentFingerprintBody
import br.com.dormerix.zonaazul.model.insurance.assistance.request.AssistanceOrderRequest
import br.com.jalravo.ftz.R
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ScreenWithModalBottomSheet
import app.compose.ui.ToolBar
import app.cache.VehicleRepository
import errors.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.cache.ContentState
import app.cache.LoadingState
import app.theme.AppTheme
import app.util2.ValidationUtils
import app.form.AssistanceState
import app.form.CheckoutViewModel
import app.form.CheckoutError
import app.form.ShowAuthEvent
import app.dispatch.DialogFactory
import app.callback.DashboardRepository
import fuel.ui.SwitchAction

@OptIn(ExperimentalMaterialApi::class)
class AssistanceCheckoutActivity : PaymentActivity() {

    /**
     * Created lazily on first access and scoped to the activity, so the same instance survives
     * configuration changes; the coroutines launched in its viewModelScope outlive a recreated
     * activity.
     */
    internal val viewModel: CheckoutViewModel by viewModels { ViewModelFactory(this, 8) }
    /**
     * Both this and coroutineScope are reassigned on every composition inside setContent; reading
     * either before the first composition throws UninitializedPropertyAccessException.
     */
    lateinit var modalBottomSheetState: ModalBottomSheetState
    lateinit var coroutineScope: CoroutineScope
    /**
     * The composed copy of the view model's state; submitOrderPayment reads the package id from
     * it.
     */
    internal lateinit var viewState: State<AssistanceState>
    /**
     * Recomputed from viewState on each recomposition and passed to LoadingViewCompose, which
     * shows the overlay while it is true.
     */
    val isLoading = mutableStateOf(false)

    /**
     * Also reached from collectEffects for a CheckoutError. Going back to ContentState first hides
     * the loading overlay that submitOrderPayment turned on, and then the error is shown.
     */
    override fun onEventFailed(apiErrorEvent: ApiError) {
        viewModel.mutableState.update { it.copy(state = ContentState) }
        ValidationUtils.showRequestError(this, apiErrorEvent, 1, logTag)
    }

    override fun submitOrderPayment(order: OrderPaymentRequest?, ignoreOrderAmount: PaymentFingerprintBody?) {
        super.submitOrderPayment(order, ignoreOrderAmount)

        // Loading is shown before the request is sent; onEventFailed puts the state back to
        // ContentState.
        viewModel.mutableState.update { it.copy(state = LoadingState) }

        val paymentMethod = order?.paymentMethod

        // The request is built and sent here only when startFingerprint returns true; otherwise
        // this method sends nothing.
        if (startFingerprint(paymentMethod, order, ignoreOrderAmount)) {
            // A Google Pay wallet sends no method id. Otherwise the order's methodId wins and the
            // payment method's id is the fallback; for example, wallet null, methodId null and id
            // "abc" gives "abc".
            val methodId = if (paymentMethod?.wallet != null && paymentMethod.wallet == "GOOGLEPAY") {
                null
            } else order?.methodId ?: paymentMethod?.id

            // Only an unset vehicle is filled from the repository, so a vehicle already chosen on
            // this screen is kept.
            if (currentVehicle == null) {
                currentVehicle = VehicleRepository.getSelectedVehicle(this)
            }

            // packageId is null while the package has not loaded, since data is then null.
            val request = AssistanceOrderRequest(
                packageId = viewState.value.data?.productId,
                paymentMethodId = methodId,
                plate = currentVehicle?.registrationPlate,
                tfa = order?.tfa,
                fingerprint = ignoreOrderAmount
            )

            viewModel.viewModelScope.launch {
                viewModel.submitAssistanceOrder(request)
            }
        }
    }

    override fun onOrderCompleted(payedOrder: Order?) {
        viewModel.viewModelScope.launch {
            viewModel.handleOrderStatus(payedOrder)
        }
    }

    /**
     * With null data both flags are false and pendingOrder is null, so the call falls through to
     * super unless resultCode is 5.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val pendingPixApproved = data?.getBooleanExtra("pendingPixApproved", false) ?: false
        val pendingPixCanceled = data?.getBooleanExtra("pendingPixCanceled", false) ?: false

        val pendingOrder: Order? = data?.run {
            // Sets the class loader that is used to unmarshal the Parcelable Order from the
            // extras.
            setExtrasClassLoader(Order::class.java.classLoader)
            // API 33 and later use the typed getParcelableExtra; older versions use the untyped
            // form, which is deprecated from 33.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra("pendingOrder", Order::class.java)
            } else {
                getParcelableExtra<Order>("pendingOrder")
            }
        }

        Log.i(
            "ScreenApi>",
            "onActivityResult: pendingOrder=$pendingOrder, resultCode: $resultCode - requestCode: $requestCode" +
                    "\npendingPixApproved: $pendingPixApproved, pendingPixCanceled: $pendingPixCanceled"
        )

        // Branches are checked in order, so an approved flag wins over a cancelled one, and either
        // flag skips the back and super branches.
        when {
            pendingPixApproved -> {
                handleNotificationIntent(data)
            }

            pendingPixCanceled -> {
                handleNotificationIntent(data)
            }

            (pendingOrder != null && resultCode == RESULT_CANCELED) || resultCode == 5 -> {
                // Goes through the callback registered in onCreate, which finishes the activity.
                onBackPressedDispatcher.onBackPressed()
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An intent without the extra gives -1, and that value is passed on to loadAssistanceFlow.
        val packageId = intent.getLongExtra("packageId", -1L)

        setContent {
            coroutineScope = rememberCoroutineScope()
            modalBottomSheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true
            )
            // Recomposes the screen on each new state from the view model.
            viewState = viewModel.state.collectAsState()

            ScreenWithModalBottomSheet(
                state = modalBottomSheetState,
                backgroundColor = AppTheme.colors.background,
                isScaffold = false,
                topBarContent = {
                    ToolBar(
                        title = viewState.value.data?.title
                            ?: stringResource(R.string.insurer_landing_title),
                        onBackClick = { finish() },
                        onEndClick = { openHelpCenter(null, null) },
                        iconEnd = "HELP"
                    )
                },
                sheetContent = { },
                scaffoldContent = {
                    viewState.value.data?.let {
                        // The footer's button buys the package (SwitchAction kind 25: the purchase with the offer's card).
                        AssistanceScreen(
                            assistance = it,
                            onClick = { SwitchAction(25, it, this)() }
                        )
                    }

                    isLoading.value = viewState.value.state is LoadingState
                    LoadingViewCompose(state = isLoading)
                }
            )
        }

        // Enabled from the start and tied to this activity's lifecycle, so every back press just
        // finishes the screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        viewModel.viewModelScope.launch {
            viewModel.loadAssistanceFlow(packageId)
        }

        // lifecycleScope cancels the collection when the activity is destroyed; the view model's
        // launches keep running.
        lifecycleScope.launch {
            collectEffects()
        }
    }

    /**
     * The checkout's one-off events: a failed request shows its error; a final order status shows
     * the authentication step or the payment result (closing the screen after a success).
     */
    private suspend fun collectEffects() {
        // Suspends for as long as the collecting coroutine lives, handling one event at a time.
        viewModel.events.collect { event ->
            if (event is CheckoutError) event.errorEvent?.let { onEventFailed(it) }
            if (event is ShowAuthEvent) {
                // The view model's own state: the composed copy (viewState) may not have taken the new order yet.
                val order = viewModel.state.value.order
                // A null order or any other status does nothing.
                when (order?.status) {
                    "AUTH_CHALLENGE" -> startPayment(order.id, "FUEL")
                    "AUTH_FINGERPRINT" -> requestFingerprint(order.id, "FUEL")
                    "PAYMENT_APPROVED", "FINISHED" -> DialogFactory.create(this, null).apply {
                        show(order.title ?: getString(R.string.global_payment_success_title), null, 1000L, "SUCCESS")
                        // Closes with RESULT_OK, so the dashboard reloads and shows the hired plan.
                        setOnDismissListener(DashboardRepository(this@AssistanceCheckoutActivity, 9))
                    }
                    "PAYMENT_REJECTED" -> DialogFactory.create(this, null)
                        .show(order.title ?: getString(R.string.global_payment_denied_title), null, 300L, "ERROR")
                }
            }
        }
    }

    /**
     * Runs on every resume, so returning to the screen records it again.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

}
