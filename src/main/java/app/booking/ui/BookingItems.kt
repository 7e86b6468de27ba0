/*
 * Draws the booking screens' building blocks as Compose functions: cards for a bookable item,
 * filter chips, the entry to the user's bookings and its rows, date lines, and the checkout card.
 * BookingFeatureItem stacks a wide picture and a tag over BookingFeatureSummaryItem with flag set.
 * In that case the summary skips its own thumbnail and adds the highlight line. Used alone with
 * flag false, the summary draws its thumbnail itself. BookingCardCheckout draws its period through
 * BookingDateRange. Every piece takes its colors from AppTheme.colors, and both preview functions
 * wrap their samples in AppTheme; nullable fields are mostly skipped instead of drawn blank.
 */
package app.booking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.clickable
import br.com.jalravo.ftz.R
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.ui.modifier.parseColorOrTransparent
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem
import br.com.dormerix.zonaazul.model.booking.BookingFilter
import br.com.dormerix.zonaazul.model.booking.Booked
import br.com.dormerix.zonaazul.model.VehiclePlate
import br.com.dormerix.zonaazul.model.booking.BookingGarage
import br.com.dormerix.zonaazul.model.booking.BookingSoccerMatch
import coil.compose.rememberAsyncImagePainter

/**
 * A bookable event or place: its picture, tag, title, place and date line, in a rounded card.
 */
@Composable
fun BookingFeatureItem(modifier: Modifier = Modifier, item: BookingAvailabilityItem) {
    // The same shape both clips the content and shapes the background, so the cropped picture at
    // the top also follows the 16dp rounded corners.
    val shape = RoundedCornerShape(16.dp)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(AppTheme.colors.surface, shape)
    ) {
        // No picture area is reserved when imageUrl is null, so the text block then starts at the
        // card's top edge.
        if (item.imageUrl != null) {
            Image(
                painter = rememberAsyncImagePainter(item.imageUrl),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().height(140.dp)
            )
        }
        Column(modifier = Modifier.padding(16.dp)) {
            // The pill appears only when the tag has a title. Its fill and text colors are both
            // parsed from the tag's color strings through parseColorOrTransparent.
            item.tag?.title?.let { tag ->
                Text(
                    text = tag,
                    modifier = Modifier
                        .background(Color.parseColorOrTransparent(item.tag.backgroundColor), RoundedCornerShape(100.dp))
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                    color = Color.parseColorOrTransparent(item.tag.titleColor),
                    fontSize = 12.sp
                )
                // The gap sits inside the let, so it comes only with the pill; an untagged item
                // gets no empty space above its title.
                Spacer(modifier = Modifier.height(8.dp))
            }
            // flag = true keeps the summary from drawing its 56dp thumbnail, because the card
            // already shows the 140dp picture above it. It also turns on the highlight line.
            BookingFeatureSummaryItem(item = item, flag = true)
        }
    }
}

/**
 * The text lines of a booking item: title, place and date (or subtitle); with flag set the
 * highlight line is shown too.
 */
@Composable
fun BookingFeatureSummaryItem(modifier: Modifier = Modifier, item: BookingAvailabilityItem, flag: Boolean = false) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The thumbnail is drawn only in the standalone form, with flag false and an image URL
        // present; inside BookingFeatureItem the larger picture takes its place.
        if (!flag && item.imageUrl != null) {
            Image(
                painter = rememberAsyncImagePainter(item.imageUrl),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(56.dp).clip(RoundedCornerShape(12.dp))
            )
            Spacer(modifier = Modifier.width(12.dp))
        }
        Column {
            // The title line is always present, as empty text when title is null, so the text
            // column is never empty.
            Text(text = item.title.orEmpty(), color = AppTheme.colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            // The place line is skipped when place is null. The line after prefers date.date over
            // subtitle: with no date and subtitle "Sábado, 20h", the subtitle is shown, and with
            // neither, the line is left out.
            item.place?.let { Text(text = it, color = AppTheme.colors.textSecondary, fontSize = 14.sp) }
            (item.date?.date ?: item.subtitle)?.let { Text(text = it, color = AppTheme.colors.textSecondary, fontSize = 14.sp) }
            // The bold highlight, in the primary color, is shown only when flag is set, which
            // BookingFeatureItem does.
            if (flag) item.highlight?.let { Text(text = it, color = AppTheme.colors.primary, fontSize = 14.sp, fontWeight = FontWeight.Bold) }
        }
    }
}

