/*
 * Runs one of five deferred UI updates on the activation screen, picked by the action code fixed
 * at construction. Code 0 refreshes the location, 1 shows the progress indicator and 3 hides it, 2
 * shows the confirm sheet, and any other code resizes the bottom spacer.
 */
package app.listeners2;

import br.com.dormerix.zonaazul.activity.ActivationActivity;

public final class ActivationRunnable implements Runnable {
    public final int action;
    public final ActivationActivity activity;

    public ActivationRunnable(ActivationActivity instance, int action) {
        this.action = action;
        this.activity = instance;
    }

    @Override
    public final void run() {
        int action = this.action;
        ActivationActivity activationActivity = this.activity;
        switch (action) {
            case 0: {
                int defaultState = ActivationActivity.DEFAULT_STATE;
                activationActivity.refreshLocation(false);
                return;
            }
            case 1: {
                int defaultState = ActivationActivity.DEFAULT_STATE;
                activationActivity.setProgressVisible(true);
                return;
            }
            case 2:
                activationActivity.showConfirmSheet(activationActivity.confirmSheetView, false);
                return;
            case 3: {
                int defaultState = ActivationActivity.DEFAULT_STATE;
                activationActivity.setProgressVisible(false);
                return;
            }
            default:
                // The measured height is zero until the sheet content has been measured, so this
                // step only gives a real height after a layout pass has run.
                activationActivity.getBinding().bottomSpacer.getLayoutParams().height = activationActivity.getBinding().bottomSheetContent.getMeasuredHeight();
                // Changing the params alone does not relayout the spacer; requestLayout makes the
                // new height take effect.
                activationActivity.getBinding().bottomSpacer.requestLayout();
                return;
        }
    }
}
