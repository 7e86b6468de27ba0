package app.events;

/**
 * Wraps an id that may be null; same shape as IdEvent but a separate type.
 */
public final class IdEventB {
    public final Long id;

    public IdEventB(Long id) {
        this.id = id;
    }
}
