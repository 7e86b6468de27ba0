/*
 * Declares the two fields a radio field row binds, its label text and whether it is checked. The
 * subclass passes in the local field count for ViewDataBinding. Being abstract, the class is only
 * used through that subclass, which writes the fields to the views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the radio field row binding: holds its variables (the label text and whether the radio is checked); the
 * concrete binding (RadioFieldBindingImpl) writes them to its views.
 */
public abstract class RadioFieldBinding extends ViewDataBinding {

    public String text;

    public Boolean checked;

    protected RadioFieldBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
