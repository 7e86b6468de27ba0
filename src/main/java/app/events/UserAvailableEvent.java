package app.events;

/**
 * Posted by App at start when a user is stored, after every service is on the bus.
 */
public final class UserAvailableEvent {
}
