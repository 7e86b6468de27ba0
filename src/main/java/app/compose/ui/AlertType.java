/*
 * Four alert severities, with a Kotlin entries list built once from values() when the enum is
 * first loaded.
 */
package app.compose.ui;

import kotlin.enums.EnumEntries;

public enum AlertType {
    INFO,
    WARNING,
    SUCCESS,
    ERROR;

    private static final EnumEntries<AlertType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private AlertType() {
    }
}
