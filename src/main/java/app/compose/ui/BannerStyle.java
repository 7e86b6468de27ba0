/*
 * Enumerates the banner styles; each constant carries a string value equal to its own name, and
 * $ENTRIES is built from values().
 */
package app.compose.ui;

import kotlin.enums.EnumEntries;

public enum BannerStyle {
    Default("Default"),
    Info("Info"),
    Counter("Counter"),
    Warning("Warning"),
    Attention("Attention");

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    BannerStyle(String value) {
        this.value = value;
    }
}
