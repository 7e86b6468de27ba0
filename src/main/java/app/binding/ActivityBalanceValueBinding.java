/*
 * Finds the three views of the balance value screen by id once, in the constructor: the amount
 * field and the close and proceed buttons. It holds no variables and has no setters, so all screen
 * state, the typed amount included, lives in the views themselves.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_balance_value (BalanceValueActivity): finds its views by id.
 */
public class ActivityBalanceValueBinding extends RowBinding {

    public final com.google.android.material.textfield.TextInputEditText amountInput;
    public final android.widget.Button closeButton;
    public final android.widget.Button proceedButton;

    public ActivityBalanceValueBinding(DataBindingComponent component, View root) {
        super(component, root);
        amountInput = root.findViewById(R.id.amount_input);
        closeButton = root.findViewById(R.id.close_button);
        proceedButton = root.findViewById(R.id.proceed_button);
    }
}
