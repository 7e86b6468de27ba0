/*
 * Gives the confirmation screen two zero-argument actions from one class, chosen by the id given
 * at construction: id 0 sends a back press through the activity's back-press dispatcher, and any
 * other id opens the help center. Both branches return Unit.INSTANCE.
 */
package booking.ui;

import br.com.dormerix.zonaazul.activity.booking.BookingConfirmationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BookingConfirmationAction implements Function0 {
    public final int classId;
    public final BookingConfirmationActivity activity;

    public BookingConfirmationAction(BookingConfirmationActivity bookingConfirmationActivity, int i) {
        this.classId = i;
        this.activity = bookingConfirmationActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                int i = BookingConfirmationActivity.$stable;
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                int i2 = BookingConfirmationActivity.$stable;
                // The same PREBOOKING string is passed as both arguments.
                this.activity.openHelpCenter("PREBOOKING", "PREBOOKING");
                break;
        }
        return Unit.INSTANCE;
    }
}
