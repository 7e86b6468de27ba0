/*
 * Builds the booked-ticket screen as a lazy list, plus the sheet saying a booking can no longer be
 * cancelled. BookingTicketScreen reads one BookedTicket and lays out, in this order: an optional
 * title, a pending-payment banner, the BookingCardCheckout card with the ticket's information
 * lines, the buttons whose conditions hold, and a shared actions item. No tap changes state here.
 * Each button hands a value to one of the caller's callbacks, and those callbacks decide what
 * follows. The cancellation sheet is a plain layout driven entirely by its parameters.
 */
@file:JvmName("BookingTicketUI")

package app.booking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.compose.ui.RoundButton
import app.theme.AppTheme

import br.com.dormerix.zonaazul.model.booking.BookedTicket

/**
 * The booked ticket: the pending payment (titleAction gets the order), the booking card, and the
 * ticket's actions. loading is true when the wallet can take the pass. actionCallback gets the name
 * of the cancellation sheet to show, sheetCallback the plate to edit, buyParking the garage route
 * and cancelBooked the booking id whose receipt opens.
 */
@Composable
fun BookingTicketScreen(
    booked: BookedTicket,
    loading: Boolean,
    freshBooking: Boolean,
    titleAction: (Any?) -> Unit,
    actionCallback: (Any?) -> Unit,
    onActionClick: () -> Unit,
    sheetCallback: (Any?) -> Unit,
    buyParking: (Any?) -> Unit,
    cancelBooked: (Any?) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title row appears only for a fresh booking, and its content lambda is taken from
        // BookingTicketUiSingletons.
        if (freshBooking) item(content = BookingTicketUiSingletons.bookingTicketTitleLambda)
        // The banner needs the order status to be exactly "PENDING"; a null order or any other
        // status hides it. A tap passes the whole order to titleAction, and a null order title
        // falls back to the fixed text.
        if (booked.order?.status == "PENDING") item {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .background(AppTheme.colors.warning, RoundedCornerShape(10.dp))
                    .clickable { titleAction(booked.order) }
                    .padding(15.dp),
                text = booked.order?.title ?: "Aguardando pagamento",
                fontSize = 14.sp
            )
        }
        item {
            Spacer(modifier = Modifier.height(20.dp))
            // The card gets no onClick, so it takes no taps here, and its plate line is filled
            // from booked.local.
            BookingCardCheckout(
                bookType = booked.type,
                calendarType = booked.calendarType,
                ticketTitle = booked.title,
                ticketSubtitle = booked.subtitle,
                displayPlate = booked.local,
                soccerMatch = booked.soccerMatch,
                garage = booked.garage,
                initialDateTime = booked.initialDateTime,
                finishDateTime = booked.finishDateTime,
                timeZone = booked.timeZone
            )
            // Each information string becomes its own line under the card, inside the same list
            // item; a null list adds nothing.
            booked.information?.forEach {
                Text(
                    modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                    text = it,
                    fontSize = 14.sp,
                    color = AppTheme.colors.textSecondary
                )
            }
        }
        item {
            // spacedBy puts 15dp only between buttons that are actually drawn, so hidden buttons
            // leave no gaps.
            Column(verticalArrangement = Arrangement.spacedBy(15.dp), modifier = Modifier.padding(vertical = 20.dp)) {
                // The route button needs a route URL and passes that URL to buyParking.
                if (booked.garage?.urlGarageRoute != null) {
                    RoundButton(modifier = Modifier.fillMaxWidth(), text = "COMO CHEGAR", type = "BRAND_SECONDARY",
                        size = "LARGE", onClick = { buyParking(booked.garage?.urlGarageRoute) })
                }
                // The wallet button needs loading to be true and googleWalletEnabled to be exactly
                // true; a null flag hides it.
                if (loading && booked.googleWalletEnabled == true) {
                    RoundButton(modifier = Modifier.fillMaxWidth(), text = "ADICIONAR À CARTEIRA DO GOOGLE",
                        type = "BRAND_SECONDARY_STROKE", size = "LARGE", onClick = onActionClick)
                }
                // Plate editing is offered only when supportsRegistrationPlateUpdate is true, and
                // the button hands booked.local to sheetCallback.
                if (booked.supportsRegistrationPlateUpdate == true) {
                    RoundButton(modifier = Modifier.fillMaxWidth(), text = "ALTERAR PLACA", type = "BRAND_SECONDARY_STROKE",
                        size = "LARGE", onClick = { sheetCallback(booked.local) })
                }
                // The receipt button needs an id and passes that id to cancelBooked.
                if (booked.id != null) {
                    RoundButton(modifier = Modifier.fillMaxWidth(), text = "VER COMPROVANTE", type = "BRAND_SECONDARY_STROKE",
                        size = "LARGE", onClick = { cancelBooked(booked.id) })
                }
                // Only the status "CANCELED" hides this button, so a null status still shows it.
                // The tap never cancels anything directly: cancelable true requests
                // "CANCELLATION_OPTIONS", while false or null requests
                // "CANCELLATION_NOT_PERMITTED".
                if (booked.status != "CANCELED") {
                    RoundButton(modifier = Modifier.fillMaxWidth(), text = "CANCELAR RESERVA", type = "BRAND_SECONDARY_STROKE",
                        size = "LARGE", onClick = {
                            actionCallback(if (booked.cancelable == true) "CANCELLATION_OPTIONS" else "CANCELLATION_NOT_PERMITTED")
                        })
                }
            }
        }
        // The shared actions item always closes the list, after the buttons.
        item(content = BookingTicketUiSingletons.bookingTicketActionsLambda)
    }
}

/** The sheet that tells the booking can no longer be cancelled; the button closes it. */
@Composable
fun CancellationNotPermittedBottomSheet(
    title: String = "",
    description: String = "",
    buttonLabel: String = "",
    onButtonClick: () -> Unit = {}
) {
    // All of the text and the button action come from the parameters; with the defaults, tapping
    // the button does nothing.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 25.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = title, color = AppTheme.colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(10.dp))
        Text(text = description, color = AppTheme.colors.textSecondary, fontSize = 14.sp, textAlign = TextAlign.Center)
        // The 30dp top padding on the button's modifier separates the button from the description
        // above it.
        RoundButton(modifier = Modifier.fillMaxWidth().padding(top = 30.dp), text = buttonLabel, type = "BRAND_SECONDARY",
            size = "LARGE", onClick = onButtonClick)
    }
}
