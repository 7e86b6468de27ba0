package app.events;

/** The result of a request no screen acts on in the base activity. */
public final class RequestResultEvent {
}
