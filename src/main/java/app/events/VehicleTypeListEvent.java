/*
 * Only a TypesRequestEvent can be the source; the raw list is kept as the same reference that was
 * passed in.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

/**
 * Carries the list loaded for a TypesRequestEvent, state 2.
 */
public final class VehicleTypeListEvent extends BaseEvent {
    public final List list;
    public VehicleTypeListEvent(TypesRequestEvent source, List list) {
        super(source, 2);
        this.list = list;
    }
}
