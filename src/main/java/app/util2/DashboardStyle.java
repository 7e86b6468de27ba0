/*
 * Lists the dashboard highlight styles, each holding a string value equal to its constant name,
 * read through getValue.
 */
package app.util2;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum DashboardStyle {
    DEFAULT("DEFAULT"),
    HIGHLIGHT("HIGHLIGHT"),
    HIGHLIGHT_BRAND("HIGHLIGHT_BRAND"),
    HIGHLIGHT_BRAND_SECONDARY("HIGHLIGHT_BRAND_SECONDARY");

    private final String value;

    private static final EnumEntries<DashboardStyle> ENTRIES = EnumEntriesKt.enumEntries(DashboardStyle.values());

    DashboardStyle(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
