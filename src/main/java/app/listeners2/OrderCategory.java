/*
 * Order category enum with GENERIC and PARKING, where each constant stores a string equal to its
 * own name.
 */
package app.listeners2;

import kotlin.enums.EnumEntries;

public enum OrderCategory {
    GENERIC("GENERIC"),
    PARKING("PARKING");

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    OrderCategory(String str) {
        this.value = str;
    }
}
