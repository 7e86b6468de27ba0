/*
 * Adapter for history-type filter rows, built on the item_history_filter layout. On every bind it
 * writes the screen's current selectedType into the row binding and then lets the base adapter
 * bind the type itself.
 */
package app.listeners2;

import app.listeners.BalanceGroupAdapter;
import app.listeners.BindingViewHolder;

import br.com.dormerix.zonaazul.activity.SelectTypeReceiptActivity;
import br.com.dormerix.zonaazul.model.History;
import br.com.jalravo.ftz.R;

public final class HistoryFilterAdapter extends BalanceGroupAdapter {
    public final SelectTypeReceiptActivity activity;

    /**
     * The first activity is kept for reading selectedType, and the second is passed to the base
     * adapter.
     */
    public HistoryFilterAdapter(SelectTypeReceiptActivity selectTypeReceiptActivity, SelectTypeReceiptActivity selectTypeReceiptActivity2, int... iArr) {
        super(selectTypeReceiptActivity2, R.layout.item_history_filter, 243, iArr);
        this.activity = selectTypeReceiptActivity;
    }

    @Override
    public final void bindItem(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, Object obj) {
        History.Type type = (History.Type) obj;
        ((BindingViewHolder) holder).binding.setVariable(196, this.activity.selectedType);
        // The selection is set before the base bind, so the binding already holds it when the base
        // bind runs.
        super.bindItem(holder, type);
    }
}
