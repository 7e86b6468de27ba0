package app.events;

/**
 * Immutable holder for a boxed id that may be null.
 */
public final class IdHolderB {
    public final Long id;

    public IdHolderB(Long id) {
        this.id = id;
    }
}
