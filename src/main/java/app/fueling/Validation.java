/*
 * Argument and rounding checks that throw on failure, plus a formatter that writes a byte sequence
 * as readable text with escapes.
 */
package app.fueling;

public abstract class Validation {
    /**
     * The message reads as str followed by the value in parentheses and "must be >= 0", so an
     * empty str leaves just the value and the rule.
     */
    public static void checkNonNegative(long j, String str) {
        if (j < 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append(" (");
            sb.append(j);
            sb.append(") must be >= 0");
            throw new IllegalArgumentException(sb.toString());
        }
    }

    /**
     * LongMath calls this in UNNECESSARY mode with false whenever a remainder exists.
     */
    public static void checkRoundingExact(boolean z) {
        if (!z) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    /**
     * Walks the bytes in order: a double quote, a single quote and a backslash are each prefixed
     * with a backslash, and printable bytes from 32 to 126 are copied as characters.
     */
    public static String escapeBytes(androidx.datastore.preferences.protobuf.h_2 bytes) {
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte a = bytes.a(i);
            if (a == 34) {
                sb.append("\\\"");
            } else if (a != 39) {
                if (a != 92) {
                    switch (a) {
                        case 7:
                            sb.append("");
                            break;
                        case 8:
                            sb.append("");
                            break;
                        case 9:
                            sb.append("");
                            break;
                        case 10:
                            sb.append("");
                            break;
                        case 11:
                            sb.append("");
                            break;
                        case 12:
                            sb.append("");
                            break;
                        case 13:
                            sb.append("");
                            break;
                        default:
                            // Bytes are signed, so values from 128 up arrive negative and land
                            // here too. Each is written as a backslash and three octal digits from
                            // bits 7-6, 5-3 and 2-0; for example, -1 gives \377.
                            if (a < 32 || a > 126) {
                                sb.append('\\');
                                sb.append((char) (((a >>> 6) & 3) + 48));
                                sb.append((char) (((a >>> 3) & 7) + 48));
                                sb.append((char) ((a & 7) + 48));
                                break;
                            } else {
                                sb.append((char) a);
                                break;
                            }
                    }
                } else {
                    sb.append("\\\\");
                }
            } else {
                sb.append("\\'");
            }
        }
        return sb.toString();
    }
}
