/*
 * Title-bar actions for the canceled-ticket activity: kind 0 calls the activity's onBackPressed,
 * and any other kind opens the help center for PREBOOKING with a null second argument.
 */
package booking.ui;

import br.com.dormerix.zonaazul.activity.booking.BookingTicketCanceledActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TicketCanceledBackAction implements Function0 {

    public final BookingTicketCanceledActivity activity;
    public final int kind;

    public TicketCanceledBackAction(BookingTicketCanceledActivity bookingTicketCanceledActivity, int i) {
        this.kind = i;
        this.activity = bookingTicketCanceledActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        BookingTicketCanceledActivity bookingTicketCanceledActivity = this.activity;
        switch (i) {
            case 0:
                // Reading the static $stable field has no effect on the outcome; only the activity
                // call matters.
                int i3 = BookingTicketCanceledActivity.$stable;
                bookingTicketCanceledActivity.onBackPressed();
                return unit;
            default:
                int i4 = BookingTicketCanceledActivity.$stable;
                bookingTicketCanceledActivity.openHelpCenter("PREBOOKING", null);
                return unit;
        }
    }
}
