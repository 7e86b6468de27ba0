/*
 * Shows the receipt for one IPVA tax order. onCreate reads the selected vehicle and the "orderId"
 * extra, then sets the Compose content and turns the loading overlay on. It then posts a
 * TaxOrderFetchRequest to the default EventBus and keeps it in ipvaRequest. The @Subscribe
 * handlers act only on events whose request equals the stored request. They switch the loading
 * state off and fill orderState, and the composables read this Compose state to redraw. The list
 * and its button appear only once receiptReady is true, and a fetch reply of either kind sets that
 * flag.
 */
package br.com.dormerix.zonaazul.activity.debits

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.activity.result.contract.ActivityResultContracts
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.model.TaxDebitOrder
import br.com.jalravo.ftz.R
import app.auth.otp.BackPressedCallback
import app.compose.ui.BrazilStates
import app.compose.ui.HeaderVehicle
import app.compose.ui.LoadingViewCompose
import app.compose.ui.RoundButton
import app.compose.ui.ToolBar
import androidx.activity.compose.setContent
import app.dispatch.DialogFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.events.IpvaReceiptResendFailure
import app.events.CountEvent
import app.events.TaxOrderFetchRequest
import app.events.LongStringHolder
import app.events.StatementFailureEvent
import app.events.TaxOrderFetched
import ipva.HeaderIpva
import ipva.IpvaReceiptCard
import analytics.ListenerSetup
import app.theme.AppTheme
import app.theme.ColorPalette
import app.theme.AppTheme as ThemeValues
import app.util2.ValidationUtils
import app.cache.VehicleRepository
import app.compose.ui.BottomSheetState
import app.analytics.AnalyticsTracker
import app.ui.components.ConfirmationDialog
import app.ui.components.SelectVehicleLegacySheet

class VehicleIpvaReceiptActivity : BaseActivity() {

    /**
     * Kept so the TaxOrderFetched and StatementFailureEvent handlers can compare event.request
     * against it with ==. Replies that belong to any other request are ignored.
     */
    var ipvaRequest: TaxOrderFetchRequest? = null
    /**
     * The reference that the CountEvent and IpvaReceiptResendFailure handlers compare
     * event.request against before they react.
     */
    var receiptRequest: LongStringHolder? = null

    /**
     * Compose state that is null until TaxOrderFetched arrives. Writing it redraws every item that
     * reads it: the details box, the IPVA header, the receipt card and the FINISHED check for the
     * button.
     */
    val orderState = mutableStateOf<TaxDebitOrder?>(null)

    /**
     * Taken from the intent extra. It becomes -1 when the extra is absent and stays null only if
     * the intent itself is null.
     */
    var orderId: Long? = null

    /**
     * Gates the whole list and the bottom button. Both the success and the failure handler set it,
     * so the screen leaves its loading-only state either way.
     */
    val receiptReady = mutableStateOf(false)
    /**
     * Observed by LoadingViewCompose. onBeforeSocialConnect sets it to true and hideLoading sets
     * it to false.
     */
    val isLoading = mutableStateOf(false)

    var eventView: SelectVehicleLegacySheet? = null

    /**
     * Registered as a field initializer because an activity must register result callbacks before
     * it reaches STARTED. The returned result is discarded, and the callback only clears the
     * loading overlay.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ ->
        hideLoading()
    }

    /**
     * Wraps the scaffold in AppTheme so that the ThemeValues.colors lookups in the items below
     * resolve inside the theme.
     */
    @Composable
    private fun themedContent(activity: VehicleIpvaReceiptActivity) {
        AppTheme {
            scaffoldContent(activity)
        }
    }

    @Composable
    fun scaffoldContent(activity: VehicleIpvaReceiptActivity) {

        // The background is transparent and the insets come only from the navigation bars. The
        // computed padding is handed to bodyContent.
        Scaffold(
            contentWindowInsets = WindowInsets.navigationBars,
            topBar = { toolbarContent(activity) },
            backgroundColor = Color.Transparent,
            content = { paddingValues -> bodyContent(activity, paddingValues) }
        )
    }

    @Composable
    fun toolbarContent(activity: VehicleIpvaReceiptActivity) {
        // Toolbar
        val title = stringResource(R.string.voucher_title)

        // Back finishes the activity, and the end icon opens the help center with both arguments
        // null.
        ToolBar(
            title = title,
            onBackClick = { activity.finish() },
            iconEnd = "HELP",
            onEndClick = { activity.openHelpCenter(null, null) }
        )
    }

