/*
 * Gathers the monthly-plan choices from the extras, posts one pricing request over EventBus, and
 * then drives the payment from the replies that match it. A new plan works like this: the
 * pre-checkout reply fills preCheckout, Continuar calls pay, submitOrderPayment posts the order,
 * and handleOrder follows the order's status until FINISHED. A migration works like this: the
 * summary reply fills migrateSummary, Continuar runs TaggedAction 16, and the chosen method is
 * posted as a confirmation. Each posted request is kept in a field, and every handler compares
 * against that field by identity, so it can ignore replies meant for other requests. loading
 * starts true; every reply or failure clears it.
 */
package br.com.dormerix.zonaazul.activity.parking.monthly

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.ui.LoadingViewCompose
import app.compose.ui.RoundButton
import app.compose.ui.ScreenWithModalBottomSheet
import app.compose.ui.ToolBar
import app.debits.ui.TaggedAction
import app.dispatch.ActionRunnable
import app.dispatch2.BackPressCallback
import app.dispatch2.DispatchCallback
import app.events.BookingFailure as MigrateSummaryFailure
import app.events.MonthlyParkingOrderCreateFailed as MonthlyParkingOrderCreateFailure
import app.events.MigrateConfirmFailure
import app.events.MigrateConfirmHolder
import app.events.MigrateConfirmedEvent
import app.events.MigrateSummaryEvent
import app.events.MigrateSummaryHolder
import app.events.MonthlyParkingOrderEvent
import app.events.MonthlyParkingOrderFailure
import app.events.MonthlyParkingOrderReceivedEvent
import app.events.MonthlyParkingPreCheckoutEvent
import app.events.MonthlyParkingRequest
import app.events.MonthlyPreCheckoutFailure
import app.events.MonthlyPreCheckoutRequest
import app.events.OrderId
import app.listeners2.PaymentActivity
import app.theme.AppTheme
import app.util2.CurrencyFormatter
import app.util2.DelayedTasks
import br.com.dormerix.zonaazul.activity.SelectPaymentMethodActivity
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.OrderPaymentRequest
import br.com.dormerix.zonaazul.model.PaymentFingerprintBody
import br.com.dormerix.zonaazul.model.ProductBuyRequest
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.parking.monthly.Address
import br.com.dormerix.zonaazul.model.parking.monthly.MigrateBillingResponse
import br.com.dormerix.zonaazul.model.parking.monthly.MigrateConfirmRequest
import br.com.dormerix.zonaazul.model.parking.monthly.MigrateSummaryRequest
import br.com.dormerix.zonaazul.model.parking.monthly.MigrateSummaryResponse
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingOrder
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingOrderRequest
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingPlans
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingPreCheckoutRequest
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingPreCheckoutResponse
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingVehicle
import br.com.jalravo.ftz.R
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The last step of a monthly plan, after the address: what the flow chose (garage, plan, vehicles, billing day,
 * address) priced by the server. A new plan is paid here (pre-checkout, then the order, followed until it is
 * finished); a migrated paper contract (IS_MIGRATE_FLOW) shows its migration summary, asks how the next months are
 * paid (TaggedAction 16, the payment-method sheet) and is confirmed. Either ends on its success screen (ActionRunnable 16).
 */
@OptIn(ExperimentalMaterialApi::class)
class ParkingMonthlyCheckoutActivity : PaymentActivity() {

    /**
     * The garage and its plans. The garage id and name come from here, and so does the fallback
     * plan description.
     */
    var monthlyPlans: MonthlyParkingPlans? = null
    /**
     * Is -1 when the extra is absent. It is also matched against the plan list to find a
     * description when the server gives none.
     */
    var planId = -1
    /**
     * Is -1 when absent. Only values above zero are shown as "Dia N" until the server's
     * billing-day title arrives.
     */
    var billingDay = -1
    var vehicles: List<Vehicle> = emptyList()
    var address: Address? = null
    var municipalTaxNumber: String? = null
    /**
     * Always set from getBooleanExtra in onCreate, so every check uses == true.
     */
    var isMigration: Boolean? = false
    var migrateBillingResponse: MigrateBillingResponse? = null

