/*
 * Shows booking availability for one selected place or event and lets the user apply discounts
 * before going on to checkout. onCreate reads the intent extras, shifts the start and end dates by
 * the zone offset, builds a Compose screen with a modal bottom sheet, and posts the first
 * availability request. Requests go out on the default EventBus and are kept in fields, and the
 * @Subscribe handlers act only on responses whose request equals the stored one. The handlers
 * write into the mutableStateOf fields, which recomposes the screen. inputMode picks what the
 * bottom sheet shows, so it is always set before the sheet is opened.
 */
package br.com.dormerix.zonaazul.activity.booking

import br.com.dormerix.zonaazul.model.Vehicle

import app.ui.components.VehicleSelectionListener

import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType

import app.analytics.AnalyticsTracker
import app.cache.VehicleRepository
import app.compose.ui.BottomSheetInformation
import app.compose.ui.BottomSheetInputFieldForm
import app.compose.ui.BottomSheetOptions
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ScreenWithModalBottomSheet
import app.compose.ui.ToolBar
import app.events.AvailabilityRequest
import app.events.BookingAvailabilityEvent
import app.events.BookingAvailabilityLoaded
import app.events.BookingDiscountLoaded
import app.events.CardFailure
import app.events.BookingDiscountFailure as DiscountRequestFailure
import app.util2.AppUtils
import app.util2.DeviceCapabilities
import app.util2.ValidationUtils

import br.com.dormerix.zonaazul.model.Message
import br.com.dormerix.zonaazul.model.SubMenu
import br.com.dormerix.zonaazul.model.booking.BookingAvailability
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityBody
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem
import br.com.dormerix.zonaazul.model.booking.BookingConfirmationInfo
import br.com.dormerix.zonaazul.model.booking.BookingDiscount
import br.com.dormerix.zonaazul.model.booking.BookingFare

import booking.BookingAvailabilityScreen
import booking.ui.BookingBaseActivity
import booking.ui.BookingAvailabilityHandler
import booking.ui.DialogType

import app.dispatch.DialogFactory

import java.time.Instant
import java.time.ZoneId
import java.time.zone.ZoneRules

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import app.ui.components.ConfirmationDialog
import app.ui.components.SelectVehicleLegacySheet

import br.com.jalravo.ftz.R

class BookingAvailabilityActivity : BookingBaseActivity() {

    companion object {
        /**
         * Baseline hour from which the zone offset is subtracted in onCreate. With 0, a zone at
         * UTC-3 yields a shift of +3 hours.
         */
        const val DEFAULT_INT = 0
    }

    /**
     * Compose state read inside setContent, so any assignment here, including one from an EventBus
     * handler, triggers a recomposition of the screen or the sheet.
     */
    val selectedItem = mutableStateOf<BookingAvailabilityItem?>(null)
    val availability = mutableStateOf<BookingAvailability?>(null)
    val message = mutableStateOf<Message?>(null)
    val selectedFare = mutableStateOf<BookingFare?>(null)
    val errorCode = mutableStateOf<Long?>(null)
    val inputMode = mutableStateOf<DialogType?>(null)
    val confirmationInfo = mutableStateOf<BookingConfirmationInfo?>(null)

    /**
     * The last request posted for each flow. Response handlers compare the incoming request to
     * these, so a response to an older or different request is ignored.
     */
    private var availabilityRequest: AvailabilityRequest? = null
    private var discountRequest: BookingAvailabilityEvent? = null
    private var title: String? = null
    private val options: ArrayList<String> = ArrayList()
    /**
     * Set from the intent and, for the date calendar types, moved by plusHours in onCreate. Both
     * request bodies and the analytics in onResume read the shifted values.
     */
    var initialDateTime: String? = null
    var finishDateTime: String? = null
    private var bookingType: String? = null
    private var calendarType: String? = null
    lateinit var modalBottomSheetState: ModalBottomSheetState
    lateinit var scope: CoroutineScope
    /**
     * Holds the last text typed into any of the sheet's input forms. It is shared by all of them
     * and is the value requestDiscount receives on submit.
     */
    val extraState = mutableStateOf<String?>(null)
    /**
     * Vehicle picker. Only its cancel callback does anything: it re-requests availability.
     */
    lateinit var vehicleBottomSheetLegacy: SelectVehicleLegacySheet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras read once at creation. TITLE and TYPE also decide whether a title is derived from
        // the selected item below.
        bookingType = intent.getStringExtra("TYPE")
        title = intent.getStringExtra("TITLE")
        val bypassForDeepLink = intent.getBooleanExtra("bypassForDeepLink", false)
        initialDateTime = intent.getStringExtra("INITIAL_DATE_TIME")
        finishDateTime = intent.getStringExtra("FINISH_DATE_TIME")
        // From API 33 (TIRAMISU) the typed getParcelableExtra overload is used; older versions
        // need the deprecated untyped one.
        selectedItem.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("FEATURE", BookingAvailabilityItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("FEATURE")
        }

