package booking.ui

import br.com.dormerix.zonaazul.activity.booking.BookingTicketActivity

/**
 * Suspends until the sheet's hide finishes, so callers can sequence work after it.
 */
internal suspend fun BookingTicketActivity.hideSheet() {
    modalBottomSheetState.hide()
}

internal suspend fun BookingTicketActivity.showSheet() {
    modalBottomSheetState.show()
}
