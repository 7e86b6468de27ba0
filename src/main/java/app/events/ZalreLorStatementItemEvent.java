/*
 * The source parameter is typed ZalreLorStatementRequest, so only that request type can build this
 * event; the item is stored final, without a null check.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.ZalreLorDashboardItem;

/**
 * Result event for a ZalreLorStatementRequest request carrying one dashboard item, state 2.
 */
public final class ZalreLorStatementItemEvent extends BaseEvent {
    public final ZalreLorDashboardItem item;
    public ZalreLorStatementItemEvent(ZalreLorStatementRequest source, ZalreLorDashboardItem item) {
        super(source, 2);
        this.item = item;
    }
}
