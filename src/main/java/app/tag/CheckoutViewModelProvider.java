/*
 * Acts as a zero-argument function that returns either the checkout activity's ViewModelStore
 * (variant 0) or its default ViewModel creation extras (any other variant). It reads the activity
 * only when invoked.
 */
package app.tag;

import br.com.dormerix.zonaazul.activity.tag.TagCheckoutActivity;

import kotlin.jvm.functions.Function0;

public final class CheckoutViewModelProvider implements Function0 {
    public final int variant;
    public final TagCheckoutActivity activity;

    public CheckoutViewModelProvider(TagCheckoutActivity tagCheckoutActivity, int i) {
        this.variant = i;
        this.activity = tagCheckoutActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
