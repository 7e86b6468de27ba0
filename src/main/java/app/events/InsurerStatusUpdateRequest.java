package app.events;

/** Request to update the status of the vehicle's insurance quote. */
public final class InsurerStatusUpdateRequest {
}
