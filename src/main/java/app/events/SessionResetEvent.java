package app.events;

/** The local session was cleared (BaseActivity.onSessionReset). */
public final class SessionResetEvent {
}
