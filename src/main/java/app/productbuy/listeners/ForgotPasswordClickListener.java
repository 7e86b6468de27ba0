/*
 * Handles the forgot-password dialog buttons. Kind 0 logs a close event and just finishes. Kind 1
 * logs a yes event and returns RESULT_OK. Any other kind selects email as the recovery method
 * before returning RESULT_OK.
 */
package app.productbuy.listeners;

import android.app.Activity;
import android.view.View;

import br.com.dormerix.zonaazul.activity.dialog.ForgotPasswordDialog;

import app.analytics.AnalyticsTracker;

public final class ForgotPasswordClickListener implements View.OnClickListener {

    public final int kind;

    public final ForgotPasswordDialog dialog;

    public ForgotPasswordClickListener(ForgotPasswordDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                ForgotPasswordDialog activity = dialog;

                AnalyticsTracker.getInstance(activity).trackEvent(activity.screenName, "botao", "click", "fechar", null, false);
                activity.finish();
                break;
            }
            case 1: {
                ForgotPasswordDialog activity = dialog;

                AnalyticsTracker.getInstance(activity).trackEvent(activity.screenName, "botao", "click", "sim", null, false);
                activity.setResult(Activity.RESULT_OK, activity.getIntent());
                activity.finish();
                break;
            }
            default: {
                ForgotPasswordDialog activity = dialog;

                // Only this branch touches the recovery method, and it does so before the result
                // is returned and the dialog finishes.
                activity.selectRecoveryMethod("email");
                activity.setResult(Activity.RESULT_OK, activity.getIntent());
                activity.finish();
                break;
            }
        }
    }
}
