package app.ui.modifier;

import kotlin.enums.EnumEntries;

public enum PressState {
    Pressed,
    Idle;

    /**
     * Backs the Kotlin enum entries list built from values().
     */
    private static final EnumEntries $ENTRIES = new fv.a_2(values());

    PressState() {
    }
}
