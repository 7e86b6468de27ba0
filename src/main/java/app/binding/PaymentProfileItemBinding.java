/*
 * Keeps two variables, the row's profile and the selector's chosen item, and redraws the whole row
 * after either is set, so the two can arrive in any order.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.PaymentProfile;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_payment_profile (ProductBuyDialog's profile selector rows, variable 164; 196 is the selector's
 * chosen item): the profile's type and its message; the chosen profile's row is selected.
 */
public class PaymentProfileItemBinding extends RowBinding {
    public final TextView title;
    public final TextView subtitle;
    public PaymentProfile profile;
    public Object selectedItem;

    public PaymentProfileItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
    }

    @Override
    protected void executeBindings() {
        title.setText(profile != null ? profile.getType() : null);
        subtitle.setText(profile != null && profile.getMessage() != null ? profile.getMessage().getText() : null);
        // The row is selected only when both are non-null and the chosen item equals this profile
        // by equals; until the chosen item arrives, every row stays unselected.
        getRoot().setSelected(profile != null && selectedItem != null && selectedItem.equals(profile));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 164) {
            profile = (PaymentProfile) value;
        } else if (variableId == 196) {
            selectedItem = value;
        } else {
            return false;
        }
        // Bindings run at once, inside the setter, so the text and selection always match the
        // latest variable.
        executeBindings();
        return true;
    }
}
