/*
 * A form field built from a TextInputLayout and EditText, with check and warning icons, a coloured
 * underline, an optional input mask, a password toggle and a speech button. init inflates the
 * layout and wires the text, focus, click, editor-action and touch handlers, which keep this view
 * as their owner. validate runs the validator on both the raw text and the masked text, reports
 * the result to the receiver, and updates the check icon and the underline colour. Most setters
 * write straight into the binding, so they work only after the non-editor path of init. Saved
 * state covers the whole field as one FormMaskedInputState rather than per child.
 */
package br.com.dormerix.zonaazul.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import bindings.FormMaskedInputBinding;
import app.ui.components.ComponentListener;
import app.ui.components.DocumentValidationListener;
import components.FocusChangeListener;
import app.ui.components.FormFieldListener;
import app.ui.components.InputEventListener;
import components.FormMaskedInputState;
import components.InputFocusHandler;
import components.TextClickListener;
import app.listeners2.ActionDispatcher;
import app.listeners2.EditorActionHandler;
import app.masks.CharAllowlistFilter;
import app.touch.PinTextWatcher;
import app.touch.TouchDispatcher;

import br.com.jalravo.ftz.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import textmask.TextFieldUpdateScope;

public class FormMaskedInputView extends FrameLayout
{
    public boolean checked;

    /**
     * Holds a colour resource id, not a colour value, so every use goes through getColor; init
     * replaces the default with the theme's colorAccent resource.
     */
    public int accentColor = R.color.colorAccent;

    /**
     * The default of -1 means no limit; validate treats a full-length invalid entry as an error
     * only when this is above 0.
     */
    public int maxLength = -1;

    public DocumentValidationListener validator = new ActionDispatcher(this, 8);

    /**
     * Called from validate with the raw text, the view id, the masked text and the result; it may
     * stay null.
     */
    public InputEventListener receiver;

    public FocusChangeListener focusListener;

    private String mask;

    /** Set while a voice input is pending, so the insets listener keeps the listening state. */
    public boolean ignoreTextChange;

    /**
     * Stays null until setMask runs; getText uses its mask to pick out the typed characters.
     */
    public TextFieldUpdateScope maskWatcher;

    public FormMaskedInputBinding binding;

    public FormFieldListener keyboardSubmitListener;

    public ComponentListener speechListener;

    public FormMaskedInputView(Context context)
    {
        super(context);
        init(context);
    }

    public FormMaskedInputView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public FormMaskedInputView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public int minLength = -1;

    public boolean forceWhite = false;

    public boolean seePassword = false;

    public boolean hideWarningIcon = false;

    public boolean speech = true;

    /**
     * Field initializers run before the constructor body, so here forceWhite is still false and
     * speech still true; setForceWhite and the binding setters change the look later.
     */
    public final void init(Context context)
    {
        final var value = new TypedValue();
        // The attribute is resolved with references followed, and only its resourceId is kept for
        // getColor calls later.
        context.getTheme()
               .resolveAttribute(R.attr.colorAccent, value, true);
        accentColor = value.resourceId;

        if (isInEditMode())
        {
            LayoutInflater.from(context).inflate(R.layout.content_form_masked_input, this, true);
        }
        else
        {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.content_form_masked_input, this, true);
            binding.setTextSize(getResources().getDimension(R.dimen.default_form_text_size));

            // setTextCursorDrawable(int) exists only from API 29 (Q), so older devices keep the
            // default cursor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            {
                binding.editText.setTextCursorDrawable(forceWhite ? R.drawable.text_cursor_drawable_white : R.drawable.text_cursor_drawable_accent);
            }

            binding.editText.addTextChangedListener(new PinTextWatcher(this, 1));
            binding.editText.setOnFocusChangeListener(new InputFocusHandler(this, context, 0));
            binding.passwordToggle.setOnClickListener(new TextClickListener(this, 0));
            binding.setSpeechAvailable(speech);

