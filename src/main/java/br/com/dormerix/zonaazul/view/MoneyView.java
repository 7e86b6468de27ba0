/*
 * A money input field built from a data-bound layout. It caps the input at six and attaches a mask
 * watcher that receives this view. formatMoney turns a plain digit string into its display form
 * with a decimal comma. getText does the reverse, removing every comma and dot so callers get back
 * only the digits. In edit mode the layout is inflated without a binding, so every method that
 * goes through binding needs the normal runtime path.
 */
package br.com.dormerix.zonaazul.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import br.com.jalravo.ftz.R;

import com.google.android.libraries.places.internal.a_2;

import app.masks.MoneyMaskWatcher;

import app.ui.components.MoneyListener;

import app.binding.MoneyBinding;

import app.compose.util.ComposeHelpers;

public class MoneyView extends FrameLayout {

    public MoneyBinding binding;


    public MoneyView(@NonNull Context context) {
        this(context, null);

    }

    public MoneyView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoneyView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout preview gets a plain inflation, so binding stays null and no mask watcher is
        // attached.
        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.component_money, this, true);
        } else {
            this.binding = (MoneyBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.component_money, this, true);
            // Six matches the longest digit string that formatMoney formats; any other length
            // falls through to "0".
            this.binding.setMaxLength(6);
            this.binding.input.addTextChangedListener(new MoneyMaskWatcher(this, context, 2));
        }
    }


    // Inserts the decimal comma and the thousands dot into a digit string of up to six digits
    public static String formatMoney(MoneyView moneyView, String text) {
        String value = text.toString();
        int length = text.length();
        final StringBuilder stringBuilder = new StringBuilder();
        // The digit count picks the layout. "5" gives "0,05" and "12" gives "0,12". "123" becomes
        // "1," followed by the rest. Lengths four to six are built in stringBuilder with a split
        // index that grows with the length. An empty string, or one longer than six, returns "0".
        switch (length) {
            case 1:
                return "0,0".concat(value);
            case 2:
                return "0,".concat(value);
            case 3:
                value = ComposeHelpers.appendSubstring(1, length, value, stringBuilder.append(value.charAt(0)).append(","));
                return value;
            case 4:
                a_2.t(0, 2, value, ",", stringBuilder);
                value = ComposeHelpers.appendSubstring(2, length, value, stringBuilder);
                return value;
            case 5:
                a_2.t(0, 3, value, ",", stringBuilder);
                value = ComposeHelpers.appendSubstring(3, length, value, stringBuilder);
                return value;
            case 6:
                stringBuilder.append(value.charAt(0)).append(".");
                a_2.t(1, 4, value, ",", stringBuilder);
                value = ComposeHelpers.appendSubstring(4, length, value, stringBuilder);
                return value;
            default:
        }
        return "0";
    }

    private Editable getEditable() {
        if (this.binding.input == null) {
            return null;
        }
        return this.binding.input.getText();
    }

    public void setListener(MoneyListener listener) {
    }

    public void setText(String s) {
        this.binding.input.setText(s);
    }

    public void setMaxLength(Integer maxLength) {
        this.binding.setMaxLength(maxLength);
    }

    public String getText() {
        Editable editable = getEditable();
        // The dot is escaped because replaceAll takes a regex, where a bare "." would match every
        // character. For example, "1.234,56" yields "123456", and a missing or empty text yields
        // "".
        String value = (editable != null && !editable.toString().isEmpty()) ? editable.toString().replaceAll(",", "").replaceAll("\\.", "") : "";
        return value;
    }

    public void setFocus() {
        this.binding.input.requestFocus();
    }


}
