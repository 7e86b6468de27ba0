/*
 * Runs the checkout step of a parking booking: it fetches a checkout for the fare passed in the
 * intent, lets the user apply discounts through bottom sheets, submits the payment and follows the
 * order status until the ticket screen opens. All server work goes over EventBus. Each request
 * object is posted and also kept in a field, and each @Subscribe handler acts only on replies
 * whose request equals that field. The Compose UI reads the MutableState fields, so handlers
 * update the screen by assigning them. A discount runs applyDiscount, then BookingDiscountLoaded,
 * then onLocationRefreshed, then BookingCheckoutResponse, where the refreshed checkout replaces
 * the shown one.
 */
package br.com.dormerix.zonaazul.activity.booking

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.activity.compose.setContent
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType

import br.com.dormerix.zonaazul.App
import br.com.dormerix.zonaazul.model.SubMenu
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.OrderPaymentRequest
import br.com.dormerix.zonaazul.model.PaymentFingerprintBody
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityBody
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem
import br.com.dormerix.zonaazul.model.booking.BookingCheckout
import br.com.dormerix.zonaazul.model.booking.BookingConfirmationInfo
import br.com.dormerix.zonaazul.model.booking.BookingDiscount
import br.com.dormerix.zonaazul.model.booking.BookingDiscountApplied
import br.com.dormerix.zonaazul.model.booking.BookingFare
import br.com.dormerix.zonaazul.model.booking.BookingOrder
import br.com.dormerix.zonaazul.model.booking.BookingOrderBody
import br.com.jalravo.ftz.R

import app.events.BookingDiscountFailure
import app.events.BookingOrderFailure
import app.events.OrderIdEvent as BookingAuthRequest
import app.events.BookingAvailabilityEvent
import app.events.BookingDiscountLoaded
import app.events.BookingAvailabilityRequest
import app.events.BookingCheckoutResponse
import app.events.BookingOrderHolder
import app.events.BookingOrderLoaded
import app.events.BookingCheckoutFailure
import app.events.InsuranceCallFailure
import app.events.BookingOrderCreated

import app.analytics.AnalyticsTracker

import java.util.Locale

import kotlinx.coroutines.CoroutineScope

import app.navigation.BackPressCallback

import app.tag.ClickHandler

import app.compose.ui.BottomSheetInformation
import app.compose.ui.BottomSheetInputFieldForm
import app.compose.ui.BottomSheetOptions
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ScreenWithModalBottomSheet
import app.compose.ui.ToolBar

import app.util2.AppUtils
import app.util2.DelayedTasks
import app.util2.ValidationUtils

import app.dispatch.DialogFactory as AlertViewFactory

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import app.compose.util.ComposeHelpers

import app.listeners2.DispatchRunnable
import app.cache.VehicleRepository
import app.listeners2.PaymentActivity

import booking.ui.BookingCheckoutScreen
import booking.ui.BookingCheckoutAction
import booking.ui.DialogType

/**
 * Shares its payment steps with PaymentActivity. This class builds the request bodies, reacts to
 * the order statuses it gets back and leaves the other result codes to the base class.
 */
class BookingCheckoutActivity : PaymentActivity() {

    /**
     * Status of the last rejected order. The next rejection reads it to decide whether the dialog
     * offers the report-problem link.
     */
    private var lastPaymentStatus: String? = null

    /**
     * Kept so that BookingCheckoutResponse and BookingCheckoutFailure events can be matched to this screen's
     * latest availability call. A newer call replaces it, and replies to the older one are then
     * ignored.
     */
    private var availabilityRequest: BookingAvailabilityRequest? = null
    /**
     * Matched against BookingOrderCreated and InsuranceCallFailure, so only the reply to the latest
     * payment submission is handled.
     */
    private var paymentRequest: BookingOrderHolder? = null
    // Assigned by the delayed order status check
    var authRequest: BookingAuthRequest? = null
    /**
     * Matched against BookingDiscountLoaded and BookingDiscountFailure replies. The same class is
     * also read back as the request inside the discount response.
     */
    private var discountRequest: BookingAvailabilityEvent? = null

    /**
     * Booking period taken from the intent. Both availability and discount bodies send
     * finishDateTime, or initialDateTime again when there is no finish time.
     */
    private var initialDateTime: String? = null
    private var finishDateTime: String? = null
    private var timeZone: String? = null

    /**
     * Set from the intent with a default of -1, so after onCreate it is never null. It is matched
     * against fare discounts when the purchase is logged.
     */
    private var discountId: Long? = null;
    /**
     * Id of the fare the screen opened with, kept separately because fareState can be replaced or
     * set to null by a discount response. It is the key used to pick the fare back out of that
     * response.
     */
    private var fareId: Long? = null;

