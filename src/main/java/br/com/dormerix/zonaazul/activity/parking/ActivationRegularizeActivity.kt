/*
 * Drives the regularization of an activation from a Compose screen. The screen reads the
 * mutableStateOf fields, and all network work goes out as EventBus requests. Each reply is
 * accepted only when its request is identical to the one last posted. fetchRegularization posts a
 * RegularizationRequest until an order exists, then an OrderStatusRequest, and submitPayment posts
 * a RegularizationPaymentRequest. Each reply that carries an order either hands off to the
 * fingerprint or challenge step or goes to checkOrderStatus, which logs analytics and reschedules
 * a fetch every 2.5 s until the order is FINISHED or ERROR.
 */
package br.com.dormerix.zonaazul.activity.parking

import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf

import analytics.Tracker
import base.BaseParkingActivity
import bundle.BundleHelper
import errors.PaymentError
import event.OrderStatusErrorEvent
import event.OrderStatusEvent
import event.OrderStatusRequest
import event.PaymentErrorEvent
import app.events.PaymentOrderEvent
import event.RegularizationErrorEvent
import app.events.RegularizationEvent
import event.RegularizationPaymentRequest
import app.events.RegularizationRequest
import snackbar.SnackbarUtils
import app.cache.LoadingState
import state.SelectedVehicle
import app.cache.VehicleRepository

import br.com.dormerix.zonaazul.App
import br.com.jalravo.ftz.R
import br.com.dormerix.zonaazul.activity.PendingBankSlipActivity
import br.com.dormerix.zonaazul.activity.PixPaymentActivity
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.OrderPaymentRequest
import br.com.dormerix.zonaazul.model.PaymentFingerprintBody
import br.com.dormerix.zonaazul.model.Regularization
import br.com.dormerix.zonaazul.model.RegularizationOrderRequest
import br.com.dormerix.zonaazul.utils.AlertUtils
import br.com.dormerix.zonaazul.utils.Delay

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Classe que controla a regularização de uma ativação: busca a regularização,
 * envia o pagamento e acompanha o status do pedido
 */
class ActivationRegularizeActivity : BaseParkingActivity() {

    /**
     * Holds the current regularization, taken from the "regularization" intent extra or from
     * RegularizationEvent. It supplies actCode, amount, the preferred payment method and a
     * fallback order status.
     */
    @JvmField
    val regularizationState = mutableStateOf<Regularization?>(null)

    /**
     * Holds the tracked order. Once it is non-null, fetchRegularization stops looking up the
     * regularization and polls the order status instead.
     */
    @JvmField
    val orderState = mutableStateOf<Order?>(null)

    /**
     * While true, back only hides the dialog instead of leaving the screen.
     */
    @JvmField
    val exitDialogVisible = mutableStateOf(false)

    @JvmField
    val finishedState = mutableStateOf(false)

    /**
     * Makes the PAYMENT_PENDING message get logged only once per screen, while PENDING is logged
     * on every check.
     */
    @JvmField
    val pendingShown = mutableStateOf(false)

    var hasPendingPayment: Boolean? = null
    /**
     * Each field is the last request posted of its kind. The matching handlers compare by
     * identity, so replies to other or older requests are ignored.
     */
    var regularizationRequest: RegularizationRequest? = null
    var paymentRequest: RegularizationPaymentRequest? = null
    var orderStatusRequest: OrderStatusRequest? = null

    /**
     * Checks for a known order first. With one, it polls that order's status and returns. Without
     * one, it asks for the regularization again, passing the current actCode, the selected
     * vehicle's plate and the preferred payment method.
     */
    override fun fetchRegularization(showLoading: Boolean) {
        if (showLoading) this.showLoading()

        val order = orderState.value
        if (order != null) {
            orderStatusRequest = OrderStatusRequest(order.id.toLong())
            EventBus.getDefault().post(orderStatusRequest)
            return
        }

        // A Google Pay wallet is declared only when the Google Pay service reports a usable
        // payment method.
        val hasGooglePay = (application as App).googlePayService.googlePayIsReadyEvent.hasPaymentMethod
        val walletSelected =
            if (hasGooglePay) "GOOGLEPAY" else null
        val wallet = regularizationState.value?.preferredPaymentMethod?.wallet
        // A preferred method that has a wallet is sent only as walletType, and its id is sent only
        // when there is no wallet. For example, wallet "GOOGLEPAY" gives paymentMethodId null and
        // walletType "GOOGLEPAY".
        val paymentMethodId = if (wallet == null) {
            regularizationState.value?.preferredPaymentMethod?.id
        } else null

        regularizationRequest = RegularizationRequest(
            paymentMethodId = paymentMethodId,
            actCode = regularizationState.value?.actCode,
            licensePlate = SelectedVehicle.vehicle.value?.registrationPlate,
            walletSelected = walletSelected,
            walletType = wallet
        )
        EventBus.getDefault().post(regularizationRequest)
    }

