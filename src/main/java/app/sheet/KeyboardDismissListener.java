/*
 * Handles clicks for PasswordSheet views by type. Types 0 and 1 hide the sheet. Any other type
 * closes the soft keyboard for the sheet's root window and then, 300 ms later on the main thread,
 * runs a PasswordTask for the sheet.
 */
package app.sheet;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardDismissListener implements View.OnClickListener {

    public final int type;
    public final PasswordSheet sheet;

    public KeyboardDismissListener(PasswordSheet sheet, int type) {
        this.type = type;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
            case 1:
                sheet.hide();
                return;
            // Unlike types 0 and 1, this branch does not call sheet.hide() itself.
            default: {
                Context context = sheet.getContext();

                Object service = context.getSystemService(Context.INPUT_METHOD_SERVICE);

                InputMethodManager inputMethodManager = (InputMethodManager) service;
                // The root view's window token tells the input method manager which window's
                // keyboard to close.
                inputMethodManager.hideSoftInputFromWindow(sheet.binding.getRoot().getWindowToken(), 0);

                // give the keyboard time to close before continuing
                new Handler(Looper.getMainLooper()).postDelayed(new PasswordTask(sheet, 0), 300L);
            }
        }
    }
}
