package app.events;

/**
 * Immutable event holding one boxed id, which may be null.
 */
public final class IdEvent3 {
    public final Long id;

    public IdEvent3(Long id) {
        this.id = id;
    }
}
