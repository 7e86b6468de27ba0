package app.events;

/**
 * Request that carries only a boxed id. The id may be null.
 */
public final class IdHolder5 {
    public final Long id;

    public IdHolder5(Long l) {
        this.id = l;
    }
}