        var plusHours = 0
        // Falls back to "America/Sao_Paulo" when there is no item or no timeZone, so the block
        // below always runs. ZoneId.of throws if the id is not a valid zone.
        val inputZone: String? = selectedItem.value?.timeZone ?: "America/Sao_Paulo"
        inputZone?.let {
            val checkDate = Instant.now()
            val zone = ZoneId.of(inputZone)
            val rules: ZoneRules = zone.rules
            val previousOffset = rules.getOffset(checkDate)
            // Integer division drops any fraction. Sao Paulo at -10800 s gives -3, so plusHours is
            // 0 - (-3) = 3. A +5:30 zone gives 19800/3600 = 5 and a shift of -5.
            val previousOffsetHours = previousOffset.totalSeconds / 3600
            plusHours = DEFAULT_INT - previousOffsetHours
            // Deep-link launches keep the dates exactly as received.
            if (bypassForDeepLink) {
                plusHours = 0
            }
        }
        Log.i("TIMEZONE>", "plusHours: $plusHours")
        // A title is derived only when neither TITLE nor TYPE was passed: AIRPORT and PARK map to
        // string resources, and any other type uses the item's place.
        if (title == null && bookingType == null) {
            title =
                if (selectedItem.value?.type == "AIRPORT") {
                    getString(R.string.booking_airports_title)
                } else if (selectedItem.value?.type == "PARK") {
                    getString(R.string.booking_parks_title)
                } else {
                    selectedItem.value?.place
                }
        }
        calendarType = selectedItem.value?.calendarType
        // Only these two calendar types have their dates shifted. Other types keep the raw strings
        // from the intent.
        if (calendarType == "DATETIME" || calendarType == "TIME_INTERVAL_DATE") {
            initialDateTime = AppUtils.addHoursToDate(plusHours, initialDateTime)
            finishDateTime = AppUtils.addHoursToDate(plusHours, finishDateTime)
        }
        screenName = AnalyticsTracker.getScreenName(null, R.string.screen_prebooking_event_detail, this)

        val logTag = "BOOKING>>"
        val info1 = "type: $bookingType - bookingType: ${selectedItem.value?.type} - calendarType: ${selectedItem.value?.calendarType}"
        val info2 = "\ndates:${selectedItem.value?.dates} date:${selectedItem.value?.date}"
        val info3 = "\ninitialDateTime:$initialDateTime finishDateTime:$finishDateTime"
        Log.i(logTag, "$info1$info2$info3")

