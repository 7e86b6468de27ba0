/*
 * Shows a vehicle's plate and hands its funds to a BalanceGroupView, redrawing as soon as variable
 * 252 is set. The same class serves a layout that has no balance group, which is why that view is
 * checked for null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.view.BalanceGroupView;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_user_balance_group (UserBalanceActivity's rows, variable 252): a vehicle's plate (none for the
 * pooled funds, which come as a vehicle of empty type) and its balances in a BalanceGroupView; and of
 * layout/header_activation_balance_check (ActivationBalanceCheckActivity's header, the same variable), the plate only.
 */
public class UserBalanceGroupBinding extends RowBinding {
    public final TextView plate;
    public final BalanceGroupView balanceGroup;
    public Vehicle vehicle;

    public UserBalanceGroupBinding(DataBindingComponent component, View root) {
        super(component, root);
        plate = root.findViewById(R.id.plate);
        balanceGroup = root.findViewById(R.id.balance_group);
    }

    @Override
    protected void executeBindings() {
        String registrationPlate = vehicle != null ? vehicle.getRegistrationPlate() : null;
        plate.setText(registrationPlate);
        // A null plate, or a null vehicle, hides the plate view instead of leaving an empty line.
        plate.setVisibility(registrationPlate != null ? View.VISIBLE : View.GONE);
        if (balanceGroup != null) {
            // A null vehicle passes null funds, so the group receives null instead of keeping the
            // previous row's balances.
            balanceGroup.setVehicle(vehicle != null ? vehicle.getFunds() : null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 252) return false;
        vehicle = (Vehicle) value;
        executeBindings();
        return true;
    }
}
