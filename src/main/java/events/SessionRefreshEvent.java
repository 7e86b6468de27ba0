package events;

/**
 * Asks the parking home (MainActivity) to refresh the user session.
 */
public final class SessionRefreshEvent {
}
