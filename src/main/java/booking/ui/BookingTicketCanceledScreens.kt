/*
 * Builds the Compose screen shown after a booking is canceled, as one lazy column of three stacked
 * blocks: a confirmation header with refund and payment details, the booking summary card, and two
 * action buttons. All three blocks read the same nullable BookedTicket, and every field access is
 * null-tolerant. A missing ticket or refund therefore still renders, with empty text and
 * placeholder images. The user's choice reaches the caller only through onAction: the new-booking
 * button passes the ticket back, and the home button passes null.
 */
package booking.ui

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.booking.ui.BookingCardCheckout
import app.compose.ui.HighlightText
import app.compose.ui.RoundButton
import app.theme.AppTheme
import app.theme.ColorPalette

import coil.compose.AsyncImage

import br.com.dormerix.zonaazul.model.booking.BookedTicket
import br.com.jalravo.ftz.R

/**
 * The ticket defaults to null so the screen can be built without data, as the preview does; the
 * side padding of 20dp applies to every item below.
 */
@Composable
fun BookingTicketCanceledScreen(ticket: BookedTicket? = null, onAction: (BookedTicket?) -> Unit) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 20.dp, end = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each block is a separate lazy item, and their order here is the top-to-bottom order on
        // screen.
        item { details(ticket) }
        item { checkoutCard(ticket) }
        item { bottomActions(onAction, ticket) }
    }
}

@Composable
@Preview(name = "Dark Mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
fun BookingTicketCanceledPreview() = AppTheme {
    Column {
        // The trailing lambda is onAction and the ticket stays null, so the preview shows only the
        // fixed texts, the placeholder image and the buttons.
        BookingTicketCanceledScreen {}
    }
}

@Composable
private fun LazyItemScope.details(ticket: BookedTicket?) {
    // spacing =======================
    Spacer(modifier = Modifier.height(20.dp))

    // The SrcIn tint repaints only the drawable's opaque pixels in the accent color, keeping the
    // icon's shape in both themes.
    Image(
        painter = painterResource(id = R.drawable.ic_typeform_check_complete),
        contentDescription = null,
        modifier = Modifier
            .width(50.dp)
            .height(50.dp),
        colorFilter = ColorFilter.tint(
            ColorPalette.accent,
            BlendMode.SrcIn
        )
    )

    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp),
        text = "Reserva cancelada",
        fontSize = 29.sp,
        fontWeight = FontWeight.Bold,
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Center
    )
    // The refund title appears only when the ticket, its orderRefunded and the title are all
    // non-null; otherwise neither the text nor its 20dp bottom padding is emitted.
    ticket?.orderRefunded?.let {
        it.title?.let { it1 ->
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 20.dp),
                text = it1,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center
            )
        }
    }
    Row(
        modifier = Modifier
            .background(AppTheme.colors.cardBackground, RoundedCornerShape(10.dp))
            .padding(start = 20.dp, end = 20.dp, top = 25.dp, bottom = 25.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        val placeholderModifier = Modifier
            .wrapContentWidth()
            .height(24.dp)

        // The payment brand image loads from the refund's URL; while loading, and when loading
        // fails, the card-flag placeholder is drawn at the same 24dp height.
        AsyncImage(
            alignment = Alignment.Center,
            model = ticket?.orderRefunded?.paymentTypeImageUrl,
            contentDescription = null,
            modifier = placeholderModifier,
            error = painterResource(R.drawable.credit_card_flag_placeholder),
            placeholder = painterResource(R.drawable.credit_card_flag_placeholder),
            contentScale = ContentScale.Fit
        )

        // spacing =======================
        Spacer(modifier = Modifier.width(20.dp))

        // Credit payments show the refund's paymentTypeDetail, and any other type, including a
        // null ticket, shows paymentTypeDescription. Inside the first branch the ticket is known
        // to be non-null, because a null ticket never equals "CREDIT". For example, "CREDIT" with
        // no orderRefunded shows an empty string via orEmpty.
        HighlightText(
            modifier = Modifier.fillMaxWidth(),
            text = if (ticket?.paymentType == "CREDIT") ticket.orderRefunded?.paymentTypeDetail.orEmpty()
                else ticket?.paymentTypeDescription.orEmpty(),
            textAlign = TextAlign.Start,
            color = AppTheme.colors.textSecondary,
            textSize = 16f
        )
    }
    Spacer(modifier = Modifier.height(20.dp))
    // Same null chain as the title, for the longer refund explanation, at a smaller 14sp.
    ticket?.orderRefunded?.let {
        it.text?.let { it1 ->
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 20.dp),
                text = it1,
                textAlign = TextAlign.Center,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                color = AppTheme.colors.textSecondary
            )
        }
    }
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp),

        text = "Dados da reserva cancelada",
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun LazyItemScope.checkoutCard(ticket: BookedTicket?) {
    // Every field is forwarded from the ticket except placeData, which is always null on this
    // screen.
    BookingCardCheckout(
        bookType = ticket?.type,
        calendarType = ticket?.calendarType,
        ticketTitle = ticket?.title,
        ticketSubtitle = ticket?.subtitle,
        displayPlate = ticket?.local,
        placeData = null,
        soccerMatch = ticket?.soccerMatch,
        garage = ticket?.garage,
        initialDateTime = ticket?.initialDateTime,
        finishDateTime = ticket?.finishDateTime,
        timeZone = ticket?.timeZone
    )
    // spacing =======================
    Spacer(modifier = Modifier.height(20.dp))
}

/**
 * The two buttons are told apart only by the argument to onAction: ticket for a new booking, null
 * for going home. When the ticket itself is null, both buttons send null.
 */
@Composable
private fun LazyItemScope.bottomActions(onAction: (BookedTicket?) -> Unit, ticket: BookedTicket?) {
    // primary button =======================
    RoundButton(
        modifier = Modifier
            .fillMaxWidth(),
        text = "NOVA RESERVA",
        size = "LARGE",
        type = "BRAND_SECONDARY",
        onClick = { onAction(ticket) }
    )
    // spacing =======================
    Spacer(modifier = Modifier.height(20.dp))
    // secondary button =======================
    RoundButton(
        modifier = Modifier
            .fillMaxWidth(),
        text = "VOLTAR PARA O INÍCIO",
        size = "LARGE",
        type = "BRAND_SECONDARY_STROKE",
        onClick = {
            onAction(null)
        }
    )

    // The bottom gap adds the navigation bar inset to a fixed 30dp, so the last button clears the
    // system bar; for example, a 48dp bar gives 78dp.
    Spacer(
        modifier = Modifier.height(
            30.dp + WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        )
    )
}
