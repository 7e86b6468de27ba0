/*
 * Fixes a DeviceParameter's value to the name of the SupportedValue constant Y, with the parameter
 * name produced at construction by decryptChars. The static initializer runs initTable before it
 * sets the counters and cipherKey. decryptChars fetches its helper methods from MethodCache by id,
 * resolves them when the cache returns null, and passes them a CipherCursor whose index they
 * advance. isValid treats the value as a String and defers to isKnown, which consults
 * SupportedValue.lookup.
 */
package atd.parameters;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import atd.cipher.CipherCursor;
import atd.reflect.MethodCache;
import atd.values.SupportedValue;

import java.lang.reflect.Method;

public final class FixedValueParameter extends DeviceParameter {
    private static byte[] table = null;
    private static int tableSeed = 0;
    /**
     * cipherState and cipherCounter are touched only by decryptChars; checkState and checkCounter
     * only by isKnown and isValid; all are reduced modulo 128.
     */
    private static int cipherState;
    private static int cipherCounter;
    private static int checkState;
    private static int checkCounter;
    /**
     * XORed with a second constant in decryptChars to unmask each step result.
     */
    private static long cipherKey;

    static {
        initTable();
        cipherState = 0;
        cipherCounter = 1;
        checkState = 0;
        checkCounter = 1;
        cipherKey = -8311331213712891565L;
    }

    public FixedValueParameter() {
        // Every instance gets the same value string; the name is decoded again for each
        // construction but interned, so instances share one String object.
        super(decodeName(), SupportedValue.Y.name());
    }

    private static String decodeName() {
        int key = 10558 - TextUtils.indexOf("", '0', 0, 0);
        Object[] result = new Object[1];
        decryptChars("", key, result);
        return ((String) result[0]).intern();
    }

