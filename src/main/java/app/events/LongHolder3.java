package app.events;

/**
 * Carries a primitive long, so the value is never null.
 */
public final class LongHolder3 {
    public final long value;

    public LongHolder3(long j) {
        this.value = j;
    }
}
