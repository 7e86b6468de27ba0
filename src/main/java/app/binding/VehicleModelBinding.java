package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the vehicle brand/model row (layout item_vehicle_model); MultiTypeRecyclerAdapter sets the search text.
 */
public abstract class VehicleModelBinding extends ViewDataBinding {

    public VehicleModelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
