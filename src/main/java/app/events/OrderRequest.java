/*
 * The request NetworkCallback casts back for kind 4. Its Long is mutable and may be null.
 */
package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class OrderRequest {
    public Long value;

    public OrderRequest(Long value) {
        this.value = value;
    }
}
