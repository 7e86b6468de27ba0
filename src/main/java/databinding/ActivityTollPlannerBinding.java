/*
 * Looks up the toll planner screen's views once, in the constructor, and exposes them as final
 * fields for the activity to use directly. No variables or observables are bound here. The
 * overrides report nothing pending, handle no variable ids and react to no field changes, so every
 * screen update has to go through these view references.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_toll_planner (TollPlannerActivity): finds its views by id and holds its variables.
 */
public class ActivityTollPlannerBinding extends ViewDataBinding {

    public final View axisSelector;
    public final View bottomLayout;
    public final br.com.dormerix.zonaazul.view.ProgressButton calculateButton;
    public final LoadingView loadingView;
    public final RecyclerView recyclerView;
    public final View swapButton;
    public final CustomAppBarHelp toolbarView;

    public final android.widget.ImageView axisIcon;
    public final android.widget.TextView axisLabel;
    /**
     * Zero is passed as the local field count, so the base class tracks no observable fields.
     * setRootTag ties this binding to the root view. Each lookup returns null if the inflated
     * layout has no view with that id, and the final field then stays null.
     */
    public ActivityTollPlannerBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        axisIcon = root.findViewById(R.id.axis_icon);
        axisLabel = root.findViewById(R.id.axis_label);
        axisSelector = root.findViewById(R.id.axis_selector);
        bottomLayout = root.findViewById(R.id.bottom_layout);
        calculateButton = root.findViewById(R.id.calculate_button);
        loadingView = root.findViewById(R.id.loading_view);
        recyclerView = root.findViewById(R.id.recycler_view);
        swapButton = root.findViewById(R.id.swap_button);
        toolbarView = root.findViewById(R.id.toolbar_view);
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
