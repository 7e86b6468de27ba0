package app.listeners2;

import android.app.Dialog;

import app.util2.AppUtils;
import br.com.dormerix.zonaazul.activity.RalvoTorActivity;
import br.com.jalravo.ftz.R;

/**
 * Modes:
 * <ul>
 * <li><b>0: Load the restriction status</b></li>
 * <li><b>Other: Ask for the alarm permission</b></li>
 * </ul>
 */
public final class RalvoTorRunnable implements Runnable {

    public final int mode;
    public final RalvoTorActivity activity;

    public RalvoTorRunnable(RalvoTorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {

        Dialog dialog;

        switch (mode) {

            case 0:

                activity.loadRestrictionStatus(false);

                break;

            // Ask for the alarm permission
            default:

                // The Yes button runs mode 0 of RalvoTorClickListener, which requests
                // the exact alarm permission.
                dialog = AppUtils.createLoadingDialog(activity).setTitle(R.string.global_dialog_warning_title)
                        .setMessage(R.string.alarm_permission_request_dialog)
                        .setPositiveButton(R.string.global_yes, new RalvoTorClickListener(activity, 0))
                        .setNeutralButton(R.string.global_no, new DismissClickListener(8)).create();

                // The dialog is not shown once the activity is finishing, since showing it then
                // could fail.
                if (!activity.isFinishing()) {
                    dialog.show();
                }

                break;
        }

    }
}
