package app.listeners2;

import android.content.DialogInterface;

import app.util2.AlarmScheduler;
import br.com.dormerix.zonaazul.activity.RalvoTorActivity;

/**
 * Modes:
 * <ul>
 * <li><b>0: Request the exact alarm permission</b></li>
 * <li><b>1: Uncheck the switch and request the exact alarm permission</b></li>
 * <li><b>Other: Uncheck the switch and dismiss</b></li>
 * </ul>
 */
public final class RalvoTorClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final RalvoTorActivity activity;

    public RalvoTorClickListener(RalvoTorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int where) {

        switch (mode) {

            case 0:
                AlarmScheduler.requestExactAlarmPermission(activity);
                break;

            case 1:
                // ignoreCheckChange is cleared after the switch is unchecked, so the check change
                // that setChecked causes is still ignored.
                activity.binding.switchView.setChecked(false);
                activity.ignoreCheckChange = false;
                AlarmScheduler.requestExactAlarmPermission(activity);
                break;

            default:
                activity.binding.switchView.setChecked(false);
                activity.ignoreCheckChange = false;
                // Only this mode dismisses the dialog itself.
                dialog.dismiss();
                break;
        }

    }
}
