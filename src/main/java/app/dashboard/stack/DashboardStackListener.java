/*
 * Receives dashboard updates; the default method does nothing, so implementers override it only if
 * needed.
 */
package app.dashboard.stack;

import br.com.dormerix.zonaazul.model.Dashboard;

/**
 * Listener of a DashboardStackLarge: the pager hands it the dashboard of the page the user acts on
 * (app.booking.ui.DispatchLambda kind 7).
 */
public interface DashboardStackListener {
    default void onDashboardUpdate(Dashboard dashboard) {
    }
}
