/*
 * Immutable result event pairing the originating request, the loaded availability and a
 * discountExpired flag, all set once by the single constructor and stored as given.
 */
package app.events;

import br.com.dormerix.zonaazul.model.booking.BookingAvailability;

/**
 * Result of a discount request (BookingAvailabilityEvent): the refreshed availability, and whether
 * the server answered 204, meaning the discount expired and the cached availability stands.
 */
public final class BookingDiscountLoaded {
    public final BookingAvailability result;
    public final Object request;
    /**
     * Primitive, so it is never null; it is true only when the creator passes true.
     */
    public final boolean discountExpired;

    public BookingDiscountLoaded(Object request, BookingAvailability result, boolean discountExpired) {
        this.request = request;
        this.result = result;
        this.discountExpired = discountExpired;
    }
}
