/*
 * One binding serves three row layouts, each keyed by its own variable id. setVariable writes
 * straight into the views, with no stored state and no executeBindings step, so each call fully
 * decides what its row shows.
 */
package app.binding;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.util2.CurrencyFormatter;
import br.com.dormerix.zonaazul.model.TaxRequestDate;
import br.com.dormerix.zonaazul.model.VehicleTaxes;
import br.com.jalravo.ftz.R;

/**
 * Binding of the debit screens' rows: layout/item_vehicle_taxes (VehicleCRLVCheckoutActivity, variable 225 = the
 * VehicleTaxes item: title, description, amount), layout/header_vehicle_taxes_request_date (variable 187 = the
 * TaxRequestDate: its text, with a progress while the server is still fetching) and layout/footer_disclaimer_taxes
 * (variable 58 = the disclaimer's HTML text, with its "learn more" button).
 */
public class VehicleTaxesRowBinding extends RowBinding {

    public final TextView title;
    public final TextView description;
    public final TextView amount;
    public final View progress;

    public VehicleTaxesRowBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        description = root.findViewById(R.id.description);
        amount = root.findViewById(R.id.amount);
        progress = root.findViewById(R.id.progress);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 225) {
            VehicleTaxes item = (VehicleTaxes) value;
            show(title, item != null ? item.getTitle() : null);
            show(description, item != null ? item.getDescription() : null);
            // The amount is formatted only when present; a null amount passes null to show rather
            // than a formatted zero.
            show(amount, item != null && item.getAmount() != null ? CurrencyFormatter.format(item.getAmount(), false) : null);
            return true;
        }
        if (variableId == 187) {
            TaxRequestDate date = (TaxRequestDate) value;
            // The request-date header reuses the title view for its text.
            show(title, date != null ? date.getText() : null);
            // The progress shows only while the date reports loading; a null date hides it.
            progress.setVisibility(date != null && date.getLoading() ? View.VISIBLE : View.GONE);
            return true;
        }
        if (variableId == 58) {
            // FROM_HTML_MODE_LEGACY parses the disclaimer's markup into styled text; a null value
            // passes null.
            show(title, value != null ? Html.fromHtml((String) value, Html.FROM_HTML_MODE_LEGACY) : null);
            return true;
        }
        return false;
    }
}
