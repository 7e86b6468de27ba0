/*
 * Wraps a byte array of session data and lets callers copy it out, read it as a JSON object in the
 * codec's charset, turn it back into text through the shared codec, or overwrite it with zeros.
 * Bytes arrive either directly, and are cloned, or as text that the codec first checks with
 * isEncoded and then decodes. Text that fails the check raises an SdkException whose message
 * decryptInto assembles at runtime from the static tables. The static codec instance is fetched
 * once in the static initializer, and most methods also rewrite the shared counters
 * guardCounter/guardStep or cipherCounter/cipherStep with modulo-128 arithmetic. decryptInto
 * resolves helper methods reflectively through getCached and, when that returns null, loadMethod,
 * naming them via decodeName.
 */
package atd.al;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import atd.ay.ChallengeResultError;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * Holds a byte payload that can be encoded back to text, parsed as JSON or wiped.
 */
public class ChallengeResultCancelled {
    /**
     * The wrapped bytes; the field is final, so clear() zeros this array in place rather than
     * replacing it.
     */
    private final byte[] sessionData;
    /**
     * Set to true by clear() once the bytes have been zeroed.
     */
    private boolean wiped = false;

    /**
     * Shared codec, assigned once in the static initializer and returned by getDeviceData().
     */
    private static final atd.codec.DataCodec deviceData;
    /**
     * Byte table read by decryptInto; initConstants assigns it, so it is non-null after class
     * initialization.
     */
    private static byte[] byteData;
    /**
     * Read only by decryptInto, on the paths where byteData is treated as absent.
     */
    private static short[] shortData;
    /**
     * Mixed into the length that decryptInto computes; set by initConstants.
     */
    private static int decryptKey;
    /**
     * Offset folded into the table index and start index in decryptInto; set by initConstants.
     */
    private static int baseOffset;
    /**
     * Passed, together with tagParam, to the reflected four-argument step in decryptInto.
     */
    private static int tagSeed;

    /**
     * Table of deltas that decodeName walks; set by initTable.
     */
    private static byte[] keyBytes;
    private static int keyIndex;

    /**
     * Counter pair rewritten inside decryptInto; its parity picks branches there.
     */
    private static int cipherCounter;
    private static int cipherStep;
    /**
     * Counter pair advanced by the constructors' helpers, getBytes, toJson, clear, encode and
     * getDeviceData.
     */
    private static int guardCounter;
    private static int guardStep;

    static {
        // initTable runs before anything else so keyBytes is set before any decodeName call;
        // initConstants then sets the values decryptInto reads.
        initTable();
        cipherCounter = 0;
        cipherStep = 1;
        guardCounter = 0;
        guardStep = 1;
        initConstants();
        deviceData = atd.codec.DataCodec.getInstance();
        // With guardStep just set to 1, next is 30, so guardCounter becomes 30 and the even value
        // skips the throw.
        int next = guardStep + 29;
        guardCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Keeps a copy of the given bytes.
     */
    public ChallengeResultCancelled(byte[] cancelNoticeBytes) {
        // Cloned so later changes to the caller's array and clear() on this object don't affect
        // each other.
        sessionData = cancelNoticeBytes.clone();
    }

    // Decodes the given text; throws when it is not in the expected encoding.
    public ChallengeResultCancelled(String base64Data, atd.al.ChallengeResultCancelled disallowLegacyKeySize) throws atd.exception.SdkException {
        // Only text the codec accepts is decoded; anything else goes to the else branch and ends
        // in an exception.
        if (atd.codec.DataCodec.isEncoded(base64Data)) {
            atd.codec.DataCodec codec = getDeviceData();
            // The codec and the text go to dispatch, whose Object result is cast to byte[] and
            // kept as the session data.
            sessionData = (byte[]) atd.codec.DataCodec.dispatch(new Object[]{codec, base64Data},
                    -1213272541, 1213272543, System.identityHashCode(codec));
        } else {
            // The five arguments to decryptInto are derived from platform values and fixed
            // constants, and together they select which message is built.
            int offset = 1841598583 - TextUtils.getTrimmedLength("");
            byte xorMask = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) - 111);
            int lengthSeed = -84 - (byte) KeyEvent.getModifierMetaStateMask();
            int tagParam = (ViewConfiguration.getJumpTapTimeout() >> 16) - 155226232;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // shift is the sign of the timeout minus one: a positive timeout gives 0, zero gives
            // -1, a negative one gives -2.
            short shift = (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
            Object[] out = new Object[1];
            decryptInto(offset, xorMask, lengthSeed, tagParam, shift, out);
            // decryptInto leaves its result in out[0]; it is interned before use as the exception
            // message.
            String message = ((String) out[0]).intern();
            // The failure is tagged DATA_DECRYPTION_FAILURE, and the second constructor argument
            // is passed along to the exception.
            throw new atd.exception.SdkException(message,
                    atd.error.AuthenticationRequestParameters.DATA_DECRYPTION_FAILURE, disallowLegacyKeySize);
        }
    }

