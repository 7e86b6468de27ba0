/*
 * Serves the OTP validation activity as a two-argument function whose meaning depends on mode.
 * Mode 0, mode 1 and every other value except 2 render Compose content (the toolbar, the phone
 * edit sheet and the modal sheet screen) from a composer and an Integer. Mode 2 instead writes one
 * code digit into the activity's codeDigits list.
 */
package app.auth.otp;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.user.OTPValidateCodeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OtpValidateComposable implements Function2 {
    public final int mode;
    public final OTPValidateCodeActivity activity;

    public OtpValidateComposable(OTPValidateCodeActivity oTPValidateCodeActivity, int i) {
        this.mode = i;
        this.activity = oTPValidateCodeActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        OTPValidateCodeActivity oTPValidateCodeActivity = this.activity;
        switch (i) {
            case 0:
                return OTPValidateCodeActivity.renderToolbar(oTPValidateCodeActivity, (Composer) obj, (Integer) obj2);
            case 1:
                return OTPValidateCodeActivity.renderPhoneEditSheet(oTPValidateCodeActivity, (Composer) obj, (Integer) obj2);
            case 2:
                // Here the arguments are the digit position and its new text.
                int intValue2 = ((Integer) obj).intValue();
                String str = (String) obj2;
                int i6 = OTPValidateCodeActivity.DEFAULT_VALUE;
                // set replaces the entry at that index, so the position must already exist in the
                // list. For example, the arguments (3, "7") make the fourth digit "7".
                oTPValidateCodeActivity.codeDigits.set(intValue2, str);
                return Unit.INSTANCE;
            default:
                return OTPValidateCodeActivity.renderModalSheetScreen(oTPValidateCodeActivity, (Composer) obj, (Integer) obj2);
        }
    }
}
