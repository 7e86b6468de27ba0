/*
 * Because the constructor parameter is typed BookingOrderHolder, only that request type can source
 * this event; the order is stored as given and may be null.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.booking.BookingOrder;

/**
 * Booking order success event. It is tied to the BookingOrderHolder request and uses case 2.
 */
public final class BookingOrderCreated extends BaseEvent {

    public final BookingOrder order;

    public BookingOrderCreated(BookingOrderHolder bookingOrderHolder, BookingOrder bookingOrder) {
        super(bookingOrderHolder, 2);
        this.order = bookingOrder;
    }
}
