package activation;

import java.io.Serializable;
import java.util.Arrays;

import storage.EditResult;
import storage.ScheduleRequest;

public abstract class ValueUtils {
    /**
     * Returns the value stored for the key, or the default value if none is stored.
     * Byte arrays are returned as copies.
     *
     * @param value Values to query.
     * @param key Key for the value.
     * @param defaultValue Default value to return if the value is null.
     *
     * @return Returns the stored value (a copy for byte arrays), or the defaultValue if the value is null.
     */
    public static Object getCopiedOrDefault(EditResult value, ScheduleRequest key, Serializable defaultValue) {
        Object Value = value.map.get(key);
		if (Value instanceof byte[]) {
			// Callers get a fresh array, so writing into it never changes the stored value.
			return Arrays.copyOf((byte []) Value, ((byte []) Value).length);
		}

		// A key mapped to null and an absent key both yield the default.
		if (Value == null) return defaultValue;
		return Value;
    }

    /**
     * 0x00 - 0x7F	0xxxxxxx							ASCII range
     * 0x80 - 0xBF	10xxxxxx
     * 0xC0 - 0xDF	110xxxxx	0x80 - 0xBF
     * 0xE0 - 0xEF	1110xxxx	0x80 - 0xBF	0x80 - 0xBF
     * 0xF0 - 0xF7	11110xxx	0x80 - 0xBF	0x80 - 0xBF	0x80 - 0xBF
     */
     /* Returns true when the byte is not a UTF-8 continuation byte (0x80-0xBF) */
    public static boolean isNotContinuationByte(byte b) {
		// Bytes are signed, so 0x80-0xBF are -128..-65; anything above -65 is ASCII (0..127) or a
		// lead byte (0xC0-0xFF, i.e. -64..-1).
		return b > -65; // -65 is 0xBF as a signed byte
    }
}
