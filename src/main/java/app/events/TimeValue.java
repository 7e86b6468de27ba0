/*
 * Holds one boxed time value; null is stored as given, with no conversion.
 */
package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class TimeValue {
    public Long time;

    public TimeValue(Long time) {
        this.time = time;
    }
}
