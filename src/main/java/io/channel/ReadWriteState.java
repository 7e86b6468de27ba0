/*
 * Reading, writing or both over an InitialState's buffer, selected by mode. Reading exposes the
 * output view, writing the input view, and the combined mode both. Each transition returns a
 * sibling state held by the owner, and any case a mode does not handle falls back to BufferState's
 * behavior.
 */
package io.channel;

import java.nio.ByteBuffer;

public final class ReadWriteState extends BufferState {

    public final int mode;
    public final InitialState owner;

    public ReadWriteState(InitialState owner, int mode) {
        super(owner.buffer, owner.bounds);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public ByteBuffer getOutputBuffer() {
        switch (mode) {
            case 0: return owner.outputBuffer; // reading mode
            case 1: return owner.outputBuffer; // reading+writing mode
            // Writing mode has no output view of its own, so it defers to BufferState.
            default: return super.getOutputBuffer();
        }
    }

    @Override
    public ByteBuffer getInputBuffer() {
        switch (mode) {
            case 1: return owner.inputBuffer; // reading+writing mode
            case 2: return owner.inputBuffer; // writing mode
            default: return super.getInputBuffer();
        }
    }

    @Override
    public BufferState readTransition() {
        // Starting a read while already reading, or in the combined mode, is left to BufferState.
        switch (mode) {
            case 2: return owner.readWritingState; // writing mode
            default: return super.readTransition();
        }
    }

    @Override
    public BufferState writeTransition() {
        switch (mode) {
            case 0: return owner.readWritingState; // reading mode
            default: return super.writeTransition();
        }
    }

    /**
     * Example path: Reading, then writeTransition gives Reading+Writing, then readDone gives
     * Writing, and writeDone returns to IDLE(with buffer).
     */
    @Override
    public BufferState readDone() {
        switch (mode) {
            case 0: return owner.idleWithBuffer; // reading mode
            case 1: return owner.writingState; // reading+writing mode
            default: return super.readDone();
        }
    }

    @Override
    public BufferState writeDone() {
        switch (mode) {
            case 1: return owner.readingState; // reading+writing mode
            case 2: return owner.idleWithBuffer; // writing mode
            default: return super.writeDone();
        }
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 0: return "Reading";
            case 1: return "Reading+Writing";
            default: return "Writing";
        }
    }
}
