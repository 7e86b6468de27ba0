/*
 * Shows a support channel's title and, only when it has one, its detail line. setVariable only
 * stores the item and marks it dirty. The views change only when executeBindings runs, which
 * clears the flag that hasPendingBindings reports.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.SupportCenterItem;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_support_center, a contact channel of the support center (SupportCenterActivity): the
 * channel's title and detail (variable 125, the item).
 */
public class SupportCenterItemBinding extends RowBinding {
    public final TextView titleText;
    public final TextView detailText;
    public SupportCenterItem item;

    private boolean dirty;

    public SupportCenterItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleText = root.findViewById(R.id.title_text);
        detailText = root.findViewById(R.id.detail_text);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 125) return false;
        item = (SupportCenterItem) value;
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        titleText.setText(item != null ? item.getTitle() : null);
        detailText.setText(item != null ? item.getDetail() : null);
        // A null detail hides the line with GONE, so the row shrinks to its title instead of
        // keeping an empty gap.
        detailText.setVisibility(item != null && item.getDetail() != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        // Only raises the flag; the views are redrawn when executeBindings runs.
        dirty = true;
    }
}
