/*
 * Drives the shared screen for a vehicle's debits: it sets up the debit layout, its sheets and
 * buttons, then loads the selected vehicle's debits through the subclass's loadVehicleTaxes.
 * Picking a vehicle, whether from the intent, the repository in onStart, the selector sheet or an
 * activity result, goes through selectVehicle, which clears the payment state and reloads. Paying
 * runs from showInstallmentOptions through the options sheet to startPayment and launchProductBuy;
 * checkOrderStatus reads the order's status and either finishes or sets nextStep and hands over to
 * continueFlow. EventBus replies count only when their request equals the object kept in
 * orderEventKey or validationEventKey.
 */
package app.listeners2

import app.listeners2.ActivationDismissListener
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsTracker
import app.binding.ActivityBinding
import app.cache.VehicleRepository
import app.zalsalor.PaymentOptionsListener
import app.dispatch3.EventRouter
import app.events.AddressFailure
import app.events.VehicleUpdateFailure
import app.events.RequiredDocumentsEvent
import app.events.RequiredDocumentsRequest
import app.events.VehicleBodyEvent
import app.events.VehicleUpdatedEvent
import app.fuel.ui.MultiTypeRecyclerAdapter
import app.listeners.HeaderItem
import app.sheet.ConfirmDocumentSheet
import app.sheet.ImageSheet
import app.sheet.PaymentOptionsSheet
import app.sheet.PollBottomSheet
import app.zalsalor.ActionSheetDialog
import app.ui.components.ComboSelectorView
import app.ui.components.VehicleCallbacks
import app.ui.components.RegisterVehicleSheet
import app.util2.AppUtils
import app.util2.CurrencyFormatter
import app.util2.DelayedTasks
import app.util2.ValidationUtils
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.PaymentOption
import br.com.dormerix.zonaazul.model.ProductBuyRequest
import br.com.dormerix.zonaazul.model.TaxDebitOrder
import br.com.dormerix.zonaazul.model.TaxRequestDate
import br.com.dormerix.zonaazul.model.TicketsRequestBody
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleDebitStatus
import br.com.dormerix.zonaazul.model.VehicleTaxes
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout
import br.com.dormerix.zonaazul.model.VehicleTaxesStatusInformation
import br.com.dormerix.zonaazul.model.form.QuoteSheet
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet
import br.com.jalravo.ftz.R
import app.clicks.ClickListenerWrapper
import com.google.gson.Gson
import errors.ApiError
import java.util.Date
import java.util.HashMap
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.compose.util.ComposeHelpers

/**
 * onCreate reads titleRes and paymentContext, so a subclass must have given them their values by
 * the time this onCreate runs.
 */
abstract class BaseVehicleTaxesActivity : PaymentActivity() {

    /** The screen's vehicle: the same one the debit screens read as BaseActivity's currentVehicle. */
    var vehicle: Vehicle?
        get() = currentVehicle
        set(value) { currentVehicle = value }
    /**
     * The loaded debits; while set, startPayment takes its totals from here before checkout, and
     * showInstallmentOptions may use per-item options.
     */
    var taxes: VehicleTaxes? = null
    /**
     * The order for the shown debits; updateTaxDebitOrder merges server updates into it, and
     * checkOrderStatus branches on its status, treating null as OPEN.
     */
    var taxDebitOrder: TaxDebitOrder? = null
    /**
     * Bound to the status panel; updateTaxDebitOrder does nothing until this is set.
     */
    var debitStatus: VehicleDebitStatus? = null
    /**
     * Filled by the subclass or by the document screen's result (request 502); gives the options,
     * totals, preferred payment method, service fee and poll.
     */
    @JvmField var checkout: VehicleTaxesCheckout? = null

    /**
     * These sheets are created in onCreate; onBackPressed closes the first open one, in its own
     * fixed order, instead of leaving the screen.
     */
    var taxesHeaderView: RegisterVehicleSheet? = null
    var taxesInfoView: ImageSheet? = null
    public var vehicleBottomSheet: SelectVehicleBottomSheet? = null
    var dialogView: ActionSheetDialog? = null
    var feeView: PaymentOptionsSheet? = null
    @JvmField var confirmView: PollBottomSheet? = null
    var debitsView: ConfirmDocumentSheet? = null
    var quoteSheet: QuoteSheet? = null

