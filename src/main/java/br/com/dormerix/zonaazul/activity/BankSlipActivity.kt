/*
 * Collects a billing address and, once the user confirms the receipt email, places a bank-slip
 * order by posting one request event on the EventBus. onCreate reads the intent extras and wires
 * the buttons. onStart asks for the saved address, and only a successful address load enables the
 * next button. The button opens MailReceiptDialog, and its OK result (324) chooses which order
 * request to post. Each request object is stored in a field, and each subscriber handles only
 * events whose request is that same object (===). A successful order opens PendingBankSlipActivity
 * under 325, and any result from it ends this screen with result 5.
 */
package br.com.dormerix.zonaazul.activity

import br.com.dormerix.zonaazul.activity.help.HelpCenterActivity
import br.com.dormerix.zonaazul.activity.dialog.MailReceiptDialog

import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.model.ChargebackOrderRequest
import br.com.dormerix.zonaazul.model.CorporateBody
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.ProductBuyRequest
import br.com.dormerix.zonaazul.model.ProductOrder
import br.com.dormerix.zonaazul.model.Redeem
import br.com.dormerix.zonaazul.model.RegularizationOrderRequest
import br.com.dormerix.zonaazul.model.TaxOrderRequest
import br.com.dormerix.zonaazul.model.UserAddress
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.WalletOrderRequest
import br.com.jalravo.ftz.R
import databinding.ActivityBankSlipBinding
import app.ui.components.ConfirmationDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.events.AddressRequestEvent
import app.events.ApiErrorEvent
import app.events.BoletoSuccess as BankSlipOrderEvent
import app.events.ChargebackOrderCreateFailed as ChargebackErrorEvent
import app.events.ChargebackOrderEvent
import app.events.ChargebackRequestEvent
import app.events.CheckoutRequestEvent
import app.events.CorporateBodyEvent
import app.events.OrderEventD as CorporateOrderEvent
import app.events.IdAndLabelRequest
import app.events.BoletoError as LinkedApiErrorEvent
import app.events.OrderEvent
import app.events.OrderLoaded
import app.events.ReceiptFailureEvent
import app.events.RegularizationRequest
import app.events.TaxOrderCreated as TaxDebitOrderEvent
import app.events.TaxOrderCreateFailed as TaxOrderErrorEvent
import app.events.UserAddressErrorEvent
import app.events.UserAddressLoadedEvent
import app.events.VehicleErrorEvent
import app.events.WalletOrderEvent
import app.compose.util.ComposeHelpers.setExtrasLoader
import app.cache.VehicleRepository
import app.sheet.ActivityHost
import app.sheet.BankSlipAddressSheet
import app.util2.AppUtils
import app.util2.CurrencyFormatter
import app.util2.ValidationUtils
import java.util.Locale
import kotlin.properties.Delegates

