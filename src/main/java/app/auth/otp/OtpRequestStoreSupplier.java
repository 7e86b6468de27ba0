/*
 * Provides the OTP request activity's view-model store for mode 0 and its default creation extras
 * for any other mode. The activity is read each time it is invoked, and no factory case exists.
 */
package app.auth.otp;

import br.com.dormerix.zonaazul.activity.user.OTPRequestCodeNewActivity;

import kotlin.jvm.functions.Function0;

public final class OtpRequestStoreSupplier implements Function0 {
    public final int mode;
    public final OTPRequestCodeNewActivity activity;

    public OtpRequestStoreSupplier(OTPRequestCodeNewActivity oTPRequestCodeNewActivity, int i) {
        this.mode = i;
        this.activity = oTPRequestCodeNewActivity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
