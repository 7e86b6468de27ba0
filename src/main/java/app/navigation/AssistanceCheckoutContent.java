/*
 * Adapts the activity's two composable renderers to Kotlin's two-argument function type. invoke
 * casts the arguments to a Composer and an Integer, then calls the toolbar renderer for variant 0
 * or the root-content renderer for any other variant, and returns that call's result.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.insurer.assistance.AssistanceCheckoutActivity;

import kotlin.jvm.functions.Function2;

public final class AssistanceCheckoutContent implements Function2 {
    public final int variant;
    public final AssistanceCheckoutActivity activity;

    public AssistanceCheckoutContent(AssistanceCheckoutActivity assistanceCheckoutActivity, int i) {
        this.variant = i;
        this.activity = assistanceCheckoutActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException if the second argument is null.
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return AssistanceCheckoutActivity.renderToolbar(this.activity, composer, intValue);
            default:
                return AssistanceCheckoutActivity.renderRootContent(this.activity, composer, intValue);
        }
    }
}
