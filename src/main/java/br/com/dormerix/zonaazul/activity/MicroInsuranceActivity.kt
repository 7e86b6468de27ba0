/*
 * Shows a micro-insurance offer for the current vehicle and pays for it through EventBus request
 * and reply events. onCreate reads the intent extras and sets up the screen. It then either clicks
 * the footer or posts a PaymentAuthRequest, and the matching MicroInsuranceLoadedEvent fills the
 * screen with the returned insurance. submitOrderPayment posts a MicroInsuranceOrderCreateRequest.
 * The reply is routed to a fingerprint step, a challenge step or handleOrderStatus, and a
 * PROCESSING status schedules a later re-check. Each subscriber compares the event's request with
 * the request it stored, so replies to other or older requests are ignored.
 */
package br.com.dormerix.zonaazul.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.dormerix.zonaazul.App
import br.com.dormerix.zonaazul.model.MicroInsurance
import br.com.dormerix.zonaazul.model.MicroInsuranceBody
import br.com.dormerix.zonaazul.model.MicroInsuranceProduct
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.OrderPaymentRequest
import br.com.dormerix.zonaazul.model.PaymentFingerprintBody
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.UserAddress
import br.com.jalravo.ftz.R
import app.listeners.BalanceGroupAdapter
import app.analytics.AnalyticsTracker
import app.binding.MicroInsuranceBinding
import app.decoration.SpacingItemDecoration
import app.dispatch.DialogFactory
import errors.ApiError
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.events.MicroInsuranceLookupFailure as MicroInsuranceErrorEvent
import app.events.MicroInsuranceLoadedEvent
import app.events.MicroInsuranceOrderFailure as MicroInsurancePaymentErrorEvent
import app.events.MicroInsuranceOrderCreateRequest
import app.events.MicroInsuranceOrderEvent as OrderAuthEvent
import app.events.ApiFailureEvent as OrderRequestErrorEvent
import app.events.OrderResponse as OrderStatusEvent
import app.events.OrderRequest as OrderStatusRequest
import app.events.PrepareOrderEvent as PaymentAuthRequest
import app.dispatch3.EventDispatcher
import app.listeners2.MicroInsuranceClickListener
import app.listeners2.MicroInsuranceRunnable
import app.listeners2.PaymentActivity
import app.cache.VehicleRepository
import app.util2.AppUtils
import app.util2.DelayedTasks
import app.util2.ValidationUtils

class MicroInsuranceActivity : PaymentActivity() {

    lateinit var binding: MicroInsuranceBinding
    var coverageAdapter: BalanceGroupAdapter? = null

    /**
     * Set in onCreate from the insurance flag or a passed-in address, then replaced by the server
     * value in the load event; drives binding.setOptedIn.
     */
    var optedIn: Boolean = false
    var microInsurance: MicroInsurance? = null
    var product: MicroInsuranceProduct? = null
    /**
     * True only when the insurance flag is exactly true; a null insurance or null flag gives
     * false.
     */
    var hasAddress: Boolean = false
    var userAddress: UserAddress? = null
    /**
     * Read only from saved state and written back in onSaveInstanceState; when true, onCreate
     * skips the automatic footer click. Order replies and order failures for paymentRequest reset
     * it to false.
     */
    var paymentFlow: Boolean = false

    /**
     * The last posted request objects; subscribers match replies to them by equality, so reposting
     * replaces the request being waited on.
     */
    var authRequest: PaymentAuthRequest? = null
    var paymentRequest: MicroInsuranceOrderCreateRequest? = null
    var orderStatusRequest: OrderStatusRequest? = null

    var order: Order? = null

    var paymentType: String? = null
    /**
     * Holds -1 when the intent has no "activationId" extra, and that value is sent as is in the
     * order body.
     */
    var activationId: Long? = null

    /**
     * Only ever "GOOGLEPAY" or null, as set in onActivityResult.
     */
    var wallet: String? = null
    var selectedPaymentMethod: PaymentMethod? = null