    // Decodes each char through reflectively resolved cipher steps.
    private static void decryptChars(String str, int key, Object[] result) {
        try {
            Object chars;
            if (str != null) {
                int next = cipherCounter + 69;
                cipherState = next % 128;
                if (next % 2 != 0) {
                    chars = str.toCharArray();
                    int trap = 76 / 0;
                } else {
                    chars = str.toCharArray();
                }
                cipherState = (cipherCounter + 19) % 128;
            } else {
                chars = str;
            }
            char[] input = (char[]) chars;
            CipherCursor cursor = new CipherCursor();
            // The cursor carries the key and the running index shared with the reflected step and
            // advance methods; both loops stop only once advance has moved index to input.length.
            cursor.key = key;
            int length = input.length;
            // The first pass stores one long per input char and the second turns them into chars,
            // so the output has the same length as the input.
            long[] decoded = new long[length];
            cursor.index = 0;
            Throwable error;
            while (true) {
                int index = cursor.index;
                if (index >= input.length) {
                    char[] output = new char[length];
                    cursor.index = 0;
                    cipherCounter = (cipherState + 111) % 128;
                    while (true) {
                        int outIndex = cursor.index;
                        if (outIndex >= input.length) {
                            result[0] = new String(output);
                            return;
                        }
                        // The cast keeps the low 16 bits of each decoded long, e.g. 0x10041
                        // becomes 0x0041.
                        output[outIndex] = (char) (int) decoded[outIndex];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = cursor;
                            advanceArgs[0] = cursor;
                            // MethodCache.get is tried first and MethodCache.resolve is called
                            // only when it returns null; the method found is invoked statically
                            // with the cursor in both argument slots.
                            Object advance = MethodCache.get(1456884118);
                            if (advance == null) {
                                int id = 3094 - MotionEvent.axisFromString("");
                                char tag = (char) (14367 - Color.alpha(0));
                                int size = Drawable.resolveOpacity(0, 0) + 18;
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                advance = MethodCache.resolve(id, tag, size, -1967239290, false,
                                        decodeString(zero, same, (byte) same), new Class[]{Object.class, Object.class});
                            }
                            ((Method) advance).invoke(null, advanceArgs);
                        } catch (Throwable failure) {
                            // A failure leaves both loops with the throwable in error, handled
                            // after the outer loop.
                            error = failure;
                            break;
                        }
                    }
                    break;
                }
                char c = input[index];
                long longValue;
                try {
                    Object[] stepArgs = new Object[3];
                    stepArgs[2] = cursor;
                    stepArgs[1] = cursor;
                    stepArgs[0] = (int) c;
                    Object step = MethodCache.get(-633856103);
                    if (step == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int id = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 903;
                        char tag = (char) (TextUtils.getCapsMode("", 0, 0) + 42075);
                        int size = 32 - Color.alpha(0);
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        step = MethodCache.resolve(id, tag, size, 105912713, false,
                                decodeString(zero, one, (byte) (one - 1)), new Class[]{int.class, Object.class, Object.class});
                    }
                    // The step receives the char code and the cursor twice and returns a boxed
                    // Long, unboxed here.
                    longValue = (Long) ((Method) step).invoke(null, stepArgs);
                } catch (Throwable failure) {
                    error = failure;
                    break;
                }
                // The mask is recomputed for each char as cipherKey XOR a fixed constant.
                decoded[index] = longValue ^ (cipherKey ^ 0x943abdc6070419e8L);
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = cursor;
                    advanceArgs[0] = cursor;
                    Object advance = MethodCache.get(1456884118);
                    if (advance == null) {
                        int id = TextUtils.getTrimmedLength("") + 3095;
                        char tag = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 14367);
                        int size = 18 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        advance = MethodCache.resolve(id, tag, size, -1967239290, false,
                                decodeString(zero, same, (byte) same), new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                    continue;
                } catch (Throwable failure) {
                    error = failure;
                }
                break;
            }
            // Method.invoke wraps what the target throws in an InvocationTargetException, so the
            // cause is rethrown when present, otherwise the failure itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static boolean isKnown(String value) {
        // Returns false whenever lookup finds nothing; for a found value the result follows the
        // parity of checkState + 59, e.g. checkCounter 1 gives checkState 42, next 101 and true.
        checkState = (checkCounter + 41) % 128;
        if (SupportedValue.lookup(value) != null) {
            int next = checkState + 59;
            checkCounter = next % 128;
            return next % 2 != 0;
        }
        return false;
    }

    @Override
    public final boolean isValid(Object o) {
        int next = checkState + 27;
        checkCounter = next % 128;
        int parity = next % 2;
        // A non-String value fails here with ClassCastException, while a null left by clear passes
        // the cast and reaches isKnown.
        String value = (String) o;
        if (parity == 0) {
            isKnown(value);
            throw null;
        }
        // isKnown rewrites checkState, which the following step reads.
        boolean known = isKnown(value);
        int after = checkState + 11;
        checkCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return known;
    }

    /**
     * Builds count * 3 + 1 bytes: the first is start * 2 + 97, plus count * 3 when table is null,
     * and each later byte adds the next table entry, read from index 4 - offset * 4 onward because
     * position is incremented before use. With count 0 it returns on the first pass without
     * reading table.
     */
    private static String decodeString(int count, short start, byte offset) {
        byte[] source = table;
        int position = 3 - offset * 4;
        int last = count * 3;
        int current = start * 2 + 97;
        byte[] bytes = new byte[last + 1];
        int index;
        if (source == null) {
            index = 0;
            current += last;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) current;
            if (index == last) {
                // The String(byte[], int) constructor makes each char from a high byte of 0 and
                // the byte itself.
                return new String(bytes, 0);
            }
            index++;
            current += source[position];
        }
    }

    /**
     * Public and static, so any later call replaces table for every subsequent decodeString.
     */
    public static void initTable() {
        table = new byte[]{};
        tableSeed = 191;
    }

    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