    /**
     * Starts as the intent's fare and is then patched field by field from each checkout response,
     * or replaced by the matching fare from a discount response.
     */
    val fareState: MutableState<BookingFare?> = mutableStateOf(null)
    val availabilityItemState: MutableState<BookingAvailabilityItem?> = mutableStateOf(null)
    /**
     * Set by each matching BookingCheckoutResponse. The service-fee and non-cancelable sheets, the
     * terms and the order id sent with payment all come from it.
     */
    val checkoutState: MutableState<BookingCheckout?> = mutableStateOf(null)
    private val orderState: MutableState<BookingOrder?> = mutableStateOf(null)
    private val discountAppliedState: MutableState<BookingDiscountApplied?> = mutableStateOf(null)
    /**
     * Drives LoadingViewCompose. It is set by onBeforeSocialConnect and cleared by hideLoading.
     */
    private val loadingState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Stays false until the first matching checkout response arrives, so BookingCheckoutScreen is
     * not composed with an empty checkout.
     */
    private val contentVisibleState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Raised when a discount is accepted and cleared by the next checkout response, which then
     * shows the "Desconto aplicado!" alert once.
     */
    private val discountAppliedFlag: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Titles listed in the OPTIONS sheet, each wrapped in a SubMenu.
     */
    private val discountOptions: ArrayList<String> = arrayListOf()
    lateinit var modalBottomSheetState: ModalBottomSheetState
    lateinit var coroutineScope: CoroutineScope
    private val inputState = mutableStateOf<String?>(null)
    /**
     * Chooses which bottom sheet content is composed. When it is null, the sheet shows nothing.
     */
    val sheetTypeState = mutableStateOf<DialogType?>(null)
    /**
     * Searched by documentDiscountType to find the title, subtitle and discountId for the input
     * sheets.
     */
    var discounts: ArrayList<BookingDiscount>? = null
    var keyboardController: SoftwareKeyboardController? = null

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Builds an availability body from the current fare, location item, applied discount and
     * vehicle, then posts it as a new BookingAvailabilityRequest. It is called once from onCreate,
     * with no applied discount unless the intent carried one. It is called again after a discount
     * is accepted, so the new checkout includes that discount. isDiscountApplied and
     * isPromotionCodeApplied fall back to false when no discount state exists.
     */
    override fun onLocationRefreshed(userActionTriggered: Boolean) {
        // When the Google Pay service reports a usable payment method, the body asks for
        // "GOOGLEPAY" as the preferred wallet.
        val isGooglePayReady =
            (application as App).googlePayService.googlePayIsReadyEvent.hasPaymentMethod

        val body = BookingAvailabilityBody(
            availabilityItemState.value?.localId,
            availabilityItemState.value?.eventId,
            garageGroupId = fareState.value?.garageGroupId,
            fareId = fareState.value?.id,
            discountId = discountAppliedState.value?.discountId,
            isDiscountApplied = discountAppliedState.value?.isDiscountApplied ?: false,
            initialDateTime = initialDateTime,
            finishDateTime = finishDateTime ?: initialDateTime,
            preferredWallet = if (isGooglePayReady) "GOOGLEPAY" else null,
            document = discountAppliedState.value?.document,
            registrationPlate = currentVehicle?.registrationPlate,
            isPromotionCodeApplied = discountAppliedState.value?.isPromotionCodeApplied ?: false,
            promotionCode = discountAppliedState.value?.promotionCode,
            value = fareState.value?.total,
            appliedDiscount = discountAppliedState.value
        )

        Log.i(
            "BOOKING>>",
            "fetchData: initialDateTime:$initialDateTime finishDateTime:$finishDateTime"
        )
        // Shows the loading overlay. BookingCheckoutResponse or BookingCheckoutFailure clears it.
        onBeforeSocialConnect()
        // The field is replaced before posting, so a reply that arrives straight away is already
        // compared with this request.
        availabilityRequest = BookingAvailabilityRequest().also { it.body = body }
        EventBus.getDefault().post(availabilityRequest)
    }

    /**
     * Here this override only turns on the loading overlay. Every request this class posts calls
     * it first.
     */
    override fun onBeforeSocialConnect() {
        loadingState.value = true
    }

    override fun hideLoading() {
        loadingState.value = false
    }

