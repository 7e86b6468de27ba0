package app.events;

/**
 * Request event holding one boxed id, so the id may be null.
 */
public final class LongIdEvent2 {
    public final Long id;

    public LongIdEvent2(Long id) {
        this.id = id;
    }
}
