/*
 * Shows a Compose screen for cancelling a monthly parking contract, built around a modal bottom
 * sheet. On creation it posts a ContractRequestEvent on the EventBus. A matching PlanListEvent
 * fills contractOptions, which makes the list of reasons appear, and a matching ParseErrorEvent
 * shows an error instead. The sheet switches on cancellationStep between a complement step and a
 * confirmation step. Cancellation results arrive as CancellationEvent or PaymentFailure and are
 * matched by equality against cancellationRequest; a success opens the success activity.
 */
package br.com.dormerix.zonaazul.activity.parking.monthly

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import br.com.jalravo.ftz.R

import br.com.dormerix.zonaazul.model.parking.monthly.CancellationReason
import parking.monthly.ui.CancellationActionHandler
import parking.monthly.ui.CancellationOptions
import parking.monthly.ui.CancellationStepHandler
import parking.monthly.ui.ComplementBottomSheet
import parking.monthly.ui.ConfirmCancellationBottomSheet
import app.events.CancellationEvent
import app.events.CancellationHolder
import app.events.ContractRequestEvent
import app.events.ParseErrorEvent
import app.events.PaymentFailure
import app.events.PlanListEvent

import app.compose.ui.LoadingViewCompose
import app.compose.ui.ScreenWithModalBottomSheet
import app.compose.ui.ToolBar
import app.theme.AppTheme
import app.theme.ColorPalette

import app.util2.ValidationUtils

import app.listeners2.BaseActivity

import app.dispatch2.BackPressCallback

import kotlinx.coroutines.CoroutineScope

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ParkingMonthlyCancellationActivity : BaseActivity() {

    /**
     * Assigned in renderRoot from rememberCoroutineScope, so reading it before the first
     * composition throws UninitializedPropertyAccessException.
     */
    lateinit var coroutineScope: CoroutineScope
    /**
     * Read by LoadingViewCompose. Every handled event sets it back to false through hideLoading.
     */
    val loading = mutableStateOf(false)
    /**
     * Stays null until the PlanListEvent answer arrives; while null, renderBottomSheetContent
     * draws nothing.
     */
    val contractOptions = mutableStateOf<List<CancellationReason>?>(null)
    /**
     * Any value other than these two strings leaves the sheet empty, because renderSheetContent
     * has no other branch.
     */
    val cancellationStep = mutableStateOf("ADD_COMPLEMENT") // ADD_COMPLEMENT, CONFIRM_CANCELLATION
    val selectedText = mutableStateOf("")
    val errorMessage = mutableStateOf<CancellationReason?>(null)

    var credentialId: String? = null
    /**
     * Incoming ParseErrorEvent and PlanListEvent are compared by equality to this object, so
     * answers to any other request are ignored.
     */
    private var contractRequest: ContractRequestEvent? = null
    /**
     * Compared against CancellationEvent and PaymentFailure requests. While it is null, an event
     * whose request is also null would still match.
     */
    var cancellationRequest: CancellationHolder? = null

    /**
     * Created in renderRoot, starting Hidden and with the half-expanded state skipped.
     */
    lateinit var modalBottomSheetState: ModalBottomSheetState

    companion object {
        const val INITIAL_FLAG = 0
    }

    /**
     * Ignores locationReceived and always replaces the stored request with a new object, so late
     * answers to an earlier request no longer match.
     */
    override fun onLocationRefreshed(locationReceived: Boolean) {
        contractRequest = ContractRequestEvent()
        EventBus.getDefault().post(contractRequest)
    }

    override fun showLoading() {
        loading.value = true
    }

    override fun hideLoading() {
        loading.value = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        credentialId = intent.getStringExtra("credentialId")
        intent.getStringExtra("expirationDate")

        // The content is set before the contract request goes out, so the reply's state change
        // recomposes a screen that already exists.
        setContent { renderRoot() }

        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 5))

        onLocationRefreshed(true)
    }

    @Composable
    private fun renderRoot() {
        // remember keeps the same state object across recompositions, so reassigning the field
        // does not reset the sheet.
        modalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )
        coroutineScope = rememberCoroutineScope()

        AppTheme {
            renderScaffold()
        }
    }

    @Composable
    private fun renderScaffold() {
        androidx.compose.foundation.layout.Box(
            modifier = Modifier.fillMaxSize()
        ) {
            ScreenWithModalBottomSheet(
                state = modalBottomSheetState,
                sheetGesturesEnabled = false,
                topBarContent = { renderToolbar() },
                sheetContent = { renderSheetContent() },
                scaffoldContent = { renderBottomSheetContent(it) }
            )
            // Declared after the sheet inside the Box, so the loading overlay is drawn on top of
            // it.
            LoadingViewCompose(
                state = loading,
                color = ColorPalette.paletteW0
            )
        }
    }

    @Composable
    private fun renderToolbar() {
        val title = stringResource(R.string.zul_parking_monthly_cancellation_contract)
        ToolBar(
            title = title,
            onBackClick = CancellationActionHandler(this, 2)
        )
    }

    @Composable
    private fun renderSheetContent() {
        // The step value picks which sheet body is composed; both bodies hand this activity to
        // their handlers.
        when (cancellationStep.value) {
            "ADD_COMPLEMENT" -> {
                ComplementBottomSheet(
                    onConfirm = CancellationStepHandler(this, 1)
                )
            }
            "CONFIRM_CANCELLATION" -> {
                ConfirmCancellationBottomSheet(
                    title = "Confirmar cancelamento",
                    subtitle = "Se cancelar seu plano hoje, o acesso à garagem estará disponível até o final do mês já pago.",
                    question = "Deseja prosseguir com o cancelamento?",
                    swipeLabel = "Deslize para confirmar",
                    onConfirm = CancellationActionHandler(this, 1)
                )
            }
        }
    }

    @Composable
    private fun renderBottomSheetContent(padding: PaddingValues) {
        // let skips composing the options until the contract reply has filled the list.
        contractOptions.value?.let { options ->
            CancellationOptions(
                modifier = Modifier.fillMaxSize(),
                reasons = options,
                onReasonSelected = CancellationStepHandler(this, 0),
                onButtonClick = CancellationActionHandler(this, 0)
            )
        }
    }

    @Subscribe
    fun onEvent(event: CancellationEvent) {
        // Only the answer to the stored cancellation request continues; events for other requests
        // fall through untouched.
        if (event.request == cancellationRequest) {
            hideLoading()
            
            // The status from the event travels to the success screen under the
            // "cancellationStatus" extra.
            val intent = android.content.Intent(this, ParkingMonthlyCancellationSuccessActivity::class.java)
            intent.putExtra("cancellationStatus", event.cancellationStatus)
            startActivity(intent)
            animateSlideFromRight()
        }
    }

    @Subscribe
    fun onEvent(event: ParseErrorEvent) {
        if (event.request == contractRequest) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: PlanListEvent) {
        if (event.request == contractRequest) {
            hideLoading()
            // Assigning the state triggers recomposition, and renderBottomSheetContent then shows
            // these reasons.
            contractOptions.value = event.items as List<CancellationReason>?
        }
    }

    @Subscribe
    fun onEvent(event: PaymentFailure) {
        // A payment failure for the stored request goes through the same error display as a parse
        // error on the contract request.
        if (event.request == cancellationRequest) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }
}