    /**
     * The base class runs first. After that, the order body is built and posted only when
     * startFingerprint returns true. When it returns false, nothing is posted here.
     */
    override fun submitOrderPayment(
        paymentData: OrderPaymentRequest?,
        fingerprintBody: PaymentFingerprintBody?
    ) {
        super.submitOrderPayment(paymentData, fingerprintBody)
        onBeforeSocialConnect()

        val paymentMethod = paymentData?.paymentMethod
        if (startFingerprint(paymentMethod, paymentData, fingerprintBody)) {
            // Both checks must hold: the wallet is non-null and equals "GOOGLEPAY".
            val isGooglePayPayment =
                (paymentMethod?.wallet != null && paymentMethod.wallet == "GOOGLEPAY")
            if (isGooglePayPayment) {
                AnalyticsTracker.getInstance(this).logSimpleEvent("pay_with_google")
            }

            // Google Pay orders send no payment method id. Other orders prefer
            // paymentData.methodId and use paymentMethod.id when it is null, because the elvis
            // binds inside the else branch.
            val paymentMethodId =
                if (isGooglePayPayment) null else paymentData?.methodId ?: paymentMethod?.id
            val redeemId =
                paymentData?.paymentMethod?.redeem?.code ?: paymentMethod?.redeem?.code

            // The order is tied to the checkout id from the latest checkout response. The wallet
            // token fields are passed through unchanged, and the authorization amount is converted
            // to BigDecimal.
            val body = BookingOrderBody(
                checkoutState.value?.id,
                paymentMethodId,
                null,
                redeemId,
                paymentData?.token,
                paymentData?.tokenType,
                paymentData?.walletCardProcessor,
                paymentData?.walletCardType,
                paymentData?.walletAuthorizationAmount?.toBigDecimal(),
                fingerprintBody
            )

            // Stored so BookingOrderCreated and InsuranceCallFailure replies can be matched to
            // this submission.
            paymentRequest = BookingOrderHolder(body)
            EventBus.getDefault().post(paymentRequest)

            AnalyticsTracker.getInstance(this).logSimpleEvent("prebooking_slide_to_pay")
        }
    }

    /**
     * A null order is ignored. Otherwise a DispatchRunnable carrying the order's externalReference
     * is posted through DelayedTasks after a 2500L delay.
     */
    override fun onOrderCompleted(order: Order?) {
        if (order != null) {
            DelayedTasks.postDelayed(
                this, DispatchRunnable(
                    13, this,
                    order.externalReference
                ), 2500L, false
            )
        }
    }

