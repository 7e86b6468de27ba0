/*
 * Exposes two composable sections of the referral code screen as one two-argument function: invoke
 * casts the Composer, unboxes the Integer argument and calls renderScreen or renderContent on the
 * activity.
 */
package app.listeners2;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.ReferralCodeActivity;

import kotlin.jvm.functions.Function2;

public final class ReferralCodeComposable implements Function2 {

    public final int kind;
    public final ReferralCodeActivity activity;

    public ReferralCodeComposable(ReferralCodeActivity referralCodeActivity, int kind) {
        this.kind = kind;
        this.activity = referralCodeActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Only kind 0 renders the screen; all other values render the content.
        switch (kind) {
            case 0:
                return ReferralCodeActivity.renderScreen(this.activity, composer, intValue);
            default:
                return ReferralCodeActivity.renderContent(this.activity, composer, intValue);
        }
    }
}
