/*
 * Runnable bound to a PasswordSheet, whose type picks the work. Type 0 passes the typed password
 * to the sheet's listener and hides the sheet. Any other value focuses the password field and
 * opens the soft keyboard. PasswordSheet.clearInput() posts type 1 after a 300 ms delay.
 */
package app.sheet;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.callback.DashboardRepository;
import br.com.dormerix.zonaazul.view.FormMaskedInputView;

import com.google.android.material.textfield.TextInputEditText;

public final class PasswordTask implements Runnable {
    public final int type;
    public final PasswordSheet sheet;

    public PasswordTask(PasswordSheet passwordSheet, int i2) {
        this.type = i2;
        this.sheet = passwordSheet;
    }

    @Override
    public final void run() {
        int i2 = this.type;
        PasswordSheet passwordSheet = this.sheet;
        switch (i2) {
            case 0:
                // Hands the typed password to the listener, then closes the sheet
                PasswordEventListener listener = passwordSheet.listener;
                if (listener != null) {
                    FormMaskedInputView maskedInput = passwordSheet.maskedInput;
                    ((DashboardRepository) listener).onPasswordEntered(maskedInput != null ? maskedInput.getText() : null);
                }
                // Runs even when there is no listener, so the sheet always closes.
                passwordSheet.hide();
                return;
            default:
                // Focuses the password field and opens the soft keyboard
                FormMaskedInputView maskedInput2 = passwordSheet.maskedInput;
                if (maskedInput2 != null) {
                    View editText = maskedInput2.getEditText();
                    if (editText != null) {
                        editText.requestFocus();
                    }
                }
                // Focus is requested first, so the keyboard opens for a focused field.
                // SHOW_IMPLICIT marks the request as not made directly by the user.
                if (maskedInput2 != null) {
                    TextInputEditText inputEditText = maskedInput2.getEditText();
                    if (inputEditText != null) {
                        Object systemService = passwordSheet.getContext().getSystemService("input_method");
                        ((InputMethodManager) systemService).showSoftInput(inputEditText, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
                return;
        }
    }
}
