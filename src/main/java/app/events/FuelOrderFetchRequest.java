/*
 * The final boxed id cannot change after construction, though it may be null.
 */
package app.events;

/**
 * Carries one id; it is a boxed Long, so it may be null.
 */
public final class FuelOrderFetchRequest {

    public final Long id;

    public FuelOrderFetchRequest(Long id) {
        this.id = id;
    }

}
