package app.events;

/**
 * Immutable wrapper around a single token string.
 */
final public class AssociatePromotionCodeEvent {

    public final String token;

    public AssociatePromotionCodeEvent(String token) {
        this.token = token;
    }
}
