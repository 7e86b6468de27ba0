/*
 * The string is stored unchecked and unchanged. Because the field is final, it cannot change after
 * the event is posted.
 */
package app.events;

/**
 * Immutable holder for a single string value, kept distinct from the other value holder by type.
 */
public final class FetchMaintenanceTimelineEvent {
	public final String value;
	public FetchMaintenanceTimelineEvent(String value) {
		this.value = value;
	}
}
