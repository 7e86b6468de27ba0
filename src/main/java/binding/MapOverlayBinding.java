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

    public MapOverlayBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        zoomControls = root.findViewById(R.id.zoom_controls);
        myLocationButton = root.findViewById(R.id.my_location_button);
        locationPrompt = root.findViewById(R.id.location_prompt);
        locationContent = root.findViewById(R.id.location_content);
        permissionBanner = root.findViewById(R.id.permission_banner);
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
