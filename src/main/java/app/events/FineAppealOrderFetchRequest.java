/*
 * Immutable single-id request; the final field stays fixed after construction.
 */
package app.events;

/**
 * Carries one id; it is a boxed Long, so it may be null.
 */
public final class FineAppealOrderFetchRequest {

    public final Long id;

    public FineAppealOrderFetchRequest(Long id) {
        this.id = id;
    }

}
