/*
 * The typed source keeps each order tied to its WalletOrderFetchRequest; the order is stored in a
 * final field with no null check.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Order;

/**
 * Order result for an WalletOrderFetchRequest request. The case passed is 2.
 */
public final class WalletOrderFetched extends BaseEvent {

    public final Order order;

    public WalletOrderFetched(WalletOrderFetchRequest walletOrderFetchRequest, Order order) {
        super(walletOrderFetchRequest, 2);
        this.order = order;
    }
}
