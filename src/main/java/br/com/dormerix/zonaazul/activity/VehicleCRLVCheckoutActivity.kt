/*
 * Drives the CRLV vehicle-debit checkout screen. It asks for the debit summary of the current
 * vehicle, shows it in a multi-type list, submits a tax order for payment and then follows that
 * order to its end. Every server exchange goes through EventBus: the activity posts a request
 * object and keeps it in a field, and each @Subscribe handler ignores any answer whose request
 * does not equal that field. The nextStep string set before onLocationRefreshed decides which
 * request goes out: PRE_CHECKOUT queries the debits and FETCH_ORDER re-reads a known order. An
 * answer with order status AUTH_FINGERPRINT goes to requestFingerprint and one with AUTH_CHALLENGE
 * goes to startPayment; the paths that handle such answers otherwise post a
 * VehicleCRLVCheckoutRunnable after 2500 ms, with a step code that tells which path reached it.
 */
package br.com.dormerix.zonaazul.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.dormerix.zonaazul.App
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.OrderPaymentRequest
import br.com.dormerix.zonaazul.model.PaymentFingerprintBody
import br.com.dormerix.zonaazul.model.TaxDebitOrder
import br.com.dormerix.zonaazul.model.TaxOrderRequest
import br.com.dormerix.zonaazul.model.TrustedDeviceSheet
import br.com.dormerix.zonaazul.model.VehicleDebitRequest
import br.com.dormerix.zonaazul.model.VehicleDebitStatus
import br.com.jalravo.ftz.R
import api.ApiClient
import app.decoration.SpacingItemDecoration
import app.fuel.ui.MultiTypeRecyclerAdapter
import app.events.CheckoutRequestEvent
import app.events.VehicleTaxesCheckoutEvent
import app.events.TaxOrderFetched
import app.events.TaxOrderCreated
import app.events.VoucherFailure
import app.events.CheckoutTag
import app.events.StatementFailureEvent
import app.events.TaxOrderFetchRequest
import app.events.TaxOrderCreateFailed
import app.analytics.AnalyticsTracker
import java.io.IOException
import java.util.Date
import java.util.Locale
import app.listeners.HeaderItem
import app.util2.AppUtils
import app.util2.DelayedTasks
import app.util2.ValidationUtils
import app.listeners2.VehicleCRLVCheckoutRunnable
import app.listeners2.VehicleCRLVListener
import app.listeners2.LoadingSlideRunnable
import app.listeners2.BaseVehicleTaxesActivity
import booking.ui.CommonUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.cache.VehicleRepository
import app.intercom.IntercomHelper

class VehicleCRLVCheckoutActivity : BaseVehicleTaxesActivity() {

    /**
     * Backs the recycler view and also holds the footer disclaimer item. It is created in
     * onCreate, so it is null before then and every use goes through a safe call.
     */
    @JvmField
    var adapter: MultiTypeRecyclerAdapter? = null

    /** Whether the debits row is expanded (VehicleCRLVListener toggles it and refreshes the row). */
    @JvmField
    var debitsExpanded = false

    /**
     * The last tax-order creation request posted by submitOrderPayment. TaxOrderCreated and
     * TaxOrderCreateFailed events are handled only when their request equals it.
     */
    var checkoutRequest: CheckoutRequestEvent? = null

    /**
     * The last order fetch posted for FETCH_ORDER, matched by TaxOrderFetched and
     * StatementFailureEvent.
     */
    var orderRequest: TaxOrderFetchRequest? = null

    /**
     * The last debit query posted for PRE_CHECKOUT, matched by VehicleTaxesCheckoutEvent and
     * VoucherFailure. Each query replaces it, so answers to an older query are dropped.
     */
    var debitRequest: CheckoutTag? = null

    var paymentInProgress = false

    /**
     * Copied from the payment request at submit time so the purchase analytics in the
     * TaxOrderCreated handler can report the code used.
     */
    var redeemCode: String? = null
    /**
     * Keeps the has-debits view event to one per activity instance, however often
     * showVehicleEmptyState runs.
     */
    var hasTrackedDebits = false