    /**
     * Starts as the intent's routeNotification extra; a restored instance replaces it with the
     * saved copy, and an externalwebvalidation value of "true" shows the documents-sent status.
     */
    @JvmField var navigationBundle: Bundle? = null

    var installmentAdapter: ComboSelectorView? = null

    var requestDateAdapter: HeaderItem? = null

    /**
     * Saved and restored through the instance state, so it must hold serializable values.
     */
    @JvmField var pollAnswers: HashMap<*, *>? = null

    /**
     * Makes the rejected-payment tracking in checkOrderStatus happen at most once per instance.
     */
    var isPaymentRejectedShown: Boolean = false
    var isFromNotification: Boolean = false
    /**
     * While true, onStart does not reload the selected vehicle; onActivityResult clears it
     * whenever a result comes back.
     */
    var isNavigating: Boolean = false
    /** False while a step of the payment flow runs; the action buttons wait for it. */
    var isIdle: Boolean = true
    /** Whether every debit had a header item when the payment flow started (logged with start_payment_flow). */
    var totalDebits: Boolean = false
    var showsBackButton: Boolean = false
    var selectedVehicle: Vehicle? = null

    lateinit var binding: ActivityBinding

    /**
     * The request objects last sent; events whose request is not equal to them are ignored.
     */
    var orderEventKey: VehicleBodyEvent? = null
    var validationEventKey: RequiredDocumentsRequest? = null

    /**
     * Uppercased, this is the payment type sent with purchases and documents, and it picks the
     * service fee config in onCreate.
     */
    var paymentContext: String? = null

    @JvmField var isPaymentFlow: Boolean = false

    @JvmField var paymentOption: PaymentOption? = null
    /** Set when the fee sheet asks for the installment options (PaymentFlowListener type 2). */
    @JvmField var installmentsRequested: Boolean? = null
    /**
     * The "type_status" key of the last status seen, so the same status does not track its screen
     * twice.
     */
    var lastDebitStatusKey: String? = null
    var isRefreshing: Boolean = false
    /**
     * Index into checkout's items; an index past the end falls back to item 0.
     */
    var selectedIndex: Int = 0

    var titleRes: Int = 0
    var headerItems: ArrayList<Any>? = null
    /** The pending order (Pix / bank slip) bound to the payment panel. */
    var pendingOrder: Order? = null
    /** The tickets chosen for the current checkout; null means all payable ones. */
    var ticketIds: ArrayList<Long>? = null
    @JvmField var document: String? = null
    /**
     * The step continueFlow runs, set here to PRE_CHECKOUT or FETCH_ORDER.
     */
    var nextStep: String? = null
    var pendingAction: String? = null

    abstract fun loadVehicleTaxes()

    /** The link button's action; the debit screens that have one override it. */
    open fun onSecondaryAction() {}

    /** Runs the flow's nextStep (the subclass's onLocationRefreshed reads it). */
    fun continueFlow(showLoading: Boolean) = onLocationRefreshed(showLoading)

    abstract fun showVehicleEmptyState(visible: Boolean)

    /** Finishes the screen with the slide-back animation, as back does. */
    fun closeScreen() {
        finish()
        animateSlideFromLeft()
    }

    /** Opens the sheet listing the user's vehicles; picking one runs selectVehicle. */
    fun showVehicleSelector() {
        vehicleBottomSheet?.show()
    }

    /**
     * Uses checkout's options unless taxes are loaded and the chosen checkout item has its own
     * list. For example, with two items and selectedIndex 3, item 0's options are used.
     */
    fun showInstallmentOptions() {
        var options: List<PaymentOption>? = checkout?.paymentOptions

        val checkoutItems = checkout?.items
        if (taxes != null && !checkoutItems.isNullOrEmpty()) {
            val index = if (checkoutItems.size > selectedIndex) selectedIndex else 0
            val itemOptions = checkoutItems[index].paymentOptions
            if (itemOptions != null) {
                options = itemOptions
            }
        }

        // With no options, or no paymentContext to open the sheet with, it pays at once with no
        // option, so startPayment falls back to the totals of taxes or checkout.
        if (options != null && paymentContext != null) {
            dialogView?.show(this, options, paymentContext!!)
        } else {
            startPayment(null)
        }
    }

