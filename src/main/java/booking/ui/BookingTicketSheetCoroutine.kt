package booking.ui

import br.com.dormerix.zonaazul.activity.booking.BookingTicketActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Closes the booking ticket's modal bottom sheet: kind 2 once the cancellation is confirmed, kind 3
 * from the "cancellation not permitted" sheet's button (BookingTicketAction launches both).
 */
class BookingTicketSheetCoroutine(private val activity: BookingTicketActivity, private val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.modalBottomSheetState.hide()
    }
}
