package app.events;

/** Request to change the status of the vehicle's insurance quote. */
public final class InsurerStatusChangeRequest {
}