    /**
     * The binding always gets the status, so null clears the panel; tracking runs only for a
     * non-forced status whose key differs from the last one seen.
     */
    fun showDebitStatus(status: VehicleDebitStatus?) {
        binding.setDebitStatus(status)
        if (status == null) {
            return
        }

        // For example, type FINES with status OK gives "FINES_OK"; calling again with the same
        // status tracks nothing. The key is stored even when no screen matches, and it is not
        // stored for forced statuses.
        val currentKey = "${status.type}_${status.status}"
        if ((currentKey != lastDebitStatusKey) && !status.isForce) {
            val type = status.type

            if (type != null) {
                var screenId = 0
                var buttonLabel: String? = null

                // Statuses not listed here leave screenId at 0, so nothing is tracked for them.
                when (status.status) {
                    "RENAVAM_ERROR" -> screenId = R.string.screen_taxes_error_temporary
                    "OUT_CITY" -> screenId = R.string.screen_taxes_error_final
                    "NO_RENAVAM" -> screenId = R.string.screen_taxes_renavam
                    "SOON" -> {
                        screenId = R.string.screen_taxes_no_debits
                        buttonLabel = "no_debits"
                    }
                    "OK" -> {
                        // OK counts as having debits only when payment is enabled and no order
                        // exists yet, or for any FINES status of OK.
                        if ((status.isPaymentEnabled && status.taxDebitOrder == null) || type.equals("FINES", ignoreCase = true)) {
                            screenId = R.string.screen_taxes_has_debits
                            buttonLabel = "has_debits"
                        }
                    }
                }

                if (screenId > 0) {
                    val totalDisplay = checkout?.totalDisplay
                    // When checkout has no display total, tax_amount is sent as an empty string.
                    val values = hashMapOf("tax_amount" to (totalDisplay?.toString() ?: ""))
                    val name = ComposeHelpers.toLowerLocale(type)
                    val screenNameStr = AnalyticsTracker.getScreenName(name, screenId, this)!!

                    logTag = screenNameStr
                    AnalyticsTracker.getInstance(this).trackScreenWithParams(this, screenNameStr, values)

                    if (buttonLabel != null) {
                        // The event is the lowercased type joined with the label, for example
                        // "fines_has_debits".
                        AnalyticsTracker.getInstance(this).logSimpleEvent(String.format("%s_%s", name, buttonLabel))
                    }
                }
            }

            lastDebitStatusKey = currentKey
        }
    }

    /**
     * A null date removes every header. Otherwise showError starts the loading slide through
     * onBeforeSocialConnect, and false hides it.
     */
    fun setRequestDate(adapter: MultiTypeRecyclerAdapter?, date: Date?, showError: Boolean) {
        if (date == null) {
            adapter?.clearHeaders()
            return
        }

        if (showError) onBeforeSocialConnect() else hideLoading()

        // The date is written as two-digit day, two-digit month and four-digit year, joined by
        // slashes, inside the reference_date text.
        val dateString = CurrencyFormatter.formatDate("dd/MM/yyyy", date)
        val message = TaxRequestDate(
            String.format(getString(R.string.reference_date), dateString),
            showError
        )

        // With no header list a single request-date header is added, and with exactly one header
        // its data is swapped and position 0 is refreshed. With two or more headers, or a null
        // adapter, only the loading state changes.
        if (adapter != null) {
            val headersList = adapter.headerItems
            if (headersList == null) {
                adapter.clearHeaders()
                adapter.addHeader(HeaderItem(message, 2, R.layout.header_vehicle_taxes_request_date, 187))
                return
            }
            if (headersList.size == 1) {
                (adapter.headerItems!![0] as HeaderItem).data = message
                // the header at position 0 has to exist before it can be refreshed
                if (adapter.headerCount <= 0) {
                    throw IndexOutOfBoundsException(
                        "The given position 0 is not within the position bounds for header items [0 - " +
                            (adapter.headerCount - 1) + "]."
                    )
                }
                adapter.notifyItemChanged(0)
                return
            }
        }
    }

