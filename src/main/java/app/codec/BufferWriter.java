/*
 * Copies every remaining byte of a ByteBuffer into a ByteSink's buffer, starting at the sink's
 * start, and then advances the sink by that count. The write is refused with a
 * BufferOverflowException when the sink has less free room than the byte count.
 */
package app.codec;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import booking.ui.CommonUtils;
import bu.BufferOverflowException;
import cu.ByteSink;
import mq.BufferViews;
import util.buffer.ByteBuffers;

public abstract class BufferWriter {

    public static final void writeBuffer(ByteSink sink, ByteBuffer buffer) {
        int remaining = buffer.remaining();
        ByteBuffer buf = sink.buffer;
        int start = sink.start;
        // Example: with limit 100, start 90 and 16 bytes to write, 10 bytes are free, so this
        // throws before anything is copied.
        if (sink.limit - start < remaining) {
            throw new BufferOverflowException(CommonUtils.appendIntAndString(sink.limit - start, " bytes.",
                new StringBuilder("Not enough free space to write ").append("buffer content").append(" of ").append(remaining).append(" bytes, available ")));
        }

        // Copying from the backing array leaves the source position where it was, so afterwards
        // the position is set to the limit to mark the bytes as consumed. In the other branch, put
        // consumes the source itself.
        if (buffer.hasArray() && !buffer.isReadOnly()) {
            // Copy straight from the source's backing array
            ByteBuffer source = ByteBuffer.wrap(buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.remaining())
                .slice()
                .order(ByteOrder.BIG_ENDIAN);
            ByteBuffers.copyRange(
                source,
                buf,
                0,
                remaining,
                start
            );
            ((Buffer) buffer).position(buffer.limit());
        } else {
            // Let a view of the target region read the source
            BufferViews.view(buf, start, buffer.remaining())
                .put(buffer);
        }
        sink.advance(remaining);
    }
}
