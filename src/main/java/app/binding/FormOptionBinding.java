package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the form option row (layout item_form_option); MultiTypeRecyclerAdapter sets the search text.
 */
public abstract class FormOptionBinding extends ViewDataBinding {

    public FormOptionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
