/*
 * On dismissal, calls dismiss again on the same dialog that reported it.
 */
package app.listeners2;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public DialogDismissListener() {
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
