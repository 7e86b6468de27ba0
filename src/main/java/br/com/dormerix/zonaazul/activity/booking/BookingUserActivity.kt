/*
 * Shows the user's bookings and opens a chosen booking's ticket screen. Each onStart posts a new
 * BookedListRequestEvent on the EventBus and keeps it as the current token. Only a BookedListEvent
 * or BookingListFailure carrying that token is handled. A matching list response sets the Compose
 * state that composeContent reads, so the screen redraws. A booking id, taken from the launch
 * intent or from a screen result, is held until the next matching list arrives, then that
 * booking's ticket is opened once.
 */
package br.com.dormerix.zonaazul.activity.booking

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.activity.result.contract.ActivityResultContracts
import app.analytics.AnalyticsTracker
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ScreenWithModalBottomSheet
import app.compose.ui.ToolBar
import app.events.BookingListFailure as BookedListErrorEvent
import app.events.BookedListEvent
import app.events.BookedListRequestEvent
import app.util2.ValidationUtils
import booking.ui.BookingBaseActivity
import booking.ui.BookingUserAction
import booking.ui.BookingUserNoResultScreen
import booking.ui.BookingUserScreen
import br.com.dormerix.zonaazul.model.booking.Booked
import br.com.dormerix.zonaazul.model.booking.BookedTicket
import br.com.jalravo.ftz.R
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BookingUserActivity : BookingBaseActivity() {

    private lateinit var coroutineScope: CoroutineScope
    /**
     * The last request posted. Responses are matched against it with ==, so replies to earlier or
     * unrelated requests are ignored.
     */
    private var requestToken: BookedListRequestEvent? = null
    /**
     * Read while composing: after loading, null shows the no-result screen and a list shows
     * BookingUserScreen.
     */
    private val bookings = mutableStateOf<List<Booked>?>(value = null)
    /**
     * Stays false until the first matching response. Until then only the loading view is composed.
     */
    private val loaded = mutableStateOf(value = false)

    /**
     * Id of a booking to open automatically. It is consumed and reset by the next matching list
     * response.
     */
    private var bookedId: Long? = null

    @JvmField
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A result with no "ticket" extra sets this to null. onStart runs again when returning, so
        // the reloaded list can open the returned ticket.
        bookedId = it.data?.getParcelableExtra<BookedTicket>("ticket")?.id
    }

    @Composable
    private fun composeScreen() {
        // Reassigned on every composition of composeScreen.
        coroutineScope = rememberCoroutineScope()

        val state = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )

        ScreenWithModalBottomSheet(
            state = state,
            scaffoldContent = { composeContent(it) },
            sheetContent = { },
            topBarContent = { composeToolbar() }
        )
    }

    @Composable
    private fun composeToolbar() {
        ToolBar(
            title = stringResource(id = R.string.booking_user_title),
            onBackClick = { onBackPressed() },
            iconEnd = "HELP",
            onEndClick = { openHelpCenter(null, null) }
        )
    }

    @Composable
    private fun composeContent(paddingValues: PaddingValues) {
        if (loaded.value) {
            if (bookings.value != null) {
                BookingUserScreen(
                    list = bookings.value,
                    onBookedClick = { openTicket(it) },
                    onCancel = { plate, id -> BookingUserAction(this, 1)(plate, id) }
                )
            } else {
                BookingUserNoResultScreen { openNewBooking() }
            }
        }
        // Composed on every pass whatever the load state, so it is driven only by the inherited
        // loading flag.
        LoadingViewCompose(state = loading)
    }

    override fun onLocationRefreshed(locationFound: Boolean) {
        onBeforeSocialConnect()
        requestToken = BookedListRequestEvent()
        EventBus.getDefault().post(requestToken)
    }

    fun openTicket(booked: Booked?) {
        // Only the exact status "CANCELED" selects the canceled-ticket screen. A null booking
        // takes the regular ticket screen.
        val intent = if (booked?.status == "CANCELED") {
            Intent(this, BookingTicketCanceledActivity::class.java)
        } else {
            Intent(this, BookingTicketActivity::class.java)
        }
        intent.putExtra("BOOKED_ID_EXTRA", booked?.id)
        startActivity(intent)
        animateSlideFromRight()
        AnalyticsTracker.getInstance(this).logSimpleEvent("see_ticket")
    }

    private fun openNewBooking() {
        onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_prebooking_user, this)!!
        // With no extra this stores -1, not null. The lookup in onEvent then still runs once and
        // opens a ticket only if some booking's id equals -1.
        bookedId = intent.getLongExtra("BOOKED_ID_EXTRA", -1)
        setContent { composeScreen() }
    }

    @Subscribe
    fun onEvent(response: BookedListEvent) {
        // A response for a superseded request leaves the loading view and state untouched.
        if (response.request == requestToken) {
            hideLoading()
            loaded.value = true
            bookings.value = response.items
            if (bookedId != null) {
                bookings.value?.firstOrNull { it.id == bookedId }?.let { openTicket(it) }
                // Cleared even when no booking matched, so at most one automatic open happens per
                // stored id.
                bookedId = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, so returning from a ticket screen fetches a fresh list and replaces
        // the token.
        onLocationRefreshed(true)
    }

    @Subscribe
    fun onEvent(event: BookedListErrorEvent) {
        // Errors for stale requests are dropped. The loaded flag is left as it was, so the content
        // from the last success, if any, stays visible.
        if (event.request == requestToken) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
