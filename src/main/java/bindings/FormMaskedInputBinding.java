/*
 * Binds a masked text field and applies its styling from nullable variables. Each setter stores
 * its value and at once reruns executeBindings, which reapplies hint, icon, text size and colour,
 * length limit, input type and button visibility in one pass. Setters can therefore be called in
 * any order, and the last call leaves the views matching every value set so far. A null value
 * leaves that attribute as the layout had it, except the icon, whose visibility is always
 * recomputed.
 */
package bindings;

import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/content_form_masked_input (FormMaskedInputView): the text field in its
 * layout, the icons, the password and speech buttons and the underline. Its variables style the
 * field when they are set.
 */
public class FormMaskedInputBinding extends ViewDataBinding {

    public final TextInputLayout inputLayout;
    public final TextInputEditText editText;
    public final ImageView icon;
    public final ImageView checkIcon;
    public final ImageView warningIcon;
    public final ImageView passwordToggle;
    public final ImageView speechButton;
    public final View underline;

    /**
     * Boxed types let executeBindings tell an unset value (null) from a real zero or false.
     */
    public Boolean hideCheck;
    public String tag;
    public String hintText;
    public String hintInputText;
    public Drawable iconDrawable;
    public Integer inputType;
    public Integer maxLength;
    public Integer textColor;
    public Integer tintIcon;
    public Float textSize;
    public Boolean forceWhite;
    public Boolean seePassword;
    public Boolean speech;
    public boolean speechAvailable;

    public FormMaskedInputBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        inputLayout = root.findViewById(R.id.input_layout);
        editText = root.findViewById(R.id.edit_text);
        icon = root.findViewById(R.id.icon);
        checkIcon = root.findViewById(R.id.check_icon);
        warningIcon = root.findViewById(R.id.warning_icon);
        passwordToggle = root.findViewById(R.id.password_toggle);
        speechButton = root.findViewById(R.id.speech_button);
        underline = root.findViewById(R.id.underline);
    }

    /**
     * Each setter reruns the whole pass, so setting several values costs several passes but the
     * final state does not depend on call order.
     */
    public void setHideCheck(Boolean hideCheck) { this.hideCheck = hideCheck; executeBindings(); }
    public void setTag(String tag) { this.tag = tag; executeBindings(); }
    public void setHintText(String hintText) { this.hintText = hintText; executeBindings(); }
    public void setHintInputText(String hintInputText) { this.hintInputText = hintInputText; executeBindings(); }
    public void setIcon(Drawable icon) { this.iconDrawable = icon; executeBindings(); }
    public void setInputType(int inputType) { this.inputType = inputType; executeBindings(); }
    public void setMaxLength(int maxLength) { this.maxLength = maxLength; executeBindings(); }
    public void setTextColor(int textColor) { this.textColor = textColor; executeBindings(); }
    public void setTintIcon(int tintIcon) { this.tintIcon = tintIcon; executeBindings(); }
    public void setTextSize(float textSize) { this.textSize = textSize; executeBindings(); }
    public void setForceWhite(Boolean forceWhite) { this.forceWhite = forceWhite; executeBindings(); }
    public void setSeePassword(Boolean seePassword) { this.seePassword = seePassword; executeBindings(); }
    public void setSpeech(Boolean speech) { this.speech = speech; executeBindings(); }
    public void setSpeechAvailable(boolean speechAvailable) { this.speechAvailable = speechAvailable; executeBindings(); }

    @Override
    protected void executeBindings() {
        if (hintText != null) inputLayout.setHint(hintText);
        if (hintInputText != null) editText.setHint(hintInputText);
        // Recomputed on every pass: the icon stays GONE until a drawable is set, and goes back to
        // GONE if null is passed later.
        icon.setVisibility(iconDrawable != null ? View.VISIBLE : View.GONE);
        if (iconDrawable != null) icon.setImageDrawable(iconDrawable);
        // Size is taken in raw pixels, not sp, so a caller holding a scaled dimension must convert
        // it first.
        if (textSize != null) editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (textColor != null) editText.setTextColor(textColor);
        // setFilters replaces the whole filter array, so any filter set elsewhere on this field is
        // dropped. Zero or a negative length applies no limit.
        if (maxLength != null && maxLength > 0) editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // Password mode is read from the stored type, not from the field's current type, so
        // switching to visible text below leaves the toggle shown.
        boolean password = inputType != null && (inputType & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0;
        if (inputType != null) {
            // With TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD (0x81) and seePassword TRUE, the
            // password bit is cleared and the visible-password variation added, giving 0x91. With
            // seePassword null or FALSE the stored 0x81 is used.
            int type = password && Boolean.TRUE.equals(seePassword)
                    ? (inputType & ~InputType.TYPE_TEXT_VARIATION_PASSWORD) | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    : inputType;
            // Every setter reaches this line, so the call is skipped when the field already has
            // the wanted type.
            if (editText.getInputType() != type) editText.setInputType(type);
        }
        passwordToggle.setVisibility(password ? View.VISIBLE : View.GONE);
        // Shown only when speech is available and speech is not explicitly FALSE, so null counts
        // as on. For example, available true with speech null gives VISIBLE, while speech FALSE
        // gives GONE.
        speechButton.setVisibility(speechAvailable && !Boolean.FALSE.equals(speech) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        // Reapplies every stored value, which has the same effect as calling any setter again.
        executeBindings();
    }
}
