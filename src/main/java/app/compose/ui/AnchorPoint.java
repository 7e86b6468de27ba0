/*
 * Two-value enum, Start or End, with its entries cached once as a Kotlin list.
 */
package app.compose.ui;

import kotlin.enums.EnumEntries;


public enum AnchorPoint {
    Start,
    End;

    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