    /**
     * Starts the screen from scratch with a debit query, with the loading steps shown because
     * global is true.
     */
    override fun loadVehicleTaxes() {
        nextStep = "PRE_CHECKOUT"
        onLocationRefreshed(true)
    }

    /**
     * Sends the request that nextStep names, and a null nextStep makes this do nothing.
     * PRE_CHECKOUT with no current vehicle falls through to the FETCH_ORDER check, which does not
     * match, so nothing is posted.
     */
    override fun onLocationRefreshed(global: Boolean) {
        if (nextStep != null) {
            if (global) {
                onBeforeSocialConnect()
            }
            if (nextStep == "PRE_CHECKOUT") {
                val selectedVehicle = currentVehicle
                if (selectedVehicle != null) {
                    val request = VehicleDebitRequest(
                        selectedVehicle.registrationPlate,
                        currentVehicle?.renavam,
                        currentVehicle?.ownersDocument,
                        currentVehicle?.state,
                    )
                    // GOOGLEPAY is sent only when the Google Pay readiness event reports a payment
                    // method; otherwise the request carries no method.
                    val paymentMethod = if ((application as App).googlePayService.googlePayIsReadyEvent.hasPaymentMethod) "GOOGLEPAY" else null
                    val serviceFeeSegment = AppUtils.getRemoteString("service_fee_segment")
                    if (global) {
                        // The loading slide runs only for global refreshes, so refreshes from
                        // onPaymentFailed or a notification result show no loading steps.
                        runOnUiThread(LoadingSlideRunnable(this, 3))
                    }
                    // Stored before posting so the answer event can be matched against this exact
                    // request.
                    debitRequest = CheckoutTag(paymentContext, request, paymentMethod, serviceFeeSegment, null, null)
                    EventBus.getDefault().post(debitRequest)
                    return
                }
            }
            if (nextStep == "FETCH_ORDER") {
                val taxDebitOrder = taxDebitOrder
                if (taxDebitOrder != null) {
                    // Re-reads the order this screen already holds, by its id. With no order, no
                    // request is posted and no analytics event is sent.
                    orderRequest = TaxOrderFetchRequest(paymentContext, taxDebitOrder.id)
                    EventBus.getDefault().post(orderRequest)
                    AnalyticsTracker.getInstance(this).trackEvent(logTag, paymentContext, "view", "payment-processing", null, false)
                }
            }
        }
    }

    /**
     * After a failed payment the debit summary is queried again, without the global loading steps.
     */
    override fun onPaymentFailed(orderId: Long?) {
        nextStep = "PRE_CHECKOUT"
        onLocationRefreshed(false)
    }

    @Subscribe
    fun onEvent(event: TaxOrderFetched) {
        if (event.request == orderRequest) {
            val automatic = event.isAutomatic
            // The request date is stamped with the device clock, and the automatic flag drives
            // both the date row and the disclaimer.
            setRequestDate(adapter, Date(), automatic)
            val taxDebitOrder = event.taxDebitOrder
            updateTaxDebitOrder(taxDebitOrder)
            updateDisclaimer(automatic)
            // Both auth statuses make sure the loading view is shown before the hand-off. Any
            // other status hides loading and schedules runnable step 3 after 2500 ms.
            if (taxDebitOrder?.status == "AUTH_FINGERPRINT") {
                if (!binding.loadingView.isVisible()) {
                    onBeforeSocialConnect()
                }
                requestFingerprint(taxDebitOrder?.id, taxDebitOrder?.category)
            } else if (taxDebitOrder?.status == "AUTH_CHALLENGE") {
                if (!binding.loadingView.isVisible()) {
                    onBeforeSocialConnect()
                }
                startPayment(taxDebitOrder?.id, taxDebitOrder?.category)
            } else {
                hideLoading()
                DelayedTasks.postDelayed(this, VehicleCRLVCheckoutRunnable(this, 3), 2500L, false)
            }
        }
    }

