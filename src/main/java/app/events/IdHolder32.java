package app.events;

/**
 * Carries one id; it is a boxed Long, so it may be null.
 */
public final class IdHolder32 {

    public final Long id;

    public IdHolder32(Long id) {
        this.id = id;
    }

}