    @Composable
    fun bodyContent(activity: VehicleIpvaReceiptActivity, paddingValues: PaddingValues) {

        // Until the fetch reply arrives, only the loading overlay further down is composed.
        if (activity.receiptReady.value) {

            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

                // The items render in a fixed order: vehicle header, optional order details, IPVA
                // header, then the receipt card.
                LazyColumn(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    item { vehicleHeaderItem(activity) }

                    item { orderDetailsItem(activity) }

                    item { headerItem(activity) }

                    item { receiptCardItem(activity) }

                }// END: LazyColumn

                // Payment button (only for finished orders)
                if (activity.orderState.value?.status == "FINISHED") {
                    // This column is declared after the LazyColumn in the same Box, so it draws
                    // over the bottom of the list. Its background color masks the rows beneath it.
                    Column(
                        modifier = Modifier
                            .background(ThemeValues.colors.colorStatef)
                            .align(Alignment.BottomCenter),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    )
                    {
                        // Gives 30dp above the button and 40dp below it.
                        Spacer(Modifier.height(30.dp))

                        // Button
                        RoundButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp),
                            text = stringResource(R.string.payment_bankslip_dialog_title),
                            type = "BRAND_STROKE",
                            size = "LARGE",
                            elevation = 0.dp,
                            onClick = { activity.hideLoading() }
                        )

                        Spacer(Modifier.height(40.dp))
                    }// END: Column

                }

            }// END: Box

        }

        // Loading
        LoadingViewCompose(
            state = activity.isLoading
        )

    }// END: Composable

    /**
     * Frames HeaderIpva with 10dp above and 20dp below. The header gets null until the order
     * arrives, and its own spinner is always off because the screen-wide overlay handles loading.
     */
    @Composable
    fun headerItem(activity: VehicleIpvaReceiptActivity) {
        // Spacer
        Spacer(Modifier.height(10.dp))

        // Header
        HeaderIpva(
            header = activity.orderState.value?.header,
            isLoading = false
        )

        // Spacer
        Spacer(Modifier.height(20.dp))

    }

    /**
     * Uses one 20f margin for the top and bottom spacers, the horizontal padding and the corner
     * radius of the vehicle header background.
     */
    @Composable
    fun vehicleHeaderItem(activity: VehicleIpvaReceiptActivity) {
        // Variables
        val sheetMargin = 20f

        // Spacer
        Spacer(Modifier.height(sheetMargin.dp))

        // Vehicle Header
        Box(
            modifier = Modifier
                .padding(horizontal = sheetMargin.dp)
                .background(ThemeValues.colors.colorStateh, RoundedCornerShape(sheetMargin.dp))
        )
        {
            HeaderVehicle(
                modifier = Modifier.clickable {
                    // Tapping the vehicle header only clears the loading flag.
                    activity.hideLoading()
                },
                showAction = true
            )
        }

        // Spacer
        Spacer(Modifier.height(sheetMargin.dp))

    }

    @Composable
    fun orderDetailsItem(activity: VehicleIpvaReceiptActivity) {
        // Draws nothing before the order is loaded.
        val order = activity.orderState.value ?: return
        val title = order.title
        val message = order.message?.body
        // The box is skipped only when both texts are null or empty. For example, title "" with a
        // null message gives hasDetails false and nothing is drawn, while title "" with message
        // "x" draws the box.
        val hasDetails = !title.isNullOrEmpty() || !message.isNullOrEmpty()
        if (!hasDetails) return

        // The 20f margin pads the box and its content, and the 10f value serves both as the corner
        // radius and as the gap below the box.
        val sheetMargin = 20f
        val spacerSize = 10f

        // Box
        Box(
            modifier = Modifier
                .padding(horizontal = sheetMargin.dp)
                .fillMaxWidth()
                .background(ThemeValues.colors.colorStatet, RoundedCornerShape(spacerSize.dp))
        )
        {
            // Column
            Column(
                modifier = Modifier.padding(sheetMargin.dp),
                verticalArrangement = Arrangement.Top
            )
            {
                // Title
                if(title != null)
                {
                    // The check is null only, so an empty title still produces an empty Text when
                    // the message is present.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = title,
                        textAlign = TextAlign.Start,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        color = ColorPalette.textColor
                    )
                }

                // Message
                if (message != null)
                {
                    // Spacer
                    Spacer(Modifier.height(4.dp))

                    // The 4dp spacer before this text exists only when there is a message, so a
                    // title-only box has no trailing gap.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = message,
                        textAlign = TextAlign.Start,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        color = ColorPalette.textColor
                    )
                }

            }// END: Column

        }// END: Box

        // Spacer
        Spacer(Modifier.height(spacerSize.dp))

    }

    /**
     * Passes orderState straight through, so the card receives null until the fetch succeeds.
     */
    @Composable
    fun receiptCardItem(activity: VehicleIpvaReceiptActivity) {
        // Variables
        val sheetMargin = 20f

        // Receipt card
        IpvaReceiptCard(
            modifier = Modifier
                .padding(horizontal = sheetMargin.dp),
            order = activity.orderState.value
        )

    }


    /**
     * Overridden to drive the Compose loading overlay. onCreate calls it just before posting the
     * fetch.
     */
    override fun onBeforeSocialConnect() {
        isLoading.value = true
    }

    /**
     * Shared exit point for the overlay, called by every event handler and by several click and
     * result callbacks.
     */
    override fun hideLoading() {
        isLoading.value = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reset explicitly before the content is set, so the first frame starts without the
        // overlay.
        isLoading.value = false
        // The !! throws a NullPointerException if getScreenName returns null. logTag is later
        // handed to ValidationUtils on resend failures.
        logTag = AnalyticsTracker.getScreenName("", R.string.screen_ipva, this)!!

        // Vehicle
        val vehicle = VehicleRepository.getSelectedVehicle(this)
        // Stored in an inherited field, and also mirrored into BottomSheetState.selectedVehicle on
        // the next line for the shared sheet state.
        currentVehicle = vehicle

        // Vehicle State (Sheet)
        BottomSheetState.selectedVehicle.value = vehicle

        // Get Arguments
        val args = intent
        // A missing extra yields -1, and that value is sent unchanged in the request below.
        orderId = args?.getLongExtra("orderId", -1)

        // Activity Content
        setContent { themedContent(this) }

        // Event View
        eventView = SelectVehicleLegacySheet(this)
            .apply {
                // The sheet is created after setContent, and its listener receives this activity
                // wrapped in ListenerSetup.
                setEventListener(ListenerSetup(this@VehicleIpvaReceiptActivity))
            }

        // Back Btn Dispatcher
        onBackPressedDispatcher.addCallback(
            this,
            BackPressedCallback(this, 7)
        )

        // Before Social Connect
        onBeforeSocialConnect()

        // Ipva Request
        ipvaRequest = TaxOrderFetchRequest(
            "ipva",
            this.orderId
        )

        // Event Bus Post
        EventBus.getDefault().post(ipvaRequest)

    }

    /**
     * Reacts only to a reply for receiptRequest. It clears loading and shows a confirmation dialog
     * with the confirmation title and message strings.
     */
    @Subscribe
    fun onEvent(event: CountEvent) {
        if (event.request == receiptRequest) {
            hideLoading()

            // Alert
            ConfirmationDialog.show(
                DialogFactory.create(this, null),
                getString(R.string.history_detail_receipt_confirmation_title),
                getString(R.string.send_receipt_confirmation_message),
                300L,
                "SUCCESS"
            )
        }
    }

    /**
     * On a fetch failure the flag still turns true, so the list renders with a null order.
     * handleRequestError then reports the error.
     */
    @Subscribe
    fun onEvent(event: StatementFailureEvent) {
        if (event.request == ipvaRequest) {
            receiptReady.value = true
            hideLoading()

            handleRequestError(event)
        }
    }

    /**
     * On success the flag is set and loading cleared, then the fetched order is stored. The stored
     * order is what fills the header, the card and the FINISHED button check.
     */
    @Subscribe
    fun onEvent(event: TaxOrderFetched) {
        if (event.request == this.ipvaRequest) {
            receiptReady.value = true
            hideLoading()

            // State IPVA Order
            this.orderState.value = event.taxDebitOrder

        }
    }

    /**
     * Returns early for events about any other request. A matching failure clears loading and
     * hands the event, the value 1 and logTag to ValidationUtils.showRequestError.
     */
    @Subscribe
    fun onEvent(event: IpvaReceiptResendFailure) {
        if (event.request != receiptRequest) {
            return
        }
        hideLoading()
        ValidationUtils.showRequestError(
            this,
            event,
            1,
            logTag
        )
    }


}
