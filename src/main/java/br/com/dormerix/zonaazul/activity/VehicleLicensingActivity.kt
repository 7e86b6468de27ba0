/*
 * Shows a vehicle's licensing or CRLV debits, lets the user pay them and follows the resulting
 * order until it needs authentication or settles. Work goes out as EventBus request events held in
 * fields, and every @Subscribe handler drops a reply whose relatedEvent differs from the request
 * this activity last posted, so a reply to an older request is ignored. onFetchTaxes posts a
 * DebitRequestEvent or an OrderRequestEvent depending on the inherited action; the replies feed
 * checkout and order, and refreshTaxes and updateDisclaimer turn them into adapter rows.
 * onOneTransaction posts a payment, and its result either routes to a fingerprint or challenge
 * step or schedules a delayed RetryAction.
 */
package br.com.dormerix.zonaazul.activity

import app.util2.ValidationUtils

import analytics.AnalyticsScreen

import rows.InsurerRowItem

import decoration.MonthSpacingDecoration

import base.BaseVehicleActivity
import base.CheckoutCallback
import base.InsurerAdapter
import base.RetryAction
import base.RetryCallback

import tracking.TrackingManager

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import br.com.dormerix.zonaazul.App
import br.com.dormerix.zonaazul.model.OrderPaymentRequest
import br.com.dormerix.zonaazul.model.PaymentFingerprintBody
import br.com.dormerix.zonaazul.model.TaxOrderRequest
import br.com.dormerix.zonaazul.model.TrustedDeviceSheet
import br.com.dormerix.zonaazul.model.VehicleDebitRequest
import br.com.dormerix.zonaazul.model.VehicleDebitStatus
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.utils.DelayUtils
import br.com.dormerix.zonaazul.utils.ResourceStrings

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import java.io.IOException
import java.util.Date
import java.util.Locale

import store.VehicleStore

import events.DebitCheckErrorEvent
import events.DebitRequestEvent
import events.OrderErrorEvent
import events.OrderRequestEvent
import events.OrderStatusEvent
import events.PaymentErrorEvent
import app.events.PaymentRequestEvent
import events.PaymentResultEvent
import events.TaxesLoadedEvent

class VehicleLicensingActivity : BaseVehicleActivity() {
    /**
     * Built in onCreate, so it is null before that point, which is why every use goes through a
     * safe call.
     */
    var vehicleAdapter: InsurerAdapter? = null
    /**
     * Each of these three request events is replaced on every post, and the matching handler
     * compares it with relatedEvent, so only the newest request's reply is handled.
     */
    var taxOrderRequestEvent: PaymentRequestEvent? = null
    var panOrderRequestEvent: OrderRequestEvent? = null
    var fetchTaxesRequestEvent: DebitRequestEvent? = null
    var mustFetchOrderForPayment = false
    /**
     * The REFERENCE extra; "LICENSING" selects the licensing screen, strings and disclaimer, and
     * any other non-null value selects the CRLV ones.
     */
    var licensingRef: String? = null
    var trackingBundle: Bundle? = null
    /**
     * Saved in onOneTransaction only so that the PaymentResultEvent handler can log it with the
     * purchase.
     */
    var redeemCode: String? = null
    /**
     * Keeps the "has-debits" view from being tracked more than once per activity instance.
     */
    var hasTrackedDebitsFound = false

