/*
 * Holds the map search screen's views, found by id under the root, and builds a nested
 * MapOverlayBinding from the map_overlay child so that overlay views are reached as mapOverlay
 * fields. searchBar and searchMapView are looked up with the same id and therefore refer to the
 * same view object, which lets code use either name. footerVisible is only stored: executeBindings
 * is empty and no observed fields are registered, so visibility changes must be made on the views
 * directly.
 */
package binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.SearchMapView;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_search_map (SearchMapActivity): finds its views by id and holds its variables.
 */
public class SearchMapBinding extends ViewDataBinding {

    public final View addressListContainer;
    public final View closeButton;
    public final View confirmButton;
    public final View contentLayout;
    public final View emptyProximityView;
    public final LoadingView loadingView;
    public final View locationButton;
    public final View mapControlButton;
    public final View mapControls;
    public final View proximityHeader;
    public final RecyclerView proximityList;
    public final View proximityListView;
    public final SearchMapView searchBar;
    public final RecyclerView searchResultsList;
    /**
     * Built in the constructor from the map_overlay view; that view must be present, because the
     * overlay constructor calls findViewById on whatever root it receives.
     */
    public final MapOverlayBinding mapOverlay;

    public Object footerVisible;

    public final SearchMapView addressBar;
    public final android.view.View keyboardBar;
    public final android.widget.FrameLayout mapContainer;
    public final android.view.View searchHereButton;
    /** The search bar under the other name the map screen's click listener uses. */
    public final SearchMapView searchMapView;
    public SearchMapBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        addressBar = root.findViewById(R.id.address_bar);
        keyboardBar = root.findViewById(R.id.keyboard_bar);
        mapContainer = root.findViewById(R.id.map_container);
        searchHereButton = root.findViewById(R.id.search_here_button);
        // Uses the same id as searchBar below, so both fields hold one view, and the order of the
        // two lookups does not matter.
        searchMapView = root.findViewById(R.id.search_bar);
        addressListContainer = root.findViewById(R.id.address_list_container);
        closeButton = root.findViewById(R.id.close_button);
        confirmButton = root.findViewById(R.id.confirm_button);
        contentLayout = root.findViewById(R.id.content_layout);
        emptyProximityView = root.findViewById(R.id.empty_proximity_view);
        loadingView = root.findViewById(R.id.loading_view);
        locationButton = root.findViewById(R.id.location_button);
        mapControlButton = root.findViewById(R.id.map_control_button);
        mapControls = root.findViewById(R.id.map_controls);
        proximityHeader = root.findViewById(R.id.proximity_header);
        proximityList = root.findViewById(R.id.proximity_list);
        proximityListView = root.findViewById(R.id.proximity_list_view);
        searchBar = root.findViewById(R.id.search_bar);
        searchResultsList = root.findViewById(R.id.search_results_list);
        // The nested binding shares this binding's component, and its own setRootTag tags the
        // overlay view, not this root.
        mapOverlay = new MapOverlayBinding(component, root.findViewById(R.id.map_overlay));
    }

    public void setFooterVisible(Object footerVisible) {
        this.footerVisible = footerVisible;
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
        // No variable ids are accepted; footerVisible is reachable only through its setter or the
        // public field.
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
