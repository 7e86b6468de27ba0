/*
 * Abstract row base that only forwards its constructor; subclasses supply the views and the
 * variable handling.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Base of the form option row (layout item_form_option); MultiTypeRecyclerAdapter sets the search text.
 */
public abstract class FormOptionBinding extends RowBinding {

    public FormOptionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
