/*
 * Shows a booking picker for either a date or a date with times, based on an availability item
 * passed in the launching intent. onCreate reads the intent extras, works out the toolbar title,
 * the calendar type and the analytics screen name, and only then sets the Compose content.
 * onResume reports that screen name. The render functions read the activity's featureState,
 * calendarType and title, while a CalendarViewModel holds the user's selections. The confirm
 * button is enabled only once the required selections are non-empty, and it hands off to
 * ActionHandler. A companion helper shifts a parsed date by an optional day and a time string.
 */
package br.com.dormerix.zonaazul.activity.booking

import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import app.analytics.AnalyticsTracker
import app.booking.ui.CalendarViewModel
import app.compose.ui.LoadingViewCompose
import app.compose.ui.RoundButton
import app.compose.ui.ToolBar
import app.tag.ActionHandler
import app.theme.AppTheme
import app.util2.CurrencyFormatter
import booking.ui.BookingBaseActivity
import booking.ui.BookingDateScreen
import booking.ui.BookingDateTimeScreen
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem
import br.com.jalravo.ftz.R

import java.text.ParseException
import java.util.Calendar

/**
 * Reserva - Tela de seleção de data
 */
class BookingDateActivity : BookingBaseActivity() {

    /**
     * Holds the item read from the "FEATURE" extra, which may be null. Because it is Compose
     * state, screens that read its value recompose if it is replaced.
     */
    val featureState = androidx.compose.runtime.mutableStateOf<BookingAvailabilityItem?>(null)

    private var title: String? = null
    private var type: String? = null
    /**
     * Copied from featureState in onCreate and used by both the screen choice and the button
     * enablement rule.
     */
    var calendarType: String? = null

