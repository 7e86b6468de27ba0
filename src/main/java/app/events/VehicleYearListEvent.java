/*
 * The source must be an ItemsRequest; items holds the caller's raw list reference in a final
 * field, so the list object cannot be swapped later.
 */
package app.events;

import java.util.List;

import app.ui.style.BaseEvent;

/**
 * Result event for a loaded list, typed 2 in the base; the list is raw.
 */
public final class VehicleYearListEvent extends BaseEvent {
    public final List items;

    public VehicleYearListEvent(final ItemsRequest source, final List items) {
        super(source, 2);
        this.items = items;
    }
}
