package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.booking.BookedTicket;

public final class BookedTicketNotice extends BaseEvent {
  /**
   * Result of a BookingUpdateEvent request with the fixed code 2; the booked ticket is kept as
   * received.
   */
  public BookedTicketNotice(BookingUpdateEvent parent, BookedTicket ticket) {
    super(parent, 2);
    this.ticket = ticket;
  }

  public final BookedTicket ticket;
}
