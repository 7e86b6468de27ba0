/*
 * Idle state that still holds an InitialState's buffer. Starting a read or a write moves it to
 * that owner's reading or writing state, and no new object is created.
 */
package io.channel;

public final class IdleWithBufferState extends BufferState {

    public final InitialState state;

    public IdleWithBufferState(InitialState state) {
        super(state.buffer, state.bounds);
        this.state = state;
    }

    @Override
    public final BufferState readTransition() {
        return state.readingState;
    }

    @Override
    public final BufferState writeTransition() {
        return state.writingState;
    }

    @Override
    public final String toString() {
        return "IDLE(with buffer)";
    }
}
