/*
 * Carries a raw List of items from a FetchMaintenanceItemsEvent request; the constructor's action
 * argument becomes items.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

public final class ItemsLoadedEvent extends BaseEvent {
    public final List items;
    public ItemsLoadedEvent(FetchMaintenanceItemsEvent source, List action) {
        super(source, 2);
        this.items = action;
    }
}
