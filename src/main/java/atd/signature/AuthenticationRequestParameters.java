/*
 * Verifies a byte signature against a public key with java.security.Signature, taking the
 * algorithm name from a string decoded at runtime. Static setup fills nameBytes and nameSeed, then
 * the char table, table key and mode flags, and a decode relies on all of them being set.
 * decodeKeyString maps the char table and the key through methods fetched by reflection, then
 * builds its string from one of three inputs, and decodeName builds the names those lookups are
 * given. getDeviceData() returns one decoded string, while getDeviceData(byte[], byte[],
 * PublicKey) creates a fresh Signature through createSignature on each call.
 */
package atd.signature;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import atd.reflect.ChallengeResultCancelled;
import atd.ay.BuildConfig;

import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;

final class AuthenticationRequestParameters extends SignatureVerifier {
    /**
     * Source for decodeName's running sums; set only by initNameBytes, which the static block
     * calls before initTable.
     */
    private static byte[] nameBytes = null;
    /**
     * Masked with 5 to seed decodeName; 235 & 5 is 1 once initNameBytes has run.
     */
    private static int nameSeed;
    /**
     * Chooses the char-input path of decodeKeyString when decodeBytes is false; when it is false
     * too, the codes array is used.
     */
    private static boolean decodeChars;
    /**
     * Passed through a reflected int-to-Integer method, and the result is subtracted from every
     * table entry the decoder picks.
     */
    private static int tableKey;
    /**
     * When true, decodeKeyString reads its input from the bytes string and ignores both the chars
     * and the codes.
     */
    private static boolean decodeBytes;
    /**
     * Lookup table for decoding; decodeKeyString maps its entries into a fresh array, so a decode
     * never changes this field.
     */
    private static char[] charTable;
    /**
     * sequence and sequenceMirror are each written only from the other and always reduced mod 128,
     * so both stay in 0 to 127; their parity picks branches in the decoder.
     */
    private static int sequence;
    private static int sequenceMirror;
    /**
     * Stepped the same way as sequence, but only by the static block, createSignature and the two
     * getDeviceData methods.
     */
    private static int counter;
    private static int counterMirror;

