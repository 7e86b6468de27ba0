/*
 * Mutable holder for one boxed order id, which may be null.
 */
package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class ParkingAccessOrderFetchRequest {
    public Long id;

    public ParkingAccessOrderFetchRequest(Long id) {
        this.id = id;
    }
}
