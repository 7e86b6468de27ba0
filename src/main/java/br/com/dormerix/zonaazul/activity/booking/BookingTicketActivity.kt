/*
 * Shows one booked ticket and lets the user cancel it, edit it or save it as a wallet pass, driven
 * by intent extras, an EventBus and Compose state. onStart posts a PlateIdEvent and keeps it in
 * fetchEvent. Each @Subscribe handler acts only when the event's request equals the request object
 * it keeps: fetchEvent, cancelEvent or walletEvent. Results land in mutableStateOf fields, which
 * the companion's composables read, so a change redraws the screen or switches the bottom sheet.
 * scope and modalBottomSheetState are assigned only during the first composition, so
 * showBottomSheet must not run before setContent has composed once.
 */
package br.com.dormerix.zonaazul.activity.booking

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.activity.result.contract.ActivityResultContracts
import br.com.dormerix.zonaazul.model.booking.BookedTicket
import br.com.dormerix.zonaazul.model.booking.BookingOrder
import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayClient
import parking.monthly.ui.CancellationOptions
import parking.monthly.ui.ComplementBottomSheet
import parking.monthly.ui.ConfirmCancellationBottomSheet
import app.events.GoogleSignedPassFailure
import app.events.BookedTicketLoadFailure
import app.events.BookedTicketEvent
import app.events.BookedTicketLoaded
import app.events.CancellationRequest
import app.events.CancellationFailure
import app.events.IdEvent
import app.events.PlateIdEvent
import app.events.GoogleSignedPassEvent
import app.analytics.AnalyticsTracker
import androidx.activity.result.ActivityResult as ActivityResultData
import java.nio.charset.StandardCharsets
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ScreenWithModalBottomSheet
import app.compose.ui.ToolBar
import app.booking.ui.BookingTicketScreen
import app.booking.ui.CancellationNotPermittedBottomSheet
import app.ui.components.ConfirmationDialog
import app.ui.components.TaskFailureHandler
import app.compose.util.ComposeHelpers
import app.theme.AppTheme
import app.navigation.BackPressCallback
import androidx.activity.compose.setContent
import app.dispatch.DialogFactory
import okhttp3.ResponseBody
import app.util2.ValidationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import booking.ui.BookingBaseActivity
import booking.ui.BookingTicketAction
import booking.ui.BookingTicketCallback
import br.com.jalravo.ftz.R

class BookingTicketActivity : BookingBaseActivity() {
    /**
     * Plain val, not const, passed as the request code to walletClient.savePasses, so
     * onActivityResult sees the save-passes outcome under this value.
     */
    val REQUEST_CODE_CANCEL = 803
    
    /**
     * Registered in a field initializer, so registration happens at construction, before the
     * activity is started, as the result API requires; every result is handed to
     * onBookingEditResult.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onBookingEditResult(this, it)
        }
    
    var fetchEvent: PlateIdEvent? = null
    var cancelEvent: CancellationRequest? = null
    var walletEvent: IdEvent? = null
    /**
     * Set in onCreate from the intent; a missing extra gives -1, not null.
     */
    var bookedId: Long? = null
    var freshBooking = false
    
    /**
     * lateinit, assigned inside composeRoot; touching it before the first composition throws
     * UninitializedPropertyAccessException.
     */
    @OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
    lateinit var modalBottomSheetState: ModalBottomSheetState
    lateinit var scope: CoroutineScope
    lateinit var walletClient: PayClient
    
