package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessDashboard;

/**
 * Result event carrying the parking access dashboard for an EmptyEvent2 request.
 */
final public class AccessDashboardEvent extends BaseEvent {

    public final ParkingAccessDashboard dashboard;

    public AccessDashboardEvent(EmptyEvent2 emptyEvent,
                                ParkingAccessDashboard dashboard) {
        // The type is always 2 for this result.
        super(emptyEvent, 2);
        this.dashboard = dashboard;
    }
}
