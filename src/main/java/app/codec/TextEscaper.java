/*
 * Turns a byte sequence into a printable string with C-style escapes. Double quote, single quote
 * and backslash get a leading backslash, and the bytes 7 to 13 get letter escapes. Any other byte
 * outside 32 to 126 becomes a backslash and three octal digits, and printable bytes pass through
 * unchanged.
 */
package app.codec;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t0_2;

public abstract class TextEscaper {

    public static String escape(t0_2 string) {
        StringBuilder sb = new StringBuilder(string.e());
        for (int i = 0; i < string.e(); i++) {
            byte value = string.a(i);
            if (value == 34) {
                sb.append("\\\"");
            } else if (value == 39) {
                sb.append("\\'");
            } else if (value != 92) {
                switch (value) {
                    case 7:
                        sb.append("\\a");
                        break;
                    case 8:
                        sb.append("\\b");
                        break;
                    case 9:
                        sb.append("\\t");
                        break;
                    case 10:
                        sb.append("\\n");
                        break;
                    case 11:
                        sb.append("\\v");
                        break;
                    case 12:
                        sb.append("\\f");
                        break;
                    case 13:
                        sb.append("\\r");
                        break;
                    default:
                        // Java bytes are signed, so the values 128 to 255 arrive as negative
                        // numbers and land here too.
                        if (value < 32 || value > 126) {
                            // Non-printable bytes become a three-digit octal escape
                            sb.append('\\');
                            // The top digit is masked with 3, so sign extension from a negative
                            // byte cannot push it past 3. Example: byte 27 gives the digits 0, 3,
                            // 3, so \033; byte -1 gives 3, 7, 7, so \377.
                            sb.append((char) (((value >>> 6) & 3) + 48));
                            sb.append((char) (((value >>> 3) & 7) + 48));
                            sb.append((char) ((value & 7) + 48));
                        } else {
                            sb.append((char) value);
                        }
                        break;
                }
            } else {
                sb.append("\\\\");
            }
        }
        return sb.toString();
    }
}