    /**
     * Compose reads these, so writing ticketState or bottomSheetState from an event handler
     * redraws the screen or changes which sheet is shown.
     */
    val ticketState = mutableStateOf<BookedTicket?>(null)
    val orderState = mutableStateOf<BookingOrder?>(null)
    val loadingState = mutableStateOf(false)
    /**
     * The sheet composeBottomSheet draws until showBottomSheet picks another.
     */
    val bottomSheetState = mutableStateOf<String>("ADD_COMPLEMENT")
    val sheetText = mutableStateOf("")
    val pendingState = mutableStateOf<Any?>(null)
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display on and at full brightness while this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val layoutParams = window.attributes
        layoutParams.screenBrightness = 1f
        window.attributes = layoutParams
        // The class loader is set before the parcelable is read so that BookingOrder can be
        // read from the extras.
        ComposeHelpers.setExtrasLoader(intent, BookingOrder::class.java)
        // From API 33 the typed getSerializableExtra is used, and older versions fall back to the
        // deprecated untyped call.
        orderState.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("ORDER_EXTRA", BookingOrder::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("ORDER_EXTRA") as BookingOrder?
        }
        // With no extra, bookedId is -1, so the screen name below gets "-1" and onStart requests
        // ticket -1.
        bookedId = getIntent().getLongExtra("BOOKED_ID_EXTRA", -1)
        freshBooking = getIntent().getBooleanExtra("BOOKED_FRESH_EXTRA", false)
        // A fresh booking logs the purchase event and uses the checkout-success screen name;
        // otherwise the name is built from the booking id. The !! throws if getScreenName returns
        // null.
        logTag = if (freshBooking) {
            AnalyticsTracker.getInstance(this).logSimpleEvent("purchase_prebooking")
            AnalyticsTracker.getScreenName(null, R.string.screen_prebooking_checkout_success, this)!!
        } else {
            AnalyticsTracker.getScreenName(bookedId?.toString(), R.string.screen_prebooking_ticket, this)!!
        }
        // Composition runs after onCreate returns, so walletClient is set before any composable
        // callback can use it.
        setContent { composeRoot(this) }
        walletClient = Pay.getClient(this)
        // A device without the passes API fails the check; the failure goes to TaskFailureHandler.
        val task = walletClient.getPayApiAvailabilityStatus(PayClient.RequestType.SAVE_PASSES)
        val statusCallback = BookingTicketCallback(this, 5)
        // The status result goes to BookingTicketCallback; its handling is in that class.
        task.addOnSuccessListener { statusCallback.invoke(it) }
        task.addOnFailureListener(TaskFailureHandler(7))
        // Bound to this activity's lifecycle, so the back callback is removed on destroy.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 26))
    }
    
    /**
     * Both coroutines go on the composition scope. The type is written between them, so the sheet
     * that shows reads the new value of bottomSheetState.
     */
    fun showBottomSheet(type: String) {
        scope.launch { modalBottomSheetState.hide() }
        bottomSheetState.value = type
        scope.launch { modalBottomSheetState.show() }
    }
    
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Null data or a missing extra both give false.
        val pendingPixCanceled = data?.getBooleanExtra("pendingPixCanceled", false) ?: false
        // Result of saving the ticket pass to the wallet
        if (requestCode == REQUEST_CODE_CANCEL) {
            // Every outcome is only logged, at error level. A result code with no branch, or code
            // 2 with null data, does nothing, and the method still returns without calling super.
            when (resultCode) {
                RESULT_OK -> Log.e("SavePassesResult", "RESULT_OK $data")
                RESULT_CANCELED -> Log.e("SavePassesResult", "RESULT_CANCELED $data")
                2 -> if (data != null) {
                    Log.e("SavePassesResult", data.getStringExtra("extra_api_error_message").toString())
                }
            }
            return
        }
        // Only request 332 with result code 5 and the flag set reaches here. The current
        // ticketState value is forwarded, and it is null if the fetch has not answered yet.
        if (requestCode == 332 && resultCode == 5 && pendingPixCanceled) {
            val ticket = ticketState.value
            val intent = Intent(this@BookingTicketActivity, BookingTicketCanceledActivity::class.java)
            intent.putExtra("BOOKED_TICKET_EXTRA", ticket)
            startActivity(intent)
            animateSlideFromLeft()
            // The finish follows the slide animation, so this screen is replaced, not kept on the
            // back stack.
            finishAfterTransition()
            return
        }
        // Any other request/result pair is left to BookingBaseActivity.
        super.onActivityResult(requestCode, resultCode, data)
    }
    
    @Subscribe
    fun onEvent(event: GoogleSignedPassEvent) {
        // Loading is hidden only for a matching reply; a reply with a null body hides loading and
        // does nothing else.
        if (event.request == walletEvent) {
            hideLoading()
            val responseBody: ResponseBody? = event.body
            if (responseBody != null) {
                val saveCardString = responseBody.byteString()
                if(saveCardString != null){
                    // The body bytes are decoded as UTF-8 and the text is passed whole to the Pay
                    // client as the pass to save.
                    val stringValue = String(saveCardString.toByteArray(), StandardCharsets.UTF_8)
                    // The save-passes result comes back through onActivityResult under
                    // REQUEST_CODE_CANCEL and is only logged there.
                    walletClient.savePasses(stringValue, this, REQUEST_CODE_CANCEL)
                    return
                }
            }
        }
    }
    
    override fun onResume() {
        super.onResume()
        // logTag may have been changed by the cancellation-options sheet, in which case that
        // screen name is tracked here.
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }
    
    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from another activity, so the ticket is fetched
        // again each time and fetchEvent is replaced by the new request.
        onBeforeSocialConnect()
        fetchEvent = PlateIdEvent(bookedId)
        EventBus.getDefault().post(fetchEvent)
    }
    
    @Subscribe
    fun onEvent(event: BookedTicketLoadFailure) {
        // Replies to an earlier fetchEvent no longer match once onStart has posted a new one,
        // unless PlateIdEvent's equals treats them as equal.
        if (event.request == fetchEvent) {
            hideLoading()
            ValidationUtils.showRequestError(this@BookingTicketActivity, event, 1, logTag)
        }
    }
    
    @Subscribe
    fun onEvent(event: BookedTicketEvent) {
        // A successful cancellation carries the updated ticket, which opens the canceled screen
        // and closes this one, as on the result-code-5 path above.
        if (event.request == cancelEvent) {
            hideLoading()
            val ticket = event.ticket
            val intent = Intent(this@BookingTicketActivity, BookingTicketCanceledActivity::class.java)
            intent.putExtra("BOOKED_TICKET_EXTRA", ticket)
            startActivity(intent)
            animateSlideFromLeft()
            finishAfterTransition()
        }
    }
    
    @Subscribe
    fun onEvent(event: CancellationFailure) {
        if (event.request == cancelEvent) {
            hideLoading()
            ValidationUtils.showRequestError(this@BookingTicketActivity, event, 1, logTag)
        }
    }
    
    @Subscribe
    fun onEvent(event: BookedTicketLoaded) {
        // Setting ticketState is what first makes composeContent draw BookingTicketScreen.
        if (event.request == fetchEvent) {
            hideLoading()
            ticketState.value = event.ticket
        }
    }
    
    @Subscribe
    fun onEvent(event: GoogleSignedPassFailure) {
        if (event.request == walletEvent) {
            hideLoading()
            ValidationUtils.showRequestError(this@BookingTicketActivity, event, 1, logTag)
        }
    }
    
    companion object {
        const val DEFAULT_RESULT_CODE = 0
        
        @OptIn(ExperimentalMaterialApi::class)
        @Composable
        fun composeRoot(activity: BookingTicketActivity) {
            // rememberCoroutineScope and rememberModalBottomSheetState keep their objects across
            // recompositions, so these fields are reassigned the same instances each time. The
            // sheet starts hidden and opens fully, never half.
            activity.scope = rememberCoroutineScope()
            activity.modalBottomSheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true
            )
            
            AppTheme{
                composeScreenWithSheet(activity = activity)
            }
        }
        
        @OptIn(ExperimentalMaterialApi::class)
        @Composable
        fun composeScreenWithSheet(activity: BookingTicketActivity) {
            ScreenWithModalBottomSheet(
                state = activity.modalBottomSheetState,
                topBarContent = { composeToolBar(activity) },
                sheetContent = { composeBottomSheet(activity) }
            ) { padding ->
                composeContent(activity, padding)
            }
        }

        @Composable
        fun composeToolBar(activity: BookingTicketActivity) {
            // A fresh booking gets the checkout-ticket title; any other visit gets the plain
            // checkout title.
            val title = if (activity.freshBooking) {
                R.string.booking_checkout_ticket_title
            } else {
                R.string.booking_checkout_title
            }
            ToolBar(
                title = stringResource(title),
                onBackClick = BookingTicketAction(activity, 2),
                iconEnd = "HELP",
                onEndClick = BookingTicketAction(activity, 3)
            )
        }
        
        @Composable
        fun composeBottomSheet(activity: BookingTicketActivity) {
            
            val state = activity.bottomSheetState
            val ticketState = activity.ticketState
            
            // The when has no else, so a value other than the four strings renders an empty sheet.
            when(state.value) {
                
                "CONFIRM_CANCELLATION" -> {
                    // This log call and the tracking in the options branch run during composition,
                    // so they run again whenever this branch recomposes.
                    AnalyticsTracker.getInstance(activity).logSimpleEvent("confirm_cancellation")
                    ConfirmCancellationBottomSheet(
                        title = ticketState.value?.cancelation?.title ?: "",
                        subtitle = ticketState.value?.cancelation?.subtitle ?: "",
                        question = ticketState.value?.cancelation?.text ?: "",
                        swipeLabel = "Deslize para confirmar",
                        onConfirm = BookingTicketAction(activity, 0),
                    )
                }
                
                "CANCELLATION_NOT_PERMITTED" -> {
                    CancellationNotPermittedBottomSheet(
                        title = ticketState.value?.cancelation?.title ?: "Cancelamento não permitido",
                        description = ticketState.value?.cancelation?.subtitle ?: "O cancelamento não mais é permitido, por exceder o prazo de até 3 horas do início da reserva.",
                        buttonLabel = "Ok, entendi",
                        onButtonClick = BookingTicketAction(activity, 1)
                    )
                }
                
                "CANCELLATION_OPTIONS" -> {
                    // Overwrites the activity's logTag, so later onResume tracking and error
                    // reports use the cancellation-reason screen name.
                    activity.logTag = AnalyticsTracker.getScreenName(null, R.string.screen_prebooking_cancellation_reason, activity)!!
                    AnalyticsTracker.getInstance(activity).trackScreen(activity, activity.logTag)
                    CancellationOptions(
                        modifier = Modifier.fillMaxHeight(0.90f),
                        reasons = ticketState.value?.cancelation?.cancellationReasons,
                        onReasonSelected = BookingTicketCallback(activity, 3),
                        title = "Cancelar reserva",
                        subtitle = "Poderia nos dizer o motivo do cancelamento (opcional)?",
                        buttonLabel = "Seguir com cancelamento"
                    )
                }
                
                "ADD_COMPLEMENT" -> {
                    ComplementBottomSheet(
                        onConfirm = BookingTicketCallback(activity, 4)
                    )
                }
            }
        }
        
        @Composable
        fun composeContent(activity: BookingTicketActivity, values: PaddingValues) {
            // Nothing but the loading view is drawn until a ticket has loaded.
            activity.ticketState.value?.let {
                BookingTicketScreen(
                    booked = it,
                    loading = activity.loadingState.value,
                    freshBooking = activity.freshBooking,
                    titleAction = BookingTicketCallback(activity, 6),
                    actionCallback = BookingTicketCallback(activity, 7),
                    onActionClick = BookingTicketAction(activity, 4),
                    sheetCallback = BookingTicketCallback(activity, 0),
                    buyParking = BookingTicketCallback(activity, 1),
                    cancelBooked = BookingTicketCallback(activity, 2)
                )
            }
            // Composed outside the let, so loading can show even while ticketState is null.
            LoadingViewCompose(state = activity.loading)
        }
        
        fun onBookingEditResult(activity: BookingTicketActivity, result: ActivityResultData) {
            // code is null when the result has no data and -1 when the REQUEST_CODE extra is
            // missing.
            val code = result.data?.getIntExtra("REQUEST_CODE", -1)
            // The class loader is set before the read so the BookedTicket parcelable can be
            // unmarshalled. From API 33 the typed getParcelableExtra is used.
            val ticket = result.data?.apply{ setExtrasClassLoader(BookedTicket::class.java.classLoader) }?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra("ticket", BookedTicket::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableExtra<BookedTicket>("ticket")
                }
            }
            // The ticket is applied only for REQUEST_CODE 350 with RESULT_OK. For example, an OK
            // result with 350 and a ticket extra replaces the shown ticket and shows the
            // edit-success dialog. If that result has no ticket extra, ticketState becomes null
            // and the ticket content disappears.
            if (code == 350 && result.resultCode == Activity.RESULT_OK) {
                activity.ticketState.value = ticket
                ConfirmationDialog.show(
                    DialogFactory.rootView(activity, null),
                    null,
                    activity.getString(R.string.booking_edit_success),
                    600L,
                    "SUCCESS",
                    16
                )
            }
        }
    }
}
