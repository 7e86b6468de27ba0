/*
 * Success event of an order fetch. The TaxOrderFetchRequest is its source with fixed code 2, and
 * it keeps the fetched TaxDebitOrder and an isAutomatic flag.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.TaxDebitOrder;

/**
 * Result event for a tax debit order, marked by whether it was automatic.
 */
public final class TaxOrderFetched extends BaseEvent {

    public final TaxDebitOrder taxDebitOrder;
    public final boolean isAutomatic;


    public TaxOrderFetched(TaxOrderFetchRequest order, TaxDebitOrder taxDebitOrder, boolean isAutomatic) {
        // The order identifier is stored in the superclass with code 2.
        super(order, 2);
        this.taxDebitOrder = taxDebitOrder;
        // The flag comes from whoever builds the event; nothing here derives it from the order.
        this.isAutomatic = isAutomatic;
    }
}
