/*
 * Holds the three views of the fuel control barrier layout, found by id when the binding is built.
 * It binds no data, so the screen sets every view directly.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_fuel_control_barrier: finds its views by id.
 */
public class ActivityFuelControlBarrierBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final CustomAppBarHelp toolbar;
    public final Button actionButton;

    public ActivityFuelControlBarrierBinding(DataBindingComponent component, View root) {
        // No observable local fields are declared, which matches an onFieldChange that always
        // reports no change.
        super(component, root, 0);
        container = root.findViewById(R.id.container);
        toolbar = root.findViewById(R.id.toolbar);
        actionButton = root.findViewById(R.id.action_button);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Rejects every variable id, so setting any layout variable through this method returns false
     * and changes nothing.
     */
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
