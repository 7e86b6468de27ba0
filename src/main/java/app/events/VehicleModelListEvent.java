/*
 * Only a VehicleModelSearchRequest can be the source, and the raw records list is stored as the
 * same reference, so later changes to it show through.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

/**
 * Result event carrying the records for a VehicleModelSearchRequest; the type is always 2.
 */
public final class VehicleModelListEvent extends BaseEvent {
    public final List records;

    public VehicleModelListEvent(VehicleModelSearchRequest vehicleModelSearchRequest, List list) {
        super(vehicleModelSearchRequest, 2);
        this.records = list;
    }
}
