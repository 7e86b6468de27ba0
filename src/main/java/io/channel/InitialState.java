/*
 * Wraps a freshly borrowed buffer and builds, once, every state that reuses it: an idle state and
 * ReadWriteState objects for reading, writing and both. Those states refer back to this object for
 * their buffer views and their next state, so moving between them allocates nothing. inputBuffer
 * and outputBuffer are duplicates of the buffer, so they share its content but each keeps its own
 * position and limit.
 */
package io.channel;

import java.nio.ByteBuffer;

import messenger.MessengerIpcClient;
import reporting.ErrorReporter;

public final class InitialState extends BufferState {

    public final ByteBuffer inputBuffer;
    public final ByteBuffer outputBuffer;
    public final IdleWithBufferState idleWithBuffer;
    public final ReadWriteState readingState;
    public final ReadWriteState writingState;
    public final ReadWriteState readWritingState;

    public InitialState(ByteBuffer buffer, int capacity) {
        // The bounds are the capacity minus the capacity argument; for example, a 4096-byte buffer
        // with 8 gives 4088.
        super(buffer, new MessengerIpcClient(buffer.capacity() - capacity));
        // The buffer must be unused, with position 0 and limit equal to capacity. Otherwise fail
        // is called, and throw null raises a NullPointerException if fail returns.
        if (buffer.position() != 0) {
            ErrorReporter.fail("Failed requirement.");
            throw null;
        }
        if (buffer.limit() != buffer.capacity()) {
            ErrorReporter.fail("Failed requirement.");
            throw null;
        }

        final ByteBuffer tmp = buffer.duplicate();
        tmp.getClass();
        inputBuffer = tmp;
        final ByteBuffer tmp2 = buffer.duplicate();
        tmp2.getClass();
        outputBuffer = tmp2;
        idleWithBuffer = new IdleWithBufferState(this);
        // Mode 0 is reading, 2 is writing and 1 is both, matching the cases in ReadWriteState.
        readingState = new ReadWriteState(this, 0);
        writingState = new ReadWriteState(this, 2);
        readWritingState = new ReadWriteState(this, 1);
    }

    @Override
    public final ByteBuffer getOutputBuffer() {
        return outputBuffer;
    }

    @Override
    public final ByteBuffer getInputBuffer() {
        return inputBuffer;
    }

    @Override
    public final BufferState readTransition() {
        return readingState;
    }

    @Override
    public final BufferState writeTransition() {
        return writingState;
    }

    @Override
    public final String toString() {
        return "Initial";
    }
}
