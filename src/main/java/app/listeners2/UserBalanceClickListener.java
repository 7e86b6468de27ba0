/*
 * Handles two buttons on the user balance screen by kind. Kind 0 logs the click and opens the
 * product list for ordering. Any other kind opens the help center for orders and then logs that
 * click.
 */
package app.listeners2;

import android.view.View;

import app.analytics.AnalyticsTracker;

import br.com.dormerix.zonaazul.activity.UserBalanceActivity;

public final class UserBalanceClickListener implements View.OnClickListener {
    public final int kind;

    public final UserBalanceActivity activity;

    public UserBalanceClickListener(UserBalanceActivity userBalanceActivity, int i) {
        this.kind = i;
        this.activity = userBalanceActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        UserBalanceActivity userBalanceActivity = this.activity;
        switch (i) {
            case 0:
                // Acts only while needsRefresh is true and clears it, so a second tap before it is
                // set again does nothing.
                if (userBalanceActivity.needsRefresh) {
                    AnalyticsTracker.getInstance(userBalanceActivity)
                            .trackEvent(userBalanceActivity.logTag, "botao", "click", "comprar-rotativos", null, false);
                    userBalanceActivity.needsRefresh = false;
                    userBalanceActivity.openProductList("ORDER", null, null);
                    break;
                }
                break;
            default:
                int i2 = UserBalanceActivity.INITIAL_CODE;
                // Here the help center opens before the analytics event is sent, the reverse of
                // the order in case 0.
                userBalanceActivity.openHelpCenter("ORDER", null);
                AnalyticsTracker.getInstance(userBalanceActivity)
                        .trackEvent(userBalanceActivity.logTag, "botao", "click", "ajuda", null, false);
                break;
        }
    }
}
