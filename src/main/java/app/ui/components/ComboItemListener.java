/*
 * Carries clicks from the combo selector's adapter back to the selector. A content click stores
 * the item as the selection, forwards it to the item listener, redraws the list and starts the
 * closing slide. A header click clears the vehicle filter through the header listener's activity,
 * redraws, refreshes any pending header callback and also closes.
 */
package app.ui.components;

import android.view.View;

import app.listeners.ItemClickListener;
import app.listeners.OnSelectionResetListener;
import app.tag.TollStatementResultHandler;
import br.com.dormerix.zonaazul.model.Comparable;

/**
 * A class that forwards the events of the inner adapter to the listener set on the outer object
 */
public final class ComboItemListener
        implements OnSelectionResetListener, ItemClickListener {

    public final ComboSelectorView selector;

    public ComboItemListener(final ComboSelectorView selector) {
        this.selector = selector;
    }

    @Override
    public void onItemClick(final View view, final Object item, final int position) {
        // Class.cast throws ClassCastException at once if an item is not a Comparable.
        Comparable selection = Comparable.class.cast(item);
        selector.selectedItem = selection;
        if (selector.itemListener != null) selector.itemListener.onItemSelected(view, selection);
        selector.adapter.notifyDataSetChanged();
        selector.animateIn(true);
    }

    @Override
    public void onHeaderClick() {
        // The header listener must be a TollStatementResultHandler, or this cast throws.
        if (selector.headerListener != null)
            ((TollStatementResultHandler)selector.headerListener).activity.filterByVehicle(null);
        selector.adapter.notifyDataSetChanged();
        if (selector.pendingCallback != null) selector.pendingCallback.refresh();
        selector.animateIn(true);
    }
}
