/*
 * Runnable for a BankSlipAddressSheet, run after a delay (AddressSheetClickAction posts it with
 * action 1 after 400 ms). It reads and writes the sheet's state, inputState and focusedInput
 * fields.
 */
package app.sheet;

import android.view.inputmethod.InputMethodManager;

import br.com.dormerix.zonaazul.view.FormMaskedInputView;

import com.google.android.material.textfield.TextInputEditText;

import org.jetbrains.annotations.NotNull;

/**
 * Deferred work for the bank slip address sheet: a non-zero action (its close button) clears the state and closes it;
 * zero reopens the keyboard on the saved field.
 */
public final class FormFieldTask implements Runnable {

    public final int action;

    @NotNull
    public final BankSlipAddressSheet target;

    public FormFieldTask(@NotNull BankSlipAddressSheet target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        if (this.action != 0) {
            BankSlipAddressSheet sheet = this.target;
            int tag = BankSlipAddressSheet.DEFAULT_VALUE;
            // The state is cleared only when the sheet has a state-list adapter. The sheet is
            // hidden either way.
            if (sheet.adapter != null) {
                sheet.state = null;
                sheet.binding.inputState.setText("");
            }
            sheet.hide();
            return;
        }
        BankSlipAddressSheet sheet = this.target;
        FormMaskedInputView focusedInput = sheet.focusedInput;
        if (focusedInput != null) {
            TextInputEditText editText = focusedInput.getEditText();
            InputMethodManager inputMethodManager =
                    (InputMethodManager) sheet.getContext().getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        // Cleared even when no field was saved, so a saved field is used at most once.
        sheet.focusedInput = null;
    }
}
