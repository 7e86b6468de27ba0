/*
 * Deferred task for the pending bank slip screen. It sets the activity's pending action to
 * FETCH_ORDER and then calls onLocationRefreshed with false. Every action value, 0 to 3 and any
 * other, runs these same two steps, so the code passed at construction does not change the
 * outcome.
 */
package app.listeners2;

import br.com.dormerix.zonaazul.activity.PendingBankSlipActivity;

public final class PendingBankSlipRunnable implements Runnable {
    public final int action;
    public final PendingBankSlipActivity activity;

    public PendingBankSlipRunnable(PendingBankSlipActivity instance, int action) {
        this.action = action;
        this.activity = instance;
    }

    @Override
    public final void run() {
        int action = this.action;
        PendingBankSlipActivity pendingBankSlipActivity = this.activity;
        switch (action) {
            case 0:
                // pendingAction is assigned before the refresh call, so it already holds
                // FETCH_ORDER when onLocationRefreshed runs.
                pendingBankSlipActivity.pendingAction = "FETCH_ORDER";
                pendingBankSlipActivity.onLocationRefreshed(false);
                return;
            case 1:
                pendingBankSlipActivity.pendingAction = "FETCH_ORDER";
                pendingBankSlipActivity.onLocationRefreshed(false);
                return;
            case 2:
                pendingBankSlipActivity.pendingAction = "FETCH_ORDER";
                pendingBankSlipActivity.onLocationRefreshed(false);
                return;
            case 3:
                pendingBankSlipActivity.pendingAction = "FETCH_ORDER";
                pendingBankSlipActivity.onLocationRefreshed(false);
                return;
            default:
                pendingBankSlipActivity.pendingAction = "FETCH_ORDER";
                pendingBankSlipActivity.onLocationRefreshed(false);
                return;
        }
    }
}
