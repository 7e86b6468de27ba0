/*
 * Defines the two values, DELETE and CONFIRMATION, each storing a string equal to its constant
 * name.
 */
package app.ui.flow;

import kotlin.enums.EnumEntries;


public enum DeleteConfirmationAction {
    DELETE("DELETE"),
    CONFIRMATION("CONFIRMATION");

    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    DeleteConfirmationAction(String str) {
        this.value = str;
    }
}