        // Last screen name sent to analytics from the sheet. Recompositions of the same sheet then
        // do not log the same screen again.
        var auxScreenName: String? = null
        setContent {
            scope = rememberCoroutineScope()
            // The scope and sheet state exist only once composition has run. The click callbacks
            // and the BookingAvailabilityLoaded handler use these lateinit fields.
            modalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
            val keyboardController = LocalSoftwareKeyboardController.current
            // Hides the soft keyboard whenever the sheet is hidden, so it does not stay up after a
            // form closes.
            if (!modalBottomSheetState.isVisible) {
                keyboardController?.hide()
            }
            ScreenWithModalBottomSheet(
                state = modalBottomSheetState,
                topBarContent = {
                    ToolBar(
                        title = title,
                        onBackClick = { onBackPressedDispatcher.onBackPressed() },
                        iconEnd = "HELP",
                        onEndClick = {
                            inputMode.value = DialogType.INFORMATION
                            scope.launch { modalBottomSheetState.show() }
                        }
                    )
                },
                sheetContent = {
                    inputMode.value?.let {
                        when (it) {
                            // One text form serves three modes. REGISTRATION_PLATE gets the "###
                            // ####" mask, 7 characters and a single line. COUPON gets its own
                            // title and texts. GENERIC has no title and the placeholder
                            // "Digite...". On submit the sheet hides and the mode's value plus the
                            // typed text go to requestDiscount.
                            DialogType.COUPON, DialogType.REGISTRATION_PLATE, DialogType.GENERIC -> {
                                AnalyticsTracker.getScreenName(null, R.string.screen_prebooking_promotion_code, this@BookingAvailabilityActivity)?.let { screen ->
                                    if (auxScreenName != screen) {
                                        AnalyticsTracker.getInstance(this@BookingAvailabilityActivity).trackScreenWithParams(this@BookingAvailabilityActivity, screen, null)
                                        auxScreenName = screen
                                    }
                                }
                                val discount: BookingDiscount? = null
                                Log.i("HERE>>", "onCreate: type ${it.value} - discount?.title: ${discount?.title}")
                                val condition = it == DialogType.REGISTRATION_PLATE
                                val title = if (it == DialogType.COUPON) "Cupom de desconto" else ""
                                val description = if (it == DialogType.COUPON) "Digite seu cupom de desconto:" else ""
                                val hint = if (it == DialogType.COUPON) "Seu cupom" else if (it == DialogType.REGISTRATION_PLATE) "Placa do veículo" else "Digite..."
                                val mask = if (condition) "### ####" else null
                                val maxLength = if (condition) 7 else 255
                                BottomSheetInputFieldForm(
                                    title = title,
                                    description = description,
                                    placeholder = hint,
                                    onValueChange = { text -> extraState.value = text },
                                    onDiscountClick = {
                                        scope.launch { modalBottomSheetState.hide() }
                                        requestDiscount(null, it.value, extraState.value)
                                    },
                                    maskTemplate = mask,
                                    keyboardType = KeyboardType.Text,
                                    maxLength = maxLength,
                                    singleLine = condition
                                )
                            }
                            // Lists the options entries. Picking any entry switches the sheet to
                            // the DOCUMENT form, and the chosen entry itself is not passed on.
                            DialogType.OPTIONS -> {
                                AnalyticsTracker.getScreenName(null, R.string.screen_prebooking_discount_list, this@BookingAvailabilityActivity)?.let { screen ->
                                    if (auxScreenName != screen) {
                                        AnalyticsTracker.getInstance(this@BookingAvailabilityActivity).trackScreenWithParams(this@BookingAvailabilityActivity, screen, null)
                                        auxScreenName = screen
                                    }
                                }
                                BottomSheetOptions(
                                    title = "Qual seu convênio?",
                                    list = options.map { SubMenu(titleString = it) },
                                    onSelect = { _ -> inputMode.value = DialogType.DOCUMENT }
                                )
                            }
                            // Document form: accepts only digits, up to 11, shown through the CPF
                            // mask. The typed text is sent with the DOCUMENT mode's value.
                            DialogType.DOCUMENT -> {
                                AnalyticsTracker.getScreenName("", R.string.screen_prebooking_promotion_company, this@BookingAvailabilityActivity)?.let { screen ->
                                    if (auxScreenName != screen) {
                                        AnalyticsTracker.getInstance(this@BookingAvailabilityActivity).trackScreenWithParams(this@BookingAvailabilityActivity, screen, null)
                                        auxScreenName = screen
                                    }
                                }
                                BottomSheetInputFieldForm(
                                    title = "",
                                    description = "",
                                    placeholder = "Seu CPF / CNPJ",
                                    onValueChange = { text -> extraState.value = text },
                                    onDiscountClick = {
                                        scope.launch { modalBottomSheetState.hide() }
                                        requestDiscount(null, it.value, extraState.value)
                                    },
                                    maskTemplate = "###.###.###-##",
                                    keyboardType = KeyboardType.Number,
                                    maxLength = 11,
                                    validator = { text -> text.all { char -> char.isDigit() } }
                                )
                            }
                            // Shows confirmationInfo, which the availability response fills, and
                            // hides the sheet when dismissed.
                            DialogType.INFORMATION -> {
                                BottomSheetInformation(confirmationInfo.value) {
                                    scope.launch { modalBottomSheetState.hide() }
                                }
                            }
                            else -> {}
                        }
                    }
                }
            ) { innerPadding ->
                BookingAvailabilityScreen(
                    listItem = selectedItem.value,
                    availability.value,
                    message = message.value,
                    initialDateTime,
                    finishDateTime,
                    { type ->
                        inputMode.value = type
                        // The screen sets the mode first, so when the sheet opens it already
                        // composes content for that mode.
                        scope.launch { modalBottomSheetState.show() }
                    },
                    { discountId -> requestDiscount(discountId, null, null) },
                    { finish() },
                    { fare, checkout ->
                        selectedFare.value = fare
                        // The booking goes on to checkout; a tap on the fare opens its detail.
                        BookingAvailabilityHandler(this, if (checkout) 2 else 3).invoke(fare)
                    },
                    { onLocationRefreshed(true) },
                    onFareSelect = { fare -> selectedFare.value = fare }
                )
                LoadingViewCompose(loading)
            }
        }
        // Back always closes the activity, including back pressed from the toolbar through the
        // dispatcher.
        onBackPressedDispatcher.addCallback(this) { finish() }
        vehicleBottomSheetLegacy = SelectVehicleLegacySheet(this)
        vehicleBottomSheetLegacy.setEventListener(object : VehicleSelectionListener {
            override fun onSelectId(id: Long?) {}

            override fun onSelectVehicle(vehicle: Vehicle?) {}

            override fun onCancel() {
                onLocationRefreshed(true)
            }
        })
        // First availability load. It runs after setContent, so the sheet state and scope exist by
        // the time the response arrives.
        onLocationRefreshed(true)
    }

    // The fare detail slides in from the right.
    fun onDetailOpened() {
        animateSlideFromRight()
    }

    /**
     * Builds the availability body from the selected item, the shifted dates, the cached user's
     * document and the current vehicle's plate. A missing finish date reuses the start date, so
     * single-date items send the same value twice. errorCode is -1 after a failed load, so every
     * later retry sends that code.
     */
    override fun onLocationRefreshed(initialGPSMessage: Boolean) {
        currentUser = VehicleRepository.getUser()
        val body = BookingAvailabilityBody(
            selectedItem.value?.localId,
            selectedItem.value?.eventId,
            initialDateTime = initialDateTime,
            finishDateTime = finishDateTime ?: initialDateTime,
            document = currentUser?.document,
            registrationPlate = currentVehicle?.registrationPlate,
            code = errorCode.value
        )
        onBeforeSocialConnect()
        // Stored before posting so the loaded and failure handlers can match their response to
        // this request.
        availabilityRequest = AvailabilityRequest(body)
        EventBus.getDefault().post(availabilityRequest)
    }

    /**
     * The first argument is sent as discountId. The fare and garage group come from selectedFare,
     * and bookingType is a DialogType value that decides what bookingTypeParam becomes.
     */
    fun requestDiscount(
        fareId: Long?,
        bookingType: String?,
        bookingTypeParam: String?
    ) {
        val body = BookingAvailabilityBody(
            selectedItem.value?.localId,
            selectedItem.value?.eventId,
            garageGroupId = selectedFare.value?.garageGroupId,
            fareId = selectedFare.value?.id,
            discountId = fareId,
            initialDateTime = initialDateTime,
            finishDateTime = finishDateTime ?: initialDateTime,
            registrationPlate = currentVehicle?.registrationPlate
        )
        when (bookingType) {
            DialogType.COUPON.value -> {
                body.promotionCode = bookingTypeParam
            }
            // For document, generic and plate input, spaces, dots and hyphens are stripped:
            // "123.456.789-01" becomes "12345678901" and "ABC 1234" becomes "ABC1234". The result
            // is always sent as document. Any other type, including null from the list tap, leaves
            // both fields unset.
            DialogType.DOCUMENT.value, DialogType.GENERIC.value, DialogType.REGISTRATION_PLATE.value -> {
                val document = bookingTypeParam?.replace("[ .-]".toRegex(), "")
                body.document = document
            }
        }
        onBeforeSocialConnect()
        discountRequest = BookingAvailabilityEvent(body)
        EventBus.getDefault().post(discountRequest)
    }

    @Subscribe
    fun onEvent(response: BookingAvailabilityLoaded) {
        // Matches on the stored request, so only the most recent availability load updates the
        // screen.
        if (response.request == availabilityRequest) {
            hideLoading()
            availability.value = response.availability
            // Copies the returned title onto the selected item. onResume reads it as
            // prebooking_event_name.
            selectedItem.value?.title = availability.value?.item?.title

            // CHECK 'onLoadInfo'
            availability.value?.let {
                // When the response carries onLoadInfo, the information sheet opens by itself. The
                // mode is set before the delayed show, so the sheet renders that info.
                if (it.onLoadInfo != null) {
                    confirmationInfo.value = it.onLoadInfo
                    inputMode.value = DialogType.INFORMATION
                    scope.launch {
                        delay(100)
                        modalBottomSheetState.show()
                    }
                }
            }

            // Only the first fare is checked. The auto-discount event is logged when that fare's
            // applied discount id also appears in its discount list, and the event uses the list
            // entry's title.
            val fare = availability.value?.fares?.firstOrNull()
            val discount = fare?.appliedDiscount
            val appliedDiscount = fare?.discounts?.firstOrNull { it.discountId == discount?.discountId }

            if (appliedDiscount != null && discount != null) {
                val params = Bundle()
                params.putString("event_parameter_1", appliedDiscount.title)
                AnalyticsTracker.getInstance(this).logEvent(params, "auto_discount_applied")
            }
        }
    }

    /**
     * Logs on every resume, not only the first. prebooking_duration is set only when both dates
     * exist, and garage_name stays null until a response has loaded.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, screenName)
        val bundle = Bundle().apply {
            putString("place_category", selectedItem.value?.type)
            putString("prebooking_event_name", selectedItem.value?.title)
            putString("garage_name", availability.value?.item?.title)
            putString("check_in", initialDateTime)
            putString("check_out", finishDateTime)
            putString("event_date", initialDateTime)
            val preBookingDuration = if (initialDateTime !== null && finishDateTime !== null) {
                AppUtils.getTimeDifference(initialDateTime!!, finishDateTime!!)
            } else null
            putString("prebooking_duration", preBookingDuration)
        }
        AnalyticsTracker.getInstance(this).logEvent(bundle, "reservation_review")
    }

    @Subscribe
    fun onEvent(event: CardFailure) {
        // Failures of older requests are ignored. Any failure of the current one sets errorCode to
        // -1, which the next onLocationRefreshed sends.
        if (event.request == availabilityRequest) {
            hideLoading()
            errorCode.value = -1
            // HTTP 417 is shown as a "no vacancies" message on the screen, with Portuguese
            // defaults when the event has no title or message, plus a vibration. Every other
            // failure goes to the generic request-error handling.
            if (event.response?.code() == 417) {
                val title = event.title
                    ?: "No momento, não há vagas disponíveis para o serviço de reserva antecipada."
                val description = event.message
                    ?: "Refaça sua busca para outras datas e horários."
                message.value = Message(title, description)
                DeviceCapabilities.vibrate(this, DeviceCapabilities.ALARM_VIBRATION_PATTERN)
            } else {
                ValidationUtils.showRequestError(this, event, 1, screenName)
            }
        }
    }

    /**
     * A discount response replaces the whole availability, so the screen redraws from the new
     * fares.
     */
    @Subscribe
    fun onEvent(event: BookingDiscountLoaded) {
        val response = event.result
        val request = event.request
        if (request == discountRequest) {
            hideLoading()
            availability.value = response
            if (event.discountExpired) {
                ConfirmationDialog.show(DialogFactory.create(this@BookingAvailabilityActivity, null), null,
                    "Desconto expirado!", 300L, "WARNING", 16)
            } else {
                // The fare sent in the request is the selectedFare at request time. If no returned
                // fare has that id, or the matching fare has no appliedDiscount, the failure
                // dialog appears. With no fare selected the id is null, and that dialog is the
                // likely result.
                val fareId = (request as BookingAvailabilityEvent?)?.body?.fareId
                val defaultFare = response?.fares?.firstOrNull { it.id == fareId }
                if (defaultFare?.appliedDiscount == null) {
                    ConfirmationDialog.show(DialogFactory.create(this@BookingAvailabilityActivity, null), null,
                        "Não foi possível aplicar o desconto. Tente novamente.", 300L, "WARNING", 16)
                } else {
                    ConfirmationDialog.show(DialogFactory.create(this@BookingAvailabilityActivity, null), null,
                        "Desconto aplicado!", 300L, "SUCCESS", 16)
                }
            }
        }
    }

    @Subscribe
    fun onEvent(event: DiscountRequestFailure) {
        // Only a failure of the latest discount request clears loading and shows the error.
        if (event.request == discountRequest) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, screenName)
        }
    }
}
