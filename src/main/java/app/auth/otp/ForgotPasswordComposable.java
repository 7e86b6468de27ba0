/*
 * Exposes the forgot-password activity's dialog body and themed screen content as a Compose-style
 * two-argument function of a composer and an integer flag.
 */
package app.auth.otp;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.user.ForgotPasswordNewActivity;

import kotlin.jvm.functions.Function2;

public final class ForgotPasswordComposable implements Function2 {
    public final int mode;
    public final ForgotPasswordNewActivity activity;

    public ForgotPasswordComposable(ForgotPasswordNewActivity forgotPasswordNewActivity, int i) {
        this.mode = i;
        this.activity = forgotPasswordNewActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = mode;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Mode 0 yields the dialog content and every other mode yields the themed content. The
        // second argument must be an Integer.
        switch (i) {
            case 0:
                return ForgotPasswordNewActivity.dialogContent(activity, composer, intValue);
            default:
                return ForgotPasswordNewActivity.themedContent(activity, composer, intValue);
        }
    }
}
