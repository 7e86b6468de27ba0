/*
 * An enum of two tabs, each holding its display string and a numeric index; getValue exposes the
 * string, and the index is stored but never read here.
 */
package app.fueling;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum FuelingTab {
    Code("Code", 0),
    Status("Status", 1);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    private int index;

    FuelingTab(String str, int i) {
        this.value = str;
        this.index = i;
    }

    public final String getValue() {
        return this.value;
    }
}
