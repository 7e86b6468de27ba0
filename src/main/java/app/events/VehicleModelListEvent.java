package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

/**
 * Result event carrying the records for a VehicleModelSearchRequest; the type is always 2.
 */
public final class VehicleModelListEvent extends BaseEvent {
    public final List records;

    public VehicleModelListEvent(VehicleModelSearchRequest stringPairEvent2, List list) {
        super(stringPairEvent2, 2);
        this.records = list;
    }
}