    /**
     * Loading goes through the shared LoadingState flag, which onCreate also clears directly when
     * a regularization is passed in.
     */
    override fun showLoading() {
        LoadingState.loading.value = true
    }

    override fun hideLoading() {
        LoadingState.loading.value = false
    }

    override fun onPaymentError(event: PaymentError) {
        hideLoading()
        AlertUtils.showAlert(this, event, 1, tag)
    }

    override fun submitPayment(
        paymentRequest: OrderPaymentRequest,
        paymentFingerprintBody: PaymentFingerprintBody
    ) {
        showLoading()

        val paymentMethod = paymentRequest.paymentMethod

        // When validatePayment rejects the request, nothing is posted.
        if (!validatePayment(paymentMethod, paymentRequest, paymentFingerprintBody))
            return

        val wallet = paymentMethod?.wallet
        val useGooglePay = "GOOGLEPAY" == wallet

        // For Google Pay no method id is sent. Otherwise the request's explicit methodId takes
        // precedence over the payment method's own id, and the same fallback applies to the type.
        val paymentMethodId =
            if (useGooglePay) {
                null
            } else {
                paymentRequest.methodId ?: paymentMethod?.id
            }
        val sendType =
            paymentRequest.paymentMethodType ?: paymentMethod?.type

        val regularizationRequest = RegularizationOrderRequest(
            regularizationState.value?.actCode,
            SelectedVehicle.vehicle.value?.registrationPlate,
            regularizationState.value?.amount,
            paymentMethodId,
            sendType,
            paymentRequest.redeemCode,
            paymentRequest.tfa,
            paymentRequest.token,
            paymentRequest.tokenType,
            paymentRequest.walletCardProcessor,
            paymentRequest.walletCardType,
            paymentRequest.walletAuthorizationAmount,
            paymentFingerprintBody
        )

        Tracker.get(this).logEvent("slide_to_pay")
        // The request is stored on the field so that PaymentOrderEvent and PaymentErrorEvent can
        // be matched to this submission.
        this.paymentRequest = RegularizationPaymentRequest(regularizationRequest)
        EventBus.getDefault().post(this.paymentRequest)
    }

    /**
     * Stores the new order and reruns the status check, which also schedules the next poll unless
     * the order has ended.
     */
    override fun onOrderChanged(order: Order) {
        orderState.value = order
        checkOrderStatus()
    }

    /**
     * Takes the status from the tracked order, falling back to the order inside the
     * regularization. Approved states log a success message, then loading is hidden. FINISHED sets
     * finishedState and stops, ERROR shows a snackbar and stops, and any other status, null
     * included, refetches in 2.5 s. The FINISHED and ERROR checks read orderState alone, so a
     * status known only from the regularization keeps polling.
     */
    fun checkOrderStatus() {
        val status = orderState.value?.status
            ?: regularizationState.value?.order?.status

        if (status != null) {
            when (status) {
                "PENDING", "PAYMENT_PENDING" -> {
                    // "PENDING" é registrado sempre; "PAYMENT_PENDING" só uma vez
                    if (status == "PENDING" || !pendingShown.value) {
                        val extra = BundleHelper.create("msg", "pagamento pendente")
                        Tracker.get(this).logEvent(extra, "regularization_message")
                        pendingShown.value = true
                    }
                }
                "APPROVED", "PAYMENT_APPROVED" -> {
                    val extra = BundleHelper.create("msg", "pagamento quitado")
                    Tracker.get(this).logEvent(extra, "regularization_message")
                    Tracker.get(this).logEvent("payment_success")
                }
            }
        }

        hideLoading()

        // FINISHED ends the loop: finishedState is set and no further fetch is scheduled.
        if (orderState.value?.status == "FINISHED") {
             finishedState.value = true

             val bundle = Bundle()
             bundle.putString("msg", "veiculo regularizado")
             Tracker.get(this).logEvent(bundle, "regularization_message")
             Tracker.get(this).logEvent("payment_success")
             return
        }

        if (orderState.value?.status == "ERROR") {
            SnackbarUtils.make(this, null)
                .show(1, getString(R.string.globals_activation_error_message))
        } else {
            // consulta de novo até o pedido terminar
            Delay.postDelayed(this, { fetchRegularization(false) }, 2500L, false)
        }
    }

