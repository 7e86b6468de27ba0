/*
 * Holds an int runId and a long delayMillis, both fixed at construction.
 */
package app.work2;

public final class DelayedWorkEntry {
    public final int runId;
    public final long delayMillis;

    public DelayedWorkEntry(int runId, long delayMillis) {
        this.runId = runId;
        this.delayMillis = delayMillis;
    }
}
