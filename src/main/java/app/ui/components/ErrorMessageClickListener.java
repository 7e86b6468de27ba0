/*
 * Dismisses its ErrorMessageView on click. The constructor wires kind 1 to the dismiss view and
 * show wires kind 0 to the action view; both kinds act the same.
 */
package app.ui.components;

import android.view.View;

/**
 * Dismisses the owning error message when clicked.
 */
public final class ErrorMessageClickListener implements View.OnClickListener {

    public final int kind;
    public final ErrorMessageView owner;

    public ErrorMessageClickListener(ErrorMessageView owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                owner.dismiss();
                return;
            }
            default: {
                owner.dismiss();
            }
        }
    }
}