    /**
     * Filled only by the pre-checkout reply. Its id, total and preferred method feed both pay and
     * the order request.
     */
    val preCheckout = mutableStateOf<MonthlyParkingPreCheckoutResponse?>(null)
    val migrateSummary = mutableStateOf<MigrateSummaryResponse?>(null)
    val summaryState get() = migrateSummary
    /** CHECKOUT, then the migration's sheet step (PAYMENT_METHOD_INFO or CNPJ_CONTRACT). */
    val currentStep = mutableStateOf("CHECKOUT")
    /**
     * Starts true because onCreate always posts a request. Continuar stays disabled while it is
     * true.
     */
    val loading = mutableStateOf(true)
    /**
     * Both lateinit fields are assigned during the first composition, so they cannot be read
     * before setContent has composed.
     */
    lateinit var modalBottomSheetState: ModalBottomSheetState
    lateinit var scope: CoroutineScope

    /**
     * Each reply counts only when event.request is this exact object (===). Replacing a field
     * therefore makes replies to earlier posts of the same kind be ignored.
     */
    var preCheckoutRequest: MonthlyPreCheckoutRequest? = null
    var summaryRequest: MigrateSummaryHolder? = null
    var orderRequest: MonthlyParkingRequest? = null
    /**
     * Replaced on every fetchOrder call, so a poll reply that arrives after a newer fetch is
     * dropped.
     */
    var orderFetch: OrderId? = null
    var confirmEvent: MigrateConfirmHolder? = null

    /** The migration's payment method, chosen on SelectPaymentMethodActivity (DispatchCallback 11). */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { DispatchCallback(this, 11).onActivityResult(it) }

    /**
     * Turns the loading overlay on. showProgress and submitOrderPayment both start loading through
     * this.
     */
    override fun onBeforeSocialConnect() {
        loading.value = true
    }

    /**
     * Called by every reply and failure handler, and by handleOrder on FINISHED or on any
     * unrecognised status.
     */
    override fun hideLoading() {
        loading.value = false
    }

    fun showProgress() = onBeforeSocialConnect()

    fun buyProduct(request: ProductBuyRequest, requestCode: Int) = launchProductBuy(request, requestCode)

    fun closeCheckout() = finish()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras are read before setContent so that the first composition already sees them.
        monthlyPlans = intent.getParcelableExtra("MONTHLY_PARK")
        planId = intent.getIntExtra("PLAN_ID", -1)
        billingDay = intent.getIntExtra("BILLING_DAY", -1)
        // A missing list gives an empty list, and any parcelable that is not a Vehicle is dropped.
        vehicles = intent.getParcelableArrayListExtra<Parcelable>("SELECTED_VEHICLES").orEmpty().filterIsInstance<Vehicle>()
        address = intent.getParcelableExtra("ADDRESS")
        municipalTaxNumber = intent.getStringExtra("MUNICIPAL_TAX_NUMBER")
        isMigration = intent.getBooleanExtra("IS_MIGRATE_FLOW", false)
        migrateBillingResponse = intent.getParcelableExtra("MIGRATE_BILLING_RESPONSE")
        setContent { CheckoutContent() }
        // Back presses go to BackPressCallback kind 7, not to the default finish.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 7))

