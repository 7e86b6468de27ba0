package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessDashboard;

/**
 * Result event carrying the parking access dashboard for an AccessDashboardRequest request.
 */
final public class AccessDashboardEvent extends BaseEvent {

    public final ParkingAccessDashboard dashboard;

    public AccessDashboardEvent(AccessDashboardRequest accessDashboardRequest,
                                ParkingAccessDashboard dashboard) {
        // The type is always 2 for this result.
        super(accessDashboardRequest, 2);
        this.dashboard = dashboard;
    }
}
