/*
 * Shows one vehicle fine, or a group of fines paid together, loads a checkout quote for them and
 * walks the payment's order through its statuses. Every backend call is a request object posted on
 * EventBus and kept in a field, and each @Subscribe handler acts only when the reply's request
 * equals the stored one. pendingAction picks which request onLocationRefreshed builds: the
 * pre-checkout quote, an order fetch or a ticket-detail reload. refreshOrderState and checkStatus
 * read the order status to choose the next step, such as binding a pending order, asking for a
 * fingerprint or challenge, polling, or re-quoting. updateOrderState merges each incoming order
 * and checkout into the working order and the binding.
 */
package br.com.dormerix.zonaazul.activity

import app.listeners.BalanceGroupAdapter
import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import errors.ApiError
import app.listeners2.DispatchRunnable
import app.listeners2.FinesDetailClickListener
import app.listeners2.FinesPaymentCallbacks
import app.listeners2.PaymentActivity
import app.listeners2.VehicleFinesDetailRunnable
import br.com.dormerix.zonaazul.App
import br.com.dormerix.zonaazul.model.Message
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.OrderPaymentRequest
import br.com.dormerix.zonaazul.model.PaymentFingerprintBody
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.PaymentOption
import br.com.dormerix.zonaazul.model.ProductBuyRequest
import br.com.dormerix.zonaazul.model.ProductOrder
import br.com.dormerix.zonaazul.model.TaxDebitInfo
import br.com.dormerix.zonaazul.model.TaxDebitOrder
import br.com.dormerix.zonaazul.model.TaxOrderRequest
import br.com.dormerix.zonaazul.model.TicketsRequestBody
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout
import br.com.dormerix.zonaazul.model.form.QuoteSheet
import br.com.jalravo.ftz.R
import app.callbacks.TypedDelegate
import com.google.gson.Gson
import app.binding.FinesDetailBinding
import app.decoration.SpacingItemDecoration
import app.events.AddressFailure
import app.events.TaxOrderCreateFailed
import app.events.CheckoutRequestEvent
import app.events.ContactListData
import app.events.TicketDetailFailureEvent
import app.events.TicketsPreCheckoutFailure
import app.events.TaxOrderFetchRequest
import app.events.TicketDetailLoadedEvent
import app.events.RequiredDocumentsEvent
import app.events.StatementFailureEvent
import app.events.TaxOrderFetched
import app.events.TaxOrderCreated
import app.events.TicketDetailRequest
import app.events.RequiredDocumentsRequest
import app.events.TicketsPreCheckoutEvent
import java.util.ArrayList
import java.util.Locale
import app.clicks.ClickListenerWrapper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.sheet.PaymentOptionsSheet
import app.cache.VehicleRepository
import app.tasks.DelayedRunnable
import app.zalsalor.ActionSheetDialog
import app.util2.AppUtils
import app.util2.DelayedTasks
import app.util2.ValidationUtils
import app.ui.components.ComboSelectorView

class VehicleFinesDetailActivity : PaymentActivity() {
    lateinit var binding: FinesDetailBinding
    /**
     * Adapter for the fine list, filled from groupedTaxDebits in onCreate and again on every
     * updateOrderState.
     */
    private var detailAdapter: BalanceGroupAdapter? = null
    /**
     * Last ticket-detail request posted; TicketDetailLoadedEvent and TicketDetailFailureEvent are
     * ignored unless their request equals it.
     */
    private var ticketsDetailRequest: TicketDetailRequest? = null
    /**
     * Last pre-checkout request posted; TicketsPreCheckoutEvent and TicketsPreCheckoutFailure are
     * matched against it.
     */
    private var checkoutRequest: ContactListData? = null
    /**
     * Last order-fetch request posted; TaxOrderFetched and StatementFailureEvent are matched
     * against it.
     */
    private var fetchOrderRequest: TaxOrderFetchRequest? = null
    /**
     * Non-null only after a payment was submitted from this screen, which is also what lets
     * checkStatus log the approved or rejected screens.
     */
    private var payRequest: CheckoutRequestEvent? = null
    /**
     * Last required-documents request posted; RequiredDocumentsEvent and AddressFailure are
     * matched against it.
     */
    private var ticketsRequest: RequiredDocumentsRequest? = null
    @JvmField
    var actionSheet: ActionSheetDialog? = null

