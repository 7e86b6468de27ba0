/*
 * Pairs the availability with its request, so a subscriber can match replies to requests; the
 * field is final, set once, and null is not rejected.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.booking.BookingAvailability;

/**
 * Event carrying the booking availability returned for an AvailabilityRequest; the request becomes
 * the base payload with key 2.
 */
public final class BookingAvailabilityLoaded extends BaseEvent {
    public final BookingAvailability availability;

    public BookingAvailabilityLoaded(AvailabilityRequest request, BookingAvailability availability) {
        super(request, 2);
        this.availability = availability;
    }
}
