/*
 * Abstract base that only passes component and root to RowBinding; field lookups and variable
 * handling sit in its implementing subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Base of the vehicle row of the vehicle sheets (layout item_vehicle_select); MultiTypeRecyclerAdapter sets the selected vehicle.
 */
public abstract class VehicleSelectBinding extends RowBinding {

    public VehicleSelectBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
