package app.events;

/** A leftover sticky event that the next screen only has to consume. */
public final class PendingStickyEvent {
}