    @Subscribe
    fun onEvent(event: VehicleTaxesCheckoutEvent) {
        if (event.request == debitRequest) {
            val checkout = event.vehicleTaxesCheckout
            // Checkout and order are stored in fields first, because updateDisclaimer and
            // showVehicleEmptyState read the fields rather than the event.
            this.checkout = checkout
            val order = checkout?.order
            taxDebitOrder = order
            val paid = event.isPaid
            // An unpaid result shows the error message before the date, disclaimer and status
            // information are refreshed.
            if (!paid) {
                showErrorMessage()
            }
            setRequestDate(adapter, this.checkout?.referenceDate, paid)
            updateDisclaimer(paid)

            val statusInformation = this.checkout?.statusInformation
            binding.statusInformation = statusInformation
            // Routes auth statuses the same way as the fetch handler. Only other statuses reach
            // the paid, pending and list handling below.
            if (taxDebitOrder?.status == "AUTH_FINGERPRINT") {
                if (!binding.loadingView.isVisible()) {
                    onBeforeSocialConnect()
                }
                requestFingerprint(taxDebitOrder?.id, taxDebitOrder?.category)
            } else if (taxDebitOrder?.status == "AUTH_CHALLENGE") {
                if (!binding.loadingView.isVisible()) {
                    onBeforeSocialConnect()
                }
                startPayment(taxDebitOrder?.id, taxDebitOrder?.category)
            } else {
                // A paid result schedules step 1. The order and item checks below still run, so a
                // paid checkout that also carries an order schedules step 2 as well.
                if (paid) {
                    DelayedTasks.postDelayed(this, VehicleCRLVCheckoutRunnable(this, 1), 2500L, false)
                } else if (order?.status.equals("PAYMENT_PENDING", true) || order?.status.equals("PENDING", true)) {
                    val pending = Order()
                    pendingOrder = pending
                    pending.id = order?.id
                    fillOrder(pending, order)

                    binding.order = pendingOrder
                }

                // When an order is present, the list is rebuilt from the checkout and step 2 is
                // scheduled. The debit items are shown and the details-ok event is logged only
                // when there is no order.
                if (taxDebitOrder != null) {
                    hideLoading()
                    showVehicleEmptyState(false)

                    DelayedTasks.postDelayed(this, VehicleCRLVCheckoutRunnable(this, 2), 2500L, false)
                } else if (this.checkout?.items != null) {
                    showVehicleEmptyState(false)

                    // Loading stays visible only when the checkout is paid and the flow is still
                    // on PRE_CHECKOUT; in every other case it is hidden.
                    if (!paid || nextStep != "PRE_CHECKOUT") {
                        hideLoading()
                    }

                    val bundle = CommonUtils.createStringBundle("event_parameter_1", "CRLV")
                    bundle.putString("event_parameter_2", currentVehicle?.registrationPlate)
                    bundle.putString("event_parameter_3", "")
                    AnalyticsTracker.getInstance(this).logEvent(bundle, "debit_check_details_ok")
                }
            }
        }
    }

    /**
     * Copies the display fields of a tax order into an Order for data binding. With a null source
     * every copied field becomes null, and the id is set by the caller.
     */
    private fun fillOrder(
            order: Order, taxDebitOrder: TaxDebitOrder?
    ) {
        order.qrCode = taxDebitOrder?.qrCode
        order.status = taxDebitOrder?.status
        order.category = taxDebitOrder?.category
        order.paymentType = taxDebitOrder?.paymentType
        order.paymentMethod = taxDebitOrder?.paymentMethod
        order.total = taxDebitOrder?.total
        order.documentNumber = taxDebitOrder?.documentNumber
        order.paymentUrl = taxDebitOrder?.paymentUrl
        order.dueDate = taxDebitOrder?.dueDate
        order.remainingTime = taxDebitOrder?.remainingTime
    }

