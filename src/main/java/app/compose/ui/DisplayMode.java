/*
 * Lists the two display modes, DEFAULT and TOAST, with an $ENTRIES list built from values().
 */
package app.compose.ui;

import kotlin.enums.EnumEntries;

public enum DisplayMode {
    DEFAULT,
    TOAST;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