    /**
     * Pulls the booking order, the Pix flags and a route bundle out of the result. Only the two
     * cases below are handled here; every other result goes to PaymentActivity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The class loader must be set before reading the extra, or BookingOrder cannot be
        // unmarshalled.
        data?.setExtrasClassLoader(BookingOrder::class.java.classLoader)
        // Android 13 (TIRAMISU) added the type-safe getSerializableExtra. Older versions need the
        // deprecated form.
        val order = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            data?.getSerializableExtra("ORDER_EXTRA", BookingOrder::class.java)
        else
            @Suppress("DEPRECATION")
            data?.getSerializableExtra("ORDER_EXTRA") as BookingOrder?

        val isPixApproved: Boolean? = data?.getBooleanExtra("pendingPixApproved", false)
        // getBooleanExtra defaults to false when the extra is missing. When data itself is null,
        // both flags are null, and so are the order and the route.
        val isPixCanceled: Boolean? = data?.getBooleanExtra("pendingPixCanceled", false)
        val route: Bundle? = data?.getBundleExtra("routeNotification")

        // Result code 5, or RESULT_CANCELED with an order attached, both end the
        // flow on the ticket screen. Every other result goes to PaymentActivity.
        if (resultCode == 5 ||
            (resultCode == RESULT_CANCELED && order != null)
        ) {

            // Opens the ticket screen with every value read above. The order and booking id may be
            // null when the result code is 5 and no order was attached.
            startActivity(
                Intent(this, BookingTicketActivity::class.java).apply {
                    // These flags clear the existing task, so the checkout is no longer in the
                    // back stack below the ticket.
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra(
                        "ORDER_EXTRA",
                        order
                    )
                    putExtra(
                        "BOOKED_ID_EXTRA",
                        order?.bookingId
                    )
                    putExtra(
                        "BOOKED_FRESH_EXTRA",
                        true
                    )
                    putExtra(
                        "pendingPixApproved",
                        isPixApproved
                    )
                    putExtra(
                        "pendingPixCanceled",
                        isPixCanceled
                    )
                    putExtra(
                        "routeNotification",
                        route
                    )
                })
            // Finishes the checkout after starting the ticket screen, then applies the exit
            // animation.
            finishAfterTransition()
            applyExitTransition()
        } else
            super.onActivityResult(
                requestCode,
                resultCode,
                data
            )
    }


    //region onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        // The intent extras are read before setContent and before the first onLocationRefreshed,
        // because both use them.
        super.onCreate(savedInstanceState)

        // The selected vehicle supplies the registration plate sent in request bodies and the
        // model sent in purchase analytics.
        currentVehicle = VehicleRepository.getSelectedVehicle(this)

        // The -1L default stands for "no discount extra". That value matches no discountId when
        // the purchase is logged.
        discountId = intent.getLongExtra("DISCOUNT_ID_EXTRA", -1L)
        title = intent.getStringExtra("TITLE_EXTRA")
        initialDateTime = intent.getStringExtra("INITIAL_DATE_TIME")
        finishDateTime = intent.getStringExtra("FINISH_DATE_TIME")

        val intent = intent
        // Each Parcelable extra gets its class loader set before it is read. The same intent is
        // used three times under different names.
        ComposeHelpers.setExtrasLoader(intent, BookingFare::class.java)
        fareState.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("FARE_EXTRA", BookingFare::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("FARE_EXTRA")
        }
        // Read once from the intent fare. If the extra is missing, this is null and later lookups
        // by fareId find nothing.
        fareId = this.fareState.value?.id

        val intent2 = intent
        ComposeHelpers.setExtrasLoader(intent2, BookingAvailabilityItem::class.java)
        availabilityItemState.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent2.getParcelableExtra("FEATURE", BookingAvailabilityItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent2.getParcelableExtra("FEATURE")
        }
        val intent3 = intent
        ComposeHelpers.setExtrasLoader(intent3, BookingDiscountApplied::class.java)
        discountAppliedState.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent3.getParcelableExtra("DISCOUNT_EXTRA", BookingDiscountApplied::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent3.getParcelableExtra("DISCOUNT_EXTRA")
        }
        // Kept from the location item. It is not read again in this class.
        timeZone = availabilityItemState.value?.timeZone
        // The !! throws if no screen name is returned, and the activity then fails during
        // creation.
        logTag = AnalyticsTracker.getScreenName(
            null,
            R.string.screen_prebooking_checkout,
            this
        )!!

        Log.i(
            "BOOKING>>",
            "localId: ${availabilityItemState.value?.localId} - fareId: ${fareState.value?.id} \n" +
                    "localId: ${fareState.value?.garage?.id}\n" +
                    "isDiscountApplied: ${fareState.value?.isDiscountApplied}\n" +
                    "total: ${fareState.value?.total}\n" +
                    "subtotal: ${fareState.value?.subtotal}\n" +
                    "discount: ${fareState.value?.discount}\n" +
                    "discounts.size: ${fareState.value?.discounts?.size}"
        )

        // Last screen reported from the bottom sheet, so each screen is tracked only once in a row
        var lastTrackedScreen: String? = null

        // The bottom sheet state, coroutine scope and keyboard controller are created inside
        // composition and stored in fields, so code outside composition can drive the sheet.
        setContent {

            coroutineScope = rememberCoroutineScope()
            // skipHalfExpanded makes the sheet go straight from hidden to fully expanded.
            modalBottomSheetState = rememberModalBottomSheetState(
                ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true
            )
            val sessionId = remember { AppUtils.generateId() }
            keyboardController = LocalSoftwareKeyboardController.current

            // Watches the sheet's visibility for as long as the content is composed. When the
            // sheet hides, the software keyboard is closed too, so it does not stay open over the
            // checkout.
            LaunchedEffect(Unit) {
                snapshotFlow { modalBottomSheetState.isVisible }.collect { visible ->
                    if (!visible) keyboardController?.hide()
                }
            }

            // The top bar, the sheet and the main content are composed together.
            // LoadingViewCompose is drawn on top of the checkout whenever loadingState is true.
            ScreenWithModalBottomSheet(
                modalBottomSheetState,
                topBarContent = {
                    ToolBar(
                        title = stringResource(R.string.booking_checkout_title),
                        onBackClick = { onBackPressedDispatcher.onBackPressed() },
                        iconEnd = "HELP",
                        onEndClick = { onBackPressedDispatcher.onBackPressed() }
                    )
                },
                sheetContent = {
                    val type = sheetTypeState.value
                    if (type != null) {
                        // Each dialog type fills the same sheet. The two information types only
                        // show checkout text. The input types call applyDiscount with the entered
                        // value and the type's value as the action.
                        when (type) {
                            DialogType.SERVICE_FEE_INFO -> {
                                val confirmationInfo =
                                    BookingConfirmationInfo(
                                        checkoutState.value?.serviceFeeInfo?.title,
                                        checkoutState.value?.serviceFeeInfo?.text,
                                        checkoutState.value?.serviceFeeInfo?.buttonTitle,
                                        null
                                    )

                                BottomSheetInformation(
                                    confirmationInfo,
                                    sheet = null,
                                    onResult = {}
                                )
                            }

                            DialogType.INFORMATION -> {

                                val confirmationInfo =
                                    BookingConfirmationInfo(
                                        checkoutState.value?.nonCancelableInfo?.title,
                                        checkoutState.value?.nonCancelableInfo?.text,
                                        checkoutState.value?.nonCancelableInfo?.buttonTitle,
                                        null
                                    )

                                BottomSheetInformation(
                                    confirmationInfo,
                                    sheet = null,
                                    onResult = {}
                                )
                            }

                            // Finds the first discount whose documentDiscountType equals this
                            // type's value. With no match, the title and subtitle are empty and
                            // applyDiscount gets a null discount id.
                            DialogType.DOCUMENT -> {

                                val discount =
                                    discounts?.firstOrNull { it.documentDiscountType == type.value }

                                val mainTitle = discount?.title ?: ""
                                val subTitle = discount?.subtitle ?: ""

                                val analyticsPath = AnalyticsTracker.getScreenName(
                                    mainTitle,
                                    R.string.screen_prebooking_promotion_company,
                                    this@BookingCheckoutActivity
                                )
                                // This guard is needed because sheet content recomposes often.
                                // Without it, the same screen would be tracked on every
                                // recomposition.
                                if (analyticsPath != null && lastTrackedScreen != analyticsPath) {
                                    AnalyticsTracker.getInstance(this@BookingCheckoutActivity)
                                        .trackScreenWithParams(this@BookingCheckoutActivity, analyticsPath, null)
                                    lastTrackedScreen = analyticsPath
                                }

                                // The input is stored on each change and read when the discount
                                // button is pressed. The mask and maxLength 11 fit an 11-digit
                                // document entered with the number keyboard.
                                BottomSheetInputFieldForm(
                                    title = mainTitle,
                                    description = subTitle,
                                    placeholder = "Seu CPF / CNPJ",
                                    onValueChange = { inputState.value = it },
                                    onDiscountClick = {
                                        applyDiscount(
                                            discount?.discountId,
                                            type.value,
                                            inputState.value
                                        )
                                    },
                                    maskTemplate = "###.###.###-##",
                                    keyboardType = KeyboardType.Number,
                                    maxLength = 11
                                )
                            }

                            // Three types share one form. Its title, hint, length and mask are
                            // then adjusted per type below.
                            DialogType.GENERIC,
                            DialogType.REGISTRATION_PLATE,
                            DialogType.COUPON -> {

                                val filteredDiscounts =
                                    discounts?.filter { it.documentDiscountType == type.value }

                                // Takes the first discount whose documentDiscountType matches, or
                                // null when the list is null or has no match.
                                val discount =
                                    if ((filteredDiscounts?.size ?: 0) > 0 && filteredDiscounts != null)
                                        filteredDiscounts.first()
                                    else
                                        null

                                val analyticsPath = AnalyticsTracker.getScreenName(
                                    null,
                                    R.string.screen_prebooking_promotion_code,
                                    this@BookingCheckoutActivity
                                )
                                if (analyticsPath != null && lastTrackedScreen != analyticsPath) {
                                    AnalyticsTracker.getInstance(this@BookingCheckoutActivity)
                                        .trackScreenWithParams(this@BookingCheckoutActivity, analyticsPath, null)
                                    lastTrackedScreen = analyticsPath
                                }

                                // Defaults used by GENERIC: no mask, the discount's own title and
                                // subtitle, a 255 character limit and a text keyboard.
                                var maskTemplate: String? = null
                                var mainTitle = discount?.title ?: ""
                                var subTitle = discount?.subtitle ?: ""
                                var hint = ""
                                var maxLength = 255
                                val keyboard = KeyboardType.Text

                                Log.i("HERE>>", "onCreate: type ${type.value} - discount?.title: ${discount?.title}")
                                // COUPON replaces the title and subtitle with fixed text.
                                // REGISTRATION_PLATE keeps the discount's text but limits input to
                                // 7 characters with a plate mask.
                                when (type) {
                                    DialogType.COUPON -> {
                                        mainTitle = "Cupom de desconto"
                                        subTitle = "Digite seu cupom de desconto:"
                                        hint = "Seu cupom"
                                    }

                                    DialogType.REGISTRATION_PLATE -> {
                                        hint = "Placa do veículo"
                                        maxLength = 7
                                        maskTemplate = "### ####"
                                    }

                                    DialogType.GENERIC ->
                                        hint = "Digite..."

                                    else -> {}
                                }

                                // Only the plate form is single line. The other two types allow
                                // multi-line input.
                                BottomSheetInputFieldForm(
                                    title = mainTitle,
                                    description = subTitle,
                                    placeholder = hint,
                                    onValueChange = { inputState.value = it },
                                    onDiscountClick = {
                                        applyDiscount(discount?.discountId, type.value, inputState.value)
                                    },
                                    maskTemplate = maskTemplate,
                                    keyboardType = keyboard,
                                    maxLength = maxLength,
                                    singleLine = type == DialogType.REGISTRATION_PLATE
                                )
                            }

                            // The options are listed from discountOptions. Selecting one does
                            // nothing, because onSelect is empty.
                            DialogType.OPTIONS -> {
                                val analyticsPath = AnalyticsTracker.getScreenName(
                                    null,
                                    R.string.screen_prebooking_discount_list,
                                    this@BookingCheckoutActivity
                                )
                                if (analyticsPath != null && lastTrackedScreen != analyticsPath) {
                                    AnalyticsTracker.getInstance(this@BookingCheckoutActivity)
                                        .trackScreenWithParams(this@BookingCheckoutActivity, analyticsPath, null)
                                    lastTrackedScreen = analyticsPath
                                }

                                BottomSheetOptions(
                                    title = "Qual seu convênio?",
                                    list = discountOptions.map { SubMenu(titleString = it) },
                                    onSelect = {},
                                )
                            }

                            else -> {}
                        }
                    }
                },
                scaffoldContent = { _ ->
                    if (contentVisibleState.value) {
                        // Receives the current fare, order and checkout states, so every
                        // assignment to them in the event handlers redraws this screen.
                        BookingCheckoutScreen(
                            fare = fareState.value,
                            order = orderState.value,
                            checkout = checkoutState.value,
                            terms = checkoutState.value?.terms,
                            additionalSummary = checkoutState.value?.additionalSummaryItems,
                            onOrderClick = BookingCheckoutAction(this, 1),
                            discountId = discountId,
                            onConfirm = BookingCheckoutAction(this, 3),
                            onFooterClick = BookingCheckoutAction(this, 4),
                        )
                    }

                    LoadingViewCompose(loadingState)
                },
            )
        }

        // Starts the first checkout fetch after the content is set up. The flag passed in is not
        // read by this override.
        onLocationRefreshed(true)
        // The back press is routed through BackPressCallback for the whole life of this activity.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 24))
    }
    //endregion

    override fun onResume() {
        super.onResume()
        // logTag was set in onCreate, so every resume reports the checkout screen again.
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    //region Responses

    @Subscribe
    fun onEvent(event: BookingOrderLoaded) {
        val order = event.order
        // Only replies to the current authRequest are handled. Each auth status returns early, so
        // handleOrderStatus sees only the other statuses.
        if (event.request == authRequest) {
            if (order?.status == "AUTH_FINGERPRINT") {
                requestFingerprint(order?.id, "PREBOOKING")
                return
            }
            if (order?.status == "AUTH_CHALLENGE") {
                startPayment(order?.id, "PREBOOKING")
                return
            }
            handleOrderStatus(order)
        }
    }

    @Subscribe
    fun onEvent(event: BookingOrderCreated) {
        val order = event.order

        // Ignores replies to anything but the latest payment submission. The purchase is logged
        // before the order status is checked, so it is recorded whatever the status is.
        if (event.request == paymentRequest) {

            // The analytics discount label is the promotion code in upper case when a code was
            // used. Otherwise it is the title of the fare discount whose id equals discountId. It
            // is null when no discount is applied. With discountId -1, no title is found.
            val discountText: String?
            if (fareState.value?.isDiscountApplied == true) {
                val usedPromotionCode =
                    fareState.value?.appliedDiscount?.isPromotionCodeApplied ?: false

                val insideDiscountText =
                    fareState.value?.discounts?.find { it.discountId == this.discountId }

                val promotionCode = fareState.value?.appliedDiscount?.promotionCode

                discountText =
                    if (usedPromotionCode)
                        promotionCode?.uppercase(Locale.getDefault())
                    else
                        insideDiscountText?.title
            } else {
                discountText = null
            }

            AnalyticsTracker.getInstance(this)
                .logPurchase(
                    null,
                    order?.total?.toFloat(),
                    order?.id,
                    "PREBOOKING",
                    order?.paymentType,
                    currentVehicle?.registrationPlate,
                    null,
                    null,
                    discountText,
                    currentVehicle?.model,
                    null,
                    null,
                    checkoutState.value?.fare?.garage?.name
                )

            // The same status branching as the BookingOrderLoaded handler. Both auth statuses hand
            // off to the base class, and everything else goes to handleOrderStatus.
            if (order?.status == "AUTH_FINGERPRINT") {
                requestFingerprint(order?.id, "PREBOOKING")
            } else if (order?.status == "AUTH_CHALLENGE") {
                startPayment(order?.id, "PREBOOKING")
            } else {
                handleOrderStatus(order)
            }
        }
    }

    /**
     * Acts on the final or waiting status of an order. Approval opens the ticket screen,
     * processing schedules another check, rejection shows a dialog and pending keeps the order on
     * screen. Unknown statuses do nothing, and the loading overlay stays up.
     */
    fun handleOrderStatus(order: BookingOrder?) {
        if (order == null) return
        when (order.status) {
            "PAYMENT_APPROVED", "FINISHED", "APPROVED" -> {
                hideLoading()
                this.orderState.value = order
                // Here only the booking id and fresh flag are passed. The ticket is not opened as
                // a new task and the checkout is not finished.
                val intent =
                    Intent(
                        this,
                        BookingTicketActivity::class.java
                    )
                intent.putExtra(
                    "BOOKED_ID_EXTRA",
                    order.bookingId
                )
                intent.putExtra(
                    "BOOKED_FRESH_EXTRA",
                    true
                )
                startActivity(intent)
                this.animateSlideFromRight()
            }

            "PROCESSING" -> {
                // Loading stays visible while a DispatchRunnable holding the order is posted after
                // 2500L.
                DelayedTasks.postDelayed(
                    this, DispatchRunnable(
                        12, this,
                        order
                    ), 2500L, false
                )
            }

            "REJECTED", "PAYMENT_REJECTED" -> {
                hideLoading()

                // True only when the previous rejection here had status "PAYMENT_REJECTED". For
                // example, a first PAYMENT_REJECTED shows no link and is stored, so a second
                // rejection shows the link. A stored "REJECTED" does not.
                val showReportProblem = lastPaymentStatus == "PAYMENT_REJECTED"

                val message = getString(R.string.toll_tag_recharge_error_title) +
                        (if (showReportProblem)
                            " <b>${getString(R.string.global_report_problem)}</b> ➔"
                        else
                            "")

                val dialog = AlertViewFactory.create(this, null)
                dialog.show("Falha no pagamento", message, 300L, "ERROR")
                if (showReportProblem) {
                    dialog.setActionListener(ClickHandler(6))
                }
                // Saved after the check, so it affects only the next rejection.
                lastPaymentStatus = order.status

            }

            "PENDING", "PAYMENT_PENDING" -> {
                // The pending order is shown and no further check is scheduled from here.
                hideLoading()
                this.orderState.value = order
            }
        }
    }