    @Composable
    private fun renderBookingContent(activity: BookingDateActivity, values: PaddingValues) {
        val viewModel: CalendarViewModel = viewModel()
        // Height of the bottom button bar as last measured, passed to the screens as
        // topSpacerSize. It stays at IntSize.Zero until the first measurement, so the first frame
        // uses a height of 0.
        val containerSize = remember { mutableStateOf(IntSize.Zero) } 

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(values),
            contentAlignment = Alignment.TopStart
        ) {
            // This when has no else branch, so a null or unlisted calendarType shows no picker,
            // only the button bar.
            when (activity.calendarType) {
                "FIXED", "DATE" -> {
                    BookingDateScreen(
                        bookingAvItem = activity.featureState.value,
                        calendarViewModel = viewModel,
                        topSpacerSize = containerSize.value.height
                    )
                }
                "DATETIME", "TIME_INTERVAL_DATE" -> {
                    BookingDateTimeScreen(
                        bookingAvItem = activity.featureState.value,
                        calendarViewModel = viewModel,
                        topSpacerSize = containerSize.value.height
                    )
                }
            }

            // "DATETIME" needs entry date, entry time, exit date and exit time all non-empty.
            // Every other type, including "TIME_INTERVAL_DATE", needs only the entry date. For
            // example, a DATETIME selection with an empty exit time keeps the button disabled.
            val state = if (activity.calendarType == "DATETIME") {
                viewModel.getSelectedDateEnter().isNotEmpty() && viewModel._selectedTimeEnter.value.isNotEmpty() &&
                        viewModel._selectedDateExit.value.isNotEmpty() && viewModel._selectedTimeExit.value.isNotEmpty()
            } else {
                viewModel.getSelectedDateEnter().isNotEmpty()
            }

            // Composed after the picker in the same Box, so it overlays the bottom edge on an 80%
            // opaque background, and onSizeChanged reports its height back to the picker.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { containerSize.value = it }
                    .align(Alignment.BottomCenter)
                    .background(AppTheme.colors.background.copy(alpha = 0.80f)),
                contentAlignment = Alignment.Center
            ) {
                // The bottom padding is 40dp plus the navigation bar inset, which keeps the button
                // above the system navigation area.
                RoundButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 40.dp + WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
                        .align(Alignment.Center),
                    enabled = state,
                    text = stringResource(id = R.string.global_confirm),
                    type = "BRAND_SECONDARY",
                    size = "LARGE",
                    onClick = { ActionHandler(15, viewModel, activity).invoke() }
                )
            }
        }

        // Placed after the Box, so the loading view is drawn over all booking content.
        LoadingViewCompose(activity.loading)
    }

    @Composable
    private fun renderToolbar(activity: BookingDateActivity) {
        // The help icon opens a web view with the rules title and URL from string resources,
        // tagged with an analytics screen name.
        ToolBar(
            title = activity.title,
            onBackClick = { activity.onBackPressed() },
            iconEnd = "HELP",
            onEndClick = {
                activity.openWebView(
                    activity.resources.getString(R.string.webview_rule_help_title),
                    activity.resources.getString(R.string.rotativo_web_rules),
                    AnalyticsTracker.getScreenName(null, R.string.page_webview_rules_help_redirect, activity),
                    null,
                    false
                )
            }
        )
    }

    @Composable
    private fun renderScaffold(activity: BookingDateActivity) {
        // The scaffold's inner padding is passed into the content so the picker starts below the
        // toolbar.
        Scaffold(
            backgroundColor = AppTheme.colors.background,
            topBar = { renderToolbar(activity) },
            content = { padding -> renderBookingContent(activity, padding) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        type = intent.getStringExtra("TYPE")
        title = intent.getStringExtra("TITLE")
        // API 33 and later use the typed overload; older versions use the deprecated untyped one.
        // Either way the result is null when the extra is absent.
        featureState.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("FEATURE", BookingAvailabilityItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("FEATURE")
        }

        // The fallback applies only when TITLE is null or empty and no TYPE extra was sent. "PARK"
        // and "AIRPORT" map to string resources; any other type uses the item's place, which may
        // be null.
        if (title.isNullOrEmpty() && type == null) {
            title = when (featureState.value?.type) {
                "PARK" -> getString(R.string.booking_parks_title)
                "AIRPORT" -> getString(R.string.booking_airports_title)
                else -> featureState.value?.place
            }
        }

        calendarType = featureState.value?.calendarType
        // Any calendar type other than the two listed, including null, "DATE" and "FIXED", gets
        // the generic calendar screen name. onResume sends this value.
        logTag = when (calendarType) {
            "DATETIME" -> AnalyticsTracker.getScreenName(null, R.string.screen_prebooking_event_datetime, this)
            "TIME_INTERVAL_DATE" -> AnalyticsTracker.getScreenName(null, R.string.screen_prebooking_event_datetime_interval, this)
            else -> AnalyticsTracker.getScreenName(null, R.string.screen_prebooking_calendar, this)
        }

        Log.i("BOOKING>>", "type: $type - bookingType: ${featureState.value?.type} - calendarType: ${featureState.value?.calendarType}")

        // Called after the fields above are set, so the first composition already sees the final
        // title and calendar type.
        setContent(content = { renderScaffold(this) })
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    companion object {
        /**
         * Returns null only for an empty dateEnter. With isDayUse, one day is added, and timeEnter
         * is added as a duration. For example, a parsed day D with "02:30" and isDayUse true gives
         * D plus one day, 2 hours and 30 minutes.
         */
        fun offsetDate(dateEnter: String?, timeEnter: String?, isDayUse: Boolean): String? {
            if (dateEnter?.isEmpty() == true) return null

            // Starts at the current time in the default time zone and locale.
            val calendar = Calendar.getInstance()
            try {
                calendar.time = CurrencyFormatter.parseDate(dateEnter)
                if (isDayUse) calendar.add(Calendar.DATE, 1)
                if (!timeEnter.isNullOrEmpty()) {
                    // Expects "HH:mm" or "HH:mm:ss". Only ParseException is caught, so a string
                    // with no colon or a non-numeric part throws out of this method.
                    val time = timeEnter.split(":")
                    
                    val hour = time[0].toInt()
                    val minute = time[1].toInt()
                    val second = if (time.size == 3) time[2].toInt() else 0
                    calendar.add(Calendar.HOUR, hour)
                    calendar.add(Calendar.MINUTE, minute)
                    calendar.add(Calendar.SECOND, second)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // On a parse failure the calendar keeps its current time and is still formatted
            return CurrencyFormatter.formatDate(calendar.time)
        }
    }
}
