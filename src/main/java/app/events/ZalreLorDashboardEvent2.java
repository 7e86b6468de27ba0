package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.ZalreLorDashboard;

/**
 * Toll-tag dashboard result. The statement holder and the value 2 go to the base class; the
 * dashboard is kept here.
 */
public final class ZalreLorDashboardEvent2 extends BaseEvent {

    public final ZalreLorDashboard dashboard;

    public ZalreLorDashboardEvent2(ZalreLorStatementHolder statementHolder, ZalreLorDashboard zalreLorDashboard) {
        super(statementHolder, 2);
        this.dashboard = zalreLorDashboard;
    }

}
