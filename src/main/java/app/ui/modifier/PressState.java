/*
 * Two press phases, Pressed and Idle, held in PressDetector's shared MutableState.
 */
package app.ui.modifier;

import kotlin.enums.EnumEntries;

public enum PressState {
    Pressed,
    Idle;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    PressState() {
    }
}
