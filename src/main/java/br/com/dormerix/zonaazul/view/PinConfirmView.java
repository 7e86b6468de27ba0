/*
 * A four-digit PIN entry view. Keys typed into a hidden EditText reach helper listeners that
 * receive this view and work through its public fields: digits, digitCount, inputEnabled,
 * backspacePressed and callbacks. checkPin compares the entered digits with the current user's
 * stored value. On a match it hides the keyboard, fades the header and message, and posts a
 * follow-up animator. On a mismatch it vibrates, shows a warning and sets inputEnabled to false.
 */
package br.com.dormerix.zonaazul.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.touch.PinTextWatcher;

import br.com.dormerix.zonaazul.model.User;
import br.com.jalravo.ftz.R;

import app.util2.DeviceCapabilities;
import app.util2.AppUtils;

import app.listeners2.AnimationEndHandler;

import app.ui.components.PinAnimator;
import app.ui.components.BackspaceKeyListener;
import app.ui.components.PinTouchListener;
import app.ui.components.TextCallbacks;

import app.binding.PinConfirmBinding;

import app.cache.VehicleRepository;

public class PinConfirmView extends FrameLayout {
    public final TextView[] digitViews;
    public final Handler handler = new Handler();
    public final PinConfirmBinding binding;
    public final PinAnimator animator = new PinAnimator(this, 0);

    public char[] digits;
    public int digitCount = 0;
    public boolean inputEnabled = true;
    /** Set by the input's key listener (BackspaceKeyListener) when the delete key goes down. */
    public boolean backspacePressed;
    public TextCallbacks callbacks; // listener


    public PinConfirmView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = (PinConfirmBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.component_pin_confirm, this, true);
        // There are four digit views and four digit slots; the two sizes are meant to line up
        // index by index.
        digitViews = new TextView[]{binding.digit1, binding.digit2, binding.digit3, binding.digit4};
        digits = new char[4];
        EditText editText = binding.input;
        editText.setOnKeyListener(new BackspaceKeyListener(this));
        editText.addTextChangedListener(new PinTextWatcher(this, 2));
        binding.digitsArea.setOnTouchListener(new PinTouchListener(this));

    }

    public PinConfirmView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinConfirmView(@NonNull Context context) {
        this(context, null, 0);
    }

    // Gives the helper classes access to the entered digits
    public static String getDigits(PinConfirmView view) {
        return view.getCpfDigits();
    }

    /**
     * Fades the view to fully transparent over 200 ms. Fill-after keeps it transparent once the
     * animation ends, and an end handler receives the view.
     */
    public static void fadeOut(View view) {

        AlphaAnimation fadeAnimation = new AlphaAnimation(1f, 0f);
        fadeAnimation.setDuration(200);
        fadeAnimation.setInterpolator(new DecelerateInterpolator());
        fadeAnimation.setFillBefore(true);
        fadeAnimation.setFillAfter(true);
        fadeAnimation.setAnimationListener(new AnimationEndHandler(view, 2));
        view.startAnimation(fadeAnimation);
    }

    private String getCpfDigits() {
        return new String(digits);
    }

    /**
     * Encrypts the PIN with the user's public key and compares the result to the stored TFA value.
     * It returns false when there is no user, when encryption yields null or throws, or when the
     * values differ.
     */
    public static boolean verifyPin(String pin) {

        User user = VehicleRepository.getUser();
        if (user != null) {
            String hash = user.getTfaHash();
            String cryptKey = user.getPublicKey();
            try {
                String test = AppUtils.rsaEncrypt(pin, cryptKey);
                return test != null && test.equals(hash);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;

        }
        return false;

    }

    public final void checkPin() {
        boolean isPinValid = verifyPin(getCpfDigits());
        if (isPinValid) {
            binding.digitsArea.setEnabled(false);
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
            fadeOut(binding.header);
            fadeOut(binding.message);
            // The 200 ms delay equals fadeOut's duration, so this animator runs once the header
            // and message fades have finished.
            new Handler().postDelayed(new PinAnimator(this, 1), 200L);
        } else {
            DeviceCapabilities.vibrate(getContext(), DeviceCapabilities.ALARM_VIBRATION_PATTERN);
            binding.message.setTextColor(getContext().getColor(R.color.warning));
            binding.message.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(R.drawable.ic_warning), null, null, null);
            // Input stays blocked after a wrong PIN; among the methods here, only setDigits sets
            // inputEnabled back to true.
            inputEnabled = false;
        }
    }


    public void setListener(TextCallbacks textCallbacks) {
        this.callbacks = textCallbacks;
    }

    public void setMessage(String message) {
        binding.message.setText(message);
    }
    /**
     * The digit array takes the length of the given string, not a fixed four. Every digit view
     * shows a bullet, and inputEnabled is left true.
     */
    public void setDigits(String cpfLast4) {
        digits = cpfLast4.toCharArray();
        inputEnabled = false;
        for (int index = 0; index < digitViews.length; ++index)
            digitViews[index].setText("•");
        inputEnabled = true;
    }
}
