/*
 * Adapts the direct debit activity's two content renderers to a Kotlin two-argument callback that
 * takes a composer and change flags, picking the renderer by the index fixed at construction.
 */
package app.insurer;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteDirectDebitActivity;

import kotlin.jvm.functions.Function2;

public final class DirectDebitContentCallback implements Function2 {
    public final int contentIndex;
    public final InsurerQuoteDirectDebitActivity activity;

    public DirectDebitContentCallback(InsurerQuoteDirectDebitActivity insurerQuoteDirectDebitActivity, int index) {
        this.contentIndex = index;
        this.activity = insurerQuoteDirectDebitActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The untyped arguments are cast to Composer and Integer, so other argument types throw
        // ClassCastException before anything renders; index 0 selects the primary renderer and
        // every other value the secondary one.
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (this.contentIndex) {
            case 0:
                return InsurerQuoteDirectDebitActivity.renderPrimaryContent(this.activity, composer, changed);
            default:
                return InsurerQuoteDirectDebitActivity.renderSecondaryContent(this.activity, composer, changed);
        }
    }
}
