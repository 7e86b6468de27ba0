/*
 * Request event carrying the single token string, fixed at construction and accepted as null.
 */
package app.events;

/**
 * Immutable token event, consumed by OperationSubscriber to delete an insurance policy.
 */
public final class InsurancePolicyDeleteRequest {

    public final String token;

    public InsurancePolicyDeleteRequest(String token) {
        this.token = token;
    }

}