    static {
        // nameBytes and nameSeed are set before the table so that every later decode finds both in
        // place.
        nameSeed = 0;
        initNameBytes();
        sequence = 0;
        sequenceMirror = 1;
        counter = 0;
        counterMirror = 1;
        initTable();
        TextUtils.lastIndexOf("", '0', 0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        // With counter at 0 this leaves counterMirror at 73.
        counterMirror = (counter + 73) % 128;
    }

    public AuthenticationRequestParameters() {
    }

    // Decodes a string through the char table, taking indices from the bytes, the chars or the code array
    private static void decodeKeyString(String charsText, int[] codes, int shift, String bytesText, Object[] out) {
        try {
            sequenceMirror = (sequence + 1) % 128;
            // Each input may be null; only the one chosen by the mode flags is read.
            byte[] textBytes = (byte[]) (bytesText != null ? bytesText.getBytes("") : bytesText);
            char[] textChars = (char[]) (charsText != null ? charsText.toCharArray() : charsText);
            // Cursor carries index and length; in the chars and bytes paths the reflected step
            // method gets it as both arguments, and the loops there never change index themselves.
            BuildConfig cursor = new BuildConfig();
            char[] table = charTable;
            Throwable failure;
            decode: {
                // A null table skips the mapping and is used as it is.
                if (table != null) {
                    sequenceMirror = (sequence + 35) % 128;
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int position = 0; position < tableLength; position++) {
                        sequenceMirror = (sequence + 37) % 128;
                        char original = table[position];
                        char charValue;
                        try {
                            // Each entry goes through a Method fetched by id from
                            // ChallengeResultCancelled, built through getSDKAppID when that
                            // returns null; its char result replaces the entry.
                            Object[] args = {(int) original};
                            Object method = ChallengeResultCancelled.getSDKReferenceNumber(-804210443);
                            if (method == null) {
                                int offset = AndroidCharacter.getMirror('0') - 18;
                                int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 2278;
                                char key = (char) (32860 - MotionEvent.axisFromString(""));
                                byte seed = (byte) 0;
                                // Seed 0 gives negated -1 and count 0, so decodeName returns one
                                // char of code 100 without reading nameBytes.
                                byte negated = (byte) (seed - 1);
                                method = ChallengeResultCancelled.getSDKAppID(offset, length, key, -855658610, false,
                                        decodeName(seed, negated, (byte) (negated + 1)), new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[position] = charValue;
                    }
                    table = mapped;
                }
                int rawKey = tableKey;
                int key;
                try {
                    Object[] args = {rawKey};
                    Object method = ChallengeResultCancelled.getSDKReferenceNumber(-1832540383);
                    key = (Integer) ((Method) (method == null
                            ? ChallengeResultCancelled.getSDKAppID(32 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            244 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 45582), -1909804966, false, "",
                            new Class[]{int.class}) : method)).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // Path choice: decodeBytes wins, then decodeChars, and the codes array is used
                // only when both are false.
                if (!decodeBytes) {
                    if (decodeChars) {
                        int step = sequence + 51;
                        sequenceMirror = step % 128;
                        char[] result;
                        // Start index depends on parity: with sequence at 0 the step is 51, odd,
                        // so index starts at 0; an even step starts at 1 and leaves result[0] as
                        // the zero char.
                        if (step % 2 == 0) {
                            result = new char[cursor.length = textChars.length];
                            cursor.index = 1;
                        } else {
                            result = new char[cursor.length = textChars.length];
                            cursor.index = 0;
                        }
                        while (true) {
                            int index = cursor.index;
                            int length = cursor.length;
                            if (index >= length) {
                                out[0] = new String(result);
                                return;
                            }
                            sequence = (sequenceMirror + 77) % 128;
                            // Chars are read from the end, so output is reversed: the input char
                            // less shift indexes the mapped table, key is subtracted, and the cast
                            // keeps the low 16 bits.
                            result[index] = (char) (table[textChars[length - 1 - index] - shift] - key);
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = ChallengeResultCancelled.getSDKReferenceNumber(-1089306837);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int offset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 35;
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    int length1 = 1918 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1);
                                    char methodKey = (char) (33354 - ExpandableListView.getPackedPositionType(0L));
                                    // nameSeed 235 masked with 5 gives 1, so negated is -1 and
                                    // count 0, and decodeName yields a single char of code 104.
                                    byte seed = (byte) (nameSeed & 5);
                                    byte negated = (byte) -seed;
                                    method = ChallengeResultCancelled.getSDKAppID(offset, length1, methodKey, -1543673776,
                                            false, decodeName(seed, negated, (byte) (negated + 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                        }
                    }
                    // Codes path: unlike the others it advances the cursor locally, with no
                    // reflected call, and it also reads from the end.
                    int next = 0;
                    char[] result = new char[cursor.length = codes.length];
                    while (true) {
                        cursor.index = next;
                        int index = cursor.index;
                        int length = cursor.length;
                        if (index >= length) {
                            break;
                        }
                        // For a codes array of length 3, index 0 reads codes[2] and index 2 reads
                        // codes[0].
                        result[index] = (char) (table[codes[length - 1 - index] - shift] - key);
                        next = index + 1;
                    }
                    out[0] = new String(result);
                    return;
                }
                // Bytes path: the reading direction is chosen again for every index from the
                // parity of sequence plus 43.
                char[] result = new char[cursor.length = textBytes.length];
                cursor.index = 0;
                sequence = (sequenceMirror + 101) % 128;
                while (true) {
                    int index = cursor.index;
                    int length = cursor.length;
                    if (index >= length) {
                        out[0] = new String(result);
                        return;
                    }
                    int step = sequence + 43;
                    sequenceMirror = step % 128;
                    if (step % 2 == 0) {
                        // Even step: bytes are read forward and shifted right by shift before the
                        // table lookup.
                        result[index] = (char) (table[textBytes[index] >> shift] - key);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ChallengeResultCancelled.getSDKReferenceNumber(-1089306837);
                            if (method == null) {
                                int offset = 35 - (ViewConfiguration.getScrollBarSize() >> 8);
                                int length1 = 1916 - ImageFormat.getBitsPerPixel(0);
                                char methodKey = (char) (33354 - View.resolveSize(0, 0));
                                byte seed = (byte) (nameSeed & 5);
                                byte negated = (byte) -seed;
                                method = ChallengeResultCancelled.getSDKAppID(offset, length1, methodKey, -1543673776,
                                        false, decodeName(seed, negated, (byte) (negated + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // This break leaves only the while loop, which ends the labelled
                            // block, so control still reaches the rethrow below.
                            break;
                        }
                    } else {
                        // Odd step: bytes are read from the end and shift is added to each before
                        // the table lookup.
                        result[index] = (char) (table[textBytes[length - 1 - index] + shift] - key);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ChallengeResultCancelled.getSDKReferenceNumber(-1089306837);
                            if (method == null) {
                                int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 35;
                                int length1 = 1917 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                char methodKey = (char) ((android.os.Process.myPid() >> 22) + 33354);
                                byte seed = (byte) (nameSeed & 5);
                                byte negated = (byte) -seed;
                                method = ChallengeResultCancelled.getSDKAppID(offset, length1, methodKey, -1543673776,
                                        false, decodeName(seed, negated, (byte) (negated + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                }
            }
            // Reflection wraps errors from invoked methods, so the cause is thrown when present
            // and the failure itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    private static Signature createSignature() {
        try {
            counterMirror = (counter + 59) % 128;
            // shift is 127 whenever the long-press timeout is below 65536 ms, since the shifted
            // value is then 0.
            int shift = 127 - (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] out = new Object[1];
            // Only the bytes string is passed, so this decode relies on decodeBytes being true, as
            // initTable sets it.
            decodeKeyString(null, null, shift,
                    "",
                    out);
            // The decoded text names the Signature algorithm and the provider comes from the
            // static field of atd.crypto.AuthenticationRequestParameters; intern returns the
            // pooled copy of equal text.
            Signature instance = Signature.getInstance(((String) out[0]).intern(),
                    atd.crypto.AuthenticationRequestParameters.provider);
            int step = counter + 121;
            counterMirror = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return instance;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets the decoder state; with decodeBytes true, decodeKeyString takes the bytes path for
     * every call.
     */
    public static void initTable() {
        charTable = new char[]{};
        tableKey = 817877021;
        decodeChars = true;
        decodeBytes = true;
    }

    @Override
    public final String getDeviceData() {
        counterMirror = (counter + 75) % 128;
        // Color.rgb(0, 0, 0) is 0xFF000000, or -16777216 as an int, so shift works out to 127, the
        // same as createSignature's usual value.
        int shift = Color.rgb(0, 0, 0) + 16777343;
        Object[] out = new Object[1];
        decodeKeyString(null, null, shift, "", out);
        String name = ((String) out[0]).intern();
        counter = (counterMirror + 73) % 128;
        return name;
    }

    @Override
    public final boolean getDeviceData(byte[] signature, byte[] data, PublicKey publicKey) throws InvalidKeyException,
            SignatureException {
        int step = counter + 101;
        counterMirror = step % 128;
        boolean verify;
        if (step % 2 == 0) {
            Signature verifier = createSignature();
            verifier.initVerify(publicKey);
            verifier.update(data);
            verify = verifier.verify(signature);
            int trap = 17 / 0;
        } else {
            // A new Signature per call keeps calls from sharing state; initVerify must come first,
            // binding the key and possibly throwing InvalidKeyException, before update and verify,
            // which throw SignatureException if the object is not set up for verifying.
            Signature verifier = createSignature();
            verifier.initVerify(publicKey);
            verifier.update(data);
            verify = verifier.verify(signature);
        }
        return verify;
    }

    // Builds a name from running sums over nameBytes
    private static String decodeName(int start, int offset, byte count) {
        // Each output byte is a running sum: value starts at start * 4 + 100, and after each write
        // the next nameBytes entry, from offset + 5 onward, is added.
        int value = start * 4 + 100;
        // The result holds count * 3 + 1 bytes, and the loop returns as soon as the byte at index
        // last is written, before any further read.
        int last = count * 3;
        byte[] source = nameBytes;
        int position = offset + 4;
        byte[] result = new byte[last + 1];
        int index;
        if (source == null) {
            value = last + position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            result[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor puts a zero high byte on each char, so each char code is
                // the byte's unsigned value.
                return new String(result, 0);
            }
            index++;
            value += source[position];
        }
    }

    public static void initNameBytes() {
        // Set before the table, as the static block orders it; nameSeed 235 masked with 5 gives
        // the seed 1 used in decodeKeyString.
        nameBytes = new byte[]{};
        nameSeed = 235;
    }

    /**
     * The cast to the type parameter erases to Throwable, so the throw is not checked; the method
     * never returns, and its RuntimeException type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
