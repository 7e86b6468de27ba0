/*
 * Dialog button listener that closes the dialog it is attached to, whichever button index is
 * reported.
 */
package app.listeners2;

import android.content.DialogInterface;

/**
 * Dismisses the dialog; mode 5 also accepts a null dialog.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {

    /**
     * Only 5 changes behaviour; 0 to 7 and every unlisted value fall through to a plain dismiss.
     */
    public final int mode;

    public DismissClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (mode) {

            case 0:
                // Every mode except 5 calls dismiss directly, so these modes require a non-null
                // dialog.
                dialog.dismiss();

                break;

            case 1:
                dialog.dismiss();

                break;

            case 2:
                dialog.dismiss();

                break;

            case 3:
                dialog.dismiss();

                break;

            case 4:
                dialog.dismiss();

                break;

            case 5:
                // A null dialog makes this mode a no-op instead of throwing.
                if (dialog != null) {
                    dialog.dismiss();
                }

                break;

            case 6:
                dialog.dismiss();

                break;

            case 7:
                dialog.dismiss();

                break;

            default:
                dialog.dismiss();

                break;
        }

    }
}
