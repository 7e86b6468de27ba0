package app.events;

/**
 * Carries one id; it is a boxed Long, so it may be null.
 */
public final class IdHolder4 {

    public final Long id;

    public IdHolder4(Long id) {
        this.id = id;
    }

}
