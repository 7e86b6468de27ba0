/*
 * Carries one boxed Long id, which may be null, fixed at construction.
 */
package app.events;

public final class ParkingAccessOrderPollRequest {
    public final Long id;

    public ParkingAccessOrderPollRequest(Long l) {
        this.id = l;
    }
}
