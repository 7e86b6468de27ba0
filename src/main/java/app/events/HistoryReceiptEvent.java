/*
 * BaseEvent owned by a SearchEvent with constant 2, keeping a HistoryReceipt in a public final
 * field.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.HistoryReceipt;

public final class HistoryReceiptEvent extends BaseEvent {
    public final HistoryReceipt historyReceipt;

    public HistoryReceiptEvent(SearchEvent owner, HistoryReceipt historyReceipt) {
        super(owner, 2);
        this.historyReceipt = historyReceipt;
    }
}
