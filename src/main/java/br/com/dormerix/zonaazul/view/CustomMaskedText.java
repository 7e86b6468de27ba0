/*
 * A text field with a money mask, an action button and a subtitle, configured from a FuelQuestion.
 * The constructor inflates the layout, attaches a MoneyMaskWatcher to the input, wires the action
 * button and focuses the input. getMaskedText returns the text as shown, and getText strips its
 * separators to leave bare digits. Two static helpers rebuild a separated string from a digit
 * string by its length: one with dots only, one with a decimal comma.
 */
package br.com.dormerix.zonaazul.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.binding.CustomMaskedTextBinding;
import components.BookingListItems;
import app.listeners2.ActionClickListener2;
import app.masks.MoneyMaskWatcher;

import br.com.dormerix.zonaazul.model.FuelQuestion;
import br.com.jalravo.ftz.R;

import com.google.android.material.textfield.TextInputEditText;

public class CustomMaskedText extends FrameLayout
{
    public String placeholder;

    public boolean decimal;

    public CustomMaskedTextBinding binding;

    public CustomMaskedText(@NonNull final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        // The editor preview returns right after inflating, so binding stays unassigned and every
        // method below that reads binding needs the data-binding path.
        if (isInEditMode())
        {
            LayoutInflater.from(context).inflate(R.layout.component_custom_masked_text, this, true);
            return;
        }

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.component_custom_masked_text, this, true);
        // The maximum length starts at 6 here and is raised to 10 once a FuelQuestion is applied.
        binding.setMaxLength(6);
        final TextInputEditText input = binding.input;
        input.addTextChangedListener(new MoneyMaskWatcher(this, context, 1));
        binding.actionButton.setOnClickListener(new ActionClickListener2(this, 19));
        // placeholder has no initializer and nothing sets it before this line, so it still holds
        // its default here; the placeholder text proper arrives in setFuelQuestion.
        input.setText(placeholder);
        input.requestFocus();
    }

    public String getMaskedText()
    {
        final Editable editable = getEditable();
        // Null and empty editables both give "", so callers never receive null.
        return editable == null || editable.toString().isEmpty() ? "" : editable.toString();
    }

    private Editable getEditable()
    {
        final var input = binding.input;
        if (input == null) return null;
        return input.getText();
    }

    public TextInputEditText getInput()
    {
        return binding.input;
    }

    /**
     * Removes every comma and dot; the dot is escaped because replaceAll takes a regex. Example:
     * "1.234,56" becomes "123456".
     */
    public String getText()
    {
        return getMaskedText().replaceAll(",", "").replaceAll("\\.", "");
    }

    public void setFocus()
    {
        binding.input.requestFocus();
    }

    /**
     * A null question is ignored. Otherwise it sets the subtitle and the max length of 10 and
     * shows the placeholder with the cursor at its end. decimal is true only when getDecimal is
     * above 0, and a null getDecimal counts as 0.
     */
    public void setFuelQuestion(final FuelQuestion fuelQuestion)
    {
        if (fuelQuestion != null)
        {
            binding.setSubtitle(fuelQuestion.getSubtitle());
            binding.setMaxLength(10);

            placeholder = fuelQuestion.getPlaceholder();
            binding.input.setText(placeholder);
            binding.input.setSelection(binding.input.getEditableText().length());

            final int digits = fuelQuestion.getDecimal() != null ? fuelQuestion.getDecimal() : 0;
            decimal = digits > 0;
            binding.input.setText(placeholder);
        }
    }

    public void setListener(BookingListItems listBookingListener)
    {

    }

    /**
     * Treats the last three characters as the group after the first dot and adds thousands dots
     * for longer strings. Examples: "5" gives "0.005", "12345" gives "12.345", "1234567" gives
     * "1.234.567". Lengths from 1 to 9 are handled, and any other length, including 0, gives "0".
     */
    public static String formatWithDot(final CustomMaskedText customMaskedText, final String text)
    {
        final int n = text.length();
        return switch (text.length())
        {
            case 1         -> "0.00" + text;
            case 2         -> "0.0" + text;
            case 3         -> "0." + text;
            case 4         -> String.format("%c.%s", text.charAt(0), text.substring(1, n));
            case 5         -> String.format("%s.%s", text.substring(0, 2), text.substring(2, n));
            case 6         -> String.format("%s.%s", text.substring(0, 3), text.substring(3, n));
            case 7         -> String.format("%c.%s.%s", text.charAt(0), text.substring(1, 4), text.substring(4, n));
            case 8         -> String.format("%s.%s.%s", text.substring(0, 2), text.substring(2, 5), text.substring(5, n));
            case 9         -> String.format("%s.%s.%s", text.substring(0, 3), text.substring(3, 6), text.substring(6, n));
            default        -> "0";
        };
    }

    /**
     * Puts the last two characters after a comma and uses dots as thousands separators. Examples:
     * "5" gives "0,05", "123" gives "1,23", "12345678" gives "123.456,78". Lengths 0 and above 8
     * keep the initial "0".
     */
    public static String formatWithComma(final CustomMaskedText customMaskedText, final String text)
    {
        String result = "0";
        final int n = text.length();
        switch (text.length())
        {
            case 1:
                result = "0,0" + text;
                break;
            case 2:
                result = "0," + text;
                break;
            case 3:
                result = String.format("%c,%s", text.charAt(0), text.substring(1, n));
                break;
            case 4:
                result = String.format("%s,%s", text.substring(0, 2), text.substring(2, n));
                break;
            case 5:
                result = String.format("%s,%s", text.substring(0, 3), text.substring(3, n));
                break;
            case 6:
                result = String.format("%c.%s,%s", text.charAt(0), text.substring(1, 4), text.substring(4, n));
                break;
            case 7:
                result = String.format("%s.%s,%s", text.substring(0, 2), text.substring(2, 5), text.substring(5, n));
                break;
            case 8:
                result = String.format("%s.%s,%s", text.substring(0, 3), text.substring(3, 6), text.substring(6, n));
                break;
        }
        return result;
    }

    public CustomMaskedText(@NonNull final Context context, final AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CustomMaskedText(@NonNull final Context context)
    {
        this(context, null, 0);
    }
}
