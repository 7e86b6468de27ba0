/*
 * Carries one boxed Long id, which may be null, fixed at construction.
 */
package app.events;

public final class ParkingOrderRequest2 {
    public final Long id;

    public ParkingOrderRequest2(Long l) {
        this.id = l;
    }
}
