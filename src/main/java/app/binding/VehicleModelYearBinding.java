/*
 * Fills a year row of the model-year list. setVariable stores the price-year item or the
 * show-price flag and rebinds at once. executeBindings writes the year and, only when the flag
 * allows it and both bounds exist, a formatted min–max price range.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.util2.CurrencyFormatter;
import br.com.dormerix.zonaazul.model.VehiclePriceYear;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_vehicle_model_year (VehicleModelYearActivity's rows): variable 145 the VehiclePriceYear (its
 * year and its price range), 60 whether the price shows (not while completing a vehicle's details).
 */
public class VehicleModelYearBinding extends RowBinding {

    public final TextView yearText;
    public final TextView priceText;
    public VehiclePriceYear priceYear;
    public boolean showPrice;

    public VehicleModelYearBinding(DataBindingComponent component, View root) {
        super(component, root);
        yearText = root.findViewById(R.id.year_text);
        priceText = root.findViewById(R.id.price_text);
    }

    @Override
    protected void executeBindings() {
        VehiclePriceYear item = priceYear;
        yearText.setText(item != null && item.getYear() != null ? item.getYear().toString() : null);
        // Both bounds must be present; if either is missing, the range is hidden rather than shown
        // half empty.
        boolean hasPrice = showPrice && item != null && item.getMinimumPrice() != null && item.getMaximumPrice() != null;
        // The range renders as "min - max", each bound going through CurrencyFormatter.format with
        // false as its second argument.
        priceText.setText(hasPrice ? CurrencyFormatter.format(item.getMinimumPrice(), false) + " - "
                + CurrencyFormatter.format(item.getMaximumPrice(), false) : null);
        priceText.setVisibility(hasPrice ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 145) {
            priceYear = (VehiclePriceYear) value;
        } else if (variableId == 60) {
            // Boolean.TRUE.equals turns null or any non-Boolean into false, so the price stays
            // hidden unless true is passed.
            showPrice = Boolean.TRUE.equals(value);
        } else {
            return false;
        }
        executeBindings();
        return true;
    }
}
