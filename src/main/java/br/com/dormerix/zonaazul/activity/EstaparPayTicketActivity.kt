/*
 * Shows a parking ticket found by barcode and vehicle plate and pays for it, talking to the
 * backend only through EventBus. Each outgoing request event is stored in a field, and every
 * @Subscribe handler acts only when the reply's request equals that stored object. paymentMode
 * decides what onLocationRefreshed fetches: "CHECKOUT" fetches the ticket by barcode and plate,
 * and "ORDER" fetches an order by pendingOrderId. handleOrderStatus then routes on the order's
 * status to a pending view, another order fetch, a confirmation or valet screen, or a rejection
 * message. parkingCheckout and barcode survive activity recreation through the saved-state bundle.
 */
package br.com.dormerix.zonaazul.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import br.com.dormerix.zonaazul.activity.dialog.ParkingUpdateDialog
import br.com.dormerix.zonaazul.model.EstaparPayValetViewModel
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.OrderPaymentRequest
import br.com.dormerix.zonaazul.model.ParkingCheckout
import br.com.dormerix.zonaazul.model.ParkingCheckoutRequest
import br.com.dormerix.zonaazul.model.ParkingOrder
import br.com.dormerix.zonaazul.model.ParkingOrderRequest
import br.com.dormerix.zonaazul.model.PaymentFingerprintBody
import br.com.dormerix.zonaazul.model.ValetStatus
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R
import errors.ApiError
import app.events.ParkingOrderFetchFailure
import app.events.CheckoutRequest
import app.events.OrderLookupEvent as ParkingOrderFetchRequest
import app.events.ParkingCheckoutNotFoundEvent
import app.events.ParkingCheckoutEvent
import app.events.ParkingOrderError
import app.events.TicketAlreadyPaidEvent
import app.events.ParkingOrderFetched
import app.events.ParkingOrderLoaded
import app.events.ParkingOrderRequestEvent
import app.events.ParkingOrderSuccess
import app.events.FetchFailure
import app.analytics.AnalyticsTracker
import java.util.Locale
import app.util2.AppUtils
import app.util2.CurrencyFormatter
import app.util2.ValidationUtils
import app.listeners2.EstaparPayClickListener
import app.listeners2.EstaparPayComposables
import app.listeners2.EstaparPayTicketTask
import app.listeners2.PaymentActivity
import app.binding.ActivityEstaparPayTicketBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.cache.VehicleRepository

class EstaparPayTicketActivity : PaymentActivity() {

    lateinit var binding: ActivityEstaparPayTicketBinding

    /**
     * Each of the three request fields identifies one round trip, and a reply is handled only if
     * its request equals the stored one, so replies to older requests are ignored.
     */
    private var checkoutRequest: CheckoutRequest? = null
    private var pendingOrderRequest: ParkingOrderRequestEvent? = null
    private var orderFetch: ParkingOrderFetchRequest? = null

    /**
     * The last order received from any reply; handleOrderStatus reads only this field, so it must
     * be set before that call.
     */
    private var parkingOrder: ParkingOrder? = null
    /**
     * Filled from the intent extra, the saved state or a checkout reply; updateTicketView renders
     * whatever is here, including null.
     */
    @JvmField var parkingCheckout: ParkingCheckout? = null

    /**
     * Sent with the vehicle plate in every checkout request and written to the saved state, so a
     * recreated screen can fetch the same ticket again.
     */
    private var barcode: String? = null
    /**
     * Order id used by the "ORDER" fetch; set from the checkout's pendingOrderId or from an order
     * whose status is PENDING, PAYMENT_APPROVED or PROCESSING.
     */
    private var pendingOrderId: Long? = null
    /**
     * Read with contains, not equality, in onLocationRefreshed; while it is null that method sends
     * nothing.
     */
    private var paymentMode: String? = null
    /**
     * Bound to the layout as binding.order; built in handleOrderStatus for PENDING orders and
     * replaced from every activity result's "pendingOrder" extra.
     */
    @JvmField var pendingOrder: Order? = null

    /** Cleared when the pay button starts a purchase, set again when a ticket is drawn. */
    @JvmField var paymentEnabled = true

    /**
     * Holds the screen state and the valet checkout that the Compose content and the back handling
     * read.
     */
    private val viewModel by viewModels<EstaparPayValetViewModel>()

    /**
     * Passed to setResult before opening the valet screen; inside onActivityResult the parameter
     * of the same name hides this field.
     */
    private val resultCode = 299

