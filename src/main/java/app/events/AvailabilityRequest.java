/*
 * Request event that wraps a booking availability body, fixed at construction.
 */
package app.events;

import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityBody;

public final class AvailabilityRequest {
    public final BookingAvailabilityBody body;

    public AvailabilityRequest(BookingAvailabilityBody bookingAvailabilityBody) {
        this.body = bookingAvailabilityBody;
    }
}
