/*
 * Wraps a single BookingLocalBody in a final field that is set once at construction.
 */
package app.events;

import br.com.dormerix.zonaazul.model.booking.BookingLocalBody;

public final class BookingLocalRequest {

    public final BookingLocalBody body;

    public BookingLocalRequest(BookingLocalBody body) {
        this.body = body;
    }
}
