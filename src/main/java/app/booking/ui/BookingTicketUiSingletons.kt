/*
 * Supplies two composable item bodies for a lazy list. The first is a header: a bold centered
 * title over a lighter centered message, both read from string resources. The second is a footer
 * spacer. Both lambdas are stored once in an object, so every use passes the same instances to the
 * list's item calls.
 */
package app.booking.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import br.com.jalravo.ftz.R

import app.theme.AppTheme

object BookingTicketUiSingletons {
	/**
	 * One value sets both the top gap and the side padding of the two texts, so changing it moves
	 * the header down and narrows the text together. The 10 dp gap between title and message is
	 * set separately.
	 */
	val bookingTicketTitleLambda:@Composable LazyItemScope.() -> Unit = {
		val horizontalPadding = 20f;
		Spacer(modifier = Modifier.height(horizontalPadding.dp));
		Text(
			text = stringResource(R.string.booking_ticket_confirmation_title),
			modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding.dp),
			color = AppTheme.colors.textPrimary,
			fontSize = 29.sp,
			fontWeight = FontWeight.Bold,
			textAlign = TextAlign.Center
		);
		Spacer(modifier = Modifier.height(10.dp));
		Text(
			text = stringResource(R.string.booking_ticket_confirmation_text),
			modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding.dp),
			color = AppTheme.colors.textSecondary,
			fontSize = 18.sp,
			fontWeight = FontWeight.Normal,
			textAlign = TextAlign.Center
		);
	};

	// Keeps the list's last item clear of the navigation bar.
	val bookingTicketActionsLambda:@Composable LazyItemScope.() -> Unit = {
		Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars));
	};
}
