/*
 * Shows one review in the maintenance timeline. setVariable accepts the item under id 135, stores
 * it and rebinds at once. The row then shows a date formatted with the dd/MM/yyyy pattern, an
 * odometer reading with a km suffix, and the reviewed part names, one per line.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.util2.CurrencyFormatter;
import br.com.dormerix.zonaazul.model.CarPartReview;
import br.com.dormerix.zonaazul.model.MaintenanceItem;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_maintenance_group, a review of MaintenanceDashboardActivity's timeline (variable 135): its
 * date and odometer, and the parts reviewed.
 */
public class MaintenanceGroupBinding extends RowBinding {

    public final TextView dateText;
    public final TextView odometerText;
    public final TextView partsText;
    public MaintenanceItem item;

    public MaintenanceGroupBinding(DataBindingComponent component, View root) {
        super(component, root);
        dateText = root.findViewById(R.id.date);
        odometerText = root.findViewById(R.id.value);
        partsText = root.findViewById(R.id.description);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other id is declined with false, so the caller knows this row does not use it.
        if (variableId != 135) return false;
        item = (MaintenanceItem) value;
        executeBindings();
        return true;
    }

    @Override
    protected void executeBindings() {
        dateText.setText(item != null ? CurrencyFormatter.formatDate("dd/MM/yyyy", item.getDate()) : null);
        // A null odometer clears the text instead of showing "null km". An odometer of 12345
        // becomes "12345 km".
        odometerText.setText(item != null && item.getOdometer() != null ? item.getOdometer() + " km" : null);
        StringBuilder parts = new StringBuilder();
        if (item != null && item.getItems() != null) {
            for (CarPartReview part : item.getItems()) {
                // Null parts and unnamed parts are skipped, and a newline goes only between names.
                // Parts [A, null, B] yield "A\nB", with no leading or trailing break.
                if (part == null || part.getName() == null) continue;
                if (parts.length() > 0) parts.append('\n');
                parts.append(part.getName());
            }
        }
        // The builder stays empty when there is no item or no named part, so the parts text is
        // cleared.
        partsText.setText(parts);
    }
}
