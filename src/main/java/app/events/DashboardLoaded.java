/*
 * Event carrying a loaded dashboard; its source must be a VehicleDebit and its type is fixed at 2.
 */
package app.events;

import br.com.dormerix.zonaazul.model.Dashboard;

import app.ui.style.BaseEvent;

public final class DashboardLoaded extends BaseEvent {
    public final Dashboard dashboard;

    public DashboardLoaded(final VehicleDebit source, final Dashboard dashboard) {
        super(source, 2);
        this.dashboard = dashboard;
    }
}