            binding.speechButton.setOnClickListener(new TextClickListener(this, 1));
            // Shows a Next action on the keyboard; the EditorActionHandler below receives that
            // action.
            binding.editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            binding.editText.setOnEditorActionListener(new EditorActionHandler(this, 2));
            setOnTouchListener(new TouchDispatcher(this, 8));
        }
    }

    /**
     * The check result comes from the validator fed both texts. Because setChecked first resets
     * the underline to neutral, the recolouring must come after it. Valid gives white or accent.
     * Invalid gives the error colour only when maxLength is above 0 and the masked text has
     * exactly that length. Example: with maxLength 14, an invalid 13-character entry stays neutral
     * and an invalid 14-character one turns red.
     */
    public final boolean validate()
    {
        final String input = getText();
        final String mask = getMaskedText();
        checked = validator.matches(input, mask);

        if (receiver != null)
        {
            receiver.onTextChanged(input, getId(), mask, checked);
        }
        setChecked(checked);
        final boolean amountOfDigits = maxLength > 0 && maxLength == mask.length();
        binding.underline.setBackgroundColor(getContext().getColor(checked ? forceWhite ? R.color.white : accentColor : amountOfDigits ? R.color.error : forceWhite ? R.color.white_70_percent : R.color.line));
        return checked;
    }

    /**
     * Unlike validate, any invalid result here turns the underline red and shows the warning icon,
     * unless hideWarningIcon is set. It runs after validate because setChecked hides the warning
     * icon.
     */
    public final void refreshState()
    {
        final boolean checked = validate();
        if (!hideWarningIcon) binding.warningIcon.setVisibility(checked ? GONE : VISIBLE);
        binding.underline.setBackgroundColor(getContext().getColor(checked ? forceWhite ? R.color.white : accentColor : R.color.error));
    }

    private Editable getEditable()
    {
        final var input = binding.editText;
        if (input == null) return null;
        return input.getText();
    }

    /**
     * hideCheck is a Boolean, so null counts as not hidden. Every call hides the warning icon and
     * resets the underline to the neutral colour.
     */
    public void setChecked(final boolean checked)
    {
        if (binding.hideCheck == null || !binding.hideCheck) binding.checkIcon.setVisibility(checked ? VISIBLE : GONE);
        this.checked = checked;
        binding.warningIcon.setVisibility(GONE);
        binding.underline.setBackgroundColor(getContext().getColor(forceWhite ? R.color.white_70_percent : R.color.line));
    }

    /**
     * This String overload is picked over View.setTag(Object) for String arguments and only writes
     * to the binding.
     */
    public void setTag(final String tag)
    {
        binding.setTag(tag);
    }

    public void setText(String text)
    {
        binding.editText.setText(text);
    }

    public void setValidator(DocumentValidationListener validator)
    {
        this.validator = validator;
    }

    public void setMaxLength(int maxLength)
    {
        this.maxLength = maxLength;
        binding.setMaxLength(maxLength);
    }

    /**
     * Null and empty editables give "". With a mask, only characters at positions where the mask
     * has '#' are kept, and positions past the text are skipped. Example: mask "###.###" and text
     * "123.45" give "12345".
     */
    public String getText()
    {
        final Editable editable = getEditable();
        if (editable == null || editable.toString().isEmpty()) return "";
        if (maskWatcher != null)
        {
            if (editable.length() == 0) return null;

            // Keeps only the characters typed at the '#' placeholders of the mask
            final StringBuilder builder = new StringBuilder();
            final int length = editable.length();
            final String pattern = (String) maskWatcher.mask;
            for (int index = 0; index < pattern.length(); index++)
            {
                if (index < length && pattern.charAt(index) == '#') builder.append(editable.charAt(index));
            }
            return builder.toString();
        }
        return editable.toString();
    }

    public String getMaskedText()
    {
        final Editable editable = getEditable();
        return editable == null || editable.toString().isEmpty() ? "" : editable.toString();
    }

    public FocusChangeListener getFocusListener()
    {
        return focusListener;
    }

    public void setFocusListener(final FocusChangeListener focusListener)
    {
        this.focusListener = focusListener;
    }

    /**
     * The hint, text, placeholder, check and icon colours become white on every call; only the
     * field, the cursor drawable and the binding flag follow the argument.
     */
    public void setForceWhite(final Boolean forceWhite)
    {
        this.forceWhite = forceWhite;
        final var white = ColorStateList.valueOf(getContext().getColor(R.color.white));
        final var white70 = ColorStateList.valueOf(getContext().getColor(R.color.white_70_percent));
        binding.inputLayout.setDefaultHintTextColor(white70);
        binding.inputLayout.setHintTextColor(white);
        binding.inputLayout.setPlaceholderTextColor(white);
        binding.editText.setTextColor(Color.WHITE);
        binding.editText.setHintTextColor(Color.WHITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            binding.editText.setTextCursorDrawable(forceWhite ? R.drawable.text_cursor_drawable_white : R.drawable.text_cursor_drawable_accent);
        }

        binding.checkIcon.setImageTintList(white);
        binding.setForceWhite(forceWhite);
        setTextColor(Color.WHITE);
        setTintIcon(Color.WHITE);
    }

    public void setSeePassword(final Boolean seePassword)
    {
        binding.setSeePassword(seePassword);
    }

    /**
     * The new value is checked at once through validate, so the receiver is notified as well.
     */
    public void setMinLength(final int minLength)
    {
        this.minLength = minLength;
        validate();
    }

    public void setTextColor(final int textColor)
    {
        binding.setTextColor(textColor);
    }

    /**
     * The size is read as sp and converted to pixels with the system display metrics. Example: 16
     * sp at a scaled density of 2.0 gives 32 px.
     */
    public void setTextSize(float size)
    {
        size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, Resources.getSystem()
                                                                                    .getDisplayMetrics());
        binding.setTextSize(size);
    }

    /**
     * The icon is tinted with the accent colour resource; setTintIcon instead takes a colour value
     * directly.
     */
    public void setIcon(Drawable icon)
    {
        binding.setIcon(icon);
        binding.icon.setColorFilter(getContext().getColor(accentColor), PorterDuff.Mode.SRC_IN);
    }

    public void setInputType(final int inputType)
    {
        binding.setInputType(inputType);
    }

    public void setGravity(int gravity)
    {
        binding.editText.setGravity(gravity);
    }

    public void setTintIcon(final int tintIcon)
    {
        binding.setTintIcon(tintIcon);
        binding.icon.setColorFilter(tintIcon, PorterDuff.Mode.SRC_IN);
    }

    public TextInputEditText getEditText()
    {
        return binding.editText;
    }

    public TextInputLayout getInputLayout()
    {
        return binding.inputLayout;
    }

    public void setHintText(final String hintText)
    {
        binding.setHintText(hintText);
    }

    public void setHintInputText(final String hintInputText)
    {
        binding.setHintInputText(hintInputText);
    }

    public void setReceiver(InputEventListener receiver)
    {
        this.receiver = receiver;
    }

    public void setSpeech(final Boolean speech)
    {
        binding.setSpeech(speech);
    }

    public void setSpeechListener(ComponentListener speechListener)
    {
        this.speechListener = speechListener;
    }

    public void setKeyboardSubmitListener(FormFieldListener keyboardSubmitListener)
    {
        this.keyboardSubmitListener = keyboardSubmitListener;
    }

    /**
     * Only this view's own state is saved, not the children's, so the EditText and icons do not
     * keep separate copies that could restore over FormMaskedInputState.
     */
    @Override
    public final void dispatchSaveInstanceState(SparseArray<Parcelable> container)
    {
        super.dispatchFreezeSelfOnly(container);
    }

    @Override
    public final void dispatchRestoreInstanceState(SparseArray<Parcelable> container)
    {
        super.dispatchThawSelfOnly(container);
    }

    /**
     * Packs the current text, both icon visibilities and the checked flag around the superclass
     * state.
     */
    @Override
    public final Parcelable onSaveInstanceState()
    {
        Parcelable superState = super.onSaveInstanceState();
        return new FormMaskedInputState(superState, binding.editText.getText(), binding.checkIcon.getVisibility(), binding.warningIcon.getVisibility(), checked);
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state)
    {
        // The state must be a FormMaskedInputState, as produced by onSaveInstanceState. The text
        // is set first, then the icons and the flag, and the underline is red whenever the saved
        // state was unchecked.
        final var formState = (FormMaskedInputState) state;
        super.onRestoreInstanceState(formState.getSuperState());
        binding.editText.setText(formState.text);
        binding.checkIcon.setVisibility(formState.checkVisibility);
        binding.warningIcon.setVisibility(formState.warningVisibility);
        checked = formState.checked;
        binding.underline.setBackgroundColor(getContext().getColor(checked ? forceWhite ? R.color.white : accentColor : R.color.error));
    }

    /**
     * Any earlier mask watcher is removed before the new one is added, so only one is ever
     * attached; the other text watcher stays in place.
     */
    public void setMask(final String mask)
    {
        this.mask = mask;

        if (maskWatcher != null)
        {
            binding.editText.removeTextChangedListener(maskWatcher);
            maskWatcher = null;
        }

        maskWatcher = new TextFieldUpdateScope(binding.editText, mask);
        binding.editText.addTextChangedListener(maskWatcher);
    }

    public String getMask()
    {
        return mask;
    }

    /**
     * Keeps the existing filters and adds one more CharAllowlistFilter, so repeated calls pile up
     * filters instead of replacing earlier ones.
     */
    public void setDigits(final String digits)
    {
        final char[] allowed = digits.toCharArray();
        final InputFilter[] filters = binding.editText.getFilters();

        List<InputFilter> newFilters = new ArrayList<>();

        if (filters != null) newFilters.addAll(Arrays.asList(filters));

        newFilters.add(new CharAllowlistFilter(allowed));

        binding.editText.setFilters(newFilters.toArray(new InputFilter[newFilters.size()]));
    }

    /**
     * Only refreshState reads this flag.
     */
    public void setHideWarningIcon(Boolean hideWarningIcon)
    {
        this.hideWarningIcon = hideWarningIcon;
    }
}
