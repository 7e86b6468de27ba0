/*
 * Binding for the fuel control summary screen that shows one label for the chosen place. Each
 * setter stores its value and at once calls executeBindings, which recomputes gasStationText from
 * both fields, so the order in which the two setters are called does not matter. Other views are
 * found once in the constructor and not bound.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import br.com.dormerix.zonaazul.model.BusinessCard;
import br.com.dormerix.zonaazul.model.GasStationBrand;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_fuel_control_resume: finds its views by id; the station chosen (or its brand) shows
 * under the answers.
 */
public class FuelControlResumeBinding extends ViewDataBinding {

    public final CustomAppBarHelp appBar;
    public final RecyclerView recyclerView;
    public final LinearLayout footer;
    public final Button confirmButton;
    public final LoadingView loadingView;
    public final TextView gasStationText;
    public BusinessCard gasStation;
    public GasStationBrand gasStationBrand;

    public FuelControlResumeBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        appBar = root.findViewById(R.id.app_bar);
        recyclerView = root.findViewById(R.id.recycler_view);
        footer = root.findViewById(R.id.footer);
        confirmButton = root.findViewById(R.id.confirm_button);
        loadingView = root.findViewById(R.id.loading_view);
        gasStationText = root.findViewById(R.id.gas_station_text);
    }

    public void setGasStation(BusinessCard gasStation) {
        this.gasStation = gasStation;
        // Binding runs synchronously on the caller's thread and touches a TextView, so call the
        // setters from the main thread.
        executeBindings();
    }

    public void setGasStationBrand(GasStationBrand gasStationBrand) {
        this.gasStationBrand = gasStationBrand;
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        String station = gasStation != null ? gasStation.getName() : null;
        // The station's name wins; the brand title is used only when the station or its name is
        // null. Example: station null and brand set gives the brand title; both null sets null,
        // leaving the text empty.
        gasStationText.setText(station == null && gasStationBrand != null ? gasStationBrand.getTitle() : station);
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
