package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.ZalreLorDashboardItem;

/**
 * Result event for a LongHolder2 request carrying one dashboard item, state 2.
 */
public final class ZalreLorDashboardEvent3 extends BaseEvent {
    public final ZalreLorDashboardItem item;
    public ZalreLorDashboardEvent3(LongHolder2 source, ZalreLorDashboardItem item) {
        super(source, 2);
        this.item = item;
    }
}
