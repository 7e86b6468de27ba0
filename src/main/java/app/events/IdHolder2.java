package app.events;

/**
 * Immutable holder for a boxed id that may be null.
 */
public final class IdHolder2 {
    public final Long id;

    public IdHolder2(Long id) {
        this.id = id;
    }
}
