/*
 * Abstract base for the fuel sub-type row that only forwards its constructor; views and variables
 * come from subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Base of the fuel sub-type row (layout item_fuel_sub_type); MultiTypeRecyclerAdapter sets the selected fuel type.
 */
public abstract class FuelSubTypeBinding extends RowBinding {

    public FuelSubTypeBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
