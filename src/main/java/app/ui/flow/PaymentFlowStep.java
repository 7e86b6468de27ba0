/*
 * Lists the three payment-flow steps in order, each storing a string equal to its constant name,
 * with ENTRIES built from values().
 */
package app.ui.flow;

import kotlin.enums.EnumEntries;


public enum PaymentFlowStep {
    PAYMENT_METHOD("PAYMENT_METHOD"),
    CAN_SELECT("CAN_SELECT"),
    CONFIRMATION("CONFIRMATION");

    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    PaymentFlowStep(String str) {
        this.value = str;
    }
}
