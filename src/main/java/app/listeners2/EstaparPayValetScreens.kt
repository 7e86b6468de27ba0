/*
 * Builds the Compose screens that show a valet parking checkout. EstaparPayValetRequestVehicle
 * draws a ParkingCheckout held in a MutableState supplied by the caller, and
 * EstaparPayValetWrapper draws one taken from an EstaparPayValetViewModel that it gets from the
 * current ViewModelStoreOwner. Both pass the checkout's ticket number to
 * EstaparPayVehicleStatementTicketCode and the checkout itself to EstaparPayVehicleValetCard. That
 * card splits a fixed-height panel into a place section and a times section. Every part is guarded
 * by null checks, so absent data drops its part instead of failing.
 */
package app.listeners2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.ui.HtmlText
import app.theme.AppTheme
import app.util2.CurrencyFormatter
import br.com.dormerix.zonaazul.model.EstaparPayValetViewModel
import br.com.dormerix.zonaazul.model.ParkingCheckout
import br.com.jalravo.ftz.R

/**
 * Reading state.value during composition subscribes this function to that state, so assigning a
 * new checkout or null redraws the screen. With a null checkout, only the optional button is
 * emitted.
 */
@Composable
fun EstaparPayValetRequestVehicle(modifier: Modifier = Modifier, state: MutableState<ParkingCheckout?>, onDownloadTicket: (() -> Unit)? = null) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The icon, the service title and the spacing around them appear only once a checkout
        // exists, so an empty state shows no header.
        state.value?.let {
            Spacer(Modifier.height(10.dp))
            Image(
                painter = painterResource(R.drawable.clock_with_circle_outside),
                contentDescription = "icon",
                modifier = Modifier.fillMaxWidth().wrapContentHeight().size(63.dp),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
            )
            Spacer(Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.valet_premium_service_name),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.instance.getColors().textPrimary(),
                fontSize = 29.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(20.dp))
        }

        // ticketNumber is passed in as the plate argument. A checkout with no ticket number skips
        // this line and its spacer, and the card below it still appears.
        state.value?.ticketNumber?.let {
            EstaparPayVehicleStatementTicketCode(modifier = Modifier.fillMaxWidth(), plate = it)
            Spacer(Modifier.height(10.dp))
        }

        // The card and both message forms share this guard. The inner reads take state.value again
        // instead of using it, so each one reads the state's current value.
        state.value?.let {
            EstaparPayVehicleValetCard(modifier = Modifier.fillMaxWidth(), parkingCheckout = it)
            Spacer(Modifier.height(10.dp))
            // When messageResult carries text, it is rendered as HTML with the named highlight
            // style. The 16dp spacer after it is only added when that text exists.
            state.value?.messageResult?.text?.let { htmlText ->
                HtmlText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    text = htmlText,
                    textAlign = TextAlign.Center,
                    fontSize = 16.sp,
                    highlightStyle = "HIGHLIGHT_BRAND_SECONDARY",
                    color = AppTheme.instance.getColors().textPrimary()
                )
                Spacer(Modifier.height(16.dp))
            }
            // The plain message wraps to its own size, so the column's Start alignment places it
            // at the left. TextAlign.Center only centres lines within that wrapped box when the
            // message spans several lines.
            state.value?.messageResult?.message?.let{ message->
                Text(
                    text = message,
                    modifier = Modifier.wrapContentSize().padding(10.dp),
                    color = AppTheme.instance.getColors().textSecondary(),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }

    // The button row is emitted after the column, not inside it, so it is a sibling in the
    // caller's layout. It is left out entirely when onDownloadTicket is null.
    onDownloadTicket?.let { downloadLicenseClosure ->
        Row(
            modifier = Modifier
                .fillMaxSize()
                // the bottom padding also keeps the button above the navigation bar
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                    top = 30.dp,
                    bottom = 30.dp + WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom,
        ) {
            // The lambda only forwards the click to the onDownloadTicket callback captured above.
            val dalvikClosureCallback = { downloadLicenseClosure() }
            // The label is the request-vehicle text (RequestVehicleLabelSingleton).
            Button(
                onClick = dalvikClosureCallback,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(65.dp)
                    .border(
                        width = 3.dp,
                        color = colorResource(R.color.garage_free),
                        shape = RoundedCornerShape(30.dp)
                    ),
                shape = RoundedCornerShape(30.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.default_background)
                ),
                content = { RequestVehicleLabelSingleton.requestVehicleLabel(this, currentComposer, 0) },
            )
        }
    }
}

