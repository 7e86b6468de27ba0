/*
 * Pairs a FuelControlDashboard with the LabelledCount it was built for, handing the LabelledCount
 * and the constant 2 to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.FuelControlDashboard;

public final class FuelDashboardEvent extends BaseEvent {

    public final FuelControlDashboard dashboard;

    public FuelDashboardEvent(LabelledCount labelledCount, FuelControlDashboard fuelControlDashboard) {
        super(labelledCount, 2);
        this.dashboard = fuelControlDashboard;
    }
}
