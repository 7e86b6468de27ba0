/*
 * Adapts one of three page-rendering functions of the account activity to a three-argument
 * function taking padding values, a Compose composer and an integer flag. The mode chosen at
 * construction picks the page, and the arguments are cast and passed through unchanged.
 */
package app.auth.otp;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.user.AccountUserActivity;

import kotlin.jvm.functions.Function3;

public final class AccountUserComposable implements Function3 {
    public final int mode;
    public final AccountUserActivity activity;

    public AccountUserComposable(AccountUserActivity accountUserActivity, int i) {
        this.mode = i;
        this.activity = accountUserActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = mode;
        PaddingValues paddingValues = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // 0 renders the register page and 1 the password page. Any other value, including
        // negatives, renders the summary page.
        switch (i) {
            case 0:
                return AccountUserActivity.renderRegisterPage(activity, paddingValues, composer, intValue);
            case 1:
                return AccountUserActivity.renderPasswordPage(activity, paddingValues, composer, intValue);
            default:
                return AccountUserActivity.renderSummaryPage(activity, paddingValues, composer, intValue);
        }
    }
}
