/*
 * Marks a closed channel and carries an optional cause; CLOSED is the shared instance for a close
 * without a cause.
 */
package io.channel;

import failures.ChannelClosedException;

public final class ClosedChannelCause {
    public final Throwable cause;

    public static final ClosedChannelCause CLOSED = new ClosedChannelCause(null);

    public ClosedChannelCause(Throwable cause) {
        this.cause = cause;
    }

    /**
     * Without a stored cause, each call builds a new ChannelClosedException, so two calls return
     * different objects.
     */
    public final Throwable getCloseCause() {
        Throwable cause = this.cause;
        return cause == null ? new ChannelClosedException("The channel was closed") : cause;
    }

    @Override
    public final String toString() {
        return "Closed[" + getCloseCause() + "]";
    }
}
