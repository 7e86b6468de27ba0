/*
 * Pushes seven separate settings onto a Material text input layout and its edit text: focus, text
 * size, input type, text color, max length, edit hint and layout hint. Each setVariable branch
 * stores one value, sets its own dirty bit and requests a rebind; invalidateAll sets bit 0x80
 * instead. executeBindings snapshots and clears the bits under the lock, derives the hint color,
 * the password flag and the text color, and updates only the properties whose bits are set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TextInputEditBinding extends InputBindingBase {

    /**
     * Bits: 0x1 focused, 0x2 textSize, 0x4 inputType, 0x8 textColor, 0x10 maxLength, 0x20 hint,
     * 0x40 layoutHint, 0x80 all. Bits 0x100 and above are set only on the local copy in
     * executeBindings, to record which branch a derived value took.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and clear happen in one locked step, so a setter that runs during this pass
            // sets bits for the next pass.
            this.dirtyFlags = 0;
        }
        java.lang.Boolean focused = this.focused;
        float textSize = this.textSize;
        int inputType = this.inputType;
        java.lang.Integer textColor = this.textColor;
        int maxLength = this.maxLength;
        java.lang.String hint = this.hint;
        java.lang.String layoutHint = this.layoutHint;
        int hintTextColor = 0;
        boolean focusedDerivedBoolean = false;
        boolean textEditTextPassword = false;
        boolean textColorJavaLangObjectNull = false;
        int colorAccentColorWhiteFocusedElseColorAccentColor = 0;

        if ((dirtyFlags & 0x81L) != 0) {
            // read focused
            focusedDerivedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(focused);
            if((dirtyFlags & 0x81L) != 0) {
                if(focusedDerivedBoolean) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x400L) != 0) {
                if(focusedDerivedBoolean) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }


            // Hint color example: focused TRUE picks white_40_percent, while false or null picks
            // colorAccent.
            hintTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(editText, focusedDerivedBoolean ? R.color.white_40_percent : R.color.colorAccent);
        }
        if (((dirtyFlags & 0x84L) != 0)) {
            // Password mode is on only when inputType equals exactly 128; a value of 129, for
            // instance, gives setPassword(false).
            textEditTextPassword = (inputType) == (128);
        }
        if ((dirtyFlags & 0x89L) != 0) {


            // An explicit textColor wins. When textColor is null, bit 0x400 is set so the block
            // below computes a fallback that depends on focus.
            textColorJavaLangObjectNull = (textColor) != (null);
            if((dirtyFlags & 0x89L) != 0) {
                if(textColorJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Runs only after the branch above found textColor null. It rereads focused to pick white
        // when focused and editTextColor otherwise.
        if (((dirtyFlags & 0x400L) != 0) && (true)) {
                // read focused
                focusedDerivedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(focused);
            if((dirtyFlags & 0x81L) != 0) {
                if(focusedDerivedBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x400L) != 0) {
                if(focusedDerivedBoolean) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read focused.getColorFromResource(editText, focused ? @color/white : @color/editTextColor)
                colorAccentColorWhiteFocusedElseColorAccentColor = androidx.databinding.ViewDataBinding.getColorFromResource(editText, focusedDerivedBoolean ? R.color.white : R.color.editTextColor);
        }
        int textColorJavaLangObjectNullTextColorColorAccentColorWhiteFocusedElseColorAccentColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxTextColor = 0;

        // Example: textColor null with focused TRUE gives the resolved white color, while a
        // non-null textColor is used as is whatever the focus.
        if ((dirtyFlags & 0x89L) != 0) {
            // read textColor != null ? textColor : (focused.getColorFromResource(editText, focused ? @color/white : @color/editTextColor)) 
                textColorJavaLangObjectNullTextColorColorAccentColorWhiteFocusedElseColorAccentColor = textColorJavaLangObjectNull ? textColor : colorAccentColorWhiteFocusedElseColorAccentColor;
                // read androidx.databinding.ViewDataBinding.safeUnbox(textColor != null ? textColor : (focused.getColorFromResource(editText, focused ? @color/white : @color/editTextColor)))
                androidxDatabindingViewDataBindingSafeUnboxTextColor = androidx.databinding.ViewDataBinding.safeUnbox(textColorJavaLangObjectNullTextColorColorAccentColorWhiteFocusedElseColorAccentColor);
        }
        // Each property is updated only when its own variable bit or the 0x80 bit is set, so
        // setting textSize alone (0x2) reaches only setTextSize.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.layout.setHint(layoutHint);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.editText.setHint(hint);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // setInputType is guarded by the build SDK check, while setPassword runs on every
            // input type change.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 3) {
                this.editText.setInputType(inputType);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setPassword(this.editText, textEditTextPassword);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.editText, maxLength);
        }
        // Text color is refreshed on a focus change (0x1) as well as a textColor change (0x8),
        // because focus picks the fallback color.
        if ((dirtyFlags & 0x89L) != 0) {
            this.editText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxTextColor);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // Hint color depends only on focus, so only 0x1 or 0x80 refreshes it.
            this.editText.setHintTextColor(hintTextColor);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.editText, textSize);
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Every update check in executeBindings also accepts 0x80, so this bit alone
                // refreshes all seven properties.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // variable ids are the generated binding resource ids
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Each known id stores the value, sets its bit, notifies listeners of that same id and
        // requests a rebind. A value of the wrong boxed type makes the cast throw
        // ClassCastException.
        if (76 == variableId) {
            this.focused = (java.lang.Boolean) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(76);
            super.requestRebind();
            return true;
        }
        if (230 == variableId) {
            this.textSize = (java.lang.Float) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(230);
            super.requestRebind();
            return true;
        }
        if (114 == variableId) {
            this.inputType = (java.lang.Integer) variable;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(114);
            super.requestRebind();
            return true;
        }
        if (229 == variableId) {
            this.textColor = (java.lang.Integer) variable;
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(229);
            super.requestRebind();
            return true;
        }
        if (136 == variableId) {
            this.maxLength = (java.lang.Integer) variable;
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(136);
            super.requestRebind();
            return true;
        }
        if (103 == variableId) {
            this.hint = (java.lang.String) variable;
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(103);
            super.requestRebind();
            return true;
        }
        if (104 == variableId) {
            this.layoutHint = (java.lang.String) variable;
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(104);
            super.requestRebind();
            return true;
        }
        // Unknown ids are reported as not handled and leave the bits unchanged.
        return false;
    }

    /**
     * This constructor does not call invalidateAll itself, and the dirtyFlags field starts at 0.
     */
    public TextInputEditBinding(DataBindingComponent bindingComponent, View root, TextInputLayout layout, TextInputEditText editText) {
        super(bindingComponent, root, layout, editText);
    }
}
