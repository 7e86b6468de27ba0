/*
 * Enumerates three button variants, each carrying a string value equal to its constant name; the
 * static block builds the Kotlin EnumEntries list from values(), so getEntries returns the
 * variants in declaration order.
 */
package app.compose.ui;


import kotlin.enums.EnumEntries;

public enum ButtonVariant {
    NEUTRAL("NEUTRAL"),
    POSITIVE("POSITIVE"),
    NEGATIVE("NEGATIVE");

    private static final EnumEntries $ENTRIES;
    private final String value;

    static {
        ButtonVariant[] buttonVariantValues = values();
        $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(buttonVariantValues);
    }

    ButtonVariant(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
