/*
 * Builds the Compose screens where a user picks booking dates and times from a
 * BookingAvailabilityItem. BookingDateScreen shows a title, a subtitle and an inline
 * CustomCalendarPager fed with the item's available dates. BookingDateTimeScreen shows entry and
 * exit selector cards whose values come from the CalendarViewModel's collected uiState. Tapping a
 * card records which page was asked for and raises a dialog with either the calendar pager or a
 * time list, and the pager's updateDate callback closes it. Both screens end with a spacer sized
 * from topSpacerSize plus the navigation bar inset, and a preview renders the date screen with no
 * item.
 */
package booking.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.booking.ui.BookingDateTimeSelector
import app.booking.ui.CalendarViewModel
import app.booking.ui.CustomCalendarPager
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem
import br.com.jalravo.ftz.R
import coil.compose.rememberAsyncImagePainter

/**
 * Preview only: the Scaffold content lambda ignores its padding argument, which is why that lint
 * warning is suppressed, and the screen gets a null item so the fallback title and an empty
 * availability list are shown.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(name = "Dark Mode", showBackground = true, uiMode = 32)
@Composable
fun BookingDatePreview() {
    Scaffold(
        contentWindowInsets = WindowInsets.navigationBars,
        topBar = {},
        backgroundColor = AppTheme.colors.background
    ) {
        BookingDateScreen(bookingAvItem = null, calendarViewModel = CalendarViewModel())
    }
}

/**
 * Each part is its own LazyColumn item (header text, calendar, bottom spacer), and the 20.dp side
 * padding on the column applies to all three.
 */
@Composable
fun BookingDateScreen(
    bookingAvItem: BookingAvailabilityItem?,
    calendarViewModel: CalendarViewModel,
    topSpacerSize: Int = 0
) = LazyColumn(
    modifier = Modifier
        .fillMaxSize()
        .padding(start = 20.dp, end = 20.dp)
) {
    item {
        Spacer(modifier = Modifier.height(20.dp))
        // Falls back to a fixed title when the item or its title is null.
        Text(
            text = bookingAvItem?.title ?: "Congonhas",
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            fontSize = 29.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = stringResource(id = R.string.booking_choose_date),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textSecondary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start
        )
        Spacer(modifier = Modifier.height(20.dp))
    }

    item {
        // initial and finish start from the item's single date range, and the loop below can
        // override both.
        val initial = bookingAvItem?.date?.initialDateTime
        var finish = bookingAvItem?.date?.finishDateTime
        var selected: String? = null
        val availables = arrayListOf<String>()
        // When dates is present, the pre-selected day is the first entry's start, every non-null
        // date string becomes selectable, and finish ends as the last entry's finishDateTime, even
        // if that is null. Example: entries A, B, C give selected = A.initialDateTime and finish =
        // C.finishDateTime, with the non-null dates of A, B and C as availables. An empty list
        // still takes this branch because the let block yields Unit, leaving selected null and
        // finish unchanged.
        bookingAvItem?.dates?.let { items ->
            selected = items.firstOrNull()?.initialDateTime
            for (date in items) {
                date.date?.let { availables.add(it) }
                finish = date.finishDateTime
            }
        } ?: run {
            // Reached only when dates itself is null: the single range's start becomes the
            // selection and finish stays as read above.
            selected = initial
        }

        CustomCalendarPager(
            availables = availables,
            initialDateStr = selected,
            finishDateStr = finish,
            calendarViewModel = calendarViewModel
        )
    }

    item {
        // Example: a topSpacerSize of 84 px at density 2.0 is 42.dp; with a 24.dp navigation bar
        // inset the spacer is 66.dp tall and zero wide.
        val density = LocalDensity.current
        // Leaves room for the given size plus the navigation bar
        Spacer(
            modifier = Modifier.then(
                Modifier.size(
                    0.dp,
                    with(density) { topSpacerSize.toDp() } +
                        WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                )
            )
        )
    }
}