    /** Set until the pay button first shows the payment options (FinesDetailClickListener logs the purchase intent once). */
    @JvmField
    var trackPurchaseIntent = true
    var progressDialog: PaymentOptionsSheet? = null
    var installmentAdapter: ComboSelectorView? = null
    @JvmField
    var taxDebitInfo: TaxDebitInfo? = null
    /**
     * Every debit shown and paid together; its ids go into the checkout, detail and payment
     * requests.
     */
    private var groupedTaxDebits: List<TaxDebitInfo?>? = null
    @JvmField
    var vehicleTaxesCheckout: VehicleTaxesCheckout? = null
    /**
     * Working order for the debits, merged by updateOrderState; its status drives
     * refreshOrderState and checkStatus, and a null order counts as "OPEN".
     */
    private var taxDebitOrder: TaxDebitOrder? = null
    @JvmField
    var paymentOption: PaymentOption? = null
    @JvmField
    var order: Order? = null
    /**
     * When true, a successful pre-checkout opens the payment options by itself, but only while
     * payment is enabled.
     */
    private var autoOpen = false
    /**
     * Redeem code of the last submitted payment, kept so the purchase analytics in the
     * TaxOrderCreated handler can report it.
     */
    var redeemCode: String? = null
    /**
     * One of "PRE_CHECKOUT", "FETCH_ORDER" or "FETCH_DETAIL_TICKETS"; while it is null,
     * onLocationRefreshed posts nothing.
     */
    private var pendingAction: String? = null
    var quoteSheet: QuoteSheet? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vehicle_fines_detail)
        val navigationBarHeight = AppUtils.getNavigationBarHeight(this)
        // Bottom padding equal to the navigation bar height keeps the container's content above
        // that bar.
        binding.container.setPadding(0, 0, 0, navigationBarHeight)
        setSupportActionBar(binding.header.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        binding.header.titleView.setText(getString(R.string.vehicle_fines_detail_title))
        binding.header.helpButton.setOnClickListener(FinesDetailClickListener(this, 0))
        autoOpen = intent.getBooleanExtra("autoOpen", false)
        // The intent extra wins; the saved state is read only when the extra is missing, such as
        // after the activity was recreated.
        taxDebitInfo = intent.getParcelableExtra("taxDebitInfo")
        if (taxDebitInfo == null && savedInstanceState != null
            && savedInstanceState.containsKey("taxDebitInfo")
        ) {
            taxDebitInfo = savedInstanceState.getParcelable<TaxDebitInfo?>("taxDebitInfo")
        }
        if (this.taxDebitInfo != null) {
            // A debit without a grouped list is treated as a group of one. For example, an info
            // whose grouped list is [A, B] leaves groupedTaxDebits as [A, B] and taxDebitInfo as
            // A.
            var grouped = this.taxDebitInfo!!.grouped
            if (grouped == null) {
                grouped = listOf<TaxDebitInfo?>(taxDebitInfo!!)
            }
            this.groupedTaxDebits = grouped
            this.taxDebitInfo = this.groupedTaxDebits!!.get(0)
        }
        binding.statusInformation = taxDebitInfo?.statusInformation
        // The saved flag overrides the extra, and onSaveInstanceState always stores false, so a
        // recreated screen never opens the payment options on its own.
        if (savedInstanceState != null && savedInstanceState.containsKey("autoOpen")) {
            autoOpen = savedInstanceState.getBoolean("autoOpen")
        }
        intent.getBundleExtra("routeNotification")
        val fromNotification = AppUtils.hasOrderStatus(
            taxDebitInfo,
            "FINISHED"
        ) && AppUtils.hasOrderStatus(taxDebitInfo, "PAYMENT_APPROVED") && AppUtils.hasOrderStatus(
            taxDebitInfo, "PAYMENT_PENDING"
        )
        // The disclaimer appears only when paymentEnabled is explicitly false; a null flag shows
        // nothing.
        if (taxDebitInfo?.paymentEnabled == false && !fromNotification) {
            binding.showDisclaimer(AppUtils.getRemoteString("disclaimer_taxes_payment_disabled"))
        }
        binding.setOrder(null)
        // currentVehicle comes from the repository, not the intent, and supplies the plate,
        // renavam, owner document and state to every request below.
        currentVehicle = VehicleRepository.getSelectedVehicle(this)
        binding.helpLayout.root.setOnClickListener(FinesDetailClickListener(this, 1))
        binding.footer.payButton.setOnClickListener(ClickListenerWrapper(FinesDetailClickListener(this, 2)))
        binding.vehicle = currentVehicle
        taxDebitOrder = taxDebitInfo?.order
        refreshOrderState(true)
        actionSheet = ActionSheetDialog(this)
        actionSheet!!.setDismissEventListener(TypedDelegate(this, 25))
        detailAdapter = BalanceGroupAdapter(
            this,
            R.layout.item_fine_detail_of_vehicle,
            224,
            R.id.copy_button
        )
        detailAdapter!!.contentClickListener = FinesPaymentCallbacks(this)
        binding.recycler.setLayoutManager(LinearLayoutManager(this))
        binding.recycler.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimension(R.dimen.dp_20).toInt(),
                resources.getDimension(R.dimen.dp_20).toInt(),
                0,
                resources.getDimension(R.dimen.dp_20).toInt(),
                true
            )
        )
        binding.recycler.setAdapter(detailAdapter)
        detailAdapter?.setContentItems(this.groupedTaxDebits)
        // The service-fee info is read from remote JSON config and parsed with Gson; when that
        // config is missing, quoteSheet stays null.
        val quoteSheet = AppUtils.getJsonConfig("fines_service_fee_info")
        if (quoteSheet != null) this.quoteSheet = Gson().fromJson<QuoteSheet>(
            quoteSheet.toString(),
            QuoteSheet::class.java
        )
        progressDialog = PaymentOptionsSheet(this)
        installmentAdapter = ComboSelectorView(this)
        installmentAdapter!!.setupList(
            "Opc\u00f5es de parcelamento",
            R.layout.item_installment_option,
            146,
            paymentOption?.monthlyPayments
        )
        installmentAdapter?.setItemEventListener(FinesPaymentCallbacks(this))
    }

    override fun onBeforeSocialConnect() {
        // Posts VehicleFinesDetailRunnable variant 2 to the UI thread. The request paths call it
        // before a network call, and hideLoading posts variant 1 when a reply arrives.
        runOnUiThread(VehicleFinesDetailRunnable(this, 2))
    }

    override fun onPaymentFailed(orderId: Long?) {
        // After a failed payment, payment is enabled again and a fresh quote is requested, with
        // onBeforeSocialConnect run first because the flag is true.
        taxDebitInfo?.paymentEnabled = true
        pendingAction = "PRE_CHECKOUT"
        onLocationRefreshed(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled result that carries a "pendingOrder" extra is passed up with result code 5
        // and closes this screen; any other result goes to the base class.
        if (resultCode == RESULT_CANCELED && data != null && data.getParcelableExtra<Parcelable?>("pendingOrder") != null) {
            setResult(5, data)
            finish()
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        if (paymentView != null && paymentView!!.isOpen) {
            // Back is ignored while the payment view is open
        } else if (actionSheet != null && actionSheet!!.isShown) {
            // When the sheet can step back, its listener handles the back press; otherwise the
            // sheet is animated closed and stays on this screen.
            if (actionSheet!!.canBack) {
                actionSheet!!.listener?.onBackClicked()
            } else actionSheet!!.animateVisibility(false)
        } else {
            // Finishes first, then plays the slide animation and lets the base class handle back.
            finish()
            animateSlideFromLeft()
            super.onBackPressed()
        }
    }

    override fun onEventFailed(error: ApiError?) {
        hideLoading()
        ValidationUtils.showRequestError(this, error, 1, logTag)
        // Marks the result as handled once the error has been shown.
        resultHandled = true
    }

    override fun hideLoading() {
        runOnUiThread(VehicleFinesDetailRunnable(this, 1))
    }

    override fun onOrderCompleted(order: Order?) {
        pendingAction = "FETCH_ORDER"
        // Passes false, so no onBeforeSocialConnect call is made before the order fetch.
        onLocationRefreshed(false)
    }

    override fun onLocationRefreshed(refreshAddresses: Boolean) {
        if (pendingAction == null) return
        // onBeforeSocialConnect runs only when the caller asks for it; onOrderCompleted passes
        // false.
        if (refreshAddresses) onBeforeSocialConnect()

        val taxDebitIds: MutableList<Long?> = ArrayList<Long?>()

        // Each grouped debit adds its id; with no group, the single info's id is used. For
        // example, a group of three debits puts three ids in the request.
        if (!groupedTaxDebits.isNullOrEmpty()) {
            for (childTaxDebitInfo: TaxDebitInfo? in groupedTaxDebits!!) {
                taxDebitIds.add(childTaxDebitInfo!!.id)
            }
        } else {
            taxDebitIds.add(taxDebitInfo?.id)
        }
        if (pendingAction == "PRE_CHECKOUT") {
            resultHandled = true
            // "GOOGLEPAY" is sent only when the app's Google Pay service reports an available
            // payment method; otherwise the method is null.
            val googlePayMethod =
                if ((getApplication() as App).googlePayService
                        .googlePayIsReadyEvent.hasPaymentMethod
                ) "GOOGLEPAY" else null
            checkoutRequest = ContactListData(
                googlePayMethod,
                AppUtils.getRemoteString("service_fee_segment"), ArrayList(taxDebitIds)
            )
            // The posted object is kept so the reply (TicketsPreCheckoutEvent or TicketsPreCheckoutFailure)
            // can be matched by identity against it.
            EventBus.getDefault().post(checkoutRequest)
        } else if (pendingAction == "FETCH_ORDER") {
            fetchOrderRequest = TaxOrderFetchRequest("tickets", taxDebitOrder?.id)
            EventBus.getDefault().post(fetchOrderRequest)
        } else if (pendingAction == "FETCH_DETAIL_TICKETS") {
            // Ticket details are asked for by vehicle identity plus the debit ids, and the reply
            // replaces the whole group.
            ticketsDetailRequest = TicketDetailRequest(
                currentVehicle?.registrationPlate,
                currentVehicle?.renavam,
                currentVehicle?.ownersDocument,
                currentVehicle?.state,
                taxDebitIds
            )
            EventBus.getDefault().post(ticketsDetailRequest)
        }
    }

    override fun submitOrderPayment(
        orderRequest: OrderPaymentRequest?,
        fingerprint: PaymentFingerprintBody?
    ) {
        // A null request is dropped before the base class sees it.
        if (orderRequest == null) return
        super.submitOrderPayment(orderRequest, fingerprint)
        onBeforeSocialConnect()
        // The first submission, with the payment view closed and nothing in progress, only stores
        // the request and fingerprint and shows the view. A later submission goes on to build the
        // order when startFingerprint returns true.
        if (!inProgress && paymentView != null && !paymentView!!.isOpen) {
            savedOrderRequest = orderRequest
            fingerprintBody = fingerprint
            paymentView!!.show()
        } else if (startFingerprint(orderRequest.paymentMethod, orderRequest, fingerprint)) {
            val paymentMethodId = orderRequest.methodId
            redeemCode = orderRequest.redeemCode
            // Copies the payment fields onto a tax-order request, then adds the vehicle's plate,
            // owner document and state and the debit's reference code.
            val orderRequest0 = TaxOrderRequest()
            orderRequest0.setPaymentMethodId(paymentMethodId)
            orderRequest0.setRedeemCode(redeemCode)
            orderRequest0.setTfa(orderRequest.tfa)
            orderRequest0.setToken(orderRequest.token)
            orderRequest0.setTokenType(orderRequest.tokenType)
            orderRequest0.setWalletCardProcessor(orderRequest.walletCardProcessor)
            orderRequest0.setWalletCardType(orderRequest.walletCardType)
            orderRequest0.setWalletAuthorizationAmount(orderRequest.walletAuthorizationAmount)
            orderRequest0.setRegistrationPlate(currentVehicle?.registrationPlate)
            orderRequest0.setOwnersDocument(currentVehicle?.ownersDocument)
            orderRequest0.setRegistrationCode(taxDebitInfo?.referenceCode)
            orderRequest0.setState(currentVehicle?.state)
            val monthlyPayment = orderRequest.monthlyPayment
            // Installment fields are set only when a monthly plan was chosen; otherwise the
            // request carries none.
            if (monthlyPayment != null) {
                orderRequest0.setMonthlyInstallments(monthlyPayment.installments)
                orderRequest0.setMonthlyInstallmentValue(monthlyPayment.installmentValue)
            }
            val ids: MutableList<Long> = ArrayList<Long>()
            // Every grouped debit's id is sent, as in the checkout request; without grouped
            // debits the single info's id is sent, and a missing info sends 0.
            if (!groupedTaxDebits.isNullOrEmpty()) {
                // A null child or a null id is skipped here, so ids [10, null, 12] are sent as
                // [10, 12].
                groupedTaxDebits!!.forEach { child -> child?.id?.let { ids.add(it) } }
            } else {
                ids.add(taxDebitInfo?.id ?: 0L)
            }
            orderRequest0.setTicketId(ids)
            orderRequest0.setFingerprint(fingerprint)
            orderRequest0.setServiceFeeSegment(AppUtils.getRemoteString("service_fee_segment"))
            // Kept so TaxOrderCreated and TaxOrderCreateFailed can be matched to this payment by
            // identity.
            payRequest = CheckoutRequestEvent("tickets", orderRequest0)
            EventBus.getDefault().post(payRequest)
        }
    }

    @Subscribe
    fun onEvent(event: TaxOrderCreated) {
        if (event.request == payRequest) {
            val taxDebitOrder = event.taxDebitOrder
            // The new order is merged into the screen before the analytics and status checks
            // below.
            updateOrderState(taxDebitOrder)
            var payment = if (taxDebitOrder != null) taxDebitOrder.paymentType else null
            // The payment label falls back from the order's payment type to its method type, then
            // to "CREDIT"; an empty type counts as missing.
            if (payment == null || payment.isEmpty()) {
                payment = taxDebitOrder?.paymentMethod?.type ?: "CREDIT"
            }
            AnalyticsTracker.getInstance(this).logPurchaseAmount(
                taxDebitOrder?.total,
                taxDebitOrder?.id,
                "FINES",
                payment,
                currentVehicle?.registrationPlate,
                redeemCode,
                taxDebitOrder?.monthlyInstallments?.toString(),
                taxDebitOrder?.monthlyInstallmentValue?.toString(),
                currentVehicle?.model,
                null,
                taxDebitOrder?.paymentMethod?.wallet
            )
            // A fingerprint or challenge status continues authentication on the same order. Any
            // other status hides loading and posts VehicleFinesDetailRunnable variant 0 after 2.5
            // seconds.
            if (taxDebitOrder != null && taxDebitOrder.status == "AUTH_FINGERPRINT") {
                if (!binding.payBar.isExpanded()) onBeforeSocialConnect()
                requestFingerprint(taxDebitOrder.id, taxDebitOrder.category)
            } else if (taxDebitOrder != null && taxDebitOrder.status == "AUTH_CHALLENGE") {
                if (!binding.payBar.isExpanded()) onBeforeSocialConnect()

                val id = taxDebitOrder.id

                startPayment(id, taxDebitOrder.category)
            } else {
                hideLoading()
                DelayedTasks.postDelayed(this, VehicleFinesDetailRunnable(this, 0), 2500L, false)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("taxDebitInfo", taxDebitInfo)
        outState.putBoolean("autoOpen", false)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Marks the result as handled each time the screen starts.
        resultHandled = true
    }

    override fun onSupportNavigateUp(): Boolean {
        AnalyticsTracker.getInstance(this).trackEvent(
            AnalyticsTracker.getScreenName(
                null, R.string.screen_renavam,
                this
            ), "fine-detail",
            "click", "back", null, false
        )
        // Up navigation logs a back click and then follows the same path as the system back
        // button.
        onBackPressed()

        return true
    }

    fun refreshOrderState(isFetchDetails: Boolean) {
        if (taxDebitOrder != null) {
            // An approved order with isFetchDetails true reloads the ticket details. With false,
            // which is how the detail reply calls it, it asks for required documents when the
            // order calls for that, and otherwise does nothing more.
            if (taxDebitOrder!!.status == "PAYMENT_APPROVED" || taxDebitOrder!!.status == "APPROVED") {
                binding.setTaxDebit(taxDebitInfo)
                binding.setOrder(null)
                if (isFetchDetails) {
                    pendingAction = "FETCH_DETAIL_TICKETS"
                    onLocationRefreshed(true)
                } else if (taxDebitOrder?.shouldCheckForRequiredDocuments == true) {
                    onBeforeSocialConnect()
                    ticketsRequest = RequiredDocumentsRequest(
                        TicketsRequestBody(
                            currentVehicle?.registrationPlate,
                            currentVehicle?.renavam,
                            currentVehicle?.ownersDocument,
                            currentVehicle?.state, "FINES",
                            taxDebitOrder?.id, null
                        )
                    )
                    EventBus.getDefault().post(ticketsRequest)
                }
                return
            } else if (taxDebitOrder!!.status == "PAYMENT_REJECTED" && isFetchDetails) {
                binding.setTaxDebit(taxDebitInfo)
                binding.setOrder(null)
                pendingAction = "FETCH_DETAIL_TICKETS"
                onLocationRefreshed(true)
                return
            } else if (taxDebitOrder!!.status.equals("PAYMENT_PENDING", ignoreCase = true) ||
                taxDebitOrder!!.status.equals("PENDING", ignoreCase = true)
            ) {
                binding.setTaxDebit(taxDebitInfo)
                bindOrder(taxDebitOrder)
                return
            } else if (taxDebitOrder!!.status == "AUTH_FINGERPRINT") {
                if (!binding.payBar.isExpanded()) onBeforeSocialConnect()
                requestFingerprint(taxDebitOrder?.id, taxDebitOrder?.category)
                return
            } else if (taxDebitOrder!!.status == "AUTH_CHALLENGE") {
                if (!binding.payBar.isExpanded()) onBeforeSocialConnect()

                val orderId = taxDebitOrder?.id

                startPayment(orderId, taxDebitOrder?.category)
                return
            }
        }
        // Reached with no order or with a status not handled above; a null order is read as "OPEN"
        // and leads to a pre-checkout.
        checkStatus(true)
    }

    fun checkStatus(checkNpsReview: Boolean) {
        // The when matches exact, case-sensitive strings, so a status such as "pending" falls to
        // the empty else branch and nothing happens.
        val status = taxDebitOrder?.status ?: "OPEN"
        when (status) {
            "PENDING", "PROCESSING" -> {
                // Only "PENDING" rebinds the info's order. Both statuses schedule a
                // DelayedRunnable 2.5 seconds later, but only when the order has an id.
                if (taxDebitOrder != null && taxDebitOrder!!.status == "PENDING") {
                    bindOrder(taxDebitInfo?.order)
                }
                if (taxDebitOrder != null && taxDebitOrder!!.id != null) {
                    DelayedTasks.postDelayed(
                        this,
                        DelayedRunnable(this, checkNpsReview, 5),
                        2500L,
                        false
                    )
                }
            }

            "OPEN", "PAYMENT_REJECTED" -> {
                binding.setOrder(null)
                // The rejected screen is tracked only when a payment was submitted from this
                // screen, which is when payRequest is non-null.
                if (status == "PAYMENT_REJECTED" && payRequest != null) {
                    val paymentContext = "FINES".lowercase(Locale.getDefault())
                    this.logTag = AnalyticsTracker.getScreenName(
                        paymentContext,
                        R.string.screen_taxes_payment_rejected,
                        this
                    )!!
                    AnalyticsTracker.getInstance(this).trackScreen(this, this.logTag)
                }
                // Both open and rejected states ask for a new quote, passing checkNpsReview as the
                // flag that decides whether onBeforeSocialConnect runs first.
                pendingAction = "PRE_CHECKOUT"
                onLocationRefreshed(checkNpsReview)
            }

            "APPROVED", "PAYMENT_APPROVED" -> {
                binding.setOrder(null)
                if (payRequest != null) {
                    // The success event name is built from the lowercased context, so "FINES"
                    // becomes "fines_payment".
                    val paymentContext = "FINES".lowercase()
                    this.logTag = AnalyticsTracker.getScreenName(
                        paymentContext,
                        R.string.screen_taxes_payment_success,
                        this
                    )!!
                    AnalyticsTracker.getInstance(this).trackScreen(this, this.logTag)
                    AnalyticsTracker.getInstance(this)
                        .logSimpleEvent(String.format("%s_payment", paymentContext))
                }
                // Merges the approved order and then reloads the ticket details.
                updateOrderState(taxDebitOrder)
                pendingAction = "FETCH_DETAIL_TICKETS"
                onLocationRefreshed(true)
            }

            else -> {}
        }
    }

    fun trackScreenView() {
        // The checkout total goes into the screen-view parameters; with no checkout loaded, the
        // value is empty.
        val value = vehicleTaxesCheckout?.totalDisplay?.toString() ?: ""

        val map = hashMapOf("tax_amount" to value)

        AnalyticsTracker.getInstance(this).trackScreenWithParams(
            this, AnalyticsTracker.getScreenName(
                null,
                R.string.screen_fines_detail, this
            ),
            map
        )
    }

    fun bindOrder(taxDebitOrder: TaxDebitOrder?) {
        // A null order leaves the current binding unchanged.
        if (taxDebitOrder == null) return
        // A new Order is built each time and filled from the tax order, so the binding never
        // shares the tax order object.
        order = Order()
        order?.id = taxDebitOrder.id
        order?.setQrCode(taxDebitOrder.qrCode)
        order?.setStatus(taxDebitOrder.status)
        order?.setCategory(taxDebitOrder.category)
        order?.setPaymentType(taxDebitOrder.paymentType)
        order?.setPaymentMethod(taxDebitOrder.paymentMethod)
        order?.setTotal(taxDebitOrder.total)
        order?.setDocumentNumber(taxDebitOrder.documentNumber)
        order?.setPaymentUrl(taxDebitOrder.paymentUrl)
        order?.setDueDate(taxDebitOrder.dueDate)
        order?.setRemainingTime(taxDebitOrder.remainingTime)
        binding.setOrder(order)
    }

    fun startProductPurchase(
        taxDebitInfo: TaxDebitInfo?,
        paymentMethod: PaymentMethod?,
        productOrderResponse: ProductOrder?
    ) {
        selectedPaymentMethod = paymentMethod
        var serviceFeeMessage: Message? = null
        // With no method chosen, the checkout's preferred method is used and its message goes
        // along as the service-fee message.
        if ((vehicleTaxesCheckout != null) && (paymentMethod == null) && vehicleTaxesCheckout!!
                .preferredPaymentMethod != null
        ) {
            serviceFeeMessage = vehicleTaxesCheckout?.preferredPaymentMethod?.message
            selectedPaymentMethod = vehicleTaxesCheckout?.preferredPaymentMethod
        }
        // The fee comes from the info's order first, then from the checkout. The marketplace value
        // is the order subtotal, or 0 when there is none.
        val serviceFee = taxDebitInfo?.order?.serviceFee ?: vehicleTaxesCheckout?.serviceFee
        val marketPlaceValue = taxDebitInfo?.order?.subtotal ?: 0f

        val productBuyRequest: ProductBuyRequest = ProductBuyRequest()
        productBuyRequest.setPaymentMethod(selectedPaymentMethod)
        productBuyRequest.setMessage(serviceFeeMessage)
        productBuyRequest.setMarketPlaceValue(marketPlaceValue)
        productBuyRequest.setPaymentType("FINES")
        productBuyRequest.setProductOrder(productOrderResponse)
        productBuyRequest.setServiceFee(serviceFee)
        launchProductBuy(productBuyRequest, 235)
    }

    fun updateOrderState(taxDebitOrder: TaxDebitOrder?) {
        var taxDebitOrder = taxDebitOrder
        // Nothing is merged when there is no working order yet; only the checkout totals and the
        // list below are refreshed.
        if (this.taxDebitOrder != null) {
            // A null argument, as from the pre-checkout reply, falls back to the head info's own
            // order.
            if (taxDebitOrder == null) taxDebitOrder = taxDebitInfo?.order
            if (taxDebitOrder != null) {
                val status = taxDebitOrder.status
                // An approved or processing order replaces the working order. Any other status
                // copies only id, status, title and message onto the existing one, so its amounts
                // survive.
                if (status != null && (status.equals(
                        "PAYMENT_APPROVED",
                        ignoreCase = true
                    ) || status.equals("PROCESSING", ignoreCase = true))
                ) {
                    binding.setOrder(null)
                    this.taxDebitOrder = taxDebitOrder
                } else {
                    this.taxDebitOrder?.id = taxDebitOrder.id
                    this.taxDebitOrder?.status = status
                    this.taxDebitOrder?.title = taxDebitOrder.title
                    this.taxDebitOrder?.message = taxDebitOrder.message
                }
            }
            if (vehicleTaxesCheckout != null) {
                // The subtotal is taken only while payment is enabled. The total always comes from
                // the incoming order when there is one, and from the checkout otherwise.
                if (taxDebitInfo?.paymentEnabled == true) {
                    this.taxDebitOrder?.subtotal = if (taxDebitOrder != null) taxDebitOrder
                        .subtotal else vehicleTaxesCheckout?.subtotal
                }
                this.taxDebitOrder?.serviceFee = vehicleTaxesCheckout?.serviceFee
                this.taxDebitOrder?.total = if (taxDebitOrder != null) taxDebitOrder.total
                else vehicleTaxesCheckout?.total
            }
        }
        if (vehicleTaxesCheckout != null) {
            binding.setFooterText(vehicleTaxesCheckout!!.footerPaymentText)
            binding.setTotal(vehicleTaxesCheckout?.totalDisplay)
            binding.setTransactionCost(vehicleTaxesCheckout?.transactionCost)
        }

        if (groupedTaxDebits != null) {
            // The head info is reset to the first grouped debit and given the merged order, then
            // the list is redrawn.
            taxDebitInfo = groupedTaxDebits!!.firstOrNull()
            taxDebitInfo?.order = this.taxDebitOrder
            detailAdapter?.setContentItems(groupedTaxDebits)
        }
        if (taxDebitInfo != null) {
            binding.setTaxDebit(taxDebitInfo)
        }
        // Runs even when the info is null, which clears the status information on the binding.
        binding.statusInformation = taxDebitInfo?.statusInformation
    }

    @Subscribe
    fun onEvent(event: AddressFailure) {
        if (event.request == ticketsRequest) {
            hideLoading()
            resultHandled = true
        }
    }

    @Subscribe
    fun onEvent(event: RequiredDocumentsEvent) {
        if (event.request == ticketsRequest) {
            hideLoading()
            val requiredDocuments = event.documents
            // When documents are still required, the flow goes only through web validation, and
            // only if both the url and the callback url are present. The return skips the survey
            // either way.
            if (!event.refresh && requiredDocuments != null) {
                val documents = requiredDocuments.requiredDocuments
                if (documents != null && documents.isNotEmpty()) {
                    // Documents are required: continue only through the web validation
                    if (!requiredDocuments.webValidation?.url.isNullOrEmpty()
                        && !requiredDocuments.webValidation?.callbackUrl.isNullOrEmpty()
                    ) {
                        val paymentContext = Bundle().apply { putString("payment_context", "FINES") }
                        AnalyticsTracker.getInstance(this)
                            .logEvent(paymentContext, "pre_aproved_payment")
                        openExternalWebValidation(requiredDocuments.webValidation?.url)
                    }
                    return
                }
            }
            // With no documents pending, or on a refresh, the survey is offered with missing flags
            // read as false.
            if (requiredDocuments != null) {
                maybeShowNpsSurvey(
                    requiredDocuments.showBrandAmbassador ?: false,
                    requiredDocuments.npsReview ?: false
                )
            }
        }
    }

    @Subscribe
    fun onEvent(event: TaxOrderCreateFailed) {
        if (event.request == payRequest) {
            hideLoading()
            // The failure event itself is passed to the error dialog.
            ValidationUtils.showRequestError(this, event, 1, logTag)
            resultHandled = true
        }
    }

    @Subscribe
    fun onEvent(event: TicketDetailLoadedEvent) {
        if (event.request == ticketsDetailRequest) {
            hideLoading()
            groupedTaxDebits = event.items as List<TaxDebitInfo?>?
            // An empty item list leaves no info; the reply replaces the whole grouped list and
            // restarts the state check without another detail fetch.
            taxDebitInfo = groupedTaxDebits?.firstOrNull()

            binding.statusInformation = taxDebitInfo?.statusInformation
            taxDebitOrder = taxDebitInfo?.order
            // False keeps an approved order from fetching details again and sends it to the
            // required-documents check instead.
            refreshOrderState(false)
        }
    }

    @Subscribe
    fun onEvent(event: StatementFailureEvent) {
        if (event.request == fetchOrderRequest) {
            hideLoading()
            resultHandled = true
            // The error goes to the shared handler only after loading is hidden and the result is
            // marked handled.
            handleRequestError(event)
        }
    }

    @Subscribe
    fun onEvent(event: TaxOrderFetched) {
        if (event.request == fetchOrderRequest) {
            val taxDebitOrder = event.taxDebitOrder

            // Handled like TaxOrderCreated, except that any other status goes back to
            // checkStatus(false) instead of the delayed runnable.
            updateOrderState(taxDebitOrder)
            if (taxDebitOrder != null && taxDebitOrder.status == "AUTH_FINGERPRINT") {
                if (!binding.payBar.isExpanded()) onBeforeSocialConnect()
                requestFingerprint(taxDebitOrder.id, taxDebitOrder.category)
            } else if (taxDebitOrder != null && taxDebitOrder.status == "AUTH_CHALLENGE") {
                if (!binding.payBar.isExpanded()) onBeforeSocialConnect()
                startPayment(taxDebitOrder.id, taxDebitOrder.category)
            } else {
                hideLoading()
                checkStatus(false)
            }
        }
    }

    @Subscribe
    fun onEvent(event: TicketsPreCheckoutEvent) {
        if (event.request == checkoutRequest) {
            hideLoading()
            vehicleTaxesCheckout = event.vehicleTaxesCheckout
            // The checkout's status information replaces the one set from the debit.
            binding.statusInformation = vehicleTaxesCheckout?.statusInformation
            Log.i(
                "HERE>>",
                "vehicleTaxesCheckout?.statusInformation: " + vehicleTaxesCheckout?.statusInformation
            )
            trackScreenView()

            // With autoOpen set, payment enabled and options present, DispatchRunnable variant 4
            // is posted with those options 300 ms later.
            if (autoOpen) {
                if (taxDebitInfo?.paymentEnabled == true) {
                    val paymentOptions = vehicleTaxesCheckout?.paymentOptions
                    if (paymentOptions != null) {
                        DelayedTasks.postDelayed(
                            this,
                            DispatchRunnable(
                                4,
                                this,
                                paymentOptions
                            ),
                            300L,
                            false
                        )
                    }
                }
            }

            // A null argument makes updateOrderState fall back to the info's own order while
            // applying the new checkout totals.
            updateOrderState(null)
        }
    }

    @Subscribe
    fun onEvent(event: TicketsPreCheckoutFailure) {
        if (event.request == checkoutRequest) {
            hideLoading()
            // The screen view is tracked even when the quote fails, but without a checkout the
            // amount is sent empty.
            trackScreenView()
            handleRequestError(event)
        }
    }

    @Subscribe
    fun onEvent(event: TicketDetailFailureEvent) {
        if (event.request == ticketsDetailRequest) {
            hideLoading()
            // Loading is hidden before the error is handled.
            handleRequestError(event)
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
