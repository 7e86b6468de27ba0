/*
 * Shows one state code in a list row and marks the row selected when that code equals the chosen
 * one; each variable set redraws the row at once.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_states (the state pickers of RegisterVehicleSheet and MicroInsuranceAddressActivity):
 * variable 212 the state's code, 196 the chosen state, whose row shows selected.
 */
public class StateItemBindingImpl extends StateItemBinding {

    public final TextView stateText;
    public String state;
    public String selectedState;

    public StateItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        stateText = root.findViewById(R.id.title);
    }

    @Override
    protected void executeBindings() {
        stateText.setText(state);
        // A null state is never selected, and equals compares text, so "SP" set as both values
        // selects the row even if the two are distinct String objects.
        getRoot().setSelected(state != null && state.equals(selectedState));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 212) {
            state = (String) value;
        } else if (variableId == 196) {
            selectedState = (String) value;
        } else {
            return false;
        }
        // Binding runs right away rather than being deferred, so the two variables may arrive in
        // either order: whichever comes last sees both.
        executeBindings();
        return true;
    }
}
