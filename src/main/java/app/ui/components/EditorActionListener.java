/*
 * Handles the keyboard action key of the owning sheet's input field. Both kinds behave alike and
 * differ only in the kind of FieldActionRunnable they post afterwards.
 */
package app.ui.components;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Editor action of the RENAVAM sheet: if the input field is enabled,
 * submits and continues on the main looper after 300 ms.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {

    /**
     * Kind 0 posts FieldActionRunnable kind 1. Any other value posts kind 2.
     */
    public final int kind;
    public final RegisterVehicleSheet owner;

    public EditorActionListener(RegisterVehicleSheet owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (kind) {
            case 0: {
                RegisterVehicleSheet sheet = owner;
                // When the field is disabled, nothing is submitted or posted, but the action is
                // still reported as handled.
                if (sheet.binding.inputField.isEnabled()) {
                    sheet.submit();
                    // Each action creates a new Handler on the main looper, so two quick presses
                    // post two runnables.
                    new Handler(Looper.getMainLooper())
                            .postDelayed(new FieldActionRunnable(sheet, 1), 300);
                }
                // Returning true consumes the action, so the framework skips its default handling
                // of the action key.
                return true;
            }
            default: {
                RegisterVehicleSheet sheet = owner;
                if (sheet.binding.inputField.isEnabled()) {
                    sheet.submit();
                    new Handler(Looper.getMainLooper())
                            .postDelayed(new FieldActionRunnable(sheet, 2), 300);
                }
                return true;
            }
        }
    }
}
