package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.HistoryReceipt;

/**
 * Result of an IdentifierPairB request carrying the HistoryReceipt, state 2.
 */
public final class HistoryReceiptEvent2 extends BaseEvent {
    public final HistoryReceipt receipt;
    public HistoryReceiptEvent2(IdentifierPairB source, HistoryReceipt receipt) {
        super(source, 2);
        this.receipt = receipt;
    }
}
