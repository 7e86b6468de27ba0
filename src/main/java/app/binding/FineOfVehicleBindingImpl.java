/*
 * Draws a fine row from the fine and the batch payment mode and recomputes every view in
 * executeBindings. setVariable stores the fine and setBatchPaymentEnabled stores the mode, and
 * each one redraws afterwards. The selected fine and unusedFlag are only stored. The checkbox, pay
 * button and grouped label are null-checked, so a layout that lacks any of them still binds
 * without failing.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.util2.CurrencyFormatter;
import br.com.dormerix.zonaazul.model.Callout;
import br.com.dormerix.zonaazul.model.TaxDebitInfo;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_fine_of_vehicle (VehicleFinesActivity, variable 224 = the fine) and
 * layout/item_fine_detail_of_vehicle (VehicleFinesDetailActivity, the same variable): the fine's reference code, value
 * and callout. In the list, batch payment shows the checkbox (checked while the fine is selected) and hides the
 * single "pay" button, a payable fine only; a grouped fine shows how many it holds.
 */
public class FineOfVehicleBindingImpl extends FineOfVehicleBinding {

    public final TextView title;
    public final TextView amount;
    public final TextView callout;
    public final CheckBox checkbox;
    public final View submit;
    public final TextView grouped;

    public FineOfVehicleBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        amount = root.findViewById(R.id.amount);
        callout = root.findViewById(R.id.callout);
        checkbox = root.findViewById(R.id.checkbox);
        submit = root.findViewById(R.id.submit);
        grouped = root.findViewById(R.id.grouped);
    }

    @Override
    public void setSelectedFine(TaxDebitInfo selectedFine) {
        this.selectedFine = selectedFine;
    }

    @Override
    public void setBatchPaymentEnabled(boolean batchPaymentEnabled) {
        this.batchPaymentEnabled = batchPaymentEnabled;
        // Redrawing at once lets a mode switch flip the checkbox and pay button on rows that are
        // already bound.
        executeBindings();
    }

    @Override
    public void setUnusedFlag(boolean unusedFlag) {
        this.unusedFlag = unusedFlag;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable 224 is handled; other ids return false without storing anything or
        // redrawing.
        if (variableId != 224) return false;
        fine = (TaxDebitInfo) value;
        executeBindings();
        return true;
    }

    @Override
    protected void executeBindings() {
        Callout note = fine != null ? fine.getCallout() : null;
        RowBinding.show(title, fine != null ? fine.getReferenceCode() : null);
        // The amount is formatted only when the fine has a value; otherwise null is passed.
        RowBinding.show(amount, fine != null && fine.getValue() != null ? CurrencyFormatter.format(fine.getValue(), false) : null);
        RowBinding.show(callout, note != null ? note.getText() : null);
        // A fine is payable only when getPaymentEnabled is exactly TRUE; null counts as not
        // payable.
        boolean payable = fine != null && Boolean.TRUE.equals(fine.getPaymentEnabled());
        // Example: a fine whose grouped list holds three entries gives groupSize 3. A null or
        // empty list gives 0, and the label then gets null.
        int groupSize = fine != null && fine.getGrouped() != null ? fine.getGrouped().size() : 0;
        if (checkbox != null) {
            // The checkbox and the pay button never show together. With batch on, a payable fine
            // shows only the checkbox; with batch off, only the pay button; a fine that is not
            // payable shows neither.
            checkbox.setVisibility(batchPaymentEnabled && payable ? View.VISIBLE : View.GONE);
            // The checked state comes from the fine's own selected flag, not from selectedFine,
            // and it is set even while the box is hidden.
            checkbox.setChecked(fine != null && Boolean.TRUE.equals(fine.getSelected()));
        }
        if (submit != null) submit.setVisibility(!batchPaymentEnabled && payable ? View.VISIBLE : View.GONE);
        // fines_grouped is formatted with the count as its argument, so with groupSize 3 the
        // string receives 3.
        if (grouped != null) RowBinding.show(grouped, groupSize > 0 ? getRoot().getContext().getString(R.string.fines_grouped, groupSize) : null);
    }
}
