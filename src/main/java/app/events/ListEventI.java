package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

/**
 * Result event carrying the entries for a GasStationsRequest request; the type is always 2.
 */
public final class ListEventI extends BaseEvent {
    public final List entries;

    public ListEventI(GasStationsRequest gasStationsRequest, List list) {
        super(gasStationsRequest, 2);
        this.entries = list;
    }
}
