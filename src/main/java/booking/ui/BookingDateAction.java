/*
 * Two date-screen actions behind one Function0: id 0 calls the activity's onBackPressed directly,
 * and any other id opens the help center for PREBOOKING. Either branch returns Unit.INSTANCE.
 */
package booking.ui;

import br.com.dormerix.zonaazul.activity.booking.BookingDateActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BookingDateAction implements Function0 {
    public final int classId;
    public final BookingDateActivity activity;

    public BookingDateAction(BookingDateActivity bookingDateActivity, int i) {
        this.classId = i;
        this.activity = bookingDateActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                int i = BookingDateActivity.$stable;
                this.activity.onBackPressed();
                break;
            default:
                int i2 = BookingDateActivity.$stable;
                // The second argument is null here, where the confirmation screen passes
                // PREBOOKING again.
                this.activity.openHelpCenter("PREBOOKING", null);
                break;
        }
        return Unit.INSTANCE;
    }
}
