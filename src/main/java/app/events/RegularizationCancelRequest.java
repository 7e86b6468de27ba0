/*
 * One mutable boxed Long set by the constructor; it may be null and can be reassigned.
 */
package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class RegularizationCancelRequest {
    public Long value;

    public RegularizationCancelRequest(Long value) {
        this.value = value;
    }
}
