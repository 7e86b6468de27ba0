/*
 * Finds the heat map screen's views: the header, the map container with its overlay and center
 * button, the legend container, a loading view and locationPermissionView. No variables are bound,
 * so switching between the map and the other views is done through these fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_heat_map (HeatMapActivity): finds its views by id.
 */
public class HeatMapBinding extends ViewDataBinding {

    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp header;
    public final android.view.View legendContainer;
    public final br.com.dormerix.zonaazul.view.LoadingView loading;
    public final android.view.View locationPermissionView;
    public final android.view.View mapContainer;
    public final android.view.View overlay;
    public final android.view.View centerButton;

    public HeatMapBinding(DataBindingComponent component, View root) {
        // Zero local fields means no observable is tracked, and the root is not tagged here. Any
        // id absent from the layout leaves its field null.
        super(component, root, 0);
        header = root.findViewById(R.id.header);
        legendContainer = root.findViewById(R.id.legend_container);
        loading = root.findViewById(R.id.loading);
        locationPermissionView = root.findViewById(R.id.location_permission_view);
        mapContainer = root.findViewById(R.id.map_container);
        overlay = root.findViewById(R.id.overlay);
        centerButton = root.findViewById(R.id.center_button);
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
