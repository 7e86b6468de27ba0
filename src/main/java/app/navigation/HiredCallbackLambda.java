/*
 * Groups three no-argument callbacks for the hired-assistance screen into one class, with the
 * variant given at construction choosing the action. Variant 0 returns a new ViewModelFactory
 * built with argument 9, variant 1 forwards a back press to the activity's back dispatcher, and
 * any other variant opens the help center with a fixed pair of strings. The acting variants return
 * Unit.
 */
package app.navigation;

import app.factory.ViewModelFactory;

import br.com.dormerix.zonaazul.activity.insurer.assistance.HiredAssistanceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HiredCallbackLambda implements Function0 {
    public final int variant;
    public final HiredAssistanceActivity activity;

    public HiredCallbackLambda(HiredAssistanceActivity hiredAssistanceActivity, int i) {
        this.variant = i;
        this.activity = hiredAssistanceActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        HiredAssistanceActivity hiredAssistanceActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = HiredAssistanceActivity.initialIndex;
                return new ViewModelFactory(hiredAssistanceActivity, 9);
            case 1:
                int i3 = HiredAssistanceActivity.initialIndex;
                hiredAssistanceActivity.getOnBackPressedDispatcher().onBackPressed();
                return unit;
            default:
                int i4 = HiredAssistanceActivity.initialIndex;
                hiredAssistanceActivity.openHelpCenter("INSURER", "INSURANCE");
                return unit;
        }
    }
}
