/*
 * Enumerates the two button sizes; each carries a string value equal to its name, and $ENTRIES is
 * built from values().
 */
package app.compose.ui;

import kotlin.enums.EnumEntries;

public enum ButtonSize {
    Default("Default"),
    Small("Small");

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    ButtonSize(String value) {
        this.value = value;
    }
}