@Composable
fun BookingDateTimeScreen(
    bookingAvItem: BookingAvailabilityItem?,
    calendarViewModel: CalendarViewModel,
    topSpacerSize: Int = 0
) {
    // Collected as State so the selector cards recompose whenever the view model emits new
    // selected entry or exit values.
    val calendarUiState = calendarViewModel.uiState.collectAsState()
    // showDialog, datePage and timePage are local state shared between the card click handlers and
    // the dialog below; datePage decides which dialog content is shown.
    val showDialog = remember { mutableStateOf(false) }
    val datePage = remember { mutableStateOf("") }
    // Set only by the exit-time card and not cleared anywhere in this function, so once that card
    // is tapped it stays TIME for the life of this composition; its value is the first argument to
    // the day dialog's pager.
    val timePage = remember { mutableStateOf("") }
    // Interval bookings show no separate entry time selector
    val isDaily = bookingAvItem?.calendarType == "TIME_INTERVAL_DATE"

    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // The header image item is added only when the item has an imageUrl, so a null item or
        // null URL starts the list at the title.
        bookingAvItem?.imageUrl?.let { headerImageUrl ->
            item {
                // In inspection mode a local drawable is the placeholder while the URL loads; at
                // runtime no placeholder is drawn.
                Image(
                    painter = rememberAsyncImagePainter(
                        headerImageUrl,
                        placeholder = if (LocalInspectionMode.current) painterResource(R.drawable.mock_help_center) else null
                    ),
                    contentDescription = "background",
                    modifier = Modifier
                        .fillMaxSize()
                        .height(100.dp),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                )
            }
        }

        item {
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = bookingAvItem?.title ?: "Congonhas",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                color = AppTheme.colors.textPrimary,
                fontSize = 29.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(id = R.string.booking_choose_date_time),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                color = AppTheme.colors.textSecondary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.height(20.dp))
        }

        // Entry row: in daily mode only the day card appears, under the choose-date title;
        // otherwise day and time cards sit side by side, each taking half the width through
        // weight(1f).
        item {
            val padh = 20.dp
            val padBsm = 15.dp

            Text(
                text = stringResource(
                    id = if (isDaily) R.string.booking_choose_date_title else R.string.booking_entry_time_title
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = padh)
                    .padding(bottom = padBsm),
                color = AppTheme.colors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = padh),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Tapping opens the dialog on the calendar page; the card shows the view model's
                // selectedDateEnter.
                BookingDateTimeSelector(
                    modifier = Modifier
                        .weight(1f)
                        .then(
                            cardItemBackground(0f, padBsm)
                        )
                        .clickable {
                            showDialog.value = true
                            datePage.value = "DAY"
                        },
                    date = calendarUiState.value.selectedDateEnter,
                    label = "DAY"
                )

                if (!isDaily) {
                    Spacer(modifier = Modifier.width(padh))
                    BookingDateTimeSelector(
                        modifier = Modifier
                            .weight(1f)
                            .then(
                                cardItemBackground(0f, padBsm)
                            )
                            .clickable {
                                showDialog.value = true
                                datePage.value = "TIME"
                            },
                        date = calendarUiState.value.selectedTimeEnter,
                        label = "TIME"
                    )
                }
            }

            Spacer(modifier = Modifier.height(padh))
        }

        // The exit row changes meaning by mode: daily shows the entry time on one TIME card and
        // the exit time on another, while other modes show the exit date on a DAY card next to the
        // exit time.
        item {
            val padh = 20.dp
            val padBsm = 15.dp

            Text(
                text = stringResource(
                    id = if (isDaily) R.string.booking_period_time_title else R.string.booking_exit_time_title
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = padh)
                    .padding(bottom = padBsm),
                color = AppTheme.colors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = padh),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Example: isDaily true gives the label TIME and the value selectedTimeEnter, so a
                // tap opens the narrow time dialog; false gives DAY and selectedDateExit, so a tap
                // opens the calendar.
                val labelTxt = if (isDaily) "TIME" else "DAY"
                val initalDate = if (isDaily) {
                    calendarUiState.value.selectedTimeEnter
                } else {
                    calendarUiState.value.selectedDateExit
                }

                BookingDateTimeSelector(
                    modifier = Modifier
                        .weight(1f)
                        .then(
                            cardItemBackground(0f, padBsm)
                        )
                        .clickable {
                            showDialog.value = true
                            datePage.value = labelTxt
                        },
                    date = initalDate,
                    label = labelTxt
                )
                Spacer(modifier = Modifier.width(padh))

                BookingDateTimeSelector(
                    modifier = Modifier
                        .weight(1f)
                        .then(
                            cardItemBackground(0f, padBsm)
                        )
                        .clickable {
                            // Unlike the other cards, this one also sets timePage.
                            showDialog.value = true
                            datePage.value = "TIME"
                            timePage.value = "TIME"
                        },
                    date = calendarUiState.value.selectedTimeExit,
                    label = "TIME"
                )
            }

            Spacer(modifier = Modifier.height(30.dp))
        }

        item {
            val density = LocalDensity.current
            // Leaves room for the given size plus the navigation bar
            Spacer(
                modifier = Modifier.then(
                    Modifier.size(
                        0.dp,
                        with(density) { topSpacerSize.toDp() } +
                            WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                    )
                )
            )
        }
    }

    // Drawn outside the LazyColumn so it overlays the whole screen; it closes on a dismiss request
    // or through the calendar's updateDate callback.
    if (showDialog.value) {
        // TIME content gets a dialog 130.dp wide and at most 250.dp tall; DAY content takes the
        // full available width for the calendar.
        val dialogModifier = if (datePage.value == "TIME") {
            Modifier
                .width(130.dp)
                .heightIn(0.dp, 250.dp)
        } else {
            Modifier.fillMaxWidth()
        }
        Dialog(onDismissRequest = { showDialog.value = false }) {
            Surface(
                modifier = dialogModifier,
                shape = RoundedCornerShape(10.dp),
                color = AppTheme.colors.surface
            ) {
                val labelPage = datePage.value
                // Any other datePage value, such as the initial empty string, leaves the Surface
                // empty.
                when {
                    labelPage == "DAY" -> {
                        // Same availability extraction as the inline calendar: every non-null date
                        // is added and finalSelected ends as the last entry's finishDateTime; with
                        // a null item it stays null and the list is empty.
                        var finalSelected = bookingAvItem?.date?.finishDateTime
                        val availables = arrayListOf<String>()
                        bookingAvItem?.let { item ->
                            item.dates?.let { dates ->
                                for (date in dates) {
                                    date.date?.let { availables.add(it) }
                                    finalSelected = date.finishDateTime
                                }
                            }
                        }

                        // The updateDate callback closes the dialog by clearing showDialog.
                        CustomCalendarPager(
                            timePage.value,
                            availables,
                            finishDateStr = finalSelected,
                            calendarViewModel = calendarViewModel,
                            updateDate = {
                                showDialog.value = false
                            }
                        )
                    }

                    labelPage == "TIME" -> {
                        LazyColumn(
                            contentPadding = PaddingValues(
                                vertical = 10.dp
                            )
                        ) {
                        }
                    }
                }
            }
        }
    }
}
