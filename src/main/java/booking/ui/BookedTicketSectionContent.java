/*
 * Lazy-list item content bound to a ticket and a callback: kind 0 draws the canceled ticket's
 * bottom actions and every other kind the ticket screen header, both receiving the same callback.
 */
package booking.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.booking.ui.BookingTicketUI;

import br.com.dormerix.zonaazul.model.booking.BookedTicket;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class BookedTicketSectionContent implements Function3 {

    public final Function1 callback;
    public final BookedTicket ticket;
    public final int kind;

    public BookedTicketSectionContent(Function1 function1, BookedTicket bookedTicket, int i) {
        this.kind = i;
        this.callback = function1;
        this.ticket = bookedTicket;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // The callback is passed through unchanged; the delegated composable decides when
                // it is invoked and with what.
                return BookingTicketCanceledScreens.bottomActions(this.callback, this.ticket, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return BookingTicketUI.ticketScreenHeaderContent(this.callback, this.ticket, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
