/*
 * Keeps the request that produced it in a final untyped field and holds no other data.
 */
package app.events;

/** The referral promotion of a ReferrerPromotionRequest was found. */
public final class ReferrerPromotionEvent {
    public final Object request;

    public ReferrerPromotionEvent(Object request) {
        this.request = request;
    }
}
