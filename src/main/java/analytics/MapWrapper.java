/*
 * Wraps a HashMap as a script Value whose only native method is hasOwnProperty, looked up in a
 * fixed static table. Unknown method names are reported and yield null. Missing properties read as
 * UndefinedValue. Iteration walks keys, and equality compares the wrapped entry sets.
 */
package analytics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import ow.ErrorReporter;
import booking.ui.CommonUtils;

public final class MapWrapper extends Value {
    public static final Map functions;

    static {
        // The table is unmodifiable after class initialization, so every instance shares the same
        // single entry.
        HashMap map = new HashMap<>();
        map.put("hasOwnProperty", ObjectPrototype.hasOwnProperty);
        functions = Collections.unmodifiableMap(map);
    }

    public boolean frozen = false;

    public MapWrapper(HashMap entries) {
        this.value = entries;
    }

    @Override
    public final Function6 getFunction(String name) {
        if (functions.containsKey(name)) {
            return (Function6) functions.get(name);
        } else {
            ErrorReporter.report(CommonUtils.concatThree("Native Method ", name, " is not defined for type ListWrapper."));
            return null;
        }
    }

    @Override
    public final Value getProperty(String name) {
        Value property = super.getProperty(name);
        // A null from the base lookup becomes UndefinedValue, so callers never see null for a
        // missing property.
        return property == null ? UndefinedValue.INSTANCE : property;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean hasProperty(String name) {
        // Only native method names count here; keys stored in the wrapped map do not.
        return functions.containsKey(name);
    }

    @Override
    public final Iterator iterator() {
        return this.keyIterator();
    }

    @Override
    public final String toString() {
        return this.value.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MapWrapper)) {
            return false;
        } else {
            // Two wrappers with equal entries are equal even when their frozen flags differ.
            Set ownEntries = this.value.entrySet();
            Set otherEntries = ((MapWrapper) other).value.entrySet();
            return ownEntries.equals(otherEntries);
        }
    }
}
