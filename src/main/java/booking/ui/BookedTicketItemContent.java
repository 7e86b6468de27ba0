/*
 * Composable content taking three arguments and bound to one booked ticket. Kind chooses the
 * section to render: 0 and 1 inside a lazy list item, 2 and 3 inside a column, each getting the
 * scope, composer and changed-flags integer passed through.
 */
package booking.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.booking.ui.BookingTicketUI;

import br.com.dormerix.zonaazul.model.booking.BookedTicket;

import kotlin.jvm.functions.Function3;

public final class BookedTicketItemContent implements Function3 {

    public final BookedTicket ticket;
    public final int kind;

    public BookedTicketItemContent(BookedTicket bookedTicket, int i) {
        this.kind = i;
        this.ticket = bookedTicket;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // The third argument must be a non-null Integer, since it is unboxed as the
                // delegated composable's changed flags.
                return BookingTicketCanceledScreens.details(this.ticket, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return BookingTicketCanceledScreens.checkoutCard(this.ticket, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return BookingTicketUI.cardTicketLocalContent(this.ticket, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Any kind other than 0, 1 or 2 lands here and renders the order content.
            default:
                return BookingTicketUI.cardTicketOrderContent(this.ticket, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
