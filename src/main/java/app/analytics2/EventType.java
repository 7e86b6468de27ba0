/*
 * Two event kinds; toString returns the stored label, which matches each constant's name.
 */
package app.analytics2;

public enum EventType {
    MOBILE_APP_INSTALL("MOBILE_APP_INSTALL"),
    CUSTOM_APP_EVENTS("CUSTOM_APP_EVENTS");

    private final String eventType;

    EventType(String eventType) {
        this.eventType = eventType;
    }

    @Override
    public final String toString() {
        return eventType;
    }
}
