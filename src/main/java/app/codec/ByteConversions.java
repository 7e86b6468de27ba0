/*
 * Narrows a long to a byte, accepting only 0 through 255.
 */
package app.codec;

import app.cache.Checks;

public abstract class ByteConversions {
    public static byte toByteChecked(long value) {
        // value >> 8 == 0 holds for 0..255; 256 gives 1 and -1 gives -1, so both fail.
        Checks.checkArgument(value, "out of range: %s", value >> 8 == 0);
        return (byte) value;
    }
}
