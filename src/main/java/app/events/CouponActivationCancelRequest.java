/*
 * Immutable request holding one Long id, stored as given even when null.
 */
package app.events;

/**
 * Immutable holder for a boxed id that may be null.
 */
public final class CouponActivationCancelRequest {
    public final Long id;

    public CouponActivationCancelRequest(Long id) {
        this.id = id;
    }
}
