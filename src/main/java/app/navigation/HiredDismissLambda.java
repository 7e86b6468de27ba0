/*
 * Supplies the hired-assistance activity's ViewModel plumbing on demand. Variant 0 returns its
 * ViewModelStore and any other variant returns its default creation extras, which are the store
 * and extras a lazy ViewModel lookup pairs with a factory.
 */
package app.navigation;

import br.com.dormerix.zonaazul.activity.insurer.assistance.HiredAssistanceActivity;

import kotlin.jvm.functions.Function0;

public final class HiredDismissLambda implements Function0 {
    public final int variant;
    public final HiredAssistanceActivity activity;

    public HiredDismissLambda(HiredAssistanceActivity hiredAssistanceActivity, int i) {
        this.variant = i;
        this.activity = hiredAssistanceActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
