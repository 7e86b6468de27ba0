/*
 * The two constructors pick the shape. One forwards the given local-field count and leaves city
 * null; the other fixes the count at one and stores the supplied city view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the list-item bindings: the bound item and the selected one (combo and billing options),
 * or the history entry with its city view.
 */
public abstract class ViewBindingBase extends ViewDataBinding {
    public Object item;
    public Object selected;
    public Object mHistory;
    public final View city;

    public ViewBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // city is final, so this constructor must still assign it, here with null.
        this.city = null;
    }

    public ViewBindingBase(Object bindingComponent, View root, View city) {
        super(bindingComponent, root, 1);
        this.city = city;
    }
}
