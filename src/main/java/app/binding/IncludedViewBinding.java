/*
 * Wraps an included view whose screen only needs its root.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of an included view that the screen only reaches through its root (getRoot()).
 */
public class IncludedViewBinding extends RowBinding {

    /**
     * The third RowBinding flag is true only when a root view is given.
     */
    public IncludedViewBinding(DataBindingComponent component, View root) {
        super(component, root, root != null);
    }
}
