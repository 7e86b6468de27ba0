/*
 * Resolves the brand search screen's app bar, empty view, loading view, list and search field
 * once, at construction, and binds no variables. The screen drives all of these views itself
 * through the public fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_vehicle_search_brand (VehicleSearchBrandActivity): finds its views by id.
 */
public class VehicleSearchBrandBinding extends RowBinding {

    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp appBar;
    public final android.view.View emptyView;
    public final br.com.dormerix.zonaazul.view.LoadingView loadingView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * The search field is exposed as is; this binding attaches no listeners to it.
     */
    public final br.com.dormerix.zonaazul.view.SearchTextView searchView;

    public VehicleSearchBrandBinding(DataBindingComponent component, View root) {
        super(component, root);
        appBar = root.findViewById(R.id.app_bar);
        emptyView = root.findViewById(R.id.empty_view);
        loadingView = root.findViewById(R.id.loading_view);
        recyclerView = root.findViewById(R.id.recycler_view);
        searchView = root.findViewById(R.id.search_view);
    }
}