    /**
     * Posts a status query for the current order whether or not granted is true; a null order
     * gives a request with a null id.
     */
    override fun onLocationRefreshed(granted: Boolean) {
        if (granted) {
            onBeforeSocialConnect()
        }

        orderStatusRequest = OrderStatusRequest(order?.id)
        EventBus.getDefault().post(orderStatusRequest)
    }

    override fun onBeforeSocialConnect() {
        runOnUiThread(MicroInsuranceRunnable(this, 0))
    }

    override fun hideLoading() {
        runOnUiThread(MicroInsuranceRunnable(this, 1))
    }

    /**
     * Hides first so the error appears without the pending UI state that hideLoading clears.
     */
    override fun onEventFailed(error: ApiError) {
        hideLoading()
        ValidationUtils.showRequestError(this, error, 1, logTag)
    }

    /**
     * The base class handles the payment first; the order body is only built and posted when
     * startFingerprint returns true.
     */
    override fun submitOrderPayment(orderPayment: OrderPaymentRequest, fingerprint: PaymentFingerprintBody) {
        super.submitOrderPayment(orderPayment, fingerprint)

        val paymentMethod = orderPayment.paymentMethod

        onBeforeSocialConnect()
        if (startFingerprint(paymentMethod, orderPayment, fingerprint)) {
            // An explicit type on the request takes precedence over the payment method's own type.
            val paymentType = orderPayment.paymentMethodType ?: paymentMethod?.type

            val body = MicroInsuranceBody()
            body.productId = microInsurance?.product?.id
            body.total = microInsurance?.product?.price
            body.issuer = orderPayment.issuer
            body.account = orderPayment.account
            body.agency = orderPayment.agency
            body.document = orderPayment.document
            body.paymentMethodId = orderPayment.methodId
            body.paymentType = paymentType
            body.redeemCode = orderPayment.redeemCode
            body.tfa = orderPayment.tfa
            body.token = orderPayment.token
            body.tokenType = orderPayment.tokenType
            body.walletCardProcessor = orderPayment.walletCardProcessor
            body.walletCardType = orderPayment.walletCardType
            body.walletCardType = orderPayment.walletCardType
            body.walletAuthorizationAmount = orderPayment.walletAuthorizationAmount
            body.activationId = activationId
            body.userAddress = userAddress
            body.fingerprint = fingerprint

            onBeforeSocialConnect()
            // The plate comes from currentVehicle and may be null when no vehicle was found.
            paymentRequest = MicroInsuranceOrderCreateRequest(body, currentVehicle?.registrationPlate)
            EventBus.getDefault().post(paymentRequest)
        }
    }

