/*
 * Groups three no-argument callbacks for the assistance checkout screen into one class, with the
 * variant given at construction choosing the action. Variant 0 builds a ViewModelFactory for the
 * activity, variant 1 sends a back press through the activity's back dispatcher, and any other
 * variant opens the help center. The acting variants return Kotlin's Unit.
 */
package app.navigation;

import app.factory.ViewModelFactory;

import br.com.dormerix.zonaazul.activity.insurer.assistance.AssistanceCheckoutActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityCallbackLambda implements Function0 {
    public final int variant;
    public final AssistanceCheckoutActivity activity;

    public ActivityCallbackLambda(AssistanceCheckoutActivity assistanceCheckoutActivity, int i) {
        this.variant = i;
        this.activity = assistanceCheckoutActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        AssistanceCheckoutActivity assistanceCheckoutActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = AssistanceCheckoutActivity.initialIndex;
                // The 8 goes to ViewModelFactory unchanged, and ViewModelFactory decides what it
                // selects.
                return new ViewModelFactory(assistanceCheckoutActivity, 8);
            case 1:
                int i3 = AssistanceCheckoutActivity.initialIndex;
                assistanceCheckoutActivity.getOnBackPressedDispatcher().onBackPressed();
                return unit;
            default:
                int i4 = AssistanceCheckoutActivity.initialIndex;
                // Both arguments are fixed strings, so every invocation of this variant opens the
                // help center the same way.
                assistanceCheckoutActivity.openHelpCenter("INSURER", "INSURANCE");
                return unit;
        }
    }
}
