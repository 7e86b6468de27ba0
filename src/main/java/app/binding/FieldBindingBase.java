/*
 * Gives the form-field bindings two shared public slots, both typed as plain Object, and passes
 * construction straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the form-field bindings: the bound field (a typeform Field) or the photo bitmap.
 */
public abstract class FieldBindingBase extends ViewDataBinding {
    public Object mField;
    public Object bitmap;

    /**
     * No views are looked up here; subclasses do that.
     */
    public FieldBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