/** A filter chip of the booking search, filled while the filter is selected. */
@Composable
fun BookingFilterChip(modifier: Modifier = Modifier, filter: BookingFilter) {
    // isSelected is compared with true, so a null value counts as not selected.
    val selected = filter.isSelected == true
    val shape = RoundedCornerShape(100.dp)
    // A selected chip swaps colors, with a primary border and fill and surface-colored text. An
    // unselected chip gets a divider border, a surface fill and primary text. Padding comes after
    // border and background, so both frame the padded label.
    Text(
        text = filter.label.orEmpty(),
        modifier = modifier
            .border(1.dp, if (selected) AppTheme.colors.primary else AppTheme.colors.divider, shape)
            .background(if (selected) AppTheme.colors.primary else AppTheme.colors.surface, shape)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = if (selected) AppTheme.colors.surface else AppTheme.colors.textPrimary,
        fontSize = 14.sp
    )
}

/** The entry to the user's bookings, shown on the booking dashboard. */
@Composable
fun UserBooking(modifier: Modifier = Modifier, onBookingClick: () -> Unit) {
    val shape = RoundedCornerShape(16.dp)
    // clickable comes before padding, so the whole row, its 16dp padding included, takes the tap
    // and calls onBookingClick.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface, shape)
            .clickable(onClick = onBookingClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.booking_qr_code_icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = "Minhas reservas",
            color = AppTheme.colors.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/** An icon (tinted by colorFilter when given) followed by a line of text. */
@Composable
fun BulletText(modifier: Modifier = Modifier, iconResId: Int?, text: String, colorFilter: ColorFilter? = null) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Without an icon, neither the image nor the spacer is drawn, and the text starts at the
        // row's left edge.
        if (iconResId != null) {
            // A null colorFilter leaves the drawable in its own colors.
            Image(
                painter = painterResource(iconResId),
                contentDescription = null,
                colorFilter = colorFilter,
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(12.dp))
        }
        Text(text = text, color = AppTheme.colors.textPrimary, fontSize = 16.sp)
    }
}

/**
 * One booking of the user's list: title, place, period, plate and status; a tap opens it (onClick).
 * onPlateAction is the list's plate callback; the item has no plate control, so nothing here calls it.
 */
