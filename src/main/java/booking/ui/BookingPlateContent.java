/*
 * Serves as the composable content for two slots of the plate-editing activity, chosen by type. 0
 * renders the activity's toolbar and any other value renders its main screen. The activity's
 * static render methods receive the composer and the unboxed change flags.
 */
package booking.ui;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.booking.BookingEditVehicleRegistrationPlateActivity;

import kotlin.jvm.functions.Function2;

public final class BookingPlateContent implements Function2 {

    /**
     * Selects the branch: only 0 is special, and every other value falls through to the screen.
     */
    public final int type;

    public final BookingEditVehicleRegistrationPlateActivity activity;

    public BookingPlateContent(BookingEditVehicleRegistrationPlateActivity bookingEditVehicleRegistrationPlateActivity, int i) {
        type = i;
        activity = bookingEditVehicleRegistrationPlateActivity;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        int i = type;
        Composer composer2 = (Composer) composer;
        // Unboxes the flags, so a null second argument throws NullPointerException.
        int intValue = (Integer) obj;
        BookingEditVehicleRegistrationPlateActivity bookingEditVehicleRegistrationPlateActivity = activity;
        // For example, type 0 calls renderToolbar and type 1 or 7 calls renderScreen.
        switch (i) {
            case 0:
                return BookingEditVehicleRegistrationPlateActivity.renderToolbar(bookingEditVehicleRegistrationPlateActivity, composer2, intValue);
            default:
                return BookingEditVehicleRegistrationPlateActivity.renderScreen(bookingEditVehicleRegistrationPlateActivity, composer2, intValue);
        }
    }
}
