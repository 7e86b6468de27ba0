/*
 * Result event carrying one ZalreLor dashboard item; its source is the DisputeRequest that asked
 * for it, and its type is always 2.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.ZalreLorDashboardItem;

public final class ZalreLorEvent extends BaseEvent {
    public final ZalreLorDashboardItem item;

    public ZalreLorEvent(DisputeRequest disputeRequest, ZalreLorDashboardItem
            zalreLorDashboardItem) {
        super(disputeRequest, 2);
        this.item = zalreLorDashboardItem;
    }
}
