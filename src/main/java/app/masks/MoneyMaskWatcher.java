/*
 * Reformats money input as the user types, in one of three modes picked by kind. afterTextChanged
 * strips commas and dots and parses the remaining digits as a long, so leading zeros drop. It then
 * writes back the formatted value and puts the cursor at the end. Mode 0 works on a plain edit
 * text with a fixed prefix and formats through formatMoneyDigits. Mode 1 and the default mode
 * format through a CustomMaskedText or a MoneyView and also recolor text. The watcher detaches
 * itself around each rewrite so that its own setText call does not fire it again.
 */
package app.masks;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.binding.CustomMaskedTextBinding;
import app.binding.MoneyBinding;
import app.compose.util.ComposeHelpers;

import br.com.dormerix.zonaazul.view.CustomMaskedText;
import br.com.dormerix.zonaazul.view.MoneyView;
import br.com.jalravo.ftz.R;

import com.google.android.material.textfield.TextInputEditText;

public final class MoneyMaskWatcher implements TextWatcher {
    /**
     * 0 selects the prefixed edit text, 1 selects a CustomMaskedText, and any other value selects
     * a MoneyView.
     */
    public final int kind;
    /**
     * Holds the prefix string in mode 0; otherwise it holds the view that afterTextChanged casts
     * according to kind.
     */
    public final Object value;
    /**
     * Holds the edit text being watched in mode 0; otherwise it holds the Context used to look up
     * colors.
     */
    public final Object target;

    public MoneyMaskWatcher(TextInputEditText editText, String prefix) {
        this.kind = 0;
        this.target = editText;
        // A null prefix becomes empty because afterTextChanged passes it to String.replace, which
        // throws on null.
        this.value = prefix == null ? "" : prefix;
    }

    public MoneyMaskWatcher(FrameLayout frameLayout, Context context, int kind) {
        // The frame layout must be a CustomMaskedText when kind is 1 and a MoneyView otherwise, or
        // the cast in afterTextChanged fails.
        this.kind = kind;
        this.value = frameLayout;
        this.target = context;
    }

    // Formats a digit string with "." thousands separators and "," before the last two digits
    public static String formatMoneyDigits(String str) {
        // Short inputs are padded to two decimals, so "7" gives "0,07" and "42" gives "0,42".
        // Length 0 and lengths above 11 fall to the default and give "0".
        switch (str.length()) {
            case 1:
                return "0,0".concat(str);
            case 2:
                return "0,".concat(str);
            case 3: {
                // With three digits the comma goes after the first digit, so "123" starts as "1,"
                // before the digits from index 1 are appended.
                StringBuilder sb = new StringBuilder().append(str.charAt(0)).append(",");
                int length = str.length();
                return ComposeHelpers.appendSubstring(1, length, str, sb);
            }
            case 4: {
                StringBuilder sb = new StringBuilder();
                com.google.android.libraries.places.internal.a_2.t(0, 2, str, ",", sb);
                int length2 = str.length();
                return ComposeHelpers.appendSubstring(2, length2, str, sb);
            }
            case 5: {
                StringBuilder sb = new StringBuilder();
                com.google.android.libraries.places.internal.a_2.t(0, 3, str, ",", sb);
                int length3 = str.length();
                return ComposeHelpers.appendSubstring(3, length3, str, sb);
            }
            case 6: {
                StringBuilder sb = new StringBuilder();
                sb.append(str.charAt(0));
                sb.append(".");
                com.google.android.libraries.places.internal.a_2.t(1, 4, str, ",", sb);
                int length4 = str.length();
                return ComposeHelpers.appendSubstring(4, length4, str, sb);
            }
            case 7: {
                StringBuilder sb = new StringBuilder();
                com.google.android.libraries.places.internal.a_2.t(0, 2, str, ".", sb);
                com.google.android.libraries.places.internal.a_2.t(2, 5, str, ",", sb);
                int length5 = str.length();
                return ComposeHelpers.appendSubstring(5, length5, str, sb);
            }
            case 8: {
                StringBuilder sb = new StringBuilder();
                com.google.android.libraries.places.internal.a_2.t(0, 3, str, ".", sb);
                com.google.android.libraries.places.internal.a_2.t(3, 6, str, ",", sb);
                int length6 = str.length();
                return ComposeHelpers.appendSubstring(6, length6, str, sb);
            }
            case 9: {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(str.charAt(0));
                sb2.append(".");
                com.google.android.libraries.places.internal.a_2.t(1, 4, str, ".", sb2);
                com.google.android.libraries.places.internal.a_2.t(4, 7, str, ",", sb2);
                int length7 = str.length();
                return ComposeHelpers.appendSubstring(7, length7, str, sb2);
            }
            case 10: {
                StringBuilder sb = new StringBuilder();
                com.google.android.libraries.places.internal.a_2.t(0, 2, str, ".", sb);
                com.google.android.libraries.places.internal.a_2.t(2, 5, str, ".", sb);
                com.google.android.libraries.places.internal.a_2.t(5, 8, str, ",", sb);
                int length8 = str.length();
                return ComposeHelpers.appendSubstring(8, length8, str, sb);
            }
            case 11: {
                StringBuilder sb = new StringBuilder();
                com.google.android.libraries.places.internal.a_2.t(0, 3, str, ".", sb);
                com.google.android.libraries.places.internal.a_2.t(3, 6, str, ".", sb);
                com.google.android.libraries.places.internal.a_2.t(6, 9, str, ",", sb);
                int length9 = str.length();
                return ComposeHelpers.appendSubstring(9, length9, str, sb);
            }
            default:
                return "0";
        }
    }

