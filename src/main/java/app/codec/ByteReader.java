/*
 * Copies a fixed number of bytes from a cursor's buffer into a caller's array, then moves the
 * cursor past them.
 */
package app.codec;

import app.io.ByteCursor;

import java.io.EOFException;
import java.nio.ByteBuffer;

public abstract class ByteReader {
    public static final void readBytes(ByteCursor byteCursor, byte[] bArr, int i, int i2) throws EOFException {
        ByteBuffer byteBuffer = byteCursor.buffer;
        int i3 = byteCursor.position;
        // The bytes left are limit minus position. With limit 10 and position 6, a read of 4
        // succeeds, while a read of 5 throws EOFException and touches neither the cursor nor the
        // array.
        if (byteCursor.limit - i3 >= i2) {
            // When the buffer exposes a writable backing array, the copy comes straight from it,
            // offset by arrayOffset. Otherwise it reads through a duplicate set to i3, so the
            // shared buffer's own position stays as it was.
            if (byteBuffer.hasArray() && !byteBuffer.isReadOnly()) {
                System.arraycopy(byteBuffer.array(), byteBuffer.arrayOffset() + i3, bArr, i, i2);
            } else {
                ((ByteBuffer) byteBuffer.duplicate().position(i3)).get(bArr, i, i2);
            }
            byteCursor.advance(i2);
            return;
        }
        throw new EOFException(com.google.android.libraries.places.internal.a_2.n("Not enough bytes to read a byte array of size ", i2, '.'));
    }
}
