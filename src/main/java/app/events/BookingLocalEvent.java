/*
 * Pairs a BookingLocal result with the BookingLocalHolder request that produced it, handing that
 * holder and 2 to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.booking.BookingLocal;

public final class BookingLocalEvent extends BaseEvent {
    public final BookingLocal booking;

    public BookingLocalEvent(BookingLocalHolder event, BookingLocal booking) {
        super(event, 2);
        this.booking = booking;
    }
}
