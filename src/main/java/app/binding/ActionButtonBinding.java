/*
 * A thin binding over the action button's root. It passes RowBinding a flag that is true only when
 * the root is non-null.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the included action button of an alert banner (reached through its root).
 */
public class ActionButtonBinding extends RowBinding {

    public ActionButtonBinding(DataBindingComponent component, View root) {
        super(component, root, root != null);
    }
}
