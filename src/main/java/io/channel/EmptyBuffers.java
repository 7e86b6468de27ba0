/*
 * Provides a zero-capacity ByteBuffer and a bounds object built from 0, which the idle-empty and
 * terminated states share.
 */
package io.channel;

import java.nio.ByteBuffer;

import messenger.MessengerIpcClient;

public abstract class EmptyBuffers {
    public static final ByteBuffer EMPTY_BUFFER;

    public static final MessengerIpcClient emptyBounds = new MessengerIpcClient(0);

    static {
        final ByteBuffer tmp = ByteBuffer.allocate(0);
        tmp.getClass();
        EMPTY_BUFFER = tmp;
    }
}
