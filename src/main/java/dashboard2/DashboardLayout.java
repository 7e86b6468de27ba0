/*
 * Lists three dashboard layouts, each carrying a string value equal to its constant name, plus an
 * entries list built from values().
 */
package dashboard2;


import kotlin.enums.EnumEntries;

public enum DashboardLayout {
    MOSAIC("MOSAIC"),
    CAROUSEL_LARGE("CAROUSEL_LARGE"),
    CAROUSEL_SMALL("CAROUSEL_SMALL");

    private static final EnumEntries<DashboardLayout> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final String value;

    DashboardLayout(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
