/*
 * Immutable holder for one boxed Long id; a null id is stored unchanged.
 */
package app.events;

/**
 * Carries an id that may be null.
 */
public final class BookingOrderCancelRequest {
    public final Long id;

    public BookingOrderCancelRequest(final Long id) {
        this.id = id;
    }
}