    // region PaymentActivity
    override fun onLocationRefreshed(socialFetch: Boolean) {
        // Example: onCreate sets "CHECKOUT" before calling this; if no mode has been set yet,
        // nothing is posted.
        if (paymentMode != null) {
            // Callers pass true to post the loading task first; updateTicketView passes false when
            // it starts an order fetch during rendering.
            if (socialFetch) {
                onBeforeSocialConnect()
            }

            // The match is case-sensitive, and "ORDER" is tested first, so a value containing both
            // words takes the order branch.
            if (paymentMode?.contains("ORDER", false) == true) {
                // The request object is kept so that ParkingOrderLoaded and ParkingOrderError can
                // tell their own reply apart by comparing against it.
                orderFetch = ParkingOrderFetchRequest(pendingOrderId)
                EventBus.getDefault().post(orderFetch)
            } else if (paymentMode?.contains("CHECKOUT", false) == true) {
                // Start the checkout request
                val checkoutRequest = ParkingCheckoutRequest(
                    barcode,
                    currentVehicle?.registrationPlate
                )
                // Stored in the field, not the local value, because the checkout reply handlers
                // compare event.request against this field.
                this.checkoutRequest = CheckoutRequest(checkoutRequest)
                EventBus.getDefault().post(this.checkoutRequest)
            }
        }
    }

    /**
     * Posts EstaparPayTicketTask with code 0 through runOnUiThread, so it can be called from any
     * thread EventBus delivers on.
     */
    override fun onBeforeSocialConnect() {
        runOnUiThread(EstaparPayTicketTask(this, 0))
    }

    /**
     * The same task as onBeforeSocialConnect with code 1; handlers call it from EventBus delivery
     * threads, hence runOnUiThread.
     */
    override fun hideLoading() {
        runOnUiThread(EstaparPayTicketTask(this, 1))
    }

    /**
     * A 409 reply opens ParkingUpdateDialog with request code 450, and a RESULT_OK for 450 in
     * onActivityResult fetches the checkout again. Any other error, including a null one, goes to
     * showRequestError. resultHandled is set in both cases.
     */
    override fun onEventFailed(e: ApiError?) {
        hideLoading()
        val response = e?.response
        if (e != null && response != null && response.raw().code == 409) {
            val intent = Intent(this, ParkingUpdateDialog::class.java)
            startActivityForResult(intent, 450)
        } else {
            ValidationUtils.showRequestError(this, e, 1, logTag)
        }
        resultHandled = true
    }

    /**
     * A null request is ignored entirely. Otherwise the base class handles it first, then loading
     * is shown. The order request is posted only if startFingerprint returns true, and it uses the
     * current checkout's preCheckoutId.
     */
    override fun submitOrderPayment(orderPaymentRequest: OrderPaymentRequest?, digitalFingerprint: PaymentFingerprintBody?) {
        if (orderPaymentRequest != null) {
            super.submitOrderPayment(orderPaymentRequest, digitalFingerprint)
            // Kept for the purchase log once the order comes back.
            paymentRequest = orderPaymentRequest
            onBeforeSocialConnect()
            if (startFingerprint(orderPaymentRequest.paymentMethod, orderPaymentRequest, digitalFingerprint)) {
                val parkingOrderRequest = ParkingOrderRequest(
                    parkingCheckout?.preCheckoutId,
                    orderPaymentRequest.methodId,
                    null,
                    orderPaymentRequest.token,
                    orderPaymentRequest.tokenType,
                    orderPaymentRequest.tfa,
                    orderPaymentRequest.redeemCode,
                    orderPaymentRequest.walletCardProcessor,
                    orderPaymentRequest.walletCardType,
                    null,
                    digitalFingerprint
                )
                // The event is kept so that ParkingOrderFetched and ParkingOrderFetchFailure replies can be
                // matched back to this payment attempt.
                this.pendingOrderRequest = ParkingOrderRequestEvent(parkingOrderRequest)
                EventBus.getDefault().post(this.pendingOrderRequest)

                // Analytics
                AnalyticsTracker.getInstance(this).logSimpleEvent("slide_to_pay")
            }
        }
    }
    // endregion

