/*
 * Supplies a shared empty big-endian buffer and a helper that copies len bytes between absolute
 * indices of two ByteBuffers, leaving both buffers' position and limit unchanged.
 */
package util.buffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class ByteBuffers {
    // Empty ByteBuffer object
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN);

    public static final void copyRange(ByteBuffer srcBuf, ByteBuffer destBuf, int srcStart, int len, int destStart) {
        if (srcBuf.hasArray() && destBuf.hasArray() && !srcBuf.isReadOnly() && !destBuf.isReadOnly()) {
            // arrayOffset is added because buffer indices count from the buffer's start within its
            // backing array.
            System.arraycopy(srcBuf.array(), srcStart + srcBuf.arrayOffset(), destBuf.array(), destStart + destBuf.arrayOffset(), len);
        } else {
            // A duplicate shares content but has its own position and limit, so the originals are
            // not moved.
            ByteBuffer srcSlice = srcBuf.duplicate();
            ((Buffer) srcSlice).position(srcStart);
            ((Buffer) srcSlice).limit(srcStart + len);
            ByteBuffer destSlice = destBuf.duplicate();
            ((Buffer) destSlice).position(destStart);
            destSlice.put(srcSlice);
        }
    }
}
