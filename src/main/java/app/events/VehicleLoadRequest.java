/*
 * The id is final and set once, so receivers see the value the poster chose.
 */
package app.events;

/**
 * Carries one id; it is a boxed Long, so it may be null.
 */
public final class VehicleLoadRequest {

    public final Long id;

    public VehicleLoadRequest(Long id) {
        this.id = id;
    }

}
