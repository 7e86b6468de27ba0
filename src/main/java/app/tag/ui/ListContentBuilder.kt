/*
 * Builds the lazy-list content for a user's bookings, forwarding item taps to onBookedClick and
 * plate actions to onCancel.
 */
package app.tag.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.booking.ui.UserBookingItem
import br.com.dormerix.zonaazul.model.VehiclePlate
import br.com.dormerix.zonaazul.model.booking.Booked

/**
 * Content of the user's booking list: one UserBookingItem per booking, each followed by a 20dp gap.
 * A null list adds nothing. onCancel is wired to each item's plate callback with the booking's id.
 */
class ListContentBuilder(
    private val list: List<Booked>?,
    private val onBookedClick: (Booked) -> Unit,
    private val onCancel: ((VehiclePlate, Long) -> Unit)? = null
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // An empty list still calls items with a count of zero, which adds nothing; null skips the
        // call altogether.
        val bookings = list ?: return
        scope.items(bookings.size) { index ->
            val booked = bookings[index]
            // A booking whose id is null, or a builder made without onCancel, turns the plate
            // action into a no-op.
            UserBookingItem(
                modifier = Modifier,
                booked = booked,
                onClick = onBookedClick,
                onPlateAction = { plate -> booked.id?.let { onCancel?.invoke(plate, it) } }
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
