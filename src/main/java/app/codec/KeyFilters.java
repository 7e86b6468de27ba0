/*
 * Returns the keys of a map of FilterState values that are visible, not locked and accepted by a
 * predicate, in the map's iteration order. A first pass copies qualifying entries into a
 * LinkedHashMap, which keeps that order. A second pass runs the predicate on each kept key and
 * collects the ones it accepts into a list.
 */
package app.codec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import i7.FilterState;

public abstract class KeyFilters {

    public static final ArrayList filterKeys(Map map, Function1 predicate) {
        Set entrySet = map.entrySet();
        LinkedHashMap destination = new LinkedHashMap();
        for (Object element : entrySet) {
            Map.Entry entry = (Map.Entry) element;
            Object value = entry.getValue();
            FilterState filterState = (FilterState) value;
            Boolean bool = null;
            if (filterState != null) {
                bool = filterState.hidden;
            }
            // Keep only entries that are neither hidden nor locked
            if (Boolean.FALSE.equals(bool) && !filterState.locked) {
                destination.put(entry.getKey(), entry.getValue());
            }
        }
        Set<String> keys = destination.keySet();
        Iterable iterable = keys;
        ArrayList destination2 = new ArrayList();
        for (Object element2 : iterable) {
            String it = (String) element2;
            Object invoke = predicate.invoke(it);
            // Keys must be Strings. The predicate must return a non-null Boolean, because the
            // result is cast and then unboxed.
            Boolean condition = (Boolean) invoke;
            if (condition) {
                destination2.add(element2);
            }
        }
        return destination2;
    }
}
