/*
 * Lists two link kinds, each carrying a string value equal to its constant name, read back through
 * getValue.
 */
package app.listeners2;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum LinkType {
    TERMS_LINK("TERMS_LINK"),
    SHARE("SHARE");

    private static final EnumEntries<LinkType> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    private LinkType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
