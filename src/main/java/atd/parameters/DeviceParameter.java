/*
 * Holds a named, typed device value and exports it as a one-entry JSON object when the subclass's
 * isValid accepts it. getName, getValue and toJson read the fields through dispatch, which picks
 * readName or readValue from the result of f_2.e over the selector arguments. The static
 * branchCounter and branchState are shared by all instances and moved by most methods, mostly by
 * adding a constant modulo 128. Any failure is rethrown unchanged through sneakyThrow.
 */
package atd.parameters;

import androidx.compose.ui.platform.f_2;

import atd.json.JsonConvertible;
import atd.util.Noise;

import org.json.JSONObject;

public abstract class DeviceParameter<T> implements JsonConvertible {
    // Opaque counters advanced along every path.
    private static int branchCounter = 1;
    /**
     * Both counters are static, so every instance of every subclass reads and writes the same
     * pair.
     */
    private static int branchState;
    /**
     * Set by the constructor and set to null by clear; read only through readName and readValue.
     */
    private String name;
    private T value;

    public DeviceParameter(String name, T value) {
        this.name = name;
        this.value = value;
    }

    // Routes to the value reader or the name reader depending on the opaque selector arguments.
    public static Object dispatch(int seed, int selector, int salt, int noise, int key, int mix, Object[] args) {
        // termA, termB and termC are bitwise mixes of selector, key and noise that feed, with
        // seed, salt and mix, the arithmetic arguments passed to f_2.e.
        int notSelector = ~selector;
        int notNoiseOrNotSelector = ~noise | notSelector;
        int bothSet = ~notNoiseOrNotSelector;
        int termA = ~(notSelector | key) | bothSet;
        int termB = ~(notSelector | ~key | noise) | ~(notNoiseOrNotSelector | key) | ~(selector | key | noise);
        int termC = ~(noise | selector) | (key | bothSet);
        int checksum = f_2.c(mix, -1076018391, 5090439 * salt + (selector + key + seed));
        if (f_2.e(checksum, -1125187584,
                mix * 741505039 + (salt * 1582232257 + (seed * -1092730761
                + (termC * 307 + (termB * -307 + (termA * -307 + (key * -1092731068 + (selector * -1092730454 + 799718796))))))),
                -410583040,
                1028194304 * checksum + (-1222115328 * mix + (1616379904 * salt + (1256718336 * seed + (168349733 * termC
                + (-168349733 * termB + (termA * -168349733 + (1088368604 * key + (1425068070 * selector - 1475346432))))))))) != 1) {
            // Any result of f_2.e other than 1 selects readValue; args[0] must be a
            // DeviceParameter, since both readers cast it.
            return readValue(args);
        }
        return readName(args);
    }

