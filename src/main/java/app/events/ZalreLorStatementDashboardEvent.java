/*
 * The dashboard reference is final and stored without a null check; the source parameter is typed
 * ZalreLorStatementHolder, so no other request type can build this event.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.ZalreLorDashboard;

/**
 * Toll-tag dashboard result. The statement holder and the value 2 go to the base class; the
 * dashboard is kept here.
 */
public final class ZalreLorStatementDashboardEvent extends BaseEvent {

    public final ZalreLorDashboard dashboard;

    public ZalreLorStatementDashboardEvent(ZalreLorStatementHolder statementHolder, ZalreLorDashboard zalreLorDashboard) {
        super(statementHolder, 2);
        this.dashboard = zalreLorDashboard;
    }

}
