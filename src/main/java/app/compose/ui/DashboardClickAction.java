/*
 * Zero-argument callback that hands its captured Dashboard to a one-argument click handler and
 * returns Unit.
 */
package app.compose.ui;

import br.com.dormerix.zonaazul.model.Dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DashboardClickAction implements Function0 {
    public final int kind;
    public final Function1 onClick;
    public final Dashboard dashboard;

    public DashboardClickAction(Function1 onClick, Dashboard dashboard, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.dashboard = dashboard;
    }

    @Override
    public final Object invoke() {
        // Both branches call onClick with the same dashboard, so kind has no effect on what
        // happens. Any kind value gives the same result.
        switch (this.kind) {
            case 0:
                this.onClick.invoke(this.dashboard);
                break;
            default:
                this.onClick.invoke(this.dashboard);
                break;
        }
        return Unit.INSTANCE;
    }
}
