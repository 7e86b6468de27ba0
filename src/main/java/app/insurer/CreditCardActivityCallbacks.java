/*
 * Adapts a credit-card quote activity to a three-argument function, with variant choosing the
 * action. Variant 0 draws the form content from padding, composer and changed flags, and returns
 * whatever formContent returns. Every other variant reads the three arguments as strings, opens
 * the property combo and returns Unit.
 */
package app.insurer;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteCreditCardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CreditCardActivityCallbacks implements Function3 {
    // Selects which callback this instance performs
    public final int variant;
    public final InsurerQuoteCreditCardActivity activity;

    public CreditCardActivityCallbacks(InsurerQuoteCreditCardActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Arguments are cast without checks, so passing the wrong types for the chosen variant
        // throws ClassCastException.
        switch (this.variant) {
            case 0:
                return InsurerQuoteCreditCardActivity.formContent(this.activity, (PaddingValues) first, (Composer) second, (Integer) third);
            default:
                String comboId = (String) first;
                String vehicleType = (String) second;
                String modelName = (String) third;
                this.activity.openPropertyCombo(comboId, vehicleType, modelName);
                return Unit.INSTANCE;
        }
    }
}
