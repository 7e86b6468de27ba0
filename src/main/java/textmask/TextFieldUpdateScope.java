/*
 * Implements TextWatcher so that each edit runs the whole mask again over the field's current
 * content. The letters and digits are pulled out, laid into the mask and written back only when
 * the result differs. The updating flag guards that write, because replacing the text fires
 * afterTextChanged again.
 */
package textmask;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Applies a mask to an EditText while the user types: each '#' of the mask takes the next typed
 * letter or digit, every other mask character is inserted as is ("###.###" turns "123456" into
 * "123.456").
 */
public final class TextFieldUpdateScope implements TextWatcher {
    public final EditText editText;
    public final Object mask;
    public boolean updating;

    public TextFieldUpdateScope(EditText editText, String mask) {
        this.editText = editText;
        this.mask = mask;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (updating || mask == null) return;
        String pattern = (String) mask;
        StringBuilder raw = new StringBuilder();
        // Anything that is not a letter or digit is dropped, including mask characters already in
        // the field, so "123.4" yields "1234" and is formatted again from scratch.
        for (int i = 0; i < s.length(); i++) {
            if (Character.isLetterOrDigit(s.charAt(i))) raw.append(s.charAt(i));
        }
        StringBuilder out = new StringBuilder();
        int next = 0;
        // Stops at the first mask position after the input runs out, so "###.###" with "1234"
        // gives "123.4", and with "123" it gives "123" with no trailing dot; input beyond the
        // mask's last '#' is discarded.
        for (int i = 0; i < pattern.length() && next < raw.length(); i++) {
            char c = pattern.charAt(i);
            out.append(c == '#' ? raw.charAt(next++) : c);
        }
        // An unchanged result skips the replace, so already formatted text is not written back.
        if (out.toString().equals(s.toString())) return;
        updating = true;
        // The field's input filters (setDigits' allow-list) are for what is typed, not for the
        // mask's own characters: they step aside while the formatted text goes in.
        InputFilter[] filters = s.getFilters();
        s.setFilters(new InputFilter[0]);
        s.replace(0, s.length(), out);
        s.setFilters(filters);
        updating = false;
    }
}
