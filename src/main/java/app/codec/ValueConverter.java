/*
 * Converts plain Java values to o_2 results and z3 entity trees to o_2 results. toProtoValue
 * recurses through maps and lists, and fromProtoEntity recurses through kind-4 children.
 * Unsupported input is reported through ErrorReporter and yields null.
 */
package app.codec;

import com.google.android.gms.internal.measurement.e_2;
import com.google.android.gms.internal.measurement.f_2;
import com.google.android.gms.internal.measurement.h_2;
import com.google.android.gms.internal.measurement.l_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.p_2;
import com.google.android.gms.internal.measurement.r_2;
import com.google.android.gms.internal.measurement.z3;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import reporting.ErrorReporter;

public abstract class ValueConverter {
    public static o_2 toProtoValue(Object obj) {
        if (obj == null) {
            // null maps to the static o_2.b0 rather than to a new instance.
            return o_2.b0;
        } else if (obj instanceof String) {
            return new r_2((String) obj);
        } else {
            if (obj instanceof Double) {
                // Double, Long and Integer all become h_2 via doubleValue, so a Long above 2^53
                // rounds: 9007199254740993 gives 9007199254740992.0.
                return new h_2(((Number) obj).doubleValue());
            } else if (obj instanceof Long) {
                return new h_2(((Number) obj).doubleValue());
            } else if (obj instanceof Integer) {
                return new h_2(((Number) obj).doubleValue());
            } else if (obj instanceof Boolean) {
                return new f_2((Boolean) obj);
            } else {
                if (obj instanceof Map) {
                    l_2 mapValue = new l_2();
                    // Values are converted before the key is checked, so a null key's value is
                    // converted and then dropped. Non-String keys go in as toString(), so keys 1
                    // and "1" both reach c as "1".
                    for (Object key : ((Map) obj).keySet()) {
                        o_2 protoValue = toProtoValue(((Map) obj).get(key));
                        if (key != null) {
                            if (!(key instanceof String)) {
                                key = key.toString();
                            }
                            mapValue.c((String) key, protoValue);
                        }
                    }
                    return mapValue;
                } else if (obj instanceof List) {
                    e_2 listValue = new e_2();
                    for (Object item : (List) obj) {
                        // Items are added in the list's iteration order, with listValue.j() read
                        // afresh for each item.
                        listValue.p(listValue.j(), toProtoValue(item));
                    }
                    return listValue;
                } else {
                    // Any other type, such as a Float or a custom object, is reported and yields
                    // null; inside a map or list that null is still passed on as the element.
                    ErrorReporter.report("Invalid value type");
                    return null;
                }
            }
        }
    }

    public static o_2 fromProtoEntity(z3 entity) {
        if (entity == null) {
            // A null entity maps to o_2.a0, not to the b0 used for null input in toProtoValue.
            return o_2.a0;
        }
        // kind is w() minus one, and only kinds 1 to 4 are handled. Each branch tests a boolean
        // accessor first; for example, kind 2 gives h_2(v()) when u() is true and h_2(null)
        // otherwise.
        int kind = entity.w() - 1;
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 4) {
                        ErrorReporter.report("Unknown type found. Cannot convert entity");
                        return null;
                    }
                    // Children are converted recursively in order and paired with p() in a p_2.
                    List children = entity.o();
                    ArrayList arrayList = new ArrayList();
                    for (z3 child : (List<z3>) children) {
                        arrayList.add(fromProtoEntity(child));
                    }
                    String name = entity.p();
                    return new p_2(name, arrayList);
                } else if (entity.s()) {
                    return new f_2(entity.t());
                } else {
                    return new f_2(null);
                }
            } else if (entity.u()) {
                return new h_2(entity.v());
            } else {
                return new h_2(null);
            }
        } else if (entity.q()) {
            return new r_2(entity.r());
        } else {
            // When q() is false, kind 1 yields o_2.h0, whereas kinds 2 and 3 build an object
            // holding null.
            return o_2.h0;
        }
    }
}
