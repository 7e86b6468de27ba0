/*
 * Keeps the GasStationsRequest as the source. The raw list means readers must cast each entry.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

/**
 * Result event carrying the entries for a GasStationsRequest request; the type is always 2.
 */
public final class GasStationSearchListEvent extends BaseEvent {
    /**
     * Holds the caller's reference itself, with no copy.
     */
    public final List entries;

    public GasStationSearchListEvent(GasStationsRequest gasStationsRequest, List list) {
        super(gasStationsRequest, 2);
        this.entries = list;
    }
}
