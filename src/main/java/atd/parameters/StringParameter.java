/*
 * Base for DeviceParameter subclasses whose String value comes from the subclass constructor and
 * whose name is produced by decryptChars for each instance. KeyedCipherCursor.prepare turns the
 * input into a buffer whose first four chars form a header. Each later char is rewritten in place
 * by a reflected step method, and the cursor is moved by a reflected advance method. The static
 * initializer runs initTable before it sets the counters and cipherKey, and validity is left to
 * subclasses through isValid.
 */
package atd.parameters;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import atd.cipher.KeyedCipherCursor;
import atd.reflect.MethodCache;

import java.lang.reflect.Method;

public abstract class StringParameter extends DeviceParameter<String> {
    private static byte[] table = null;
    private static int tableSeed = 0;
    private static int cipherState;
    private static int cipherCounter;
    /**
     * Passed to prepare after an XOR with a constant, and passed unmasked to every step call.
     */
    private static long cipherKey;

    static {
        initTable();
        cipherState = 0;
        cipherCounter = 1;
        cipherKey = 7361224688982078136L;
    }

    public StringParameter(String value) {
        super(decodeName(), value);
    }

    private static String decodeName() {
        int key = TextUtils.indexOf("", "", 0, 0);
        Object[] result = new Object[1];
        decryptChars("", key, result);
        // Interned, so all instances share one name String.
        return ((String) result[0]).intern();
    }

    // Decodes the chars after the four-char header through reflectively resolved cipher steps.
    private static void decryptChars(String str, int key, Object[] result) {
        try {
            Object chars;
            if (str != null) {
                int next = cipherState + 17;
                cipherCounter = next % 128;
                if (next % 2 == 0) {
                    chars = str.toCharArray();
                    int trap = 49 / 0;
                } else {
                    chars = str.toCharArray();
                }
            } else {
                chars = str;
            }
            char[] input = (char[]) chars;
            KeyedCipherCursor cursor = new KeyedCipherCursor();
            char[] buffer = KeyedCipherCursor.prepare(cipherKey ^ 0x21d01e33a1d586d2L, input, key);
            // Starts past the header; advance must move cursor.position forward, since the loop
            // ends only once position reaches buffer.length.
            cursor.position = 4;
            while (true) {
                int position = cursor.position;
                if (position >= buffer.length) {
                    break;
                }
                cipherCounter = (cipherState + 73) % 128;
                // offset is the index in the result string, stored on the cursor before the step
                // and advance calls.
                int offset = cursor.offset = position - 4;
                // Each char is XORed with the header char at position % 4 before the step; e.g.
                // position 6 pairs with buffer[2] and gets offset 2.
                long mixed = buffer[position] ^ buffer[position % 4];
                long offsetValue = offset;
                long keyValue = cipherKey;
                Throwable error;
                failed: {
                    char charValue;
                    try {
                        Object[] stepArgs = new Object[3];
                        stepArgs[2] = keyValue;
                        stepArgs[1] = offsetValue;
                        stepArgs[0] = mixed;
                        Object step = MethodCache.get(2011691457);
                        if (step == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int id = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 2774;
                            char tag = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 13061);
                            int size = Drawable.resolveOpacity(0, 0) + 25;
                            byte start = (byte) (table[0] - 1);
                            byte same = (byte) start;
                            String methodName = decodeString(start, same, (byte) same);
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            step = MethodCache.resolve(id, tag, size, -1416626223, false, methodName,
                                    parameterTypes);
                        }
                        // The step takes the mixed char, the offset and cipherKey as longs and
                        // returns a boxed Character, written back in place.
                        charValue = (Character) ((Method) step).invoke(null, stepArgs);
                    } catch (Throwable failure) {
                        error = failure;
                        break failed;
                    }
                    buffer[position] = charValue;
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = cursor;
                        advanceArgs[0] = cursor;
                        Object advance = MethodCache.get(-721583866);
                        if (advance == null) {
                            advance = MethodCache.resolve((android.os.Process.myTid() >> 22)
                                    + 408, (char) Drawable.resolveOpacity(0, 0),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 30, 144017174, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, advanceArgs);
                        continue;
                    } catch (Throwable failure) {
                        error = failure;
                    }
                }
                // Unwraps the InvocationTargetException from Method.invoke when it has a cause.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Drops the four header chars, so a buffer of length 9 yields a five-char name.
            result[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds count * 2 + 1 bytes starting from start * 4 + 120, subtracting each next table entry
     * read from index 4 - offset * 3 onward. When table is null, the start value is instead
     * position - count * 2 and reading begins one index later. The String(byte[], int) constructor
     * gives each char a high byte of 0.
     */
    private static String decodeString(short count, byte offset, byte start) {
        int last = count * 2;
        byte[] source = table;
        int position = 4 - offset * 3;
        int current = start * 4 + 120;
        byte[] bytes = new byte[last + 1];
        int index;
        if (source == null) {
            index = 0;
            current = position + -last;
            position++;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) current;
            if (index == last) {
                return new String(bytes, 0);
            }
            byte delta = source[position];
            index++;
            current += -delta;
            position++;
        }
    }

    /**
     * Runs first in the static initializer, so table is non-null before any decodeName call.
     */
    public static void initTable() {
        table = new byte[]{};
        tableSeed = 97;
    }

    /**
     * The cast to E is erased, so the throwable leaves unchanged and undeclared, as in
     * DeviceParameter.
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