    private void skipAfterEditA(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void skipAfterEditB(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void skipAfterEditC(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void skipBeforeEditA(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void skipBeforeEditB(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void skipBeforeEditC(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int i = this.kind;
        long j = 0;
        String str = "";
        Object obj = this.target;
        Object obj2 = this.value;
        switch (i) {
            case 0:
                EditText editText = (EditText) obj;
                // The listener is removed before setText and added back after the try, even when
                // parsing fails, so the rewrite does not re-enter this method.
                editText.removeTextChangedListener(this);
                try {
                    // Only the prefix, commas and dots are stripped. Any other character left in
                    // makes parseLong throw, and the text then stays as typed.
                    String replace = editable.toString().replace((String) obj2, str);
                    String replaceAll = replace.replaceAll(",", str);
                    // The dot is escaped because replaceAll takes a regular expression, where a
                    // bare dot would match every character.
                    String replaceAll2 = replaceAll.replaceAll("\\.", str);
                    if (!replaceAll2.isEmpty()) {
                        // Parsing drops leading zeros: when "0,12" gets a typed "3", "0123"
                        // becomes 123, which formatMoneyDigits turns into "1,23".
                        j = Long.parseLong(replaceAll2);
                    }
                    if (!replaceAll2.isEmpty()) {
                        str = formatMoneyDigits(Long.toString(j));
                    }
                    // When no digits are left, str is still empty, so only the prefix remains in
                    // the field.
                    editText.setText(((String) obj2) + str);
                    // Puts the cursor at the end so that each new digit lands on the right.
                    editText.setSelection(editText.getText() != null ? editText.getText().length() : 0);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                editText.addTextChangedListener(this);
                return;
            case 1:
                CustomMaskedText customMaskedText = (CustomMaskedText) obj2;
                CustomMaskedTextBinding customMaskedTextBinding = customMaskedText.binding;
                customMaskedTextBinding.editText.removeTextChangedListener(this);
                try {
                    Context context = (Context) obj;
                    String replaceAll3 = editable.toString().replaceAll(",", str).replaceAll("\\.", str);
                    // Digits that overflow a long also throw NumberFormatException, which is
                    // caught below and leaves the text unformatted.
                    long j2 = replaceAll3.isEmpty() ? 0 : Long.parseLong(replaceAll3);
                    if (!replaceAll3.isEmpty()) {
                        // The view's decimal flag picks between its comma format and its dot
                        // format.
                        if (customMaskedText.decimal) {
                            str = CustomMaskedText.formatWithComma(customMaskedText, Long.toString(j2));
                        } else {
                            str = CustomMaskedText.formatWithDot(customMaskedText, Long.toString(j2));
                        }
                    }
                    customMaskedTextBinding.editText.setText(str);
                    if (!replaceAll3.isEmpty()) {
                        j = Long.parseLong(replaceAll3);
                    }
                    // A zero value, including an all-zero string, shows in the secondary color;
                    // any positive value uses the primary color.
                    customMaskedTextBinding.editText.setTextColor(context.getColor(j > 0 ? R.color.textColorPrimary : R.color.textColorSecondary));
                    customMaskedTextBinding.editText.setSelection(customMaskedTextBinding.editText.getText() != null ? customMaskedTextBinding.editText.getText().length() : 0);
                } catch (NumberFormatException e2) {
                    e2.printStackTrace();
                }
                customMaskedTextBinding.editText.addTextChangedListener(this);
                return;
            default:
                MoneyView moneyView = (MoneyView) obj2;
                MoneyBinding moneyBinding = moneyView.binding;
                moneyBinding.input.removeTextChangedListener(this);
                try {
                    Context context2 = (Context) obj;
                    String replaceAll4 = editable.toString().replaceAll(",", str).replaceAll("\\.", str);
                    if (!replaceAll4.isEmpty()) {
                        j = Long.parseLong(replaceAll4);
                    }
                    if (!replaceAll4.isEmpty()) {
                        str = MoneyView.formatMoney(moneyView, Long.toString(j));
                    }
                    moneyBinding.input.setText(str);
                    int length = moneyBinding.input.getText() != null ? moneyBinding.input.getText().length() : 0;
                    moneyBinding.input.setSelection(length);
                    // Unlike mode 1, the label color here depends on whether the formatted text is
                    // empty, not on the numeric value.
                    moneyBinding.label.setTextColor(length == 0 ? context2.getColor(R.color.textColorSecondary) : context2.getColor(R.color.colorAccent));
                } catch (NumberFormatException e3) {
                    e3.printStackTrace();
                }
                moneyBinding.input.addTextChangedListener(this);
                return;
        }
    }

    /**
     * No kind does any work before or during an edit; all reformatting waits for afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
        }
    }
}
