/*
 * List callbacks for the suspended-account history screen. Tapping an entry that has both an id
 * and a type opens ReceiptActivity for a result with request code 0, flagged as chargeback and
 * carrying the type's string and the id, then slides in from the right. Loading more calls the
 * activity's loadHistory with false.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import br.com.dormerix.zonaazul.activity.ReceiptActivity;
import br.com.dormerix.zonaazul.activity.SuspendedAccountHistoryActivity;
import br.com.dormerix.zonaazul.model.History;

import app.listeners.ItemClickListener;
import app.listeners.LoadMoreListener;

public final class SuspendedHistoryListener implements LoadMoreListener, ItemClickListener {
    public final SuspendedAccountHistoryActivity activity;

    public SuspendedHistoryListener(SuspendedAccountHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, Object obj, int i) {
        History history = (History) obj;
        int initialValue = SuspendedAccountHistoryActivity.INITIAL_VALUE;
        History.Type type = null;
        Long id = history != null ? history.getId() : null;
        if (history != null) {
            type = history.getType();
        }
        // Null entries, and entries missing either id or type, are ignored without any feedback.
        if (id == null || type == null) {
            return;
        }
        History.Type[] values = History.Type.values();
        int length = values.length;
        // values() holds every constant of History.Type, so any non-null type matches on some pass
        // and opens the receipt exactly once.
        for (int i2 = 0; i2 < length; i2 = i2 + 1) {
            if (type == values[i2]) {
                Intent intent = new Intent(this.activity, ReceiptActivity.class);
                intent.putExtra("chargeback", true);
                intent.putExtra("type", history.getType().toString());
                intent.putExtra("id", id.longValue());
                this.activity.startActivityForResult(intent, 0);
                this.activity.animateSlideFromRight();
                return;
            }
        }
    }

    @Override
    public void onLoadMore() {
        SuspendedAccountHistoryActivity suspendedAccountHistoryActivity = this.activity;
        int i = SuspendedAccountHistoryActivity.INITIAL_VALUE;
        suspendedAccountHistoryActivity.loadHistory(false);
    }
}
