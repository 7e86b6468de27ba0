/*
 * Wraps the edit-account activity's screen and toolbar content as a two-argument function of a
 * Compose composer and an integer flag, so either can be passed where a lambda is expected.
 */
package app.auth.otp;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.user.AccountUserEditActivity;

import kotlin.jvm.functions.Function2;

public final class AccountUserEditComposable implements Function2 {
    public final int mode;
    public final AccountUserEditActivity activity;

    public AccountUserEditComposable(AccountUserEditActivity accountUserEditActivity, int i) {
        this.mode = i;
        this.activity = accountUserEditActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = mode;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Mode 0 gives the screen and any other mode gives the toolbar. The cast on the second
        // argument throws if it is not an Integer.
        switch (i) {
            case 0:
                return AccountUserEditActivity.onCreateScreen(activity, composer, intValue);
            default:
                return AccountUserEditActivity.onCreateToolbar(activity, composer, intValue);
        }
    }
}
