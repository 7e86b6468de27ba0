/*
 * Acts as a no-argument callback for the plate-editing activity, chosen by type. 0 opens
 * RegisterVehicleActivity through the activity's result launcher and then plays its open
 * transition. Any other value behaves like a back press.
 */
package booking.ui;

import android.content.Intent;

import br.com.dormerix.zonaazul.activity.booking.BookingEditVehicleRegistrationPlateActivity;
import br.com.dormerix.zonaazul.activity.RegisterVehicleActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BookingPlateEditAction implements Function0 {

    public final int type;

    public final BookingEditVehicleRegistrationPlateActivity activity;

    public BookingPlateEditAction(BookingEditVehicleRegistrationPlateActivity bookingEditVehicleRegistrationPlateActivity, int i) {
        type = i;
        activity = bookingEditVehicleRegistrationPlateActivity;
    }

    @Override
    public final Object invoke() {
        int i = type;
        Unit unit = Unit.INSTANCE;
        BookingEditVehicleRegistrationPlateActivity bookingEditVehicleRegistrationPlateActivity = activity;
        switch (i) {
            case 0:
                int i2 = BookingEditVehicleRegistrationPlateActivity.DEFAULT_CODE;
                // The intent is built against the activity itself, so it starts
                // RegisterVehicleActivity within the app.
                Intent intent = new Intent(bookingEditVehicleRegistrationPlateActivity, RegisterVehicleActivity.class);
                // Request code 205 is passed as an extra to RegisterVehicleActivity rather than to
                // the launcher.
                intent.putExtra("REQUEST_CODE", 205);
                // The result returns through the callback registered with resultLauncher. The
                // transition is applied right after the launch so it matches the new screen.
                bookingEditVehicleRegistrationPlateActivity.resultLauncher.launch(intent);
                bookingEditVehicleRegistrationPlateActivity.applyOpenTransition();
                return unit;
            default:
                int i3 = BookingEditVehicleRegistrationPlateActivity.DEFAULT_CODE;
                // Any type other than 0 ends here, with the activity's back handling.
                bookingEditVehicleRegistrationPlateActivity.onBackPressed();
                return unit;
        }
    }
}
