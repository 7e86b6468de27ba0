/*
 * Two link kinds, each carrying a string equal to its constant name, with the entries list built
 * once from values() when the class loads.
 */
package app.insurer;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum LinkType {
    PDF("PDF"),
    EXTERNAL_LINK("EXTERNAL_LINK");

    private static final EnumEntries $ENTRIES;
    private final String value;

    LinkType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return value;
    }

    static {
        LinkType[] linkTypeValues = values();
        $ENTRIES = EnumEntriesKt.enumEntries(linkTypeValues);
    }
}
