/*
 * Builds Compose screens for a user's bookings: an empty-result screen with a centred message and
 * a button, a dark-mode preview of that screen, and a lazy list of booked items. The JvmName
 * annotation makes the generated Java class BookingUserKt.
 */
@file:JvmName("BookingUserKt")

package booking.ui

import android.app.Activity
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tag.ui.ListContentBuilder
import app.compose.ui.RoundButton
import app.compose.util.ComposeHelpers
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.VehiclePlate
import br.com.dormerix.zonaazul.model.booking.Booked
import br.com.jalravo.ftz.R

@Composable
fun BookingUserNoResultScreen(onClick: (() -> Unit)? = null) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 20.dp, end = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This spacer and the one below share the free height equally, so the message sits halfway
        // between the top and the button.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = stringResource(R.string.booking_user_no_result),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textColor(),
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.weight(1f))
        RoundButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.back_to_begin_button),
            type = "BRAND_SECONDARY",
            size = "LARGE",
            onClick = {
                if (onClick != null) onClick() else (context as? Activity)?.finish()
            }
        )
        // The navigation-bar inset is added to the 40 dp gap so the button clears the system bar;
        // for example a 24 dp inset gives a 64 dp spacer.
        val bottomPadding = ComposeHelpers.getNavigationBarBottomPadding(WindowInsets)
        Spacer(modifier = Modifier.height(40.dp + bottomPadding))
    }
}

@Composable
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES, name = "Dark Mode")
fun BookingUserPreview() {
    AppTheme {
        // The empty lambda keeps a click in the preview from finishing anything.
        BookingUserNoResultScreen { }
    }
}

@Composable
fun BookingUserScreen(
    modifier: Modifier = Modifier,
    list: List<Booked>? = null,
    onBookedClick: (Booked) -> Unit,
    onCancel: ((VehiclePlate, Long) -> Unit)? = null,
){
    // Rows are built by ListContentBuilder from the list and the click and cancel callbacks. A
    // null list is passed on unchanged, and the 20 dp side padding matches the empty-result
    // screen.
    LazyColumn(modifier = Modifier
        .fillMaxSize()
        .padding(
            start = 20.dp,
            top = 0.dp,
            end = 20.dp,
            bottom = 0.dp,
        ),
        content = ListContentBuilder(list, onBookedClick, onCancel = onCancel),
    )
}
