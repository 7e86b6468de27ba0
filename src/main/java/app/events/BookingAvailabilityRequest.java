/*
 * body is public and mutable, and nothing here requires it to be set.
 */
package app.events;

import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityBody;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class BookingAvailabilityRequest {
    public BookingAvailabilityBody body;
}
