package app.events;

/**
 * Wraps an id that may be null.
 */
public final class IdEventC {
    public final Long id;
    public IdEventC(Long id) {
        this.id = id;
    }
}
