/*
 * A single shared state holding the empty buffer and zero bounds. It overrides only toString, so
 * every transition comes from BufferState.
 */
package io.channel;

import java.nio.ByteBuffer;

import messenger.MessengerIpcClient;

public final class IdleEmptyState extends BufferState {

    public static final IdleEmptyState EMPTY = new IdleEmptyState(EmptyBuffers.EMPTY_BUFFER, EmptyBuffers.emptyBounds);

    public IdleEmptyState(ByteBuffer buffer, MessengerIpcClient bounds) {
        super(buffer, bounds);
    }

    @Override
    public final String toString() {
        return "IDLE(empty)";
    }
}
