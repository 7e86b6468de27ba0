package app.events;

/**
 * Holder for a primitive timestamp, so it is never null.
 */
public final class TimestampHolderB {
    public final long timestamp;

    public TimestampHolderB(long timestamp) {
        this.timestamp = timestamp;
    }
}
