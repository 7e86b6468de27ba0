/*
 * Shows a four-digit one-time code as separate digit TextViews with underlines, while the typing
 * itself goes into one input field from the inflated binding. The constructor attaches a key
 * listener and a text watcher to that input and a touch listener to the container. Each of them is
 * given this view, so they share its public fields: digits, currentIndex, updating and listener.
 * setText copies a string into the input and the digit views, and clear empties both and resets
 * their colors. setFocus and hideKeyboard show or hide the soft keyboard for the input.
 */
package br.com.dormerix.zonaazul.view;

import binding.OtpCodeBinding;

import common.OtpTouchListener;
import common.OtpTextWatcher;

import otp.OtpKeyListener;
import otp.OtpCodeListener;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import androidx.core.content.ContextCompat;

public class OTPCodeView extends FrameLayout {

    public final TextView[] digitViews;
    public final View[] underlineViews;
    public final OtpCodeBinding binding;

    public OtpCodeListener listener;
    public char[] digits;
    public boolean updating = true;
    public int currentIndex = 0;

    public OTPCodeView(@NonNull Context context) {
        this(context, null);
    }

    public OTPCodeView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OTPCodeView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates the layout and attaches it to this view, which provides the input, digit,
        // underline and container views used below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131558675, this, true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above, this hint lets autofill offer an SMS one-time code for the
            // input.
            binding.codeInput.setAutofillHints("smsOTPCode");
        }

        digitViews = new TextView[]{
                binding.digit1,
                binding.digit2,
                binding.digit3,
                binding.digit4};

        underlineViews = new View[]{
                binding.underline1,
                binding.underline2,
                binding.underline3,
                binding.underline4};

        // One slot per digit view, so four characters.
        digits = new char[digitViews.length];

        for (int i = 0; i <= digitViews.length - 1; i++) {
            digitViews[i].setText("");
        }

        // Each listener receives this view, so it can read and change the public fields above.
        binding.codeInput.setOnKeyListener(new OtpKeyListener(this, 0));
        binding.codeInput.addTextChangedListener(new OtpTextWatcher(this, 3));
        binding.container.setOnTouchListener(new OtpTouchListener(this, 5));
    }

    public final void hideKeyboard() {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
    }

    public final void clear() {
        updating = true;

        binding.codeInput.setText("");

        for (int i = 0; i <= digitViews.length - 1; i++) {
            // The digit text and its underline are both reset to the same color resource.
            digitViews[i].setTextColor(ContextCompat.getColor(getContext(), 2131099729));
            underlineViews[i].setBackgroundColor(ContextCompat.getColor(getContext(), 2131099729));
            digitViews[i].setText("");
        }
    }

    public String getText() {
        return binding.codeInput.getText().toString();
    }

    public void setDigits(String digits) {
        this.digits = digits.toCharArray();
        // updating is false only while the digit views are blanked and is set back to true
        // afterwards.
        updating = false;

        for (int i = 0; i <= this.digitViews.length - 1; i++) {
            this.digitViews[i].setText("");
        }

        updating = true;
    }

    public void setFocus() {
        final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        binding.codeInput.requestFocus();
        // SHOW_IMPLICIT requests the keyboard without forcing it, and afterwards every digit view
        // is deselected.
        imm.showSoftInput(binding.codeInput, InputMethodManager.SHOW_IMPLICIT);

        for (TextView digitView : digitViews) {
            digitView.setSelected(false);
        }
    }

    public void setListener(OtpCodeListener listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        binding.codeInput.setText(text);

        // Indexes digitViews by character position, so text must have at most four characters or
        // the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i <= text.length() - 1; i++) {
            digitViews[i].setText(String.valueOf(text.charAt(i)));
        }
    }
}
