/*
 * Keeps the BalanceItemContent as the source. The list is raw, so readers must cast its items.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

/**
 * Raw list result for a BalanceItemContent request, stored with case 2.
 */
public final class HeatMapListEvent extends BaseEvent {

    /**
     * Holds the caller's list reference directly.
     */
    public final List items;

    public HeatMapListEvent(BalanceItemContent balanceItemContent, List list) {
        super(balanceItemContent, 2);
        this.items = list;
    }
}
