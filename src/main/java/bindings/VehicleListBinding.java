/*
 * Finds the loader, the list, its swipe-to-refresh wrapper and the app bar of the vehicle list
 * screen and exposes them as final fields. The screen fills the list and drives the refresh and
 * loader states through these fields itself, since the binding binds no expressions and takes no
 * variables.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_vehicle_list (VehicleListActivity): finds its views by id and holds its variables.
 */
public class VehicleListBinding extends ViewDataBinding {

    public final LoadingView loader;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout swipeRefresh;
    public final CustomAppBarHelp toolbarLayout;

    public VehicleListBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        loader = root.findViewById(R.id.loader);
        recycler = root.findViewById(R.id.recycler);
        // The refresh layout and the list are separate fields; each is found by its own id,
        // however they are nested in the layout.
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        toolbarLayout = root.findViewById(R.id.toolbar_layout);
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