    @Subscribe
    fun onEvent(event: BookingDiscountLoaded) {
        val booking = event.result
        val request = event.request
        if (request == discountRequest) {

            // The fare is replaced by the response's fare with the original fareId. If none
            // matches, fareState becomes null.
            this.fareState.value = booking?.fares?.firstOrNull { it.id == this.fareId }
            Log.i("DISCOUNT>", "...DiscountLoadedEvent: ${fareState.value?.discounts?.size}")
            // An expired discount stops here with a warning. The fare has already been replaced
            // above.
            if (event.discountExpired) {
                hideLoading()
                AlertViewFactory.create(this, null)
                    .show(null, "Desconto expirado!", 300L, "WARNING")
                return
            }

            // Selects by the fare id sent in the discount request, which may differ from fareId
            // after checkout responses changed fareState's id.
            val requestedFareId = (request as BookingAvailabilityEvent?)?.body?.fareId
            val selectedFare =
                booking?.fares?.firstOrNull { it.id == requestedFareId }

            // With no applied discount on that fare, the attempt ends with a retry warning and the
            // checkout is not refreshed.
            if (selectedFare?.appliedDiscount == null) {
                hideLoading()
                AlertViewFactory.create(this, null)
                    .show(
                        null,
                        "Não foi possível aplicar o desconto. Tente novamente.",
                        300L,
                        "WARNING"
                    )
                return
            }

            // The flag is raised first so the checkout response to the refetch below shows the
            // success alert.
            this.discountAppliedFlag.value = true
            this.discountAppliedState.value = selectedFare?.appliedDiscount
            // The refetch body now carries the applied discount's id, document, promotion code and
            // flags.
            onLocationRefreshed(false)
        }
    }

