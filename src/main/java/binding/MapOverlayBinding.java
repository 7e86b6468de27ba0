/*
 * Holds direct references to the views of one overlay layout, each looked up once by id under the
 * given root, plus one loosely typed value that the map screen sets. SearchMapBinding builds an
 * instance from its map_overlay child, so the root passed here is that child and not the whole
 * screen. executeBindings does nothing and no observed fields are registered, so setting
 * plateVisible only stores it, and callers must change the plate views themselves.
 */
package binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/layout_map_overlay (SearchMapActivity (mapBinding)): finds its views by id and holds its variables.
 */
public class MapOverlayBinding extends ViewDataBinding {

    public final View zoomControls;
    public final View myLocationButton;
    public final View locationPrompt;
    public final View locationContent;
    public final View permissionBanner;

    public final br.com.dormerix.zonaazul.view.SearchMapView addressBar;
    public final android.view.View currentLocationView;
    public final android.view.View guideView;
    public final android.view.View plateContainer;
    public final android.widget.TextView plateText;
    public MapOverlayBinding(DataBindingComponent component, View root) {
        // Zero local fields means the base class tracks no observables, which is why onFieldChange
        // can always return false.
        super(component, root, 0);
        // Tags the root with this binding so the binding can be fetched back later from the view.
        setRootTag(root);
        // Each lookup searches only below root; an id absent from this layout leaves its field
        // null instead of raising an error.
        addressBar = root.findViewById(R.id.address_bar);
        currentLocationView = root.findViewById(R.id.current_location_view);
        guideView = root.findViewById(R.id.guide_view);
        plateContainer = root.findViewById(R.id.plate_container);
        plateText = root.findViewById(R.id.plate_text);
        zoomControls = root.findViewById(R.id.zoom_controls);
        myLocationButton = root.findViewById(R.id.my_location_button);
        locationPrompt = root.findViewById(R.id.location_prompt);
        locationContent = root.findViewById(R.id.location_content);
        permissionBanner = root.findViewById(R.id.permission_banner);
    }

    /** Whether the plate row shows (SearchMapActivity). */
    public Object plateVisible;

    public void setPlateVisible(Object plateVisible) {
        this.plateVisible = plateVisible;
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
        // setVariable refuses every id, so plateVisible must be set through setPlateVisible and
        // not through generic data-binding calls.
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
