/*
 * Runs the insurance quotation screen as a state machine keyed on the server's status string.
 * refreshStatus posts a chat-availability request and a status request on the EventBus. The status
 * handler stores the reply in quotationStatus and posts the request that loads that status's data:
 * a form, checkout, results, hybrid transmission, processing or BPO wait. The Compose content set
 * in onCreate switches on quotationStatus and draws the matching screen, and user actions post
 * further requests, most of whose success handlers call refreshStatus again. Each request object
 * is kept in a field, and each @Subscribe handler acts only when the event's request equals that
 * field, so replies to earlier or other requests are ignored.
 */
package br.com.dormerix.zonaazul.activity.insurer

import app.flow.DismissListenerLambda
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.dormerix.zonaazul.activity.WebViewActivity
import br.com.dormerix.zonaazul.activity.dialog.ProductBuyDialog
import br.com.dormerix.zonaazul.model.BasicOption
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.form.DirectDebitCheckout
import br.com.dormerix.zonaazul.model.form.FormCallToAction
import br.com.dormerix.zonaazul.model.form.InsuranceHybrid
import br.com.dormerix.zonaazul.model.form.InsuranceQuote
import br.com.dormerix.zonaazul.model.form.InsurerFormAnswersBody
import br.com.dormerix.zonaazul.model.form.InsurerPreCheckout
import br.com.dormerix.zonaazul.model.form.InsurerProcessing
import br.com.dormerix.zonaazul.model.form.InsurerQuoteSelectBody
import br.com.dormerix.zonaazul.model.form.InsurerTimeline
import br.com.dormerix.zonaazul.model.form.QuoteSheet
import br.com.dormerix.zonaazul.model.form.VehicleModelValue
import br.com.dormerix.zonaazul.model.form.WebPaymentInfo
import br.com.jalravo.ftz.R
import app.events.InsurerBpoFailureEvent
import app.events.InsurerBpoRequest
import app.events.InsurerBpoSuccessEvent
import app.events.TimeoutFailureEvent as InsurerChatEnabledFailureEvent
import app.events.InsurerChatEnabledRequest
import app.events.InsuranceChatEvent as InsurerChatEnabledSuccessEvent
import app.events.InsurerChatFailureEvent
import app.events.StringPairEvent as InsurerChatRequest
import app.events.InsurerChatSuccessEvent
import app.events.InsurerCreditCardFailureEvent
import app.events.InsurerCreditCardRequest
import app.events.InsurerCreditCardSuccessEvent
import app.events.FormAnswersUpdateFailure as InsurerFormAnswersFailureEvent
import app.events.InsurerQuoteSubmitRequest
import app.events.EmptyResultEvent as InsurerFormAnswersSuccessEvent
import app.events.FormAnswersFailureEvent as InsurerFormStartFailureEvent
import app.events.InsurerFormAnswersRequest as InsurerFormStartRequest
import app.events.ListResultEvent as InsurerFormStartSuccessEvent
import app.events.QuoteSelectFailureEvent as InsurerHybridSelectFailureEvent
import app.events.InsurerQuoteSelectEvent as InsurerHybridSelectRequest
import app.events.InsuranceHybridLoadedEvent as InsurerHybridSelectSuccessEvent
import app.events.InsuranceHybridSaveFailure as InsurerHybridTransmissionFailureEvent
import app.events.InsurerHybridTransmissionRequest
import app.events.InsuranceHybridSavedEvent as InsurerHybridTransmissionSuccessEvent
import app.events.ApiCancelEvent as InsurerNativeSelectFailureEvent
import app.events.InsurerNativeSelectRequest
import app.events.InsurerQuoteValuesEvent as InsurerNativeSelectSuccessEvent
import app.events.ConnectionErrorEvent as InsurerPreCheckoutFailureEvent
import app.events.TextHolder as InsurerPreCheckoutRequest
import app.events.InsurerPreCheckoutEvent as InsurerPreCheckoutSuccessEvent
import app.events.ApiFailureEvent as InsurerProcessingFailureEvent
import app.events.TextEvent as InsurerProcessingRequest
import app.events.InsurerProcessingEvent as InsurerProcessingSuccessEvent
import app.events.CredentialsFailureEvent as InsurerQuotationResultsFailureEvent
import app.events.CredentialsPair as InsurerQuotationResultsRequest
import app.events.CredentialsListEvent as InsurerQuotationResultsSuccessEvent
import app.events.OrderFailureEvent as InsurerQuoteDeleteFailureEvent
import app.events.QuoteIdHolder as InsurerQuoteDeleteRequest
import app.events.OrderSuccessEvent as InsurerQuoteDeleteSuccessEvent
import app.events.ApiSubmitEvent as InsurerQuoteStatusFailureEvent
import app.events.InsurerQuoteStatusRequest
import app.events.InsurerQuoteStatusEvent as InsurerQuoteStatusSuccessEvent
import app.events.InsurerStatusChangeFailureEvent
import app.events.InsurerStatusChangeRequest
import app.events.InsurerStatusChangeSuccessEvent
import app.events.InsurerStatusUpdateFailureEvent
import app.events.InsurerStatusUpdateRequest
import app.events.InsurerStatusUpdateSuccessEvent
import app.events.CardFailureEvent as InsurerTransmissionAnswersFailureEvent
import app.events.InsurerTransmissionAnswersRequest
import app.events.EmptySuccess as InsurerTransmissionAnswersSuccessEvent
import app.events.StringHolderFailureEvent as InsurerTransmissionFormFailureEvent
import app.events.InsurerTransmissionFormRequest
import app.events.OptionsListEvent as InsurerTransmissionFormSuccessEvent
import app.events.StringPairFailureEvent as InsurerWaitingBpoFailureEvent
import app.events.StringPairHolder as InsurerWaitingBpoRequest
import app.events.InsuranceHybridSuccess as InsurerWaitingBpoSuccessEvent
import gl.ResultCallbackLambda
import app.theme.ColorPalette.Companion.DividerColor
import app.analytics.AnalyticsTracker
import app.insurer.BaseInsurerQuoteActivity
import app.insurer.InsurerQuoteClickHandler
import app.insurer.InsurerQuotePairHandler
import app.insurer.InsurerQuoteResultHandler
import app.insurer.QuoteResultDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.theme.AppTheme
import app.theme.ColorPalette.Companion.progressBar as ProgressBarColor
import app.compose.ui.HeaderVehicle
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ProgressBar
import app.compose.ui.ScreenWithModalBottomSheet
import app.compose.ui.ToolBar
import app.compose.ui.BottomSheetState as VehicleState
import app.util2.DelayedTasks
import app.util2.AppUtils
import app.util2.CurrencyFormatter
import app.util2.ValidationUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ui.form.FormState
import app.event.chat.LoadingLottie
import app.insurer.views.FormNavHostController
import app.insurer.views.InsurerQuotationBPO
import app.insurer.views.InsurerQuotationResult
import app.insurer.views.InsurerQuoteHybrid
import app.insurer.views.InsurerQuoteProcessingDetailed
import app.insurer.views.InsurerQuoteProcessingSectioned
import app.insurer.views.ProgressBarForm
import app.insurer.views.QuotationResultError
import app.insurer.views.QuoteTimelineStatus
import app.ui.previews.SearchZipCodeBottomSheet
import app.zalsalor.InsurancePaymentSheet
import app.insurer.QuoteActivityRunnable
import br.com.dormerix.zonaazul.model.form.FormQuote
import br.com.dormerix.zonaazul.model.form.InsuranceQuotation
/**
 * The opt-in covers the Material ModalBottomSheetState API used for the zip code search sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
class InsurerQuoteActivity : BaseInsurerQuoteActivity() {

    /**
     * Assigned at the end of onCreate, after setContent. onBackPressed reads its isExpanded state
     * before anything else.
     */
    lateinit var paymentOptionsInsuranceBottomSheet: InsurancePaymentSheet

    /**
     * Each field holds the last request of its kind that was posted. The matching handler compares
     * event.request with it, so posting a new request of the same kind makes any earlier reply
     * still in flight be ignored.
     */
    var formStartRequest: InsurerFormStartRequest? = null
    var statusRequest: InsurerQuoteStatusRequest? = null
    var formAnswersRequest: InsurerQuoteSubmitRequest? = null
    var deleteRequest: InsurerQuoteDeleteRequest? = null
    var quotationResultsRequest: InsurerQuotationResultsRequest? = null
    var hybridSelectRequest: InsurerHybridSelectRequest? = null
    var nativeSelectRequest: InsurerNativeSelectRequest? = null
    var transmissionFormRequest: InsurerTransmissionFormRequest? = null
    var transmissionAnswersRequest: InsurerTransmissionAnswersRequest? = null
    var hybridTransmissionRequest: InsurerHybridTransmissionRequest? = null
    var chatRequest: InsurerChatRequest? = null
    var chatEnabledRequest: InsurerChatEnabledRequest? = null
    var preCheckoutRequest: InsurerPreCheckoutRequest? = null
    var statusChangeRequest: InsurerStatusChangeRequest? = null
    var statusUpdateRequest: InsurerStatusUpdateRequest? = null
    var processingRequest: InsurerProcessingRequest? = null
    var creditCardRequest: InsurerCreditCardRequest? = null
    var bpoRequest: InsurerBpoRequest? = null
    var waitingBpoRequest: InsurerWaitingBpoRequest? = null

    /**
     * String resource for the toolbar title. Each branch of the status switch writes it during
     * composition, and ToolBar resolves it through stringResource.
     */
    val titleRes = mutableIntStateOf(R.string.insurer_quotation_navigation_title)
    /**
     * Snapshot state map of string values passed directly to FormNavHostController. Writes to it
     * recompose whatever reads it.
     */
    val formValues = mutableStateMapOf<String, String>()
    /**
     * True while a restart's delete request is in flight. restartQuotation sets it and both delete
     * handlers clear it. The status handler checks it, so a QUOTATION_LOADING reply arriving in
     * that window schedules no poll.
     */
    val deleteFlow = mutableStateOf(false)
    /**
     * Set from the chat-enabled reply, where a null payload counts as false. Passed to the results
     * screen and, as enabledLiveChat, to the detail activity.
     */
    val liveChatEnabled = mutableStateOf(false)
    /**
     * Results for QUOTATION_READY. Null until the results reply arrives, and the results screen is
     * composed with it either way.
     */
    val quotationResults = mutableStateOf<List<InsuranceQuotation>?>(null)
    /**
     * Checkout data loaded for CHECKOUT. Its id, progress, paymentTimeline, paymentOptions and
     * webPaymentInfo feed the checkout screen, openCheckout and openProductBuyDialog.
     */
    val preCheckout = mutableStateOf<InsurerPreCheckout?>(null)
    /**
     * Processing data whose layout value selects the detailed or the sectioned processing view.
     */
    val processing = mutableStateOf<InsurerProcessing?>(null)
    /**
     * Written by both the hybrid-select reply and the hybrid-transmission reply, and drawn in the
     * TRANSMISSION_HYBRID branch.
     */
    val hybridTransmission = mutableStateOf<InsuranceHybrid?>(null)
    /**
     * Details for WAITING_BPO. While it is null, that screen falls back to its built-in title and
     * text.
     */
    val waitingBpo = mutableStateOf<InsuranceHybrid?>(null)

    // When true, back closes the screen instead of navigating back
    val closeOnBack = mutableStateOf(false)
    /**
     * Chooses the toolbar's end icon, DOTS when true and HELP when false, and is also passed to
     * the results screen.
     */
    val showOptionsMenu = mutableStateOf(false)
    /**
     * Selects both the screen that is drawn and the follow-up request that the status handler
     * posts. Null means no status has been fetched yet, and onStart treats that as a cue to
     * refresh.
     */
    val quotationStatus = mutableStateOf<String?>(null)

    /**
     * The delete-success handler removes this option from the combo dialog's items. remove matches
     * it by equality with this instance.
     */
    var restartOption: BasicOption? = null

    /** Zip code typed in the zip code search sheet. */
    val zipCodeState = mutableStateOf<String?>(null)

    /** Set once the checkout's payment started: the progress bar shows the payment timeline. */
    val paymentStarted = mutableStateOf(false)

    /**
     * Set to null in every non-form branch of the status switch. The two form branches leave it
     * unchanged.
     */
    var formCallback: Any? = null

    /**
     * Read from the launching intent. It is sent with the form-start body and with every answers
     * body.
     */
    var vehicleModelValue: VehicleModelValue? = null
    /**
     * Both are assigned inside setContent during the first composition. onBackPressed uses them to
     * hide the zip code sheet from outside composition.
     */
    lateinit var modalBottomSheetState: ModalBottomSheetState
    lateinit var scope: CoroutineScope

    /**
     * Registered as a property initializer, so it exists before the activity is started, as the
     * Activity Result API requires. The detail screen, the web payment and the product-buy dialog
     * all go through this one launcher, and each Intent carries its own REQUEST_CODE extra.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultCallbackLambda(this, 13),
    )

    /**
     * Dispatches a quote action by its type string. A type other than submit, call_bpo, checkout
     * or seeMore does nothing. The analytics bundle is built on every call but is logged only on
     * the call_bpo path.
     */
    fun onQuoteAction(
        type: String,
        quote: InsuranceQuote? = null,
        checkout: InsurerPreCheckout? = null,
        sheet: QuoteSheet? = null,
        callToAction: FormCallToAction? = null,
        fromDetail: Boolean = false,
    ) {
        val bundleAnalytics = Bundle()
        // A null journeyVersion is logged as an empty string.
        bundleAnalytics.putString("journey_version", journeyVersion ?: "")

        when (type) {
            "submit" -> {
                // The insurer name, when the quote has one, labels both the confirmation sheet and
                // the analytics event that selectQuote logs.
                var assurancePlatformName: String? = null

                if (quote != null) {
                    assurancePlatformName = quote.insuranceCompany?.name
                }

                // When a sheet is given, this call only shows the confirmation sheet and returns,
                // so no select request is posted on this call.
                if (sheet != null) {
                    confirmationBottomSheet.showQuote(sheet, quote, null, assurancePlatformName, false)
                    return
                }

                // Without a sheet, the quote is selected right away and the confirmation sheet is
                // hidden afterwards. A null quote makes selectQuote do nothing, but hide still
                // runs.
                selectQuote(quote, assurancePlatformName)

                confirmationBottomSheet.hide()
            }

            "call_bpo" -> {
                // The BPO request carries the plate and the remote experiment ID. Its success
                // handler moves the screen to WAITING_BPO.
                val experimentId = AppUtils.getRemoteString("insurance_experiment_id")

                onBeforeSocialConnect()

                bpoRequest = InsurerBpoRequest(vehicle.value?.registrationPlate, experimentId)
                EventBus.getDefault().post(bpoRequest)

                AnalyticsTracker.getInstance(this).logEvent(bundleAnalytics, "request_bpo_button")
            }

            "checkout" -> openCheckout(checkout?.webPaymentInfo)

            "seeMore" -> {
                // Starts the detail activity with every quote argument as an extra, including null
                // ones, plus the current live chat flag.
                val intent = Intent(
                    this,
                    InsurerQuoteResultDetailActivity::class.java,
                )

                intent.putExtra("quote", quote)

                intent.putExtra("sheet", sheet)
                intent.putExtra("checkout", checkout)
                intent.putExtra("callToAction", callToAction)
                intent.putExtra("enabledLiveChat", liveChatEnabled.value)

                // Coming from the detail screen, no REQUEST_CODE is set. Otherwise a sheet gives
                // 200, and a call to action without a sheet gives 202. For example, sheet null,
                // callToAction set and fromDetail false put 202. With neither argument, no code is
                // set.
                if (!fromDetail) {
                    if (sheet != null) {
                        intent.putExtra("REQUEST_CODE", 200)
                    } else if (callToAction != null) {
                        intent.putExtra("REQUEST_CODE", 202)
                    }
                }

                // The result comes back to the callback registered on the shared launcher, and the
                // slide animation follows the launch.
                activityResultLauncher.launch(intent)

                animateSlideFromRight()
            }
        }
    }

    /**
     * Finishing the form posts the current answers for the current status.
     */
    override fun onFormComplete() = postForm()

    /**
     * Starts a restart. It clears the input error, sets the delete flag and posts a delete for the
     * vehicle's plate. The delete-success handler then removes the restart option from the combo
     * dialog and calls refreshStatus.
     */
    fun restartQuotation() {
        inputError.value = null

        deleteFlow.value = true

        onBeforeSocialConnect()

        deleteRequest = InsurerQuoteDeleteRequest(vehicle.value?.registrationPlate)
        EventBus.getDefault().post(deleteRequest)
    }

    /**
     * Posts the select request matching the quote's transmission type. On HYBRID, the reply stores
     * hybrid data and switches to TRANSMISSION_HYBRID. On NATIVE, the reply loads form quotes and
     * switches to TRANSMISSION. A null quote does nothing at all, and any other type posts no
     * request but still logs the analytics event. The s argument only names that event.
     */
    fun selectQuote(quote: InsuranceQuote?, s: String?) {
        if (quote != null) {
            onBeforeSocialConnect()

            val form = InsurerQuoteSelectBody(
                quote.id,
                vehicle.value?.registrationPlate,
            )

            when (quote.transmissionType) {
                "HYBRID" -> {
                    hybridSelectRequest = InsurerHybridSelectRequest(form)
                    EventBus.getDefault().post(hybridSelectRequest)
                }
                "NATIVE" -> {
                    nativeSelectRequest = InsurerNativeSelectRequest(form)
                    EventBus.getDefault().post(nativeSelectRequest)
                }
            }

            val bundleAnalytics = Bundle()
            bundleAnalytics.putString("journey_version", journeyVersion ?: "")

            // The event name is confirm_sheet_ followed by the insurer name as
            // CurrencyFormatter.normalize returns it with true as the flag.
            val eventName = "confirm_sheet_" + CurrencyFormatter.normalize(s, true)

            AnalyticsTracker.getInstance(this).logEvent(bundleAnalytics, eventName)
        }
    }

    /**
     * Sends a snapshot of the form answers for the current status. QUOTATION_START uses the quote
     * submit request with the remote experiment ID, TRANSMISSION uses the transmission answers
     * request, and any other status posts nothing. Both success handlers call
     * refreshStatus(false), so the server's next status decides the screen.
     */
    fun postForm() {
        onBeforeSocialConnect()

        val answers = InsurerFormAnswersBody(
            vehicle.value?.registrationPlate,
            vehicleModelValue,
            formState.value.snapshot(),
        )

        Log.i("FORM>>", "postForm: $answers")

        when (quotationStatus.value) {
            "QUOTATION_START" -> {
                formAnswersRequest = InsurerQuoteSubmitRequest(
                    answers,
                    AppUtils.getRemoteString("insurance_experiment_id"),
                )
                EventBus.getDefault().post(formAnswersRequest)
            }
            "TRANSMISSION" -> {
                transmissionAnswersRequest = InsurerTransmissionAnswersRequest(answers)
                EventBus.getDefault().post(transmissionAnswersRequest)
            }
        }
    }

    /**
     * Back is taken by the first open layer, in this order: the payment options sheet, the zip
     * code sheet, the closeOnBack finish, and only then the default back handling. Both sheets can
     * sit over any status screen, which is why they are checked before the status-based cases.
     */
    override fun onBackPressed() {
        if (paymentOptionsInsuranceBottomSheet.isExpanded) {
            // When the payment sheet can step back, it is shown again with its current options and
            // activity. Otherwise animateSheet is called with true.
            if (paymentOptionsInsuranceBottomSheet.canBack) {
                paymentOptionsInsuranceBottomSheet.show(
                    paymentOptionsInsuranceBottomSheet.options,
                    paymentOptionsInsuranceBottomSheet.activity,
                )
            } else {
                paymentOptionsInsuranceBottomSheet.animateSheet(true)
            }
        } else if (modalBottomSheetState.isVisible) {
            // hide is a suspend function, so it runs in the scope captured from composition.
            scope.launch {
                modalBottomSheetState.hide()
            }
        } else if (closeOnBack.value) {
            // The status handler sets closeOnBack to true only for QUOTATION_LOADING, so that
            // screen closes instead of navigating back.
            finish()

            animateSlideFromLeft()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Restores the saved status, builds the Compose tree that switches on quotationStatus, and
     * creates the payment sheet. The first status fetch for a fresh instance happens in onStart,
     * because quotationStatus is still null then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Evaluated once here, from the status as it stands at this point. The toolbar reads the
        // state on each composition, so only later writes to it change the icon.
        showOptionsMenu.value = quotationStatus.value != "QUOTATION_START" &&
            quotationStatus.value != "FINISHED" &&
            quotationStatus.value != "PAYMENT_PENDING" &&
            quotationStatus.value != "PROCESSING"

        // Shares the current vehicle with the bottom sheet state object that the composables read.
        VehicleState.selectedVehicle.value = vehicle.value

        // Last screen name sent to analytics, to avoid logging the same screen twice
        var trackedScreen: String? = null

        // Android 13 (TIRAMISU) and later use the typed getParcelableExtra. Earlier versions use
        // the deprecated untyped overload.
        vehicleModelValue = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra("vehicleModelValue", VehicleModelValue::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra<VehicleModelValue>("vehicleModelValue")
        }

        // Only the status string survives recreation. The form states cannot be rebuilt from it,
        // so for them the screen backs out; every other status is restored and its data is
        // requested again.
        savedInstanceState?.getString("quotationStatusSaved")?.also {
            when (it) {
                "QUOTATION_START",
                "TRANSMISSION",
                -> {
                    onBackPressedDispatcher.onBackPressed()
                    animateSlideFromLeft()
                }

                else -> {
                    // hasQuotes is set to true before the status is restored. QUOTATION_LOADING is
                    // not refreshed here, because onStart schedules its delayed poll. A restored
                    // non-null status also stops onStart from running a second refresh.
                    hasQuotes.value = true
                    quotationStatus.value = it
                    if (it != "QUOTATION_LOADING") {
                        refreshStatus(true)
                    }
                }
            }
        }

        // Built on each onCreate. The delete-success handler removes this same object from the
        // combo dialog's items.
        restartOption = BasicOption("DELETE", "Reiniciar cotação", "", null, R.drawable.ic_notification_message_atention)

        // The content reads quotationStatus and the other state holders, so writing any of them
        // from an event handler recomposes the matching screen.
        setContent {
            scope = rememberCoroutineScope()
            modalBottomSheetState = rememberModalBottomSheetState(
                ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true,
            )

            ScreenWithModalBottomSheet(
                modalBottomSheetState,
                AppTheme.colors.background,
                topBarContent = {
                    Column {
                        ToolBar(
                            title = stringResource(titleRes.intValue),
                            onBackClick = InsurerQuoteClickHandler(this@InsurerQuoteActivity, 5),
                            iconEnd = if (showOptionsMenu.value) "DOTS" else "HELP",
                            onEndClick = InsurerQuoteClickHandler(this@InsurerQuoteActivity, 6),
                        )

                        // The progress header appears only for QUOTATION_START, TRANSMISSION and
                        // PROCESSING, and only once lastQuoteIndex is at least 0. A progress
                        // object on the current quote takes precedence. Otherwise, when hasQuotes
                        // is true, a step bar is drawn from quoteIndex against lastQuoteIndex, for
                        // example step 2 of a last index of 5.
                        val status = quotationStatus.value
                        if ((status == "QUOTATION_START" || status == "TRANSMISSION" || status == "PROCESSING") &&
                            lastQuoteIndex.intValue >= 0
                        ) {
                            val progress = quotes?.get(quoteIndex.intValue)?.progress

                            if (progress != null) {
                                ProgressBarForm(Modifier.fillMaxWidth(), progress)
                            } else if (hasQuotes.value) {
                                ProgressBar(quoteIndex.intValue, lastQuoteIndex.intValue, ProgressBarColor)
                            }

                            // When the current quote has a metrics screenId, the normalized ID
                            // becomes screenName, which every failure handler passes to
                            // showRequestError. The screen is then tracked with inputView's
                            // parameters.
                            quotes?.get(quoteIndex.intValue)?.metrics?.screenId?.let { screenId ->
                                screenName = AnalyticsTracker.getScreenName(
                                    CurrencyFormatter.normalize(screenId, false),
                                    R.string.screen_insurance_quote,
                                    this@InsurerQuoteActivity,
                                )
                                AnalyticsTracker.getInstance(this@InsurerQuoteActivity).trackScreenWithParams(
                                    this@InsurerQuoteActivity,
                                    screenName,
                                    inputView as HashMap<String, String>,
                                )
                            }
                        }
                    }
                },
                sheetContent = {
                    SearchZipCodeBottomSheet(
                        scope,
                        modalBottomSheetState,
                        "",
                        InsurerQuoteClickHandler(this@InsurerQuoteActivity, 7),
                        zipCodeState,
                        InsurerQuoteResultHandler(this@InsurerQuoteActivity, 3),
                    )
                },
            ) { paddingValues ->
                val screen: String?

                when (quotationStatus.value) {
                    "TRANSMISSION",
                    "QUOTATION_START",
                    -> {
                        // Form statuses: TRANSMISSION gets the hiring title and QUOTATION_START
                        // gets the quotation title.
                        titleRes.intValue = if (quotationStatus.value != "QUOTATION_START") {
                            R.string.insurer_quotation_hiring_navigation_title
                        } else {
                            R.string.insurer_quotation_navigation_title
                        }

                        // The form host is composed only once hasQuotes is true. The status
                        // handler clears that flag before loading a new form.
                        if (hasQuotes.value) {
                            FormNavHostController(
                                Modifier.padding(paddingValues),
                                quotes,
                                formState.value,
                                InsurerQuotePairHandler(this@InsurerQuoteActivity, 5),
                                buttonTitle.value,
                                InsurerQuotePairHandler(this@InsurerQuoteActivity, 0),
                                { formId, id, type -> openPropertyCombo(formId ?: "", id ?: "", type) },
                                formValues,
                                InsurerQuotePairHandler(this@InsurerQuoteActivity, 1),
                                inputError,
                                null,
                                InsurerQuoteClickHandler(this@InsurerQuoteActivity, 1),
                                vehicle,
                                InsurerQuoteResultHandler(this@InsurerQuoteActivity, 2),
                            )
                        }

                        // Form screens set no screen name here. Their tracking happens in the top
                        // bar, from each quote's metrics.
                        screen = null
                    }

                    "CHECKOUT" -> {
                        // Checkout is tracked only once preCheckout has loaded, so a composition
                        // before the reply arrives logs no screen.
                        formCallback = null
                        titleRes.intValue = R.string.insurer_quotation_navigation_title

                        screen = if (preCheckout.value != null) {
                            AnalyticsTracker.getScreenName(
                                "checkout",
                                R.string.screen_insurance_quote,
                                this@InsurerQuoteActivity,
                            )
                        } else {
                            null
                        }

                        Column(Modifier.padding(top = paddingValues.calculateTopPadding())) {
                            // Before openCheckout runs, the bar shows the pre-checkout's progress.
                            // After it runs, paymentStarted is true and the bar shows
                            // paymentTimeline instead.
                            val progress = if (paymentStarted.value) {
                                preCheckout.value?.paymentTimeline
                            } else {
                                preCheckout.value?.progress
                            }

                            if (progress != null) {
                                ProgressBarForm(Modifier.fillMaxWidth(), progress)
                            }

                            val checkout = preCheckout.value
                            if (checkout != null) {
                                // The checkout is drawn as a quote detail built from the
                                // pre-checkout's own quote.
                                QuoteResultDetail(
                                    Modifier,
                                    checkout.quote,
                                    checkout,
                                    onPayment = InsurerQuoteClickHandler(this@InsurerQuoteActivity, 10),
                                )
                            }
                        }
                    }

                    "WAITING_BPO" -> {
                        formCallback = null
                        titleRes.intValue = R.string.insurer_quotation_navigation_title

                        screen = AnalyticsTracker.getScreenName(
                            "waiting_bpo",
                            R.string.screen_insurance_quote,
                            this@InsurerQuoteActivity,
                        )

                        // Title and text fall back to built-in Portuguese strings until the
                        // WAITING_BPO reply fills waitingBpo. The BPO success handler switches to
                        // this status before that reply exists.
                        val title = waitingBpo.value?.title
                            ?: "Falta pouco para conferir suas cotações!"
                        val text = waitingBpo.value?.text
                            ?: "Precisamos de algumas informações para lhe oferecer os melhores preços."

                        val sheet = QuoteSheet(
                            icon = waitingBpo.value?.icon,
                            title = title,
                            text = text,
                            buttonTitle = "Ok, entendi",
                        )

                        InsurerQuotationBPO(
                            Modifier.padding(paddingValues),
                            sheet,
                            InsurerQuoteClickHandler(this@InsurerQuoteActivity, 11),
                            vehicle,
                        )
                    }

                    "QUOTATION_READY" -> {
                        // Results screen. quotationResults can still be null while its request is
                        // in flight.
                        formCallback = null
                        titleRes.intValue = R.string.insurer_quotation_offers_title

                        screen = AnalyticsTracker.getScreenName(
                            "quotation-results",
                            R.string.screen_insurance,
                            this@InsurerQuoteActivity,
                        )

                        InsurerQuotationResult(
                            Modifier.padding(paddingValues),
                            quotationResults.value,
                            InsurerQuotePairHandler(this@InsurerQuoteActivity, 2),
                            liveChatEnabled.value,
                            showOptionsMenu.value,
                            InsurerQuoteClickHandler(this@InsurerQuoteActivity, 4),
                            InsurerQuoteClickHandler(this@InsurerQuoteActivity, 8),
                        )
                    }

                    "TRANSMISSION_HYBRID" -> {
                        // The hybrid-select success handler switches to this status without hiding
                        // the overlay, so the overlay is hidden here, during composition.
                        screen = AnalyticsTracker.getScreenName(
                            "quotation_hybrid",
                            R.string.screen_insurance_quote,
                            this@InsurerQuoteActivity,
                        )

                        formCallback = null
                        titleRes.intValue = R.string.insurer_quotation_hiring_navigation_title

                        hideLoading()

                        InsurerQuoteHybrid(
                            Modifier.padding(paddingValues),
                            hybridTransmission.value,
                            InsurerQuoteClickHandler(this@InsurerQuoteActivity, 2),
                            InsurerQuoteClickHandler(this@InsurerQuoteActivity, 3),
                        )
                    }

                    "ERROR" -> {
                        formCallback = null
                        titleRes.intValue = R.string.insurer_quotation_navigation_title

                        // The error screen is tracked as no-result. The quote_finalization_error
                        // event, with a fixed error_detail and the journey version, is logged from
                        // this branch's composition.
                        screen = AnalyticsTracker.getScreenName(
                            "no-result",
                            R.string.screen_insurance_quote,
                            this@InsurerQuoteActivity,
                        )

                        val bundle = Bundle()
                        bundle.putString("error_detail", "erro na api")
                        bundle.putString("journey_version", journeyVersion ?: "")

                        AnalyticsTracker.getInstance(this@InsurerQuoteActivity)
                            .logEvent(bundle, "quote_finalization_error")

                        Column(Modifier.padding(paddingValues)) {
                            HeaderVehicle(Modifier, showAction = false)

                            // A 1 dp divider under the vehicle header, inset 20 dp on each side.
                            Spacer(
                                Modifier
                                    .fillMaxWidth()
                                    .height(1.dp)
                                    .padding(start = 20.dp, end = 20.dp)
                                    .background(DividerColor),
                            )

                            QuotationResultError(
                                InsurerQuoteClickHandler(this@InsurerQuoteActivity, 9),
                                {
                                    // "Talk to a specialist": the BPO call, logged with the error event's bundle
                                    onQuoteAction("call_bpo")
                                    AnalyticsTracker.getInstance(this@InsurerQuoteActivity).logEvent(bundle, "consult_with_specialist")
                                },
                            )
                        }
                    }

                    "FINISHED" -> {
                        // FINISHED draws nothing. The status handler finishes the activity for
                        // this status.
                        formCallback = null
                        titleRes.intValue = R.string.insurer_company_list_navigation_title

                        screen = null
                    }

                    "QUOTATION_LOADING" -> {
                        // The loading animation takes the place of the overlay, which is hidden
                        // here. Polling is driven by the status handler and by onStart, not by
                        // this branch.
                        screen = AnalyticsTracker.getScreenName(
                            "quotation_loading",
                            R.string.screen_insurance_quote,
                            this@InsurerQuoteActivity,
                        )

                        formCallback = null
                        titleRes.intValue = R.string.insurer_quotation_navigation_title

                        hideLoading()

                        LoadingLottie(
                            Modifier
                                .background(AppTheme.colors.background)
                                .padding(paddingValues),
                            "INSURER",
                            "Estamos calculando as melhores cotações para você!",
                        )
                    }

                    "PROCESSING" -> {
                        formCallback = null
                        titleRes.intValue = R.string.insurer_quotation_hiring_navigation_title

                        screen = AnalyticsTracker.getScreenName(
                            "processing",
                            R.string.screen_insurance_quote,
                            this@InsurerQuoteActivity,
                        )

                        // A DETAILED layout uses the detailed view with one click handler. Any
                        // other value, including null processing data, uses the sectioned view
                        // with two result handlers.
                        if (processing.value?.layout == "DETAILED") {
                            InsurerQuoteProcessingDetailed(
                                processing.value,
                                InsurerQuoteClickHandler(this@InsurerQuoteActivity, 0),
                            )
                        } else {
                            InsurerQuoteProcessingSectioned(
                                processing.value,
                                InsurerQuoteResultHandler(this@InsurerQuoteActivity, 0),
                                InsurerQuoteResultHandler(this@InsurerQuoteActivity, 1),
                            )
                        }
                    }

                    "PAYMENT_PENDING" -> {
                        formCallback = null
                        titleRes.intValue = R.string.insurer_quotation_navigation_title

                        screen = AnalyticsTracker.getScreenName(
                            "payment_pending",
                            R.string.screen_insurance_quote,
                            this@InsurerQuoteActivity,
                        )

                        // PAYMENT_PENDING uses a fixed sheet and a four-step timeline in which
                        // only the first step is marked true, with 0 as the current index.
                        val sheet = QuoteSheet(
                            title = "Pronto, seu pedido foi feito!",
                            text = "Você vai receber uma mensagem assim que o pagamento for aprovado.",
                            buttonTitle = "VOLTAR PARA O INÍCIO",
                        )

                        Column(Modifier.padding(paddingValues)) {
                            Spacer(Modifier.height(20.dp))

                            QuoteTimelineStatus(
                                listOf(
                                    InsurerTimeline(stringResource(R.string.insurer_timeline_1), true),
                                    InsurerTimeline(stringResource(R.string.insurer_timeline_2), false),
                                    InsurerTimeline(stringResource(R.string.insurer_timeline_3), false),
                                    InsurerTimeline(stringResource(R.string.insurer_timeline_4), false),
                                ),
                                0,
                            )

                            InsurerQuotationBPO(
                                Modifier,
                                sheet,
                                InsurerQuoteClickHandler(this@InsurerQuoteActivity, 12),
                                vehicle,
                            )
                        }
                    }

                    else -> screen = null
                }

                // trackedScreen is a local in onCreate that the content lambda captures. A screen
                // is therefore tracked once per change of name, not on every recomposition: A, B,
                // A tracks three times, while staying on A tracks once.
                if (screen != null && trackedScreen != screen) {
                    AnalyticsTracker.getInstance(this@InsurerQuoteActivity).trackScreenWithParams(
                        this@InsurerQuoteActivity,
                        screen,
                        inputView as HashMap<String, String>,
                    )
                    trackedScreen = screen
                }

                // The loading overlay is composed last, so it is drawn over the status screen.
                LoadingViewCompose(binding as MutableState<Boolean>)
            }
        }

        // The payment sheet gets its dismiss listener as soon as it is created.
        paymentOptionsInsuranceBottomSheet = InsurancePaymentSheet(this)
        paymentOptionsInsuranceBottomSheet.setDismissEventListener(DismissListenerLambda(this, 26))
    }

    /**
     * Applies a new status from the server. It resets the form, stores the status, sets
     * closeOnBack for QUOTATION_LOADING only, then posts the data request that the new status
     * needs. ERROR and PAYMENT_PENDING only hide the overlay, and FINISHED closes the screen.
     */
    @Subscribe
    fun onEvent(event: InsurerQuoteStatusSuccessEvent) {
        val quoteStatus = event.status

        if (event.request == statusRequest) {
            Log.i("FORM>>", "STATUS: ${quoteStatus?.status} - deleteFlow:${deleteFlow.value}")

            // The form state is replaced on every status reply, so answers in progress do not
            // carry over into the next status.
            formState.value = FormState()

            quotationStatus.value = quoteStatus?.status

            closeOnBack.value = quotationStatus.value == "QUOTATION_LOADING"

            val experimentId = AppUtils.getRemoteString("insurance_experiment_id")

            when (quotationStatus.value) {
                "TRANSMISSION" -> {
                    // Clearing hasQuotes keeps the form host from composing until hasQuotes is set
                    // again.
                    hasQuotes.value = false

                    transmissionFormRequest = InsurerTransmissionFormRequest(vehicle.value?.registrationPlate)
                    EventBus.getDefault().post(transmissionFormRequest)
                }

                "CHECKOUT" -> {
                    hasQuotes.value = false

                    preCheckoutRequest = InsurerPreCheckoutRequest(vehicle.value?.registrationPlate)
                    EventBus.getDefault().post(preCheckoutRequest)
                }

                "WAITING_BPO" -> {
                    hasQuotes.value = false

                    waitingBpoRequest = InsurerWaitingBpoRequest(vehicle.value?.registrationPlate, experimentId)
                    EventBus.getDefault().post(waitingBpoRequest)
                }

                "QUOTATION_READY" -> {
                    quotationResultsRequest = InsurerQuotationResultsRequest(
                        vehicle.value?.registrationPlate,
                        experimentId,
                    )
                    EventBus.getDefault().post(quotationResultsRequest)
                }

                "QUOTATION_START" -> {
                    // The start status loads the first form with the plate and the vehicle model
                    // but no answers. Its reply is handed to setQuotes.
                    onBeforeSocialConnect()

                    val body = InsurerFormAnswersBody(
                        vehicle.value?.registrationPlate,
                        vehicleModelValue,
                    )

                    formStartRequest = InsurerFormStartRequest(body, experimentId)
                    EventBus.getDefault().post(formStartRequest)
                }

                "TRANSMISSION_HYBRID" -> {
                    hasQuotes.value = false

                    hybridTransmissionRequest = InsurerHybridTransmissionRequest(vehicle.value?.registrationPlate)
                    EventBus.getDefault().post(hybridTransmissionRequest)
                }

                "ERROR" -> hideLoading()

                "FINISHED" -> {
                    hideLoading()

                    finish()

                    animateSlideFromLeft()
                }

                "QUOTATION_LOADING" -> {
                    // Asks again after 2500 ms through a delayed task, except while a restart's
                    // delete is pending.
                    if (!deleteFlow.value) {
                        DelayedTasks.postDelayed(this, QuoteActivityRunnable(this, 0), 2500L, false)
                    }
                }

                "PROCESSING" -> {
                    processingRequest = InsurerProcessingRequest(vehicle.value?.registrationPlate)
                    EventBus.getDefault().post(processingRequest)
                }

                "PAYMENT_PENDING" -> hideLoading()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The status is saved so that onCreate can restore the screen and request its data again.
        outState.putString(
            "quotationStatusSaved",
            quotationStatus.value,
        )

        super.onSaveInstanceState(
            outState,
        )
    }

    /**
     * With no status yet, a full refresh runs. While the status is QUOTATION_LOADING, the poll is
     * scheduled again after 2500 ms. Any other status is left as it was loaded.
     */
    override fun onStart() {
        super.onStart()

        when (quotationStatus.value) {
            null -> refreshStatus(true)
            "QUOTATION_LOADING" -> {
                DelayedTasks.postDelayed(this, QuoteActivityRunnable(this, 1), 2500L, false)
            }
        }
    }

    /**
     * Sets paymentStarted, then shows the payment options if the pre-checkout has any and,
     * separately, opens the web payment if one is known, so one call can do both. An info argument
     * takes precedence over the pre-checkout's webPaymentInfo.
     */
    fun openCheckout(info: WebPaymentInfo?) {
        paymentStarted.value = true

        preCheckout.value?.paymentOptions?.also {
            paymentOptionsInsuranceBottomSheet.show(
                it,
                this,
            )

            val screen = AnalyticsTracker.getScreenName(
                "checkout/payment_options",
                R.string.screen_insurance_quote,
                this,
            )

            AnalyticsTracker.getInstance(this).trackScreenWithParams(
                this,
                screen,
                inputView as HashMap<String, String>,
            )
        }

        val webPaymentInfo =
            info ?: preCheckout.value?.webPaymentInfo

        webPaymentInfo?.also {
            val paymentLink = it.paymentLink
            // The callback URL is appended as a query parameter. A link that already contains ?
            // gets &callback_url=, and any other link gets ?callback_url=.
            val separator = if (paymentLink != null && paymentLink.contains("?")) "&" else "?"

            val url = "${it.paymentLink}${separator}callback_url=${it.callbackUrl}"

            val intent = Intent(
                this,
                WebViewActivity::class.java,
            )

            intent.putExtra("title", getString(R.string.payment_add_credit_navigation_title))
            intent.putExtra("url", url)
            intent.putExtra("webPaymentInfo", it)
            intent.putExtra("COMPARE_CALLBACK", it.callbackUrl)
            intent.putExtra("PRE_CHECKOUT_ID_EXTRA", preCheckout.value?.id)
            intent.putExtra("PRE_CHECKOUT_PROGRESS_EXTRA", preCheckout.value?.paymentTimeline)

            // CREDIT_CARD, ZURICH_CREDIT_CARD and TOKIO_CREDIT_CARD put REQUEST_CODE 213. Any
            // other payment type puts -1.
            val requestCode =
                when (it.paymentType) {
                    "CREDIT_CARD",
                    "ZURICH_CREDIT_CARD",
                    "TOKIO_CREDIT_CARD",
                    -> 213
                    else -> -1
                }

            intent.putExtra("REQUEST_CODE", requestCode)

            activityResultLauncher.launch(intent)

            animateSlideFromRight()
        }
    }

    /**
     * Posts the chat-enabled request first and then the status request, replacing both stored
     * requests so earlier replies are ignored. Only whenSessionLoad set to true calls
     * onBeforeSocialConnect. The handlers that refresh after a successful submit pass false.
     */
    fun refreshStatus(whenSessionLoad: Boolean) {
        if (whenSessionLoad) {
            onBeforeSocialConnect()
        }

        chatEnabledRequest = InsurerChatEnabledRequest(
            vehicle.value?.registrationPlate,
            AppUtils.getRemoteString("insurance_chat_experiment_id"),
        )
        EventBus.getDefault().post(chatEnabledRequest)

        statusRequest = InsurerQuoteStatusRequest(vehicle.value?.registrationPlate)
        EventBus.getDefault().post(statusRequest)
    }

    /**
     * Opens the product buy dialog for a result with the payment method, the payment type, the
     * optional direct-debit account fields and the pre-checkout ID. i becomes the REQUEST_CODE
     * extra, and accountDigit is sent as a string, or null when absent.
     */
    fun openProductBuyDialog(
        method: PaymentMethod?,
        s: String?,
        checkout: DirectDebitCheckout?,
        i: Int,
    ) {
        val intent = Intent(
            this,
            ProductBuyDialog::class.java,
        )

        intent.putExtra("paymentMethod", method)
        intent.putExtra("paymentType", s)
        intent.putExtra("bankCode", checkout?.bankCode)
        intent.putExtra("agency", checkout?.agency)
        intent.putExtra("accountNumber", checkout?.accountNumber)
        intent.putExtra("accountDigit", checkout?.accountDigit?.toString())
        intent.putExtra("PRE_CHECKOUT_ID_EXTRA", preCheckout.value?.id)
        intent.putExtra("REQUEST_CODE", i)

        activityResultLauncher.launch(intent)
    }

    /**
     * Like every failure handler here, it hides the overlay and shows the request error with
     * screenName, and only when the event answers the stored request.
     */
    @Subscribe
    fun onEvent(event: InsurerQuoteStatusFailureEvent) {
        if (event.request == statusRequest) {
            hideLoading()

            ValidationUtils.showRequestError(this, event, 1, screenName)
        }
    }

    @Subscribe
    fun onEvent(event: InsurerFormStartSuccessEvent) {
        if (event.request == formStartRequest) {
            // The form-start reply's items become the quotes that the form host shows.
            setQuotes(event.items as List<FormQuote>?)
        }
    }

    @Subscribe
    fun onEvent(event: InsurerFormStartFailureEvent) {
        if (event.request == formStartRequest) {
            hideLoading()

            ValidationUtils.showRequestError(this, event, 1, screenName)
        }
    }

    @Subscribe
    fun onEvent(event: InsurerFormAnswersSuccessEvent) {
        // After the answers are accepted, the server's status decides the next screen.
        if (event.request == formAnswersRequest) {
            refreshStatus(false)
        }
    }

    @Subscribe
    fun onEvent(event: InsurerFormAnswersFailureEvent) {
        if (event.request == formAnswersRequest) {
            hideLoading()

            ValidationUtils.showRequestError(this, event, 1, screenName)
        }
    }

    @Subscribe
    fun onEvent(event: InsurerQuoteDeleteSuccessEvent) {
        // The delete flag is cleared before the refresh, so a QUOTATION_LOADING reply can schedule
        // polling again. The restart option is removed from the combo dialog and its adapter is
        // told to redraw.
        if (event.request == deleteRequest) {
            deleteFlow.value = false

            val dialog = getComboHelper()
            dialog.items.remove(restartOption)
            dialog.adapter.notifyDataSetChanged()

            refreshStatus(false)
        }
    }

    @Subscribe
    fun onEvent(event: InsurerQuoteDeleteFailureEvent) {
        if (event.request == deleteRequest) {
            // The delete flag is cleared on failure too, so any delete reply clears it.
            deleteFlow.value = false

            hideLoading()

            ValidationUtils.showRequestError(this, event, 1, screenName)
        }
    }

    @Subscribe
    fun onEvent(event: InsurerQuotationResultsSuccessEvent) {
        if (event.request == quotationResultsRequest) {
            hideLoading()

            // Results reach the QUOTATION_READY screen that the status handler already selected.
            quotationResults.value = event.methods
        }
    }

    @Subscribe
    fun onEvent(event: InsurerQuotationResultsFailureEvent) {
        if (event.request == quotationResultsRequest) {
            hideLoading()

            ValidationUtils.showRequestError(this, event, 1, screenName)
        }
    }

    @Subscribe
    fun onEvent(event: InsurerHybridSelectSuccessEvent) {
        // Switches straight to TRANSMISSION_HYBRID with the reply's data, without a status
        // refresh.
        if (event.request == hybridSelectRequest) {
            quotationStatus.value = "TRANSMISSION_HYBRID"

            hybridTransmission.value = event.hybrid
        }
    }

    @Subscribe
    fun onEvent(event: InsurerHybridSelectFailureEvent) {
        if (event.request == hybridSelectRequest) {
            hideLoading()

            ValidationUtils.showRequestError(this, event, 1, screenName)
        }
    }

    @Subscribe
    fun onEvent(event: InsurerNativeSelectSuccessEvent) {
        if (event.request == nativeSelectRequest) {
            // Native selection moves to the TRANSMISSION form and loads that form's quotes from
            // the reply.
            quotationStatus.value = "TRANSMISSION"

            setQuotes(event.values)
        }
    }

    @Subscribe
    fun onEvent(event: InsurerNativeSelectFailureEvent) {
        if (event.request == nativeSelectRequest) {
            hideLoading()

            ValidationUtils.showRequestError(this, event, 1, screenName)
        }
    }

    @Subscribe
    fun onEvent(event: InsurerTransmissionFormSuccessEvent) {
        if (event.request == transmissionFormRequest) {
            setQuotes(event.options)
        }
    }

    @Subscribe
    fun onEvent(event: InsurerTransmissionFormFailureEvent) {
        if (event.request == transmissionFormRequest) {
            hideLoading()

            ValidationUtils.showRequestError(this, event, 1, screenName)
        }
    }

    @Subscribe
    fun onEvent(event: InsurerTransmissionAnswersSuccessEvent) {
        if (event.request == transmissionAnswersRequest) {
            refreshStatus(false)
        }
    }

    @Subscribe
    fun onEvent(event: InsurerTransmissionAnswersFailureEvent) {
        if (event.request == transmissionAnswersRequest) {
            hideLoading()

            ValidationUtils.showRequestError(this, event, 1, screenName)
        }
    }

    @Subscribe
    fun onEvent(event: InsurerHybridTransmissionSuccessEvent) {
        if (event.request == hybridTransmissionRequest) {
            // Loaded when a status reply says TRANSMISSION_HYBRID. The status is already set, so
            // only the data changes.
            hybridTransmission.value = event.hybrid
        }
    }

    @Subscribe
    fun onEvent(event: InsurerHybridTransmissionFailureEvent) {
        if (event.request == hybridTransmissionRequest) {
            hideLoading()

            ValidationUtils.showRequestError(this, event, 1, screenName)
        }
    }

    @Subscribe
    fun onEvent(event: InsurerPreCheckoutSuccessEvent) {
        if (event.request == preCheckoutRequest) {
            hideLoading()

            // Setting preCheckout also lets the CHECKOUT branch track its screen, since that
            // tracking waits for this value.
            preCheckout.value = event.preCheckout
        }
    }

    @Subscribe
    fun onEvent(event: InsurerPreCheckoutFailureEvent) {
        if (event.request == preCheckoutRequest) {
            hideLoading()

            ValidationUtils.showRequestError(this, event, 1, screenName)
        }
    }

    @Subscribe
    fun onEvent(event: InsurerStatusChangeSuccessEvent) {
        // Status change and status update successes both hand control back to
        // refreshStatus(false).
        if (event.request == statusChangeRequest) {
            refreshStatus(false)
        }
    }

    @Subscribe
    fun onEvent(event: InsurerStatusChangeFailureEvent) {
        if (event.request == statusChangeRequest) {
            hideLoading()

            ValidationUtils.showRequestError(this, event, 1, screenName)
        }
    }

    @Subscribe
    fun onEvent(event: InsurerStatusUpdateSuccessEvent) {
        if (event.request == statusUpdateRequest) {
            refreshStatus(false)
        }
    }

    @Subscribe
    fun onEvent(event: InsurerStatusUpdateFailureEvent) {
        if (event.request == statusUpdateRequest) {
            hideLoading()

            ValidationUtils.showRequestError(this, event, 1, screenName)
        }
    }

    @Subscribe
    fun onEvent(event: InsurerCreditCardSuccessEvent) {
        // Opens the product buy dialog with the returned payment method, type
        // INSURANCE_CREDIT_CARD and no direct-debit data. REQUEST_CODE is 214 when the request's
        // insurer is exactly zurich, and 216 for any other insurer, including null.
        val request = event.request
        if (request == creditCardRequest) {
            hideLoading()

            openProductBuyDialog(
                event.response,
                "INSURANCE_CREDIT_CARD",
                null,
                if ((request as InsurerCreditCardRequest?)?.insurer == "zurich") 214 else 216,
            )
        }
    }

    @Subscribe
    fun onEvent(event: InsurerCreditCardFailureEvent) {
        if (event.request == creditCardRequest) {
            hideLoading()

            ValidationUtils.showRequestError(this, event, 1, screenName)
        }
    }

    @Subscribe
    fun onEvent(event: InsurerProcessingSuccessEvent) {
        if (event.request == processingRequest) {
            processing.value = event.insurerProcessing

            hideLoading()
        }
    }

    @Subscribe
    fun onEvent(event: InsurerProcessingFailureEvent) {
        if (event.request == processingRequest) {
            hideLoading()

            ValidationUtils.showRequestError(this, event, 1, screenName)
        }
    }

    @Subscribe
    fun onEvent(event: InsurerBpoSuccessEvent) {
        if (event.request == bpoRequest) {
            // After the request succeeds the overlay goes, the form is discarded and the screen
            // moves to WAITING_BPO, without waiting for that screen's details; the defaults text
            // is shown until then.
            hideLoading()

            hasQuotes.value = false

            formState.value = FormState()

            quotationStatus.value = "WAITING_BPO"
        }
    }

    @Subscribe
    fun onEvent(event: InsurerBpoFailureEvent) {
        if (event.request == bpoRequest) {
            hideLoading()

            ValidationUtils.showRequestError(this, event, 1, screenName)
        }
    }

    @Subscribe
    fun onEvent(event: InsurerWaitingBpoSuccessEvent) {
        // Sets WAITING_BPO together with the details, so this reply on its own is enough to show
        // that screen.
        if (event.request == waitingBpoRequest) {
            hideLoading()

            quotationStatus.value = "WAITING_BPO"

            waitingBpo.value = event.insurance
        }
    }

    @Subscribe
    fun onEvent(event: InsurerWaitingBpoFailureEvent) {
        if (event.request == waitingBpoRequest) {
            hideLoading()

            ValidationUtils.showRequestError(this, event, 1, screenName)
        }
    }

    @Subscribe
    fun onEvent(event: InsurerChatSuccessEvent) {
        // Starts the chat-requested screen with the reply's chat as an extra. It uses
        // startActivity, so no result comes back.
        if (event.request == chatRequest) {
            hideLoading()

            val intent = Intent(
                this,
                InsurerQuoteChatRequestedActivity::class.java,
            )
            intent.putExtra("chatRequested", event.chat)

            startActivity(intent)

            animateSlideFromRight()
        }
    }

    @Subscribe
    fun onEvent(event: InsurerChatFailureEvent) {
        if (event.request == chatRequest) {
            hideLoading()

            ValidationUtils.showRequestError(this, event, 1, screenName)
        }
    }

    @Subscribe
    fun onEvent(event: InsurerChatEnabledSuccessEvent) {
        if (event.request == chatEnabledRequest) {
            hideLoading()

            // Chat counts as enabled only when the payload's enabled is exactly true. A null
            // payload leaves it off.
            liveChatEnabled.value = event.insuranceChatEnabled?.enabled == true
        }
    }

    @Subscribe
    fun onEvent(event: InsurerChatEnabledFailureEvent) {
        if (event.request == chatEnabledRequest) {
            hideLoading()

            ValidationUtils.showRequestError(this, event, 1, screenName)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val stableFlags = 0
    }
}
