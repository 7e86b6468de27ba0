/*
 * Abstract base that only forwards the binding component, the root and the count of observed local
 * fields to ViewDataBinding; subclasses supply the bindings.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the zone-type row of the activation screen; MultiTypeRecyclerAdapter sets the selected zone type and index.
 */
public abstract class PaymentDayBinding extends ViewDataBinding {

    public PaymentDayBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
