/*
 * Click listener shared by two views of the forgot-password screen. Kind 0 opens the help centre
 * with the login topic, and any other kind opens the change-contact flow for email.
 */
package app.listeners2;

import android.view.View;

import br.com.dormerix.zonaazul.activity.ForgotPasswordActivity;

public final class ForgotPasswordClickListener implements View.OnClickListener {

    public final int kind;
    public final ForgotPasswordActivity activity;

    public ForgotPasswordClickListener(ForgotPasswordActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ForgotPasswordActivity activity = this.activity;
        switch (i) {
            case 0: {
                int i2 = ForgotPasswordActivity.DEFAULT_REQUEST_CODE;
                activity.openHelpCenter("LOGIN", null);
                return;
            }
            // Every kind other than 0 lands here, so an unexpected kind opens the email flow.
            default: {
                int i3 = ForgotPasswordActivity.DEFAULT_REQUEST_CODE;
                activity.openChangeContact("email");
                return;
            }
        }
    }
}
