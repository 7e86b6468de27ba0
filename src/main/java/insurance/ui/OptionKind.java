/*
 * Option kinds, each mapped to a string equal to its constant name. The entries list is built once
 * from values() when the class loads and is exposed through getEntries.
 */
package insurance.ui;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum OptionKind {
    DELETE("DELETE"),
    MONTH("MONTH"),
    BONUS("BONUS"),
    OPTIONS("OPTIONS"),
    PDF_PASSWORD("PDF_PASSWORD");
    
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final OptionKindCompanion Companion = new OptionKindCompanion();
    private final String value;

    OptionKind(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