    @Override
    public JSONObject toJson() {
        // Any Throwable, including the checked JSONException that JSONObject.put declares, is
        // rethrown unchanged through sneakyThrow, so toJson needs no throws clause.
        try {
            JSONObject object = new JSONObject();
            Object[] args = {this};
            int noise = Noise.nextInt();
            // isValid receives the value from the same selector and key pair that is later stored
            // in the object, so the check and the stored value agree; when isValid is false the
            // object is returned empty.
            if (isValid((T) dispatch(Noise.nextInt(),
                    -1632602498, Noise.nextInt(), noise, 1632602498,
                    Noise.nextInt(), args))) {
                int next = DeviceParameter.branchState + 19;
                branchCounter = next % 128;
                if (next % 2 == 0) {
                    Object[] nameArgs = {this};
                    int nameNoise = Noise.nextInt();
                    String key = (String) dispatch(Noise.nextInt(),
                            754367138, Noise.nextInt(), nameNoise, -754367137,
                            Noise.nextInt(), nameArgs);
                    Object[] valueArgs = {this};
                    int valueNoise = Noise.nextInt();
                    object.put(key,
                            dispatch(Noise.nextInt(), -1632602498,
                            Noise.nextInt(), valueNoise, 1632602498,
                            Noise.nextInt(), valueArgs));
                    throw null;
                }
                // The key comes from the pair getName uses and the value from the pair getValue
                // uses.
                Object[] nameArgs = {this};
                int nameNoise = Noise.nextInt();
                String key = (String) dispatch(Noise.nextInt(),
                        754367138, Noise.nextInt(), nameNoise, -754367137,
                        Noise.nextInt(), nameArgs);
                Object[] valueArgs = {this};
                int valueNoise = Noise.nextInt();
                object.put(key,
                        dispatch(Noise.nextInt(), -1632602498,
                        Noise.nextInt(), valueNoise, 1632602498,
                        Noise.nextInt(), valueArgs));
                DeviceParameter.branchState = (branchCounter + 51) % 128;
            }
            int state = DeviceParameter.branchState;
            int low = state & 0x21;
            int combined = -(-(state ^ 0x21 | low));
            // next equals state + 0x21, since (s & m) + (s | m) is s + m; e.g. state 5 gives low
            // 1, combined 37 and next 38.
            int next = (low ^ combined) + ((combined & low) << 1);
            branchCounter = next % 128;
            if (next % 2 == 0) {
                int trap = 49 / 0;
            }
            return object;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Uses the same selector and key pair that toJson uses for the stored value.
     */
    public final T getValue() {
        Object[] args = {this};
        int noise = Noise.nextInt();
        return (T) dispatch(Noise.nextInt(), -1632602498,
                Noise.nextInt(), noise, 1632602498,
                Noise.nextInt(), args);
    }

    /**
     * Uses the same selector and key pair that toJson uses for the JSON key.
     */
    public final String getName() {
        Object[] args = {this};
        int noise = Noise.nextInt();
        return (String) dispatch(Noise.nextInt(), 754367138,
                Noise.nextInt(), noise, -754367137,
                Noise.nextInt(), args);
    }

    /**
     * After this, a later toJson hands null to isValid, so subclasses must cope with a null value.
     */
    public void clear() {
        int next = (branchCounter + 47) % 128;
        branchState = next;
        name = null;
        value = null;
        // mixed equals next + 0x6d, because 2(n | m) minus (n ^ m) is n + m; e.g. branchCounter 1
        // gives next 48 and mixed 157, so branchCounter becomes 29.
        int mixed = ((next ^ 0x6d | next & 0x6d) << 1) - ~-(~next & 0x6d | next & ~0x6d) - 1;
        branchCounter = mixed % 128;
        if (mixed % 2 == 0) {
            throw null;
        }
    }

    private static Object readValue(Object[] args) {
        DeviceParameter parameter = (DeviceParameter) args[0];
        int state = DeviceParameter.branchState;
        int orMask = state | 0x2d;
        // counter is (state + 0x2d) % 128 by the same or/xor identity, and next below is counter +
        // 0xb; e.g. state 0 gives counter 45 and branchState 56.
        int counter = ((orMask << 1) - (~(state & 0x2d) & orMask)) % 128;
        branchCounter = counter;
        Object value = parameter.value;
        int low = counter & 0xb;
        int next = (~low & (counter | 0xb)) - ~(low << 1) - 1;
        DeviceParameter.branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return value;
    }

    private static Object readName(Object[] args) {
        DeviceParameter parameter = (DeviceParameter) args[0];
        int counter = DeviceParameter.branchCounter;
        int next = counter + 75;
        branchState = next % 128;
        int parity = next % 2;
        String name = parameter.name;
        if (parity != 0) {
            throw null;
        }
        // This second update starts again from the original counter, so branchState ends as
        // (counter + 0x65) % 128; e.g. counter 1 gives 102, replacing the 76 written above.
        int low = counter & 0x65;
        int shifted = (counter ^ 0x65 | low) << 1;
        int negated = -((counter | 0x65) & ~low);
        branchState = ((shifted ^ negated) + ((negated & shifted) << 1)) % 128;
        return name;
    }

    /**
     * Subclasses decide which values may be exported; toJson omits the name and value pair when
     * this returns false.
     */
    public abstract boolean isValid(T value);

    /**
     * The cast to E is erased, so the original throwable leaves as is, without wrapping; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
