/*
 * Immutable holder of a nullable Long id, which BookingHandler sends to getBooking as the booking
 * id.
 */
package app.events;

public final class PlateIdEvent {

    public final Long id;

    public PlateIdEvent(Long id) {
        this.id = id;
    }

}
