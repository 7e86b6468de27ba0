/*
 * Three recovery options, each holding its own name as a string value, with $ENTRIES built from
 * values().
 */
package app.factory;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum RecoveryOption {
    CONNECTION("CONNECTION"),
    HELP("HELP"),
    CANCEL("CANCEL");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    private RecoveryOption(String value) {
        this.value = value;
    }
}
