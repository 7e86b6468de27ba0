/*
 * Exposes the views of a dashboard screen: an action button, loading view, menu container, list,
 * vehicle-selection sheet and help toolbar, each found once by id. Two untyped values, a
 * background URL and a vehicle, are held for the caller through plain setters that trigger no
 * binding pass. The constructor does not tag the root view with this binding.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_estapar_dashboard (EstaparDashboardActivity): finds its views by id.
 */
public class EstaparDashboardBinding extends ViewDataBinding {

    public final android.widget.Button actionButton;
    public final br.com.dormerix.zonaazul.view.LoadingView loadingView;
    public final android.view.View menuContainer;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet selectVehicleSheet;
    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp toolbarView;
    /**
     * Typed as Object, so any value is accepted and readers must cast it themselves.
     */
    public Object backgroundUrl;
    public Object vehicle;

    public EstaparDashboardBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        actionButton = root.findViewById(R.id.action_button);
        loadingView = root.findViewById(R.id.loading_view);
        menuContainer = root.findViewById(R.id.menu_container);
        recyclerView = root.findViewById(R.id.recycler_view);
        selectVehicleSheet = root.findViewById(R.id.select_vehicle_sheet);
        toolbarView = root.findViewById(R.id.toolbar_view);
    }

    public void setBackgroundUrl(Object backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setVehicle(Object vehicle) {
        this.vehicle = vehicle;
    }

    /**
     * Does nothing, so the stored background URL and vehicle never reach a view through this
     * class.
     */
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
