/*
 * Gives state rows a common abstract type; it adds nothing to RowBinding, and the constructor only
 * passes its arguments on.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Base of the state row (layout item_states); MultiTypeRecyclerAdapter sets the selected state.
 */
public abstract class StateItemBinding extends RowBinding {

    public StateItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
