/*
 * Holds one final uid string fixed at construction; nothing here checks it for null.
 */
package app.events;

/** Asks for the referral promotion of the user who invited this one (uid). */
public final class ReferrerPromotionRequest {
    public final String uid;

    public ReferrerPromotionRequest(String uid) {
        this.uid = uid;
    }
}
