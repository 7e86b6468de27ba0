/*
 * Wraps one BookingLocalBody in a public final field, keeping the reference as given.
 */
package app.events;

import br.com.dormerix.zonaazul.model.booking.BookingLocalBody;

public final class BookingLocalHolder  {
    public final BookingLocalBody request;

    public BookingLocalHolder(BookingLocalBody request) {
        this.request = request;
    }
}
