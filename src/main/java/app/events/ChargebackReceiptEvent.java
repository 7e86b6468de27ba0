/*
 * Result event for the receipt call that ChargebackEventHandler enqueues under case 4; only a
 * ChargebackReceiptRequest can be its source, and the receipt is kept as given.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.HistoryReceipt;

/**
 * Result of a ChargebackReceiptRequest carrying the HistoryReceipt, state 2.
 */
public final class ChargebackReceiptEvent extends BaseEvent {
    public final HistoryReceipt receipt;
    public ChargebackReceiptEvent(ChargebackReceiptRequest source, HistoryReceipt receipt) {
        super(source, 2);
        this.receipt = receipt;
    }
}
