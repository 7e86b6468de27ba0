/*
 * Composable content taking two arguments for the canceled-ticket activity: kind 0 renders the
 * title bar and any other kind the screen content, passing the activity, the composer and the
 * unboxed changed flags to static functions on the activity.
 */
package booking.ui;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.booking.BookingTicketCanceledActivity;

import kotlin.jvm.functions.Function2;

public final class TicketCanceledContentLambda implements Function2 {

    public final int kind;
    public final BookingTicketCanceledActivity activity;

    public TicketCanceledContentLambda(BookingTicketCanceledActivity bookingTicketCanceledActivity, int i) {
        this.kind = i;
        this.activity = bookingTicketCanceledActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // obj2 must be a non-null Integer, because it is unboxed before the call.
                return BookingTicketCanceledActivity.titleBar(this.activity, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return BookingTicketCanceledActivity.screenContent(this.activity, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
