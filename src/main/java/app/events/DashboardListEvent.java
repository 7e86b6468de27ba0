/*
 * Pairs a DashboardListRequest with the list its call returned, and always passes 2 to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

/**
 * List result for a DashboardListRequest request. The list is raw and untyped, so callers must cast
 * its items.
 */
public final class DashboardListEvent extends BaseEvent {

    /**
     * Holds the caller's list reference itself, with no copy and no null check.
     */
    public final List items;

    public DashboardListEvent(DashboardListRequest dashboardListRequest, List list) {
        super(dashboardListRequest, 2);
        this.items = list;
    }
}
