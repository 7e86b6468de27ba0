/*
 * Creates the shared pools once at class load, with sizes read through BufferConfig.readInt.
 */
package io.channel;

import app.codec.BufferConfig;
import bufferpool.DirectBufferPool;
import objectpool.ConfiguredPool;

/**
 * Container for buffer pools.
 */
public abstract class BufferPools {

    /**
     * This field must stay above the static block, because Java initializes statics in textual
     * order and the block reads bufferSize when it builds byteBufferPool.
     */
    public static final int bufferSize = BufferConfig.readInt(4096, "BufferSize");

    public final static DirectBufferPool byteBufferPool;
    public final static BufferPool bufferObjectPool;
    public final static ConfiguredPool charBufferPool;

    static {
        // s1 sizes the byte buffer pool, s2 the pool of InitialState objects.
        int s1 = BufferConfig.readInt(2048, "BufferPoolSize");
        int s2 = BufferConfig.readInt(1024, "BufferObjectPoolSize");
        byteBufferPool = new DirectBufferPool(s1, bufferSize);
        bufferObjectPool = new BufferPool(s2);
        charBufferPool = new ConfiguredPool(2);
    }

}
