/*
 * Shows a canceled booked ticket on a Compose screen with a toolbar and an empty, hidden modal
 * bottom sheet. The ticket comes from the BOOKED_TICKET_EXTRA parcelable. When that is absent and
 * BOOKED_ID_EXTRA holds a positive id, a PlateIdEvent is posted on EventBus and kept in
 * cancelRequest. A BookedTicketLoaded or BookedTicketLoadFailure event equal to that request hides
 * the loading view, then either stores the ticket in ticketState or shows a request error. Because
 * ticketState is Compose state, setting it from the event handler recomposes bodyContent with the
 * ticket.
 */
package br.com.dormerix.zonaazul.activity.booking

import app.faq.DispatchLambda
import app.analytics.AnalyticsTracker
import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import br.com.dormerix.zonaazul.model.booking.BookedTicket
import br.com.jalravo.ftz.R
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ScreenWithModalBottomSheet
import app.compose.ui.ToolBar
import androidx.activity.compose.setContent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.events.BookedTicketLoadFailure
import app.events.BookedTicketLoaded
import app.events.PlateIdEvent
import kotlinx.coroutines.CoroutineScope
import booking.ui.BookingBaseActivity
import booking.ui.BookingTicketCanceledScreen
import booking.ui.TicketCanceledBackAction
import app.util2.ValidationUtils

/**
 * Tela de ticket cancelado. Exibe o ticket recebido por Intent
 * (`BOOKED_TICKET_EXTRA`); sem ele, busca o ticket pelo id informado em
 * `BOOKED_ID_EXTRA`.
 */
class BookingTicketCanceledActivity : BookingBaseActivity() {
    val ticketState = mutableStateOf<BookedTicket?>(null)

    /**
     * Set to -1 when the extra is missing, so the id > 0 test below rules it out.
     */
    var bookedId: Long? = null

    var cancelRequest: PlateIdEvent? = null

    lateinit var cancelScope: CoroutineScope

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var booked: BookedTicket? = null

        // API 33 and above use the class-typed getParcelableExtra; older releases use the untyped
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "BOOKED_TICKET_EXTRA",
                BookedTicket::class.java,
            )?.let { booked = it }
        } else {
            booked = intent.getParcelableExtra("BOOKED_TICKET_EXTRA")
        }

        ticketState.value = booked
        bookedId = intent.getLongExtra("BOOKED_ID_EXTRA", -1L)

        screenName =
            AnalyticsTracker.getScreenName(
                null,
                R.string.screen_prebooking_canceled,
                this,
            )
        setContent { screenContent() }
        val id = bookedId
        // Fetches only when the Intent carried no ticket and the id is positive. For example, a
        // missing id gives -1 and nothing is posted.
        if (ticketState.value == null && id != null && id > 0) {
            onBeforeSocialConnect()
            cancelRequest = PlateIdEvent(id)
            EventBus.getDefault().post(cancelRequest)
        }
    }

    override fun onResume() {
        super.onResume()

        val screen = screenName
        AnalyticsTracker.getInstance(this).trackScreen(this, screen)
        // Logged on every resume, so returning to the screen records the event again.
        AnalyticsTracker.getInstance(this).logSimpleEvent("reservation_canceled")
    }

    @Composable
    private fun screenContent() {
        // Assigned on each composition of screenContent; rememberCoroutineScope keeps the same
        // scope across recompositions.
        cancelScope = rememberCoroutineScope()
        val sheetState =
            rememberModalBottomSheetState(
                ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true,
            )
        ScreenWithModalBottomSheet(
            sheetState,
            topBarContent = { titleBar() },
            sheetContent = { },
        ) { innerPadding ->
            bodyContent(innerPadding)
        }
    }

    @Composable
    private fun titleBar() {
        val titleBarText = stringResource(R.string.booking_user_title)
        ToolBar(
            title = titleBarText,
            onBackClick = { TicketCanceledBackAction(this, 0)() },
            iconEnd = "HELP",
            onEndClick =
                { TicketCanceledBackAction(this, 1)() },
        )
    }

    @Composable
    private fun bodyContent(innerPadding: PaddingValues) {
        // While ticketState is null, only LoadingViewCompose is emitted. It is drawn whatever the
        // ticket state, driven by loading.
        val ticket = ticketState.value
        if (ticket != null) {
            BookingTicketCanceledScreen(
                ticket,
                { DispatchLambda(this, 25)(it) },
            )
        }
        LoadingViewCompose(loading)
    }

    // region Events

    @Subscribe
    fun onEvent(event: BookedTicketLoaded) {
        val request = event.request
        // Compared with equals, so any loaded event whose request equals cancelRequest replaces
        // the displayed ticket.
        if (request == cancelRequest) {
            hideLoading()
            ticketState.value = event.ticket
        }
    }

    @Subscribe
    fun onEvent(event: BookedTicketLoadFailure) {
        if (event.request == cancelRequest) {
            hideLoading()
            // Shows the error with code 1 and the current screenName; the ticket state is left
            // unchanged.
            ValidationUtils.showRequestError(
                this,
                event,
                1,
                screenName,
            )
            return
        }
    }

    // endregion
}
