/*
 * Supplies the checkout activity's ViewModel plumbing on demand. Variant 0 returns its
 * ViewModelStore and any other variant returns its default creation extras, which are the two
 * pieces a lazy ViewModel lookup uses alongside a factory.
 */
package app.navigation;

import br.com.dormerix.zonaazul.activity.insurer.assistance.AssistanceCheckoutActivity;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreOwnerLambda implements Function0 {
    public final int variant;
    public final AssistanceCheckoutActivity activity;

    public ViewModelStoreOwnerLambda(AssistanceCheckoutActivity assistanceCheckoutActivity, int i) {
        this.variant = i;
        this.activity = assistanceCheckoutActivity;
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
