/*
 * Event carrying a loaded booking order whose source is always an order-id event.
 */
package app.events;

import br.com.dormerix.zonaazul.model.booking.BookingOrder;

import app.ui.style.BaseEvent;

public final class BookingOrderLoaded extends BaseEvent {
    public final BookingOrder order;

    public BookingOrderLoaded(final OrderIdEvent source, final BookingOrder booking) {
        // The event type is fixed at 2.
        super(source, 2);
        this.order = booking;
    }
}
