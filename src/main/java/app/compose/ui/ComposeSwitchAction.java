/*
 * A single Function2 class serves two toolbars. The kind field decides which top-level composable
 * receives the stored onClick, the Composer and the Int flags.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;

import app.otp.OTPRequestCodeUIKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeSwitchAction implements Function2 {
    public final int kind;
    public final Function0 onClick;

    public ComposeSwitchAction(int kind, Function0 onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int intValue = ((Integer) p2).intValue();
        // Kind 0 gives the transparent close button. Every other value, not only 1, gives the OTP
        // request-code toolbar. In both branches the incoming Int is forwarded unchanged.
        switch (this.kind) {
            case 0:
                return ComponentsKt.transparentToolBarCloseButton(this.onClick, (Composer) p1, intValue);
            default:
                return OTPRequestCodeUIKt.otpRequestCodeScreenToolbar(this.onClick, (Composer) p1, intValue);
        }
    }
}