    /**
     * Merges a server update into the kept order, then reattaches it to debitStatus and redraws
     * the status.
     */
    fun updateTaxDebitOrder(order: TaxDebitOrder?) {
        if (debitStatus == null) {
            return
        }

        // An order is merged only when one is already kept, so a first order is not adopted here.
        if (order != null && taxDebitOrder != null) {
            val status = order.status
            // An approved order replaces the kept object and clears the payment result. Any other
            // status copies its fields into the existing object, so the reference in debitStatus
            // keeps seeing the update.
            if (status.equals("PAYMENT_APPROVED", ignoreCase = true)) {
                binding.setPaymentResult(null)
                taxDebitOrder = order
            } else {
                taxDebitOrder!!.title = order.title
                taxDebitOrder!!.id = order.id
                taxDebitOrder!!.status = status
                taxDebitOrder!!.message = order.message
                taxDebitOrder!!.footerPaymentText = order.footerPaymentText
            }
        }

        debitStatus?.taxDebitOrder = taxDebitOrder
        showDebitStatus(debitStatus)
    }

    /**
     * Clears the payment result and saved order request, so state from the previous vehicle is not
     * reused. The new id is stored under VEHICLE_SELECTED_ID before the debits load.
     */
    fun selectVehicle(vehicle: Vehicle?) {
        this.vehicle = vehicle
        this.selectedVehicle = vehicle

        this.paymentResult = null
        this.savedOrderRequest = null

        binding.setVehicle(vehicle)

        if (vehicle != null) {
            AppUtils.putPrefLong(this, "VEHICLE_SELECTED_ID", vehicle.id)
            loadVehicleTaxes()
        } else {
            // With no vehicle, nothing is loaded and the subclass's empty state is called with
            // false.
            showVehicleEmptyState(false)
        }
    }

    /**
     * These three post the loading slide in modes 2, 0 and 1 to the UI thread, so event handlers
     * may call them from any thread.
     */
    final override fun onBeforeSocialConnect() {
        runOnUiThread(LoadingSlideRunnable(this, 2))
    }

    final override fun hideLoading() {
        runOnUiThread(LoadingSlideRunnable(this, 0))
    }

    fun showErrorMessage() {
        runOnUiThread(LoadingSlideRunnable(this, 1))
    }

    /**
     * The debit screens call the loading slide's fade-out (showErrorMessage) by this name once a lookup has answered
     * (VehicleFinesActivity, where VehicleCRLVCheckoutActivity calls showErrorMessage); they show no sign-in sheet.
     */
    final override fun showSocialAccountPicker() = showErrorMessage()

    fun startPayment(option: PaymentOption?) {
        // Each amount comes from the first source that has it: the chosen option, then taxes, then
        // checkout. For example, with no option and taxes loaded, taxes' total is the purchase
        // value.
        val value = option?.total ?: taxes?.total ?: checkout?.total
        val displayValue = option?.totalDisplay ?: taxes?.totalDisplay ?: checkout?.totalDisplay
        var paymentMethod = option?.preferredPaymentMethod ?: checkout?.preferredPaymentMethod
        val serviceFee = option?.serviceFee ?: checkout?.serviceFee

        val paymentType = paymentContext?.uppercase(Locale.getDefault())

        val productOrder = createProductOrder(null, null, value, displayValue, paymentType)

        val message = if (checkout != null && paymentMethod == null && checkout?.preferredPaymentMethod != null) {
            val method = checkout?.preferredPaymentMethod
            paymentMethod = checkout?.preferredPaymentMethod
            method?.message
        } else {
            null
        }

        val request = ProductBuyRequest().apply {
            this.paymentType = paymentContext?.uppercase(Locale.getDefault())
            this.productOrder = productOrder
            this.paymentMethod = paymentMethod
            this.message = message
            this.serviceFee = serviceFee
            this.marketPlaceValue = value
        }

        launchProductBuy(request, 235)
    }

    /**
     * A completed order moves the flow to PRE_CHECKOUT without a loading indicator.
     */
    override fun onOrderCompleted(order: Order?) {
        Log.i("TAXES>>", "BASE - orderMadeWithOrder!!")
        nextStep = "PRE_CHECKOUT"
        continueFlow(false)
    }

