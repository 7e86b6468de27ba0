/*
 * A mutable boxed id, set by the constructor, that may be null or reassigned later.
 */
package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class PurchaseToCancelRequest {
    public Long id;

    public PurchaseToCancelRequest(Long id) {
        this.id = id;
    }
}