    /**
     * Returns a fresh clone each time, so callers can modify the result without touching
     * sessionData; the guard counters are advanced around the copy.
     */
    public final byte[] getBytes() {
        guardStep = (guardCounter + 59) % 128;
        byte[] copy = sessionData.clone();
        int next = guardStep + 87;
        guardCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return copy;
    }

    /**
     * Decodes a copy of the bytes with the codec's charset and parses it; a JSONException or any
     * other Throwable leaves through rethrow, so callers get the original exception even though
     * none is declared.
     */
    public final JSONObject toJson() {
        try {
            String jsonStr = new String(getBytes(),
                    getDeviceData().getCharset());
            JSONObject object = new JSONObject(jsonStr);
            guardStep = (guardCounter + 113) % 128;
            return object;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Zeros the held array in place; afterwards getBytes, toJson and encode all work on zeros.
     */
    public void clear() {
        int next = (guardStep + 105) % 128;
        guardCounter = next;
        byte[] data = this.sessionData;
        // Guards against a null array, which could only come from the codec's decode result in the
        // text constructor.
        if (data != null) {
            next += 107;
            guardStep = next % 128;
            int parity = next % 2;
            Arrays.fill(data, (byte) 0);
        }
        wiped = true;
    }

    /**
     * Hands the codec and the bytes themselves, not a copy, to dispatch and returns its result
     * cast to String.
     */
    public final String encode() {
        guardCounter = (guardStep + 109) % 128;
        atd.codec.DataCodec codec = getDeviceData();
        String encoded = (String) atd.codec.DataCodec.dispatch(new Object[]{codec,
                sessionData}, -777287747, 777287747, System.identityHashCode(codec));
        int next = guardCounter + 109;
        guardStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return encoded;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decryptInto(int offset, byte xorMask, int lengthSeed, int tagParam, short shift, Object[] out) {
        // Everything runs inside one try so any Throwable, checked or not, escapes through
        // rethrow.
        try {
            // Holds the cursor state used below: index into the table, count of characters
            // produced, and current and previous character.
            ChallengeResultError challengeResultError = new ChallengeResultError();
            StringBuilder builder = new StringBuilder();
            int key = decryptKey;
            Throwable failure;
            // Each reflective call that fails records the Throwable and breaks out of this block;
            // the code after it then throws the cause if there is one, which unwraps exceptions
            // wrapped by Method.invoke.
            body: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = lengthSeed;
                    // The Method is looked up by numeric id; on a miss it is resolved by
                    // loadMethod with a decodeName-built name and two int parameters.
                    Object method = atd.al.ChallengeResultCancelled.getCached(-1341364104);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        int lookupOffset = 65 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        int lookupLength = 2019 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        char lookupChar = (char) (44920 - Color.alpha(0));
                        byte seed = (byte) 0;
                        byte seedCopy = (byte) seed;
                        String name = decodeName(seed, seedCopy, (byte) (seedCopy + 2));
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = atd.al.ChallengeResultCancelled.loadMethod(lookupOffset, lookupLength,
                                lookupChar, -1394376957, false, name, types);
                    }
                    // The reflected call takes lengthSeed and the key and returns either a length
                    // or -1.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break body;
                }
                int useTable;
                // A result of -1 selects the table path; any other value is used directly as the
                // length.
                if (length == -1) {
                    useTable = 1;
                } else {
                    cipherCounter = (cipherStep + 119) % 128;
                    useTable = 0;
                }
                if (useTable != 0) {
                    byte[] table = ChallengeResultCancelled.byteData;
                    if (table != null) {
                        int step = cipherStep + 105;
                        cipherCounter = step % 128;
                        int size;
                        byte[] decoded;
                        int pos;
                        // The parity of step decides whether decoding starts at index 0 or 1;
                        // starting at 1 leaves decoded[0] as 0.
                        if (step % 2 != 0) {
                            size = table.length;
                            decoded = new byte[size];
                            pos = 1;
                        } else {
                            size = table.length;
                            decoded = new byte[size];
                            pos = 0;
                        }
                        // Each table byte is passed through a reflected one-int method, and its
                        // Byte result replaces it in the new array.
                        for (; pos < size; pos++) {
                            byte raw = table[pos];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) raw};
                                Object method = atd.al.ChallengeResultCancelled.getCached(-1169135660);
                                if (method == null) {
                                    int lookupOffset = 16 - TextUtils.indexOf("", '0', 0, 0);
                                    int lookupLength = 2115 - ExpandableListView.getPackedPositionType(0L);
                                    char lookupChar = (char) Color.green(0);
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    method = atd.al.ChallengeResultCancelled.loadMethod(lookupOffset,
                                            lookupLength, lookupChar, -1497403217, false,
                                            decodeName(seed, seedCopy, (byte) (seedCopy + 3)), new Class[]{int.class});
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break body;
                            }
                            decoded[pos] = decodedByte;
                        }
                        table = decoded;
                    }
                    // With a table, the length comes from the byte at a reflectively computed
                    // index; without one, it is read from shortData.
                    if (table != null) {
                        byte[] source = ChallengeResultCancelled.byteData;
                        int offsetKey = ChallengeResultCancelled.baseOffset;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = offset;
                            Object method = atd.al.ChallengeResultCancelled.getCached(-1341364104);
                            if (method == null) {
                                int lookupOffset = 64 - android.os.Process.getGidForName("");
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int lookupLength = 2020 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                char lookupChar = (char) (44919 - TextUtils.indexOf("", '0', 0, 0));
                                byte seed = (byte) 0;
                                byte seedCopy = (byte) seed;
                                String name = decodeName(seed, seedCopy, (byte) (seedCopy + 2));
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = atd.al.ChallengeResultCancelled.loadMethod(lookupOffset, lookupLength,
                                        lookupChar, -1394376957, false, name, types);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break body;
                        }
                        // Casting the XOR with the long constant to int and then to byte keeps
                        // only its low bits, so the length here is a signed byte plus the key
                        // term.
                        length = (byte) ((byte) (int) (source[tableIndex] ^ 0x658de2bc06e50eeeL)
                                + (int) (decryptKey ^ 0x658de2bc06e50eeeL));
                    } else {
                        length = (short) ((short) (int) (shortData[offset
                                + (int) (ChallengeResultCancelled.baseOffset ^ 0x658de2bc06e50eeeL)]
                                ^ 0x658de2bc06e50eeeL) + (int) (decryptKey ^ 0x658de2bc06e50eeeL));
                    }
                }
                // A length of zero or less skips all decoding, leaving out[0] as an empty string.
                if (length > 0) {
                    int phase = cipherStep;
                    int next = phase + 1;
                    cipherCounter = next % 128;
                    int startIndex;
                    int extra;
                    // startIndex depends on the parity of cipherStep plus one; extra becomes 1
                    // only on the table path and only when phase plus 23 is even.
                    pick: {
                        if (next % 2 != 0) {
                            startIndex = ((offset >> length) - 3)
                                    * (int) (ChallengeResultCancelled.baseOffset * 7317754266744327918L);
                            if (useTable == 0) {
                                extra = 0;
                                break pick;
                            }
                        } else {
                            startIndex = offset + length - 2 + (int) (ChallengeResultCancelled.baseOffset ^ 0x658de2bc06e50eeeL);
                            if (useTable != 1) {
                                extra = 0;
                                break pick;
                            }
                        }
                        phase += 23;
                        cipherCounter = phase % 128;
                        if (phase % 2 == 0) {
                            extra = 1;
                        } else {
                            extra = 0;
                        }
                    }
                    // The cursor starts at startIndex plus extra and moves downward as characters
                    // are read.
                    challengeResultError.index = startIndex + extra;
                    int tag = tagSeed;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = tag;
                        args[1] = tagParam;
                        args[0] = challengeResultError;
                        // The reflected four-argument step receives the cursor, tagParam, tagSeed
                        // and the builder, and returns the builder it appended to.
                        Object method = atd.al.ChallengeResultCancelled.getCached(-810525806);
                        if (method == null) {
                            int lookupOffset = View.MeasureSpec.getSize(0) + 28;
                            int lookupLength = 2193 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            char lookupChar = (char) (48760 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                            byte seed = (byte) 0;
                            byte seedCopy = (byte) seed;
                            String name = decodeName(seed, seedCopy, (byte) seedCopy);
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = atd.al.ChallengeResultCancelled.loadMethod(lookupOffset, lookupLength,
                                    lookupChar, -748729111, false, name, types);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break body;
                    }
                    ((StringBuilder) result).append(challengeResultError.current);
                    // The first character is now in the builder; each later one is computed from
                    // the character before it.
                    challengeResultError.previous = challengeResultError.current;
                    // A byte-wise decoded copy of byteData is built here, and it is used only to
                    // decide whether the table path is taken.
                    byte[] table = ChallengeResultCancelled.byteData;
                    if (table != null) {
                        int size = table.length;
                        byte[] decoded = new byte[size];
                        for (int pos = 0; pos < size; pos++) {
                            decoded[pos] = (byte) (int) (table[pos] ^ 0x658de2bc06e50eeeL);
                        }
                        table = decoded;
                    }
                    int hasTable;
                    if (table != null) {
                        cipherStep = (cipherCounter + 93) % 128;
                        hasTable = 1;
                    } else {
                        hasTable = 0;
                    }
                    // Counting starts at 1 because one character is already appended, so the loop
                    // adds length minus one more; for length 3 it runs for count 1 and 2, giving
                    // three characters in total.
                    challengeResultError.count = 1;
                    while (challengeResultError.count < length) {
                        cipherStep = (cipherCounter + 15) % 128;
                        if (hasTable != 0) {
                            byte raw = (byte) (int) (ChallengeResultCancelled.byteData[challengeResultError.index--]
                                    ^ 0x658de2bc06e50eeeL);
                            // Each character is the previous one plus ((raw + shift) XOR xorMask),
                            // so a single wrong value spoils every character after it.
                            challengeResultError.current = (char) (challengeResultError.previous + ((byte) (raw + shift) ^ xorMask));
                        } else {
                            short rawShort = (short) (int) (shortData[challengeResultError.index--]
                                    ^ 0x658de2bc06e50eeeL);
                            challengeResultError.current = (char) (challengeResultError.previous + ((short) (rawShort + shift) ^ xorMask));
                        }
                        builder.append(challengeResultError.current);
                        challengeResultError.previous = challengeResultError.current;
                        challengeResultError.count++;
                    }
                }
                // The finished text is handed back through out[0], since the method returns void.
                out[0] = builder.toString();
                return;
            }
            // A failure with a cause, such as one wrapped by Method.invoke, is unwrapped so the
            // underlying exception reaches the caller.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a short string from the key table, used as a method lookup name.
    private static String decodeName(byte offsetSeed, byte lengthSeed, short valueSeed) {
        // The output length is 1 - 2 * lengthSeed; every caller here passes 0, giving one byte, so
        // the loop returns before reading the table.
        int pos = offsetSeed * 4 + 4;
        int doubled = lengthSeed * 2;
        byte[] table = keyBytes;
        int value = 105 - valueSeed;
        // last equals the final index, 0 - 2 * lengthSeed, which is where the loop stops.
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        if (table == null) {
            int nextPos = pos;
            nextPos++;
            index = 0;
            value = pos + value;
            pos = nextPos;
        } else {
            index = 0;
        }
        while (true) {
            // Each later byte adds the next delta from keyBytes to the running value.
            result[index] = (byte) value;
            if (index == last) {
                // This String constructor uses 0 as the high byte of every char, so each byte maps
                // to a char in the range 0 to 255.
                return new String(result, 0);
            }
            index++;
            byte delta = table[pos];
            pos++;
            value = delta + value;
        }
    }

    public static void initTable() {
        // keyIndex is set to 11 here and read nowhere in this class.
        keyBytes = new byte[]{};
        keyIndex = 11;
    }

    public static void initConstants() {
        // These four values drive decryptInto; the static initializer calls this method once,
        // after initTable.
        baseOffset = -1797365401;
        decryptKey = 115674780;
        tagSeed = 262512168;
        byteData = new byte[]{};
    }

    /**
     * Returns the shared codec and advances the guard counters around the read.
     */
    private static atd.codec.DataCodec getDeviceData() {
        int next = guardStep = (guardCounter + 55) % 128;
        atd.codec.DataCodec codec = deviceData;
        int check = next + 95;
        guardCounter = check % 128;
        if (check % 2 != 0) {
            int fault = 88 / 0;
        }
        return codec;
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without a throws clause; the
     * RuntimeException return type lets callers write throw rethrow(x) so the compiler treats that
     * path as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
