/*
 * Draws the whole screen as one lazy list and keeps no state of its own: every choice goes out
 * through the callbacks, and the caller recomposes the screen with new arguments. A header item
 * shows the item summary and the chosen period. Either a single message item or one card per fare
 * follows, and a bottom spacer closes the list. Fares come only from availability, so a null
 * availability with no message shows the header alone.
 */
package booking

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.booking.ui.BookingCardCheckListNew
import app.booking.ui.BookingDateRange
import app.booking.ui.BookingFeatureSummaryItem
import app.compose.ui.RoundButton
import app.theme.AppTheme
import app.util2.CurrencyFormatter

import booking.ui.DialogType

import br.com.dormerix.zonaazul.model.Message
import br.com.dormerix.zonaazul.model.booking.BookingAvailability
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem
import br.com.dormerix.zonaazul.model.booking.BookingFare

/**
 * The fares of one booking item for the chosen period. A message (no vacancy) replaces the list
 * and offers a new search (onRetry). Each fare offers its discounts (onDiscountClick with the
 * discount id), a coupon (onDialogClick opens that sheet), its detail (onFareClick with false)
 * and the booking itself (onFareClick with true). A discount or coupon first makes its fare the
 * selected one (onFareSelect), so the request names that fare. onBack leaves the screen.
 */
@Composable
fun BookingAvailabilityScreen(
    listItem: BookingAvailabilityItem?,
    availability: BookingAvailability?,
    message: Message? = null,
    initialDateTime: String? = null,
    finishDateTime: String? = null,
    onDialogClick: (DialogType) -> Unit = {},
    onDiscountClick: (Long?) -> Unit = {},
    onBack: () -> Unit = {},
    onFareClick: (BookingFare, Boolean) -> Unit = { _, _ -> },
    onRetry: () -> Unit = {},
    onFareSelect: (BookingFare) -> Unit = {},
) {
    // The horizontal padding applies to every item alike: the header, the message and the cards.
    LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp)) {
        // The summary prefers availability.item and falls back to listItem, so listItem shows
        // whenever availability is null or has no item; with both null, no summary is drawn.
        item {
            Spacer(modifier = Modifier.height(20.dp))
            (availability?.item ?: listItem)?.let { BookingFeatureSummaryItem(item = it, flag = true) }
            if (initialDateTime != null) {
                Spacer(modifier = Modifier.height(15.dp))
                // A missing end falls back to the start, so a single time shows as a range from
                // that time to itself.
                BookingDateRange(label = "Período", from = initialDateTime, to = finishDateTime ?: initialDateTime)
            }
            Spacer(modifier = Modifier.height(20.dp))
        }
        if (message != null) {
            item {
                Text(text = message.title.orEmpty(), color = AppTheme.colors.textPrimary, fontSize = 18.sp,
                    fontWeight = FontWeight.Bold)
                Spacer(modifier = Modifier.height(10.dp))
                // Shows text, then body, then empty; a message with only a title still draws both
                // buttons.
                Text(text = message.text ?: message.body.orEmpty(), color = AppTheme.colors.textSecondary, fontSize = 14.sp)
                Spacer(modifier = Modifier.height(20.dp))
                RoundButton(modifier = Modifier.fillMaxWidth(), text = "REFAZER BUSCA", type = "BRAND_SECONDARY",
                    size = "LARGE", onClick = onRetry)
                Spacer(modifier = Modifier.height(15.dp))
                RoundButton(modifier = Modifier.fillMaxWidth(), text = "VOLTAR", type = "BRAND_SECONDARY_STROKE",
                    size = "LARGE", onClick = onBack)
            }
        } else {
            // A null availability or null fares yield no cards. items keys by position here, so no
            // key ties a card to its fare across updates.
            items(availability?.fares.orEmpty()) { fare ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 15.dp)
                        .background(AppTheme.colors.cardBackground, RoundedCornerShape(16.dp))
                        .clickable { onFareClick(fare, false) }
                        .padding(16.dp)
                ) {
                    // The card's own click opens the detail with false. The discount and coupon
                    // rows carry their own clickable, which takes the tap instead of the card.
                    Text(text = fare.garage?.name.orEmpty(), color = AppTheme.colors.textPrimary, fontSize = 16.sp,
                        fontWeight = FontWeight.Bold)
                    Text(text = CurrencyFormatter.format(fare.total, false), color = AppTheme.colors.textPrimary,
                        fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.height(10.dp))
                    BookingCardCheckListNew(tag = "HIGHLIGHT", title = "", checklist = fare.benefits)
                    // A null discount list draws no rows. Each row's text is the title, else the
                    // label, else empty, and its click passes the discount's id, which may be
                    // null.
                    fare.discounts?.forEach { discount ->
                        Text(
                            modifier = Modifier.fillMaxWidth().clickable { onFareSelect(fare); onDiscountClick(discount.discountId) }
                                .padding(vertical = 8.dp),
                            text = discount.title ?: discount.label.orEmpty(),
                            color = AppTheme.colors.primary,
                            fontSize = 14.sp
                        )
                    }
                    // Comparing with true makes a null flag count as false, so the coupon row
                    // shows only when the fare sets the flag.
                    if (fare.supportsPromotionCode == true) {
                        Text(
                            modifier = Modifier.fillMaxWidth().clickable { onFareSelect(fare); onDialogClick(DialogType.COUPON) }
                                .padding(vertical = 8.dp),
                            text = "Aplicar cupom",
                            color = AppTheme.colors.primary,
                            fontSize = 14.sp
                        )
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    // Booking reuses the card's callback with true and, unlike the discount and
                    // coupon rows, does not call onFareSelect first.
                    RoundButton(modifier = Modifier.fillMaxWidth(), text = "RESERVAR", type = "BRAND", size = "LARGE",
                        onClick = { onFareClick(fare, true) })
                }
            }
        }
        // This spacer is drawn after either branch, so neither the last card nor the message
        // buttons sit flush with the bottom edge.
        item { Spacer(modifier = Modifier.height(30.dp)) }
    }
}
