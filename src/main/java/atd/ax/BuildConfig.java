package atd.ax;

import util.IntMixer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.camera.core.impl.n0_2;

import atd.decode.DecodeCursor;
import atd.params.AuthenticationRequestParameters;
import atd.reflect.MemberCache;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Set;

public final class BuildConfig {

    private static char charKeyD;
    private static byte[] keyBytesD;
    private static int counterE;
    private static char charKeyA;
    private static char charKeyB;
    private static int counterF;
    private static int sentinelB;
    private static byte[] keyBytesC;
    private static char charKeyC;
    private static int stateIndex0;
    private static int stateIndex1;
    private static byte[] keyBytesA;
    private static int stateValue;
    private static int stateCounter;

    static {
        counterE = 0;
        counterF = 0;
        initKeyBytesC();
        stateIndex0 = 0;
        stateIndex1 = 1;
        initKeyBytesD();
        initKeyBytesA();
        stateCounter = 0;
        stateValue = 1;
        charKeyA = (char) 13470;
        charKeyB = (char) 49019;
        charKeyC = (char) 8530;
        charKeyD = (char) 47752;
    }

    public static boolean areEqual(Object obj0, Object obj1) {
        int nextValue = stateValue;
        stateCounter = (nextValue + 25) % 128;
        if (obj0 == obj1) {
            return true;
        }
        stateCounter = (nextValue + 111) % 128;
        if (obj0 != null) {
            stateCounter = (nextValue + 33) % 128;
            return obj0.equals(obj1);
        }
        return false;
    }

