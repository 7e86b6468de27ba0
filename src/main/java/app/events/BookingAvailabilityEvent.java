/*
 * Immutable holder for one BookingAvailabilityBody, set once in the constructor and public.
 */
package app.events;

import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityBody;

public final class BookingAvailabilityEvent {

    public final BookingAvailabilityBody body;

    public BookingAvailabilityEvent(BookingAvailabilityBody body) {
        this.body = body;
    }
}