    override fun onOrderCompleted(order: Order) {
        paymentMode = "CHECKOUT"
        onLocationRefreshed(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Overwritten from every result before the request code is checked, so results handed to
        // super also replace it, with null when the extra is missing.
        pendingOrder = data?.getParcelableExtra("pendingOrder")
        if (requestCode == 450 && resultCode == Activity.RESULT_OK) {
            paymentMode = "CHECKOUT"
            onLocationRefreshed(true)
        } else if ((requestCode == 332 || requestCode == 321 || requestCode == 235)
            && pendingOrder != null && pendingOrder?.paymentType == "PIX") {
            resultHandled = true
            val isPaymentCanceled = data?.getBooleanExtra("pendingPixCanceled", false) ?: false
            val isPaymentFinished = data?.getBooleanExtra("pendingPixApproved", false) ?: false

            // needUpdate wins over the cancel and approve flags: the order is cleared, the update
            // dialog opens, and no fetch is started here.
            val needUpdate = data?.getBooleanExtra("needUpdate", false) ?: false
            if (needUpdate) {
                pendingOrder = null
                binding.order = pendingOrder
                startActivityForResult(Intent(this, ParkingUpdateDialog::class.java), 450)
                return
            }

            // Only a cancel switches the mode back to "CHECKOUT". After an approval the previous
            // mode is kept; for example, with "ORDER" the refresh below fetches the order again by
            // pendingOrderId.
            if (isPaymentCanceled) {
                pendingOrder = null
                paymentMode = "CHECKOUT"
            }

            if (isPaymentFinished) {
                pendingOrder = null
            }

            binding.order = pendingOrder
            onLocationRefreshed(true)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * super.onBackPressed runs first. The view model then decides whether the checkout and order
     * are dropped after 1000 ms, or only the bound order.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (viewModel.isPaymentActivity()) {
            viewModel.parkingCheckout.value = null
            updateTicketViewPlaceholder()

            finishAfterTransition()
            viewModel.changeScreenStateAfterDelay(1000L) { resetOrder() }
        } else {
            viewModel.changeScreenStateAfterDelay(1000L) { binding.order = null }
            finish()
            updateTicketViewPlaceholder()

            AnalyticsTracker.getInstance(this).trackEvent(logTag, "parking", "click", "back", null, false)
        }
    }

    // region Activity Life Cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_estapar_pay_ticket)
        // The screen name is also the tag for analytics and error display, and the !! requires it
        // to be non-null.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_estapar_pay_ticket_detail, this)!!

        // Add navigation bar margin fix
        val navigationBarHeight = AppUtils.getNavigationBarHeight(this)
        // Both the container and the button are lifted by the navigation bar's height so they are
        // not drawn under it.
        binding.bottomContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = navigationBarHeight }
        binding.bottomButton.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = navigationBarHeight }

