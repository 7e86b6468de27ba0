/*
 * The id is final, so it cannot change after the request has been posted.
 */
package app.events;

/**
 * Request event holding one boxed id, so the id may be null.
 */
public final class FineAppealOrderCancelRequest {
    public final Long id;

    public FineAppealOrderCancelRequest(Long id) {
        this.id = id;
    }
}
