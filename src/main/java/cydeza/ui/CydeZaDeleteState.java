/*
 * Three delete-dialog states, each carrying its constant name as a string value.
 */
package cydeza.ui;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum CydeZaDeleteState {
    CANCEL("CANCEL"),
    CONFIRM("CONFIRM"),
    WARNING("WARNING");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    CydeZaDeleteState(String str2) {
        this.value = str2;
    }
}
