/*
 * Three private composables build parts of a booking date screen: a header row for the offers
 * list, the screen body, and its toolbar. The body gets a CalendarViewModel from the current
 * ViewModelStoreOwner, passes it to BookingDateTimeScreen, and lays a translucent confirm bar over
 * the bottom. Every click handler here calls ServiceFactory(20).invoke() inside remember.
 */
package booking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.ui.RoundButton
import app.compose.ui.ToolBar
import app.theme.AppTheme
import app.theme.ServiceFactory
import app.booking.ui.CalendarViewModel
import br.com.jalravo.ftz.R

@Composable
private fun offersRow(
    scope: LazyItemScope
) {
    Row(
        modifier = Modifier.fillMaxSize().padding(
            horizontal = 20.dp,
            vertical = 0.dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // ContentScale.None draws the icon at its own size inside the fixed 44 by 44 dp box, and
        // the null description keeps it out of accessibility.
        Image(
            painter = painterResource(R.drawable.booking_feature_money),
            contentDescription = null,
            modifier = Modifier.width(44.dp).height(44.dp),
            contentScale = ContentScale.None
        )
        Spacer(Modifier.width(20.dp))
        Text(
            text = stringResource(R.string.booking_offers_title),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.primaryText(),
            fontSize = 21.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
    // This spacer comes after the Row, not inside it, so it adds a 10 dp gap below the row in the
    // caller's layout.
    Spacer(Modifier.height(10.dp))
}

@Composable
private fun content(
    values: PaddingValues
) {
    val current = LocalViewModelStoreOwner.current
    // Composing this outside anything that supplies an owner fails at once, since viewModel needs
    // a store.
    if (current == null) {
        error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    }
    // Owners with a default factory pass their creation extras, and all others pass empty extras.
    val extras = if (current is HasDefaultViewModelProviderFactory) {
        current.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    // With key and factory null, the owner's store keeps one CalendarViewModel for this class
    // across recompositions.
    val viewModel = viewModel(
        CalendarViewModel::class,
        current,
        null,
        null,
        extras
    )
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        BookingDateTimeScreen(
            bookingAvItem = null,
            calendarViewModel = viewModel
        )
        // This 105 dp bar is drawn after the screen, so it covers the screen's bottom edge, and
        // the 0.8 alpha background lets that content show through faintly.
        Box(
            modifier = Modifier.fillMaxWidth().height(105.dp).align(Alignment.BottomCenter).background(AppTheme.colors.background().copy(alpha = 0.8f)),
            contentAlignment = Alignment.Center
        ) {
            RoundButton(
                onClick = remember { { ServiceFactory(20).invoke() } },
                modifier = Modifier.fillMaxWidth().padding(
                    start = 20.dp,
                    end = 20.dp,
                    bottom = 20.dp
                ).align(Alignment.Center),
                text = stringResource(R.string.global_confirm),
                enabled = true,
                type = "BRAND_SECONDARY",
                size = "LARGE"
            )
        }
    }
}

@Composable
private fun toolbar(
) {
    ToolBar(
        title = stringResource(R.string.booking_title),
        onBackClick = remember { { ServiceFactory(20).invoke() } },
        onEndClick = remember { { ServiceFactory(20).invoke() } }
    )
}
