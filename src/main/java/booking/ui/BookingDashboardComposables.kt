/*
 * Builds the booking dashboard as one lazy column: a clickable vehicle header with a divider, then
 * a block with the user's bookings and a search field, then one entry per availability item.
 * BookingDashboardScreen takes optional callbacks and wraps each in a safe call, so the renderers
 * always get non-null lambdas and a null callback makes that tap do nothing. The renderers are
 * LazyListScope extensions, and the order they are called in sets the order on screen. A dark-mode
 * preview shows the screen with one sample item inside a Scaffold. JvmName sets the Java class
 * name for these top-level functions.
 */
@file:JvmName("BookingDashboardComposables")

package booking.ui

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.ColorPalette
import app.compose.ui.HeaderVehicle
import search.InputSearch
import app.booking.ui.UserBooking
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem
import br.com.jalravo.ftz.R

/**
 * The content lambda never uses the padding it receives, which is what the suppressed lint check
 * would report.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun BookingDashboardPreview() {
    // Insets cover only the navigation bars, and the top bar is empty.
    Scaffold(
        contentWindowInsets = WindowInsets.navigationBars,
        topBar = {},
        backgroundColor = AppTheme.colors.colorStatef,
        content = { padding ->
            BookingDashboardScreen(
                list = listOf(
                    BookingAvailabilityItem(
                        "title",
                        "subtitle"
                    ),
                ),
                onSearchClick = {},
                onActionClick = {},
                onItemClick = {},
                onBookingClick = {}
            )
        }
    )
}

/**
 * With an empty list only the header and the bookings-and-search block are shown. onBookingClick
 * is the only required callback.
 */
@Composable
fun BookingDashboardScreen(
    modifier: Modifier = Modifier,
    list: List<BookingAvailabilityItem>,
    onBookingClick: () -> Unit,
    onSearchClick: (() -> Unit)? = null,
    onActionClick: (() -> Unit)? = null,
    onItemClick: ((BookingAvailabilityItem) -> Unit)? = null
) {
    // The header (vehicle), the user's bookings with the search field, then the available items.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        content = {
            renderHeaderItem { onActionClick?.invoke() }
            renderBookingAndSearchItems(onBookingClick) { onSearchClick?.invoke() }
            renderAvailabilityItems(list) { onItemClick?.invoke(it) }
        }
    )
}

/**
 * The dashboard passes its action callback here, so a tap on the header runs onActionClick even
 * though the parameter is named onBookingClick.
 */
fun LazyListScope.renderHeaderItem(
    onBookingClick: () -> Unit
) {
    // The header, divider and gap share one lazy slot, so they are composed and scrolled together.
    item {
        HeaderVehicle(
            modifier = Modifier
                .clickable(onClick = onBookingClick)
        )
        // Padding comes before height and background, so the 1dp divider line is drawn only inside
        // the 20dp side insets.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    end = 20.dp
                )
                .height(1.dp)
                .background(ColorPalette.dividerColor)
        )
        // Leaves space between the header block and the bookings block that follows.
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * onBookingClick goes to the bookings view and onSearchClick to a tap on the search field. Both
 * sit in one lazy slot.
 */
fun LazyListScope.renderBookingAndSearchItems(
    onBookingClick: () -> Unit,
    onSearchClick: () -> Unit,
) {
    item {
        UserBooking(
            modifier = Modifier.padding(
                start = 20.dp,
                end = 20.dp
            ),
            onBookingClick = onBookingClick
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The field gets no action handler, so only the tap callback reacts, and its title comes
        // from a string resource.
        InputSearch(
            modifier = Modifier.padding(
                start = 20.dp,
                end = 20.dp,
            ),
            onClick = onSearchClick,
            onAction = null,
            title = stringResource(R.string.booking_search_title)
        )
    }
}
