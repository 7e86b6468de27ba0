/*
 * Pools InitialState objects, each wrapping a buffer borrowed from BufferPools.byteBufferPool.
 * Disposing an instance returns its buffer to that pool.
 */
package io.channel;

import java.nio.ByteBuffer;

import bufferpool.ObjectPoolBase;

public final class BufferPool extends ObjectPoolBase {

    public BufferPool(int capacity) {
        super(capacity);
    }

    @Override
    public final void disposeInstance(Object o) {
        BufferState instance = (InitialState) o;
        instance.getClass();
        BufferPools.byteBufferPool.recycle(instance.buffer);
    }

    @Override
    public final Object produceInstance() {
        // Passing 8 makes InitialState build its bounds from capacity minus 8, for example 4088
        // for a 4096-byte buffer.
        return new InitialState((ByteBuffer) BufferPools.byteBufferPool.borrow(), 8);
    }
}
