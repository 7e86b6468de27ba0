/*
 * Click listener that dismisses the given BottomSheetView on any click; every mode value takes the
 * same dismiss path.
 */
package app.ui.components;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {

    public final BottomSheetView action;
    public final int mode;

    public ClickDispatcher(final BottomSheetView action, final int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            default:
                action.dismiss();
        }
    }
}
