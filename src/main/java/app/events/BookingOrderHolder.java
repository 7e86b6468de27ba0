/*
 * Wraps one BookingOrderBody in a final public field that only the constructor assigns.
 */
package app.events;

import br.com.dormerix.zonaazul.model.booking.BookingOrderBody;

public final class BookingOrderHolder {

    public final BookingOrderBody bookingOrder;

    public BookingOrderHolder(BookingOrderBody bookingOrder) {
        this.bookingOrder = bookingOrder;
    }

}
