/*
 * Tests whether signed byte b is above -65, which means it lies outside the -128 to -65 range that
 * UTF-8 continuation bytes 0x80 to 0xBF occupy as Java bytes.
 */
package app.codec;

public abstract class Utf8Checks {
    public static boolean isNotContinuation(byte b) {
        return b > -65;
    }
}
