/*
 * Two availability states, each holding its own name as a string value, with $ENTRIES built from
 * values().
 */
package app.factory;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum AvailabilityState {
    UNAVAILABLE("UNAVAILABLE"),
    HELP("HELP");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    private AvailabilityState(String value) {
        this.value = value;
    }
}