    /**
     * Sticky, so a payment reply posted while this screen was not subscribed is still delivered
     * when it registers. The identity check keeps it to this instance's own request.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: PaymentOrderEvent) {
        if (event.request === paymentRequest) {
            val order = event.order
            orderState.value = order
            // A null order only clears orderState. Loading is left as it was and no poll is
            // scheduled.
            if (order != null) {
                // These two statuses hand off to showFingerprint or showChallenge with loading
                // kept on. checkOrderStatus is not called, so no poll is scheduled from here.
                if (order.status == "AUTH_FINGERPRINT") {
                    showLoading()
                    showFingerprint(order.id, "REGULARIZATION")
                } else if (order.status == "AUTH_CHALLENGE") {
                    showLoading()
                    showChallenge(order.id, "REGULARIZATION")
                } else {
                    checkOrderStatus()
                }
            }
        }
    }

    @Subscribe(sticky = true)
    fun onEvent(event: PaymentErrorEvent) {
        if (event.request === paymentRequest) {
            // Removes the sticky error so it is not delivered again on a later registration.
            EventBus.getDefault().removeStickyEvent(event)
            onPaymentError(event)
        }
    }

    @Subscribe
    fun onEvent(event: OrderStatusEvent) {
        // Reply to a polling request, handled the same way as a payment reply.
        if (event.request === orderStatusRequest) {
            val order = event.order
            orderState.value = order
            if (order != null) {
                if (order.status == "AUTH_FINGERPRINT") {
                    showLoading()
                    showFingerprint(order.id, "REGULARIZATION")
                } else if (order.status == "AUTH_CHALLENGE") {
                    showLoading()
                    showChallenge(order.id, "REGULARIZATION")
                } else {
                    checkOrderStatus()
                }
            }
        }
    }

    @Subscribe
    fun onEvent(event: OrderStatusErrorEvent) {
        if (event.request === orderStatusRequest) {
            hideLoading()
            AlertUtils.showAlert(this, event, 1, tag)
        }
    }

    @Subscribe
    fun onEvent(event: RegularizationEvent) {
        if (event.request === regularizationRequest) {
            val regularization = event.regularization
            // The regularization's own order becomes the tracked order, so a present order moves
            // later fetches to status polling.
            regularizationState.value = regularization
            orderState.value = regularization?.order

            // equals(true) treats a null flag as false. With a pending payment the screen closes
            // after 1 s, while the order handling below still runs in the meantime.
            if (event.hasPendingPayment.equals(true)) {
                Delay.postDelayed(this, { finish() }, 1000L, false)
            }

            val order = orderState.value
            if (order != null) {
                if (order.status == "AUTH_FINGERPRINT") {
                    showLoading()
                    showFingerprint(order.id, "REGULARIZATION")
                } else if (order.status == "AUTH_CHALLENGE") {
                    showLoading()
                    showChallenge(order.id, "REGULARIZATION")
                } else {
                    checkOrderStatus()
                }
            } else {
                // With no order yet, loading simply stops and nothing schedules another fetch.
                hideLoading()
            }
        }
    }

    @Subscribe
    fun onEvent(event: RegularizationErrorEvent) {
        if (event.request === regularizationRequest) {
            hideLoading()
            AlertUtils.showAlert(this, event, 1, tag)
        }
    }

    /**
     * Back first closes the exit dialog if it is open. Otherwise it leaves the screen and calls
     * resetState.
     */
    override fun onBackPressed() {
        if (exitDialogVisible.value) {
            exitDialogVisible.value = false
        } else {
            super.onBackPressed()
            resetState()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        regularizationState.value = intent
            .getParcelableExtra("regularization")

        hasPendingPayment = intent.getBooleanExtra("hasPendingPayment", false)

        // Without a regularization passed in, one is fetched with loading shown. With one, loading
        // is cleared and the passed data is used.
        if (regularizationState.value == null) {
            fetchRegularization(true)
        } else {
            LoadingState.loading.value = false

            // With a pending payment, the screen refreshes once after 1 s instead of checking the
            // status from the passed data.
            if (hasPendingPayment == true) {
                Delay.postDelayed(
                    this@ActivationRegularizeActivity,
                    { fetchRegularization(false) },
                    1000L,
                    false
                )
            } else {
                checkOrderStatus()
            }
        }

        // Loads the selected vehicle into shared state, which the request builders read for the
        // license plate.
        SelectedVehicle.vehicle.value = VehicleRepository.getSelectedVehicle(this)

        setContent {
            ActivationRegularizeContent(activity = this@ActivationRegularizeActivity)
        }
    }

    companion object {
        /**
         * Acts only when the regularization has an order. PIX orders, matched ignoring case, open
         * PixPaymentActivity with request code 332, and any other payment type opens
         * PendingBankSlipActivity with code 0. Both receive the order as "pendingOrder", and
         * finishFlow runs right after the launch.
         */
        @JvmStatic
        fun openPaymentScreen(activity: ActivationRegularizeActivity) {
            if (activity.regularizationState.value?.order != null) {
                val paymentType = activity.regularizationState.value?.order?.paymentType

                if ("PIX".equals(paymentType, ignoreCase = true)) {
                    val pixIntent = Intent(activity, PixPaymentActivity::class.java)
                    pixIntent.putExtra("pendingOrder", activity.regularizationState.value?.order)
                    activity.startActivityForResult(pixIntent, 332)
                } else {
                    val boletoIntent =
                        Intent(activity, PendingBankSlipActivity::class.java)
                    boletoIntent.putExtra("pendingOrder", activity.regularizationState.value?.order)
                    activity.startActivityForResult(boletoIntent, 0)
                }
                activity.finishFlow()
            }
        }
    }
}
