/*
 * Fills one fueling row of the history from a Fueling passed as variable 80. The divider and the
 * date view are also handed to the HeaderViews base.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.util2.CurrencyFormatter;
import br.com.dormerix.zonaazul.model.Fueling;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_fuel_control_history (a fueling of FuelControlDashboardActivity's history, variable 80): its
 * date, fuel, quantity and total, beside the timeline divider.
 */
public class FuelControlHistoryBinding extends HeaderViews {

    public final TextView dateText;
    public final TextView fuelTypeText;
    public final TextView quantityText;
    public final TextView totalText;

    public FuelControlHistoryBinding(DataBindingComponent component, View root) {
        // date_text goes both to the base and to dateText, so the two references point at the same
        // view.
        super(component, root, root.findViewById(R.id.divider), root.findViewById(R.id.date_text));
        dateText = root.findViewById(R.id.date_text);
        fuelTypeText = root.findViewById(R.id.fuel_type_text);
        quantityText = root.findViewById(R.id.quantity_text);
        totalText = root.findViewById(R.id.total_text);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Other variable ids are refused without touching the views.
        if (variableId != 80) return false;
        Fueling fueling = (Fueling) value;
        // The date is formatted through CurrencyFormatter.formatDate; a null fueling clears the
        // text.
        dateText.setText(fueling != null ? CurrencyFormatter.formatDate(fueling.getDate()) : null);
        // The subtype's title wins over the plain fuel type, which is used only when there is no
        // subtype.
        fuelTypeText.setText(fueling == null ? null
                : fueling.getFuelSubtype() != null ? fueling.getFuelSubtype().getTitle() : fueling.getFuelType());
        // Example: quantity 40 with measurement L shows "40 L", and without a measurement only
        // "40". A null quantity shows nothing, whatever the measurement.
        quantityText.setText(fueling == null || fueling.getQuantity() == null ? null
                : fueling.getMeasurement() == null ? fueling.getQuantity() : fueling.getQuantity() + " " + fueling.getMeasurement());
        totalText.setText(fueling != null ? fueling.getTotal() : null);
        return true;
    }
}
