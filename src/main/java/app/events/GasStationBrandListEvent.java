/*
 * Keeps the GasStationBrandsEvent as the source. The list is raw and untyped, so readers must cast
 * each brand.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

/**
 * Result event carrying the brand list for a GasStationBrandsEvent; the type is always 2.
 */
public final class GasStationBrandListEvent extends BaseEvent {
    /**
     * Holds the caller's reference itself, with no copy.
     */
    public final List list;

    public GasStationBrandListEvent(GasStationBrandsEvent gasStationBrandsEvent, List list) {
        super(gasStationBrandsEvent, 2);
        this.list = list;
    }
}
