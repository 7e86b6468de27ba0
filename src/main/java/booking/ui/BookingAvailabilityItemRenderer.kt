/*
 * Adds one lazy-list entry per availability item, each drawn as a feature card with a 20dp gap
 * above it, inset 20dp on both sides, that shrinks slightly when pressed and passes its own item
 * to the click callback.
 */
package booking.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem
import app.booking.ui.BookingFeatureItem
import app.ui.modifier.clickableScaled

fun LazyListScope.renderAvailabilityItems(items: List<BookingAvailabilityItem>,
                                          onItemClick: (BookingAvailabilityItem) -> Unit) {
    itemsIndexed(items) { _, item ->
        Spacer(modifier = Modifier.height(20.dp))
        // The click lambda is remembered with the callback and the item as keys, so it is rebuilt
        // only when one of them changes; the index from itemsIndexed is not used.
        BookingFeatureItem(
            modifier = Modifier.padding(
                        start = 20.dp,
                        end = 20.dp).clickableScaled(
                0.98f,
                onClick = remember(onItemClick, item) { { onItemClick(item) } }),
            item = item)
    }
}
