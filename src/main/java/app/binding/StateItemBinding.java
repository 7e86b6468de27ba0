package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the state row (layout item_states); MultiTypeRecyclerAdapter sets the selected state.
 */
public abstract class StateItemBinding extends ViewDataBinding {

    public StateItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
