/*
 * Adapts ViewDataBinding to hand-written bindings. Every generated hook is stubbed, so nothing is
 * ever pending or observed and executePendingBindings does nothing. Subclasses that show data do
 * it directly in their setters or in an executeBindings they override. The two constructors differ
 * only in whether the root is tagged.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a list row whose layout has no expressions left (footer_add_destination_route, item_alternative_route:
 * their screens set the texts themselves; footer_vehicle_add_new), and base of the bindings that find their views by
 * id (subclasses override only what they use, e.g. setVariable).
 */
public class RowBinding extends ViewDataBinding {

    public RowBinding(DataBindingComponent component, View root) {
        this(component, root, true);
    }

    /** [tagRoot] false leaves the root untagged (screen and include bindings that DataBindingUtil must not find). */
    protected RowBinding(DataBindingComponent component, View root, boolean tagRoot) {
        // A local field count of zero, since no observable fields are tracked here.
        super(component, root, 0);
        if (tagRoot) {
            // setRootTag stores this binding on the root view, which is what
            // DataBindingUtil.getBinding reads back.
            setRootTag(root);
        }
    }

    /** Shows [text] in [view], or hides the view when there is none. */
    static void show(TextView view, CharSequence text) {
        view.setText(text);
        // An empty string counts as no text: "" hides the view, while " " keeps it visible.
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
