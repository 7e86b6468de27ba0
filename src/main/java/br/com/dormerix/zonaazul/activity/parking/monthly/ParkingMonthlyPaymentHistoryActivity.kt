/*
 * Loads and shows a monthly parking payment history for the credential passed in the intent, and
 * opens a confirmation bottom sheet when an invoice is tapped. onCreate sets the Compose content.
 * If a credential is present, it then raises the loading flag and posts a PaymentHistoryRequest on
 * the default EventBus. The two @Subscribe handlers accept only events tied to that stored
 * request. Either handler clears the loading flag, and a success also stores the history in
 * Compose state so the list recomposes. The sheet state and coroutine scope are created during
 * composition and shared by the click handlers.
 */
package br.com.dormerix.zonaazul.activity.parking.monthly

import app.analytics.AnalyticsTracker
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.model.parking.monthly.PaymentHistory
import br.com.jalravo.ftz.R
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ScreenWithModalBottomSheet
import app.compose.ui.ToolBar
import app.events.ApiFailureEvent
import app.events.PaymentHistoryEvent
import app.events.PaymentHistoryRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import parking.monthly.ui.ConfirmationBottomSheet
import parking.monthly.ui.ParkingMonthlyPaymentHistory
import app.theme.AppTheme
import app.theme.ColorPalette.Companion.paletteW0 as W0
import app.util2.ValidationUtils

class ParkingMonthlyPaymentHistoryActivity : BaseActivity() {

    /**
     * Both lateinit fields are assigned in themeContent on each composition, before the nested
     * composables build the callbacks that use them. Touching them before setContent first
     * composes would throw.
     */
    lateinit var modalBottomSheetState: ModalBottomSheetState
    lateinit var coroutineScope: CoroutineScope

    /**
     * Stays null until a matching PaymentHistoryEvent arrives. While it is null,
     * paymentHistoryContent draws no list, only the loading overlay.
     */
    private val paymentHistoryState = mutableStateOf<PaymentHistory?>(null)

    private val loadingState = mutableStateOf(false)
    var credential: String? = null
    /**
     * Stored so the event handlers can tell the reply to this request apart from others. It stays
     * null when no credential was passed, and events with a non-null request are then ignored.
     */
    private var paymentHistoryRequest: PaymentHistoryRequest? = null

    /**
     * Both overrides drive loadingState, which LoadingViewCompose observes.
     */
    override fun onBeforeSocialConnect() {
        loadingState.value = true
    }

    override fun hideLoading() {
        loadingState.value = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_estapar_pay_receipt, this)!!

        // If this extra is absent, no request is posted, and the screen stays empty with the
        // spinner off.
        val creditalExtra: String? = intent.getStringExtra("credential")


        setContent {
            themeContent(
                credential = creditalExtra
            )
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        // Loading is switched on before posting, so the spinner is set before any reply can clear
        // it. The request is stored before post, so a handler run during post already has it to
        // compare against.
        creditalExtra?.let {

            onBeforeSocialConnect()

            paymentHistoryRequest = PaymentHistoryRequest(it, null)
            EventBus.getDefault().post(paymentHistoryRequest)
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }


    @Composable
    private fun themeContent(credential: String?) {
        // With skipHalfExpanded set to true, show() takes the sheet straight from hidden to fully
        // expanded.
        modalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )
        coroutineScope = rememberCoroutineScope()

        AppTheme {
                modalSheetContent(credential)
        }
    }

    @Composable
    private fun modalSheetContent(credential: String?) {
        ScreenWithModalBottomSheet(
            state = modalBottomSheetState,
            scrimColor = Color.Transparent,
            topBarContent = {
                toolbarContent()
            },
            sheetContent = {
                receiptConfirmationContent()
            },
            scaffoldContent = { paddingValues ->
                paymentHistoryContent(
                    credential = credential,
                    paddingValues = paddingValues
                )
            }
        )
    }

    @Composable
    private fun toolbarContent() {
        ToolBar(
            title = stringResource(id = R.string.zul_parking_monthly_payment_history),
            onBackClick = remember(this@ParkingMonthlyPaymentHistoryActivity) { {
                finish()
            } }
        )
    }

    @Composable
    private fun receiptConfirmationContent() {
        ConfirmationBottomSheet(
            title = "Você está saindo de nossa plataforma",
            message = "Para baixar a nota fiscal, vamos te redirecionar a outro site. Concorda em continuar?",
            onSecondary = remember(this@ParkingMonthlyPaymentHistoryActivity) { {
                // Both buttons only hide the sheet. hide() is a suspend call, so it runs in the
                // scope remembered during composition.
                coroutineScope.launch { modalBottomSheetState.hide() }
                Unit
            } },
            onPrimary = remember(this@ParkingMonthlyPaymentHistoryActivity) { {
                coroutineScope.launch { modalBottomSheetState.hide() }
                Unit
            } }
        )
    }

    @Composable
    private fun paymentHistoryContent(credential: String?, paddingValues: PaddingValues) {

        paymentHistoryState.value?.let { paymentHistory ->
            ParkingMonthlyPaymentHistory(
                paymentHistory = paymentHistory,
                onInvoiceClick = remember(credential, this@ParkingMonthlyPaymentHistoryActivity) { { _, _ ->
                    coroutineScope.launch {
                        modalBottomSheetState.show()
                    }
                    Unit
                } }
            )
        }

        // Composed after the history, so the overlay sits above it while loadingState is true.
        LoadingViewCompose(state = loadingState, color = W0)
    }

    @Subscribe
    fun onEvent(paymentHistoryEvent: PaymentHistoryEvent) {
        // Replies to any other request fail this equality check. That keeps them from clearing
        // this screen's spinner or replacing its data.
        if (paymentHistoryEvent.request != paymentHistoryRequest) {
            return
        }

        hideLoading()

        paymentHistoryState.value = paymentHistoryEvent.history
    }

    @Subscribe
    fun onEvent(apiFailureEvent: ApiFailureEvent) {
        if (apiFailureEvent.request != paymentHistoryRequest) {
            return
        }

        hideLoading()

        // The error for this request is shown through ValidationUtils with the event, 1 and
        // logTag. The history state is left unchanged.
        ValidationUtils.showRequestError(this@ParkingMonthlyPaymentHistoryActivity, apiFailureEvent, 1, logTag)
    }
}
