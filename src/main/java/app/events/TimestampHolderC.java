package app.events;

/**
 * Holder for a primitive timestamp, so it is never null.
 */
public final class TimestampHolderC {
    public final long timestamp;

    public TimestampHolderC(long timestamp) {
        this.timestamp = timestamp;
    }
}
