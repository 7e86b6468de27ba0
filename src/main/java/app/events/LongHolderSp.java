/*
 * Holds one primitive long, so the value can never be null.
 */
package app.events;

public final class LongHolderSp {
    public final long value;

    public LongHolderSp(long j) {
        this.value = j;
    }
}
