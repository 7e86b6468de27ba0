/*
 * Abstract ViewDataBinding base that only forwards the component, root and local field count to
 * the framework constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings of layouts with no variables.
 */
public abstract class GenericBindingBase extends ViewDataBinding {

    public GenericBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