    override fun onOrderCompleted(order: Order) {
        this.order = order
        handleOrderStatus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for request code 321 is handled here; all other results go to
        // the base class.
        if (requestCode == 321 && resultCode == Activity.RESULT_OK) {
            this.selectedPaymentMethod = data?.getParcelableExtra("paymentMethod")
            // A wallet is kept only when it equals "GOOGLEPAY"; any other wallet, or none, leaves
            // wallet null.
            this.wallet = if (selectedPaymentMethod?.wallet != null) {
                if (selectedPaymentMethod?.wallet == "GOOGLEPAY") {
                    selectedPaymentMethod?.wallet
                } else {
                    null
                }
            } else {
                null
            }

            // Re-requests authorization so the newly chosen method or wallet is used.
            postPaymentAuthRequest()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        animateFadeIn()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_micro_insurance)

        // An explicit vehicle extra wins; otherwise the repository's selected vehicle is used.
        currentVehicle = intent?.getParcelableExtra("VEHICLE_EXTRA")
        if (currentVehicle == null) {
            currentVehicle = VehicleRepository.getSelectedVehicle(this)
        }

        // Pushes the header below the status bar; the footer block below lifts the footer above
        // the navigation bar.
        run {
            val header = binding.header
            val params = header.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = AppUtils.getStatusBarHeight()
            header.layoutParams = params
        }

        run {
            val footer = binding.footer
            val params = footer.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = AppUtils.getNavigationBarHeight(this)
            footer.layoutParams = params
        }

        userAddress = intent.getParcelableExtra("userAddress")
        microInsurance = intent.getParcelableExtra("microInsurance")
        paymentType = intent.getStringExtra("paymentType")

        activationId = intent.getLongExtra("activationId", -1L)
        product = microInsurance?.product

        hasAddress = microInsurance?.hasAddress == true
        // A fresh launch has no saved state, so paymentFlow starts false and only a recreated
        // activity can restore true.
        paymentFlow = savedInstanceState != null && savedInstanceState.getBoolean("paymentFlow", false)

        // The !! throws if the tracker returns null, so logTag is always set before any error
        // dialog uses it.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_micro_insurance, this)!!
        binding.bind(microInsurance)

        // One listener class serves all five views; the second argument, 0 to 4, tells it which
        // view was clicked.
        binding.primaryButton.setOnClickListener(MicroInsuranceClickListener(this, 0))
        binding.secondaryButton.setOnClickListener(MicroInsuranceClickListener(this, 1))
        binding.section.card.root.setOnClickListener(MicroInsuranceClickListener(this, 2))
        binding.section.button.setOnClickListener(MicroInsuranceClickListener(this, 3))
        binding.footer.setOnClickListener(MicroInsuranceClickListener(this, 4))

        coverageAdapter = BalanceGroupAdapter(this, R.layout.item_micro_insurance_coverage, 45)

        // Spacing list items
        val decoration = SpacingItemDecoration(AppUtils.dpToPx(5f).toInt(), AppUtils.dpToPx(5f).toInt(), 0, 0, true)
        binding.coverageList.addItemDecoration(decoration)
        binding.coverageList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.coverageList.adapter = coverageAdapter
        binding.coverageList.isNestedScrollingEnabled = false

        // A passed-in address counts as opting in even if the insurance says otherwise; the later
        // MicroInsuranceLoadedEvent overwrites optedIn with the server value alone.
        optedIn = microInsurance?.hasOptedIn == true || userAddress != null
        binding.setOptedIn(optedIn)

        // Example: with an address passed in, optedIn is true, and on a fresh launch the footer is
        // clicked at once. Without an address, or after recreation mid-payment, authorization is
        // requested instead.
        if (userAddress != null && optedIn && !paymentFlow) {
            binding.footer.callOnClick()
        } else {
            postPaymentAuthRequest()
        }
    }

