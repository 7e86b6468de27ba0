/*
 * Binds a MonthlyPayment to a title and subtitle, and marks the row selected when it equals the
 * combo's selected item. Both variables update the selected state from their own side, so the row
 * is marked correctly whichever of the two arrives first.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.util2.CurrencyFormatter;
import br.com.dormerix.zonaazul.model.MonthlyPayment;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_installment_option (a row of the debit screens' installment ComboSelectorView): variable
 * 146 is the MonthlyPayment ("3x de R$ 40,00", with or without interest), variable 196 the combo's selected item,
 * which marks the row.
 */
public class InstallmentOptionBinding extends RowBinding {

    public final TextView title;
    public final TextView subtitle;
    private MonthlyPayment option;
    private Object selected;

    public InstallmentOptionBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 146) {
            option = (MonthlyPayment) value;
            // With no option, or a null installment count, the title gets null.
            Integer count = option != null ? option.getInstallments() : null;
            // Formats the installment count and the installment value through CurrencyFormatter;
            // for example, 3 installments of 40 fill the title's two placeholders with 3 and the
            // formatted value.
            show(title, count != null ? getRoot().getContext().getString(R.string.installment_option_title, count,
                    CurrencyFormatter.format(option.getInstallmentValue(), false)) : null);
            // A null getHasInterest() selects the no-interest text.
            show(subtitle, option == null ? null : getRoot().getContext().getString(
                    Boolean.TRUE.equals(option.getHasInterest()) ? R.string.installment_option_interest : R.string.installment_option_no_interest));
            // Re-checks selection against the stored selected value, because the option may arrive
            // after the selection.
            getRoot().setSelected(selected != null && selected.equals(option));
            return true;
        }
        if (variableId == 196) {
            selected = value;
            // Uses the new value's equals(), so a null selection marks no row.
            getRoot().setSelected(value != null && value.equals(option));
            return true;
        }
        return false;
    }
}
