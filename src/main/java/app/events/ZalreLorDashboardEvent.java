/*
 * BaseEvent owned by a ZalreLorDashboardRequest, passed with constant 2, carrying a
 * ZalreLorDashboard in a final field.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.ZalreLorDashboard;

public final class ZalreLorDashboardEvent extends BaseEvent {

    public final ZalreLorDashboard zalreLorDashboard;

    public ZalreLorDashboardEvent(ZalreLorDashboardRequest zalreLor, ZalreLorDashboard zalreLorDashboard) {
        super(zalreLor, 2);
        this.zalreLorDashboard = zalreLorDashboard;
    }
}