    @Subscribe
    fun onEvent(event: MicroInsuranceLoadedEvent) {
        // Only the reply to the current authRequest updates the screen.
        if (event.request == authRequest) {
            hideLoading()
            microInsurance = event.insurance
            product = microInsurance?.product
            hasAddress = microInsurance?.hasAddress == true
            binding.bind(microInsurance)
            // Falls back to a fixed title when the product or its name is null.
            binding.title.text = product?.name ?: "Seguro Bens Protegidos"
            optedIn = microInsurance?.hasOptedIn == true
            binding.setOptedIn(optedIn)
            // A null or empty coverage list hides the list and shows the empty view instead.
            coverageAdapter?.setContentItems(microInsurance?.productCoverages)

            val emptyCoverages = microInsurance?.productCoverages.isNullOrEmpty()
            if (emptyCoverages) {
                binding.coverageList.visibility = View.GONE
                binding.emptyCoverage.visibility = View.VISIBLE
            } else {
                binding.coverageList.visibility = View.VISIBLE
                binding.emptyCoverage.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super so it is part of the bundle that onCreate later reads.
        outState.putBoolean("paymentFlow", paymentFlow)
        super.onSaveInstanceState(outState)
    }

    /**
     * Unmatched statuses, including a null order or the auth statuses handled by the subscribers,
     * run no branch, so nothing is shown or hidden.
     */
    fun handleOrderStatus() {
        when (order?.status) {
            "PAYMENT_APPROVED", "FINISHED", "APPROVED" -> {
                val dialog = DialogFactory.create(this, null)
                dialog.showMessage(
                    null,
                    getString(R.string.public_parking_activation_credits_confirmation_message),
                    300L,
                    "SUCCESS"
                )
                // The dismiss listener receives code 21 and runs only after the success dialog
                // closes.
                dialog.setOnDismissListener(EventDispatcher(this, 21))
            }

            "PROCESSING" -> {
                // Schedules MicroInsuranceRunnable with code 2 after 2500 ms instead of hiding
                // anything, so the screen stays in its pending state.
                DelayedTasks.postDelayed(this, MicroInsuranceRunnable(this, 2), 2500L, false)
            }

            "PAYMENT_REJECTED", "ERROR", "REJECTED" -> {
                hideLoading()
                DialogFactory.create(this, null)
                    .showError(1L, getString(R.string.global_payment_denied_title))
            }
        }
    }

    /**
     * The payment method id is chosen in this order: none when a wallet is set, then the method
     * picked in onActivityResult, then the product's preferred method.
     */
    fun postPaymentAuthRequest() {
        onBeforeSocialConnect()
        val googlePayIsReadyEvent = (application as App).googlePayService.googlePayIsReadyEvent
        // Sends "GOOGLEPAY" when the Google Pay ready event reports a payment method, and null
        // otherwise.
        val hasPaymentMethod = if (googlePayIsReadyEvent.hasPaymentMethod) "GOOGLEPAY" else null
        val paymentMethodId = if (wallet != null) {
            null
        } else if (selectedPaymentMethod != null) {
            selectedPaymentMethod?.id
        } else {
            microInsurance?.product?.preferredPaymentMethod?.id
        }
        authRequest = PaymentAuthRequest(paymentMethodId, hasPaymentMethod, wallet, currentVehicle?.registrationPlate)
        EventBus.getDefault().post(authRequest)
    }

    @Subscribe
    fun onEvent(event: MicroInsuranceErrorEvent) {
        // Errors for an older auth request are dropped, so they cannot hide the UI of a newer one.
        if (event.request == authRequest) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: OrderAuthEvent) {
        // Handles the reply to the order creation. AUTH_FINGERPRINT and AUTH_CHALLENGE start their
        // extra step and return before the final status is checked.
        if (event.request == paymentRequest) {
            paymentFlow = false
            order = event.order
            if (order?.status == "AUTH_FINGERPRINT") {
                onBeforeSocialConnect()
                requestFingerprint(order?.id, "MICRO_INSURANCE")
                return
            }

            if (order?.status == "AUTH_CHALLENGE") {
                onBeforeSocialConnect()
                startPayment(order?.id, "MICRO_INSURANCE")
                return
            }

            handleOrderStatus()
        }
    }

    @Subscribe
    fun onEvent(event: MicroInsurancePaymentErrorEvent) {
        if (event.request == paymentRequest) {
            paymentFlow = false
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: OrderStatusEvent) {
        // Handles the status query posted from onLocationRefreshed and branches the same way as
        // the order-creation reply, but leaves paymentFlow unchanged.
        if (event.request == orderStatusRequest) {
            order = event.order
            if (order?.status == "AUTH_FINGERPRINT") {
                onBeforeSocialConnect()
                requestFingerprint(order?.id, "MICRO_INSURANCE")
                return
            }

            if (order?.status == "AUTH_CHALLENGE") {
                onBeforeSocialConnect()
                startPayment(order?.id, "MICRO_INSURANCE")
                return
            }

            handleOrderStatus()
        }
    }

    @Subscribe
    fun onEvent(event: OrderRequestErrorEvent) {
        // Only failures of the status query are handled here; order-creation failures arrive as
        // MicroInsurancePaymentErrorEvent.
        if (event.request == orderStatusRequest) {
            hideLoading()
            handleRequestError(event)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
