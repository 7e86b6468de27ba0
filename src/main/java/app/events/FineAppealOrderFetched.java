/*
 * Keeps the FineAppealOrderFetchRequest as BaseEvent's source, so a subscriber can compare that
 * request with the one it posted before using the order.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Order;

/**
 * Order result for an FineAppealOrderFetchRequest request. It uses case 2.
 */
public final class FineAppealOrderFetched extends BaseEvent {

    public final Order order;

    public FineAppealOrderFetched(FineAppealOrderFetchRequest fineAppealOrderFetchRequest, Order order) {
        super(fineAppealOrderFetchRequest, 2);
        this.order = order;
    }
}