        // Falls back to -1 when either the plans or their garage is missing.
        val garageId = monthlyPlans?.garage?.garageId ?: -1
        val chosenVehicles = vehicles.map { MonthlyParkingVehicle(it.id, it.registrationPlate, it.type) }
        // Exactly one request is posted per creation. Which one depends on the flow, and only its
        // reply can fill the summary.
        if (isMigration == true) {
            val billing = migrateBillingResponse
            // Missing billing data becomes 0f for the plan value and total, "" for the protocol,
            // and an empty Address. For example, a null billing response gives value 0f and total
            // 0f, with the discounts left null.
            summaryRequest = MigrateSummaryHolder(MigrateSummaryRequest(garageId, planId, billing?.plan?.value ?: 0f, billing?.discounts,
                chosenVehicles, address ?: Address(), billingDay, billing?.total ?: 0f, billing?.protocol ?: "", municipalTaxNumber))
            EventBus.getDefault().post(summaryRequest)
        } else {
            // Unlike the migration request, the address goes in here as it is, possibly null.
            preCheckoutRequest = MonthlyPreCheckoutRequest(MonthlyParkingPreCheckoutRequest(garageId, planId, chosenVehicles, billingDay, address, municipalTaxNumber))
            EventBus.getDefault().post(preCheckoutRequest)
        }
    }

    @androidx.compose.runtime.Composable
    private fun CheckoutContent() {
        // skipHalfExpanded makes the sheet open straight to fully expanded, with no half-way stop.
        modalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
        scope = rememberCoroutineScope()
        AppTheme {
            ScreenWithModalBottomSheet(
                modalBottomSheetState,
                topBarContent = {
                    ToolBar(stringResource(R.string.zul_parking_monthly_plan_and_payment), onBackClick = { onBackPressedDispatcher.onBackPressed() }, iconEnd = null)
                },
                sheetContent = {
                    Column(Modifier.padding(20.dp)) {
                        // The sheet is reached only in a migration, so the text asks how the
                        // following months will be paid.
                        Text("Escolha como pagar as mensalidades do seu plano.", Modifier.fillMaxWidth().padding(bottom = 20.dp))
                        RoundButton(Modifier.fillMaxWidth(), text = "Escolher forma de pagamento", type = "BRAND_SECONDARY", size = "LARGE", elevation = 0.dp) {
                            // Request code 321 is sent as an extra, along with the summary id as
                            // cardId. The result comes back through resultLauncher to
                            // DispatchCallback 11.
                            resultLauncher.launch(Intent(this@ParkingMonthlyCheckoutActivity, SelectPaymentMethodActivity::class.java)
                                .putExtra("paymentType", "MONTHLY_PARKING_MIGRATION").putExtra("changePaymentForm", true)
                                .putExtra("REQUEST_CODE", 321).putExtra("productBuyRequest", ProductBuyRequest().apply { cardId = migrateSummary.value?.id }))
                        }
                    }
                },
                scaffoldContent = { padding ->
                    val summary = preCheckout.value
                    val total = summary?.total ?: migrateSummary.value?.total
                    val lines = listOfNotNull(
                        monthlyPlans?.garage?.name,
                        summary?.planDescription ?: monthlyPlans?.plans?.firstOrNull { it.planId == planId }?.description,
                        vehicles.mapNotNull { it.registrationPlate }.joinToString().ifEmpty { null },
                        summary?.billingDay?.title ?: billingDay.takeIf { it > 0 }?.let { "Dia $it" },
                        address?.let { listOfNotNull(it.address, it.number?.toString(), it.district, it.city).joinToString(", ") },
                        total?.let { "Total: " + CurrencyFormatter.format(it, false) },
                    )
                    Column(Modifier.padding(padding).padding(20.dp)) {
                        // Each line appears only when it has a value. The order is: garage name,
                        // plan description (server's first, then the plan matching planId), plates
                        // joined by commas, billing-day title, address parts, and total. For
                        // example, with no reply yet and billingDay 10, the line reads "Dia 10".
                        lines.forEach { Text(it, Modifier.fillMaxWidth().padding(vertical = 6.dp)) }
                        // Enabled only once either reply has produced a total and nothing is
                        // loading. This stops payment from starting before the plan is priced.
                        RoundButton(Modifier.fillMaxWidth().padding(top = 20.dp), enabled = total != null && !loading.value, text = "Continuar",
                            type = "BRAND_SECONDARY", size = "LARGE", elevation = 0.dp) {
                            // A migration opens the payment-method step. A new plan is paid using
                            // the pre-checkout reply read during this composition.
                            if (isMigration == true) TaggedAction(16, this@ParkingMonthlyCheckoutActivity, this@ParkingMonthlyCheckoutActivity).invoke()
                            else pay(summary)
                        }
                    }
                    LoadingViewCompose(loading)
                },
            )
        }
    }

    /** The priced plan goes to the payment (the preferred method's confirmation, or the method choice). */
    fun pay(summary: MonthlyParkingPreCheckoutResponse?) {
        // With a null summary, the method, id and value all go in as null.
        buyProduct(ProductBuyRequest().apply {
            paymentType = "MONTHLY_PARKING"
            paymentMethod = summary?.preferredPaymentMethod
            marketPlaceId = summary?.id
            marketPlaceValue = summary?.total
        }, PaymentActivity.PAYMENT_REQUEST)
    }

    /** The method chosen pays the order, or, in a migration, confirms it. */
    override fun submitOrderPayment(request: OrderPaymentRequest?, fingerprintBody: PaymentFingerprintBody?) {
        // The parent's handling runs first. Then loading is shown until a reply or failure
        // arrives.
        super.submitOrderPayment(request, fingerprintBody)
        val method = request?.paymentMethod
        onBeforeSocialConnect()
        if (isMigration == true) {
            // Sends the summary id (0 when there is no summary), the method type, and the
            // request's methodId, falling back to the method's own id.
            confirmEvent = MigrateConfirmHolder(MigrateConfirmRequest(migrateSummary.value?.id ?: 0L, method?.type, request?.methodId ?: method?.id))
            EventBus.getDefault().post(confirmEvent)
        } else if (startFingerprint(method, request, fingerprintBody)) {
            // The order is built only when startFingerprint returned true. It references the
            // pre-checkout id, and each field prefers the request's value over the method's.
            orderRequest = MonthlyParkingRequest(MonthlyParkingOrderRequest(preCheckout.value?.id, request?.methodId ?: method?.id, request?.tfa,
                request?.paymentMethodType ?: method?.type, request?.token, request?.tokenType, request?.walletCardProcessor, request?.redeemCode))
            EventBus.getDefault().post(orderRequest)
        }
    }

    /** After an authentication step the order is asked for again. */
    override fun onOrderCompleted(order: Order?) {
        // A null order or a null id does nothing, so loading stays as it is.
        order?.id?.let { fetchOrder(it) }
    }

    /**
     * Also used for polling, so each call makes the newest request the only one whose reply is
     * handled.
     */
    fun fetchOrder(id: Long?) {
        orderFetch = OrderId(id)
        EventBus.getDefault().post(orderFetch)
    }

    fun handleOrder(order: MonthlyParkingOrder?) {
        // Loading stays on through authentication and polling. Only FINISHED or an unrecognised
        // status (including a null order) turns it off. For example, PROCESSING, then
        // PAYMENT_APPROVED, then FINISHED means two polls 2.5 s apart, then the success screen.
        when (order?.status) {
            "AUTH_FINGERPRINT" -> requestFingerprint(order.id, "MONTHLY_PARKING")
            "AUTH_CHALLENGE" -> startPayment(order.id, "MONTHLY_PARKING")
            // Still being paid: asked for again 2.5 s later.
            "PROCESSING", "PAYMENT_APPROVED" -> DelayedTasks.postDelayed(this, { fetchOrder(order.id) }, 2500L, false)
            "FINISHED" -> {
                hideLoading()
                // Runs the same success step as a confirmed migration.
                ActionRunnable(this, 16).run()
            }
            else -> hideLoading()
        }
    }

    @Subscribe
    fun onEvent(event: MonthlyParkingPreCheckoutEvent) {
        // Replies to requests posted elsewhere are ignored, and so is a reply arriving after the
        // request field was replaced.
        if (event.request !== preCheckoutRequest) return
        hideLoading()
        // Setting the state recomposes the screen. Its total is what enables Continuar.
        preCheckout.value = event.response
    }

    @Subscribe
    fun onEvent(event: MigrateSummaryEvent) {
        if (event.request !== summaryRequest) return
        hideLoading()
        migrateSummary.value = event.summary
    }

    @Subscribe
    fun onEvent(event: MonthlyParkingOrderReceivedEvent) {
        // The create reply's result is cast to MonthlyParkingOrder and handled exactly like a
        // fetched order.
        if (event.request === orderRequest) handleOrder(event.result as MonthlyParkingOrder?)
    }

    @Subscribe
    fun onEvent(event: MonthlyParkingOrderEvent) {
        if (event.request === orderFetch) handleOrder(event.order)
    }

    @Subscribe
    fun onEvent(event: MigrateConfirmedEvent) {
        if (event.request !== confirmEvent) return
        hideLoading()
        // A confirmed migration goes straight to the success step, with no order polling.
        ActionRunnable(this, 16).run()
    }

    /**
     * Every failure event is passed as the ApiError itself. Loading is cleared before
     * handleRequestError deals with it.
     */
    private fun failed(error: errors.ApiError) {
        hideLoading()
        handleRequestError(error)
    }

    /**
     * Each failure handler checks only its own request field, so the five handlers never react to
     * one another's requests.
     */
    @Subscribe
    fun onEvent(event: MonthlyPreCheckoutFailure) {
        if (event.request === preCheckoutRequest) failed(event)
    }

    @Subscribe
    fun onEvent(event: MigrateSummaryFailure) {
        if (event.request === summaryRequest) failed(event)
    }

    @Subscribe
    fun onEvent(event: MonthlyParkingOrderCreateFailure) {
        if (event.request === orderRequest) failed(event)
    }

    @Subscribe
    fun onEvent(event: MonthlyParkingOrderFailure) {
        if (event.request === orderFetch) failed(event)
    }

    @Subscribe
    fun onEvent(event: MigrateConfirmFailure) {
        if (event.request === confirmEvent) failed(event)
    }
}
