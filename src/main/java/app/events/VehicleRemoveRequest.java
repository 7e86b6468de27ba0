/*
 * Final primitive field, fixed at construction; a receiver gets the caller's value unchanged.
 */
package app.events;

/**
 * Holder for a primitive timestamp, so it is never null.
 */
public final class VehicleRemoveRequest {
    public final long timestamp;

    public VehicleRemoveRequest(long timestamp) {
        this.timestamp = timestamp;
    }
}
