package app.events;

/**
 * Immutable token event, consumed by OperationSubscriber to delete an insurance policy.
 */
public final class TokenHolder3 {

    public final String token;

    public TokenHolder3(String token) {
        this.token = token;
    }

}
