/*
 * Writes one receipt discount's title and value into two TextViews. setVariable answers only id
 * 125, chooses how to read the item from its runtime type and copies the two fields straight into
 * the views without keeping the item.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import java.util.Map;

import br.com.dormerix.zonaazul.model.Discount;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_receipt_discount (a discount of a receipt, variable 125): its title and value. The
 * receipt's discounts come as a list of plain objects, so a discount may also be the JSON object's map.
 */
public class ReceiptDiscountBinding extends RowBinding {

    public final TextView title;
    public final TextView value;

    public ReceiptDiscountBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        value = root.findViewById(R.id.value);
    }

    @Override
    public boolean setVariable(int variableId, Object item) {
        if (variableId != 125) return false;
        if (item instanceof Discount) {
            title.setText(((Discount) item).getTitle());
            value.setText(((Discount) item).getValue());
        } else if (item instanceof Map) {
            // Map values go through toString, so a numeric value of 5.0 shows as "5.0"; a missing
            // key gives null and clears that view.
            Object t = ((Map<?, ?>) item).get("title"), v = ((Map<?, ?>) item).get("value");
            title.setText(t != null ? t.toString() : null);
            value.setText(v != null ? v.toString() : null);
        }
        // Any other type, null included, leaves both views as they were but still reports the
        // variable as handled.
        return true;
    }
}
