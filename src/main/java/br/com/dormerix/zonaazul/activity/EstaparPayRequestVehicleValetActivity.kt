/*
 * Lets the user ask for a valet vehicle. A Compose screen shows the checkout passed in the
 * launching intent, and its download-ticket action posts a checkout request on the default
 * EventBus. That request is kept in checkoutTag, and each @Subscribe handler acts only on events
 * whose request equals it, so replies to other requests are ignored. A found checkout, or a
 * not-found error that carries data, opens EstaparPayTicketActivity for result 299 at the
 * confirm-payment step; an already-paid ticket jumps to EstaparPayVehicleValetActivity and
 * finishes this screen. When request 299 comes back with an order, this screen closes too.
 */
package br.com.dormerix.zonaazul.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import br.com.dormerix.zonaazul.model.EstaparPayValetViewModel
import br.com.dormerix.zonaazul.model.ParkingCheckout
import br.com.dormerix.zonaazul.model.ParkingCheckoutRequest
import br.com.dormerix.zonaazul.model.ParkingOrder
import br.com.dormerix.zonaazul.model.ValetStatus
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R
import app.cache.VehicleRepository
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import app.events.FetchFailure
import app.events.TicketAlreadyPaidEvent
import app.events.ParkingCheckoutNotFoundEvent as ValetCheckoutErrorEvent
import app.events.ParkingCheckoutEvent as ValetCheckoutEvent
import app.events.CheckoutRequest as ValetCheckoutRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.listeners2.EstaparPayValetRequestVehicle
import app.listeners2.PaymentActivity
import app.theme.AppTheme

class EstaparPayRequestVehicleValetActivity : PaymentActivity() {

    /**
     * Compose state: the body is handed parkingCheckoutState itself, so assigning a new value
     * redraws the screen, and loadingState drives the loading overlay the same way.
     */
    val parkingCheckoutState: MutableState<ParkingCheckout?> = mutableStateOf(null)
    val loadingState: MutableState<Boolean> = mutableStateOf(false)
    val parkingOrderState: MutableState<ParkingOrder?> = mutableStateOf(null)

    /**
     * Set in onCreate from the intent and the repository; both feed every checkout request and the
     * ticket screen's extras.
     */
    var barcode: String? = null
    /**
     * The last posted request; replies are compared with it using ==, so it has to stay set until
     * they arrive.
     */
    var checkoutTag: ValetCheckoutRequest? = null
    var vehicle: Vehicle? = null

    private val viewModel: EstaparPayValetViewModel by viewModels()

    /**
     * Request code for EstaparPayTicketActivity; onActivityResult recognises returns from that
     * screen by it.
     */
    val requestCode2 = 299

    // ==================== Activity lifecycle ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        barcode = intent.getStringExtra("barcode")
        // Null when the launching intent has no parkingCheckout extra.
        parkingCheckoutState.value = intent.getParcelableExtra("parkingCheckout")
        vehicle = VehicleRepository.getSelectedVehicle(this)

        setContent {
            AppTheme{
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Scaffold(
                        contentWindowInsets = WindowInsets.navigationBars,
                        topBar = {
                            toolbarContent()
                        },
                        backgroundColor = AppTheme.colors.background,
                        content = { padding ->
                            bodyContent(padding)
                        }
                    )
                }
            }
        }
    }

    // Shows the loading overlay.
    override fun onBeforeSocialConnect() {
        loadingState.value = true
    }

    override fun hideLoading() {
        loadingState.value = false
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The ticket screen signals completion by returning an order under TICKET_ORDER_EXTRA; any
        // other result, or a return without that extra, leaves this screen open.
        val order = data?.getParcelableExtra<ParkingOrder>("TICKET_ORDER_EXTRA")

        if (requestCode == requestCode2 && order != null) {
            parkingCheckoutState.value = null
            animateSlideFromLeft()

            finish()
        }

        // super runs for every result, the handled one included, so the base class still sees it.
        super.onActivityResult(requestCode, resultCode, data)
    }

    @Composable
    private fun toolbarContent(){
        ToolBar(
            title = getString(R.string.valet_premium_title),
            onBackClick = {
                onBackPressed()
            }
        )
    }

    @Composable
    private fun bodyContent(padding: PaddingValues) {
        EstaparPayValetRequestVehicle(
            modifier = Modifier
                .padding(
                    start = 14.dp, end = 14.dp, bottom = padding.calculateBottomPadding()
                ),
            state = parkingCheckoutState,
            onDownloadTicket = {
                onBeforeSocialConnect()
                checkoutTag = ValetCheckoutRequest(
                    ParkingCheckoutRequest(barcode, vehicle?.registrationPlate)
                )
                EventBus.getDefault().post(checkoutTag)
            }
        )

        LoadingViewCompose(loadingState)
    }

    @Subscribe
    fun onEvent(event: ValetCheckoutErrorEvent) {
        if (event.request == checkoutTag) {
            // Loading is hidden as soon as the reply matches, even when it carries no error body.
            hideLoading()

            val checkoutError = event.error ?: return
            hideLoading()
            // The error's data becomes the checkout that the ticket screen opens at
            // CONFIRM_PAYMENT_SCREEN, passed as the enum's ordinal int.
            parkingCheckoutState.value = checkoutError.data

            val intent = Intent(this, EstaparPayTicketActivity::class.java)
            intent.putExtra("barcode", barcode)
            intent.putExtra("parkingCheckout", parkingCheckoutState.value)
            intent.putExtra("valetState", ValetStatus.CONFIRM_PAYMENT_SCREEN.ordinal)
            startActivityForResult(intent, requestCode2)
            animateSlideFromRight()
        }
    }

    @Subscribe
    fun onEvent(event: ValetCheckoutEvent) {
        if (checkoutTag == event.request) {
            // A null checkout returns before the overlay is hidden and before any navigation.
            val checkout = event.checkout ?: return

            hideLoading()
            parkingCheckoutState.value = checkout
            val intent = Intent(this, EstaparPayTicketActivity::class.java)
            intent.putExtra("barcode", barcode)
            intent.putExtra("parkingCheckout", parkingCheckoutState.value)
            intent.putExtra("valetState", ValetStatus.CONFIRM_PAYMENT_SCREEN.ordinal)
            startActivityForResult(intent, requestCode2)
            animateSlideFromRight()
        }
    }

    @Subscribe
    fun onEvent(event: TicketAlreadyPaidEvent){
        if (checkoutTag == event.request) {
            val order = event.order ?: return
            hideLoading()
            parkingOrderState.value = order

            // CLEAR_TOP with SINGLE_TOP reuses a valet activity already in the task, delivering
            // this intent through onNewIntent and removing the screens above it.
            val valetIntent = Intent(this, EstaparPayVehicleValetActivity::class.java)
                .apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    putExtra("TICKET_STATUS_EXTRA", "TICKET_ALREADY_PAID")
                    putExtra("TICKET_ORDER_EXTRA", parkingOrderState.value)
                }

            // The same intent is also set as this activity's result, with 299 as the result code.
            setResult(requestCode2, valetIntent)
            startActivity(valetIntent)

            animateSlideFromRight()
            finishAfterTransition()
        }
    }

    @Subscribe
    fun onEvent(event: FetchFailure) {
        // The overlay is hidden, and the base class's handleRequestError handles this request's
        // failure.
        if (event.request == checkoutTag) {
            hideLoading()
            handleRequestError(event)
        }
    }
}
