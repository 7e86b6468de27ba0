/*
 * Names four bottom sheet styles, each storing a string equal to its constant name; a static block
 * wraps values() into a Kotlin EnumEntries list.
 */
package app.compose.ui;


import kotlin.enums.EnumEntries;

public enum SheetStyle {
    DEFAULT("DEFAULT"),
    EXPANDABLE("EXPANDABLE"),
    EXPANDABLE_RECT("EXPANDABLE_RECT"),
    SHEET("SHEET");

    private static final EnumEntries $ENTRIES;
    private final String value;

    static {
        SheetStyle[] sheetStyleValues = values();
        $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(sheetStyleValues);
    }

    SheetStyle(String str) {
        this.value = str;
    }
}
