/*
 * Dialog button listener that runs a stored action. Index 0 only invokes it, and any other index
 * invokes it and then dismisses the dialog.
 */
package app.listeners2;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int index;
    public final Function0 action;

    public DialogClickListener2(int i, Function0 function0) {
        this.index = i;
        this.action = function0;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.index) {
            case 0:
                this.action.invoke();
                break;
            default:
                this.action.invoke();
                // The action has already run at this point, so a null dialog only skips the
                // dismissal.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    break;
                }
                break;
        }
    }
}
