/*
 * Holds a token rate that starts at 60 per minute, a last-fetch timestamp and a lock object.
 */
package analytics;

public final class RateLimiter {
    public long lastFetchTime;
    public final Object lock;
    public double tokensPerMinute;

    public RateLimiter() {
        this.lock = new Object();
        this.tokensPerMinute = 60.0D;
    }
}
