/*
 * Adapts a two-argument Compose content lambda to one of two static helpers on the consortium FAQ
 * activity. It forwards the captured activity and FaqConfig, plus the composer and its flag
 * integer.
 */
package app.faq;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.insurer.consortium.ConsortiumFaqActivity;
import br.com.dormerix.zonaazul.model.FaqConfig;

import kotlin.jvm.functions.Function2;

public final class FaqConsortiumLambda implements Function2 {
    // which of the merged lambdas this instance runs
    public final int kind;
    public final ConsortiumFaqActivity activity;
    public final FaqConfig config;

    public FaqConsortiumLambda(ConsortiumFaqActivity consortiumFaqActivity, FaqConfig faqConfig, int i) {
        this.kind = i;
        this.activity = consortiumFaqActivity;
        this.config = faqConfig;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        ConsortiumFaqActivity consortiumFaqActivity = this.activity;
        FaqConfig faqConfig = this.config;
        // The first argument must be a Composer and the second a boxed Integer, or these casts
        // fail at runtime.
        int intValue = ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                return ConsortiumFaqActivity.scaffoldContent(consortiumFaqActivity, faqConfig, composer, intValue);
            // Kind 0 builds the scaffold content; every other kind, not only 1, builds the theme
            // content.
            default:
                return ConsortiumFaqActivity.themeContent(consortiumFaqActivity, faqConfig, composer, intValue);
        }
    }
}
