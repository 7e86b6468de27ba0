/*
 * Immutable single-id request; the final field keeps the id fixed once the request is posted.
 */
package app.events;

/**
 * Request that carries only a boxed id. The id may be null.
 */
public final class FuelControlLoadRequest {
    public final Long id;

    public FuelControlLoadRequest(Long l) {
        this.id = l;
    }
}
