/*
 * Handles the confirming button of a dialog. It cancels the timer identified by id and value
 * through AlarmScheduler for the stored activity, then dismisses the dialog if one was passed.
 */
package app.listeners2;

import android.content.DialogInterface;

import app.util2.AlarmScheduler;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final BaseMainActivity activity;
    public final long id;
    public final int value;

    public DialogConfirmListener(BaseMainActivity instance, long id, int value) {
        this.activity = instance;
        this.id = id;
        this.value = value;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int value = this.value;
        AlarmScheduler.cancelTimer(this.activity, this.id, value, true);
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
