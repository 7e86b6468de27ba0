/*
 * Lists the dialog kinds as enum constants. Each carries a string equal to its own constant name,
 * returned by getValue. The static entry list is built once from values() when the class loads.
 */
package booking.ui;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum DialogType {
    MENU("MENU"),
    PICKER("PICKER"),
    WARNING("WARNING"),
    OPTIONS("OPTIONS"),
    DELETE("DELETE"),
    DOCUMENT("DOCUMENT"),
    REGISTRATION_PLATE("REGISTRATION_PLATE"),
    GENERIC("GENERIC"),
    COUPON("COUPON"),
    INFORMATION("INFORMATION"),
    SERVICE_FEE_INFO("SERVICE_FEE_INFO"),
    NON_CANCELLABLE("NON_CANCELLABLE");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    DialogType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
