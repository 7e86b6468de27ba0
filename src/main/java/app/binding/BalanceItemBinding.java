/*
 * Writes an OrderFunds' description and quantity into a balance row. Each accepted variable is
 * stored and followed at once by executeBindings, so the row always reflects the current funds.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.OrderFunds;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_balance (BalanceGroupView's rows, variable 154; 77 tells a free balance) and
 * layout/item_activation_balance (ActivationBalanceCheckActivity's rows, variable 154): a fund's description and quantity.
 */
public class BalanceItemBinding extends RowBinding {
    public final TextView description;
    public final TextView quantity;
    public OrderFunds funds;
    /**
     * Stored from variable 77 but never read by executeBindings, so it changes nothing on screen
     * here.
     */
    public Boolean free;

    public BalanceItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        description = root.findViewById(R.id.description);
        quantity = root.findViewById(R.id.quantity);
    }

    @Override
    protected void executeBindings() {
        description.setText(funds != null ? funds.getDescription() : null);
        // The quantity is shown in its String.valueOf form, so 3 becomes "3"; a null funds or a
        // null quantity leaves the text null.
        quantity.setText(funds != null && funds.getQuantity() != null ? String.valueOf(funds.getQuantity()) : null);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 154) {
            funds = (OrderFunds) value;
        } else if (variableId == 77) {
            free = (Boolean) value;
        } else {
            // Unknown ids return false before executeBindings, so they never trigger a rebind.
            return false;
        }
        executeBindings();
        return true;
    }
}
