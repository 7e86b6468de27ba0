/*
 * Turns an integer action code into one BookingAvailabilityActivity operation, run when the object
 * is invoked as a no-argument callback.
 */
package booking.ui

import br.com.dormerix.zonaazul.activity.booking.BookingAvailabilityActivity

// Shared UI callback for BookingAvailabilityActivity; action selects the handler to run
class BookingAvailabilityAction constructor(
    val activity: BookingAvailabilityActivity,
    val action: Int
) : Function0<Unit> {
    override fun invoke() {
        // Codes 0 and 2 both go back, 1 opens PREBOOKING help, and any other value reloads
        // vehicles.
        when (action) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> activity.openHelpCenter("PREBOOKING", null)
            2 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> activity.vehicleBottomSheetLegacy.loadVehicles()
        }
    }
}
