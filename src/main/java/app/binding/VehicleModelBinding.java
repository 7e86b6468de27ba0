/*
 * Abstract base that only forwards the data-binding component and root to RowBinding; the row's
 * views and variable handling live in a subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Base of the vehicle brand/model row (layout item_vehicle_model); MultiTypeRecyclerAdapter sets the search text.
 */
public abstract class VehicleModelBinding extends RowBinding {

    public VehicleModelBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
