/*
 * Suspend helpers that show or hide the activity's modal bottom sheet, optionally clearing
 * confirmationInfo before or after hiding.
 */
package booking.ui

import br.com.dormerix.zonaazul.activity.booking.BookingAvailabilityActivity
import kotlinx.coroutines.delay

internal suspend fun BookingAvailabilityActivity.showSheet() {
    modalBottomSheetState.show()
}

internal suspend fun BookingAvailabilityActivity.hideSheet() {
    modalBottomSheetState.hide()
}

internal suspend fun BookingAvailabilityActivity.clearConfirmationAndHideSheet() {
    confirmationInfo.value = null
    modalBottomSheetState.hide()
}

internal suspend fun BookingAvailabilityActivity.hideSheetThenClearConfirmation() {
    modalBottomSheetState.hide()
    // Here confirmation is cleared only 300 ms after hide returns, whereas
    // clearConfirmationAndHideSheet clears it before hiding.
    delay(300)
    confirmationInfo.value = null
}
