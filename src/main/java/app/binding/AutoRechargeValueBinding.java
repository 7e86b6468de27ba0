/*
 * Abstract base for the auto-recharge value row binding; it adds nothing and passes the binding
 * component, root and local field count straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the auto-recharge value row (layout item_auto_recharge_value); MultiTypeRecyclerAdapter sets the selected option.
 */
public abstract class AutoRechargeValueBinding extends ViewDataBinding {

    public AutoRechargeValueBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
