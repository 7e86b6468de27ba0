/*
 * Gives the text input binding a common shape: the input layout, its edit text and the public
 * variables the subclass applies to them. The base class holds the values but never writes them to
 * a view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base of the text input binding: holds the input layout, its edit text and the variables the concrete binding
 * (TextInputEditBinding) writes to them (focus, text size, input type, colour, length limit, hints).
 */
public abstract class InputBindingBase extends ViewDataBinding {

    public final TextInputLayout layout;

    public final TextInputEditText editText;

    /**
     * A Boolean rather than a boolean, so null can stand for "not set".
     */
    public Boolean focused;

    public float textSize;

    public int inputType;

    /**
     * Nullable, so null can stand for "no colour given".
     */
    public Integer textColor;

    public int maxLength;

    public String hint;

    public String layoutHint;

    protected InputBindingBase(DataBindingComponent bindingComponent, View root, TextInputLayout layout,
            TextInputEditText editText) {
        // Declares no observable local fields to ViewDataBinding.
        super(bindingComponent, root, 0);
        this.layout = layout;
        this.editText = editText;
    }
}
