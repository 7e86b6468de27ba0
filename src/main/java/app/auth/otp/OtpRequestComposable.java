/*
 * Gives the OTP request activity's root content and toolbar as a function of a Compose composer
 * and an integer flag.
 */
package app.auth.otp;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.user.OTPRequestCodeNewActivity;

import kotlin.jvm.functions.Function2;

public final class OtpRequestComposable implements Function2 {
    public final int mode;
    public final OTPRequestCodeNewActivity activity;

    public OtpRequestComposable(OTPRequestCodeNewActivity oTPRequestCodeNewActivity, int i) {
        this.mode = i;
        this.activity = oTPRequestCodeNewActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = mode;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Mode 0 renders the root and any other mode renders the toolbar. A non-Integer second
        // argument makes the cast throw ClassCastException.
        switch (i) {
            case 0:
                return OTPRequestCodeNewActivity.renderRoot(activity, composer, intValue);
            default:
                return OTPRequestCodeNewActivity.renderToolbar(activity, composer, intValue);
        }
    }
}
