/*
 * Turns one of two fixed actions of the credit card quote screen into a no-argument Kotlin
 * callback, choosing the action by the index given at construction.
 */
package app.insurer;

import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteCreditCardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreditCardActionCallback implements Function0 {
    public final int actionIndex;
    public final InsurerQuoteCreditCardActivity activity;

    public CreditCardActionCallback(InsurerQuoteCreditCardActivity insurerQuoteCreditCardActivity, int index) {
        this.actionIndex = index;
        this.activity = insurerQuoteCreditCardActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int actionIndex = this.actionIndex;
        Unit unit = Unit.INSTANCE;
        InsurerQuoteCreditCardActivity activity = this.activity;
        // Index 0 sends a back press to the activity; every other value, for example 1 or 7, opens
        // the help center with the fixed pair of labels. Both paths return Unit.INSTANCE, as
        // Kotlin callers of Function0 expect.
        switch (actionIndex) {
            case 0:
                int DEFAULT_FLAGS = InsurerQuoteCreditCardActivity.DEFAULT_FLAGS;
                activity.onBackPressed();
                return unit;
            default:
                int DEFAULT_FLAGS2 = InsurerQuoteCreditCardActivity.DEFAULT_FLAGS;
                activity.openHelpCenter("INSURER", "INSURANCE");
                return unit;
        }
    }
}
