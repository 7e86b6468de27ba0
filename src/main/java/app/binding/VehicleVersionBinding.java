/*
 * Binds a version row for two layouts. setVariable takes only id 258, stores the version and
 * rebinds at once. executeBindings writes the version name and, where the layout has a price view,
 * the private price formatted as currency.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.util2.CurrencyFormatter;
import br.com.dormerix.zonaazul.model.VehicleVersion;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_vehicle_model_version (a version to pick while completing a vehicle) and
 * layout/item_vehicle_model_version_value (a version with its market values): variable 258 the VehicleVersion.
 */
public class VehicleVersionBinding extends RowBinding {

    public final TextView versionText;
    public final TextView priceText;
    public VehicleVersion version;

    public VehicleVersionBinding(DataBindingComponent component, View root) {
        super(component, root);
        versionText = root.findViewById(R.id.version_text);
        priceText = root.findViewById(R.id.price_text);
    }

    @Override
    protected void executeBindings() {
        versionText.setText(version != null ? version.getVersion() : null);
        // A layout without the price view leaves priceText null, and the price is then skipped.
        if (priceText != null) {
            // A missing private price clears the text.
            priceText.setText(version != null && version.getPricePrivate() != null
                    ? CurrencyFormatter.format(version.getPricePrivate(), false) : null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 258) return false;
        version = (VehicleVersion) value;
        executeBindings();
        return true;
    }
}