    override fun onCreate(savedInstanceState: Bundle?) {
        licensingRef = intent.getStringExtra("REFERENCE")
        trackingBundle = intent.getBundleExtra("routeNotification")
        // A local copy lets the null check smart-cast, which the mutable property does not allow.
        val licensingRef = licensingRef
        // Without a reference the activity finishes and reports the route failure before
        // super.onCreate runs, so none of the binding setup below happens.
        if (licensingRef == null) {
            finish()
            onRouteFailure()
            return
        }
        val isLicensing = licensingRef == "LICENSING"
        // A missing bundle or a missing key both give false.
        byPassTracking = trackingBundle?.getBoolean("byPassTracking", false) ?: false
        tagManager = TrackingManager.getScreen(null, if (isLicensing) 2131953264 else 2131953217, this)
        if (vehicleStore == null) vehicleStore = VehicleStore.getInstance()
        AnalyticsScreen.register(vehicleStore, "LICENSING")
        // The reference lowercased, for example "LICENSING" becomes "licensing"; it is sent as the
        // document in every request event and tracking call.
        document = licensingRef.lowercase(Locale.getDefault())
        stringsResId = if (isLicensing) 2131953530 else 2131953524
        super.onCreate(savedInstanceState)
        // Starts with no payment panel; the TaxesLoadedEvent handler shows one only for a pending
        // order.
        binding.showPayment(null)
        // Both click listeners get their own CheckoutCallback bound to this activity.
        vehicleAdapter = InsurerAdapter(this).apply {
            onClickDebitsOrFilterObjects = CheckoutCallback(this@VehicleLicensingActivity)
            onClickMoreInformationObjects = CheckoutCallback(this@VehicleLicensingActivity)
        }
        binding.recyclerViewVehicles.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        // Only the fourth spacing argument is non-zero, and it is read from a dimension resource.
        val monthDecoration = MonthSpacingDecoration(
            0,
            0,
            0,
            resources.getDimension(2131165370).toInt(),
            true
        )
        binding.recyclerViewVehicles.addItemDecoration(monthDecoration)
        binding.recyclerViewVehicles.adapter = vehicleAdapter
    }

    /**
     * Does nothing while action is null, which is the state onOneTransaction leaves behind.
     * "PRE_CHECKOUT" without a vehicle falls through to the "FETCH_ORDER" check, fails it, and
     * posts nothing.
     */
    override fun onFetchTaxes(asRetry: Boolean) {
        if (action == null) return
        if (asRetry) showLoading()
        if (action == "PRE_CHECKOUT") {
            val currentVehicle = vehicle
            if (currentVehicle != null) {
                val request = VehicleDebitRequest(
                    currentVehicle.registrationPlate,
                    vehicle?.renavam,
                    vehicle?.ownersDocument,
                    vehicle?.state
                )
                // "GOOGLEPAY" is sent only when the app state reports a Google Pay method ready;
                // otherwise no payment method goes with the request.
                val paymentMethod =
                    if ((application as App).appState.googlePayIsReadyEvent.hasPaymentMethod) "GOOGLEPAY" else null
                val serviceFeeSegment = ResourceStrings.getText("service_fee_segment")
                if (asRetry) runOnUiThread(RetryCallback(this, 3))
                // The field is assigned before posting, so the TaxesLoadedEvent and
                // DebitCheckErrorEvent handlers match their replies against this request.
                fetchTaxesRequestEvent = DebitRequestEvent(document, request, paymentMethod, serviceFeeSegment)
                EventBus.getDefault().post(fetchTaxesRequestEvent)
                return
            }
        }
        if (action == "FETCH_ORDER") {
            val currentOrder = order
            if (currentOrder != null) {
                // Replaces panOrderRequestEvent, so replies to an earlier order lookup stop
                // matching.
                panOrderRequestEvent = OrderRequestEvent(currentOrder.id, document)
                EventBus.getDefault().post(panOrderRequestEvent)
                TrackingManager.getInstance(this)
                    .trackEvent(tagManager, document, "view", "payment-processing", null, false)
            }
        }
    }

