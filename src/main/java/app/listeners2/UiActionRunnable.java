/*
 * Runs one UI change on the activation screen, chosen by the action code given at construction.
 * Codes 1, 3 and 6 show the action button, 2 scrolls to the bottom, and 4 hides the footer and the
 * button. Code 5 shows the loading view, 0 raises the alarm permission dialog, and any other code
 * hides the loading view.
 */
package app.listeners2;

import android.app.Dialog;

import app.util2.AppUtils;
import br.com.jalravo.ftz.R;

public final class UiActionRunnable implements Runnable {
    public final int action;
    public final AbstractActivationActivity activity;

    public UiActionRunnable(final AbstractActivationActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.action) {
            default: {
                this.activity.getBinding().loadingView.hide();
                break;
            }
            case 6: {
                BaseActivity.setViewVisibility(this.activity.getBinding().actionButton, true);
                break;
            }
            case 5: {
                this.activity.getBinding().loadingView.show();
                break;
            }
            case 4: {
                // 4 is INVISIBLE, so the footer keeps its space in the layout.
                this.activity.getBinding().footerView.setVisibility(4);
                BaseActivity.setViewVisibility(this.activity.getBinding().actionButton, false);
                break;
            }
            case 3: {
                BaseActivity.setViewVisibility(this.activity.getBinding().actionButton, true);
                break;
            }
            case 2: {
                // 130 is View.FOCUS_DOWN, so the scroll view goes to its end.
                this.activity.getBinding().scrollView.fullScroll(130);
                break;
            }
            case 1: {
                BaseActivity.setViewVisibility(this.activity.getBinding().actionButton, true);
                break;
            }
            case 0: {
                Dialog dialog = AppUtils.createLoadingDialog(this.activity).setTitle(R.string.global_dialog_warning_title).setMessage(R.string.alarm_permission_request_dialog).setPositiveButton(R.string.global_yes, new DialogClickListener(this.activity, 1)).setNeutralButton(R.string.global_no, new DismissClickListener(4)).create();
                dialog.getClass();
                // The dialog is only shown while the activity is not finishing, since showing one
                // on a closing window can fail.
                if (!this.activity.isFinishing()) {
                    dialog.show();
                }
                break;
            }
        }
    }
}