class BankSlipActivity : BaseActivity() {
    /**
     * Assigned once in onCreate by setContentView. Every handler below reads it, so nothing may
     * touch it before onCreate has run.
     */
    lateinit var binding: ActivityBankSlipBinding
        private set
    /**
     * These request fields hold the last event object posted for each flow. Subscribers compare by
     * identity, so posting a new request replaces the field and any late reply to an older object
     * is ignored.
     */
    private var bankSlipRequest: IdAndLabelRequest? = null
    private var corporateRequest: CorporateBodyEvent? = null
    private var walletRequest: WalletOrderEvent? = null
    private var taxRequest: CheckoutRequestEvent? = null
    private var chargebackRequest: ChargebackRequestEvent? = null
    private var regularizationRequest: RegularizationRequest? = null
    private var addressRequest: AddressRequestEvent? = null
    /**
     * Created in onCreate. onBackPressed checks it so that back closes an open sheet before it
     * leaves the screen.
     */
    private var bottomSheet: BankSlipAddressSheet? = null
    /**
     * Set by the address load event or by the sheet listener. When it is non-null, the next button
     * goes on to the email confirmation instead of showing the add-address prompt.
     */
    private var address: UserAddress? = null
    private var productOrder: ProductOrder? = null
    private var redeem: Redeem? = null
    private var paymentType: String? = null
    private var vehicle: Vehicle? = null
    private var taxOrderRequest: TaxOrderRequest? = null
    private var productBuyRequest: ProductBuyRequest? = null
    private var quotaType: String? = null
    /**
     * Delegates.notNull throws IllegalStateException if read before the assignment from the
     * "autoAsyncPayment" extra in onCreate. The extra defaults to false when it is absent.
     */
    private var autoAsyncPayment: Boolean by Delegates.notNull()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView has to run before any access to binding, because it creates the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_slip)
        setSupportActionBar(binding.navigation.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true)
        // The next button's bottom margin is set to the navigation bar height so the bar does not
        // cover the button.
        val paddingBottom = AppUtils.getNavigationBarHeight(this)
        val button = binding.nextButton
        val layoutParams = button.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = paddingBottom
        button.setLayoutParams(layoutParams)
        binding.navigation.titleView.setText(R.string.payment_bankslip_navigation_title)
        quotaType = getIntent().getStringExtra("quotaType")
        var productOrder: ProductOrder? = null
        setExtrasLoader(getIntent(), ProductOrder::class.java)
        // On API 33 (TIRAMISU) and later the typed getParcelableExtra overload is used, and older
        // versions fall back to the untyped one. Each extra is null when the caller did not send
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) productOrder = getIntent().getParcelableExtra("productOrder", ProductOrder::class.java)
        else productOrder = getIntent().getParcelableExtra<ProductOrder>("productOrder")
        this.productOrder = productOrder
        var redeem: Redeem? = null
        setExtrasLoader(getIntent(), Redeem::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) redeem = getIntent().getParcelableExtra("redeem", Redeem::class.java)
        else redeem = getIntent().getParcelableExtra<Redeem>("redeem")
        this.redeem = redeem
        paymentType = getIntent().getStringExtra("paymentType")
        var vehicle: Vehicle? = null
        setExtrasLoader(getIntent(), Vehicle::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) vehicle = getIntent().getParcelableExtra("VEHICLE_EXTRA", Vehicle::class.java)
        else vehicle = getIntent().getParcelableExtra<Vehicle>("VEHICLE_EXTRA")
        this.vehicle = vehicle
        var taxOrderRequest: TaxOrderRequest? = null
        setExtrasLoader(getIntent(), TaxOrderRequest::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) taxOrderRequest = getIntent().getParcelableExtra("taxOrderRequest", TaxOrderRequest::class.java)
        else taxOrderRequest = getIntent().getParcelableExtra<TaxOrderRequest>("taxOrderRequest")
        this.taxOrderRequest = taxOrderRequest
        autoAsyncPayment = getIntent().getBooleanExtra("autoAsyncPayment", false)
        // Intent.setExtrasClassLoader sets the class loader used to unparcel the extras before
        // ProductBuyRequest is read.
        getIntent().setExtrasClassLoader(ProductBuyRequest::class.java.classLoader)
        var productBuyRequest: ProductBuyRequest? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) productBuyRequest = getIntent().getParcelableExtra("productBuyRequest", ProductBuyRequest::class.java)
        else productBuyRequest = getIntent().getParcelableExtra<ProductBuyRequest>("productBuyRequest")
        this.productBuyRequest = productBuyRequest
        binding.setProductOrder(this.productOrder)
        // When autoAsyncPayment is true the redeem is left out of the binding only. The redeem
        // field is still kept, and its code is still sent with the wallet, regularization and
        // plain orders.
        binding.setRedeem(if (autoAsyncPayment) null else this.redeem)
        // The !! throws NullPointerException if getScreenName returns null. logTag is then used
        // for screen tracking and every showRequestError call.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_bank_slip, this)!!
        // The button starts disabled and is enabled only in the UserAddressLoadedEvent handler.
        // onStart runs after this and shows the loading view again while the address is fetched.
        binding.loading.hide()
        binding.nextButton.setEnabled(false)
        binding.nextButton.setOnClickListener {
            // With an address present, the click asks to confirm the email the bank slip goes to;
            // the dialog's OK (request 324) starts the payment step.
            if (address != null) {
                val intent = Intent(this@BankSlipActivity, MailReceiptDialog::class.java)
                intent.putExtra("mail_type_extra", "boleto")
                startActivityForResult(intent, 324)
            } else {
                binding.addAddressView.setVisibility(View.VISIBLE)
            }
        }
        binding.navigation.helpButton.setOnClickListener {
            val i = Intent(this@BankSlipActivity, HelpCenterActivity::class.java)
            // The help category is added only when no paymentType extra was passed. The "compras"
            // path is always sent.
            if (paymentType == null) i.putExtra("category", "PURCHASE_HELP_BUTTON")
            i.putExtra("path", "compras")
            startActivity(i)
        }
        val bottomSheet = BankSlipAddressSheet(this)
        this.bottomSheet = bottomSheet
        // Called with the address saved in the sheet. It switches from the add prompt to the
        // address view and stores the value. The field texts are rewritten only when the address
        // is non-null.
        bottomSheet.listener = ActivityHost { userAddress ->
            binding.addAddressView.setVisibility(View.GONE)
            binding.addressView.setVisibility(View.VISIBLE)
            address = userAddress
            if (userAddress != null) {
                val zipCode = userAddress.zipCode
                // An empty or null zip code leaves the previous zip text unchanged instead of
                // clearing it.
                if (zipCode != null && zipCode.length > 0) {
                    binding.zipCodeText.setText(CurrencyFormatter.formatZipCode(address?.zipCode))
                }
                // Kotlin string templates print a null part as "null". For example, city "Santos"
                // and state "SP" give "Santos / SP".
                binding.cityText.setText("${address?.city} / ${address?.state}")
                binding.streetText.setText(address?.street)
                binding.numberText.setText(address?.number)
                val complement = address?.complement
                // A null or empty complement both show "-". For example, "" becomes "-" and "Apto
                // 3" stays as it is.
                val text = if (complement != null) {
                    if (complement.length == 0) "-" else complement
                } else {
                    "-"
                }
                binding.complementText.setText(text)
                binding.districtText.setText(address?.district)
            }
        }
        binding.addAddressView.setOnClickListener {
            // The sheet is prefilled with the current address, which can be null when none exists
            // yet.
            bottomSheet.setFormData(address)
            bottomSheet.show()
        }
        binding.addressView.setOnClickListener {
            val intent = Intent(this@BankSlipActivity, AddAddressActivity::class.java)
            intent.putExtra("ADDRESS", this@BankSlipActivity.address)
            // The result for 1547 matches none of the branches in onActivityResult unless its
            // resultCode is 5, so it otherwise reaches super.onActivityResult.
            startActivityForResult(intent, 1547)
        }
    }

    public override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    public override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from another activity. Each time it posts a
        // fresh AddressRequestEvent, so the address is reloaded and replies to the previous
        // request object no longer match.
        binding.loading.show()
        addressRequest = AddressRequestEvent()
        EventBus.getDefault().post(addressRequest)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The branch order decides the payment flow: tag products first, then
        // corporate, then the paymentType values. The plain product order is the last fallback and
        // needs a user with an email and a product order.
        if (requestCode == 324 && resultCode == RESULT_OK) {
            // The content is hidden while a request is pending. Each error handler below makes it
            // visible again.
            setViewVisibility(binding.content, false)
            val type = productOrder?.type
            // Tag products place no order here. They return to the caller with the original
            // intent, overwritten with the BANKSLIP type, methodId -1 and a null productBuyRequest
            // value, and this screen finishes.
            if (type != null && (type == "TAG_MANUAL" || type == "TAG_REQUEST")) {
                val intent = getIntent()
                intent.putExtra("TYPE_EXTRA", "BANKSLIP")
                intent.putExtra("productOrder", productOrder)
                intent.putExtra("methodId", -1)
                intent.putExtra("productBuyRequest", null as String?)
                setResult(RESULT_OK, intent)
                finish()
                animateSlideFromLeft()
            } else if (paymentType == "CORPORATE") {
                binding.loading.show()
                // The corporate order body is built from the product order's total alone.
                val body = CorporateBody(productOrder?.total)
                corporateRequest = CorporateBodyEvent("bankslip", body)
                EventBus.getDefault().post(corporateRequest)
            } else {
                // The user is read once. BALANCE sends its document, and the last branch requires
                // its email.
                val user = VehicleRepository.getUser()
                if (paymentType == "BALANCE") {
                    binding.loading.show()
                    // The wallet order carries the total, the "BANKSLIP" method, the redeem code
                    // and the user's document. Every other argument is null.
                    walletRequest = WalletOrderEvent(
                        WalletOrderRequest(
                            productOrder?.total,
                            null,
                            "BANKSLIP",
                            redeem?.code,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            user?.document,
                            null,
                            null,
                            null
                        )
                    )
                    EventBus.getDefault().post(walletRequest)
                } else if (paymentType == "IPVA" || paymentType == "FINES" || paymentType == "LICENSING" || paymentType == "CRLV") {
                    // When no vehicle extra was passed, the currently selected vehicle is used.
                    // Here it feeds only the analytics in the TaxDebitOrderEvent handler.
                    if (vehicle == null) vehicle = VehicleRepository.getSelectedVehicle(this)
                    // This local copy shadows the field, so only the event gets the mapped value.
                    // For example, "FINES" becomes "tickets" and "IPVA" becomes "ipva", while the
                    // field keeps "FINES" for the pending screen and analytics.
                    var paymentType = paymentType
                    if (paymentType == "FINES") paymentType = "tickets"
                    val serviceFeeSegment = AppUtils.getRemoteString("service_fee_segment")
                    // The segment is written into the request passed in the extra. If that extra
                    // was null, the safe call skips this write and the event carries a null
                    // request.
                    taxOrderRequest?.serviceFeeSegment = serviceFeeSegment
                    binding.loading.show()
                    taxRequest = CheckoutRequestEvent(paymentType?.lowercase(Locale.getDefault()), taxOrderRequest)
                    EventBus.getDefault().post(taxRequest)
                } else if (paymentType == "CHARGEBACK") {
                    binding.loading.show()
                    chargebackRequest = ChargebackRequestEvent(
                        ChargebackOrderRequest(
                            "bankslip".uppercase(Locale.getDefault()),
                            productOrder?.total
                        )
                    )
                    EventBus.getDefault().post(chargebackRequest)
                } else if (paymentType == "REGULARIZATION") {
                    binding.loading.show()
                    if (vehicle == null) vehicle = VehicleRepository.getSelectedVehicle(this)
                    // The regularization order combines the external reference from
                    // productBuyRequest, the vehicle plate, the total, the fixed "BANKSLIP" type
                    // and the redeem code.
                    val regularizationOrderRequest = RegularizationOrderRequest(
                        productBuyRequest?.externalReference,
                        vehicle?.registrationPlate,
                        productOrder?.total,
                        paymentType = "BANKSLIP",
                        redeemCode = redeem?.code
                    )
                    regularizationRequest = RegularizationRequest(regularizationOrderRequest)
                    EventBus.getDefault().post(regularizationRequest)
                } else if (user != null && !TextUtils.isEmpty(user.email) && productOrder != null) {
                    binding.loading.show()
                    bankSlipRequest = IdAndLabelRequest(productOrder?.id, redeem?.code)
                    EventBus.getDefault().post(bankSlipRequest)
                }
            }
        } else if (resultCode == 5 || requestCode == 325) {
            setResult(5, data)
            finish()
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        val bottomSheet = bottomSheet
        // Back first closes an open sheet. When the sheet has an adapter, its state is reset and
        // the search text cleared before it hides, so the next open starts fresh.
        if (bottomSheet != null && bottomSheet.isOpen) {
            if (bottomSheet.adapter != null) {
                bottomSheet.state = null
                bottomSheet.binding.searchInput.setText("")
            }
            bottomSheet.hide()
        } else {
            // Otherwise the screen cancels with the original intent, finishes with the slide
            // animation and then still calls super.onBackPressed.
            setResult(RESULT_CANCELED, getIntent())
            finish()
            animateSlideFromLeft()
            super.onBackPressed()
        }
    }

    @Subscribe
    fun onEvent(e: UserAddressLoadedEvent) {
        // Replies to an address request other than the last one posted from onStart are ignored.
        if (e.request === addressRequest) {
            binding.loading.hide()
            binding.addAddressView.setVisibility(View.GONE)
            binding.addressView.setVisibility(View.VISIBLE)
            binding.nextButton.setEnabled(true)
            // The event's address may be null, yet the address view is shown and the button
            // enabled anyway. A click then shows the add-address prompt.
            val userAddress = e.address
            address = userAddress
            if (userAddress != null) {
                val zipCode = userAddress.zipCode
                if (zipCode != null && zipCode.length > 0) binding.zipCodeText.setText(CurrencyFormatter.formatZipCode(address?.zipCode))
                val city = "${address?.city} / ${address?.state}"
                binding.cityText.setText(city)
                binding.streetText.setText(address?.street)
                binding.numberText.setText(address?.number)
                val text = if (address?.complement != null) {
                    if (address?.complement?.length == 0) "-" else address?.complement
                } else {
                    "-"
                }
                binding.complementText.setText(text)
                binding.districtText.setText(address?.district)
            }
        }
    }

    @Subscribe
    fun onEvent(e: UserAddressErrorEvent) {
        if (e.request === addressRequest) {
            binding.loading.hide()
            val response = e.response
            // A 406 response means the user has no address yet, so the add prompt is shown. Any
            // other code, or no response at all, goes through showRequestError.
            if (response != null && response.raw().code == 406) binding.addAddressView.setVisibility(View.VISIBLE)
            else ValidationUtils.showRequestError(this, e, 1, logTag)
        }
    }

    /**
     * A sticky subscriber also receives the last event of this type posted before registration, so
     * a reply that arrived while the screen was not registered is still handled. Removing it after
     * a match stops it from being delivered again.
     */
    @Subscribe(sticky = true)
    fun onEvent(e: OrderLoaded) {
        val order = e.order
        if (e.request === walletRequest) {
            EventBus.getDefault().removeStickyEvent(e)
            binding.loading.hide()
            // A wallet success passes the loaded order to the pending screen as pendingOrder. It
            // logs the purchase as "BALANCE" with the vehicle, the quota type and the wallet flag.
            val intent = Intent(this@BankSlipActivity, PendingBankSlipActivity::class.java)
            intent.putExtra("bankSlipSent", true)
            intent.putExtra("pendingOrder", order)
            intent.putExtra("paymentType", paymentType)
            startActivityForResult(intent, 325)
            AnalyticsTracker.getInstance(this@BankSlipActivity).logPurchaseAmount(
                order?.total,
                order?.id,
                "BALANCE",
                "BANKSLIP",
                vehicle?.registrationPlate,
                redeem?.code,
                null,
                null,
                vehicle?.model,
                quotaType,
                order?.paymentMethod?.wallet
            )
        }
    }

    @Subscribe(sticky = true)
    fun onEvent(e: VehicleErrorEvent) {
        // Failures of the wallet request arrive as this event type and are matched against
        // walletRequest.
        if (e.request === walletRequest) {
            EventBus.getDefault().removeStickyEvent(e)
            binding.loading.hide()
            setViewVisibility(binding.content, true)
            ValidationUtils.showRequestError(this, e, 1, logTag)
        }
    }

    /**
     * This is not sticky, so it is delivered only while the screen is registered on the bus.
     */
    @Subscribe
    fun onEvent(e: TaxOrderErrorEvent) {
        if (e.request === taxRequest) {
            binding.loading.hide()
            setViewVisibility(binding.content, true)
            ValidationUtils.showRequestError(this, e, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(e: ReceiptFailureEvent) {
        // Failures of the regularization request arrive as ReceiptFailureEvent.
        if (e.request === regularizationRequest) {
            binding.loading.hide()
            setViewVisibility(binding.content, true)
            ValidationUtils.showRequestError(this, e, 1, logTag)
        }
    }

    @Subscribe(sticky = true)
    fun onEvent(e: BankSlipOrderEvent) {
        val order = e.order
        if (e.request === bankSlipRequest) {
            EventBus.getDefault().removeStickyEvent(e)
            binding.loading.hide()
            // Unlike the wallet and tax flows, the pending screen gets no pendingOrder here.
            // Analytics logs the product order under "CAD".
            val intent = Intent(this@BankSlipActivity, PendingBankSlipActivity::class.java)
            intent.putExtra("bankSlipSent", true)
            intent.putExtra("paymentType", paymentType)
            startActivityForResult(intent, 325)
            AnalyticsTracker.getInstance(this@BankSlipActivity).logOrderPurchase(
                productOrder,
                order?.id,
                "CAD",
                "BANKSLIP",
                vehicle?.registrationPlate,
                redeem?.code,
                order?.paymentMethod?.wallet
            )
        }
    }

    @Subscribe(sticky = true)
    fun onEvent(event: CorporateOrderEvent) {
        val order = event.order
        // A corporate order success follows the plain bank-slip path and is logged under
        // "CORPORATE".
        if (event.request === corporateRequest) {
            EventBus.getDefault().removeStickyEvent(event)
            binding.loading.hide()
            val intent = Intent(this@BankSlipActivity, PendingBankSlipActivity::class.java)
            intent.putExtra("bankSlipSent", true)
            intent.putExtra("paymentType", paymentType)
            startActivityForResult(intent, 325)
            AnalyticsTracker.getInstance(this@BankSlipActivity).logOrderPurchase(
                productOrder,
                order?.id,
                "CORPORATE",
                "BANKSLIP",
                vehicle?.registrationPlate,
                redeem?.code,
                order?.paymentMethod?.wallet
            )
        }
    }

    @Subscribe(sticky = true)
    fun onEvent(e: ApiErrorEvent) {
        // Only the corporate request's API errors are handled here. Errors for other requests are
        // left on the bus.
        if (e.request === corporateRequest) {
            EventBus.getDefault().removeStickyEvent(e)
            binding.loading.hide()
            setViewVisibility(binding.content, true)
            ValidationUtils.showRequestError(this, e, 1, logTag)
        }
    }

    @Subscribe(sticky = true)
    fun onEvent(event: LinkedApiErrorEvent) {
        val meta = event.meta
        if (event.request === bankSlipRequest) {
            EventBus.getDefault().removeStickyEvent(event)
            binding.loading.hide()
            setViewVisibility(binding.content, true)
            val response = event.response
            // A 406 shows a confirmation dialog instead of the generic error. The label is
            // appended only when meta has a link. For example, link present and linkLabel "Ver"
            // gives the message plus " <u>Ver</u>". With no linkLabel, the default learn-more
            // string is used.
            if (response != null && response.raw().code == 406) {
                val link = if (meta != null && meta.containsKey("link")) meta["link"] as String? else null
                val linkLabel = if (meta != null && meta.containsKey("linkLabel")) "<u>" + meta["linkLabel"] + "</u>" else this.getString(R.string.global_learn_more_link)
                val suffix = if (link != null) " $linkLabel" else ""
                val dialog = ConfirmationDialog.create(this, null)
                dialog.show(event.title, "${event.message}$suffix", 100L, "ERROR")
                // The dialog's action only dismisses it. The content was already made visible
                // again above.
                dialog.setActionListener { dialog.dismiss() }
            } else {
                ValidationUtils.showRequestError(this, event, 1, logTag)
            }
        }
    }

    @Subscribe
    fun onEvent(e: ChargebackOrderEvent) {
        // The loading view is not hidden on this success path. The reply's data is cast to Order
        // and passed on as the pending order.
        if (e.request === chargebackRequest) {
            val intent = Intent(this@BankSlipActivity, PendingBankSlipActivity::class.java)
            intent.putExtra("bankSlipSent", true)
            intent.putExtra("pendingOrder", e.data as Order?)
            intent.putExtra("paymentType", paymentType)
            startActivityForResult(intent, 325)
        }
    }

    @Subscribe
    fun onEvent(e: ChargebackErrorEvent) {
        if (e.request === chargebackRequest) {
            binding.loading.hide()
            setViewVisibility(binding.content, true)
            ValidationUtils.showRequestError(this, e, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(e: OrderEvent) {
        // A regularization success arrives as a generic OrderEvent, and its order is forwarded as
        // the pending order.
        if (e.request === regularizationRequest) {
            val intent = Intent(this@BankSlipActivity, PendingBankSlipActivity::class.java)
            intent.putExtra("bankSlipSent", true)
            intent.putExtra("pendingOrder", e.order)
            intent.putExtra("paymentType", paymentType)
            startActivityForResult(intent, 325)
        }
    }

    @Subscribe
    fun onEvent(e: TaxDebitOrderEvent) {
        if (e.request === taxRequest) {
            val taxDebitOrder = e.taxDebitOrder
            // The tax debit order is copied field by field into an Order because the pending
            // screen reads its pendingOrder extra as an Order.
            val order = Order()
            order.id = taxDebitOrder.id
            order.qrCode = taxDebitOrder.qrCode
            order.status = taxDebitOrder.status
            order.category = taxDebitOrder.category
            order.paymentType = taxDebitOrder.paymentType
            order.paymentMethod = taxDebitOrder.paymentMethod
            order.total = taxDebitOrder.total
            order.documentNumber = taxDebitOrder.documentNumber
            order.paymentUrl = taxDebitOrder.paymentUrl
            order.dueDate = taxDebitOrder.dueDate
            val intent = Intent(this@BankSlipActivity, PendingBankSlipActivity::class.java)
            intent.putExtra("bankSlipSent", true)
            intent.putExtra("pendingOrder", order)
            intent.putExtra("paymentType", paymentType)
            startActivityForResult(intent, 325)
            // The !! relies on this branch having been reached only through a non-null
            // paymentType. The field still holds the unmapped value, for example "FINES".
            AnalyticsTracker.getInstance(this@BankSlipActivity).logPurchaseAmount(
                order.total,
                order.id, paymentType!!,
                "BANKSLIP",
                vehicle?.registrationPlate,
                redeem?.code,
                null,
                null,
                vehicle?.model,
                quotaType,
                order.paymentMethod?.wallet
            )
        }
    }
}