    @Subscribe
    fun onEvent(event: BookingCheckoutResponse) {
        // Ignores replies to earlier availability requests. The first matching reply also reveals
        // the checkout content.
        if (event.request == availabilityRequest) {
            contentVisibleState.value = true
            hideLoading()
            val preCheckoutOrderItem = event.checkout

            checkoutState.value = preCheckoutOrderItem

            Log.i("DISCOUNT>", ">>> PreCheckoutOrderMadeEvent: ${fareState.value?.discounts?.size}")

            // Copies only these fields onto the existing fare object, and does nothing when
            // fareState is null. Fields not copied, such as discounts, garageGroupId and
            // appliedDiscount, keep their values from the intent or the discount response.
            checkoutState.value?.let { preCheckout ->
                preCheckout.fare?.let {
                    fareState.value?.id = it.id
                    fareState.value?.title = it.title
                    fareState.value?.highlights = it.highlights
                    fareState.value?.total = it.total
                    fareState.value?.subtotal = it.subtotal
                    fareState.value?.supportsPromotionCode = it.supportsPromotionCode
                    fareState.value?.isDiscountApplied = it.isDiscountApplied
                    fareState.value?.serviceFee = it.serviceFee
                }
            }
            Log.i("DISCOUNT>", "<<< PreCheckoutOrderMadeEvent: ${fareState.value?.discounts?.size}")

            if (discountAppliedFlag.value) {
                discountAppliedFlag.value = false
                AlertViewFactory.create(this, null)
                    .show(null, "Desconto aplicado!", 300L, "SUCCESS")
            }
        }
    }

