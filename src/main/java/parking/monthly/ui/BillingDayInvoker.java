/*
 * Zero-argument callback that reports a stored billing day to a selection listener. When invoked,
 * it reads the day from the held BillingDay and passes it to onBillingDaySelected, using -1 when
 * the day is null, then returns Unit. The kind value given at construction does not change the
 * behaviour, because every branch makes the same call.
 */
package parking.monthly.ui;

import br.com.dormerix.zonaazul.model.parking.monthly.BillingDay;

import billing.BillingDaySelectionCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BillingDayInvoker implements Function0 {
    public final int kind;
    public final BillingDaySelectionCallbacks callbacks;
    public final BillingDay billingDay;

    public BillingDayInvoker(BillingDaySelectionCallbacks billingDaySelectionCallbacks, BillingDay billingDay, int i) {
        this.kind = i;
        this.callbacks = billingDaySelectionCallbacks;
        this.billingDay = billingDay;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 and 1 and the default are identical, so any kind value gives the same result.
        switch (this.kind) {
            case 0: {
                BillingDaySelectionCallbacks billingDaySelectionCallbacks = this.callbacks;
                BillingDay billingDay = this.billingDay;
                Integer day = billingDay.getBillingDay();
                // The Integer is unboxed here so the listener always gets a plain int: a day of 15
                // is forwarded as 15, and a null day is forwarded as -1.
                billingDaySelectionCallbacks.onBillingDaySelected(day != null ? day.intValue() : -1);
                return Unit.INSTANCE;
            }
            case 1: {
                BillingDaySelectionCallbacks billingDaySelectionCallbacks = this.callbacks;
                BillingDay billingDay = this.billingDay;
                Integer day = billingDay.getBillingDay();
                billingDaySelectionCallbacks.onBillingDaySelected(day != null ? day.intValue() : -1);
                return Unit.INSTANCE;
            }
            default: {
                BillingDaySelectionCallbacks billingDaySelectionCallbacks = this.callbacks;
                BillingDay billingDay = this.billingDay;
                Integer day = billingDay.getBillingDay();
                billingDaySelectionCallbacks.onBillingDaySelected(day != null ? day.intValue() : -1);
                return Unit.INSTANCE;
            }
        }
    }
}
