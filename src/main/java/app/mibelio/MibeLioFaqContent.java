/*
 * Composable adapter that, when invoked with a composer and changed flags, calls one of two static
 * renderers on MibeLioFaqActivity with the captured activity and FAQ config.
 */
package app.mibelio;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.insurer.equity.MibeLioFaqActivity;
import br.com.dormerix.zonaazul.model.FaqConfig;

import kotlin.jvm.functions.Function2;

public final class MibeLioFaqContent implements Function2 {
    public final int kind;
    public final MibeLioFaqActivity activity;
    public final FaqConfig faqConfig;

    /**
     * kind comes last in the constructor; the activity and config are kept in final fields and
     * passed to whichever renderer is chosen.
     */
    public MibeLioFaqContent(MibeLioFaqActivity mibeLioFaqActivity, FaqConfig faqConfig, int kind) {
        this.kind = kind;
        this.activity = mibeLioFaqActivity;
        this.faqConfig = faqConfig;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Kind 0 calls renderFaqContent, and any other value calls renderFaqScreen; the changed
        // flags are passed through unchanged.
        switch (kind) {
            case 0: {
                MibeLioFaqActivity mibeLioFaqActivity = this.activity;
                FaqConfig faqConfig = this.faqConfig;
                return MibeLioFaqActivity.renderFaqContent(mibeLioFaqActivity, faqConfig, composer, intValue);
            }
            default: {
                MibeLioFaqActivity mibeLioFaqActivity = this.activity;
                FaqConfig faqConfig = this.faqConfig;
                return MibeLioFaqActivity.renderFaqScreen(mibeLioFaqActivity, faqConfig, composer, intValue);
            }
        }
    }
}
