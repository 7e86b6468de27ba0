package app.events;

/**
 * Boxed id, so it may be null, unlike RegularizationOrderFetchRequest.
 */
public final class LongHolderVj2 {

    public final Long id;

    public LongHolderVj2(Long id) {
        this.id = id;
    }

}
