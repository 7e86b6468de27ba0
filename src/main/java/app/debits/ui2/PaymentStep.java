/*
 * Names the three payment steps: Checkout, then PaymentOption, then Detail. getValue returns the
 * stored string, which matches the constant name, and the indexes count up from 0.
 */
package app.debits.ui2;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum PaymentStep {
    Checkout("Checkout", 0),
    PaymentOption("PaymentOption", 1),
    Detail("Detail", 2);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    private final int index;

    PaymentStep(String value, int index) {
        this.value = value;
        this.index = index;
    }

    public final String getValue() {
        return value;
    }
}
