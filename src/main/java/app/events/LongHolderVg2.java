package app.events;

/**
 * Boxed id, so it may be null, unlike RegularizationOrderFetchRequest.
 */
public final class LongHolderVg2 {

    public final Long id;

    public LongHolderVg2(Long id) {
        this.id = id;
    }

}
