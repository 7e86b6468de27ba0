package app.events;

/**
 * Primitive id, so it cannot be null; absence must be shown some other way.
 */
public final class IdHolder6 {

    public final long id;

    public IdHolder6(long id) {
        this.id = id;
    }

}