    override fun onEventFailed(error: ApiError?) {
        hideLoading()
        ValidationUtils.showRequestError(this, error, 1, logTag)
        // The failure ends the running step, so the buttons answer again.
        isIdle = true
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result clears this, so the next onStart reloads the vehicle again.
        isNavigating = false

        // Result code 5 is passed up to the caller and closes this screen, whatever the request
        // was.
        if (resultCode == 5) {
            setResult(5, data)
            finish()
            return
        }

        // Request 205 also drops the loaded taxes before reselecting;
        // 206 only reselects.
        if (requestCode == 205 && resultCode == RESULT_OK) {
            taxes = null
            vehicle = data?.getParcelableExtra("VEHICLE_EXTRA")
            selectVehicle(vehicle)
            return
        }

        if (requestCode == 206 && resultCode == RESULT_OK) {
            vehicle = data?.getParcelableExtra("VEHICLE_EXTRA")
            selectVehicle(vehicle)
            return
        }

        // The document screen returns the document and a new checkout. A poll in it opens the poll
        // sheet after 300 ms; otherwise the payment options open.
        if (requestCode == 502 && resultCode == RESULT_OK) {
            document = data?.getStringExtra("document")
            checkout = data?.getParcelableExtra("vehicleTaxesCheckout")

            val pollAnswers = checkout?.poll
            if (!pollAnswers.isNullOrEmpty()) {
                DelayedTasks.postDelayed(this, Runnable {
                    confirmView?.setPoll(pollAnswers)
                    confirmView?.show()
                }, 300L, false)
                return
            } else {
                showInstallmentOptions()
                return
            }
        }

        // Requests not handled here go to PaymentActivity.
        super.onActivityResult(requestCode, resultCode, data)
    }

    @Subscribe
    fun onEvent(event: VehicleUpdatedEvent) {
        // The reply to this screen's vehicle update: the stored vehicle gets the new renavam and
        // state, and its debits are reloaded.
        if (event.request == orderEventKey) {
            hideLoading()
            val bodyEvent = event.request as VehicleBodyEvent?
            val updatedVehicle = VehicleRepository.updateVehicleField(
                bodyEvent?.vehicleId,
                bodyEvent?.vehicleBody?.renavam,
                bodyEvent?.vehicleBody?.state
            )
            vehicle = updatedVehicle
            binding.setVehicle(updatedVehicle)
            loadVehicleTaxes()
        }
    }

    @Subscribe
    open fun onEvent(event: AddressFailure) {
        // Only a failure of the required-documents request counts here; it ends the loading and
        // frees the buttons.
        if (event.request == validationEventKey) {
            hideLoading()
            isIdle = true
        }
    }