    /**
     * Chooses the footer disclaimer text and places it in the list. The payment-disabled text is
     * used only when the checkout explicitly reports payment as disabled, the result is not paid
     * and there is no status information; a null checkout keeps the default text.
     */
    fun updateDisclaimer(paid: Boolean) {
        var footer: String? = AppUtils.getRemoteString("disclaimer_crlv")
        if (checkout?.paymentEnabled == false && !paid && checkout?.statusInformation == null) {
            footer = AppUtils.getRemoteString("disclaimer_taxes_payment_disabled")
        }
        // Non-empty text replaces requestDateAdapter with a new footer item. Empty text leaves any
        // earlier item in place but sets footer to null, so that item's text is not overwritten
        // below.
        if (footer!!.isNotEmpty()) {
            requestDateAdapter = HeaderItem(footer, 1, R.layout.footer_disclaimer_taxes, 58, R.id.learn_more_button)
        } else {
            footer = null
        }

        val taxes = checkout?.items
        val hasTaxes = (taxes?.size ?: 0) > 0
        val headerItem = requestDateAdapter
        // Footers change only when the checkout has at least one item. The first call adds the
        // item as the adapter footer, and later calls only replace the text of the first existing
        // footer. Example: with 2 items and no footers the HeaderItem is added; on a later call
        // with the disabled text, items[0].data becomes that text.
        if (headerItem != null && hasTaxes) {
            val itemsAdapter = adapter
            if (itemsAdapter?.footerItems == null) {
                itemsAdapter?.addFooter(headerItem)
            } else if (footer != null) {
                val items = itemsAdapter.footerItems
                if (items != null) {
                    val firstItem = items[0] as HeaderItem?
                    firstItem?.let {
                        it.data = footer
                    }
                }
            }
        }
    }

    /**
     * Submits payment for the current debits. Super runs first, and a null request does nothing
     * more here.
     */
    override fun submitOrderPayment(request: OrderPaymentRequest?, body: PaymentFingerprintBody?) {
        super.submitOrderPayment(request, body)
        if (request != null) {
            // Clearing nextStep makes onLocationRefreshed do nothing while the payment request is
            // in flight.
            nextStep = null
            onBeforeSocialConnect()
            // When no payment is in progress and a payment sheet exists but is closed, the request
            // and fingerprint body are saved and the sheet is shown instead of creating the order.
            if (!inProgress) {
                val sheet = paymentView
                if (sheet != null && !sheet.open) {
                    savedOrderRequest = request
                    fingerprintBody = body
                    sheet.show()
                    return
                }
            }

            // The order is created only when startFingerprint returns true. The request combines
            // the payment data from the sheet with the vehicle identifiers, the poll answers and
            // the checkout subtotal.
            if (startFingerprint(request.paymentMethod, request, body)) {
                val methodId = request.methodId
                redeemCode = request.redeemCode
                val taxOrderRequest = TaxOrderRequest()
                taxOrderRequest.document = document
                taxOrderRequest.paymentMethodId = methodId
                taxOrderRequest.redeemCode = redeemCode
                taxOrderRequest.tfa = request.tfa
                taxOrderRequest.token = request.token
                taxOrderRequest.tokenType = request.tokenType
                taxOrderRequest.walletCardProcessor = request.walletCardProcessor
                taxOrderRequest.walletCardType = request.walletCardType
                taxOrderRequest.walletAuthorizationAmount = request.walletAuthorizationAmount
                taxOrderRequest.registrationPlate = currentVehicle?.registrationPlate
                taxOrderRequest.ownersDocument = currentVehicle?.ownersDocument
                taxOrderRequest.registrationCode = currentVehicle?.renavam
                taxOrderRequest.state = currentVehicle?.state
                taxOrderRequest.poll = pollAnswers
                taxOrderRequest.subtotal = checkout?.subtotal
                val monthlyPayment = request.monthlyPayment
                // Installment count and value are set only for a monthly payment.
                if (monthlyPayment != null) {
                    taxOrderRequest.monthlyInstallments = monthlyPayment.installments
                    taxOrderRequest.monthlyInstallmentValue = monthlyPayment.installmentValue
                }
                taxOrderRequest.fingerprint = body
                isPaymentFlow = true
                taxOrderRequest.serviceFeeSegment = AppUtils.getRemoteString("service_fee_segment")
                // Kept so the creation answer and failure events can be matched to this request.
                checkoutRequest = CheckoutRequestEvent(paymentContext, taxOrderRequest)
                EventBus.getDefault().post(checkoutRequest)
            }
        }
    }

