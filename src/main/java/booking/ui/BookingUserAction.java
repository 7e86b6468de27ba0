package booking.ui;

import android.content.Intent;

import br.com.dormerix.zonaazul.activity.booking.BookingEditVehicleRegistrationPlateActivity;
import br.com.dormerix.zonaazul.activity.booking.BookingUserActivity;
import br.com.dormerix.zonaazul.model.VehiclePlate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shared lambda for the booking user screen: kind 1 edits a plate (the content kinds 0 and 2 are in
 * BookingUserActionOtherVersion.java).
 */
public final class BookingUserAction implements Function2 {
    public final BookingUserActivity activity;
    public final int kind;

    public BookingUserAction(BookingUserActivity bookingUserActivity, int i) {
        this.kind = i;
        this.activity = bookingUserActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        BookingUserActivity bookingUserActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 1:
                final VehiclePlate plateItem = (VehiclePlate) obj;
                Long bookedId = (Long) obj2;
                int defaultFlags = BookingUserActivity.DEFAULT_FLAGS;
                // Fails early when the plate item is null, before an intent is built.
                plateItem.getClass();
                Intent intent = new Intent(bookingUserActivity, BookingEditVehicleRegistrationPlateActivity.class);
                // The booked id may be null and is put into the extras as it is.
                intent.putExtra("BOOKED_ID_EXTRA", bookedId);
                intent.putExtra("VEHICLE_PLATE_EXTRA", plateItem.getRegistrationPlate());
                // Request code 350 travels inside the intent as an extra, since the result
                // launcher takes none of its own.
                intent.putExtra("REQUEST_CODE", 350);
                bookingUserActivity.resultLauncher.launch(intent);
                // Slide animation runs after the launch so it applies to the activity transition
                // just started.
                bookingUserActivity.animateSlideFromTop();
                return unit;
            default:
                // Kinds 0 and 2, the screen's and the toolbar's content (which the activity now composes
                // itself), are in BookingUserActionOtherVersion.java.
                return unit;
        }
    }
}