    @Subscribe
    fun onEvent(event: VehicleUpdateFailure) {
        // The vehicle update failed: the error is shown, and the vehicle and debits stay as they
        // were.
        if (event.request == orderEventKey) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    override fun onBackPressed() {
        // The back click is tracked every time, even when it only closes a sheet.
        AnalyticsTracker.getInstance(this).trackEvent(logTag, paymentContext, "click", "back", null, false)

        val status = paymentView
        // While the payment panel is open, back is ignored.
        if (status != null && status.open) {
            return
        }

        val dialog = dialogView
        if (dialog != null && !dialog.isHidden) {
            // The options sheet goes back a page when it can, otherwise it hides.
            if (dialog.canBack) {
                dialog.listener?.onBackClicked()
            } else {
                dialog.animateVisibility(false)
            }
            return
        }

        vehicleBottomSheet?.let {
            if (it.isOpen) {
                it.hide()
                return
            }
        }

        taxesHeaderView?.let {
            if (it.open) {
                it.hide()
                return
            }
        }

        taxesInfoView?.let {
            if (it.open) {
                it.hide()
                return
            }
        }

        debitsView?.let {
            if (it.isOpen()) {
                it.hide()
                return
            }
        }

        confirmView?.let {
            if (it.isOpen()) {
                it.hide()
                return
            }
        }

        // With nothing open, the screen ends with RESULT_OK and the intent it was started with.
        setResult(RESULT_OK, intent)
        finish()
        animateSlideFromLeft()
        super.onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_vehicle_debits)

        // The empty state, the scroll area, the footer and the bottom bar are all padded by the
        // navigation bar height so they stay above it.
        val navBarHeight = AppUtils.getNavigationBarHeight(this)
        val paddingPx = AppUtils.dpToPx(20.0f).toInt()

        binding.emptyState.container.setPadding(0, 0, 0, navBarHeight)
        binding.contentScroll.setPadding(0, 0, 0, navBarHeight)
        binding.footer.container.setPadding(0, 0, 0, navBarHeight)
        binding.bottomBar.setPadding(paddingPx, 0, paddingPx, navBarHeight)

        isNavigating = false
        showsBackButton = true

        binding.toolbarView.titleView.setText(titleRes)
        setSupportActionBar(binding.toolbarView.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        navigationBundle = intent.getBundleExtra("routeNotification")

        // Saved values take the place of those read from the intent.
        savedInstanceState?.let { savedState ->
            if (savedState.containsKey("navigationBundle")) {
                navigationBundle = savedState.getBundle("navigationBundle")
            }
            if (savedState.containsKey("pollAnswers")) {
                pollAnswers = savedState.getSerializable("pollAnswers") as HashMap<*, *>?
            }
        }

        // A return from the external document check shows the documents-sent status and logs
        // document_send_success.
        if (navigationBundle?.getString("externalwebvalidation") == "true") {
            val params = Bundle().apply {
                putString("payment_context", paymentContext?.uppercase())
            }
            AnalyticsTracker.getInstance(this).logEvent(params, "document_send_success")

            val statusInfo = VehicleTaxesStatusInformation(
                "Documentos enviados",
                "A análise leva 1 dia útil. Após aprovação, encaminharemos para quitação no órgão responsável.",
                null,
                null,
                true
            )
            binding.setStatusInformation(statusInfo)
        }

        // Clears the status panel before any status arrives; lastDebitStatusKey stays null, so the
        // first real status is tracked.
        showDebitStatus(null)

        // The intent's vehicle wins; without one, the repository's selected vehicle is shown.
        val intentVehicle = intent.getParcelableExtra<Vehicle>("VEHICLE_EXTRA")
        vehicle = intentVehicle ?: VehicleRepository.getSelectedVehicle(this)
        binding.setVehicle(vehicle)

        val user = VehicleRepository.getUser()
        document = user?.document

        binding.toolbarView.helpButton.setOnClickListener(VehicleActionClickListener(this, 4))
        binding.emptyState.actionButton.setOnClickListener(VehicleActionClickListener(this, 7))
        binding.statusButton.setOnClickListener(VehicleActionClickListener(this, 8))
        binding.vehicleCard.getRoot().setOnClickListener(VehicleActionClickListener(this, 0))

        vehicleBottomSheet = binding.selectVehicleSheet
        vehicleBottomSheet?.activity = this
        // A vehicle picked in the sheet loads its debits; cancel opens the vehicle register.
        vehicleBottomSheet?.eventListener = object : VehicleCallbacks {
            override fun onSelectId(id: Long?) {}
            override fun onSelectVehicle(vehicle: Vehicle?) = selectVehicle(vehicle)
            override fun onCancel() = openVehicleRegister()
            override fun onClear() {}
        }

        // The header sheet gets the vehicle as it stands now; a later selectVehicle does not
        // update it here.
        taxesHeaderView = RegisterVehicleSheet(this).apply {
            setVehicle(vehicle)
            setEventListener(EventRouter(this@BaseVehicleTaxesActivity, 15))
        }

        taxesInfoView = ImageSheet(this)
        debitsView = ConfirmDocumentSheet(this)
        debitsView?.setListener(PaymentFlowListener(this))

        confirmView = PollBottomSheet(this)
        confirmView?.setListener(PaymentFlowListener(this))

        dialogView = ActionSheetDialog(this)
        // The payment options sheet: picking an option shows its detail, its continue button pays with it.
        dialogView?.setDismissEventListener(object : PaymentOptionsListener {
            override fun onBackClicked() { dialogView?.refresh() }
            override fun onCloseClicked() { onOptionConfirmed(dialogView?.selectedOption) }
            override fun onOptionSelected(option: PaymentOption?) { dialogView?.selectOption(this@BaseVehicleTaxesActivity, option) }
            override fun onOptionConfirmed(option: PaymentOption?) {
                paymentOption = option
                dialogView?.animateVisibility(true)
                startPayment(option)
            }
            // The sheet has closed: the pay button answers again.
            override fun onRetry() { isIdle = true }
        })

        // The installment list is built from paymentOption as it stands when onCreate runs.
        installmentAdapter = ComboSelectorView(this).apply {
            setupList(
                "Opc\u00f5es de parcelamento",
                R.layout.item_installment_option,
                146,
                paymentOption?.monthlyPayments
            )
            setItemEventListener(PaymentFlowListener(this@BaseVehicleTaxesActivity))
        }

        binding.primaryButton.setOnClickListener(VehicleActionClickListener(this, 1))
        binding.secondaryButton.setOnClickListener(VehicleActionClickListener(this, 2))
        binding.tertiaryButton.setOnClickListener(VehicleActionClickListener(this, 3))
        binding.linkButton.setOnClickListener(VehicleActionClickListener(this, 5))

        binding.footer.confirmButton.setOnClickListener(
            ClickListenerWrapper(VehicleActionClickListener(this, 6))
        )

        // An unknown or missing paymentContext leaves quoteSheet null.
        val configKey = when (paymentContext?.uppercase(Locale.getDefault())) {
            "CRLV" -> "crlv_service_fee_info"
            "FINES" -> "fines_service_fee_info"
            "FINE_APPEAL" -> "fine_appeal_service_fee_info"
            "IPVA" -> "ipva_service_fee_info"
            "LICENSING" -> "licensing_service_fee_info"
            else -> null
        }

        if (configKey != null) {
            val jsonConfig = AppUtils.getJsonConfig(configKey)
            if (jsonConfig != null) {
                // Gson parses the config's JSON text into the fee explanation sheet.
                quoteSheet = Gson().fromJson(jsonConfig.toString(), QuoteSheet::class.java)
            }
        }

        feeView = PaymentOptionsSheet(this)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        // Both are saved even when null; onCreate restores each only if its key is present.
        outState.putSerializable("pollAnswers", pollAnswers)
        // The navigation bundle is saved so a restored instance keeps the notification data.
        outState.putBundle("navigationBundle", navigationBundle)
        super.onSaveInstanceState(outState)
    }

    public final override fun onStart() {
        super.onStart()

        // Returning to the screen ends any step that was waiting, so the buttons answer again.
        isIdle = true

        if (!isFromNotification) {
            AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
        }

        // Unless a payment is in progress or a launched screen is still pending, each start
        // reloads the repository's selected vehicle, which replaces the intent's vehicle.
        if (!inProgress && !isNavigating) {
            val lastVehicle = VehicleRepository.getSelectedVehicle(this)
            vehicle = lastVehicle
            selectVehicle(lastVehicle)
        }
    }

    /**
     * Acts on the order's status, treating a missing order as OPEN; statuses not listed do
     * nothing.
     */
    open fun checkOrderStatus(showLoading: Boolean) {
        ComposeHelpers.logInfoConcat("BASE checkOrderStatus: ", taxDebitOrder?.status, "TAXES>>")

        when (taxDebitOrder?.status ?: "OPEN") {
            "OPEN", "PAYMENT_REJECTED" -> {
                binding.setPaymentResult(null)

                // A rejection is tracked once: as a screen during the payment flow, otherwise as a
                // payment-declined view event.
                if (taxDebitOrder?.status == "PAYMENT_REJECTED" && !isPaymentRejectedShown) {
                    if (isPaymentFlow) {
                        val name = debitStatus?.type?.let { ComposeHelpers.toLowerLocale(it) }
                        logTag = AnalyticsTracker.getScreenName(name, R.string.screen_taxes_payment_rejected, this)!!
                        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
                    } else {
                        AnalyticsTracker.getInstance(this).trackEvent(
                            logTag,
                            paymentContext,
                            "view",
                            "payment-declined",
                            null,
                            false
                        )
                    }
                    isPaymentRejectedShown = true
                }
                isIdle = true
            }

            "PAYMENT_APPROVED", "APPROVED" -> {
                binding.setPaymentResult(null)

                val name = debitStatus?.type?.let { ComposeHelpers.toLowerLocale(it) }
                if (isPaymentFlow) {
                    val screenKey = AnalyticsTracker.getScreenName(name, R.string.screen_taxes_payment_success, this)!!
                    logTag = screenKey
                    AnalyticsTracker.getInstance(this).trackScreen(this, screenKey)
                    AnalyticsTracker.getInstance(this).logSimpleEvent(String.format("%s_payment", name))
                } else {
                    AnalyticsTracker.getInstance(this).trackEvent(
                        logTag,
                        paymentContext,
                        "view",
                        "payment-accepted",
                        null,
                        false
                    )
                }

                // After an approved payment, checks whether the order still needs documents.
                requestRequiredDocuments()
            }

            "PENDING" -> {
                // A pending order goes back to the pre-checkout step without loading.
                nextStep = "PRE_CHECKOUT"
                continueFlow(false)
            }

            "PROCESSING" -> {
                binding.setPaymentResult(null)

                // Fetches the order again only while one is kept, and shows loading as the caller
                // asks.
                taxDebitOrder?.let {
                    nextStep = "FETCH_ORDER"
                    continueFlow(showLoading)
                }
            }

            "AUTH_CHALLENGE" -> {
                // The loading slide is started only when it is not already visible, before the
                // challenge or fingerprint is asked for the order.
                if (!binding.loadingView.isVisible()) {
                    onBeforeSocialConnect()
                }
                startPayment(taxDebitOrder?.id, taxDebitOrder?.category)
            }

            "AUTH_FINGERPRINT" -> {
                if (!binding.loadingView.isVisible()) {
                    onBeforeSocialConnect()
                }
                requestFingerprint(taxDebitOrder?.id, taxDebitOrder?.category)
            }
        }
    }

    fun requestRequiredDocuments() {
        // Runs only when the order asks for it; a missing order or flag means no request.
        val shouldCheck = taxDebitOrder?.shouldCheckForRequiredDocuments ?: false

        if (shouldCheck) {
            onBeforeSocialConnect()

            val licensePlate = selectedVehicle?.registrationPlate
            val renavam = selectedVehicle?.renavam
            val documentNumber = selectedVehicle?.ownersDocument
            val state = selectedVehicle?.state
            val paymentTypeValue = paymentContext?.uppercase(Locale.getDefault())

            val body = TicketsRequestBody(
                licensePlate,
                renavam,
                documentNumber,
                state,
                paymentTypeValue,
                taxDebitOrder?.id,
                null
            )

            // The key is stored before posting, so a reply delivered during the post still matches
            // it.
            validationEventKey = RequiredDocumentsRequest(body)

            val bus = EventBus.getDefault()
            bus.post(validationEventKey)
        }
    }

    /**
     * The reply to requestRequiredDocuments; other replies are ignored.
     */
    @Subscribe
    open fun onEvent(event: RequiredDocumentsEvent) {
        if (event.request == validationEventKey) {
            hideLoading()
            val required = event.documents

            // When documents are still required, the web check opens only if both its url and
            // callbackUrl are set, and the NPS step is skipped either way.
            if (!event.refresh && required != null) {
                val requiredDocs = required.requiredDocuments
                if (requiredDocs != null && requiredDocs.isNotEmpty()) {
                    if (!required.webValidation?.url.isNullOrEmpty() && !required.webValidation?.callbackUrl.isNullOrEmpty()) {
                        val params = Bundle().apply {
                            putString("payment_context", paymentContext)
                        }
                        AnalyticsTracker.getInstance(this).logEvent(params, "pre_aproved_payment")

                        openExternalWebValidation(required.webValidation?.url)
                    }
                    return
                }
            }

            // Otherwise the ambassador and NPS prompts are offered, each defaulting to false when
            // absent.
            if (required != null) {
                val showAmbassador = required.showBrandAmbassador ?: false
                val showNps = required.npsReview ?: false
                maybeShowNpsSurvey(showAmbassador, showNps)
            }
        }
    }
}