    @Subscribe
    fun onEvent(event: TaxOrderCreated) {
        // Stores the created order and reports the purchase. It then routes auth statuses like the
        // other handlers and schedules step 0 when no auth step is needed.
        if (event.request == checkoutRequest) {
            val order = event.taxDebitOrder
            taxDebitOrder = order
            updateTaxDebitOrder(order)

            // The reported payment type falls back from the order's own paymentType, skipped when
            // null or empty, to its payment method's type and then to CREDIT. Example: paymentType
            // "" with no payment method gives CREDIT.
            var paymentType = if (!taxDebitOrder?.paymentType.isNullOrEmpty()) taxDebitOrder?.paymentType else null
            if (paymentType == null) {
                paymentType = taxDebitOrder?.paymentMethod?.type ?: "CREDIT"
            }
            val registrationPlate = currentVehicle?.registrationPlate
            val installments = taxDebitOrder?.monthlyInstallments?.toString()
            val installmentValue = taxDebitOrder?.monthlyInstallmentValue?.toString()
            AnalyticsTracker.getInstance(this).logPurchaseAmount(
                taxDebitOrder?.total,
                taxDebitOrder?.id,
                "CRLV",
                paymentType,
                registrationPlate,
                redeemCode,
                installments,
                installmentValue,
                currentVehicle?.model,
                null,
                taxDebitOrder?.paymentMethod?.wallet,
            )

            if (taxDebitOrder?.status == "AUTH_FINGERPRINT") {
                if (!binding.loadingView.isVisible()) {
                    onBeforeSocialConnect()
                }
                requestFingerprint(taxDebitOrder?.id, taxDebitOrder?.category)
                return
            }
            if (taxDebitOrder?.status == "AUTH_CHALLENGE") {
                if (!binding.loadingView.isVisible()) {
                    onBeforeSocialConnect()
                }
                startPayment(taxDebitOrder?.id, taxDebitOrder?.category)
                return
            }
            hideLoading()
            DelayedTasks.postDelayed(this, VehicleCRLVCheckoutRunnable(this, 0), 2500L, false)
        }
    }

