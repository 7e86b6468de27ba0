/*
 * Runnable that does one of two things on the auto-recharge activity, chosen by kind: 0 hides the
 * loading indicator, and any other value reloads the data.
 */
package app.zalrelor;

import br.com.dormerix.zonaazul.activity.tag.old.ZalreLorAutoRechargeActivity;

public final class ZalreLorAutoRechargeRunnable implements Runnable {
    public final int kind;
    public final ZalreLorAutoRechargeActivity activity;

    /**
     * kind is the second constructor argument. The activity is held strongly for as long as this
     * Runnable is referenced.
     */
    public ZalreLorAutoRechargeRunnable(ZalreLorAutoRechargeActivity zalreLorAutoRechargeActivity, int kind) {
        this.kind = kind;
        this.activity = zalreLorAutoRechargeActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        ZalreLorAutoRechargeActivity zalreLorAutoRechargeActivity = this.activity;
        switch (kind) {
            case 0: {
                int defaultValue = ZalreLorAutoRechargeActivity.DEFAULT_VALUE;
                zalreLorAutoRechargeActivity.showLoading(false);
                return;
            }
            default: {
                int defaultValue = ZalreLorAutoRechargeActivity.DEFAULT_VALUE;
                zalreLorAutoRechargeActivity.reloadData();
                return;
            }
        }
    }
}
