/*
 * Click listener for the account screen whose behaviour is fixed by an integer mode chosen at
 * construction. Both paths first call the activity's onBeforeSocialConnect. Mode 0 then records a
 * warning-login click event. Any other mode hides the on-screen keyboard and posts a follow-up
 * task to the main thread after a short delay.
 */
package app.auth.otp;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import br.com.dormerix.zonaazul.activity.user.AccountUserActivity;

import app.analytics.AnalyticsTracker;

public final class AccountUserClickHandler implements View.OnClickListener {
    /**
     * Mode 0 logs the click; every other value, including negatives, takes the keyboard-hiding
     * path.
     */
    public final int mode;
    public final AccountUserActivity activity;

    public AccountUserClickHandler(AccountUserActivity accountUserActivity, int i) {
        this.mode = i;
        this.activity = accountUserActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                int i = AccountUserActivity.DEFAULT_ZERO;
                AccountUserActivity accountUserActivity = activity;
                accountUserActivity.onBeforeSocialConnect();
                AnalyticsTracker.getInstance(accountUserActivity).trackEvent(accountUserActivity.screenName, "Click", "warning-login", "");
                return;
            default:
                int i6 = AccountUserActivity.DEFAULT_ZERO;
                AccountUserActivity accountUserActivity2 = activity;
                accountUserActivity2.onBeforeSocialConnect();
                SoftwareKeyboardController softwareKeyboardController = accountUserActivity2.getKeyboardController();
                // The controller may be null, in which case hiding is skipped.
                if (softwareKeyboardController != null) {
                    softwareKeyboardController.hide();
                }
                // AccountUserRunnable with mode 1 runs 200 ms later on the UI thread, after hide()
                // has been requested.
                new Handler(Looper.getMainLooper()).postDelayed(new AccountUserRunnable(accountUserActivity2, 1), 200L);
                return;
        }
    }
}
