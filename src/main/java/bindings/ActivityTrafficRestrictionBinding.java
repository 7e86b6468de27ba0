/*
 * Holds the traffic restriction screen's views, from the alert and switch checkboxes to the
 * vehicle card, bottom sheet, week day list, map placeholder and retry button, all found once by
 * id. Three values come in through bindStatus, bindVehicle and setExpanded, and each of these only
 * overwrites its field. Because executeBindings is empty, none of them redraws anything, so the
 * owner reads the fields back and updates the views itself.
 */
package bindings;

import android.view.View;
import android.widget.CheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_traffic_restriction (RalvoTorActivity): finds its views by id and holds its variables.
 */
public class ActivityTrafficRestrictionBinding extends ViewDataBinding {

    /**
     * alertSwitch and switchView are separate CheckBox lookups with different ids, so checking one
     * does not change the other.
     */
    public final CheckBox alertSwitch;
    public final View changeVehicleButton;
    public final View contentView;
    public final View editButton;
    public final CustomAppBarHelp header;
    public final LoadingView loadingView;
    public final View mapPlaceholder;
    public final View retryButton;
    public final View vehicleCard;
    public final br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet vehicleSheet;
    public final RecyclerView weekDayList;

    public final android.view.View contentLayout;
    public final android.view.View detailsView;
    public final android.widget.CheckBox switchView;
    public ActivityTrafficRestrictionBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        contentLayout = root.findViewById(R.id.content_layout);
        detailsView = root.findViewById(R.id.details_view);
        switchView = root.findViewById(R.id.switch_view);
        alertSwitch = root.findViewById(R.id.alert_switch);
        changeVehicleButton = root.findViewById(R.id.change_vehicle_button);
        contentView = root.findViewById(R.id.content_view);
        editButton = root.findViewById(R.id.edit_button);
        header = root.findViewById(R.id.header);
        loadingView = root.findViewById(R.id.loading_view);
        mapPlaceholder = root.findViewById(R.id.map_placeholder);
        retryButton = root.findViewById(R.id.retry_button);
        vehicleCard = root.findViewById(R.id.vehicle_card);
        // vehicleSheet is a custom view found like the others; it is neither inflated nor shown
        // here.
        vehicleSheet = root.findViewById(R.id.vehicle_sheet);
        weekDayList = root.findViewById(R.id.week_day_list);
    }

    /** The value the screen binds through bindStatus. */
    public Object statusValue;

    public void bindStatus(Object value) {
        // Overwrites the field without checks; null is stored as is.
        this.statusValue = value;
    }

    /** The value the screen binds through bindVehicle. */
    public Object vehicleValue;

    public void bindVehicle(Object value) {
        this.vehicleValue = value;
    }

    /** Whether the screen's details panel is open (RalvoTorButtonClickListener toggles it). */
    public boolean expanded;

    /**
     * Only stores the flag; nothing expands or collapses until the owner reacts to it.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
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
        // No variable id is accepted, so status, vehicle and expanded can be set only through
        // their own methods.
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
