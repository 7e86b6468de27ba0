/*
 * Updates one of three kinds of target after each edit, all in afterTextChanged: it re-validates a
 * masked form input, mirrors a typed PIN into digit boxes and a digit array, or parses an odometer
 * entry into a sheet.
 */
package app.touch;

import android.text.Editable;
import android.text.TextWatcher;

import app.sheet.MaintenanceSelectPartsSheet;

import br.com.dormerix.zonaazul.view.FormMaskedInputView;
import br.com.dormerix.zonaazul.view.PinConfirmView;

/**
 * Text watcher of several inputs; kind picks the target: 1 a FormMaskedInputView (re-validates),
 * 2 a PinConfirmView (fills the digit boxes and checks a complete PIN), 3 the odometer field of a
 * MaintenanceSelectPartsSheet (keeps the typed value).
 */
public final class PinTextWatcher implements TextWatcher {
    /**
     * The casts below throw ClassCastException if target doesn't match kind, and any kind other
     * than 1 or 2 takes the sheet path.
     */
    public final Object target;
    public final int kind;

    public PinTextWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 1:
                ((FormMaskedInputView) target).validate();
                return;
            case 2: {
                PinConfirmView view = (PinConfirmView) target;
                if (!view.inputEnabled) return;
                String text = s.toString();
                // Length is clamped to the box count. With four boxes, "123" bullets boxes 0 to 2,
                // clears box 3 and stores 0 there, with no check; "12345" fills all four boxes,
                // drops the 5 and calls checkPin.
                int length = Math.min(text.length(), view.digitViews.length);
                view.digitCount = length;
                for (int i = 0; i < view.digitViews.length; i++) {
                    view.digitViews[i].setText(i < length ? "•" : "");
                    view.digits[i] = i < length ? text.charAt(i) : 0;
                }
                if (length == view.digitViews.length) view.checkPin();
                return;
            }
            default: {
                MaintenanceSelectPartsSheet sheet = (MaintenanceSelectPartsSheet) target;
                // Non-digits are stripped, so "12.345 km" gives 12345, and text with no digits
                // gives null. More digits than a long can hold makes Long.valueOf throw
                // NumberFormatException.
                String digits = s.toString().replaceAll("\\D", "");
                sheet.odometer = digits.isEmpty() ? null : Long.valueOf(digits);
            }
        }
    }
}
