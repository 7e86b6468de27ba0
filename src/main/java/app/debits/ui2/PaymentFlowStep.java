/*
 * Lists the three payment flow steps in order: Checkout, PaymentOption and Detail. Each holds a
 * string equal to its name and an index from 0 to 2.
 */
package app.debits.ui2;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum PaymentFlowStep {
    Checkout("Checkout", 0),
    PaymentOption("PaymentOption", 1),
    Detail("Detail", 2);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    private final int index;

    PaymentFlowStep(String value, int index) {
        this.value = value;
        this.index = index;
    }

    public final String getValue() {
        return value;
    }
}
