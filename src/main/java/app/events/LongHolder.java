/*
 * Wraps a boxed Long, so longValue may be null.
 */
package app.events;

public final class LongHolder  {
    public final Long longValue;
    public LongHolder(Long longValue) {
        this.longValue = longValue;
    }
}
