/*
 * Adds one lazy-list entry per travelling package, each a bulleted line of text followed by a thin
 * divider, in the order of the given list.
 */
package booking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import app.insurer.InsuranceBulletPoint
import app.theme.AppTheme
import app.theme.ColorPalette

import br.com.dormerix.zonaazul.model.booking.BookingTravellingPackage

fun LazyListScope.travellingPackageItems(packages: List<BookingTravellingPackage>) {
	// The index is ignored, and a package with null text still gets an empty bullet line. Every
	// entry, including the last, is followed by a 1dp black divider at 20% opacity, inset 20dp on
	// each side.
	itemsIndexed(packages) { _, btp ->
		InsuranceBulletPoint(
			modifier = Modifier
				.padding(top = 10.dp, bottom = 10.dp)
				.padding(horizontal = 20.dp),
			text = btp.text ?: "",
			color = AppTheme.colors.textSecondary,
			bulletColor = ColorPalette.accent
		)

		// list divider composable =======================
		Spacer(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = 20.dp)
				.height(1.dp)
				.background(Color.Black.copy(alpha = 0.2f))
		)
	}
}
