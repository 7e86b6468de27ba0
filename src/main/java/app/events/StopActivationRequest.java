/*
 * Immutable request; any id, null included, is stored as given.
 */
package app.events;

/**
 * Wraps an id that may be null.
 */
public final class StopActivationRequest {
    public final Long id;
    public StopActivationRequest(Long id) {
        this.id = id;
    }
}