@Composable
fun UserBookingItem(
    modifier: Modifier = Modifier,
    booked: Booked,
    onClick: (Booked) -> Unit,
    onPlateAction: (VehiclePlate) -> Unit = {}
) {
    val shape = RoundedCornerShape(16.dp)
    // The tap hands back the same booked object the row was drawn from, so the caller knows which
    // entry was chosen.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface, shape)
            .clickable { onClick(booked) }
            .padding(16.dp)
    ) {
        Text(text = booked.title.orEmpty(), color = AppTheme.colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        booked.local?.let { Text(text = it, color = AppTheme.colors.textSecondary, fontSize = 14.sp) }
        // With "08:00" and "18:00" this gives "08:00 - 18:00". With only one time it gives just
        // that value, with no dash. With neither it gives an empty string, and the line below is
        // skipped.
        val period = listOfNotNull(booked.initialDateTime, booked.finishDateTime).joinToString(" - ")
        if (period.isNotEmpty()) Text(text = period, color = AppTheme.colors.textSecondary, fontSize = 14.sp)
        // The plate line reads vehicle.registrationPlate and is left out when either the vehicle
        // or its plate is null.
        booked.vehicle?.registrationPlate?.let { Text(text = it, color = AppTheme.colors.textSecondary, fontSize = 14.sp) }
        // The status color matches the exact string "CANCELED", which is drawn in the error color;
        // any other non-null status uses the success color. A null status draws neither the spacer
        // nor the label.
        booked.status?.let {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = it,
                color = if (it == "CANCELED") AppTheme.colors.error else AppTheme.colors.success,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/** The date block of a booking: a title over the date and its start and end times. */
@Composable
fun BookingDate(modifier: Modifier = Modifier, title: String, date: String, initialTime: String, finishTime: String) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(text = title, color = AppTheme.colors.textSecondary, fontSize = 14.sp)
        Text(text = date, color = AppTheme.colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        // The times are always joined with " - ", so "18:00" and "23:00" become "18:00 - 23:00";
        // the separator appears even when either time is blank.
        Text(text = "$initialTime - $finishTime", color = AppTheme.colors.textPrimary, fontSize = 16.sp)
    }
}

/** A date range line: label, then from and to. */
@Composable
fun BookingDateRange(modifier: Modifier = Modifier, label: String, from: String, to: String) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(text = label, color = AppTheme.colors.textSecondary, fontSize = 14.sp)
        Spacer(modifier = Modifier.width(8.dp))
        // from and to are joined as "from - to". BookingCardCheckout passes empty text for a
        // missing end, which gives a line such as "18:00 - ".
        Text(text = "$from - $to", color = AppTheme.colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }
}

/** The header of a booking: place and title over the date and period. */
@Composable
fun BookingHeaderDate(modifier: Modifier, place: String, title: String, date: String, period: String) {
    // modifier has no default here, unlike in the other pieces, so every caller must pass one.
    Column(modifier = modifier.fillMaxWidth()) {
        Text(text = place, color = AppTheme.colors.textSecondary, fontSize = 14.sp)
        Text(text = title, color = AppTheme.colors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(4.dp))
        // Date and period share one line, separated by a single space, so "10/05/2025" and "18:00"
        // become "10/05/2025 18:00".
        Text(text = "$date $period", color = AppTheme.colors.textPrimary, fontSize = 14.sp)
    }
}

/**
 * Sample summary in its standalone form, with only title, place and subtitle given. The subtitle
 * fills the date line when date is null, and no highlight line is drawn because flag keeps its
 * false default.
 */
@Composable
fun BookingFeatureSummaryItemPreview() {
    AppTheme {
        BookingFeatureSummaryItem(item = BookingAvailabilityItem(title = "Show no estádio", place = "Estádio Central", subtitle = "Sábado, 20h"))
    }
}

/**
 * Stacks the bookings entry, a date block and an untinted money bullet using sample values; the
 * click callback does nothing.
 */
@Composable
fun BookingItemsPreview() {
    AppTheme {
        Column {
            UserBooking(onBookingClick = {})
            BookingDate(title = "Entrada", date = "10/05/2025", initialTime = "18:00", finishTime = "23:00")
            BulletText(iconResId = R.drawable.booking_money_icon, text = "Pague pelo app")
        }
    }
}

/**
 * The booked session's card: the event or place (a soccer match shows both teams), the garage, the
 * plate and the period; a tap runs onClick.
 */
@Composable
fun BookingCardCheckout(
    bookType: String? = null,
    calendarType: String? = null,
    ticketTitle: String? = null,
    ticketSubtitle: String? = null,
    displayPlate: String? = null,
    placeData: String? = null,
    soccerMatch: BookingSoccerMatch? = null,
    garage: BookingGarage? = null,
    initialDateTime: String? = null,
    finishDateTime: String? = null,
    timeZone: String? = null,
    onClick: (() -> Unit)? = null
) {
    // clip comes before clickable, so the tap ripple stays inside the rounded corners. When
    // onClick is null, enabled is false and the card takes no taps at all.
    val shape = RoundedCornerShape(16.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(AppTheme.colors.surface, shape)
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .padding(16.dp)
    ) {
        // A soccer match replaces ticketTitle with "home x visitor", and a missing team name
        // leaves its side empty, as in "Alpha x ". Without a match the ticket title is used, and a
        // null title drops the line. The next line shows ticketSubtitle, or placeData when the
        // subtitle is null.
        val title = if (soccerMatch != null) "${soccerMatch.home?.name.orEmpty()} x ${soccerMatch.visitor?.name.orEmpty()}" else ticketTitle
        title?.let { Text(text = it, color = AppTheme.colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold) }
        (ticketSubtitle ?: placeData)?.let { Text(text = it, color = AppTheme.colors.textSecondary, fontSize = 14.sp) }
        // The garage line needs both a garage and a garage name.
        garage?.name?.let { Text(text = it, color = AppTheme.colors.textSecondary, fontSize = 14.sp) }
        // The plate is set apart by an 8dp gap and drawn in semibold primary text.
        displayPlate?.let {
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = it, color = AppTheme.colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        }
        // The period row appears when either end is known, and a missing end becomes empty text.
        // calendarType "DAILY" labels it "Período"; any other value, or null, labels it "Horário".
        if (initialDateTime != null || finishDateTime != null) {
            Spacer(modifier = Modifier.height(8.dp))
            BookingDateRange(label = if (calendarType == "DAILY") "Período" else "Horário", from = initialDateTime.orEmpty(), to = finishDateTime.orEmpty())
        }
    }
}
