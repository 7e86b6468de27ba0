package app.events;

/**
 * Carries no data; just posting it makes OperationSubscriber list the insurers.
 */
public final class InsurersListRequest {
}
