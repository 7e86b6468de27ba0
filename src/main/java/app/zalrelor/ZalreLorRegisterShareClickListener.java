/*
 * Click handler for the registration-complete share screen. Kind 0 goes back; any other kind
 * continues to MainPlusActivity when a referral code exists, and otherwise shares the referral
 * text.
 */
package app.zalrelor;

import android.content.Intent;
import android.view.View;

import br.com.dormerix.zonaazul.activity.MainPlusActivity;
import br.com.dormerix.zonaazul.activity.tag.old.ZalreLorRegisterCompleteShareActivity;

import app.util2.AppUtils;

import app.listeners2.BaseActivity;

public final class ZalreLorRegisterShareClickListener implements View.OnClickListener {
    public final int kind;
    public final ZalreLorRegisterCompleteShareActivity activity;

    public ZalreLorRegisterShareClickListener(ZalreLorRegisterCompleteShareActivity zalreLorRegisterCompleteShareActivity, int kind) {
        this.kind = kind;
        this.activity = zalreLorRegisterCompleteShareActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        ZalreLorRegisterCompleteShareActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int defaultValue = ZalreLorRegisterCompleteShareActivity.DEFAULT_VALUE;
                activity.onBackPressed();
                return;
            }
            default:
                // With a referral code, the SCHEME_LAUNCHER_REFERRAL preference is set and
                // routeForwarded is cleared before MainPlusActivity starts. The screen then fades
                // in and finishes after its transition.
                if (activity.hasReferralCode) {
                    AppUtils.putPrefBoolean(activity, "SCHEME_LAUNCHER_REFERRAL", true);
                    activity.routeForwarded = false;
                    activity.startActivity(new Intent(activity, MainPlusActivity.class));
                    activity.animateFadeIn();
                    activity.finishAfterTransition();
                    return;
                }
                // Without a referral code, the message from BaseActivity.buildShareMessage is
                // shared under the title Compartilhe, with false as the third argument.
                activity.shareReferralText("Compartilhe", BaseActivity.buildShareMessage(), false);
                return;
        }
    }
}
