/*
 * Passes the binding component, root and local field count straight to ViewDataBinding; all
 * binding logic lives in subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the activation option row; MultiTypeRecyclerAdapter sets the selected option and the sheet height.
 */
public abstract class PaymentDueBinding extends ViewDataBinding {

    public PaymentDueBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
