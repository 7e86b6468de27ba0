package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the fuel sub-type row (layout item_fuel_sub_type); MultiTypeRecyclerAdapter sets the selected fuel type.
 */
public abstract class FuelSubTypeBinding extends ViewDataBinding {

    public FuelSubTypeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
