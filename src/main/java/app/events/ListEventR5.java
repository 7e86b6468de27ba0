package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

/**
 * List result for a VehicleDebitHolder3 request. The list is raw and untyped, so callers must cast
 * its items.
 */
public final class ListEventR5 extends BaseEvent {

    public final List items;

    public ListEventR5(VehicleDebitHolder3 vehicleDebitHolder3, List list) {
        super(vehicleDebitHolder3, 2);
        this.items = list;
    }
}