        setSupportActionBar(binding.navigationBar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        registered = true

        binding.navigationBar.setTitle(R.string.history_detail_pay_navigation_title)
        binding.navigationBar.helpButton.setOnClickListener(EstaparPayClickListener(this, 0))

        // Intent Extras
        parkingCheckout = intent.getParcelableExtra("parkingCheckout")
        // An explicit vehicle extra takes precedence over the stored selected vehicle.
        currentVehicle = intent.getParcelableExtra<Vehicle>("VEHICLE_EXTRA") ?: VehicleRepository.getSelectedVehicle(this)
        binding.setVehicle(currentVehicle)
        resultHandled = true
        barcode = intent.getStringExtra("barcode")

        // Check for a saved instance variable.
        savedInstanceState?.apply {
            if (this@EstaparPayTicketActivity.parkingCheckout == null && containsKey("parkingCheckout")) {
                this@EstaparPayTicketActivity.parkingCheckout = getParcelable("parkingCheckout")
            }

            if (this@EstaparPayTicketActivity.barcode == null && containsKey("barcode")) {
                this@EstaparPayTicketActivity.barcode = getString("barcode")
            }
        }

        binding.ticketInfoLayout.root.setOnClickListener { openPlaceOnMap() }
        binding.infoButton.setOnClickListener(EstaparPayClickListener(this, 0))
        binding.bottomButton.setOnClickListener(EstaparPayClickListener(this, 2))

        // The extra is a ValetStatus ordinal. Example: the default -1, or any index past the last
        // entry, gives null from getOrNull and falls back to REQUEST_VEHICLE_SCREEN.
        val screenState = intent.getIntExtra("valetState", -1)
        viewModel.screenState.value = ValetStatus.values().getOrNull(screenState) ?: ValetStatus.REQUEST_VEHICLE_SCREEN

        // With no ticket passed in, it is fetched by barcode and plate; onLocationRefreshed(true)
        // posts the loading task a second time.
        if (parkingCheckout == null) {
            onBeforeSocialConnect()
            paymentMode = "CHECKOUT"
            onLocationRefreshed(true)
        } else {
            updateTicketView()
        }
        binding.composeView.setContent(EstaparPayComposables.valetLambda)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    /**
     * Only the ticket and barcode are kept; orders and the pending request objects are not
     * restored after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.apply {
            putParcelable("parkingCheckout", parkingCheckout)
            putString("barcode", barcode)
        }
        super.onSaveInstanceState(outState)
    }
    // endregion

    // region Event Bus
    @Subscribe
    fun onEvent(event: ParkingCheckoutEvent) {
        // On a matching reply, the ticket is stored and then rendered, which may instead hand over
        // to the valet flow.
        if (checkoutRequest == event.request) {
            parkingCheckout = event.checkout
            hideLoading()
            updateTicketView()
        }
    }

    @Subscribe
    fun onEvent(event: TicketAlreadyPaidEvent) {
        // A null order only hides loading. A valet order replaces this screen with the valet
        // activity and result 299, while any other order opens the confirmation screen on top of
        // this one.
        if (checkoutRequest == event.request) {
            hideLoading()
            event.order?.let {
                parkingOrder = it
                if (it.inValet == true) {
                    val intent = Intent(this, EstaparPayVehicleValetActivity::class.java).apply {
                        setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        putExtra("TICKET_STATUS_EXTRA", "TICKET_ALREADY_PAID")
                        putExtra("TICKET_ORDER_EXTRA", parkingOrder)
                    }
                    setResult(resultCode, intent)
                    startActivity(intent)
                    animateSlideFromRight()
                    finishAfterTransition()
                    viewModel.parkingCheckout.value = null
                    return
                }
                val intent = Intent(this, EstaparPayTicketConfirmationActivity::class.java).apply {
                    putExtra("TICKET_STATUS_EXTRA", "TICKET_ALREADY_PAID")
                    putExtra("TICKET_ORDER_EXTRA", parkingOrder)
                }
                startActivity(intent)
                animateSlideFromRight()
            }
        }
    }

    @Subscribe
    fun onEvent(event: ParkingOrderSuccess) {
        // Matched against the checkout request, not the order request, so it answers the ticket
        // lookup with an order that is already paid and exited.
        if (event.request == checkoutRequest) {
            hideLoading()
            event.order?.let {
                parkingOrder = it
                val intent = Intent(this, EstaparPayTicketConfirmationActivity::class.java).apply {
                    putExtra("TICKET_STATUS_EXTRA", "TICKET_PAID_AND_EXITED")
                    putExtra("TICKET_ORDER_EXTRA", parkingOrder)
                }
                startActivity(intent)
                animateSlideFromRight()
            }
        }
    }

    @Subscribe
    fun onEvent(event: ParkingCheckoutNotFoundEvent) {
        // The error payload becomes the displayed ticket with isError set, so updateTicketView
        // shows the error state and logs ticket_error. If the payload's data is null, the ticket
        // becomes null and the copies are skipped. ticket_not_found is logged even when error is
        // null.
        if (event.request == checkoutRequest) {
            hideLoading()
            event.error?.let {
                parkingCheckout = it.data
                parkingCheckout?.message = it.message
                parkingCheckout?.referenceDate = it.referenceDate
                parkingCheckout?.isError = true
                updateTicketView()
            }
            AnalyticsTracker.getInstance(this).logSimpleEvent("ticket_not_found")
        }
    }

    @Subscribe
    fun onEvent(event: ParkingOrderFetchFailure) {
        // Failures of the payment request are logged as slide_to_pay_error and then pass through
        // onEventFailed, where a 409 opens the update dialog.
        if (event.request == pendingOrderRequest) {
            val bundle = Bundle().apply {
                putString("event_parameter_1", event.message)
                putString("journey_name", "PARKING".lowercase())
            }
            AnalyticsTracker.getInstance(this).logEvent(bundle, "slide_to_pay_error")
            onEventFailed(event)
        }
    }

    @Subscribe
    fun onEvent(event: FetchFailure) {
        // A 417 reply is logged as garage_payment_unavailable, and every other failure as
        // scan_code_error with the plate. Both cases then go to handleRequestError.
        if (event.request == checkoutRequest) {
            val response = event.response
            if (response != null && response.raw().code == 417) {
                AnalyticsTracker.getInstance(this).logSimpleEvent("garage_payment_unavailable")
            } else {
                val bundle = Bundle().apply {
                    putString("registration_plate", currentVehicle?.registrationPlate)
                    putString("event_parameter_1", event.message)
                }
                AnalyticsTracker.getInstance(this).logEvent(bundle, "scan_code_error")
            }
            hideLoading()
            handleRequestError(event)
        }
    }

    @Subscribe
    fun onEvent(event: ParkingOrderFetched) {
        // The purchase is logged before the status check, so it is recorded for AUTH_FINGERPRINT
        // and AUTH_CHALLENGE replies as well. The redeem code and wallet come from paymentRequest,
        // which is stored in submitOrderPayment.
        if (pendingOrderRequest == event.request) {
            val order = event.result
            parkingOrder = order
            AnalyticsTracker.getInstance(this).logPurchase(null,
                order?.total,
                order!!.id,
                "PARKING",
                order.paymentType,
                currentVehicle?.registrationPlate,
                null,
                null,
                paymentRequest?.redeemCode,
                currentVehicle?.model,
                null,
                paymentRequest?.paymentMethod?.wallet,
                parkingCheckout?.place?.name
            )
            // The two authentication statuses hand the order id to the base class's fingerprint or
            // challenge flows; any other status is routed by handleOrderStatus with showAd true.
            val authFingerPrint = parkingOrder?.status == "AUTH_FINGERPRINT"
            if (authFingerPrint) {
                requestFingerprint(parkingOrder?.id, "PARKING")
            } else if (parkingOrder?.status == "AUTH_CHALLENGE") {
                startPayment(parkingOrder?.id, "PARKING")
            } else {
                hideLoading()
                handleOrderStatus(true)
            }
        }
    }

    @Subscribe
    fun onEvent(event: ParkingOrderLoaded) {
        // Same routing as the payment reply, but without logging a purchase or hiding loading
        // first; handleOrderStatus hides it only in some branches.
        if (orderFetch == event.request) {
            parkingOrder = event.parkingOrder
            val authFingerPrint = parkingOrder?.status == "AUTH_FINGERPRINT"
            if (authFingerPrint) {
                requestFingerprint(parkingOrder?.id, "PARKING")
            } else if (parkingOrder?.status == "AUTH_CHALLENGE") {
                startPayment(parkingOrder?.id, "PARKING")
            } else {
                handleOrderStatus(true)
            }
        }
    }

    @Subscribe
    fun onEvent(event: ParkingOrderError) {
        if (orderFetch == event.request) {
            resultHandled = true
            // An error whose body still holds an order is routed by status with showAd false;
            // without a body, the request error is shown.
            val order = event.response?.body() as ParkingOrder?
            if (order != null) {
                parkingOrder = order
                handleOrderStatus(false)
            } else {
                ValidationUtils.showRequestError(this, event, 1, logTag)
            }
        }
    }
    // endregion

    private fun handleOrderStatus(showAd: Boolean) {
        // With no order, nothing happens; a null status is then read as "OPEN", which reaches the
        // else branch.
        if (parkingOrder == null) return

        when (parkingOrder?.status ?: "OPEN") {
            "PENDING" -> {
                hideLoading()
                pendingOrderId = parkingOrder?.id
                pendingOrder = Order().apply {
                    id = parkingOrder?.id
                    qrCode = parkingOrder?.qrCode
                    status = parkingOrder?.status
                    category = parkingOrder?.category
                    paymentType = parkingOrder?.paymentType
                    paymentMethod = parkingOrder?.paymentMethod
                    total = parkingOrder?.total
                    remainingTime = parkingOrder?.remainingTime
                }
                binding.order = pendingOrder

                val bundle = Bundle().apply {
                    putString("msg", "")
                }
                AnalyticsTracker.getInstance(this).logEvent(bundle, "ticket_error")
            }
            "PAYMENT_APPROVED", "PROCESSING" -> {
                pendingOrderId = parkingOrder?.id
                paymentMode = "ORDER"
                onLocationRefreshed(showAd)
            }
            "FINISHED" -> {
                if (parkingOrder?.inValet == true) {
                    val bundle = Bundle().apply {
                        putString("returning_valet", parkingCheckout?.valet.toString())
                    }
                    AnalyticsTracker.getInstance(this).logEvent(bundle, "valet_purchase")
                    val intent = Intent(this, EstaparPayVehicleValetActivity::class.java).apply {
                        setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        putExtra("TICKET_ORDER_EXTRA", parkingOrder)
                    }
                    setResult(resultCode, intent)
                    startActivity(intent)
                    animateSlideFromRight()
                    finishAfterTransition()
                    viewModel.parkingCheckout.value = null
                    return
                }
                val intent = Intent(this, EstaparPayTicketConfirmationActivity::class.java).apply {
                    putExtra("TICKET_ORDER_EXTRA", parkingOrder)
                }
                startActivity(intent)
                animateSlideFromRight()
            }
            "PAYMENT_REJECTED" -> {
                hideLoading()
                binding.setMessage(parkingOrder?.message)
                resultHandled = true

                AnalyticsTracker.getInstance(this).logSimpleEvent("payment_processing_error")
            }
            "PAYMENT_CANCELED" -> {
                paymentMode = "CHECKOUT"
                onLocationRefreshed(true)
            }
            else -> {
                // Do nothing.
            }
        }
    }

    // region Methods
    /** The ticket view without a ticket, shown while the screen leaves. */
    private fun updateTicketViewPlaceholder() {
        binding.setParkingCheckout(null)
        binding.order = null
    }

    /** Forgets the ticket and the order this screen was paying (back, or try again). */
    fun resetOrder() {
        parkingCheckout = null
        parkingOrder = null
        pendingOrder = null
        pendingOrderId = null
        barcode = null
    }

    /** The ticket's place opens in a maps app, searched by its address. */
    private fun openPlaceOnMap() {
        val address = parkingCheckout?.place?.address ?: return
        val intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("geo:0,0?q=" + android.net.Uri.encode(address)))
        if (intent.resolveActivity(packageManager) != null) startActivity(intent)
    }

