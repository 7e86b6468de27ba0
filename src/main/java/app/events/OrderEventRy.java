package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Order;

/**
 * Order result for an WalletOrderFetchRequest request. The case passed is 2.
 */
public final class OrderEventRy extends BaseEvent {

    public final Order order;

    public OrderEventRy(WalletOrderFetchRequest walletOrderFetchRequest, Order order) {
        super(walletOrderFetchRequest, 2);
        this.order = order;
    }
}
