/*
 * Finds the views of the vehicle selection sheet once, in the constructor, and exposes them as
 * final fields. It carries no variables, so the vehicle list's adapter, the description text and
 * the close action are set by the code holding the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/bottom_sheet_select_vehicle: finds its views by id.
 */
public class SelectVehicleBottomSheetBinding extends RowBinding {

    public final LinearLayout bottomSheet;
    public final LinearLayout headerContainer;
    public final ImageView closeButton;
    public final TextView descriptionText;
    public final RecyclerView vehicleList;

    public SelectVehicleBottomSheetBinding(DataBindingComponent component, View root) {
        // The root is tagged by the base, so DataBindingUtil can return this binding from the
        // sheet's view.
        super(component, root);
        bottomSheet = root.findViewById(R.id.bottom_sheet);
        headerContainer = root.findViewById(R.id.header_container);
        closeButton = root.findViewById(R.id.close_button);
        descriptionText = root.findViewById(R.id.description_text);
        vehicleList = root.findViewById(R.id.vehicle_list);
    }
}