    /**
     * Renders the current ticket into the binding and re-enables payment, unless a valet ticket
     * hands off to the request-vehicle screen.
     */
    private fun updateTicketView() {
        var isErrorCheckout = false

        // A valet ticket outside the confirm-payment state is passed, with its barcode, to the
        // request-vehicle activity in CONFIRM_PAYMENT_SCREEN state, and this screen finishes
        // without binding anything.
        if (parkingCheckout?.valet == true && viewModel.screenState.value != ValetStatus.CONFIRM_PAYMENT_SCREEN) {
            val intent = Intent(this, EstaparPayRequestVehicleValetActivity::class.java).apply {
                putExtra("parkingCheckout", parkingCheckout)
                putExtra("barcode", barcode)
                putExtra("valetState", ValetStatus.CONFIRM_PAYMENT_SCREEN.ordinal)
            }
            startActivityForResult(intent, 280)
            animateSlideFromRight()
            finishAfterTransition()
            return
        }

        // Only valet tickets are published to the view model; others clear it.
        if (parkingCheckout?.valet == true) {
            viewModel.parkingCheckout.value = parkingCheckout
        } else {
            viewModel.parkingCheckout.value = null
        }

        // We have an order that is already pending.
        if (parkingCheckout?.pendingOrderId != null && parkingCheckout?.pendingOrderId!! > 0) {
            pendingOrderId = parkingCheckout?.pendingOrderId
            paymentMode = "ORDER"
            onLocationRefreshed(false)
        }

        parkingCheckout?.let {
            isErrorCheckout = it.isError == true
        }

        binding.setParkingCheckout(parkingCheckout)
        binding.setIsError(isErrorCheckout)
        // Each render turns the pay button back on after a purchase attempt cleared it.
        paymentEnabled = true

        // ticket_error is logged only for error tickets that carry a message.
        if (parkingCheckout?.message != null && isErrorCheckout) {
            val bundle = Bundle().apply {
                putString("msg", parkingCheckout?.message)
            }
            AnalyticsTracker.getInstance(this).logEvent(bundle, "ticket_error")
        }

        // The date goes through CurrencyFormatter.format, is upper-cased in the default locale and
        // is placed into R.string.reference_date with String.format; with no date, the binding
        // keeps its previous value.
        parkingCheckout?.referenceDate?.let { referenceDate ->
            val formattedReferenceDate = CurrencyFormatter.format(referenceDate).uppercase(Locale.getDefault())
            binding.setReferenceDate(String.format(getString(R.string.reference_date), formattedReferenceDate))
        }
    }
    // endregion

    companion object {
        const val DEFAULT_RESULT_CODE = 0
    }
}