    private static void decodeString(String input, int length, Object[] out) {
        try {
            int next = stateIndex1 + 11;
            stateIndex0 = next % 128;
            if (next % 2 != 0) {
                // Odd counter value: deliberate ArithmeticException
                int trap = 92 / 0;
            }
            char[] chars;
            if (input == null) {
                chars = null;
            } else {
                chars = input.toCharArray();
            }

            char[] data = chars;
            DecodeCursor cursor = new DecodeCursor();
            char[] result = new char[data.length];
            cursor.position = 0;
            char[] pair = new char[2];

            while (cursor.position < data.length) {
                pair[0] = data[cursor.position];
                pair[1] = data[cursor.position + 1];
                int sum = 58224;
                int count = 0;
                // 16 rounds of a TEA-like transform; each half step goes through a reflected helper
                while (count < 16) {
                    stateIndex1 = (stateIndex0 + 27) % 128;
                    char last = pair[1];
                    char first = pair[0];
                    int firstMix = first + sum ^ (first << 4) + (char) (int) (charKeyC ^ 0xc37d5bea7cc5ad5fL);
                    int firstShift = first >>> 5;
                    char firstKey = charKeyD;
                    char updated;
                    try {
                        Object method = MemberCache.lookup(995442397);
                        if (method == null) {
                            int resolveA = 20 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            int resolveB = 2381 - KeyEvent.getDeadChar(0, 0);
                            char resolveC = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            byte keyBase = (byte) counterF;
                            byte keyNeg = (byte) -keyBase;
                            method = MemberCache.resolve(
                                    resolveA,
                                    resolveB,
                                    resolveC,
                                    666511782,
                                    false,
                                    buildKeyName(keyBase, keyNeg, (byte) (keyNeg + 1)),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        updated = (Character) ((Method) method).invoke(null, (int) last, firstMix, firstShift,
                                (int) firstKey);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    pair[1] = updated;
                    char second = pair[0];
                    int secondMix = updated + sum ^ (updated << 4) + (char) (int) (charKeyA ^ 0xc37d5bea7cc5ad5fL);
                    int secondShift = updated >>> 5;
                    char secondKey = charKeyB;
                    char updatedFirst;
                    try {
                        Object method = MemberCache.lookup(995442397);
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            int resolveA = 21 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                            int resolveB = 2381 - TextUtils.getTrimmedLength("");
                            float minVolume = AudioTrack.getMinVolume();
                            char resolveC = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            byte keyBase = (byte) counterF;
                            byte keyNeg = (byte) -keyBase;
                            method = MemberCache.resolve(
                                    resolveA,
                                    resolveB,
                                    resolveC,
                                    666511782,
                                    false,
                                    buildKeyName(keyBase, keyNeg, (byte) (keyNeg + 1)),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        updatedFirst = (Character) ((Method) method).invoke(null, (int) second, secondMix,
                                secondShift, (int) secondKey);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    pair[0] = updatedFirst;
                    sum -= 40503;
                    count++;
                }
                result[cursor.position] = pair[0];
                result[cursor.position + 1] = pair[1];
                try {
                    Object method = MemberCache.lookup(-1632148451);
                    if (method == null) {
                        int resolveA = 30 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        int resolveB = (ViewConfiguration.getFadingEdgeLength() >> 16) + 2278;
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        char resolveC = (char) (32860
                                - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                        int keyBase = counterF;
                        byte keyNeg = (byte) -keyBase;
                        method = MemberCache.resolve(resolveA, resolveB, resolveC, -2108132506, false,
                                buildKeyName((byte) (keyBase - 1), keyNeg, (byte) (keyNeg + 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    // Advances the cursor to the next pair
                    ((Method) method).invoke(null, cursor, cursor);
                } catch (Throwable th3) {
                    Throwable cause2 = th3.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw th3;
                }
            }

            String resultString = new String(result, 0, length);
            stateIndex0 = (stateIndex1 + 71) % 128;
            out[0] = resultString;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static void runInitCheck(long obj0, long obj1) {
        try {
            int nextValue = stateCounter + 33;
            stateValue = nextValue % 128;
            if (nextValue % 2 == 0) {
                Object[] ret4 = new Object[1];
                decodeKeyNameA((byte) 0, (byte) 1, (byte) 1, ret4);
                Class.forName((String) ret4[0]).getField("").get(null);
                // Deliberate ArithmeticException on this branch
                int trap = 32 / 0;
            } else {
                Object[] ret5 = new Object[1];
                decodeKeyNameA((byte) 0, (byte) 1, (byte) 1, ret5);
                n0_2.N((String) ret5[0], "", null);
            }
            Object set;
            try {
                Object[] ret6 = new Object[1];
                decodeKeyNameA((byte) 0, (byte) 1, (byte) 1, ret6);
                Class<?> ownerClass = Class.forName((String) ret6[0]);
                byte nameSeed = (byte) (counterE & 7);
                byte nameSeedLow = (byte) (nameSeed - 1);
                Object[] ret7 = new Object[1];
                decodeKeyNameA(nameSeed, nameSeedLow, nameSeedLow, ret7);
                Method method = ownerClass.getMethod((String) ret7[0]);
                method.setAccessible(true);
                set = method.invoke(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object element = AuthenticationRequestParameters.class.getField("").get(null);
            try {
                Object[] ret8 = new Object[1];
                decodeString("", TextUtils.lastIndexOf("", '0') + 4, ret8);
                Method method2 = Set.class.getMethod(((String) ret8[0]).intern(), Object.class);
                method2.setAccessible(true);
                method2.invoke(set, new Object[]{element});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            stateCounter = (stateValue + 13) % 128;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static Object[] buildValues(Context context, int i, int num2, int jsonData) {
        try {
            if (context == null) {
                stateCounter = (stateValue + 35) % 128;
                Object[] resultArray = new Object[4];
                resultArray[0] = new int[1];
                resultArray[1] = new int[1];
                resultArray[3] = new int[1];
                ((int[]) resultArray[0])[0] = i;
                ((int[]) resultArray[1])[0] = i;
                resultArray[2] = null;
                int inverted = ~i;
                int mixed = IntMixer.mix(~(inverted | 0x39282910) | (~(0x1356bee9 | inverted) | 0xc4814006), 50,
                        (~(0xd7d7feef | i) | ~(0x3b7ebff9 | inverted)) * 50 + ((i | 0x39282910) * -50 + 379238650),
                        jsonData);
                int shifted = mixed ^ mixed << 13;
                shifted = shifted ^ shifted >>> 17;
                ((int[]) resultArray[3])[0] = shifted ^ shifted << 5;
                return resultArray;
            }

            Object resultVar;
            try {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int value = 24 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                Object[] ret3 = new Object[1];
                decodeString("", value, ret3);
                Class<?> clsForName = Class.forName(((String) ret3[0]).intern());
                int methodNameLength = View.resolveSizeAndState(0, 0, 0) + 18;
                Object[] ret4 = new Object[1];
                decodeString("", methodNameLength, ret4);
                Method methodGetMethod = clsForName.getMethod(((String) ret4[0]).intern());
                resultVar = methodGetMethod.invoke(context);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int classNameLength = 34 - View.resolveSizeAndState(0, 0, 0);
            Object[] ret5 = new Object[1];
            decodeString("", classNameLength, ret5);
            Class<?> clsForName2 = Class.forName(((String) ret5[0]).intern());
            int fieldNameLength = 5 - View.getDefaultSize(0, 0);
            Object[] ret6 = new Object[1];
            decodeString("", fieldNameLength, ret6);
            Object[] result;
            if ((clsForName2.getField(((String) ret6[0]).intern()).getInt(resultVar) & 2) != 0) {
                result = new Object[4];
                result[0] = new int[1];
                result[1] = new int[1];
                result[3] = new int[1];
                ((int[]) result[0])[0] = i;
                ((int[]) result[1])[0] = i ^ 1;
                result[2] = null;
                int inverted = ~i;
                int mixed = n0_2.w(~(0xe26c1a5a | inverted) | 0x8118481 | ~(0xf7c27b7e | inverted), 184,
                        (~(inverted | 0xffd3ffff) | ~(0xea7d9edb | inverted)) * -184 - 145940778, 1642925736,
                        jsonData);
                int shifted = mixed ^ mixed << 13;
                shifted = shifted ^ shifted >>> 17;
                ((int[]) result[3])[0] = shifted ^ shifted << 5;
            } else {
                result = new Object[4];
                result[0] = new int[1];
                result[1] = new int[1];
                result[3] = new int[1];
                ((int[]) result[0])[0] = i;
                ((int[]) result[1])[0] = i;
                result[2] = null;
                int mixed = IntMixer.mix(~(0xe803aeeb | i) | 0xc00204c0, 302,
                        ~(0xea33eeef | i) * -604 + ((~(~i | 0xea33eeef) | ~(0xfdcfbffb | i)) * -302 + 1512829062),
                        jsonData);
                int shifted = mixed ^ mixed << 13;
                shifted = shifted ^ shifted >>> 17;
                ((int[]) result[3])[0] = shifted ^ shifted << 5;
            }
            if (((int[]) result[1])[0] != i) {
                stateValue = (stateCounter + 117) % 128;
                return result;
            }

            Set set;
            try {
                Object method = MemberCache.lookup(-1807259103);
                if (method == null) {
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int resolveA = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 24;
                    int resolveB = TextUtils.lastIndexOf("", '0', 0, 0) + 1830;
                    char resolveC = (char) (50193 - TextUtils.getCapsMode("", 0, 0));
                    byte[] table = keyBytesA;
                    Object[] ret9 = new Object[1];
                    decodeKeyNameB((byte) (table[25] - 1), table[22], table[4], ret9);
                    method = MemberCache.resolve(resolveA, resolveB, resolveC, -2002223782, false,
                            (String) ret9[0], new Class[0]);
                }
                set = (Set) ((Method) method).invoke(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object firstField = MemberCache.lookup(-1608617850);
            if (firstField == null) {
                int resolveA = (android.os.Process.myPid() >> 22) + 25;
                int resolveB = 1828 - TextUtils.indexOf("", '0', 0);
                char resolveC = (char) (TextUtils.lastIndexOf("", '0') + 50194);
                byte[] table = keyBytesA;
                Object[] ret10 = new Object[1];
                decodeKeyNameB((byte) (table[25] - 1), table[22], table[4], ret10);
                firstField = MemberCache.resolve(resolveA, resolveB, resolveC, -1125029891, false,
                        (String) ret10[0], null);
            }
            membership: {
                if (!set.contains(((Field) firstField).get(null))) {
                    Object secondField = MemberCache.lookup(49229886);
                    if (secondField == null) {
                        int resolveA = View.MeasureSpec.makeMeasureSpec(0, 0) + 25;
                        int resolveB = (android.os.Process.myPid() >> 22) + 1829;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char resolveC = (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 50193);
                        byte[] table = keyBytesA;
                        Object[] ret11 = new Object[1];
                        decodeKeyNameB(table[4], table[22], (byte) (table[25] - 1), ret11);
                        secondField = MemberCache.resolve(resolveA, resolveB, resolveC, 503326533, false,
                                (String) ret11[0], null);
                    }
                    if (!set.contains(((Field) secondField).get(null))) {
                        break membership;
                    }
                }
                if (Build.VERSION.SDK_INT == 30) {
                    Object[] matched = new Object[4];
                    matched[0] = new int[1];
                    matched[1] = new int[1];
                    matched[3] = new int[1];
                    ((int[]) matched[0])[0] = i;
                    ((int[]) matched[1])[0] = i;
                    matched[2] = null;
                    int inverted = ~i;
                    int mixed = IntMixer.mix(i | 0x192e89a6, 397,
                            (~(inverted | 0xe517942) | (~(0xe8800f1b | inverted) | 0x112e80a4)) * -397 - 1111264756,
                            jsonData);
                    int shifted = mixed ^ mixed << 13;
                    shifted = shifted ^ shifted >>> 17;
                    ((int[]) matched[3])[0] = shifted ^ shifted << 5;
                    return matched;
                }
            }

            if ((num2 & 0x20) == 0) {
                boolean z = false;
                probe: {
                    long longValue;
                    try {
                        if (Build.VERSION.SDK_INT <= 33) {
                            int keyLength = 12 - TextUtils.lastIndexOf("", '0', 0, 0);
                            Object[] ret12 = new Object[1];
                            decodeString("", keyLength, ret12);
                            String key = ((String) ret12[0]).intern();
                            Object property;
                            try {
                                Object method = MemberCache.lookup(452459255);
                                if (method == null) {
                                    int resolveA = 33 - (KeyEvent.getMaxKeyCode() >> 16);
                                    int resolveB = Drawable.resolveOpacity(0, 0) + 1179;
                                    long elapsed = SystemClock.elapsedRealtime();
                                    char resolveC = (char) ((elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) - 1);
                                    byte tableValue = keyBytesA[21];
                                    Object[] ret13 = new Object[1];
                                    decodeKeyNameB((byte) 19, tableValue, (byte) 33, ret13);
                                    method = MemberCache.resolve(resolveA, resolveB, resolveC, 102296972, false,
                                            (String) ret13[0], new Class[]{String.class});
                                }
                                property = ((Method) method).invoke(null, new Object[]{key});
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int expectedLength = zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1;
                            Object[] ret14 = new Object[1];
                            decodeString("", expectedLength, ret14);
                            z = property.equals(((String) ret14[0]).intern());
                            break probe;
                        }
                        int keyLength = 28 - View.MeasureSpec.getSize(0);
                        Object[] ret12 = new Object[1];
                        decodeString("", keyLength, ret12);
                        String key = ((String) ret12[0]).intern();
                        try {
                            Object method = MemberCache.lookup(144544721);
                            if (method == null) {
                                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int resolveA = 44 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1);
                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int resolveB = 627 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                                long elapsed = SystemClock.elapsedRealtime();
                                char resolveC = (char) (1 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1));
                                byte[] table = keyBytesA;
                                byte tableValue = table[5];
                                byte tableValue2 = table[4];
                                Object[] ret13 = new Object[1];
                                decodeKeyNameB(tableValue, tableValue2, (byte) (0x1e | tableValue2), ret13);
                                method = MemberCache.resolve(resolveA, resolveB, resolveC, 343049386, false,
                                        (String) ret13[0], new Class[]{String.class});
                            }
                            longValue = (Long) ((Method) method).invoke(null, new Object[]{key});
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } catch (Exception e) {
                        break probe;
                    }
                    long offset = -603468399;
                    long wide = i;
                    long ones = -1;
                    long invLong = longValue ^ ones;
                    long factor = 676;
                    long invWide = wide ^ ones;
                    long combined = factor * ((wide | (longValue | offset)) ^ ones | ((offset ^ ones | invLong) ^ ones
                            | (invLong | invWide) ^ ones)) + (((invLong | offset) ^ ones | (invWide | offset) ^ ones)
                            * factor + (-676 * (offset | wide | invLong) + (-675 * longValue + 677 * offset)))
                            + 664221983;
                    z = ((int) (combined >> 32) & IntMixer.mix(~(0xa5cd9ff3 | ~i), -948,
                            (~(0x248d0ef1 | i) | 0x85c89b63) * -948 + 1714318290, 1558642916) | (int) combined
                            & (0xeff7fffe | i) * 465 + ((0xed275dca | ~(0x42d1b374 | i)) * 930
                            + ((~(0xed275dca | i) | 0x42d1b374) * -465 - 2143688186))) == 1;
                }
                if (z) {
                    Object[] probed = new Object[4];
                    probed[0] = new int[1];
                    probed[1] = new int[1];
                    probed[3] = new int[1];
                    ((int[]) probed[0])[0] = i;
                    ((int[]) probed[1])[0] = i ^ 0xa;
                    probed[2] = null;
                    int mixed = n0_2.w(~(0xeefecab6 | ~i) | 0x26d28a30, 420, ~(i | 0xeefecab6) * 420 - 1905571934,
                            16, jsonData);
                    int shifted = mixed ^ mixed << 13;
                    shifted = shifted ^ shifted >>> 17;
                    ((int[]) probed[3])[0] = shifted ^ shifted << 5;
                    int nextValue = stateCounter + 33;
                    stateValue = nextValue % 128;
                    if (nextValue % 2 == 0) {
                        throw null;
                    }
                    return probed;
                }
            }

            Object[] fallback = new Object[4];
            fallback[0] = new int[1];
            fallback[1] = new int[1];
            fallback[3] = new int[1];
            ((int[]) fallback[0])[0] = i;
            ((int[]) fallback[1])[0] = i;
            fallback[2] = null;
            int mixed = IntMixer.mix(~(~i | 0xfadeadff), 501, (~(0xfadeadff | i) | 0xd0800010) * 501 + 287035606,
                    jsonData);
            int shifted = mixed ^ mixed << 13;
            shifted = shifted ^ shifted >>> 17;
            ((int[]) fallback[3])[0] = shifted ^ shifted << 5;
            return fallback;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static String buildKeyName(byte valueSeed, int tableOffset, byte halfLength) {
        int index = tableOffset + 4;
        int length = halfLength * 2 + 1;
        int value = 113 - valueSeed * 2;
        byte[] bytes = keyBytesC;
        byte[] decoded = new byte[length];
        int pos = 0;
        if (bytes == null) {
            value = index + length;
        }
        while (true) {
            int nextPos = pos + 1;
            decoded[pos] = (byte) value;
            if (nextPos == length) {
                return new String(decoded, 0);
            }
            index++;
            value += bytes[index];
            pos = nextPos;
        }
    }

    private static void decodeKeyNameA(short tableOffset, short lengthSeed, byte valueSeed, Object[] out) {
        byte[] bytes = keyBytesD;
        int value = 103 - valueSeed * 6;
        int index = tableOffset * 27 + 4;
        int scaled = lengthSeed * 7;
        byte[] decoded = new byte[scaled + 21];
        int last = scaled + 20;
        int pos = 0;
        if (bytes == null) {
            value = last - index - 4;
            index++;
        }
        while (true) {
            decoded[pos] = (byte) value;
            if (pos == last) {
                out[0] = new String(decoded, 0);
                return;
            }
            pos++;
            byte delta = bytes[index];
            index++;
            value = value - delta - 4;
        }
    }

    private static void decodeKeyNameB(byte lengthSeed, short valueSeed, int tableOffset, Object[] out) {
        int index = tableOffset + 4;
        byte[] bytes = keyBytesA;
        int value = 104 - valueSeed;
        byte[] decoded = new byte[21 - lengthSeed];
        int last = 20 - lengthSeed;
        int pos = 0;
        if (bytes == null) {
            index++;
            value = last + value - 2;
        }
        while (true) {
            decoded[pos] = (byte) value;
            if (pos == last) {
                out[0] = new String(decoded, 0);
                return;
            }
            pos++;
            int sum = value + bytes[index];
            index++;
            value = sum - 2;
        }
    }

    public static void initKeyBytesA() {
        keyBytesA = new byte[]{};
        sentinelB = 0 + 242;
    }

    public static void initKeyBytesD() {
        keyBytesD = new byte[]{};
        counterE = 72 + 1;
    }

    public static void initKeyBytesC() {
        keyBytesC = new byte[]{};
        counterF = 0 + 1;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