    @Subscribe
    fun onEvent(event: BookingCheckoutFailure) {
        // Clears loading and shows the request error only for the current availability request.
        if (event.request == availabilityRequest) {
            hideLoading()
            ValidationUtils.showRequestError(
                this, event,
                1, logTag
            )
        }
    }

    @Subscribe
    fun onEvent(event: InsuranceCallFailure) {
        // Logs a slide-to-pay error event with the failure message and the lowercase journey name.
        // Then it shows the request error for the current payment submission.
        if (event.request == paymentRequest) {
            hideLoading()

            val bundle = Bundle()
            bundle.putString(
                "event_parameter_1",
                event.message
            )
            bundle.putString(
                "journey_name",
                "PREBOOKING".lowercase()
            )
            AnalyticsTracker.getInstance(this).logEvent(
                bundle,
                "slide_to_pay_error"
            )

            ValidationUtils.showRequestError(
                this, event,
                1, logTag
            )
        }
    }

    @Subscribe
    fun onEvent(event: BookingDiscountFailure) {
        // Failures of older discount attempts are ignored.
        if (event.request == discountRequest) {
            hideLoading()
            ValidationUtils.showRequestError(
                this, event,
                1, logTag
            )
        }
    }

    @Subscribe
    fun onEvent(event: BookingOrderFailure) {
        // Only failures of the current delayed status check are shown.
        if (event.request == authRequest) {
            hideLoading()
            ValidationUtils.showRequestError(
                this, event,
                1, logTag
            )
        }
    }

