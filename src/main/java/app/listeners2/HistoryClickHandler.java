/*
 * Handles item clicks, load-more requests and filter selection on the history list. A click opens
 * the receipt screen only for an entry that has an id and whose type is listed in
 * HistoryTypeEntries. Load-more triggers the activity's refresh with false. A new filter resets
 * the paging state and the adapter, retitles the filter button and refreshes with true.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import br.com.dormerix.zonaazul.activity.HistoryActivity;
import br.com.dormerix.zonaazul.activity.ReceiptActivity;
import br.com.dormerix.zonaazul.model.History;
import br.com.jalravo.ftz.R;

import app.listeners.ItemClickListener;
import app.listeners.LoadMoreListener;
import app.ui.components.ItemSelectionListener;
import app.util2.HistoryFilterTitles;
import app.util2.HistoryTypeEntries;

public final class HistoryClickHandler implements ItemClickListener, LoadMoreListener, ItemSelectionListener {
    public final HistoryActivity activity;

    public HistoryClickHandler(HistoryActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        History history = (History) item;
        int defaultValue = HistoryActivity.DEFAULT_VALUE;
        // Entries missing an id or a type are ignored, and so is a type not found in
        // HistoryTypeEntries.entries. The loop returns at the first match, so a type listed twice
        // still opens the receipt once.
        Long id = (history == null || history.getId() == null) ? null : history.getId();
        History.Type type = (history == null || history.getType() == null) ? null : history.getType();
        if (!(id == null || type == null)) {
            for (History.Type receiptType : (History.Type[]) HistoryTypeEntries.entries.toArray(new History.Type[0])) {
                if (type == receiptType) {
                    HistoryActivity historyActivity = this.activity;
                    Intent intent = new Intent(historyActivity, ReceiptActivity.class);
                    intent.putExtra("type", history.getType().toString());
                    intent.putExtra("id", history.getId());
                    historyActivity.startActivityForResult(intent, 0);
                    historyActivity.animateSlideFromRight();
                    return;
                }
            }
        }
    }

    @Override
    public void onLoadMore() {
        int defaultValue = HistoryActivity.DEFAULT_VALUE;
        // This calls the same refresh as a filter change but with false, and it leaves the items,
        // nextPage and the filter untouched.
        this.activity.onLocationRefreshed(false);
    }

    @Override
    public void onItemSelected(View view, br.com.dormerix.zonaazul.model.Comparable comparable) {
        History.Type type = (History.Type) comparable;
        HistoryActivity historyActivity = this.activity;
        historyActivity.typeFilter = type;
        // Clearing nextPage and the adapter items before the refresh makes it run with no page
        // cursor and an empty list; dateHeaderShown is reset for the new results.
        historyActivity.nextPage = null;
        historyActivity.historyAdapter.setItems(null);
        historyActivity.historyAdapter.setLoadingMore(false);
        // A null type gives the all-history title; any other type is formatted into the button
        // text through its filter title.
        String string = type != null ? HistoryFilterTitles.getFilterTitle(historyActivity, type) : historyActivity.getString(R.string.history_filter_all_title);
        historyActivity.binding.filterButton.title.setText(String.format(historyActivity.getString(R.string.history_filter_button_title), new Object[]{string}));
        historyActivity.dateHeaderShown = false;
        historyActivity.onLocationRefreshed(true);
    }
}
