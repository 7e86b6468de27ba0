/*
 * Event carrying a fine appeal dashboard, with the EmptyMarker request as its source and the fixed
 * code 2 passed to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.FineAppealDashboard;

public final class FineAppealDashboardEvent extends BaseEvent {
  public FineAppealDashboardEvent(EmptyMarker parent, FineAppealDashboard dashboard) {
    super(parent, 2);
    this.dashboard = dashboard;
  }

  public final FineAppealDashboard dashboard;
}