    //endregion

    fun applyDiscount(
        discount: Long?,
        action: String?,
        input: String?
    ) {
        val body = BookingAvailabilityBody(
            availabilityItemState.value?.localId,
            availabilityItemState.value?.eventId,
            garageGroupId = fareState.value?.garageGroupId,
            fareId = fareState.value?.id,
            discountId = discount,
            initialDateTime = initialDateTime,
            finishDateTime = finishDateTime ?: initialDateTime,
            registrationPlate = currentVehicle?.registrationPlate
        )

        // The action decides where the input goes. A coupon becomes promotionCode, and the
        // document-like types become document with spaces, dots and hyphens removed. For example,
        // "123.456.789-09" becomes "12345678909" and "ABC 1D23" becomes "ABC1D23". Any other
        // action, or null, sends neither.
        when (action) {
            DialogType.COUPON.value -> body.promotionCode = input
            DialogType.DOCUMENT.value,
            DialogType.GENERIC.value,
            DialogType.REGISTRATION_PLATE.value ->
                body.document = input?.replace("[ .-]".toRegex(), "")
        }

        // Loading stays on until BookingDiscountLoaded or BookingDiscountFailure clears it. After
        // a successful discount, the checkout response clears it.
        onBeforeSocialConnect()
        // Replacing the field means replies to any earlier discount attempt no longer match.
        discountRequest = BookingAvailabilityEvent(body)
        EventBus.getDefault().post(discountRequest)
    }
}
