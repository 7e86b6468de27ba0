package app.events;

import app.ui.style.AbstractConfigurator;
import br.com.dormerix.zonaazul.model.booking.BookingOrder;

/**
 * Booking order success event. It is tied to the BookingOrderHolder request and uses case 2.
 */
public final class OrderEvent4 extends AbstractConfigurator {

    public final BookingOrder order;

    public OrderEvent4(BookingOrderHolder bookingOrderHolder, BookingOrder bookingOrder) {
        super(bookingOrderHolder, 2);
        this.order = bookingOrder;
    }
}
