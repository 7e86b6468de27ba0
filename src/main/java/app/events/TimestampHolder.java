/*
 * Holds one primitive long timestamp, fixed at construction.
 */
package app.events;

public final class TimestampHolder {
    public final long timestamp;

    public TimestampHolder(long timestamp) {
        this.timestamp = timestamp;
    }
}
