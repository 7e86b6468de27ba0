/*
 * Two kinds, PROMO and ADDRESS, each holding a string equal to its own name, with entries exposed
 * through EnumEntries.
 */
package app.tag;

import kotlin.enums.EnumEntries;

public enum TagPromoAddressType {
    PROMO("PROMO"),
    ADDRESS("ADDRESS");

    private static final EnumEntries<TagPromoAddressType> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final String value;

    TagPromoAddressType(String value) {
        this.value = value;
    }
}
