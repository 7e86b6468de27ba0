package app.events;

/** The session is no longer valid: every screen resets it and shows the welcome screen. */
public final class SessionExpiredEvent {
}
