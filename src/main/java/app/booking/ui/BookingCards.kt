/*
 * Compose cards for the booking flow read nullable fare, checkout or garage data and fall back to
 * empty text or "-", so they can draw before data arrives. Actions leave through callbacks, such
 * as the route button's "ROUTE" tag and the footer's continue. The calendar is the only stateful
 * piece: it keeps a month offset in remembered state, writes the picked day to CalendarViewModel
 * through updateState, and reads the chosen date back from the view model's enter or exit value,
 * so its highlight follows the model. The file annotations compile these functions into the
 * BookingUiKt facade class shared with other files that use the same name.
 */
@file:JvmName("BookingUiKt")
@file:JvmMultifileClass

package app.booking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.RoundButton
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.booking.BookingCheckout
import br.com.dormerix.zonaazul.model.booking.BookingFare
import br.com.dormerix.zonaazul.model.booking.BookingGarage
import br.com.jalravo.ftz.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import java.text.NumberFormat
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

/**
 * Shared card look: full width, clipped to 16dp rounded corners, surface background, then 16dp
 * inner padding. Because background comes before padding, the colour fills the padded area as
 * well.
 */
@Composable
private fun Modifier.bookingCard() =
    fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppTheme.colors.surface).padding(16.dp)

/** The garage the fare is for, as the title of the detail screen. */
@Composable
fun BookingHeaderLocation(info: BookingFare?) {
    // A null fare, garage or name shows an empty title rather than "null".
    Text(
        text = info?.garage?.name.orEmpty(),
        color = AppTheme.colors.textPrimary,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold
    )
}

/** The garage card: its name and a route button, which reports "ROUTE" to onClick. */
/** The checkout's session card: the fare's title and garage, with [subtitle] under the title. */
@Composable
fun BookingCardCheckoutNew(checkout: BookingCheckout?, subtitle: String?) {
    // Only the fare's title and garage are forwarded; a null checkout or fare passes null for
    // both.
    BookingCardCheckout(
        ticketTitle = checkout?.fare?.title,
        ticketSubtitle = subtitle,
        garage = checkout?.fare?.garage,
    )
}

/**
 * A null garage still draws the card, with an empty name and a working route button.
 */
@Composable
fun BookingCardMapNew(garage: BookingGarage?, onClick: (String) -> Unit) {
    Column(modifier = Modifier.bookingCard()) {
        Text(text = garage?.name.orEmpty(), color = AppTheme.colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        Spacer(modifier = Modifier.height(12.dp))
        RoundButton(modifier = Modifier, text = "Ver rota", type = "BRAND_SECONDARY_STROKE", size = "MEDIUM", icon = R.drawable.ic_arrow_route) {
            onClick("ROUTE")
        }
    }
}

/** A titled card listing the checklist lines (benefits, discounts), with an optional footer note. */
@Composable
fun BookingCardCheckListNew(tag: String, title: String, checklist: List<String>?, footer: String? = null) {
    // Nothing is drawn for a null or empty checklist, so no empty titled card appears.
    if (checklist.isNullOrEmpty()) return
    Column(modifier = Modifier.bookingCard()) {
        Text(text = title, color = AppTheme.colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        checklist.forEach { line ->
            Spacer(modifier = Modifier.height(8.dp))
            // Only the "DISCOUNTS" tag uses the check_bullet icon; every other tag uses ic_check,
            // and every icon takes the primary tint.
            BulletText(
                iconResId = if (tag == "DISCOUNTS") R.drawable.check_bullet else R.drawable.ic_check,
                text = line,
                colorFilter = ColorFilter.tint(AppTheme.colors.primary)
            )
        }
        // The footer shows whenever it is non-null; an empty string still adds the spacer and an
        // empty text.
        if (footer != null) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = footer, color = AppTheme.colors.textSecondary, fontSize = 12.sp)
        }
    }
}

