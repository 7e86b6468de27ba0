/*
 * Maps an id to one of four composable content functions of the ticket activity and exposes it as
 * a Function2 over a Composer and an Integer change mask. Id 0 is the root content, 1 the screen
 * with its sheet, 2 the toolbar, and any other id the bottom sheet itself. The selected helper's
 * return value is passed back unchanged.
 */
package booking.ui;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.booking.BookingTicketActivity;

import kotlin.jvm.functions.Function2;

public final class BookingTicketContent implements Function2 {
    public final int classId;
    public final BookingTicketActivity activity;

    public BookingTicketContent(BookingTicketActivity bookingTicketActivity, int i) {
        this.classId = i;
        this.activity = bookingTicketActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return BookingTicketActivity.composeRoot$lambda$6(this.activity, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return BookingTicketActivity.composeScreenWithSheet$lambda$4(this.activity, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return BookingTicketActivity.composeToolBar$lambda$9(this.activity, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return BookingTicketActivity.composeBottomSheet$lambda$2(this.activity, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
