/*
 * Shows one filter choice and marks it when it matches the chosen filter. Whichever of its two
 * variables arrives, setVariable() stores it and then recomputes the check mark, so the two can be
 * set in either order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.util2.HistoryFilterTitles;
import br.com.dormerix.zonaazul.model.History;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_history_filter, one choice of HistoryActivity's filter selector: the type's title (variable
 * 243) and a check mark on the type chosen now (196).
 */
public final class HistoryFilterItemBinding extends RowBinding {

    public final TextView titleText;
    public final ImageView checkImage;
    private History.Type type;
    /**
     * Kept as Object because the selected value arrives untyped and is only compared against type.
     */
    private Object selected;

    public HistoryFilterItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleText = root.findViewById(R.id.title_text);
        checkImage = root.findViewById(R.id.check_image);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 243) {
            type = (History.Type) value;
            // The title is computed only when the type arrives; a later selection change does not
            // touch it.
            titleText.setText(HistoryFilterTitles.getFilterTitle(getRoot().getContext(), type));
        } else if (variableId == 196) {
            selected = value;
        } else {
            return false;
        }
        // Compares by reference, not equals. INVISIBLE rather than GONE keeps the row's layout
        // width the same whether or not it is checked.
        checkImage.setVisibility(type != null && type == selected ? View.VISIBLE : View.INVISIBLE);
        return true;
    }
}