    @Subscribe
    fun onEvent(event: TaxOrderCreateFailed) {
        if (event.request == checkoutRequest) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
            resultHandled = true
        }
    }

    @Subscribe
    fun onEvent(event: StatementFailureEvent) {
        // A failed fetch of the current order hides loading and passes the event to
        // handleRequestError.
        if (event.request == orderRequest) {
            hideLoading()
            resultHandled = true
            handleRequestError(event)
        }
    }

    /**
     * Turns a failed debit query into a forced status screen. The HTTP code picks the status: 409
     * gives RENAVAM_ERROR, 412 gives OUT_CITY and 417 gives NO_RENAVAM. Otherwise a throwable
     * gives ERROR, and without one 503 gives EXCEPTION_WAITING, other codes of 500 and up give
     * EXCEPTION, and the rest give ERROR.
     */
    @Subscribe
    fun onEvent(event: VoucherFailure) {
        val response = event.response
        if (event.request == debitRequest) {
            checkout?.paymentEnabled
            var exceptionTitle = event.title
            var exceptionMessage = event.message
            var actionLabel: String? = null
            var status = "ERROR"
            // Response codes are checked before the throwable, so a failure with both a 409, 412
            // or 417 response and a throwable takes the code path.
            if (response != null && response.code() == 409) {
                AnalyticsTracker.getInstance(this).trackEvent(logTag, paymentContext, "view", "document-mismatch", null, false)
                status = "RENAVAM_ERROR"
            } else if (response != null && response.code() == 412) {
                AnalyticsTracker.getInstance(this).trackEvent(logTag, paymentContext, "view", "state-mismatch", null, false)
                status = "OUT_CITY"
            } else if (response != null && response.code() == 417) {
                // The error body describes the sheet shown for the missing document
                val body = response.errorBody()
                // The 417 error body is parsed into a TrustedDeviceSheet, whose title, text and
                // action label replace the event's values. A null body sets all three to null. An
                // IOException during conversion keeps the event's title and message and leaves no
                // action label.
                val trustedDeviceResponseConverter = ApiClient.createConverterFactory().responseBodyConverter(TrustedDeviceSheet::class.java, null, null)
                try {
                    val trustedDeviceSheet = if (body != null) {
                        trustedDeviceResponseConverter!!.convert(body) as TrustedDeviceSheet?
                    } else {
                        null
                    }
                    exceptionTitle = trustedDeviceSheet?.title
                    exceptionMessage = trustedDeviceSheet?.text
                    actionLabel = trustedDeviceSheet?.actionLabel
                } catch (ex: IOException) {
                    ex.printStackTrace()
                    actionLabel = null
                }
                AnalyticsTracker.getInstance(this).trackEvent(logTag, paymentContext, "view", "missing-document", null, false)
                status = "NO_RENAVAM"
            } else if (event.throwable != null) {
                handleRequestError(event)
                status = "ERROR"
            } else {
                // With no response the code is 0, which gives ERROR. Example: 503 gives
                // EXCEPTION_WAITING, 502 gives EXCEPTION and 404 gives ERROR.
                val code = response?.code() ?: 0
                status = if (code == 503) {
                    "EXCEPTION_WAITING"
                } else if (code >= 500) {
                    "EXCEPTION"
                } else {
                    "ERROR"
                }
                AnalyticsTracker.getInstance(this).trackEvent(logTag, paymentContext, "error", event.message, null, false)
            }
            // This status always has payment disabled and passes the event properties through as
            // data.
            val vehicleDebitStatus = VehicleDebitStatus(
                "CRLV",
                currentVehicle,
                isPaymentEnabled = false,
                forceStatus = status,
                title = exceptionTitle,
                description = exceptionMessage,
                actionLabel = actionLabel,
                data = event.properties,
            )
            debitStatus = vehicleDebitStatus
            showDebitStatus(vehicleDebitStatus)
            // The list is emptied and its loading rows are reset, so no earlier debits stay beside
            // the error status.
            adapter?.clearItems()
            adapter?.setItems(null)
            showErrorMessage()
            hideLoading()
            adapter?.resetLoading()
            val bundle = CommonUtils.createStringBundle("event_parameter_1", "CRLV")
            bundle.putString("event_parameter_2", currentVehicle?.registrationPlate)
            bundle.putString("event_parameter_3", exceptionTitle)
            AnalyticsTracker.getInstance(this).logEvent(bundle, "debit_check_error")
        }
    }

    /**
     * Builds the debit status from the current checkout and shows its items. A new request drops
     * the checkout first, so the status is built from empty data. Total, subtotal and service fee
     * fall back to the order's values when the checkout lacks them.
     */
    override fun showVehicleEmptyState(newRequest: Boolean) {
        if (newRequest) {
            checkout = null
        }

        val taxesSize = checkout?.items?.size ?: 0
        // Rows are cleared only when there is no vehicle or no item; otherwise setContentItems
        // below replaces them.
        if (currentVehicle == null || taxesSize == 0) {
            adapter?.clearItems()
        }
        val paymentEnabled = checkout?.paymentEnabled ?: false
        // Always overwritten from the checkout, so a new request or a checkout without an order
        // clears it.
        taxDebitOrder = checkout?.order
        // CRLV_LICENSING_MISSING is forced when the checkout reports pending licensing; otherwise
        // forceStatus is null.
        val vehicleDebitStatus = VehicleDebitStatus(
            "CRLV",
            vehicle,
            taxesSize,
            checkout?.total ?: taxDebitOrder?.total,
            checkout?.subtotal ?: taxDebitOrder?.subtotal,
            checkout?.totalDisplay,
            checkout?.transactionCost,
            checkout?.serviceFee ?: taxDebitOrder?.serviceFee,
            taxDebitOrder = taxDebitOrder,
            footerPaymentText = checkout?.footerPaymentText,
            isPaymentEnabled = paymentEnabled,
            isForce = newRequest,
            forceStatus = if (checkout?.hasPendingLicensing == true) "CRLV_LICENSING_MISSING" else null,
            message = checkout?.successMessage
        )
        debitStatus = vehicleDebitStatus
        showDebitStatus(vehicleDebitStatus)

        val items = checkout?.items
        adapter?.setContentItems(items)

        // Logs analytics only for answers, never for the reset done by a new request. OK with at
        // least one item logs has-debits once. SOON with a non-null item list logs available-soon
        // if it has items and no-debits if it is empty. Other statuses log nothing.
        if (!newRequest && debitStatus?.status != null) {
            if (debitStatus?.status == "OK" && (items != null && !items.isEmpty())) {
                if (!hasTrackedDebits) {
                    AnalyticsTracker.getInstance(this).trackEvent(logTag, paymentContext, "view", "has-debits", null, false)
                    hasTrackedDebits = true
                }
            } else if (debitStatus?.status == "SOON" && items != null) {
                AnalyticsTracker.getInstance(this).trackEvent(
                    logTag, paymentContext, "view",
                    if (items.isNotEmpty()) "available-soon" else "no-debits", null, false
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result code 5 with a notification bundle clears the shown order, repeats the debit query
        // without loading steps and passes the intent to handleNotificationIntent. Super is
        // skipped for this result; every other result goes to the base class.
        if (resultCode == 5 && data?.getBundleExtra("NOTIFICATION_MESSAGE_BUNDLE") != null) {
            binding.order = null
            nextStep = "PRE_CHECKOUT"
            onLocationRefreshed(false)
            handleNotificationIntent(data)
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The screen fields are set before super.onCreate, so they are in place while the base class
     * creates the screen. The binding is used only after super returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val routeNotificationIntent = intent.getBundleExtra("routeNotification")
        // A missing routeNotification bundle or byPassTracking flag leaves isFromNotification
        // false.
        isFromNotification = routeNotificationIntent?.getBoolean("byPassTracking", false) ?: false

        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_crlv, this)!!
        if (currentUser == null) {
            currentUser = VehicleRepository.getUser()
        }

        IntercomHelper.updateUser("CRLV", currentUser)
        // Gives "crlv", the context passed with this screen's requests and analytics events.
        paymentContext = "CRLV".lowercase(Locale.getDefault())
        titleRes = R.string.vehicle_crlv_title
        super.onCreate(savedInstanceState)

        binding.order = null
        adapter = MultiTypeRecyclerAdapter(this)
        // Content clicks and footer clicks each get their own VehicleCRLVListener instance.
        adapter?.contentClickListener = VehicleCRLVListener(this)
        adapter?.footerClickListener = VehicleCRLVListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // Only the fourth spacing value is non-zero; it is the dp_10 dimension converted to whole
        // pixels.
        val spacingDecoration = SpacingItemDecoration(0, 0, 0, resources.getDimension(R.dimen.dp_10).toInt(), true)
        binding.recyclerView.addItemDecoration(spacingDecoration)
        binding.recyclerView.adapter = adapter
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
