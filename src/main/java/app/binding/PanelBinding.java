/*
 * Looks up the map panel's child views once from the given root and keeps them as final fields, so
 * callers reach each view without repeating findViewById.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import br.com.jalravo.ftz.R;

/**
 * Views of the activation screen's map panel (layout panel_activation_map), found by id.
 */
public final class PanelBinding {
    public final View root;
    public final View loadingView;
    public final View confirmButton;
    public final View locationLabel;
    public final ImageView locationIcon;
    public final View searchButton;
    public final View mapPlaceholder;
    public final View emptyView;
    public final View centerButton;

    /**
     * Each lookup searches the root's subtree by id; a view that the inflated layout lacks leaves
     * its field null, and nothing here checks for that.
     */
    public PanelBinding(View root) {
        this.root = root;
        loadingView = root.findViewById(R.id.loading_view);
        confirmButton = root.findViewById(R.id.confirm_button);
        locationLabel = root.findViewById(R.id.location_label);
        locationIcon = root.findViewById(R.id.location_icon);
        searchButton = root.findViewById(R.id.search_button);
        mapPlaceholder = root.findViewById(R.id.map_placeholder);
        emptyView = root.findViewById(R.id.empty_view);
        centerButton = root.findViewById(R.id.center_button);
    }
}
