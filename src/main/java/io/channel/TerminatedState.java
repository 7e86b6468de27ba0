/*
 * Final shared state holding the empty buffer and zero bounds. It overrides only toString, so
 * every transition comes from BufferState.
 */
package io.channel;

import java.nio.ByteBuffer;

import messenger.MessengerIpcClient;

public final class TerminatedState extends BufferState {

    public static final TerminatedState TERMINATED = new TerminatedState(EmptyBuffers.EMPTY_BUFFER, EmptyBuffers.emptyBounds);

    public TerminatedState(ByteBuffer buffer, MessengerIpcClient bounds) {
        super(buffer, bounds);
    }

    @Override
    public final String toString() {
        return "Terminated";
    }
}