    /**
     * Clearing action first makes any later onFetchTaxes call a no-op until something sets action
     * again. If validatePaymentRequest fails, the method returns before any request is built.
     */
    override fun onOneTransaction(paymentRequest: OrderPaymentRequest, fingerprint: PaymentFingerprintBody?) {
        action = null
        showLoading()
        if (!validatePaymentRequest(paymentRequest.paymentMethod, paymentRequest, fingerprint)) return
        val paymentMethodId = paymentRequest.methodId
        redeemCode = paymentRequest.redeemCode
        val orderRequest = TaxOrderRequest()
        orderRequest.document = userDocument
        orderRequest.paymentMethodId = paymentMethodId
        orderRequest.redeemCode = redeemCode
        orderRequest.tfa = paymentRequest.tfa
        orderRequest.token = paymentRequest.token
        orderRequest.tokenType = paymentRequest.tokenType
        orderRequest.walletCardProcessor = paymentRequest.walletCardProcessor
        orderRequest.walletCardType = paymentRequest.walletCardType
        orderRequest.walletAuthorizationAmount = paymentRequest.walletAuthorizationAmount
        orderRequest.registrationPlate = vehicle?.registrationPlate
        orderRequest.ownersDocument = vehicle?.ownersDocument
        orderRequest.registrationCode = vehicle?.renavam
        orderRequest.state = vehicle?.state
        // Also carries the poll flag, the checkout subtotal and the vehicle fields, so the order
        // is tied to what was on screen.
        orderRequest.poll = pollDebits
        orderRequest.subtotal = checkout?.subtotal
        val monthlyPaymentMethodDTO = paymentRequest.monthlyPayment
        // Installment fields are set only when a monthly plan was chosen; otherwise they stay
        // unset on the request.
        if (monthlyPaymentMethodDTO != null) {
            orderRequest.monthlyInstallments = monthlyPaymentMethodDTO.installments
            orderRequest.monthlyInstallmentValue = monthlyPaymentMethodDTO.installmentValue
        }
        orderRequest.fingerprint = fingerprint
        canRegisterAppActivityAssistant = true
        orderRequest.serviceFeeSegment = ResourceStrings.getText("service_fee_segment")
        // Replaces taxOrderRequestEvent, so results and errors for an earlier payment attempt are
        // ignored.
        taxOrderRequestEvent = PaymentRequestEvent(document, orderRequest)
        EventBus.getDefault().post(taxOrderRequestEvent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result code 5 together with a notification bundle resets the payment panel, reloads
        // debits and then handles the notification; every other result goes to the base class.
        if (resultCode == 5 && data?.getBundleExtra("NOTIFICATION_MESSAGE_BUNDLE") != null) {
            binding.showPayment(null)
            action = "PRE_CHECKOUT"
            onFetchTaxes(false)
            handleNotification(data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * pollingOrderId is not used; the method always reloads debits without retry handling.
     */
    override fun showDebitDetails(pollingOrderId: Long?) {
        action = "PRE_CHECKOUT"
        onFetchTaxes(false)
    }

    /**
     * Same as showDebitDetails, but with asRetry true, so onFetchTaxes shows loading and posts a
     * RetryCallback.
     */
    override fun onRetry() {
        action = "PRE_CHECKOUT"
        onFetchTaxes(true)
    }

    /**
     * Stores the checkout and its order, then takes exactly one path. An order waiting for
     * fingerprint or challenge shows that step and stops. On a retry a RetryAction runs after 2500
     * ms. Otherwise a pending order gets the payment panel. After that, a present order refreshes
     * the rows and schedules another RetryAction. When there is no order but there are items, the
     * rows are refreshed and a "debit_check_details_ok" event is logged.
     */
    @Subscribe
    fun onEvent(event: TaxesLoadedEvent) {
        if (event.relatedEvent != fetchTaxesRequestEvent) {
            return
        }
        val body = event.body
        checkout = body
        val loadedOrder = body?.order
        order = loadedOrder
        val isRetrying = event.isRetrying
        // On a retry the loading indicator stays up.
        if (!isRetrying) {
            hideLoading()
        }
        updateReferenceDate(vehicleAdapter, checkout?.referenceDate, isRetrying)
        updateDisclaimer(isRetrying)
        binding.setStatus(checkout?.statusInformation)
        // The loading check avoids starting the indicator a second time when it is already
        // running.
        if (order?.status == "AUTH_FINGERPRINT") {
            if (!binding.progressBar.isLoading()) {
                showLoading()
            }
            showOrderFingerprint(order?.id, order?.category)
            return
        }
        if (order?.status == "AUTH_CHALLENGE") {
            if (!binding.progressBar.isLoading()) {
                showLoading()
            }
            showOrderChallenge(order?.id, order?.category)
            return
        }
        // The pending check sits in the else branch, so a retried load never opens the payment
        // panel.
        if (isRetrying) {
            DelayUtils.runDelayed(this, RetryAction(this, 2), 2500L, false)
        } else if (loadedOrder?.status.equals("PAYMENT_PENDING", ignoreCase = true)
            || loadedOrder?.status.equals("PENDING", ignoreCase = true)
        ) {
            // A fresh Order receives only the fields the payment panel needs, copied from the
            // loaded order.
            tempOrder = Order()
            tempOrder?.id = loadedOrder?.id
            tempOrder?.qrCode = loadedOrder?.qrCode
            tempOrder?.status = loadedOrder?.status
            tempOrder?.category = loadedOrder?.category
            tempOrder?.paymentType = loadedOrder?.paymentType
            tempOrder?.paymentMethod = loadedOrder?.paymentMethod
            tempOrder?.total = loadedOrder?.total
            tempOrder?.documentNumber = loadedOrder?.documentNumber
            tempOrder?.paymentUrl = loadedOrder?.paymentUrl
            tempOrder?.dueDate = loadedOrder?.dueDate
            tempOrder?.remainingTime = loadedOrder?.remainingTime

            binding.showPayment(tempOrder)
        }
        // Every load that carries an order schedules a RetryAction after 2500 ms.
        if (order != null) {
            foreground()
            refreshTaxes(false)
            DelayUtils.runDelayed(this, RetryAction(this, 3), 2500L, false)
        } else if (checkout?.items != null) {
            refreshTaxes(false)
            // During a "PRE_CHECKOUT" retry the screen is not brought to the foreground again.
            if (!isRetrying || action != "PRE_CHECKOUT") {
                foreground()
            }
            val bundle = Bundle()
            bundle.putString("event_parameter_1", "LICENSING")
            bundle.putString("event_parameter_2", vehicle?.registrationPlate)
            bundle.putString("event_parameter_3", "")
            TrackingManager.getInstance(this).logEvent(bundle, "debit_check_details_ok")
        }
    }

    /**
     * Picks the licensing or CRLV disclaimer, or the payment-disabled text when checkout exists,
     * payment is off, this is not a retry and there is no status information. An empty text leaves
     * disclaimerItem unchanged and skips the row update. The row is inserted only when checkout
     * has at least one item. If the adapter has no item list the row is added; otherwise the text
     * of the first row is overwritten, which expects that row to be an InsurerRowItem.
     */
    fun updateDisclaimer(isRetrying: Boolean) {
        var disclaimer = ResourceStrings.getText(
            if (licensingRef == "LICENSING") "disclaimer_licensing" else "disclaimer_crlv"
        )
        val currentCheckout = checkout
        if (currentCheckout != null && !currentCheckout.paymentEnabled && !isRetrying
            && checkout?.statusInformation == null
        ) {
            disclaimer = ResourceStrings.getText("disclaimer_taxes_payment_disabled")
        }
        // The non-null assertion throws if the text lookup returned null.
        var checkoutMessage: String? = disclaimer!!
        if (disclaimer.length > 0) {
            disclaimerItem = InsurerRowItem(disclaimer, 1, 2131558756, 60, 2131362607)
        } else {
            checkoutMessage = null
        }
        val taxesCount = checkout?.items?.size ?: 0
        val item = disclaimerItem
        if (item != null && taxesCount > 0) {
            val adapter = vehicleAdapter
            if (adapter?.items == null) {
                adapter?.addItem(item)
            } else if (checkoutMessage != null) {
                val items = adapter.items
                if (items != null) {
                    (items[0] as InsurerRowItem?)?.let { checkoutRowItem ->
                        checkoutRowItem.text = checkoutMessage
                    }
                }
            }
        }
    }

    /**
     * With reset true, checkout is cleared first, so the count is 0, the rows are cleared and the
     * status is built from nulls. Totals, subtotal and service fee come from checkout and fall
     * back to the order's values only when checkout lacks them. A pending licensing flag adds
     * "CRLV_LICENSING_MISSING" to the status.
     */
    override fun refreshTaxes(reset: Boolean) {
        if (reset) {
            checkout = null
        }
        var hasPendingLicensing = false
        val taxesCount = checkout?.items?.size ?: 0
        if (vehicle == null || taxesCount == 0) {
            vehicleAdapter?.clearItems()
        }
        val paymentEnabled = checkout?.paymentEnabled ?: false
        // Overwrites order with the checkout's order, which is null when checkout is null.
        order = checkout?.order
        val total = checkout?.total ?: order?.total
        val subtotal = checkout?.subtotal ?: order?.subtotal
        val totalDisplay = checkout?.totalDisplay
        val transactionCost = checkout?.transactionCost
        val serviceFee = checkout?.serviceFee ?: order?.serviceFee
        val footerPaymentText = checkout?.footerPaymentText
        val successMessage = checkout?.successMessage
        checkout?.hasPendingLicensing?.let { hasPendingLicensing = it }
        val status = VehicleDebitStatus(
            licensingRef,
            selectedVehicle,
            taxesCount,
            total,
            subtotal,
            totalDisplay,
            transactionCost,
            serviceFee,
            null,
            null,
            order,
            footerPaymentText,
            paymentEnabled,
            reset,
            if (hasPendingLicensing) "CRLV_LICENSING_MISSING" else null,
            null,
            null,
            null,
            null,
            successMessage
        )
        debitStatus = status
        updateStatus(status)
        val items = checkout?.items
        vehicleAdapter?.submitTaxes(items)
        // "has-debits" is tracked only once and only when there are items. A "SOON" status is
        // tracked on every refresh, as "available-soon" when items exist and "no-debits" when the
        // list is empty.
        if (!reset && debitStatus?.status != null) {
            if (debitStatus?.status == "OK" && items != null && !items.isEmpty()) {
                if (!hasTrackedDebitsFound) {
                    TrackingManager.getInstance(this).trackEvent(tagManager, document, "view", "has-debits", null, false)
                    hasTrackedDebitsFound = true
                }
            } else if (debitStatus?.status == "SOON" && items != null) {
                TrackingManager.getInstance(this).trackEvent(
                    tagManager, document, "view",
                    if (!items.isEmpty()) "available-soon" else "no-debits",
                    null, false
                )
            }
        }
    }

    /**
     * Maps the failure to a status code. HTTP 409 gives "RENAVAM_ERROR", 412 gives "OUT_CITY" and
     * 417 gives "NO_RENAVAM". A thrown exception goes to handleError and gives "ERROR". Otherwise
     * 503 gives "EXCEPTION_WAITING", any other code of 500 or more gives "EXCEPTION" (for example
     * 502), and below 500 or no response at all (counted as 0) gives "ERROR". The screen then
     * shows zero taxes with payment disabled.
     */
    @Subscribe
    fun onEvent(error: DebitCheckErrorEvent) {
        if (error.relatedEvent != fetchTaxesRequestEvent) {
            return
        }
        checkout?.paymentEnabled
        val response = error.response
        var errorTitle = error.title
        var errorMessage = error.message
        var actionLabel: String? = null
        val status: String
        if (response != null && response.code() == 409) {
            TrackingManager.Y(this)
            TrackingManager.getInstance(this).trackEvent(tagManager, document, "view", "document-mismatch", null, false)
            status = "RENAVAM_ERROR"
        } else if (response != null && response.code() == 412) {
            TrackingManager.getInstance(this).trackEvent(tagManager, document, "view", "state-mismatch", null, false)
            status = "OUT_CITY"
        } else if (response != null && response.code() == 417) {
            // The trusted-device sheet comes in the error body
            val converter = q5.d_2.b().responseBodyConverter(TrustedDeviceSheet::class.java, null, null)
            // A null error body leaves the sheet null, so title, message and action label all
            // become null. If conversion throws IOException, the title and message keep the
            // event's values and only the action label is cleared.
            val errorBody = response.errorBody()
            try {
                val sheet = if (errorBody != null) converter!!.convert(errorBody) as TrustedDeviceSheet? else null
                errorTitle = sheet?.title
                errorMessage = sheet?.text
                actionLabel = sheet?.actionLabel
            } catch (e: IOException) {
                e.printStackTrace()
                actionLabel = null
            }
            TrackingManager.getInstance(this).trackEvent(tagManager, document, "view", "missing-document", null, false)
            status = "NO_RENAVAM"
        } else if (error.exception != null) {
            handleError(error)
            status = "ERROR"
        } else {
            val errorCode = response?.code() ?: 0
            status = when {
                errorCode == 503 -> "EXCEPTION_WAITING"
                errorCode >= 500 -> "EXCEPTION"
                else -> "ERROR"
            }
            TrackingManager.getInstance(this).trackEvent(tagManager, document, "error", error.message, null, false)
        }
        val vehicleStatus = VehicleDebitStatus(
            licensingRef,
            vehicle,
            0,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            status,
            errorTitle,
            errorMessage,
            actionLabel,
            error.errorEventId,
            null
        )
        debitStatus = vehicleStatus
        updateStatus(vehicleStatus)
        // Rows are cleared and resubmitted empty before the error status is visible, so no stale
        // debits remain.
        vehicleAdapter?.clearItems()
        vehicleAdapter?.submitTaxes(null)
        hideLoading()
        foreground()
        vehicleAdapter?.refreshRows()
        val bundle = Bundle()
        bundle.putString("event_parameter_1", "LICENSING")
        bundle.putString("event_parameter_2", vehicle?.registrationPlate)
        bundle.putString("event_parameter_3", errorTitle)
        TrackingManager.getInstance(this).logEvent(bundle, "debit_check_error")
    }

    /**
     * Logs the purchase before checking status, so orders that still need a fingerprint or
     * challenge are logged too. The type is the order's paymentType when it is non-empty,
     * otherwise the payment method's type, otherwise "CREDIT"; for example, an empty paymentType
     * with no payment method logs "CREDIT".
     */
    @Subscribe
    fun onEvent(event: PaymentResultEvent) {
        if (event.relatedEvent != taxOrderRequestEvent) {
            return
        }
        order = event.body
        showOrderDetails(order)
        var type = if (!order?.paymentType.isNullOrEmpty()) order?.paymentType else null
        if (type == null) type =
            order?.paymentMethod?.type ?: "CREDIT"
        TrackingManager.getInstance(this).logPurchaseAmount(
            order?.total,
            order?.id,
            licensingRef,
            type,
            vehicle?.registrationPlate,
            redeemCode,
            order?.monthlyInstallments?.toString(),
            order?.monthlyInstallmentValue?.toString(),
            vehicle?.model,
            null,
            order?.paymentMethod?.wallet
        )
        if (order?.status == "AUTH_FINGERPRINT") {
            if (!binding.progressBar.isLoading()) {
                showLoading()
            }
            showOrderFingerprint(order?.id, order?.category)
            return
        } else if (order?.status == "AUTH_CHALLENGE") {
            if (!binding.progressBar.isLoading()) {
                showLoading()
            }
            showOrderChallenge(order?.id, order?.category)
            return
        }
        // Any other status brings the screen forward and runs a RetryAction after 2500 ms.
        foreground()
        DelayUtils.runDelayed(this, RetryAction(this, 0), 2500L, false)
    }

    /**
     * Reference date is set to now, because this reply carries an order and no checkout date. The
     * routing matches the payment result: authentication steps stop here, and anything else
     * schedules a delayed RetryAction.
     */
    @Subscribe
    fun onEvent(event: OrderStatusEvent) {
        if (event.relatedEvent != panOrderRequestEvent) {
            return
        }
        val isRetrying = event.isRetrying
        updateReferenceDate(vehicleAdapter, Date(), isRetrying)
        val fetchedOrder = event.body
        showOrderDetails(fetchedOrder)
        updateDisclaimer(isRetrying)
        if (fetchedOrder != null && fetchedOrder.status == "AUTH_FINGERPRINT") {
            if (!binding.progressBar.isLoading()) {
                showLoading()
            }
            showOrderFingerprint(fetchedOrder.id, fetchedOrder.category)
            return
        } else if (fetchedOrder != null && fetchedOrder.status == "AUTH_CHALLENGE") {
            if (!binding.progressBar.isLoading()) {
                showLoading()
            }
            showOrderChallenge(fetchedOrder.id, fetchedOrder.category)
            return
        }
        foreground()
        DelayUtils.runDelayed(this, RetryAction(this, 1), 2500L, false)
    }

    /**
     * Shows the request error and re-enables the taxes details, so the user can try again.
     */
    @Subscribe
    fun onEvent(error: PaymentErrorEvent) {
        if (error.relatedEvent != taxOrderRequestEvent) {
            return
        }
        foreground()
        ValidationUtils.showRequestError(this, error, 1, tagManager)
        canShowTaxesDetails = true
    }

    /**
     * Same recovery as a payment error, but the error goes to the base handleError.
     */
    @Subscribe
    fun onEvent(error: OrderErrorEvent) {
        if (error.relatedEvent != panOrderRequestEvent) {
            return
        }
        foreground()
        canShowTaxesDetails = true
        handleError(error)
    }
}
