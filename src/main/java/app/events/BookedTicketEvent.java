/*
 * Pairs a BookedTicket with the CancellationRequest used as its tag, handing that request and the
 * constant 2 to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.booking.BookedTicket;

public final class BookedTicketEvent extends BaseEvent {
    public final BookedTicket ticket;

    public BookedTicketEvent(CancellationRequest request, BookedTicket ticket) {
        super(request, 2);
        this.ticket = ticket;
    }
}
