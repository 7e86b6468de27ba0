/*
 * ticket is declared after the constructor, but as a final field it is still assigned exactly once
 * inside it; the request remains available as the base source.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.booking.BookedTicket;

public final class BookedTicketLoaded extends BaseEvent {
  /**
   * Result of a PlateIdEvent request; it always passes the fixed code 2 and keeps the ticket.
   */
  public BookedTicketLoaded(PlateIdEvent parent, BookedTicket ticket) {
    super(parent, 2);
    this.ticket = ticket;
  }

  public final BookedTicket ticket;
}
