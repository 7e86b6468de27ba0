/*
 * Fills one appeal row from a FineAppealItem that arrives through the generic setVariable entry
 * point.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.FineAppealItem;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_fine_appeal (a row of FineAppealDashboardActivity, variable 70 = the FineAppealItem): the
 * appeal's title, the vehicle's plate and the date.
 */
public class FineAppealItemBinding extends RowBinding {

    public final TextView title;
    public final TextView subtitle;
    public final TextView date;

    public FineAppealItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        date = root.findViewById(R.id.date);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other variable id is refused with false and the views are left untouched.
        if (variableId != 70) return false;
        FineAppealItem item = (FineAppealItem) value;
        // A null item passes null to all three views.
        show(title, item != null ? item.getTitle() : null);
        show(subtitle, item != null ? item.getRegistrationPlate() : null);
        show(date, item != null ? item.getDate() : null);
        // Returns true even for a null value, so binding null counts as handled.
        return true;
    }
}
