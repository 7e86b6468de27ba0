package app.events;

/**
 * Carries an id that may be null.
 */
public final class IdEvent2 {
    public final Long id;

    public IdEvent2(final Long id) {
        this.id = id;
    }
}
