package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the vehicle row of the vehicle sheets (layout item_vehicle_select); MultiTypeRecyclerAdapter sets the selected vehicle.
 */
public abstract class VehicleSelectBinding extends ViewDataBinding {

    public VehicleSelectBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
