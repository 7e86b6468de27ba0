/*
 * Holds the action button, list and title of the support center layout, each looked up by id once
 * in the constructor; it binds no data.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_support_center (SupportCenterActivity): finds its views by id.
 */
public class ActivitySupportCenterBinding extends ViewDataBinding {

    public final android.widget.Button actionButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView titleView;

    public ActivitySupportCenterBinding(DataBindingComponent component, View root) {
        // Each lookup yields null when the root has no view with that id, so the final fields may
        // hold null.
        super(component, root, 0);
        actionButton = root.findViewById(R.id.action_button);
        recyclerView = root.findViewById(R.id.recycler_view);
        titleView = root.findViewById(R.id.title_view);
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

    /**
     * No pending bindings ever exist, so executePendingBindings does nothing here.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