/** The fare's total and the button that goes on with the booking. */
@Composable
fun BookingCardFooterPriceNew(modifier: Modifier = Modifier, fare: BookingFare?, onClick: () -> Unit) {
    Row(
        modifier = modifier.fillMaxWidth().background(AppTheme.colors.background).padding(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the total the remaining width, so the button keeps its natural size on
        // the right.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = "Total", color = AppTheme.colors.textSecondary, fontSize = 12.sp)
            // The total is formatted as Brazilian real currency, so 25.5 becomes "R$ 25,50"; a
            // null fare or total shows nothing.
            Text(
                text = fare?.total?.let { NumberFormat.getCurrencyInstance(Locale("pt", "BR")).format(it) }.orEmpty(),
                color = AppTheme.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        }
        RoundButton(modifier = Modifier, text = "Continuar", type = "BRAND", size = "LARGE", onClick = onClick)
    }
}

/** One of the booking's date and time cards: what it holds ("DAY" or "TIME") and the chosen value. */
@Composable
fun BookingDateTimeSelector(modifier: Modifier = Modifier, date: String?, label: String) {
    Column(modifier = modifier) {
        // Only "TIME" gives the time caption; any other label, "DAY" included, shows the day
        // caption.
        Text(text = if (label == "TIME") "Horário" else "Dia", color = AppTheme.colors.textSecondary, fontSize = 12.sp)
        Text(
            text = if (date.isNullOrEmpty()) "-" else date,
            color = AppTheme.colors.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * A month calendar with arrows between months: the days listed in [availables] (yyyy-MM-dd) can be
 * picked, and the picked day becomes the entry date, or the exit date when [page] is "TIME".
 * It opens on the month of [initialDateStr] (or [finishDateStr], or the first available day).
 */
@Composable
fun CustomCalendarPager(
    page: String? = null,
    availables: List<String>,
    initialDateStr: String? = null,
    finishDateStr: String? = null,
    calendarViewModel: CalendarViewModel,
    updateDate: (() -> Unit)? = null
) {
    // Only the first ten characters are parsed, so a yyyy-MM-ddTHH:mm timestamp is cut to its
    // yyyy-MM-dd part. A missing or unparsable value falls back to today.
    val start = (initialDateStr ?: finishDateStr ?: availables.firstOrNull())?.take(10)
        ?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: LocalDate.now()
    // Months moved away from start. It is remembered, so arrow taps survive recomposition, but it
    // starts again at zero if the calendar leaves the composition.
    var offset by remember { mutableIntStateOf(0) }
    // The shown month is always start plus offset, so a new initial date moves the view while the
    // offset stays.
    val month = YearMonth.from(start).plusMonths(offset.toLong())
    // Read from the view model's exit or entry value, depending on page, to drive the day
    // highlight below.
    val chosen = if (page == "TIME") calendarViewModel._selectedDateExit.value else calendarViewModel._selectedDateEnter.value
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "<", modifier = Modifier.clickable { offset-- }.padding(12.dp), color = AppTheme.colors.textPrimary)
            Text(
                text = month.month.getDisplayName(TextStyle.FULL, Locale("pt", "BR")) + " " + month.year,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                color = AppTheme.colors.textPrimary,
                fontWeight = FontWeight.Bold
            )
            Text(text = ">", modifier = Modifier.clickable { offset++ }.padding(12.dp), color = AppTheme.colors.textPrimary)
        }
        // DayOfWeek runs from Monday 1 to Sunday 7, so value % 7 gives a Sunday-first column from
        // 0 to 6, and a month starting on Wednesday (3) gets 3 blanks. The number of rows is the
        // ceiling of (blanks + days) / 7: 3 blanks and 31 days give (34 + 6) / 7 = 5 weeks.
        val blanks = month.atDay(1).dayOfWeek.value % 7
        (0 until (blanks + month.lengthOfMonth() + 6) / 7).forEach { week ->
            Row {
                (0 until 7).forEach { column ->
                    val day = week * 7 + column - blanks + 1
                    // Cells before day 1 or past the month's end get no date and draw empty; day 1
                    // lands in column blanks (week 0, column 3 gives 0 + 3 - 3 + 1 = 1).
                    val date = if (day in 1..month.lengthOfMonth()) month.atDay(day).toString() else null
                    // An empty availables list makes every real day pickable; otherwise a day is
                    // pickable only when its LocalDate.toString form (yyyy-MM-dd) appears in the
                    // list.
                    val available = date != null && (availables.isEmpty() || date in availables)
                    Box(
                        modifier = Modifier.weight(1f).aspectRatio(1f).clip(CircleShape)
                            .background(if (date != null && date == chosen) AppTheme.colors.primary else Color.Transparent)
                            .clickable(enabled = available) {
                                // Both branches also set selectedDay, and updateDate runs only
                                // after the view model has the new value.
                                if (page == "TIME") calendarViewModel.updateState(selectedDay = day, selectedDateExit = date)
                                else calendarViewModel.updateState(selectedDay = day, selectedDateEnter = date)
                                updateDate?.invoke()
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // Blank cells still occupy a weighted square box, so the seven columns
                        // stay aligned.
                        if (date != null) {
                            Text(
                                text = day.toString(),
                                color = if (available) AppTheme.colors.textPrimary else AppTheme.colors.disabled
                            )
                        }
                    }
                }
            }
        }
    }
}