// VIEW MODEL WRAPPER
@Composable
fun EstaparPayValetWrapper(modifier: Modifier = Modifier) {
    // Without an owner in the composition, checkNotNull throws IllegalStateException with this
    // message, so the wrapper must be hosted under an activity, fragment or navigation entry that
    // provides one.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Owners that implement HasDefaultViewModelProviderFactory supply their default creation
    // extras. Any other owner gets CreationExtras.Empty, so the ViewModel is created with no
    // extras.
    val extras = when {
        viewModelStoreOwner is HasDefaultViewModelProviderFactory -> viewModelStoreOwner.defaultViewModelCreationExtras
        else -> CreationExtras.Empty
    }
    // viewModel returns the instance already held in this owner's store, or creates one, so
    // recomposition and repeated calls reuse the same EstaparPayValetViewModel for as long as the
    // owner's store keeps it.
    val viewModel = viewModel<EstaparPayValetViewModel>(viewModelStoreOwner = viewModelStoreOwner, extras = extras)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Like the caller-state screen, this passes the ticket number as plate, but it shows no
        // header, HTML text or download button.
        viewModel.parkingCheckout.value?.ticketNumber?.let{
            EstaparPayVehicleStatementTicketCode(modifier = Modifier.fillMaxWidth(), plate = it)
            Spacer(Modifier.height(10.dp))
        }

        // When parkingCheckout holds no value, the wrapper's column stays empty.
        viewModel.parkingCheckout.value?.let{
            EstaparPayVehicleValetCard(modifier = Modifier.fillMaxWidth(), parkingCheckout = it)
            Spacer(Modifier.height(10.dp))
            // Only the plain message is shown here. Any HTML text in messageResult is not drawn by
            // the wrapper.
            viewModel.parkingCheckout.value?.messageResult?.message?.let{ message->
                Text(
                    text = message,
                    modifier = Modifier.wrapContentSize().padding(10.dp),
                    color = AppTheme.instance.getColors().textSecondary(),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

/**
 * Draws one checkout as a 200dp rounded panel: a 100dp row holding the place name and address, a
 * divider, then a 100dp row holding entry time and permanence side by side.
 */
@Composable
fun EstaparPayVehicleValetCard(modifier: Modifier = Modifier, parkingCheckout: ParkingCheckout) {
    val heightCard = 200.dp
    val heightSection = heightCard/2
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(heightCard)
            .background(AppTheme.instance.getColors().cardBackground(), RoundedCornerShape(16.dp))
            .padding(horizontal = 26.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The first row has a fixed 100dp height whether the place has a name, an address, both or
        // neither.
        Row(
            modifier = Modifier
                .height(heightSection)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // If place or its name is null, only that line is dropped. The address can still
                // show alone.
                parkingCheckout.place?.name?.let {
                    Text(
                        text = it,
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.instance.getColors().textPrimary(),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Start,
                        fontWeight = FontWeight.Bold
                    )
                }
                parkingCheckout.place?.address?.let {
                    Text(
                        text = it,
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.instance.getColors().textSecondary(),
                        fontSize = 15.sp,
                        textAlign = TextAlign.Start,
                    )
                }
            }

        }

        Divider(
            color = AppTheme.instance.getColors().textSecondary(),
            modifier = Modifier
        )

        // The top padding sits inside the fixed 100dp height, so the entry and permanence columns
        // get 84dp and are centred vertically in it. SpaceBetween pushes the two columns to
        // opposite edges.
        Row(
            modifier = Modifier
                .height(heightSection)
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.booking_entry_time_title),
                    color = AppTheme.instance.getColors().textPrimary(),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.Bold
                )
                // The entrance date goes through CurrencyFormatter.formatDate, so its format
                // depends on that helper.
                Text(
                    text = CurrencyFormatter.formatDate(parkingCheckout.entranceDate),
                    color = AppTheme.instance.getColors().textSecondary(),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.Bold
                )
            }
            // The 5dp padding applies only to the permanence column, so its text sits slightly
            // inward from the card's right padding.
            Column(
                modifier = Modifier.padding(5.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // An asterisk is appended to the localized permanence title.
                Text(
                    text = stringResource(R.string.valet_premium_permanence_title) + "*",
                    color = AppTheme.instance.getColors().textPrimary(),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.Bold
                )
                // The minute count comes from CurrencyFormatter.permanenceMinutes for the whole
                // checkout. For example, a result of 45 shows as "45 min".
                val permanenceDurationStr = "${CurrencyFormatter.permanenceMinutes(parkingCheckout)} min"
                Text(
                    text = permanenceDurationStr,
                    color = AppTheme.instance.getColors().textSecondary(),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
