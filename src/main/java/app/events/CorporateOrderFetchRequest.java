/*
 * Immutable once built; the boxed id may be null and is stored unchanged.
 */
package app.events;

/**
 * Wraps an id that may be null; same shape as IdEvent but a separate type.
 */
public final class CorporateOrderFetchRequest {
    public final Long id;

    public CorporateOrderFetchRequest(Long id) {
        this.id = id;
    }
}
